/*
 * A four-digit combination lock panel. It shows each digit as the image level of one of four image
 * views, and a button under each digit advances that digit. Setting must run first: it inflates
 * the layout, places every view, attaches one shared click listener and restores the saved digits.
 * Each tap cycles its digit from 0 to 9, redraws all four images, stores and saves the new value,
 * and then checks the combination. When the digits read 9, 3, 6, 4 and the flag "Map0215DoorKey"
 * is not yet set, the check sets and saves that flag, plays a sound and shows a message.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DPoison extends DBase {

    ImageView ImageBGP;													//背景

    /**
     * Each image shows its digit as its drawable level, which NumUpDate copies from the Num fields
     * below.
     */
    ImageView ImageRed;													//数字
    ImageView ImageBlue;
    ImageView ImageGreen;
    ImageView ImageYellow;

    ImageButton ButtonRed;												//按钮
    ImageButton ButtonBlue;
    ImageButton ButtonGreen;
    ImageButton ButtonYellow;

    /**
     * These hold the current digits, which stay from 0 to 9 after any tap. Setting overwrites them
     * with stored values, so these 0 defaults only hold until Setting runs.
     */
    int NumRed = 0;																//各数值
    int NumBlue = 0;
    int NumGreen = 0;
    int NumYellow = 0;

    public DPoison(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Call this once before any tap or NumUpDate, since it assigns every view field those methods
     * use. The inflate call attaches the dpoison layout to this view itself.
     */
    public void Setting (Context context, PPlay pPlay, RelativeLayout.LayoutParams Mainlp) {


        this.context = context;
        this.pPlay = pPlay;

        Access = (AppDelegate)this.context.getApplicationContext();

        ThisX = Mainlp.width;
        ThisY = Mainlp.height;

        view = LayoutInflater.from(this.context).inflate(R.layout.dpoison,this);

        ImageBGP = view.findViewById(R.id.ImageBGP);
        ImageRed = view.findViewById(R.id.ImageRed);
        ImageBlue = view.findViewById(R.id.ImageBlue);
        ImageGreen = view.findViewById(R.id.ImageGreen);
        ImageYellow = view.findViewById(R.id.ImageYellow);

        ButtonRed = view.findViewById(R.id.ButtonRed);
        ButtonBlue = view.findViewById(R.id.ButtonBlue);
        ButtonGreen = view.findViewById(R.id.ButtonGreen);
        ButtonYellow = view.findViewById(R.id.ButtonYellow);

        ImageBGP.setLayoutParams(GetParams(0,0,100,100));

        // The digits sit in one row at left offsets 4, 28, 52 and 76, a step of 24 for a width of
        // 20. The buttons use the same columns 24 units lower.
        ImageRed.setLayoutParams(GetParams(4,29,20,20));
        ImageBlue.setLayoutParams(GetParams(28,29,20,20));
        ImageGreen.setLayoutParams(GetParams(52,29,20,20));
        ImageYellow.setLayoutParams(GetParams(76,29,20,20));

        ButtonRed.setLayoutParams(GetParams(4,53,20,20));
        ButtonBlue.setLayoutParams(GetParams(28,53,20,20));
        ButtonGreen.setLayoutParams(GetParams(52,53,20,20));
        ButtonYellow.setLayoutParams(GetParams(76,53,20,20));

        // DeviceButtonClick is set by a field initializer, so it already exists when Setting runs.
        // One listener serves all four buttons and tells them apart by view id.
        ButtonRed.setOnClickListener(DeviceButtonClick);
        ButtonBlue.setOnClickListener(DeviceButtonClick);
        ButtonGreen.setOnClickListener(DeviceButtonClick);
        ButtonYellow.setOnClickListener(DeviceButtonClick);

        ButtonRed.setImageLevel(3);
        ButtonBlue.setImageLevel(3);
        ButtonGreen.setImageLevel(3);
        ButtonYellow.setImageLevel(3);

        // This reloads the digits that the Tap methods store under the same keys, so reopening the
        // panel shows the last combination entered.
        NumRed = GetDictOther("PoisonNumRed");
        NumBlue = GetDictOther("PoisonNumBlue");
        NumGreen = GetDictOther("PoisonNumGreen");
        NumYellow = GetDictOther("PoisonNumYellow");

        NumUpDate();

    }


    /**
     * All four images are pushed together, and this is called after every change so the images
     * never lag behind the fields.
     */
    public void NumUpDate () {

        ImageRed.setImageLevel(NumRed);
        ImageBlue.setImageLevel(NumBlue);
        ImageGreen.setImageLevel(NumGreen);
        ImageYellow.setImageLevel(NumYellow);

    }


    /**
     * Worked example: with NumRed at 9, a tap makes it 10, which the check below wraps to 0. The
     * digit is stored and saved before NumJudge, so the saved value is current even on the tap
     * that opens the lock.
     */
    private void TapRed () {

        SEPlay(switchlock);
        NumRed++;
        if (NumRed > 9)
            NumRed = 0;

        NumUpDate();

        // Set comes before Save, so the save includes the new digit.
        SetDictOther("PoisonNumRed",NumRed);
        SaveDictOther();

        NumJudge();

    }


    /**
     * This is the same cycle as TapRed, applied to the blue digit and its key.
     */
    private void TapBlue () {

        SEPlay(switchlock);
        NumBlue++;
        if (NumBlue > 9)
            NumBlue = 0;

        NumUpDate();

        SetDictOther("PoisonNumBlue",NumBlue);
        SaveDictOther();

        NumJudge();

    }


    /**
     * This is the same cycle as TapRed, applied to the green digit and its key.
     */
    private void TapGreen () {

        SEPlay(switchlock);
        NumGreen++;
        if (NumGreen > 9)
            NumGreen = 0;

        NumUpDate();

        SetDictOther("PoisonNumGreen",NumGreen);
        SaveDictOther();

        NumJudge();

    }


    /**
     * This is the same cycle as TapRed, applied to the yellow digit and its key.
     */
    private void TapYellow () {

        SEPlay(switchlock);
        NumYellow++;
        if (NumYellow > 9)
            NumYellow = 0;

        NumUpDate();

        SetDictOther("PoisonNumYellow",NumYellow);
        SaveDictOther();

        NumJudge();

    }


    //各種類数字が正解なら鍵を開ける
    private void NumJudge () {

        // Only the exact set red 9, blue 3, green 6, yellow 4 opens the lock. Example: at 9, 3, 6,
        // 3, one yellow tap gives 4 and opens it. Once the flag is set, reaching the combination
        // again plays no sound and shows no message.
        if (!GetDictFlag("Map0215DoorKey") && NumRed == 9 && NumBlue == 3 && NumGreen == 6 && NumYellow == 4) {

            SetDictFlag("Map0215DoorKey",true);
            SaveDictFlag();

            SEPlay(solve);

            MsgAppear(R.drawable.msggeneralunlocked);

        }

    }


    //Device関連のボタンをtapした時の処理
    private View.OnClickListener DeviceButtonClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // A clicked view whose id matches none of the four buttons falls through and does
            // nothing.
            switch (view.getId()) {

                case R.id.ButtonRed:
                    TapRed();
                    break;

                case R.id.ButtonBlue:
                    TapBlue();
                    break;

                case R.id.ButtonGreen:
                    TapGreen();
                    break;

                case R.id.ButtonYellow:
                    TapYellow();
                    break;

            }

        }

    };



}
