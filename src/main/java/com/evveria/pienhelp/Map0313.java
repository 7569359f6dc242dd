/*
 * Builds the grid of the picture room that holds a pien, opens (4,6) once the Map0313Pien flag is
 * set, and routes its right and left exits.
 */
package com.evveria.pienhelp;

/** Room map0313, the picture room with a pien: right to map0302, left to map0305. */
public class Map0313 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call, so the flag is read again every time. (5,5) stays blocked
        // whether or not the flag is set.
        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,0,1,1,1,1,2},//5
                {0,1,1,1,0,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {2,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        if (GetDictFlag("Map0313Pien")) event[6][4] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        // x == 10 picks (10,5). The left exit is (0,8) rather than (0,5), so it lands at (9,8) in
        // map0305, beside that room's right exit, which returns here to (1,8).
        if (x == 10) MoveTo("map0302", 1, 5, 6);
        else MoveTo("map0305", 9, 8, 4);

    }

}
