/*
 * Shows a three-wheel letter lock, with each wheel stepping through 26 positions from 0 to 25.
 * Setting inflates the layout, places the views, restores each wheel from the saved dictionary and
 * wires the buttons to one shared listener. Each tap advances its wheel, saves it, then calls
 * NumUpDate to redraw all wheels and check for 19, 15, 6, which sets and saves the Map0211DoorKey
 * flag.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DEye extends DBase {

	ImageView ImageBGP, ImageAlphabet1, ImageAlphabet2, ImageAlphabet3;
	ImageButton ButtonAlphabet1, ButtonAlphabet2, ButtonAlphabet3;
	/**
	 * Current wheel positions. The tap methods keep each one in 0 to 25, and each is mirrored in
	 * the EyeAlphabet1 to EyeAlphabet3 dictionary entries.
	 */
	int Num1 = 0, Num2 = 0, Num3 = 0;

	public DEye(Context context, AttributeSet attrs) {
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
		// Passing this as the root attaches the inflated layout to this view, so the findViewById
		// calls below search its children.
		view = inflater.inflate(R.layout.deye, this);

		ImageBGP = view.findViewById(R.id.ImageBGP);
		ImageAlphabet1 = view.findViewById(R.id.ImageAlphabet1);
		ImageAlphabet2 = view.findViewById(R.id.ImageAlphabet2);
		ImageAlphabet3 = view.findViewById(R.id.ImageAlphabet3);
		ButtonAlphabet1 = view.findViewById(R.id.ButtonAlphabet1);
		ButtonAlphabet2 = view.findViewById(R.id.ButtonAlphabet2);
		ButtonAlphabet3 = view.findViewById(R.id.ButtonAlphabet3);

		ImageBGP.setLayoutParams(GetParams(0, 0, 100, 100));

		ImageAlphabet1.setLayoutParams(GetParams(10, 29, 18, 18));
		ImageAlphabet2.setLayoutParams(GetParams(40, 29, 18, 18));
		ImageAlphabet3.setLayoutParams(GetParams(70, 29, 18, 18));

		ButtonAlphabet1.setLayoutParams(GetParams(10, 53, 18, 18));
		ButtonAlphabet2.setLayoutParams(GetParams(40, 53, 18, 18));
		ButtonAlphabet3.setLayoutParams(GetParams(70, 53, 18, 18));

		ButtonAlphabet1.setOnClickListener(DeviceButtonClick);
		ButtonAlphabet2.setOnClickListener(DeviceButtonClick);
		ButtonAlphabet3.setOnClickListener(DeviceButtonClick);

		ButtonAlphabet1.setImageLevel(3);
		ButtonAlphabet2.setImageLevel(3);
		ButtonAlphabet3.setImageLevel(3);

		// Levels are set directly here rather than through NumUpDate, because NumUpDate also
		// judges the wheels and plays a sound, which would fire on every setup.
		Num1 = GetDictOther("EyeAlphabet1");
		Num2 = GetDictOther("EyeAlphabet2");
		Num3 = GetDictOther("EyeAlphabet3");
		ImageAlphabet1.setImageLevel(Num1);
		ImageAlphabet2.setImageLevel(Num2);
		ImageAlphabet3.setImageLevel(Num3);
	}

	/**
	 * Redraws the wheels and then judges them. The solve sound plays only on the tap that first sets the
	 * flag. Every other tap plays the switchlock sound, including taps after the door is already unlocked.
	 */
	public void NumUpDate() {
		ImageAlphabet1.setImageLevel(Num1);
		ImageAlphabet2.setImageLevel(Num2);
		ImageAlphabet3.setImageLevel(Num3);
		if (GetDictFlag("Map0211DoorKey") == false) {
			if (Num1 == 19 && Num2 == 15 && Num3 == 6) {
				SetDictFlag("Map0211DoorKey", true);
				SaveDictFlag();
				SEPlay(solve);
				MsgAppear(R.drawable.msggeneralunlocked);
			} else
				SEPlay(switchlock);
		} else
			SEPlay(switchlock);
	}

	/**
	 * One listener serves all three buttons and dispatches on the clicked view's id; any other id
	 * does nothing.
	 */
	private OnClickListener DeviceButtonClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.ButtonAlphabet1: {
				TapAlphabet1();
				break;
			}

			case R.id.ButtonAlphabet2: {
				TapAlphabet2();
				break;
			}

			case R.id.ButtonAlphabet3: {
				TapAlphabet3();
				break;
			}

			}
		}
	};

	/**
	 * Wraps 25 back to 0, so 26 taps return the wheel to its start. The value is saved before
	 * NumUpDate, so the stored position is current even when this tap solves the lock; for
	 * example, 18 becomes 19, is saved, then judged.
	 */
	private void TapAlphabet1() {
		Num1++;
		if (Num1 > 25)
			Num1 = 0;
		SetDictOther("EyeAlphabet1", Num1);
		SaveDictOther();
		NumUpDate();
	}

	private void TapAlphabet2() {
		Num2++;
		if (Num2 > 25)
			Num2 = 0;
		SetDictOther("EyeAlphabet2", Num2);
		SaveDictOther();
		NumUpDate();
	}

	private void TapAlphabet3() {
		Num3++;
		if (Num3 > 25)
			Num3 = 0;
		SetDictOther("EyeAlphabet3", Num3);
		SaveDictOther();
		NumUpDate();
	}

}
