/*
 * Shows four colour counters, red, blue, green and yellow, each stepping from 0 to 9 and wrapping
 * to 0. Setting inflates the layout, places the views, restores the counters from the saved
 * dictionary and wires the buttons to one listener. Each tap plays the switchlock sound, advances
 * its counter, redraws, saves it and calls NumJudge, which sets and saves the Map0204DoorKey flag
 * when the counters read 9, 8, 4, 5.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DMushroom extends DBase {

	ImageView ImageBGP, ImageRed, ImageBlue, ImageGreen, ImageYellow;
	ImageButton ButtonRed, ButtonBlue, ButtonGreen, ButtonYellow;
	/**
	 * Counter values mirrored in the MushroomNum dictionary entries; the tap methods keep each one
	 * in 0 to 9.
	 */
	int NumRed = 0, NumBlue = 0, NumGreen = 0, NumYellow = 0;

	public DMushroom(Context context, AttributeSet attrs) {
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
		view = inflater.inflate(R.layout.dmushroom, this);

		ImageBGP = view.findViewById(R.id.ImageBGP);
		ImageRed = view.findViewById(R.id.ImageRed);
		ImageBlue = view.findViewById(R.id.ImageBlue);
		ImageGreen = view.findViewById(R.id.ImageGreen);
		ImageYellow = view.findViewById(R.id.ImageYellow);
		ButtonRed = view.findViewById(R.id.ButtonRed);
		ButtonBlue = view.findViewById(R.id.ButtonBlue);
		ButtonGreen = view.findViewById(R.id.ButtonGreen);
		ButtonYellow = view.findViewById(R.id.ButtonYellow);

		ImageBGP.setLayoutParams(GetParams(0, 0, 100, 100));

		ImageRed.setLayoutParams(GetParams(04, 29, 20, 20));
		ImageBlue.setLayoutParams(GetParams(28, 29, 20, 20));
		ImageGreen.setLayoutParams(GetParams(52, 29, 20, 20));
		ImageYellow.setLayoutParams(GetParams(76, 29, 20, 20));

		ButtonRed.setLayoutParams(GetParams(04, 53, 20, 20));
		ButtonBlue.setLayoutParams(GetParams(28, 53, 20, 20));
		ButtonGreen.setLayoutParams(GetParams(52, 53, 20, 20));
		ButtonYellow.setLayoutParams(GetParams(76, 53, 20, 20));

		ButtonRed.setOnClickListener(DeviceButtonClick);
		ButtonBlue.setOnClickListener(DeviceButtonClick);
		ButtonGreen.setOnClickListener(DeviceButtonClick);
		ButtonYellow.setOnClickListener(DeviceButtonClick);

		ButtonRed.setImageLevel(3);
		ButtonBlue.setImageLevel(3);
		ButtonGreen.setImageLevel(3);
		ButtonYellow.setImageLevel(3);

		NumRed = GetDictOther("MushroomNumRed");
		NumBlue = GetDictOther("MushroomNumBlue");
		NumGreen = GetDictOther("MushroomNumGreen");
		NumYellow = GetDictOther("MushroomNumYellow");
		// NumUpDate can run here because it only sets drawable levels, with no sound or judging,
		// unlike NumUpDate in DEye.
		NumUpDate();
	}

	/**
	 * Reads the fields only, so callers must change a counter before calling this for the new
	 * value to show.
	 */
	public void NumUpDate() {
		ImageRed.setImageLevel(NumRed);
		ImageBlue.setImageLevel(NumBlue);
		ImageGreen.setImageLevel(NumGreen);
		ImageYellow.setImageLevel(NumYellow);
	}

	/**
	 * One listener serves all four buttons and dispatches on the clicked view's id.
	 */
	private OnClickListener DeviceButtonClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.ButtonRed: {
				TapRed();
				break;
			}

			case R.id.ButtonBlue: {
				TapBlue();
				break;
			}

			case R.id.ButtonGreen: {
				TapGreen();
				break;
			}

			case R.id.ButtonYellow: {
				TapYellow();
				break;
			}

			}
		}
	};

	/**
	 * Wraps 9 to 0: from 8 one tap gives 9 and the next gives 0. Saving comes before NumJudge, so
	 * the stored value matches the one being judged.
	 */
	public void TapRed() {
		SEPlay(switchlock);
		NumRed++;
		if (NumRed > 9)
			NumRed = 0;
		NumUpDate();
		SetDictOther("MushroomNumRed", NumRed);
		SaveDictOther();
		NumJudge();
	}

	public void TapBlue() {
		SEPlay(switchlock);
		NumBlue++;
		if (NumBlue > 9)
			NumBlue = 0;
		NumUpDate();
		SetDictOther("MushroomNumBlue", NumBlue);
		SaveDictOther();
		NumJudge();
	}

	public void TapGreen() {
		SEPlay(switchlock);
		NumGreen++;
		if (NumGreen > 9)
			NumGreen = 0;
		NumUpDate();
		SetDictOther("MushroomNumGreen", NumGreen);
		SaveDictOther();
		NumJudge();
	}

	public void TapYellow() {
		SEPlay(switchlock);
		NumYellow++;
		if (NumYellow > 9)
			NumYellow = 0;
		NumUpDate();
		SetDictOther("MushroomNumYellow", NumYellow);
		SaveDictOther();
		NumJudge();
	}

	/**
	 * The unlock runs only while the flag is false, so the solve sound and the message appear once per
	 * save.
	 */
	public void NumJudge() {
		if (GetDictFlag("Map0204DoorKey") == false)
			if (NumRed == 9 && NumBlue == 8 && NumGreen == 4 && NumYellow == 5) {
				SetDictFlag("Map0204DoorKey", true);
				SaveDictFlag();
				SEPlay(solve);
				MsgAppear(R.drawable.msggeneralunlocked);
			}
	}
}
