package com.evveria.pienhelp;

/** Room map0210, the rock room: bottom to map0207, left to map0209. */
public class Map0210 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,1,1,1,0,0,0,0},//1
                {0,0,0,0,0,1,1,1,0,0,0},//2
                {0,0,0,0,1,1,1,1,1,1,0},//3
                {0,0,0,0,1,1,1,1,1,1,0},//4
                {0,0,0,0,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,0,1,1,1,1,1,1,1,1,0},//7
                {2,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,0,0,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        // Row 2 opens from the right: the rock (3..4,2), the pien (2,2), then the board (1,1..2).
        if (GetDictFlag("Map0210MtstoneRemove")) event[2][3] = event[2][4] = 1;
        if (GetDictFlag("Map0210Pien")) event[2][2] = 1;
        if (GetDictFlag("Map0210BoardGet")) event[1][1] = event[2][1] = 1;
        if (GetDictFlag("Map0210StoneGet")) event[7][1] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 10) MoveTo("map0207", 5, 1, 2);
        else MoveTo("map0209", 9, 8, 4);

    }

}
