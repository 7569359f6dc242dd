package com.evveria.pienhelp;

/** Room map0206, the canal room: right to map0215; past the canal, top to map0212 and left to map0301. */
public class Map0206 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,2,0,0,0,0,0,0},//0
                {2,1,1,1,1,0,0,0,0,0,0},//1
                {0,1,1,1,1,0,0,0,0,0,0},//2
                {0,0,0,0,0,0,0,0,0,0,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,0,1,1,1,1,2},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The water (3,3),(4,3) is the only way to the top part; it can be crossed only while drained.
        if (GetDictFlag("Map0206WaterChanged")) event[3][3] = event[3][4] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 0) MoveTo("map0212", 4, 9, 8);
        else if (x == 0) MoveTo("map0301", 9, 1, 4);
        else MoveTo("map0215", 1, 8, 6);

    }

}
