// Stand-in for MultiTypeAdapter's ViewHolder (com.github.LidongWen:MultiTypeAdapter, JitPack only): a
// RecyclerView row holder with shortcuts to the row's views.
package com.wenld.multitypeadapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
