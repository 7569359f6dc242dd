/*
 * Adapter that turns a list of Cell objects into fixed-size list cells, each showing its cell's
 * tag and sized from the shared CellWidth and CellHeight. setCells must be called before the list
 * asks for the count, because cells starts as null.
 */
package com.evveria.pienhelp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CellAdapter extends BaseAdapter {

    ArrayList<Cell> cells;

    Context context;

    //セルのレイアウト
    LayoutInflater layoutInflater = null;
    AbsListView.LayoutParams Params;

    //選択されている場所
    int SelectedPosition = -1;

    AppDelegate Access;

    public CellAdapter(Context c){
        context = c;
        // Access is cast from the application context, so the app's Application class must be
        // AppDelegate.
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Access = (AppDelegate)context.getApplicationContext();
    }

    public void setCells(ArrayList<Cell> cs){
        cells = cs;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item IDs come from each Cell's own getId, not from its position.
        return cells.get(position).getId();
    }

    //選択セルの場所を渡す
    public void setSelectedPosition(int position) {
        SelectedPosition = position;
    }

    //セルの構築
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call; attachToRoot false lets the list attach the view
        // itself after the layout parameters below are set.
        View cv = layoutInflater.inflate(R.layout.cell, parent, false);

        //寸法設定
        Params = new AbsListView.LayoutParams(Access.CellWidth, Access.CellHeight);
        cv.setLayoutParams(Params);

        //セルのタグ設定
        TextView Text = cv.findViewById(R.id.Text);
        Text.setText(cells.get(position).getTag());

        return cv;
    }
}
