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

}
