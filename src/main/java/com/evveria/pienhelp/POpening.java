/*
 * Runs the opening sequence: it lays out the map, the message area and the control buttons, starts
 * the first MapOP movie, and then moves the story forward each time Check is tapped. TapCheck is a
 * state machine keyed by Turn (1 to 3) and the two-digit MsgFlow code. Each tap stores the next
 * message drawable in Access.CurrentMsg and reloads it. The last step of each turn hides the
 * message, disables Check and starts the next MapOP movie. The public Request methods let other
 * code redisplay or hide the message, re-enable Check, and move on to PLoading.
 */
package com.evveria.pienhelp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class POpening extends Base
{


	LinearLayout.LayoutParams AdParams;
	
	RelativeLayout Relative1;
	RelativeLayout Relative2;
	
	
	MapOP MapOP;
	MsgOperation MsgOperation;
	
	ImageView ImageLeft;
	ImageView ImageRight;
	
	ImageView ButtonUp;
	ImageView ButtonLeft;
	ImageView ButtonDown;
	ImageView ButtonRight;
	ImageView ButtonHint;
	ImageView ButtonItem;
	
	ImageButton ButtonCheck;
	
	/**
	 * Code of the message now on screen; TapCheck matches it against literal codes to choose the
	 * next message.
	 */
	String MsgFlow = "";
	/**
	 * Groups the MsgFlow codes, so a tap whose MsgFlow does not belong to the current Turn matches
	 * no branch and is ignored.
	 */
	int Turn = 1;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vopening);
		
		
		//アプリケーション変数取得
		Access = (AppDelegate) this.getApplication();
		
		//レイアウト設定
		Relative1 = findViewById(R.id.Relative1);
		Relative2 = findViewById(R.id.Relative2);
		
		// Both relative layouts take the ad size stored on the application object, so this must
		// run after Access is assigned above.
		AdParams = new LinearLayout.LayoutParams(Access.AdWidth, Access.AdHeight);
		Relative1.setLayoutParams(AdParams);
		Relative2.setLayoutParams(AdParams);
		
		
		//ビュー要素を取得
		MapOP = findViewById(R.id.MapOP);
		MsgOperation = findViewById(R.id.MsgOperation);
		
		ImageLeft = findViewById(R.id.ImageLeft);
		ImageRight = findViewById(R.id.ImageRight);
		
		ButtonUp = findViewById(R.id.ButtonUp);
		ButtonLeft = findViewById(R.id.ButtonLeft);
		ButtonDown = findViewById(R.id.ButtonDown);
		ButtonRight = findViewById(R.id.ButtonRight);
		ButtonHint = findViewById(R.id.ButtonHint);
		ButtonItem = findViewById(R.id.ButtonItem);
		ButtonCheck = findViewById(R.id.ButtonCheck);
		
		
		//コントロールの位置を設定
		MapOP.setLayoutParams(GetParams(0, 0, 100, 60));
		MsgOperation.setLayoutParams(GetParams(0, 60, 100, 12));
		
		// The side images start shifted one full MapOP width (100) to the left and right of the
		// map, which sits at 0.
		ImageLeft.setLayoutParams(GetParams(-100, 0, 100, 60));
		ImageRight.setLayoutParams(GetParams(100, 0, 100, 60));
		
		ButtonUp.setLayoutParams(GetParams(18, 75, 15, 10));
		ButtonLeft.setLayoutParams(GetParams(1, 87, 15, 10));
		ButtonDown.setLayoutParams(GetParams(18, 87, 15, 10));
		ButtonRight.setLayoutParams(GetParams(35, 87, 15, 10));
		
		ButtonHint.setLayoutParams(GetParams(57, 75, 15, 10));
		ButtonItem.setLayoutParams(GetParams(57, 87, 15, 10));
		
		ButtonCheck.setLayoutParams(GetParams(79, 81, 20, 10));
		
		
		//画面の設定
		MapOP.Setting(this, this, GetParams(0, 0, 100, 60));
		MsgOperation.Setting(this, GetParams(0, 0, 100, 12));
		
		// Check stays disabled until RequestCheckEnableOP enables it, and TapCheck disables it
		// again at the end of each turn.
		ButtonCheck.setEnabled(false);
		
		//チェックボタン押下で物語が進む様にする
		MsgFlow = "01";
		Turn = 1;
		
		//最初を始める
		MapOP.TimerMovieFirstStart();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		//ビューを解放
		cleanupView(findViewById(R.id.vopening));
		System.gc();
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		
	}
	

	

	//ユーザーの操作が入った際の処理
	public void Click(View view) {
		

		// Only the Check button is handled, so taps on any other view routed to Click do nothing.
		if(view.getId() == R.id.ButtonCheck) {
			
			TapCheck();
				
		}
		
	}

	
	//チェックボタンを押した時の処理
	private void TapCheck() {
		
		
		if(Turn == 1) {
			
			// Example: with Turn 1 and MsgFlow "01", one tap shows msgop02 and sets "02"; after
			// four taps MsgFlow is "05", and the fifth tap moves to Turn 2 with "06".
			if(JudgeString(MsgFlow, "01")) {
				
				//テキストメッセージを入れ替えて先に進める
				Access.CurrentMsg = R.drawable.msgop02;
				ReloadMsg();
				
				MsgFlow = "02";
			}
			else if(JudgeString(MsgFlow, "02")) {
				
				Access.CurrentMsg = R.drawable.msgop03;
				ReloadMsg();
				
				MsgFlow = "03";
			}
			else if(JudgeString(MsgFlow, "03") ) {
				
				Access.CurrentMsg = R.drawable.msgop04;
				ReloadMsg();
				
				MsgFlow = "04";
			}
			else if(JudgeString(MsgFlow, "04") ) {
				
				Access.CurrentMsg = R.drawable.msgop05;
				ReloadMsg();
				
				MsgFlow = "05";
			}
			else if(JudgeString(MsgFlow, "05") ) {
				
				//ターンを進める
				Turn = 2;
				
				//メッセージを削除
				MsgFlow = "06";
				// MsgFlow is already "06", the code that Turn 2 expects on its first tap once
				// Check is enabled again.
				MsgOperation.HiddenMsg();
				SetButtonEnable(ButtonCheck, false);
				
				//画像を切り替えを始める
				MapOP.TimerMovieSecondStart();
			}
		}
		else if(Turn == 2) {
			
			if(JudgeString(MsgFlow, "06")) {
				
				//テキストメッセージを入れ替えて先に進める
				Access.CurrentMsg = R.drawable.msgop07;
				ReloadMsg();
				
				MsgFlow = "07";
			}
			else if(JudgeString(MsgFlow, "07")) {
				
				Access.CurrentMsg = R.drawable.msgop08;
				ReloadMsg();
				
				MsgFlow = "08";
			}
			else if(JudgeString(MsgFlow, "08") ) {
				
				//ターンを進める
				Turn = 3;
								
				//メッセージを削除
				MsgFlow = "09";
				// Same hand-off as at the end of turn 1, which leaves MsgFlow at "09" for Turn 3.
				MsgOperation.HiddenMsg();
				SetButtonEnable(ButtonCheck, false);
				
				//画像を切り替えを始める
				MapOP.TimerMovieThirdStart();
			}
		}
		else if(Turn == 3) {
			
			if(JudgeString(MsgFlow, "09")) {
				
				Access.CurrentMsg = R.drawable.msgop10;
				ReloadMsg();
				
				MsgFlow = "10";
			}
			else if(JudgeString(MsgFlow, "10")) {
				
				Access.CurrentMsg = R.drawable.msgop11;
				ReloadMsg();
				
				MsgFlow = "11";
			}
			else if(JudgeString(MsgFlow, "11")) {
				
				Access.CurrentMsg = R.drawable.msgop12;
				ReloadMsg();
				
				MsgFlow = "12";
			}
			else if(JudgeString(MsgFlow, "12")) {
				
				Access.CurrentMsg = R.drawable.msgop13;
				ReloadMsg();
				
				MsgFlow = "13";
			}
			else if(JudgeString(MsgFlow, "13")) {
				
				Access.CurrentMsg = R.drawable.msgop14;
				ReloadMsg();
				
				MsgFlow = "14";
			}
			else if(JudgeString(MsgFlow, "14")) {
				
				Access.CurrentMsg = R.drawable.msgop15;
				ReloadMsg();
				
				MsgFlow = "15";
			}
			else if(JudgeString(MsgFlow, "15")) {
				
				Access.CurrentMsg = R.drawable.msgop16;
				ReloadMsg();
				
				MsgFlow = "16";
			}
			else if(JudgeString(MsgFlow, "16")) {
				
				Access.CurrentMsg = R.drawable.msgop17;
				ReloadMsg();
				
				MsgFlow = "17";
			}
			else if(JudgeString(MsgFlow, "17")) {
				
				Access.CurrentMsg = R.drawable.msgop18;
				ReloadMsg();
				
				MsgFlow = "18";
			}
			else if(JudgeString(MsgFlow, "18")) {
				
				//次へ進める
				MsgFlow = "end";
				
				//メッセージを削除
				MsgOperation.HiddenMsg();
				// With MsgFlow at "end" and Turn still 3, no branch matches, so later taps have no
				// effect.
				SetButtonEnable(ButtonCheck, false);
				
				//最後の映像を始める
				MapOP.TimerMovieFourthStart();
			}
		}
	}
	
	//メッセージをロード
	private void ReloadMsg() {
		
		//テキストメッセージを入れ替える
		MsgOperation.SetMsg();
		//メッセージ表示の効果音を流す
		SEPlay(text);
	}
			
	
	//テキストメッセージを再セットする
	public void RequestMessageSetOP() {
		
		// Redraws the message without the sound effect that ReloadMsg adds.
		MsgOperation.SetMsg();
	}
	
	//テキストメッセージを非表示に切り替える
	public void RequestMessageHiddenOP() {
		
		MsgOperation.HiddenMsg();
	}
	
	//チェックボタンを有効にする
	public void RequestCheckEnableOP() {
		
		// This path calls setEnabled directly rather than SetButtonEnable as TapCheck does.
		ButtonCheck.setEnabled(true);
	}
	
	//オープニング終了を伝え、次へロードし進める
	public void RequestFinishOP() {
		
		//次へロードし進める
		Access.LoadType = "Load";
		// LoadType is set on the shared application object before the switch to PLoading.
		ViewChange(PLoading.class);
	}
	

}
