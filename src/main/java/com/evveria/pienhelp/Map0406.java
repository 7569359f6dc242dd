package com.evveria.pienhelp;

/** Room map0406, the stone field: left to map0401, right to map0407; above the flint stone, up to map0215. */
public class Map0406 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,2,0,0,0,0,0,0},//0
                {0,0,0,0,0,0,0,0,0,1,0},//1
                {0,0,0,0,0,0,0,0,0,1,0},//2
                {0,0,0,0,0,0,0,0,0,1,0},//3
                {0,0,0,0,0,0,0,0,0,1,0},//4
                {0,0,0,0,0,0,0,0,0,1,2},//5
                {0,0,0,0,0,0,0,0,0,1,0},//6
                {0,0,0,0,0,1,1,1,1,1,0},//7
                {0,0,0,0,0,1,0,0,0,0,0},//8
                {2,1,1,1,1,1,0,0,0,0,0},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // Stones are 2x2 blocks given by their top-left tile; the way up (4,0) is reached only over stone 2 (flint).
        int[][] Stone = {{1,1}, {3,1}, {5,1}, {7,1}, {1,3}, {3,3}, {5,3}, {7,3},
                {1,5}, {3,5}, {5,5}, {7,5}, {1,7}, {3,7}, {6,8}, {8,8}};
        for (int i = 0; i < Stone.length; i++) {
            if (GetDictFlag("Map0406Mtstone" + (i + 1))) {
                int x = Stone[i][0], y = Stone[i][1];
                event[y][x] = event[y][x + 1] = event[y + 1][x] = event[y + 1][x + 1] = 1;
            }
        }
        return event;

    }

    public void MapMove (int x, int y) {

        if (x == 0) MoveTo("map0401", 9, 9, 4);
        else if (x == 10) MoveTo("map0407", 1, 5, 6);
        else MoveTo("map0215", 8, 9, 8);

    }

}
