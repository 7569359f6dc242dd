/*
 * Gives the fixed grid of the last gallery room, which closes the loop back to map0303 through its
 * right exit.
 */
package com.evveria.pienhelp;

/** Room map0312, the seventh gallery room (picture at (5,5)): left to map0311, right to map0303. */
public class Map0312 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call. The exits are (0,5) and (10,5), and the centre (5,5) is
        // blocked.
        return new int[][]{
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {2,1,1,1,1,0,1,1,1,1,2},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // x == 0 picks (0,5). The right exit falls to the else and reaches map0303 at (1,5),
        // beside that room's left exit, which leads back here to (9,5).
        if (x == 0) MoveTo("map0311", 9, 5, 4);
        else MoveTo("map0303", 1, 5, 6);

    }

}
