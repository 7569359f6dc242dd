/*
 * Drives a map screen laid out as a RelativeLayout: it shows messages and pictures, plays sounds
 * by index, checks a four-digit orb panel and saves progress. Shared game state lives in the
 * AppDelegate held in Access (flag and number dictionaries, save slots, current message), and
 * screen changes are asked of pPlay. Map0214UpDate reads four stored digits, draws them and four
 * lamp rows, and on a full match records a flag, fires an event and starts the orb timer. Save
 * writes one key per call to SharedPreferences, with the dictionaries stored as Gson JSON, so
 * in-memory changes stay unsaved until the matching Save helper runs.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import java.util.Timer;

public class MapOperation extends RelativeLayout{
    Context context;
	/**
	 * Base width and height that PSx and PSy scale against; they must be set before GetParams is
	 * used, or every computed size and margin comes out 0.
	 */
	int ThisX, ThisY;

    AppDelegate Access;
    PPlay pPlay;

    ImageView ImagePic;

    /**
     * Current map name and position; PCAppear copies them into the Access save fields and
     * LoadMapPlaceDirection copies them back. NowMap starts non-null so NowMapJudge can call
     * equals before any load.
     */
    String NowMap = "";
    int NowPlaceX, NowPlaceY;
    int NowDirection;

    //オーブ用
    Timer TimerOrb;
    /**
     * TimerOrb being null means no orb timer is running; TimerStartOrb and TimerStopOrb both rely
     * on this to avoid scheduling twice.
     */
    TimerTaskOrb timerTaskOrb;
    /**
     * Frame counter for the orb task, reset to 0 on every TimerStartOrb.
     */
    int IntFrameOrb;

    /**
     * Digit images for slots 1 to 4, followed by four lamp rows of four lamps each; a row is lit
     * from lamp 1 upward.
     */
    ImageView Image0214Num1, Image0214Num2, Image0214Num3, Image0214Num4;
    ImageView Image0214LeftRed1, Image0214LeftRed2, Image0214LeftRed3, Image0214LeftRed4;
    ImageView Image0214LeftBlue1, Image0214LeftBlue2, Image0214LeftBlue3, Image0214LeftBlue4;
    ImageView Image0214RightRed1, Image0214RightRed2, Image0214RightRed3, Image0214RightRed4;
    ImageView Image0214RightBlue1, Image0214RightBlue2, Image0214RightBlue3, Image0214RightBlue4;
    /**
     * Supplies the event that Map0214UpDate hands to EventSet when either side of the panel is
     * completed.
     */
    Map0214 M0214;

    /**
     * Redraws the panel from DictOther keys OrbNum1 to OrbNum4 and checks for completion, so it
     * should run after any of those values change. It builds four counts: red counts which digits
     * of 6-2-1-9 (left) or 8-4-5-7 (right) appear in any slot, blue counts which sit in their
     * exact slot. Example: slots 6,1,2,9 give left red 4, left blue 2 (slots 1 and 4), right red 0
     * and right blue 0.
     */
    public void Map0214UpDate(){
        //数字欄 OrbNum1
        if(GetDictOther("OrbNum1") == 0){
            Image0214Num1.setImageLevel(0);
        }else if(GetDictOther("OrbNum1") == 1){
            Image0214Num1.setImageLevel(1);
        }else if(GetDictOther("OrbNum1") == 2){
            Image0214Num1.setImageLevel(2);
        }else if(GetDictOther("OrbNum1") == 3){
            Image0214Num1.setImageLevel(3);
        }else if(GetDictOther("OrbNum1") == 4){
            Image0214Num1.setImageLevel(4);
        }else if(GetDictOther("OrbNum1") == 5){
            Image0214Num1.setImageLevel(5);
        }else if(GetDictOther("OrbNum1") == 6){
            Image0214Num1.setImageLevel(6);
        }else if(GetDictOther("OrbNum1") == 7){
            Image0214Num1.setImageLevel(7);
        }else if(GetDictOther("OrbNum1") == 8){
            Image0214Num1.setImageLevel(8);
        }else if(GetDictOther("OrbNum1") == 9){
            Image0214Num1.setImageLevel(9);
        }

        //数字欄 OrbNum2
        if(GetDictOther("OrbNum2") == 0){
            Image0214Num2.setImageLevel(0);
        }else if(GetDictOther("OrbNum2") == 1){
            Image0214Num2.setImageLevel(1);
        }else if(GetDictOther("OrbNum2") == 2){
            Image0214Num2.setImageLevel(2);
        }else if(GetDictOther("OrbNum2") == 3){
            Image0214Num2.setImageLevel(3);
        }else if(GetDictOther("OrbNum2") == 4){
            Image0214Num2.setImageLevel(4);
        }else if(GetDictOther("OrbNum2") == 5){
            Image0214Num2.setImageLevel(5);
        }else if(GetDictOther("OrbNum2") == 6){
            Image0214Num2.setImageLevel(6);
        }else if(GetDictOther("OrbNum2") == 7){
            Image0214Num2.setImageLevel(7);
        }else if(GetDictOther("OrbNum2") == 8){
            Image0214Num2.setImageLevel(8);
        }else if(GetDictOther("OrbNum2") == 9){
            Image0214Num2.setImageLevel(9);
        }

        //数字欄 OrbNum3
        if(GetDictOther("OrbNum3") == 0){
            Image0214Num3.setImageLevel(0);
        }else if(GetDictOther("OrbNum3") == 1){
            Image0214Num3.setImageLevel(1);
        }else if(GetDictOther("OrbNum3") == 2){
            Image0214Num3.setImageLevel(2);
        }else if(GetDictOther("OrbNum3") == 3){
            Image0214Num3.setImageLevel(3);
        }else if(GetDictOther("OrbNum3") == 4){
            Image0214Num3.setImageLevel(4);
        }else if(GetDictOther("OrbNum3") == 5){
            Image0214Num3.setImageLevel(5);
        }else if(GetDictOther("OrbNum3") == 6){
            Image0214Num3.setImageLevel(6);
        }else if(GetDictOther("OrbNum3") == 7){
            Image0214Num3.setImageLevel(7);
        }else if(GetDictOther("OrbNum3") == 8){
            Image0214Num3.setImageLevel(8);
        }else if(GetDictOther("OrbNum3") == 9){
            Image0214Num3.setImageLevel(9);
        }

        //数字欄 OrbNum4
        if(GetDictOther("OrbNum4") == 0){
            Image0214Num4.setImageLevel(0);
        }else if(GetDictOther("OrbNum4") == 1){
            Image0214Num4.setImageLevel(1);
        }else if(GetDictOther("OrbNum4") == 2){
            Image0214Num4.setImageLevel(2);
        }else if(GetDictOther("OrbNum4") == 3){
            Image0214Num4.setImageLevel(3);
        }else if(GetDictOther("OrbNum4") == 4){
            Image0214Num4.setImageLevel(4);
        }else if(GetDictOther("OrbNum4") == 5){
            Image0214Num4.setImageLevel(5);
        }else if(GetDictOther("OrbNum4") == 6){
            Image0214Num4.setImageLevel(6);
        }else if(GetDictOther("OrbNum4") == 7){
            Image0214Num4.setImageLevel(7);
        }else if(GetDictOther("OrbNum4") == 8){
            Image0214Num4.setImageLevel(8);
        }else if(GetDictOther("OrbNum4") == 9){
            Image0214Num4.setImageLevel(9);
        }

        //赤オーブ: whether each digit appears in any slot
        Boolean BL1 = false;
        Boolean BL2 = false;
        Boolean BL4 = false;
        Boolean BL5 = false;
        Boolean BL6 = false;
        Boolean BL7 = false;
        Boolean BL8 = false;
        Boolean BL9 = false;

        // Each flag is set once however many slots hold that digit, so a repeated digit adds only
        // 1 to a red count; digits 0 and 3 belong to neither group and light nothing.
        if(GetDictOther("OrbNum1") == 6 || GetDictOther("OrbNum2") == 6 || GetDictOther("OrbNum3") == 6 || GetDictOther("OrbNum4") == 6){
            BL6 = true;
        }
        if(GetDictOther("OrbNum1") == 2 || GetDictOther("OrbNum2") == 2 || GetDictOther("OrbNum3") == 2 || GetDictOther("OrbNum4") == 2){
            BL2 = true;
        }
        if(GetDictOther("OrbNum1") == 1 || GetDictOther("OrbNum2") == 1 || GetDictOther("OrbNum3") == 1 || GetDictOther("OrbNum4") == 1){
            BL1 = true;
        }
        if(GetDictOther("OrbNum1") == 9 || GetDictOther("OrbNum2") == 9 || GetDictOther("OrbNum3") == 9 || GetDictOther("OrbNum4") == 9){
            BL9 = true;
        }
        if(GetDictOther("OrbNum1") == 8 || GetDictOther("OrbNum2") == 8 || GetDictOther("OrbNum3") == 8 || GetDictOther("OrbNum4") == 8){
            BL8 = true;
        }
        if(GetDictOther("OrbNum1") == 4 || GetDictOther("OrbNum2") == 4 || GetDictOther("OrbNum3") == 4 || GetDictOther("OrbNum4") == 4){
            BL4 = true;
        }
        if(GetDictOther("OrbNum1") == 5 || GetDictOther("OrbNum2") == 5 || GetDictOther("OrbNum3") == 5 || GetDictOther("OrbNum4") == 5){
            BL5 = true;
        }
        if(GetDictOther("OrbNum1") == 7 || GetDictOther("OrbNum2") == 7 || GetDictOther("OrbNum3") == 7 || GetDictOther("OrbNum4") == 7){
            BL7 = true;
        }

        // Left red: how many of 6, 2, 1, 9 appear anywhere
        int Ri;
        Ri = 0;
        if(BL6 == true){
            Ri++;
        }
        if(BL2 == true){
            Ri++;
        }
        if(BL1 == true){
            Ri++;
        }
        if(BL9 == true){
            Ri++;
        }

        // Right red: how many of 8, 4, 5, 7 appear anywhere
        int Ro;
        Ro = 0;
        if(BL8 == true){
            Ro++;
        }
        if(BL4 == true){
            Ro++;
        }
        if(BL5 == true){
            Ro++;
        }
        if(BL7 == true){
            Ro++;
        }

        // Left blue: digits of 6-2-1-9 in their exact slot
        int Bl;
        // Exact-slot matches: slots 6,2,0,9 give Bl = 3, since only slot 3 misses its 1.
        Bl = 0;
        if(GetDictOther("OrbNum1") == 6){
            Bl++;
        }
        if(GetDictOther("OrbNum2") == 2){
            Bl++;
        }
        if(GetDictOther("OrbNum3") == 1){
            Bl++;
        }
        if(GetDictOther("OrbNum4") == 9){
            Bl++;
        }

        // Right blue: digits of 8-4-5-7 in their exact slot
        int Bo;
        Bo = 0;
        if(GetDictOther("OrbNum1") == 8){
            Bo++;
        }
        if(GetDictOther("OrbNum2") == 4){
            Bo++;
        }
        if(GetDictOther("OrbNum3") == 5){
            Bo++;
        }
        if(GetDictOther("OrbNum4") == 7){
            Bo++;
        }

        // A count n lights the first n lamps of its row and turns the rest off, e.g. Ri = 2 sets
        // lamps 1 and 2 to level 1 and lamps 3 and 4 to 0. Every count lies between 0 and 4, so
        // one branch always runs.
        if(Ri == 0){
            Image0214LeftRed1.setImageLevel(0);
            Image0214LeftRed2.setImageLevel(0);
            Image0214LeftRed3.setImageLevel(0);
            Image0214LeftRed4.setImageLevel(0);
        }else if(Ri == 1){
            Image0214LeftRed1.setImageLevel(1);
            Image0214LeftRed2.setImageLevel(0);
            Image0214LeftRed3.setImageLevel(0);
            Image0214LeftRed4.setImageLevel(0);
        }else if(Ri == 2){
            Image0214LeftRed1.setImageLevel(1);
            Image0214LeftRed2.setImageLevel(1);
            Image0214LeftRed3.setImageLevel(0);
            Image0214LeftRed4.setImageLevel(0);
        }else if(Ri == 3){
            Image0214LeftRed1.setImageLevel(1);
            Image0214LeftRed2.setImageLevel(1);
            Image0214LeftRed3.setImageLevel(1);
            Image0214LeftRed4.setImageLevel(0);
        }else if(Ri == 4){
            Image0214LeftRed1.setImageLevel(1);
            Image0214LeftRed2.setImageLevel(1);
            Image0214LeftRed3.setImageLevel(1);
            Image0214LeftRed4.setImageLevel(1);
        }

        if(Bl == 0){
            Image0214LeftBlue1.setImageLevel(0);
            Image0214LeftBlue2.setImageLevel(0);
            Image0214LeftBlue3.setImageLevel(0);
            Image0214LeftBlue4.setImageLevel(0);
        }else if(Bl == 1){
            Image0214LeftBlue1.setImageLevel(1);
            Image0214LeftBlue2.setImageLevel(0);
            Image0214LeftBlue3.setImageLevel(0);
            Image0214LeftBlue4.setImageLevel(0);
        }else if(Bl == 2){
            Image0214LeftBlue1.setImageLevel(1);
            Image0214LeftBlue2.setImageLevel(1);
            Image0214LeftBlue3.setImageLevel(0);
            Image0214LeftBlue4.setImageLevel(0);
        }else if(Bl == 3){
            Image0214LeftBlue1.setImageLevel(1);
            Image0214LeftBlue2.setImageLevel(1);
            Image0214LeftBlue3.setImageLevel(1);
            Image0214LeftBlue4.setImageLevel(0);
        }else if(Bl == 4){
            Image0214LeftBlue1.setImageLevel(1);
            Image0214LeftBlue2.setImageLevel(1);
            Image0214LeftBlue3.setImageLevel(1);
            Image0214LeftBlue4.setImageLevel(1);
        }

        if(Ro == 0){
            Image0214RightRed1.setImageLevel(0);
            Image0214RightRed2.setImageLevel(0);
            Image0214RightRed3.setImageLevel(0);
            Image0214RightRed4.setImageLevel(0);
        }else if(Ro == 1){
            Image0214RightRed1.setImageLevel(1);
            Image0214RightRed2.setImageLevel(0);
            Image0214RightRed3.setImageLevel(0);
            Image0214RightRed4.setImageLevel(0);
        }else if(Ro == 2){
            Image0214RightRed1.setImageLevel(1);
            Image0214RightRed2.setImageLevel(1);
            Image0214RightRed3.setImageLevel(0);
            Image0214RightRed4.setImageLevel(0);
        }else if(Ro == 3){
            Image0214RightRed1.setImageLevel(1);
            Image0214RightRed2.setImageLevel(1);
            Image0214RightRed3.setImageLevel(1);
            Image0214RightRed4.setImageLevel(0);
        }else if(Ro == 4){
            Image0214RightRed1.setImageLevel(1);
            Image0214RightRed2.setImageLevel(1);
            Image0214RightRed3.setImageLevel(1);
            Image0214RightRed4.setImageLevel(1);
        }

        if(Bo == 0){
            Image0214RightBlue1.setImageLevel(0);
            Image0214RightBlue2.setImageLevel(0);
            Image0214RightBlue3.setImageLevel(0);
            Image0214RightBlue4.setImageLevel(0);
        }else if(Bo == 1){
            Image0214RightBlue1.setImageLevel(1);
            Image0214RightBlue2.setImageLevel(0);
            Image0214RightBlue3.setImageLevel(0);
            Image0214RightBlue4.setImageLevel(0);
        }else if(Bo == 2){
            Image0214RightBlue1.setImageLevel(1);
            Image0214RightBlue2.setImageLevel(1);
            Image0214RightBlue3.setImageLevel(0);
            Image0214RightBlue4.setImageLevel(0);
        }else if(Bo == 3){
            Image0214RightBlue1.setImageLevel(1);
            Image0214RightBlue2.setImageLevel(1);
            Image0214RightBlue3.setImageLevel(1);
            Image0214RightBlue4.setImageLevel(0);
        }else if(Bo == 4){
            Image0214RightBlue1.setImageLevel(1);
            Image0214RightBlue2.setImageLevel(1);
            Image0214RightBlue3.setImageLevel(1);
            Image0214RightBlue4.setImageLevel(1);
        }

        // A side completes only when all four slots match exactly; the stored flag keeps the event
        // from firing again on later redraws with the same digits. The flag is written to storage
        // before the event and timer start. Both sides can never match together, since slot 1
        // cannot be 6 and 8 at once.
        if(GetDictFlag("Map0214NumClearLeft") == false && Bl == 4){
            SetDictFlag("Map0214NumClearLeft", true);
            SaveDictFlag();
            EventSet(M0214.GetEvent());
            TimerStartOrb();
        }else if(GetDictFlag("Map0214NumClearRight") == false && Bo == 4){
            SetDictFlag("Map0214NumClearRight", true);
            SaveDictFlag();
            EventSet(M0214.GetEvent());
            TimerStartOrb();
        }
    }

    /**
     * Disables all buttons, then runs TimerTaskOrb on java.util.Timer's own background thread,
     * first at once and then every 100 ms. The null check makes a second call while running do
     * nothing.
     */
    public void TimerStartOrb() {
        if (TimerOrb == null) {
            pPlay.RequestAllButtonDisable();
            IntFrameOrb = 0;
            TimerOrb = new Timer();
            timerTaskOrb = new TimerTaskOrb();
            TimerOrb.schedule(timerTaskOrb, 0, 100);
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared to let the
     * next TimerStartOrb build a fresh Timer.
     */
    public void TimerStopOrb(){
        if (TimerOrb != null){
            TimerOrb.cancel();
            TimerOrb = null;
        }
    }

    /**
     * Tells whether the screen is on the given map by string equality.
     */
    public Boolean NowMapJudge(String argMap){
        if(NowMap.equals(argMap)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * INVISIBLE hides the view but keeps its space in the layout, so other views placed relative
     * to it do not move.
     */
    public void ImageAppear(ImageView argImage, Boolean On){
        if(On){
            argImage.setVisibility(View.VISIBLE);
        }else{
            argImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flag and number reads and writes go straight to the shared Access dictionaries and stay in
     * memory until SaveDictFlag or SaveDictOther persists them.
     */
    public void SetDictFlag(String fixKey, Boolean fixValue){
        Access.DictFlag.put(fixKey, fixValue);
    }

    public Boolean GetDictFlag(String readKey){
        return Access.DictFlag.get(readKey);
    }

    public void SetDictOther(String fixKey, int fixValue){
        Access.DictOther.put(fixKey, fixValue);
    }

    public int GetDictOther(String readKey){
        return Access.DictOther.get(readKey);
    }

    /**
     * Records which kind of overlay was last requested: "Msg", "Pic" or "PicMsg".
     */
    String State;
    /**
     * Sets the message in Access before asking pPlay to show it, so the request reads the new
     * text; MsgAppearWait differs only in calling RequestMessageSetWait.
     */
    public void MsgAppear(int Text) {
        State = "Msg";
        Access.CurrentMsg = Text;
        pPlay.RequestMessageSet();
    }

    public void MsgAppearWait(int Text) {
        State = "Msg";
        Access.CurrentMsg = Text;
        pPlay.RequestMessageSetWait();
    }

    /**
     * Plays sound 3 and shows the picture, then leaves only the check button enabled; PicMsgAppear
     * instead plays no sound and requests a message for the same picture.
     */
    public void PicAppear(int Pic){
        SEPlay(3);
        State = "Pic";
        ImagePic.setImageResource(Pic);
        ImageAppear(ImagePic, true);
        pPlay.RequestOnlyCheckButtonEnable();
    }

    public void PicMsgAppear(int Pic, int Text){
        State = "PicMsg";
        ImagePic.setImageResource(Pic);
        ImageAppear(ImagePic, true);
        Access.CurrentMsg = Text;
        pPlay.RequestMessageSet();
    }

    /**
     * The current position is copied into Access before saving, because Save reads the Access
     * fields, not the Now fields. Flags, numbers and position are all persisted before CurrentPC
     * is set and pPlay is asked to start the PC screen.
     */
    public void PCAppear(String PC){
        Access.SaveMap = NowMap;
        Access.SavePlaceX = NowPlaceX;
        Access.SavePlaceY = NowPlaceY;
        Access.SaveDirection = NowDirection;
        SaveDictFlag();
        SaveDictOther();
        SaveMapPlace();

        Access.CurrentPC = PC;
        pPlay.RequestPCStart();
    }

    /**
     * Maps an index from 0 to 14 to a sound held in Access, e.g. 3 plays lookpic and 12 plays
     * walk; any other index plays nothing.
     */
    public void SEPlay(int SENum){
        if(SENum == 0){
            Access.SEPlay(Access.boardset);
        }else if(SENum == 1){
            Access.SEPlay(Access.buttonmenu);
        }else if(SENum == 2){
            Access.SEPlay(Access.firelight);
        }else if(SENum == 3){
            Access.SEPlay(Access.lookpic);
        }else if(SENum == 4){
            Access.SEPlay(Access.orbora);
        }else if(SENum == 5){
            Access.SEPlay(Access.puzzle);
        }else if(SENum == 6){
            Access.SEPlay(Access.removestone);
        }else if(SENum == 7){
            Access.SEPlay(Access.rockset);
        }else if(SENum == 8){
            Access.SEPlay(Access.solve);
        }else if(SENum == 9){
            Access.SEPlay(Access.switchlock);
        }else if(SENum == 10){
            Access.SEPlay(Access.teleportation);
        }else if(SENum == 11){
            Access.SEPlay(Access.text);
        }else if(SENum == 12){
            Access.SEPlay(Access.walk);
        }else if(SENum == 13){
            Access.SEPlay(Access.waterchange);
        }else if(SENum == 14){
            Access.SEPlay(Access.woodcut);
        }
    }

    /**
     * Opens the "SaveData" preferences and writes only the one entry named by key, read from
     * Access; the two dictionaries go in as Gson JSON strings. An unknown key writes nothing,
     * though commit still runs.
     */
    public void Save(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences("SaveData",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();

        if(key.equals("SaveMap")){
            editor.putString(key, Access.SaveMap);
        }else if(key.equals("SavePlaceX")){
            editor.putInt(key, Access.SavePlaceX);
        }else if(key.equals("SavePlaceY")){
            editor.putInt(key, Access.SavePlaceY);
        }else if(key.equals("SaveDirection")){
            editor.putInt(key, Access.SaveDirection);
        }else if(key.equals("DictFlag")){
            editor.putString(key, gson.toJson(Access.DictFlag));
        }else if(key.equals("DictOther")){
            editor.putString(key, gson.toJson(Access.DictOther));
        }

        // commit writes synchronously on the calling thread, so each Save call blocks until
        // storage is done; SaveMapPlace therefore performs four separate commits.
        editor.commit();
    }

    public void SaveMapPlace(){
        Save(context, "SaveMap");
        Save(context, "SavePlaceX");
        Save(context, "SavePlaceY");
        Save(context, "SaveDirection");
    }

    public void SaveDictFlag(){
        Save(context, "DictFlag");
    }

    public void SaveDictOther(){
        Save(context, "DictOther");
    }

    /**
     * Restores position from the Access save fields only, not from SharedPreferences, so those
     * fields must already hold loaded values.
     */
    public void LoadMapPlaceDirection() {
        NowMap = Access.SaveMap;
        NowPlaceX = Access.SavePlaceX;
        NowPlaceY = Access.SavePlaceY;
        NowDirection = Access.SaveDirection;
    }

    public void CheckM0212(){

    }

    public void CheckM0301(){

    }

    public void CheckM0401(){

    }

    //レイアウト関係
    public int PSx(int param){
        // Scales a value given in 110ths of the base size, multiplying before dividing so integer
        // truncation happens once: ThisX = 1080 and param = 55 give 1080 * 55 / 110 = 540, whereas
        // dividing first would give 9 * 55 = 495.
        return ThisX * param /110;
    }
    public int PSy(int param){
        return ThisY * param /110;
    }

    /**
     * Builds RelativeLayout params from scaled units: xx and yy become width and height, x and y
     * the left and top margins, so a view is placed by its offset from the parent's top-left
     * corner.
     */
    public LayoutParams GetParams(int x, int y, int xx, int yy){
        LayoutParams Params = new LayoutParams(PSx(xx), PSy(yy));
        Params.leftMargin = PSx(x);
        Params.topMargin = PSy(y);
        return Params;
    }

}
