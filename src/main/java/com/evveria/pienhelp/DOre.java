/*
 * Shows four colour counters, cyan, yellow, green and purple, each cycling from 0 to 9, as a
 * combination lock for the Map0407DoorKey flag. Setting inflates the layout, places the views,
 * restores the counters from the LightNum dictionary entries, redraws them and wires the buttons
 * to one listener. Each tap method steps its counter, redraws, saves it and then calls NumJudge,
 * which unlocks when the counters read 6, 3, 1, 8. The four tap methods differ only in the field
 * and dictionary key they use.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DOre extends DBase {

	ImageView ImageBGP, ImageCyan, ImageYellow, ImageGreen, ImagePurple;
	ImageButton ButtonCyan, ButtonYellow, ButtonGreen, ButtonPurple;
	/**
	 * Counter values, kept in 0 to 9 by the tap methods and stored under LightNumCyan,
	 * LightNumYellow, LightNumGreen and LightNumPurple.
	 */
	int NumCyan = 0, NumYellow = 0, NumGreen = 0, NumPurple = 0;

	public DOre(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void Setting(Context _context, PPlay _pPlay,
			RelativeLayout.LayoutParams _objectParams) {
		context = _context;
		pPlay = _pPlay;
		Access = (AppDelegate) context.getApplicationContext();
		ThisX = _objectParams.width;
		ThisY = _objectParams.height;

		LayoutInflater inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.dore, this);

		ImageBGP = view.findViewById(R.id.ImageBGP);
		ImageCyan = view.findViewById(R.id.ImageCyan);
		ImageYellow = view.findViewById(R.id.ImageYellow);
		ImageGreen = view.findViewById(R.id.ImageGreen);
		ImagePurple = view.findViewById(R.id.ImagePurple);
		ButtonCyan = view.findViewById(R.id.ButtonCyan);
		ButtonYellow = view.findViewById(R.id.ButtonYellow);
		ButtonGreen = view.findViewById(R.id.ButtonGreen);
		ButtonPurple = view.findViewById(R.id.ButtonPurple);

		ImageBGP.setLayoutParams(GetParams(0, 0, 100, 100));

		ImageCyan.setLayoutParams(GetParams(04, 29, 20, 20));
		ImageYellow.setLayoutParams(GetParams(28, 29, 20, 20));
		ImageGreen.setLayoutParams(GetParams(52, 29, 20, 20));
		ImagePurple.setLayoutParams(GetParams(76, 29, 20, 20));

		ButtonCyan.setLayoutParams(GetParams(04, 53, 20, 20));
		ButtonYellow.setLayoutParams(GetParams(28, 53, 20, 20));
		ButtonGreen.setLayoutParams(GetParams(52, 53, 20, 20));
		ButtonPurple.setLayoutParams(GetParams(76, 53, 20, 20));

		ButtonCyan.setOnClickListener(DeviceButtonClick);
		ButtonYellow.setOnClickListener(DeviceButtonClick);
		ButtonGreen.setOnClickListener(DeviceButtonClick);
		ButtonPurple.setOnClickListener(DeviceButtonClick);

		ButtonCyan.setImageLevel(3);
		ButtonYellow.setImageLevel(3);
		ButtonGreen.setImageLevel(3);
		ButtonPurple.setImageLevel(3);

		NumCyan = GetDictOther("LightNumCyan");
		NumYellow = GetDictOther("LightNumYellow");
		NumGreen = GetDictOther("LightNumGreen");
		NumPurple = GetDictOther("LightNumPurple");
		// Setting redraws but does not judge, so restoring a saved 6, 3, 1, 8 shows the counters
		// without playing the solve sound.
		NumUpDate();
	}

	/**
	 * Only copies each counter into its image's drawable level; it neither plays a sound nor
	 * saves.
	 */
	public void NumUpDate() {
		ImageCyan.setImageLevel(NumCyan);
		ImageYellow.setImageLevel(NumYellow);
		ImageGreen.setImageLevel(NumGreen);
		ImagePurple.setImageLevel(NumPurple);
	}

	/**
	 * One listener serves all four buttons and dispatches on the clicked view's id.
	 */
	private OnClickListener DeviceButtonClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.ButtonCyan: {
				TapCyan();
				break;
			}

			case R.id.ButtonYellow: {
				TapYellow();
				break;
			}

			case R.id.ButtonGreen: {
				TapGreen();
				break;
			}

			case R.id.ButtonPurple: {
				TapPurple();
				break;
			}

			}
		}
	};

	/**
	 * The switchlock sound plays on every tap, before the counter changes. The counter wraps from 9 to 0, and
	 * is saved before NumJudge so a successful unlock is never left with an unsaved position.
	 */
	private void TapCyan() {
		SEPlay(switchlock);
		NumCyan++;
		if (NumCyan > 9)
			NumCyan = 0;
		NumUpDate();
		SetDictOther("LightNumCyan", NumCyan);
		SaveDictOther();
		NumJudge();
	}

	/**
	 * Same steps as TapCyan, on the yellow counter; for example, yellow at 2 becomes 3, which
	 * solves the lock if the others already read 6, 1, 8.
	 */
	private void TapYellow() {
		SEPlay(switchlock);
		NumYellow++;
		if (NumYellow > 9)
			NumYellow = 0;
		NumUpDate();
		SetDictOther("LightNumYellow", NumYellow);
		SaveDictOther();
		NumJudge();
	}

	private void TapGreen() {
		SEPlay(switchlock);
		NumGreen++;
		if (NumGreen > 9)
			NumGreen = 0;
		NumUpDate();
		SetDictOther("LightNumGreen", NumGreen);
		SaveDictOther();
		NumJudge();
	}

	/**
	 * Purple needs 8. From 0 that takes eight taps, a ninth gives 9 and a tenth wraps back to 0.
	 */
	private void TapPurple() {
		SEPlay(switchlock);
		NumPurple++;
		if (NumPurple > 9)
			NumPurple = 0;
		NumUpDate();
		SetDictOther("LightNumPurple", NumPurple);
		SaveDictOther();
		NumJudge();
	}

	private void NumJudge() {
		// Runs only while the flag is false, so once it is set, matching the combination again
		// leaves just the tap's switchlock sound.
		if (GetDictFlag("Map0407DoorKey") == false)
			if (NumCyan == 6 && NumYellow == 3 && NumGreen == 1
					&& NumPurple == 8) {
				SetDictFlag("Map0407DoorKey", true);
				SaveDictFlag();
				SEPlay(solve);
				MsgAppear(R.drawable.msggeneralunlocked);
			}
	}

}
