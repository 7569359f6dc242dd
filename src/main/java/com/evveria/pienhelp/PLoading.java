/*
 * Shows a loading screen that, half a second after each resume, opens the screen chosen from
 * Access.LoadType: POpening for "New", PPlay for "Load", and PEnding for "End" or "Clear".
 * onResume maps the type to Identifier and starts a one-shot timer. onPause cancels that timer, so
 * leaving early stops the switch.
 */
package com.evveria.pienhelp;

import android.os.Bundle;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class PLoading extends Base {

    Timer MoveTimer;               //タイマー
    MoveTimerTask moveTimerTask;   //タイマータスク

    String Identifier = "";
    Handler MoveHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vloading); //レイアウト選択

        Access = (AppDelegate) this.getApplication();
    }

    protected void onDestroy() {
        super.onDestroy();
        cleanupView(findViewById(R.id.vloading));
        System.gc();
    }

    public void onResume() {
        super.onResume();

        // When none of these match, Identifier keeps its last value; from the initial "" the timer
        // task opens no screen.
        if(Access.LoadType=="New"){
            Identifier = "ToOpening";
        }else if(Access.LoadType=="Load"){
            Identifier = "ToPlay";
        }else if(Access.LoadType=="End"){
            Identifier = "ToEnding";
        }else if(Access.LoadType=="Clear"){
            Identifier = "ToEnding";
        }
        MoveTimerStart();

    }

    // onResume starts the timer again.
    @Override
    public void onPause() {
        super.onPause();
        MoveTimerStop();
    }

    /***********************************************/
    /*             移動タイマーの設定              */
    /***********************************************/
    public void MoveTimerStart(){
        if(MoveTimer == null){
            MoveTimer = new Timer();
            moveTimerTask = new MoveTimerTask();
            // A single run after 500 ms with no repeat period.
            MoveTimer.schedule(moveTimerTask, 500); //(0.5sec)

        }
    }
    public void MoveTimerStop(){
        if(MoveTimer != null){
            MoveTimer.cancel();
            MoveTimer = null;
        }
    }
    public class MoveTimerTask extends TimerTask {
        @Override
        public void run() {
            // Posting to MoveHandler runs the screen change on the main thread instead of the
            // Timer's thread.
            MoveHandler.post(new Runnable(){
                public void run() {

                    // Clearing MoveTimer first lets a later onResume start a fresh timer.
                    MoveTimerStop();

                    if(Identifier.equals("ToOpening")){
                        ViewChange(POpening.class);
                    }else if(Identifier.equals("ToPlay")){
                        ViewChange(PPlay.class);
                    }else if(Identifier.equals("ToEnding")){
                        ViewChange(PEnding.class);
                    }
                }
            });
        }
    }
}
