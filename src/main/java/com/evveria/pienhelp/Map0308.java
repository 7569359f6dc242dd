/*
 * Gives the fixed grid of the third gallery room and links its right exit to map0307 and its left
 * exit to map0309.
 */
package com.evveria.pienhelp;

/** Room map0308, the third gallery room (picture at (5,5)): right to map0307, left to map0309. */
public class Map0308 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call. It has the same layout as map0307: edge exits at (0,5) and
        // (10,5) and a blocked centre at (5,5).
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

        // x == 10 is the right exit, and (0,5) falls to the else. The landing cells (1,5) and
        // (9,5) sit beside the exits that return here.
        if (x == 10) MoveTo("map0307", 1, 5, 6);
        else MoveTo("map0309", 9, 5, 4);

    }

}
