package com.evveria.pienhelp;

/** Room map0215, the poison room: top map0203, right map0201; behind the door left map0206; pien corner down map0406. */
public class Map0215 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,2,0,0,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {0,1,1,1,1,1,1,1,1,1,2},//2
                {0,1,1,1,1,1,1,1,1,1,0},//3
                {0,1,1,1,1,1,1,0,0,0,0},//4
                {0,0,0,0,0,0,0,0,0,0,0},//5
                {0,1,1,1,1,1,0,1,1,1,0},//6
                {0,1,1,1,1,1,0,1,1,1,0},//7
                {2,1,1,1,1,1,0,1,1,1,0},//8
                {0,1,1,1,1,1,0,1,1,1,0},//9
                {0,0,0,0,0,0,0,0,2,0,0}//10
        };
        // event[y][x]
        // The door joins the top part to the bottom-left one (way to map0206).
        if (GetDictFlag("Map0215DoorOpen")) event[5][3] = 1;
        // The pien fills the one gap between the top part and the corner below map0406; taken, (8,4..5) is open.
        if (GetDictFlag("Map0215Pien")) event[4][8] = event[5][8] = 1;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 0) MoveTo("map0203", 2, 9, 8);
        else if (x == 10) MoveTo("map0201", 1, 2, 6);
        else if (x == 0) MoveTo("map0206", 9, 8, 4);
        else MoveTo("map0406", 4, 1, 2);

    }

}
