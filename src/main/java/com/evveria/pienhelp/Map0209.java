package com.evveria.pienhelp;

/** Room map0209, the two-door room: right to map0210; behind the left door, left to map0211. */
public class Map0209 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,0,0,0,0,0,0},//1
                {0,0,0,0,0,0,0,0,0,0,0},//2
                {0,0,0,0,0,0,0,0,0,0,0},//3
                {0,0,0,0,0,0,0,0,0,0,0},//4
                {2,1,1,1,0,1,0,1,0,0,0},//5
                {0,0,0,0,1,1,1,0,0,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,0,1,1,1,1,2},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The left door leads on to map0211, the right one to the pien (8,5).
        if (GetDictFlag("Map0209DoorLeftOpen")) event[5][4] = 1;
        if (GetDictFlag("Map0209DoorRightOpen")) event[5][6] = 1;
        if (GetDictFlag("Map0209Pien")) event[5][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 0) MoveTo("map0211", 9, 5, 4);
        else MoveTo("map0210", 1, 8, 6);

    }

}
