/*
 * Gives the fixed grid of the opening study, where a single winding path leads to one exit that
 * always goes up to map0201.
 */
package com.evveria.pienhelp;

/** Room map0101, the study of the opening: its top passage (5,1) leads up to map0201. */
public class Map0101 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call, indexed [y][x]. The only 2 is at (5,1). It is reached along
        // row 7, then up column 7, then across row 4 and up column 5.
        return new int[][]{
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,2,0,0,0,0,0},//1
                {0,0,0,0,0,1,0,0,0,0,0},//2
                {0,0,0,0,0,1,0,0,0,0,0},//3
                {0,0,0,0,0,1,1,1,0,0,0},//4
                {0,0,0,0,0,0,0,1,0,0,0},//5
                {0,0,0,0,0,0,0,1,0,0,0},//6
                {0,1,1,1,1,1,1,1,0,0,0},//7
                {0,0,0,0,0,0,0,0,0,0,0},//8
                {0,0,0,0,0,0,0,0,0,0,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // Ignores x and y because (5,1) is the only exit. It lands at (5,9) beside map0201's
        // bottom exit, whose move returns here to (5,2).
        MoveTo("map0201", 5, 9, 8);

    }

}
