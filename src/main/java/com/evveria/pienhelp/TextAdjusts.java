package com.evveria.pienhelp;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text view that shrinks its text size, one pixel at a time, until the text fits the measured
 * width inside its padding.
 */
public class TextAdjusts extends TextView
{
	private Paint mPaint;

	public TextAdjusts(Context context, AttributeSet attrs)
	{
		super(context,attrs);
		mPaint = new Paint();
	}
	//採寸後にテキストサイズを調整
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		//幅が存在する場合の処理
		if(getMeasuredWidth() > 0.0f)
		{
			Adjusts();
		}
	}
	//幅に収まるまでテキストサイズを縮小（最小値あり）
	private void Adjusts()
	{
		float FontSize = getTextSize();

		// A text size of 20 that is too wide is tried at 19, 18 and so on; it never goes below 6.
		while(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() < GetTextWidth(FontSize))
		{
			if(--FontSize <= MinTextSize)
			{
				FontSize = MinTextSize;
				break;
			}
		}
		// The result is in pixels, matching the unit getTextSize returns.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize);
	}
	private static final float MinTextSize = 6.0f;
	//指定サイズでの現在テキストの幅を取得
	float GetTextWidth(float StringSize)
	{
		// Uses its own Paint so that measuring never changes the view's own paint.
		mPaint.setTextSize(StringSize);
		String NowText = getText().toString();

		return mPaint.measureText(NowText);

	}
}
