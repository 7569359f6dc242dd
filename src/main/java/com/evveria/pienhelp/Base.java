/*
 * Base activity for the app's screens. It gives them percent-based layout against the shared
 * screen size, sound effects chosen by an index from 0 to 14, access to the shared flag and
 * counter maps, and saving of those values to the SaveData preferences. Access must hold the
 * AppDelegate before these helpers run, because nearly all of them read it. On every start the
 * activity checks FirstLaunch and jumps to PLaunch while it is false, and the empty onBackPressed
 * override makes the back key do nothing.
 */
package com.evveria.pienhelp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

public class Base extends Activity {

    AppDelegate Access;

    AdView adView1;
    AdView adView2;

    /**
     * Indices accepted by SEPlay, in the same order as the sample fields in AppDelegate; DBase
     * declares the same values.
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

    //RelativelLayout寸法設定
    public RelativeLayout.LayoutParams GetParams(int x, int y, int sx, int sy) {
        RelativeLayout.LayoutParams params;
        // Position and size are all percentages of the usable screen area, so
        // GetParams(15,10,20,20) places a view 15% across and 10% down, one fifth of the width
        // wide and one fifth of the height tall.
        params = new RelativeLayout.LayoutParams(SX(sx), SY(sy));
        params.leftMargin = PX(x);
        params.topMargin = PY(y);
        return params;
    }

    //X座標取得
    public int PX(int x) {
        // Converts a percentage to pixels within the screen width minus DiffX, then shifts by half
        // of DiffX to centre it. Multiplying before dividing keeps precision, and integer division
        // truncates. Example: ScreenX 1080, DiffX 80 and x 50 give 1000*50/100 + 40 = 540.
        return (Access.ScreenX - Access.DiffX) * x / 100 + Access.DiffX / 2;
    }

    //寸法取得
    public int SX(int sx) {
        // Same as PX but without the offset, because a width needs no margin: ScreenX 1080, DiffX
        // 80 and sx 20 give 200.
        return (Access.ScreenX - Access.DiffX) * sx / 100;
    }

    //Y座標取得
    public int PY(int y) {
        // Vertical form of PX, using ScreenY and DiffY.
        return (Access.ScreenY - Access.DiffY) * y / 100 + Access.DiffY / 2;
    }

    //寸法取得
    public int SY(int sy) {
        return (Access.ScreenY - Access.DiffY) * sy / 100;
    }

    //遷移
    public void ViewChange(Class Next) {
        Intent i = new Intent(this, Next);
        startActivity(i);
        // finish removes this screen from the back stack once the next one has been started.
        finish();
    }

    //遷移
    public void ViewChangeFromMain(Class Next) {
        // Unlike ViewChange, this keeps the current activity running underneath the new one.
        Intent i = new Intent(this, Next);
        startActivity(i);
    }

    //起動チェック(初回時は説明画面へ)
    public void LaunchCheck() {
        // While FirstLaunch is false, every start of any Base screen redirects to PLaunch and
        // finishes the current screen.
        if(!Access.FirstLaunch) {
            ViewChange(PLaunch.class);
        }
    }

    //開始時に呼ばれる
    @Override
    protected void onStart() {
        super.onStart();
        // The check runs in onStart rather than onCreate, so coming back to a screen runs it
        // again.
        LaunchCheck();
    }

    //戻るやめる
    @Override
    public void onBackPressed() {

    }


    //SE再生
    public void SEPlay(int index) {
        // Maps the index constants to the sample IDs stored in AppDelegate; an index outside 0 to
        // 14 matches no branch and plays nothing.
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
            // INVISIBLE hides the image but keeps its space in the layout, so neighbouring views
            // do not move.
            Im.setVisibility(View.INVISIBLE);
        }
    }

    //ImageViewの透明度設定
    public void ImageAlpha(ImageView Im, double Alpha) {
        // View.setAlpha takes a float from 0 (transparent) to 1 (opaque); DBase.ImageAlpha uses a
        // 0 to 255 image alpha instead.
        Im.setAlpha((float)Alpha);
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
        // Returns null for a key that was never set, so callers that negate or unbox the result
        // need the key to be present.
        return Access.DictFlag.get(Key);
    }

    //DictOtherの値登録
    public void SetDictOther(String Key, int Value) {
        Access.DictOther.put(Key, Value);
    }

    //DictOtherの値取得
    public int GetDictOther(String Key) {
        // The stored Integer is unboxed on return, so the key must already be in DictOther.
        return Access.DictOther.get(Key);
    }

    //文字列の一致判定
    public Boolean JudgeString(String Sta1, String Sta2) {
        // Sta1 must be non-null; a null Sta2 gives false.
        if(Sta1.equals(Sta2)) {
            return true;
        }
        else {
            return false;
        }
    }

    //マップの場所をSP保存
    public void SaveMapPlace() {
        // Each call opens its own editor and commits, so the four values are written as four
        // separate synchronous saves.
        Save(this, "SaveMap");
        Save(this, "SavePlaceX");
        Save(this, "SavePlaceY");
        Save(this, "SaveDirection");
    }

    //DictFlagをSP保存
    public void SaveDictFlag() {
        Save(this, "DictFlag");
    }

    //DictOtherをSP保存
    public void SaveDictOther() {
        Save(this, "DictOther");
    }

    //引数の値をSP保存実行
    public void Save(Context c, String Name) {
        // All keys share the SaveData file, which is private to the app, and Name is also used as
        // the preference key.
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
            // The maps are stored as JSON strings because SharedPreferences has no map type.
            editor.putString(Name, gson.toJson(Access.DictFlag));
        }
        else if(Name.equals("DictOther")) {
            editor.putString(Name, gson.toJson(Access.DictOther));
        }
        // commit writes synchronously on the calling thread; an unrecognised Name still commits,
        // with nothing changed.
        editor.commit();
    }

    //View解放
    public static final void cleanupView(View view) {
        if (view instanceof ImageButton) {
            ((ImageButton) view).setImageDrawable(null);
        }
        else if(view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        // Clears the background as well, then recurses through the children so a whole view tree
        // lets go of its drawables; view must be non-null.
        view.setBackgroundDrawable(null);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // childCount is read once before the loop; the loop only clears drawables and never
            // adds or removes children.
            for (int index = 0; index < childCount; ++index) {
                cleanupView(viewGroup.getChildAt(index));
            }
        }
    }

}
