package com.evveria.pienhelp;

/** Room map0211, the eye-door hall: right to map0209, main door (left edge) to map0212. */
public class Map0211 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,0,0,0,0,0,0},//1
                {0,0,1,0,0,1,0,0,1,0,0},//2
                {0,0,0,0,0,0,0,0,0,0,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,2},//5
                {0,0,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The main door is an exit once open; each door on row 3 opens a nook facing row 1.
        if (GetDictFlag("Map0211DoorOpen")) event[5][0] = 2;
        if (GetDictFlag("Map0211DoorLeftOpen")) event[3][2] = 1;
        if (GetDictFlag("Map0211DoorCenterOpen")) event[3][5] = 1;
        if (GetDictFlag("Map0211DoorRightOpen")) event[3][8] = 1;
        if (GetDictFlag("Map0211ShovelGet")) event[1][5] = 1;
        if (GetDictFlag("Map0211Pien")) event[1][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 10) MoveTo("map0209", 1, 5, 6);
        else MoveTo("map0212", 9, 5, 4);

    }

}
