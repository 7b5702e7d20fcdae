/*
 * A framework Toolbar that inflates a shared layout with back, title, share and more text views
 * and offers setters for their text, color, icon and visibility. The views are looked up once in
 * initView, and the setters and click handlers use those references. Share and more clicks only
 * notify their optional listeners. A back click notifies its listener and then finishes the
 * hosting Activity.
 */
package com.renvodor.wenshuo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import com.renvodor.wenshuo.R;

/**
 * android.widget.Toolbar only exists from API 21.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MyToolbar extends Toolbar {
    private TextView backTv;
    private TextView TitleTv;
    private TextView moreTv;
    private TextView shareTv;
    private Context mContext;

    public MyToolbar(Context context) {
        // Delegates with null attrs, so this path also stores the context and inflates the layout.
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Every constructor inflates the layout and finds the views that every setter below uses.
        initView();
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout as children and returns this toolbar, so
        // the lookups search its own hierarchy.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common_toolbar,this);
        backTv = view.findViewById(R.id.back);
        TitleTv = view.findViewById(R.id.title);
        shareTv = view.findViewById(R.id.share);
        moreTv = view.findViewById(R.id.more);

        backTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBackClickListener != null){
                    mBackClickListener.onBackClick();
                }
                ((Activity)getContext()).finish();
            }
        });
        shareTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mShareClickListener != null){
                    mShareClickListener.onShareClick();
                }
            }
        });
        moreTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMoreClickListener != null){
                    mMoreClickListener.onMoreClick();
                }
            }
        });
    }
    
    public void setBackTv(String s){
        backTv.setText(s);
    }
    
    public void setTopBar(String title){
        TitleTv.setText(title);
    }
    public void setTopBar(String title, String moreText){
        TitleTv.setText(title);
        moreTv.setText(moreText);
    }
    public void setTopBar(String back, String title, String moreText){
        backTv.setText(back);
        TitleTv.setText(title);
        moreTv.setText(moreText);
    }
    
    public void setTitleTvColor(int color){
        TitleTv.setTextColor(color);
    }
    public void setMoreTvColor(int color){
        moreTv.setTextColor(color);
    }
    /**
     * Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws nothing for a drawable without bounds.
     */
    public void setBackTvTv(String s,int img){
        backTv.setVisibility(VISIBLE);
        backTv.setText(s);
        Drawable d = getResources().getDrawable(img);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        backTv.setCompoundDrawables(d, null, null, null);
    }
    
    /**
     * Returns the live view, so callers can change it directly.
     */
    public TextView getMoreTv(){
        return moreTv;
    }

    public void setMoreTv(String s){
        moreTv.setVisibility(VISIBLE);
        moreTv.setText(s);
    }

    /**
     * GONE also frees the view's space in the layout, unlike INVISIBLE.
     */
    public void moreTvGone(){
        moreTv.setVisibility(GONE);
    }
    
    public void setMoreTv(String s,int img){
        moreTv.setVisibility(VISIBLE);
        moreTv.setText(s);
        // The size is in sp and stays in place for later setMoreTv(String) calls.
        moreTv.setTextSize(12);
        Drawable d = getResources().getDrawable(img);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        moreTv.setCompoundDrawables(d, null, null, null);
    }

    /**
     * The share view is only ever made visible here; no method hides it again.
     */
    public void setShareTvShow(){
        shareTv.setVisibility(VISIBLE);
    }

    public interface  onBackClickListener{
        void onBackClick();
    }
    /**
     * Listener fields stay null until set, and each click handler checks for null before calling
     * back.
     */
    onBackClickListener mBackClickListener;

    public void setBackClickListener(onBackClickListener backClickListener) {
        mBackClickListener = backClickListener;
    }
    public interface  onMoreClickListener{
        void onMoreClick();
    }
    onMoreClickListener mMoreClickListener;

    public void setMoreClickListener(onMoreClickListener moreClickListener) {
        mMoreClickListener = moreClickListener;
    }

    public interface  onShareClickListener{
        void onShareClick();
    }
    onShareClickListener mShareClickListener;

    public void setShareClickListener(onShareClickListener shareClickListener) {
        mShareClickListener = shareClickListener;
    }
}
