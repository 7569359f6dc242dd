/*
 * Gives the fixed grid of the first gallery room and sends its top exit back to map0302 and its
 * left exit on to map0307.
 */
package com.evveria.pienhelp;

/** Room map0306, the first gallery room (picture at (5,5)): top to map0302, left to map0307. */
public class Map0306 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call. (5,5) is the one blocked inner cell, and every other cell
        // inside the walls is open.
        return new int[][]{
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {2,1,1,1,1,0,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // Only (5,0) has y == 0, so the left exit (0,5) falls to the else. It lands at (9,5), next
        // to map0307's right exit, which comes back here to (1,5).
        if (y == 0) MoveTo("map0302", 5, 9, 8);
        else MoveTo("map0307", 9, 5, 4);

    }

}
