package com.evveria.pienhelp;

/** Room map0407, the ore-door room: left to map0406, bottom to map0501. */
public class Map0407 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,0,1,1,1,1,1,0,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,0,0,0,0,0,0,0,0,0,0},//4
                {2,1,1,1,1,1,1,1,1,1,0},//5
                {0,0,0,1,1,1,1,1,1,1,0},//6
                {0,0,0,1,1,1,1,1,1,1,0},//7
                {0,0,0,0,0,1,0,0,0,0,0},//8
                {0,0,0,0,0,1,0,0,0,0,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        // Stones are 2x2 blocks given by their top-left tile; the door (5,4) leads up to the pien and the box.
        int[][] Stone = {{1,6},{1,8},{3,8},{6,8},{8,8}};
        for (int i = 0; i < Stone.length; i++) {
            if (GetDictFlag("Map0407Mtstone" + (i + 1))) {
                int x = Stone[i][0], y = Stone[i][1];
                event[y][x] = event[y][x + 1] = event[y + 1][x] = event[y + 1][x + 1] = 1;
            }
        }
        if (GetDictFlag("Map0407DoorOpen")) event[4][5] = 1;
        if (GetDictFlag("Map0407Pien")) event[2][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 0) MoveTo("map0406", 9, 5, 4);
        else MoveTo("map0501", 5, 1, 2);

    }

}
