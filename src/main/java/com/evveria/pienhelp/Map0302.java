/*
 * Builds the cluttered room's grid, opening the corner (1,1) once the Map0302Pien flag is set, and
 * routes its three exits to map0301, map0313 and map0306.
 */
package com.evveria.pienhelp;

/** Room map0302, the cluttered room: top to map0301, left to map0313, bottom to map0306. */
public class Map0302 extends MapBase {

    public int[][] GetEvent () {

        // The grid is built fresh on every call, so the flag is read again each time. A flag set
        // since the last call shows up the next time the grid is fetched.
        int[][] event = {
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,0,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {2,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,0,0,0,0,0},//8
                {0,1,1,1,1,1,0,0,0,0,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        if (GetDictFlag("Map0302Pien")) event[1][1] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        // The order works because the exits are (5,0), (0,5) and (5,10), so only the bottom one
        // reaches the final branch. Each target cell lies next to the exit in that room that leads
        // back here.
        if (y == 0) MoveTo("map0301", 5, 9, 8);
        else if (x == 0) MoveTo("map0313", 9, 5, 4);
        else MoveTo("map0306", 5, 1, 2);

    }

}
