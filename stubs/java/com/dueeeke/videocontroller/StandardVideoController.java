/*
 * Stand-in for DKPlayer 2.x's StandardVideoController (DKPlayer is served by no registry here):
 * the layer over the picture that shows the cover image until playback starts. Play, pause and
 * seeking are the framework's MediaController, which IjkVideoView attaches.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StandardVideoController extends FrameLayout {

    private final ImageView thumb;

    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumb() {
        return thumb;
    }
}
