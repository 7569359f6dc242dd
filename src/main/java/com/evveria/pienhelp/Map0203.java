package com.evveria.pienhelp;

/** Room map0203, the hole room: bottom-left to map0215; the board over the hole leads round to the pien. */
public class Map0203 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,0,0,0},//1
                {0,1,0,1,0,1,1,0,0,1,0},//2
                {0,1,1,1,0,1,0,1,0,1,0},//3
                {0,1,1,1,0,1,0,1,0,1,0},//4
                {0,1,1,1,1,1,1,1,0,1,0},//5
                {0,1,1,1,0,0,0,1,0,1,0},//6
                {0,1,1,1,1,1,1,1,0,1,0},//7
                {0,1,1,1,1,1,0,0,0,1,0},//8
                {0,1,1,0,0,0,1,1,1,1,0},//9
                {0,0,2,0,0,0,0,0,0,0,0}//10
        };
        // event[y][x]
        // The hole (3..5,9) is the only way to the right-hand passage that ends at the pien (8,2).
        if (GetDictFlag("Map0203BoardSet")) event[9][3] = event[9][4] = event[9][5] = 1;
        if (GetDictFlag("Map0203Pien")) event[2][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        MoveTo("map0215", 2, 1, 2);

    }

}
