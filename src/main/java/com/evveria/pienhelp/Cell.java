package com.evveria.pienhelp;

/**
 * One row of the item list: the text CellAdapter shows, and an id of its own.
 */
public class Cell {

    private static long NextId = 0;

    private final long Id = NextId++;
    private String Tag = "";

    public long getId() {
        return Id;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }
}
