/*
 * Shows the launch screen while a two-frame image animates. It sizes the two ad areas, loads saved
 * game state from SharedPreferences into the shared AppDelegate, and then opens PMenu. onCreate
 * starts the animation timer and runs Load on the spot, which sets LoadFinish. The first
 * window-focus callback records the screen size and 5:8 offsets, then starts the launch timer.
 * Both timers tick on background threads and post their work through Handlers, so image and screen
 * changes happen on the main thread.
 */
package com.evveria.pienhelp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PLaunch extends Base {

    DisplayMetrics displayMetrics;

    RelativeLayout Relative1;             //レイアウト
    RelativeLayout Relative2;             //レイアウト
    RelativeLayout LaunchRelativeLayout;  //レイアウト
    LinearLayout.LayoutParams AdParams;   //レイアウトパラメータ

    ImageView ImagePien;             //ピエン画像

    Timer LaunchTimer;               //タイマー
    LaunchTimerTask launchTimerTask; //タイマータスク
    Handler LaunchHandler = new Handler();

    Timer TimerPien;
    TimerTaskPien timerTaskPien;
    Handler PienHandler = new Handler();

    int FramePien;

    /**
     * Set true only at the end of Load and read by the launch timer task to decide when to leave
     * this screen.
     */
    Boolean LoadFinish;

    String InitDictFlag;
    String InitDictOther;

    /**
     * Guards the launch timer so it is started on the first focus change only, since
     * onWindowFocusChanged runs again whenever the window regains focus.
     */
    Boolean TimerStart;

    public PLaunch() {
        FramePien = 0;
        LoadFinish = false;

        // Default flag set used when no "DictFlag" string is saved: a JSON object with every key
        // false, parsed in Load into a Map<String, Boolean>.
        InitDictFlag = "{\"SaveExit\":false,\"Map0202Pien\":false,\"Map0202DoorKey\":false,\"Map0202DoorOpen\":false,\"Map0202Woodstand\":false,\"Map0202Key\":false,\"Map0203Pien\":false,\"Map0203BoardSet\":false,\"Map0204Pien\":false,\"Map0204DoorKey\":false,\"Map0204DoorOpen\":false,\"Map0205Pien\":false,\"Map0205CorkRemove\":false,\"Map0205PuzzleClear\":false,\"Map0205DoorKey\":false,\"Map0205DoorOpen\":false,\"Map0205BoxOpen\":false,\"Map0206WaterChanged\":false,\"Map0206Key\":false,\"Map0208Pien\":false,\"Map0208DoorKey\":false,\"Map0208DoorOpen\":false,\"Map0208AxGet\":false,\"Map0209Pien\":false,\"Map0209StonePut\":false,\"Map0209DoorLeftOpen\":false,\"Map0209DoorRightKey\":false,\"Map0209DoorRightOpen\":false,\"Map0210Pien\":false,\"Map0210StoneGet\":false,\"Map0210MtstoneRemove\":false,\"Map0210BoardGet\":false,\"Map0211Pien\":false,\"Map0211ShovelGet\":false,\"Map0211DoorKey\":false,\"Map0211DoorOpen\":false,\"Map0211DoorLeftKey\":false,\"Map0211DoorLeftOpen\":false,\"Map0211DoorCenterKey\":false,\"Map0211DoorCenterOpen\":false,\"Map0211DoorRightKey\":false,\"Map0211DoorRightOpen\":false,\"Map0213LeverBroken\":false,\"Map0213LeverSet\":false,\"Map0213BoxKey\":false,\"Map0213BoxOpen\":false,\"Map0214Pien\":false,\"Map0214LeverGet\":false,\"Map0214NumClearLeft\":false,\"Map0214NumClearRight\":false,\"Map0215DoorKey\":false,\"Map0215DoorOpen\":false,\"Map0215Pien\":false,\"Map0301FirstVisit\":false,\"Map0302Pien\":false,\"Map0303PienCheck\":false,\"Map0303PienDrop\":false,\"Map0303RopeSet\":false,\"Map0304OilGet\":false,\"Map0304FireLight\":false,\"Map0304StickGet\":false,\"Map0304TorchGet\":false,\"Map0305Pien\":false,\"Map0305DoorKey\":false,\"Map0305DoorOpen\":false,\"Map0305RopeGet\":false,\"Map0313Pien\":false,\"Map0402CandleFire\":false,\"Map0403Pien\":false,\"Map0403CandleFire\":false,\"Map0404CandleFire\":false,\"Map0405CandleFire\":false,\"Map0406Mtstone1\":false,\"Map0406Mtstone2\":false,\"Map0406Mtstone3\":false,\"Map0406Mtstone4\":false,\"Map0406Mtstone5\":false,\"Map0406Mtstone6\":false,\"Map0406Mtstone7\":false,\"Map0406Mtstone8\":false,\"Map0406Mtstone9\":false,\"Map0406Mtstone10\":false,\"Map0406Mtstone11\":false,\"Map0406Mtstone12\":false,\"Map0406Mtstone13\":false,\"Map0406Mtstone14\":false,\"Map0406Mtstone15\":false,\"Map0406Mtstone16\":false,\"Map0407Mtstone1\":false,\"Map0407Mtstone2\":false,\"Map0407Mtstone3\":false,\"Map0407Mtstone4\":false,\"Map0407Mtstone5\":false,\"Map0407Pien\":false,\"Map0407DoorKey\":false,\"Map0407DoorOpen\":false,\"Map0407BoxOpen\":false,\"Map0501Pien\":false,\"Map0501Key\":false,\"Map0501TwigGet\":false,\"ItemAx\":false,\"ItemBoard\":false,\"ItemLever\":false,\"ItemRope\":false,\"ItemShovel\":false,\"ItemStone\":false,\"ItemTwig\":false,\"ItemPincet\":false,\"ItemOil\":false,\"ItemFlint\":false,\"ItemTorch\":false,\"ItemStick\":false,\"ItemGlasses\":false,\"ItemKey0205Door\":false,\"ItemKey0211DoorCenter\":false,\"ItemKey0211DoorLeft\":false,\"ItemKey0213Box\":false,\"ItemKey0211DoorRight\":false,\"ItemKey0209DoorRight\":false,\"Clear\":false}";
        // Default integer values used when no "DictOther" string is saved, parsed in Load into a
        // Map<String, Integer>.
        InitDictOther = "{\"MushroomNumRed\":0,\"MushroomNumBlue\":0,\"MushroomNumGreen\":0,\"MushroomNumYellow\":0,\"EyeAlphabet1\":0,\"EyeAlphabet2\":0,\"EyeAlphabet3\":0,\"LightNumCyan\":0,\"LightNumYellow\":0,\"LightNumGreen\":0,\"LightNumPurple\":0,\"OrbNum1\":0,\"OrbNum2\":0,\"OrbNum3\":0,\"OrbNum4\":0,\"Panel1\":8,\"Panel2\":5,\"Panel3\":3,\"Panel4\":6,\"Panel5\":9,\"Panel6\":2,\"Panel7\":4,\"Panel8\":1,\"Panel9\":7,\"PanelSpace\":-1,\"PoisonNumRed\":0,\"PoisonNumBlue\":0,\"PoisonNumGreen\":0,\"PoisonNumYellow\":0}";

        TimerStart = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vlaunch); //レイアウト選択

        Access = (AppDelegate) this.getApplication();

        //画面サイズと広告サイズの設定
        displayMetrics = getResources().getDisplayMetrics();
        Relative1 = findViewById(R.id.Relative1);
        Relative2 = findViewById(R.id.Relative2);
        // Must run after displayMetrics is read and before AdParams is built, because AdParams
        // uses the AdWidth and AdHeight this sets.
        AdSizeSetting();
        AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);
        Relative1.setLayoutParams(AdParams);
        Relative2.setLayoutParams(AdParams);

        LaunchRelativeLayout = findViewById(R.id.LaunchRelativeLayout);

        ImagePien = findViewById(R.id.ImagePien);
        ImagePien.setImageLevel(1);

        Access.FirstLaunch = true;

        TimerPienStart();

        // Load runs here on the main thread, so LoadFinish is already true before the launch
        // timer's first tick two seconds after focus.
        Load();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Stopping both timers keeps queued ticks from posting image or screen changes after the
        // activity is gone; each stop method is a no-op if its timer is already null.
        LaunchTimerStop();
        TimerPienStop();
        cleanupView(findViewById(R.id.vlaunch));
        System.gc();
    }

    public void onWindowFocusChanged(boolean hasFocus){

        super.onWindowFocusChanged(hasFocus);

        // Read at focus time because view width and height are still 0 before the first layout
        // pass, which has not happened during onCreate.
        Access.ScreenX = LaunchRelativeLayout.getWidth();
        Access.ScreenY = LaunchRelativeLayout.getHeight();

        // Compares the layout against a 5:8 width-to-height ratio by cross-multiplying, and puts
        // the excess on the longer axis into DiffX or DiffY. Example: 1080×1920 gives 8640 < 9600,
        // so DiffX = 0 and DiffY = 1920 − 1080*8/5 = 192.
        if(Access.ScreenX*8 > Access.ScreenY*5){
            Access.DiffX = Access.ScreenX - Access.ScreenY*5/8;
            Access.DiffY = 0;
        }else if(Access.ScreenX*8 == Access.ScreenY*5){
            Access.DiffX = 0;
            Access.DiffY = 0;
        }else if(Access.ScreenX*8 < Access.ScreenY*5){
            Access.DiffX = 0;
            Access.DiffY = Access.ScreenY - Access.ScreenX*8/5;
        }

        //全角文字のセルサイズ
        Access.CellWidth = SX(60);   //セルの横幅
        Access.CellHeight = SY(10);   //セルの縦幅

        if(!TimerStart){
            LaunchTimerStart();
            TimerStart = true;
        }
    }
    /***********************************************/
    /*             起動タイマーの設定              */
    /***********************************************/
    public void LaunchTimerStart(){
        if(LaunchTimer == null){
            LaunchTimer = new Timer();
            launchTimerTask = new LaunchTimerTask();
            // First tick comes after 2 s and then every 1 s, so the launch screen stays up at
            // least two seconds after focus.
            LaunchTimer.schedule(launchTimerTask, 2000, 1000); //(2sec, 1sec)

        }
    }
    public void LaunchTimerStop(){
        if(LaunchTimer != null){
            LaunchTimer.cancel();
            // Nulling lets LaunchTimerStart build a new Timer, since a cancelled Timer cannot take
            // new tasks, and makes a second stop call harmless.
            LaunchTimer = null;
        }
    }
    public class LaunchTimerTask extends TimerTask {
        @Override
        public void run() {
            // The TimerTask runs on the Timer's own thread, so the check and screen change are
            // posted to LaunchHandler, which was created with the activity on the main thread.
            LaunchHandler.post(new Runnable(){
                public void run() {

                    if (LoadFinish) {
                        // Both timers stop before ViewChange so later ticks cannot open PMenu
                        // again or keep animating.
                        LaunchTimerStop();
                        TimerPienStop();
                        ViewChange(PMenu.class);
                    }
                }
            });
        }
    }



    public void TimerPienStart(){
        if(TimerPien == null){
            TimerPien = new Timer();
            timerTaskPien = new TimerTaskPien();
            // A 100 ms period swaps the image ten times a second.
            TimerPien.schedule(timerTaskPien, 0, 100); //(0sec, 0.1sec)

        }
    }
    public void TimerPienStop(){
        if(TimerPien != null){
            TimerPien.cancel();
            TimerPien = null;
        }
    }
    public class TimerTaskPien extends TimerTask {
        @Override
        public void run() {
            PienHandler.post(new Runnable(){
                public void run() {
                    // Even frames show level 1 and odd frames level 2; FramePien counts up from 0,
                    // so the first tick shows level 1, matching the level set in onCreate.
                    if (FramePien % 2 == 0) {
                        ImagePien.setImageLevel(1);
                    } else {
                        ImagePien.setImageLevel(2);
                    }
                    FramePien++;
                }
            });
        }
    }

    public void Load(){

        SharedPreferences dataStore = getSharedPreferences("SaveData", MODE_PRIVATE);

        Gson gson = new Gson();
        String DictFlagLoad = dataStore.getString("DictFlag", "");
        String DictOtherLoad = dataStore.getString("DictOther", "");

        // An empty string is the getString default, so a missing key falls back to the built-in
        // JSON defaults.
        if(DictFlagLoad.equals("")){
            DictFlagLoad = InitDictFlag;
        }
        if(DictOtherLoad.equals("")){
            DictOtherLoad = InitDictOther;
        }
        Type DictFlagType = new TypeToken<Map<String, Boolean>>(){}.getType();
        Type DictOtherType = new TypeToken<Map<String, Integer>>(){}.getType();
        // The map name defaults to "" and the position and direction default to 0 when nothing is
        // saved.
        Access.SaveMap = dataStore.getString("SaveMap", "");
        Access.SavePlaceX = dataStore.getInt("SavePlaceX", 0);
        Access.SavePlaceY = dataStore.getInt("SavePlaceY", 0);
        Access.SaveDirection = dataStore.getInt("SaveDirection", 0);
        Access.DictFlag = gson.fromJson(DictFlagLoad, DictFlagType);
        Access.DictOther = gson.fromJson(DictOtherLoad, DictOtherType);

        LoadFinish = true;

    }

    /***********************************************/
    /*              広告サイズの設定               */
    /***********************************************/
    private float PXtoDP(int Size) {
        // Converts pixels to dp by dividing by density, for example 1920 px at density 3.0 gives
        // 640 dp.
        return Size/displayMetrics.density;
    }
    private int DPtoPX(float Size) {
        // The int cast truncates any fraction of a pixel.
        return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Size, displayMetrics));
    }
    private void AdSizeSetting() {
        Access.AdWidth = displayMetrics.widthPixels;
        // Picks the ad height from the screen height in dp: up to 400 gives 32 dp, above 400 up to
        // 720 gives 50 dp, above 720 gives 90 dp. Example: 640 dp falls in the middle tier, so the
        // height is 50 dp, or 150 px at density 3.0.
        if(PXtoDP(displayMetrics.heightPixels)<=400){
            Access.AdHeight = DPtoPX(32);
        }else if(400<PXtoDP(displayMetrics.heightPixels) && PXtoDP(displayMetrics.heightPixels)<=720){
            Access.AdHeight = DPtoPX(50);
        }else{
            Access.AdHeight = DPtoPX(90);
        }
    }
}
