package com.evveria.pienhelp;

/** Room map0401, the rope hall: the rope (5,5) up to map0303, top to map0403, left to map0404, right to map0406. */
public class Map0401 extends MapBase {

    public int[][] GetEvent () {

        return new int[][]{
                {0,0,0,0,0,2,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {2,1,1,1,1,2,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,2},//9
                {0,0,0,0,0,0,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        if (y == 0) MoveTo("map0403", 5, 9, 8);
        else if (x == 0) MoveTo("map0404", 9, 5, 4);
        else if (x == 10) MoveTo("map0406", 1, 9, 6);
        else MoveTo("map0303", 5, 3, 8);

    }

}
