/*
 * Builds a full-width focusable popup from the share layout and fills its title, description and
 * Glide-loaded image. Send turns the title, description and link into a plain-text ACTION_SEND
 * shown through the system chooser. Both Send and Cancel dismiss the popup, and showing it is left
 * to the caller.
 */
package com.renvodor.wenshuo.widget.window;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvodor.wenshuo.R;

/**
 * 底部分享面板：预览要分享的图片、标题和描述，点“分享”把标题、描述和链接交给系统分享。
 */
public class ShareBottomView extends PopupWindow {

    public ShareBottomView(final Activity activity, final String title, final String description, final String url, String imageUrl) {
        super(LayoutInflater.from(activity).inflate(R.layout.layout_share_bottom, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background drawable plus the outside-touchable flag lets touches outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        ((TextView) view.findViewById(R.id.share_title)).setText(title);
        ((TextView) view.findViewById(R.id.share_desc)).setText(description);
        Glide.with(activity).load(imageUrl).into((ImageView) view.findViewById(R.id.share_image));
        view.findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                // The shared text is the title, the description and the url on three lines. The
                // title also goes in separately as the subject.
                intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
                activity.startActivity(Intent.createChooser(intent, "分享到"));
                // The popup closes right after the chooser starts, whether or not the user
                // finishes sharing.
                dismiss();
            }
        });
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
