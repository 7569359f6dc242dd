/*
 * Holds application-wide state shared by every screen: sizing values, the current game position,
 * the puzzle flags and counters that Base and DBase read and write, and one SoundPool of sound
 * effects. onCreate initializes ads, builds the pool and loads fifteen effect resources. It stores
 * each returned sample ID in a field of the same name, and callers pass those IDs to SEPlay.
 */
package com.evveria.pienhelp;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppDelegate extends Application {

    //サウンドプール
    SoundPool soundPool;

    //SE用変数
    int boardset;
    int buttonmenu;
    int firelight;
    int lookpic;
    int orbora;
    int puzzle;
    int removestone;
    int rockset;
    int solve;
    int switchlock;
    int teleportation;
    int text;
    int walk;
    int waterchange;
    int woodcut;

    //デバイス寸法設定用変数
    int ScreenX = 0;
    int ScreenY = 0;
    /**
     * Base's sizing methods subtract DiffX and DiffY from ScreenX and ScreenY, then add half back
     * as an offset, so the usable area is centred; all start at 0 until assigned.
     */
    int DiffX = 0;
    int DiffY = 0;
    int AdWidth = 0;
    int AdHeight = 0;
    /**
     * CellAdapter reads these as the exact width and height of every list cell.
     */
    int CellWidth = 0;
    int CellHeight = 0;

    //メインレイアウトのボタン寸法設定用変数
    int[] ListButtonLocationUp = new int[]{0,0};
    int[] ListButtonLocationDown = new int[]{0,0};

    //保持データ
    boolean FirstLaunch = false;
    boolean LanguageJP = true;
    String CurrentMap = "";
    /**
     * Drawable ID of the message to show; DBase.MsgAppear writes it before asking pPlay to display
     * the message.
     */
    int CurrentMsg = 0;
    String CurrentPic = "";
    String CurrentPC = "";
    ArrayList<String> ListItem = new ArrayList<>();
    String NextMap = "";
    int NextMapPlaceX = 0;
    int NextMapPlaceY = 0;
    int NextMapDirection = 0;
    String LoadType = "";

    //保存データ
    String SaveMap = "";
    int SavePlaceX = 0;
    int SavePlaceY = 0;
    int SaveDirection = 0;
    /**
     * Puzzle flags and counters keyed by name; Base and DBase read and write them directly and
     * save each map as a Gson JSON string under its own key in the SaveData preferences.
     */
    Map<String, Boolean> DictFlag = new HashMap<>();
    Map<String, Integer> DictOther = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        //広告初期化
        MobileAds.initialize(getApplicationContext(), getString(R.string.Ad_Banner_ID));

        //サウンドプール生成
        soundPool = SPSetting(15);

        //SE格納
        boardset = soundPool.load(getApplicationContext(), R.raw.boardset, 1);
        buttonmenu = soundPool.load(getApplicationContext(), R.raw.buttonmenu, 2);
        firelight = soundPool.load(getApplicationContext(), R.raw.firelight, 3);
        lookpic = soundPool.load(getApplicationContext(), R.raw.lookpic, 4);
        orbora = soundPool.load(getApplicationContext(), R.raw.orbora, 5);
        puzzle = soundPool.load(getApplicationContext(), R.raw.puzzle, 6);
        removestone = soundPool.load(getApplicationContext(), R.raw.removestone, 7);
        rockset = soundPool.load(getApplicationContext(), R.raw.rockset, 8);
        solve = soundPool.load(getApplicationContext(), R.raw.solve, 9);
        switchlock = soundPool.load(getApplicationContext(), R.raw.switchlock, 10);
        teleportation = soundPool.load(getApplicationContext(), R.raw.teleportation, 11);
        text = soundPool.load(getApplicationContext(), R.raw.text, 12);
        walk = soundPool.load(getApplicationContext(), R.raw.walk, 13);
        waterchange = soundPool.load(getApplicationContext(), R.raw.waterchange, 14);
        woodcut = soundPool.load(getApplicationContext(), R.raw.woodcut, 15);

    }

    //サウンドプール生成
    public SoundPool SPSetting(int Max) {
        SoundPool sp;
        // SoundPool.Builder does not exist below API level 21, so older devices use the
        // constructor with the music stream and sample-rate quality 0.
        if (Build.VERSION.SDK_INT < 21) {
            sp = new SoundPool(Max, AudioManager.STREAM_MUSIC, 0);
        } else {
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();

            sp = new SoundPool.Builder()
                    .setAudioAttributes(attr)
                    .setMaxStreams(Max)
                    .build();
        }
        return sp;
    }

    //SE再生
    public void SEPlay(int Num){
        // Plays at full left and right volume, with priority 0, no loop (0) and normal rate (1.0).
        soundPool.play(Num, 1.0F, 1.0F, 0, 0, 1.0F);
    }


}
