/*
 * Gives one room's fixed grid, read as event[y][x], with no flag changing it; the three tiles
 * holding 2, at (2,0), (10,5) and (2,10), are exits.
 */
package com.evveria.pienhelp;

/** Room map0404, a candle room: top to map0402, right to map0401, bottom to map0405. */
public class Map0404 extends MapBase {

    public int[][] GetEvent () {

        return new int[][]{
                {0,0,2,0,0,0,0,0,0,0,0},//0
                {0,1,1,0,0,0,0,0,1,1,0},//1
                {0,1,1,0,0,0,0,0,1,1,0},//2
                {0,1,1,0,0,0,0,0,1,1,0},//3
                {0,1,1,0,0,0,0,0,1,1,0},//4
                {0,1,1,0,0,0,0,0,1,1,2},//5
                {0,1,1,0,0,0,0,0,1,1,0},//6
                {0,1,1,1,1,0,1,1,1,1,0},//7
                {0,1,1,1,1,0,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,2,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // The checks run top first, then right, so every other tile, here the bottom exit at
        // (2,10), goes to map0405.
        if (y == 0) MoveTo("map0402", 2, 9, 8);
        else if (x == 10) MoveTo("map0401", 1, 5, 6);
        else MoveTo("map0405", 2, 1, 2);

    }

}
