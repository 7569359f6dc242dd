/*
 * A seven-button panel that unlocks a door when its buttons are tapped in the order held in
 * ListCorrect. Setting must run first: it links the panel to the play screen and shared state,
 * records its size, inflates the layout into itself and places the buttons by percentage. Each tap
 * plays the switch sound and either moves Index forward or resets it to 0. The last correct tap
 * sets and saves the Map0305DoorKey flag, plays the solve sound and shows the unlocked message.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DCrystal extends DBase {

    ImageButton Button1;
    ImageButton Button2;
    ImageButton Button3;
    ImageButton Button4;
    ImageButton Button5;
    ImageButton Button6;
    ImageButton Button7;

    ImageView ImageBGP;

    //結晶の操作設定
    int[] ListCorrect = new int[]{2,3,6,1,7,5,4};
    /**
     * Position in ListCorrect of the next button expected. The order is 2,3,6,1,7,5,4, and 4
     * appears only at position 6, so Index never goes past 6 and the array is never read out of
     * range.
     */
    int Index = 0;

    public DCrystal(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    //設定
    public void Setting(Context context, PPlay pPlay, RelativeLayout.LayoutParams params) {

        this.context = context;
        this.pPlay = pPlay;
        Access = (AppDelegate)context.getApplicationContext();

        // Width and height must be stored before the GetParams calls below, which scale by them.
        ThisX = params.width;
        ThisY = params.height;

        // Inflating with this as the root attaches the layout to the panel itself, so view refers
        // to this panel.
        view = LayoutInflater.from(context).inflate(R.layout.dcrystal, this);

        ImageBGP = view.findViewById(R.id.ImageBGP);

        Button1 = view.findViewById(R.id.Button1);
        Button2 = view.findViewById(R.id.Button2);
        Button3 = view.findViewById(R.id.Button3);
        Button4 = view.findViewById(R.id.Button4);
        Button5 = view.findViewById(R.id.Button5);
        Button6 = view.findViewById(R.id.Button6);
        Button7 = view.findViewById(R.id.Button7);

        // The background fills the whole panel.
        ImageBGP.setLayoutParams(GetParams(0,0,100,100));

        // Buttons sit on a grid with columns at 15, 40 and 65% and rows at 10, 35 and 60%, each
        // 20% of the panel's width and height; on a 500-pixel-wide panel, Button2 starts at 200
        // pixels and is 100 pixels wide.
        Button1.setLayoutParams(GetParams(15,10,20,20));
        Button2.setLayoutParams(GetParams(40,10,20,20));
        Button3.setLayoutParams(GetParams(15,35,20,20));
        Button4.setLayoutParams(GetParams(40,35,20,20));
        Button5.setLayoutParams(GetParams(65,35,20,20));
        Button6.setLayoutParams(GetParams(40,60,20,20));
        Button7.setLayoutParams(GetParams(65,60,20,20));

        Button1.setOnClickListener(DeviceButtonClick);
        Button2.setOnClickListener(DeviceButtonClick);
        Button3.setOnClickListener(DeviceButtonClick);
        Button4.setOnClickListener(DeviceButtonClick);
        Button5.setOnClickListener(DeviceButtonClick);
        Button6.setOnClickListener(DeviceButtonClick);
        Button7.setOnClickListener(DeviceButtonClick);

        // Starting image levels for each button's drawable.
        Button1.setImageLevel(3);
        Button2.setImageLevel(2);
        Button3.setImageLevel(2);
        Button4.setImageLevel(1);
        Button5.setImageLevel(2);
        Button6.setImageLevel(2);
        Button7.setImageLevel(3);

    }

    private View.OnClickListener DeviceButtonClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Sends each click to the handler for its button, chosen by view ID.
            switch (view.getId()) {
                case R.id.Button1:
                    Tap1();
                    break;

                case R.id.Button2:
                    Tap2();
                    break;

                case R.id.Button3:
                    Tap3();
                    break;

                case R.id.Button4:
                    Tap4();
                    break;

                case R.id.Button5:
                    Tap5();
                    break;

                case R.id.Button6:
                    Tap6();
                    break;

                case R.id.Button7:
                    Tap7();
                    break;

            }
        }
    };

    private void Tap1() {
        SEPlay(switchlock);
        // A wrong button resets Index to 0 and does not count as a first step: after 2 and 3,
        // tapping 2 leaves Index at 0, so 2 must be tapped again to restart.
        if(ListCorrect[Index] == 1) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

    private void Tap2() {
        SEPlay(switchlock);
        if(ListCorrect[Index] == 2) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

    private void Tap3() {
        SEPlay(switchlock);
        if(ListCorrect[Index] == 3) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

    private void Tap4() {
        SEPlay(switchlock);
        // ListCorrect[Index] is 4 only at Index 6, the last step, so this tap completes the
        // sequence. Index stays at 6, and tapping 4 again finds the flag already set and does
        // nothing more.
        if(ListCorrect[Index] == 4) {
            // The flag is unboxed here, so Map0305DoorKey must already exist in DictFlag.
            if(!GetDictFlag("Map0305DoorKey")) {
                SetDictFlag("Map0305DoorKey", true);
                // Saved at once so the unlock persists; the message is shown last.
                SaveDictFlag();
                SEPlay(solve);
                MsgAppear(R.drawable.msggeneralunlocked);
            }
        }
        else {
            // At Index 6, any button other than 4 resets progress.
            Index = 0;
        }
    }

    private void Tap5() {
        SEPlay(switchlock);
        if(ListCorrect[Index] == 5) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

    private void Tap6() {
        SEPlay(switchlock);
        if(ListCorrect[Index] == 6) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

    private void Tap7() {
        SEPlay(switchlock);
        if(ListCorrect[Index] == 7) {
            Index += 1;
        }
        else {
            Index = 0;
        }
    }

}
