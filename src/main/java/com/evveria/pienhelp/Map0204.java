package com.evveria.pienhelp;

/** Room map0204, the mushroom room: left to map0201, right to map0205. */
public class Map0204 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,0,0,0,0},//1
                {0,1,1,0,1,1,1,0,0,0,0},//2
                {0,1,1,1,1,1,1,0,1,0,0},//3
                {0,1,1,1,1,1,1,1,0,0,0},//4
                {2,1,1,1,0,1,1,1,1,1,0},//5
                {0,1,1,1,0,1,1,1,1,1,0},//6
                {0,1,1,1,1,0,0,0,1,1,2},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The door (8,4) opens the nook (8,3) in front of the pien (8,2).
        if (GetDictFlag("Map0204DoorOpen")) event[4][8] = 1;
        if (GetDictFlag("Map0204Pien")) event[2][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 0) MoveTo("map0201", 9, 5, 4);
        else MoveTo("map0205", 1, 7, 6);

    }

}
