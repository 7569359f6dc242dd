package com.evveria.pienhelp;

/** Room map0305, the crystal hall: right to map0313. */
public class Map0305 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,1,1,1,1,0,0,1,0,0},//1
                {0,0,0,1,1,1,1,1,1,1,0},//2
                {0,1,0,1,1,1,1,1,1,1,0},//3
                {0,1,0,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,0},//5
                {0,0,0,0,0,0,0,0,0,0,0},//6
                {0,0,0,0,0,0,0,0,1,0,0},//7
                {0,1,1,1,1,1,1,1,1,1,2},//8
                {0,0,0,0,0,0,0,0,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The door (8,6) leads from the corridor of plaques up to the pien and the rope.
        if (GetDictFlag("Map0305DoorOpen")) event[6][8] = 1;
        if (GetDictFlag("Map0305Pien")) event[1][1] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0313", 1, 8, 6);

    }

}
