/*
 * Gives one room's grid, read as event[y][x]; the tiles holding 2, at (0,5) and (5,10), are the
 * exits MapMove sends on, and a set pien flag turns (1,8) from 0 to 1.
 */
package com.evveria.pienhelp;

/** Room map0403, the candle room with a pien: bottom to map0401, left to map0402. */
public class Map0403 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,0,0,0,0,0,1,1,0},//1
                {0,1,1,0,0,0,0,0,1,1,0},//2
                {0,1,1,0,0,0,0,0,1,1,0},//3
                {0,1,1,0,0,0,0,0,1,1,0},//4
                {2,1,1,0,0,0,0,0,1,1,0},//5
                {0,1,1,0,0,0,0,0,1,1,0},//6
                {0,1,1,1,1,0,1,1,1,1,0},//7
                {0,0,1,1,1,0,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        if (GetDictFlag("Map0403Pien")) event[8][1] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        // Row 10 is the bottom exit; any other tile is taken as the left exit at (0,5).
        if (y == 10) MoveTo("map0401", 5, 1, 2);
        else MoveTo("map0402", 9, 5, 4);

    }

}
