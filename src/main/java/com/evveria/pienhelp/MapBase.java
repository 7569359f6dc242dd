package com.evveria.pienhelp;

import android.content.Context;

/**
 * Plain helper, not a view. InitSetting must run before the getters, or Access is null.
 */
public class MapBase {

    Context context;
    AppDelegate Access;

    public void InitSetting (Context context) {

        this.context = context;

        Access = (AppDelegate)this.context.getApplicationContext();

    }


    //辞書からキー値を返す
    public Boolean GetDictFlag (String Tag) {

        return Access.DictFlag.get(Tag);

    }

    /**
     * Unboxes the stored Integer, so a tag missing from DictOther throws instead of returning 0.
     */
    public int GetDictOther (String Tag) {

        return Access.DictOther.get(Tag);

    }

    /**
     * Writes where the coming map change leads: room name as NowMap uses it ("map0202"), arrival tile and
     * facing (2 down, 4 left, 6 right, 8 up). Each room's MapMove calls it for the exit tile stood on.
     */
    public void MoveTo (String Map, int X, int Y, int Direction) {

        Access.NextMap = Map;
        Access.NextMapPlaceX = X;
        Access.NextMapPlaceY = Y;
        Access.NextMapDirection = Direction;

    }

}
