package com.evveria.pienhelp;

/** Room map0303, the stake room: top map0304, left map0312, right map0301; the roped stake (5,4) down to map0401. */
public class Map0303 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,0,1,1,1,1,0},//4
                {2,1,1,1,1,0,1,1,1,1,2},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // With the rope set, stepping onto the stake climbs down to map0401; (5,5) under it stays 0.
        if (GetDictFlag("Map0303RopeSet")) event[4][5] = 2;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 0) MoveTo("map0304", 5, 9, 8);
        else if (x == 0) MoveTo("map0312", 9, 5, 4);
        else if (x == 10) MoveTo("map0301", 1, 5, 6);
        else MoveTo("map0401", 5, 6, 2);

    }

}
