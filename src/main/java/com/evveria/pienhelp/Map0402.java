/*
 * Gives the fixed grid of a candle room, whose open cells run round a blocked middle, and routes
 * its right and bottom exits.
 */
package com.evveria.pienhelp;

/** Room map0402, a candle room: right to map0403, bottom to map0404. */
public class Map0402 extends MapBase {

    public int[][] GetEvent () {

        // The left columns 1–2 and the right columns 8–9 join only through rows 7 to 9. Because
        // (5,7) and (5,8) are blocked, row 9 is the one way under the middle.
        return new int[][]{
                {0,0,0,0,0,0,0,0,0,0,0},//0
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

        // x == 10 picks (10,5). The bottom exit sits at (2,10), so the else lands in column 2 of
        // map0404's row 1.
        if (x == 10) MoveTo("map0403", 1, 5, 6);
        else MoveTo("map0404", 2, 1, 2);

    }

}
