package com.evveria.pienhelp;

/** Room map0208, the colour-lock room: bottom to map0205 (its top door). */
public class Map0208 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,0,1,0,0},//1
                {0,1,1,1,1,1,1,0,0,0,0},//2
                {0,1,1,1,1,1,1,0,1,0,0},//3
                {0,1,1,1,1,1,1,0,1,0,0},//4
                {0,1,1,1,1,1,1,1,0,0,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        // The door (8,5) opens the passage (8,4..1): the pien (8,2) first, then the ax (8,0) from (8,1).
        if (GetDictFlag("Map0208DoorOpen")) event[5][8] = 1;
        if (GetDictFlag("Map0208Pien")) event[2][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0205", 5, 1, 2);

    }

}
