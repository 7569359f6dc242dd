/*
 * Gives the fixed grid of the picture room and sends each of its two edge exits to the
 * neighbouring room.
 */
package com.evveria.pienhelp;

/** Room map0207, the picture room: left to map0202, top to map0210. */
public class Map0207 extends MapBase {

    public int[][] GetEvent () {

        // A new array on each call, read as [y][x]. (8,4) is the one blocked inner cell.
        return new int[][]{
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,0,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {2,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        // The only exits are (0,7) and (5,0), so x == 0 picks the left one and anything else is
        // the top one. Each target cell sits inside that room's matching exit, whose move returns
        // here to (1,7) or (5,1).
        if (x == 0) MoveTo("map0202", 9, 7, 4);
        else MoveTo("map0210", 5, 9, 8);

    }

}
