/*
 * Base for panel views placed inside the play screen. It is a RelativeLayout with the same sound,
 * visibility, flag and save helpers as Base, but it sizes views against its own width and height
 * instead of the screen's. The constructor stores nothing, so a subclass must set context, pPlay,
 * Access, ThisX and ThisY before using any helper, as DCrystal.Setting does. Messages are shown
 * through pPlay, and every save writes the shared AppDelegate values to the SaveData preferences.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

public class DBase extends RelativeLayout {

    AppDelegate Access;

    Context context;
    PPlay pPlay;
    View view;

    /**
     * Panel width and height in pixels; PSx and PSy treat them as 100%.
     */
    int ThisX;
    int ThisY;

    /**
     * The same index values as in Base, passed to SEPlay.
     */
    final int boardset = 0;
    final int buttonmenu = 1;
    final int firelight = 2;
    final int lookpic = 3;
    final int orbora = 4;
    final int puzzle = 5;
    final int removestone = 6;
    final int rockset = 7;
    final int solve = 8;
    final int switchlock = 9;
    final int teleportation = 10;
    final int text = 11;
    final int walk = 12;
    final int waterchange = 13;
    final int woodcut = 14;

    public DBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //座標取得
    public int PSx(int x) {//プレイ画面全体比率
        // Percentage of the panel width, truncated: ThisX 800 and x 15 give 120.
        return ThisX * x / 100;
    }

    //座標取得
    public int PSy(int y) {//プレイ画面全体比率
        return ThisY * y / 100;
    }

    //RelativelLayout寸法設定
    public RelativeLayout.LayoutParams GetParams(int x, int y, int sx, int sy) {
        RelativeLayout.LayoutParams params;
        // Unlike Base.GetParams there is no centring offset; margins are measured from this
        // panel's own top-left corner.
        params = new RelativeLayout.LayoutParams(PSx(sx), PSy(sy));
        params.leftMargin = PSx(x);
        params.topMargin = PSy(y);
        return params;
    }

    //SE再生
    public void SEPlay(int index) {
        // Turns the index into the AppDelegate sample ID; any other index plays nothing.
        if(index == boardset) { Access.SEPlay(Access.boardset); }
        else if(index == buttonmenu) { Access.SEPlay(Access.buttonmenu); }
        else if(index == firelight) { Access.SEPlay(Access.firelight); }
        else if(index == lookpic) { Access.SEPlay(Access.lookpic); }
        else if(index == orbora) { Access.SEPlay(Access.orbora); }
        else if(index == puzzle) { Access.SEPlay(Access.puzzle); }
        else if(index == removestone) { Access.SEPlay(Access.removestone); }
        else if(index == rockset) { Access.SEPlay(Access.rockset); }
        else if(index == solve) { Access.SEPlay(Access.solve); }
        else if(index == switchlock) { Access.SEPlay(Access.switchlock); }
        else if(index == teleportation) { Access.SEPlay(Access.teleportation); }
        else if(index == text) { Access.SEPlay(Access.text); }
        else if(index == walk) { Access.SEPlay(Access.walk); }
        else if(index == waterchange) { Access.SEPlay(Access.waterchange); }
        else if(index == woodcut) { Access.SEPlay(Access.woodcut); }
    }

    //ImageViewの表示/非表示切替
    public void ImageAppear(ImageView Im, Boolean Visible) {
        if(Visible) {
            Im.setVisibility(View.VISIBLE);
        }
        else {
            Im.setVisibility(View.INVISIBLE);
        }
    }

    //ImageViewの透明度設定
    public void ImageAlpha(ImageView Im, int Alpha) {
        // setImageAlpha takes 0 (transparent) to 255 (opaque) and affects only the image, unlike
        // Base.ImageAlpha's 0 to 1 view alpha.
        Im.setImageAlpha(Alpha);
    }

    //ImageButtonのEnable設定
    public void SetButtonEnable(ImageButton IB, Boolean Enable) {
        if(Enable) {
            IB.setEnabled(true);
        }
        else {
            IB.setEnabled(false);
        }
    }

    //ImageButtonのEnable取得
    public Boolean GetButtonEnable(ImageButton IB) {
        if(IB.isEnabled()) {
            return true;
        }
        else {
            return false;
        }
    }

    //DictFlagの値登録
    public void SetDictFlag(String Key, Boolean Value) {
        Access.DictFlag.put(Key, Value);
    }

    //DictFlagの値取得
    public Boolean GetDictFlag(String Key) {
        // Null for a key that was never set; negating the result needs the key to be present.
        return Access.DictFlag.get(Key);
    }

    //DictOtherの値登録
    public void SetDictOther(String Key, int Value) {
        Access.DictOther.put(Key, Value);
    }

    //DictOtherの値取得
    public int GetDictOther(String Key) {
        // Unboxed on return, so the key must already exist.
        return Access.DictOther.get(Key);
    }

    //メッセージ画像を表示させる
    public void MsgAppear(int Num) {
        // The drawable ID travels through shared state rather than as an argument, so it is
        // written before the request to pPlay.
        Access.CurrentMsg = Num;
        pPlay.RequestMessageSet();
    }

    //メッセージ画像を非表示にさせる
    public void MsgHidden() {
        pPlay.RequestMessageHidden();
    }

    //文字列の一致判定
    public Boolean JudgeString(String Sta1, String Sta2) {
        if(Sta1.equals(Sta2)) {
            return true;
        }
        else {
            return false;
        }
    }

    //マップの場所をSP保存
    public void SaveMapPlace() {
        // Uses the stored context field, so Setting must have run first; Base passes itself
        // instead.
        Save(context, "SaveMap");
        Save(context, "SavePlaceX");
        Save(context, "SavePlaceY");
        Save(context, "SaveDirection");
    }

    //DictFlagをSP保存
    public void SaveDictFlag() {
        Save(context, "DictFlag");
    }

    //DictOtherをSP保存
    public void SaveDictOther() {
        Save(context, "DictOther");
    }

    //引数の値をSP保存実行
    public void Save(Context c, String Name) {
        // Writes to the same SaveData file and keys as Base.Save, so saves from panels and from
        // activities end up in one place.
        SharedPreferences data =  c.getSharedPreferences("SaveData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        Gson gson = new Gson();

        if(Name.equals("SaveMap")) {
            editor.putString(Name, Access.SaveMap);
        }
        else if(Name.equals("SavePlaceX")) {
            editor.putInt(Name, Access.SavePlaceX);
        }
        else if(Name.equals("SavePlaceY")) {
            editor.putInt(Name, Access.SavePlaceY);
        }
        else if(Name.equals("SaveDirection")) {
            editor.putInt(Name, Access.SaveDirection);
        }
        else if(Name.equals("DictFlag")) {
            editor.putString(Name, gson.toJson(Access.DictFlag));
        }
        else if(Name.equals("DictOther")) {
            editor.putString(Name, gson.toJson(Access.DictOther));
        }
        // commit is synchronous; an unknown Name commits with nothing changed.
        editor.commit();
    }

}
