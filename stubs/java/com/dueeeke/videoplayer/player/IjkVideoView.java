/*
 * Stand-in for DKPlayer 2.x's IjkVideoView (DKPlayer is served by no registry here). A player is a
 * renderer and a device, so this is a plain stand-in: a FrameLayout that hands playback on to the
 * framework's android.widget.VideoView with a framework MediaController. Only the members the app
 * calls. The button in the top corner moves the player over the whole window; back leaves it.
 */
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dueeeke.videocontroller.StandardVideoController;

import java.util.HashMap;
import java.util.Map;

public class IjkVideoView extends FrameLayout {

    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    /** Positions kept by PlayerConfig.savingProgress, by URL. */
    private static final Map<String, Long> savedProgress = new HashMap<>();

    private final FrameLayout container;
    private final VideoView videoView;
    private PlayerConfig config = new PlayerConfig.Builder().build();
    private StandardVideoController controller;
    private String url;
    /** The URL the VideoView holds (set by start, cleared by release). */
    private String openedUrl;
    private long seekOnStart;
    private boolean playOnResume;
    private int resumePosition;
    private int screenScale;
    private boolean fullScreen;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(config.looping);
            scaleVideo(mp.getVideoWidth(), mp.getVideoHeight());
        });
        container.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullScreenButton.setOnClickListener(v -> setFullScreen(!fullScreen));
        container.addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerConfig(PlayerConfig config) {
        this.config = config;
    }

    /** 5 crops the picture to fill the view; any other value fits it inside. */
    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    /** The controller lies over the picture; tapping its cover image starts playback. */
    public void setVideoController(StandardVideoController controller) {
        this.controller = controller;
        container.addView(controller, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.getThumb().setOnClickListener(v -> start());
    }

    /** Takes effect at the next start after a release (or the first start). */
    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        if (openedUrl == null) {
            openedUrl = url;
            videoView.setVideoURI(Uri.parse(url));
            Long saved = config.savingProgress ? savedProgress.get(url) : null;
            long position = seekOnStart > 0 ? seekOnStart : saved != null ? saved : 0;
            seekOnStart = 0;
            if (position > 0) {
                videoView.seekTo((int) position);
            }
        }
        videoView.start();
        if (controller != null) {
            controller.getThumb().setVisibility(GONE);
        }
    }

    public void pause() {
        playOnResume = videoView.isPlaying();
        resumePosition = videoView.getCurrentPosition();
        videoView.pause();
        saveProgress();
    }

    /** Goes on only if pause() stopped a playing video; the framework may have dropped its player meanwhile. */
    public void resume() {
        if (playOnResume) {
            playOnResume = false;
            videoView.seekTo(resumePosition);
            videoView.start();
        }
    }

    public void release() {
        saveProgress();
        videoView.stopPlayback();
        openedUrl = null;
        playOnResume = false;
        if (controller != null) {
            controller.getThumb().setVisibility(VISIBLE);
        }
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    /** Before start, the position to start from. */
    public void seekTo(long position) {
        if (openedUrl != null) {
            videoView.seekTo((int) position);
        } else {
            seekOnStart = position;
        }
    }

    /** Returns true when it left full screen, false when back is the caller's. */
    public boolean onBackPressed() {
        if (!fullScreen) {
            return false;
        }
        setFullScreen(false);
        return true;
    }

    private void saveProgress() {
        if (config.savingProgress && openedUrl != null && videoView.getCurrentPosition() > 0) {
            savedProgress.put(openedUrl, (long) videoView.getCurrentPosition());
        }
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        if (screenScale == SCREEN_SCALE_CENTER_CROP && videoWidth > 0 && videoHeight > 0 && container.getWidth() > 0) {
            float scale = Math.max(container.getWidth() / (float) videoWidth, container.getHeight() / (float) videoHeight);
            params.width = Math.round(videoWidth * scale);
            params.height = Math.round(videoHeight * scale);
        }
        videoView.setLayoutParams(params);
    }

    /**
     * Moves the picture into the window's content (landscape, no status bar) or back. Moving the
     * VideoView ends the framework's player, so it is told to go on from the same position.
     */
    private void setFullScreen(boolean fullScreen) {
        Activity activity = (Activity) getContext();
        boolean playing = videoView.isPlaying();
        int position = videoView.getCurrentPosition();
        this.fullScreen = fullScreen;
        ((ViewGroup) container.getParent()).removeView(container);
        ViewGroup parent = fullScreen ? (ViewGroup) activity.findViewById(android.R.id.content) : this;
        parent.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity.getWindow().setFlags(fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (openedUrl != null) {
            videoView.seekTo(position);
            if (playing) {
                videoView.start();
            }
        }
    }
}
