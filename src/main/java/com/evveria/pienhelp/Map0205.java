package com.evveria.pienhelp;

/** Room map0205, the sliding-puzzle room: left to map0204, top door to map0208. */
public class Map0205 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,0,0,1,1,1,1,1,0,1,0},//2
                {0,1,1,1,1,1,1,1,1,0,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,0,1,1,1,1,1,1,1,0,0},//5
                {0,0,0,0,1,1,1,0,0,0,0},//6
                {2,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The door on the top edge is an exit once open; the pien (1,2) stays 0 (its check reloads no grid).
        if (GetDictFlag("Map0205DoorOpen")) event[0][5] = 2;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 0) MoveTo("map0204", 9, 7, 4);
        else MoveTo("map0208", 5, 9, 8);

    }

}
