package com.evveria.pienhelp;

/** Room map0214, the orb room: bottom to map0212. */
public class Map0214 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,0,0,0,0,0,0,0,0,0,0},//1
                {0,0,0,0,0,0,0,0,0,0,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {0,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,0,0,0,1,0,0,0,1,0},//6
                {0,1,0,0,0,1,0,0,0,1,0},//7
                {0,1,0,0,0,1,0,0,0,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        // A solved code puts out its ring of lamps, opening the way round the pien (3,7) or the lever (7,7).
        for (int i = 0; i < 2; i++) {
            if (GetDictFlag(i == 0 ? "Map0214NumClearLeft" : "Map0214NumClearRight")) {
                int x = 3 + 4 * i;
                event[6][x - 1] = event[6][x] = event[6][x + 1] = 1;
                event[7][x - 1] = event[7][x + 1] = 1;
                event[8][x - 1] = event[8][x] = event[8][x + 1] = 1;
            }
        }
        if (GetDictFlag("Map0214Pien")) event[7][3] = 1;
        if (GetDictFlag("Map0214LeverGet")) event[7][7] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0212", 5, 1, 2);

    }

}
