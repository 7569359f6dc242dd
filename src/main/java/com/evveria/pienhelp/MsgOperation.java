/*
 * A message panel that shows whichever drawable id Access.CurrentMsg holds. Setting places the
 * image in percent units of the given size and hides it. SetMsg reads CurrentMsg at the time of
 * the call, so callers store the id first.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class MsgOperation extends RelativeLayout {

    int ThisX;																	//ThisX サイズ保存用
    int ThisY;																	//ThisY サイズ保存用

    View view;																	//自Viewのviewに代入

    Context context;														//自Viewのcontextに代入
    AppDelegate Access;

    ImageView Msg;

    public MsgOperation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //初期設定
    public void Setting (Context context, RelativeLayout.LayoutParams mainlp) {

        this.context = context;

        Access = (AppDelegate)this.context.getApplicationContext();

        ThisX = mainlp.width;
        ThisY = mainlp.height;

        view = LayoutInflater.from(this.context).inflate(R.layout.msg,this);

        Msg = view.findViewById(R.id.Msg);																//Msg
        // In percent units, the message covers 90% of the width and 96% of the height, inset 5%
        // from the left and 2% from the top.
        Msg.setLayoutParams(GetParams(5,2,90,96));

        HiddenMsg();

    }

    //メッセージ表示
    public void SetMsg () {

        // The resource id is read from Access at call time, so a later change to CurrentMsg needs
        // another SetMsg call to show.
        Msg.setImageResource(Access.CurrentMsg);
        Msg.setVisibility(View.VISIBLE);

    }

    //メッセージ非表示
    public void HiddenMsg () {

        Msg.setVisibility(View.INVISIBLE);

    }

    //サイズ調整
    public int PSx(int X){
        // This divides by 100, unlike the 110 used in MapED.
        return ThisX*X/100;
    }
    public int PSy(int Y){
        return ThisY*Y/100;
    }

    //Params生成
    public RelativeLayout.LayoutParams GetParams(int X, int Y, int Width, int Height){
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(PSx(Width),PSy(Height));
        lp.leftMargin = PSx(X);
        lp.topMargin = PSy(Y);
        return lp;
    }

}
