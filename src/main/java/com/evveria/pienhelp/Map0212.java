package com.evveria.pienhelp;

/** Room map0212, the water corridor: right to map0211, top to map0214, left to map0213, down the canal to map0206. */
public class Map0212 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,2},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {2,1,1,1,1,1,1,1,1,1,0},//7
                {0,0,0,0,0,0,0,0,0,0,0},//8
                {0,0,0,0,1,0,0,0,0,0,0},//9
                {0,0,0,0,2,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The canal (4,8) down to map0206 can be crossed only while drained.
        if (GetDictFlag("Map0206WaterChanged")) event[8][4] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 10) MoveTo("map0211", 1, 5, 6);
        else if (y == 0) MoveTo("map0214", 5, 9, 8);
        else if (x == 0) MoveTo("map0213", 9, 7, 4);
        else MoveTo("map0206", 4, 1, 2);

    }

}
