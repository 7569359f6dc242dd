package com.evveria.pienhelp;

/** Room map0201, the crate room (new game): top map0202, left map0215, right map0204, bottom map0101 or the ending. */
public class Map0201 extends MapBase {

    public int[][] GetEvent () {

        int[][] event = {
                {0,0,0,0,2,0,0,0,0,0,0},//0
                {0,1,1,1,1,1,1,1,1,1,0},//1
                {2,1,1,0,1,1,0,1,0,1,0},//2
                {0,1,1,1,1,0,1,1,1,1,0},//3
                {0,1,1,0,1,1,1,1,1,1,0},//4
                {0,1,0,1,1,1,0,1,1,1,2},//5
                {0,1,0,1,1,1,1,1,1,1,0},//6
                {0,1,1,1,1,1,1,0,1,1,0},//7
                {0,1,1,1,1,1,1,1,1,1,0},//8
                {0,1,1,1,1,1,1,1,1,1,0},//9
                {0,0,0,0,0,2,0,0,0,0,0}//10
        };
        // event[y][x]
        // The bottom passage becomes the ending (3) once all 16 piens are collected.
        String[] Pien = {"Map0202Pien", "Map0203Pien", "Map0204Pien", "Map0205Pien", "Map0208Pien", "Map0209Pien",
                "Map0210Pien", "Map0211Pien", "Map0214Pien", "Map0215Pien", "Map0302Pien", "Map0305Pien",
                "Map0313Pien", "Map0403Pien", "Map0407Pien", "Map0501Pien"};
        boolean All = true;
        for (String Tag : Pien) if (!GetDictFlag(Tag)) All = false;
        if (All) event[10][5] = 3;
        return event;

    }

    public void MapMove (int x, int y) {

        if (y == 0) MoveTo("map0202", 4, 9, 8);
        else if (x == 0) MoveTo("map0215", 9, 2, 4);
        else if (x == 10) MoveTo("map0204", 1, 5, 6);
        else MoveTo("map0101", 5, 2, 2);

    }

}
