/*
 * Gives the fixed grid of the fifth gallery room, whose top and bottom exits continue the chain
 * upward.
 */
package com.evveria.pienhelp;

/** Room map0310, the fifth gallery room (picture at (5,5)): bottom to map0309, top to map0311. */
public class Map0310 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call. The exits are (5,0) and (5,10), straight above and below the
        // blocked centre (5,5).
        return new int[][]{
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,0,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // y == 10 picks (5,10). (5,0) is the only other exit and leads to (5,9) in map0311, whose
        // bottom exit comes back here to (5,1).
        if (y == 10) MoveTo("map0309", 5, 1, 2);
        else MoveTo("map0311", 5, 9, 8);

    }

}
