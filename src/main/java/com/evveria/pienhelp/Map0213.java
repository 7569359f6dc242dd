package com.evveria.pienhelp;

/** Room map0213, the lever room: right to map0212. */
public class Map0213 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,0,0,0,0,0,0},//1
                {0,1,1,1,1,1,1,0,0,0,0},//2
                {0,1,1,1,1,1,1,0,0,0,0},//3
                {0,0,1,1,1,1,1,0,0,0,0},//4
                {0,1,1,1,1,1,1,0,0,0,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,2},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The pool round the key (9,3) can be crossed only while drained; (5,2) before the lever stays dry.
        if (GetDictFlag("Map0206WaterChanged")) {
            event[3][7] = event[3][8] = 1;
            event[4][7] = event[4][8] = event[4][9] = 1;
            event[5][7] = event[5][8] = event[5][9] = 1;
        }
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0212", 1, 7, 6);

    }

}
