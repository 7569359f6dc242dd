package com.evveria.pienhelp;

/** Room map0501, the bridge room: top to map0407. */
public class Map0501 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,0,1,1,0,0},//1
                {0,1,1,1,1,1,0,1,1,1,0},//2
                {0,1,1,1,1,1,0,1,1,1,0},//3
                {0,1,1,1,1,1,0,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,0,1,1,1,0},//6
                {0,1,1,0,1,1,0,1,1,1,0},//7
                {0,1,1,1,1,1,0,1,1,0,0},//8
                {0,1,1,1,1,1,0,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The glasses change only the picture (MapMoveSet), not this grid: the bridge (6,5) leads
        // to the pien (9,1) and the key (9,8) with or without them.
        if (GetDictFlag("Map0501Pien")) event[1][9] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0407", 5, 9, 8);

    }

}
