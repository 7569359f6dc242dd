package com.evveria.pienhelp;

/** Room map0202, the light-switch room: bottom to map0201, right to map0207. */
public class Map0202 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,1,1,1,1,1,0},//1
                {0,1,0,0,0,1,1,0,1,1,0},//2
                {0,1,0,0,0,1,1,1,1,1,0},//3
                {0,1,0,0,0,1,1,0,1,1,0},//4
                {0,1,0,0,0,0,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,0,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,2},//7
                {0,1,1,1,1,0,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,2,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // Column 3 opens from the bottom up: the door, then the pien, then the wood stand (the key stays 0).
        if (GetDictFlag("Map0202DoorOpen")) event[5][3] = 1;
        if (GetDictFlag("Map0202Pien")) event[4][3] = 1;
        if (GetDictFlag("Map0202Woodstand")) event[3][3] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 10) MoveTo("map0201", 4, 1, 2);
        else MoveTo("map0207", 1, 7, 6);

    }

}
