package com.evveria.pienhelp;

/** Room map0301, the entrance hall of the lower floor: right to map0206, bottom to map0302, left to map0303. */
public class Map0301 extends MapBase {

    public int[][] GetEvent () {

        return new int[][]{
                {0,0,0,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,2},//1
                {0,1,1,1,1,1,1,1,1,1,0},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,1,1,1,0},//4
                {2,1,1,1,1,1,1,1,1,1,0},//5
                {0,1,1,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,1,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };

    }

    public void MapMove (int x, int y) {

        if (x == 10) MoveTo("map0206", 1, 1, 6);
        else if (x == 0) MoveTo("map0303", 9, 5, 4);
        else MoveTo("map0302", 5, 1, 2);

    }

}
