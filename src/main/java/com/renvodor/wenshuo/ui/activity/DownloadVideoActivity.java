/*
 * Plays a downloaded video from local storage and reports playback to the server. initParam reads
 * the course title, list position, url and item name from the intent. It then loads the matching
 * DownList row and collects the playable files in the course's cache folder. initData sets up the
 * player and starts the file at index posi of that list. getPlayVideoLog and savePlayProgress each
 * post a signed JSON body. onPause pauses the player and, for a signed-in user with a positive
 * position, sends the progress percentage and the duration.
 */
package com.renvodor.wenshuo.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.databinding.ActivityDownloadVideoBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.FileUtils;
import com.renvodor.wenshuo.utils.LogUtils;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.PathUtil;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.viewmodel.DownloadVideoPlayerViewModel;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadVideoActivity extends BaseActivity<ActivityDownloadVideoBinding, DownloadVideoPlayerViewModel> {

    private String title;
    public int posi;
    private String url;
    private String name;
    private DownList downList;
    /**
     * The course folder path is this value followed directly by the title, with no separator added
     * between them.
     */
    private String saveFileDirPath = PathUtil.getVideoCachePath();
    /**
     * Holds the playable files in the order FileUtils returns them. posi indexes into this list,
     * so it must be below the list's size when initData runs.
     */
    public ArrayList<File> mFileLists = new ArrayList<>();
    public IjkVideoView ijkVideoView;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        title = bundle.getString("title");
        posi = bundle.getInt("posi", 0);
        url = bundle.getString("url");
        name = bundle.getString("name");
        // This lookup must find a row, because getPlayVideoLog and savePlayProgress both read its
        // video and item ids.
        downList = DBManager.getInstance().queryDownListByTitleAndItemTitle(title, name);
        ArrayList<File> fileList = FileUtils.getFilesArray(saveFileDirPath + title);
        for (int i = 0; i < fileList.size(); i++) {
            // Files whose names contain "nohttp" are left out, so they never get a position in
            // mFileLists.
            if (!fileList.get(i).getName().contains("nohttp"))
                mFileLists.add(fileList.get(i));
        }
    }

    @Override
    public DownloadVideoPlayerViewModel initViewModel() {
        return new DownloadVideoPlayerViewModel(this);
    }

    @Override
    public void initData() {
        binding.titleText.setText(title);

        ijkVideoView = binding.videoView;
        StandardVideoController controller = new StandardVideoController(this);

        PlayerConfig playerConfig = new PlayerConfig.Builder()
                .autoRotate()
                .savingProgress()
                .setLooping()
                .build();
        ijkVideoView.setPlayerConfig(playerConfig);

        ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Loads the bundled cover image into the controller's thumbnail with both memory and disk
        // caching turned off.
        Glide.with(this).setDefaultRequestOptions(requestOptions).load(R.mipmap.bg_video).into(controller.getThumb());
        ijkVideoView.setVideoController(controller);
        ijkVideoView.setUrl("file://" + mFileLists.get(posi).getAbsolutePath());
        ijkVideoView.start();

        binding.backButton.setOnClickListener(new DownloadVideoBackClickListener(this));
    }

    @Override
    public int initContentView() {
        return R.layout.activity_download_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void getPlayVideoLog() {
        // 播放视频打点一次
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("course_id", downList.getVideoId());
            json.put("video_id", downList.getItemId());
            json.put("type", 2);
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            // The sign input joins each key with its value in field order, with the timestamp
            // that was sent.
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + downList.getVideoId() + "video_id" + downList.getItemId() + "type" + 2 + "timestamp" + timestamp));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent even when a put above throws, carrying whatever fields were added
        // before the failure.
        RetrofitClient.getInstance().create(ApiService.class)
                .getPlayVideoLog(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DownloadVideoPlayLogSubscriber(this));
    }

    /**
     * Posts progress as a percentage and total_points as the duration, signed the same way as the
     * play log: each key followed by its value in field order, ending with the timestamp. For
     * progress 25.0 and total 120000, the sign input holds progress25.0total_points120000 between
     * the video_id part and the timestamp part.
     */
    public void savePlayProgress(double progress, long totalPoints) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("course_id", downList.getVideoId());
            json.put("video_id", downList.getItemId());
            json.put("progress", progress);
            json.put("total_points", totalPoints);
            // Seconds since the epoch, read once so that the body and the sign carry the same
            // value.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "course_id" + downList.getVideoId() + "video_id" + downList.getItemId() + "progress" + progress + "total_points" + totalPoints + "timestamp" + timestamp));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)
                .getVideoSaveProgress(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new DownloadVideoProgressSubscriber(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused before its position is read, so the saved value matches where
        // playback stopped.
        ijkVideoView.pause();
        //如果未登录不保存进度
        if (!TextUtils.isEmpty(UserManager.getUId())) {
            long total = ijkVideoView.getDuration();
            long position = ijkVideoView.getCurrentPosition();
            LogUtils.d(total + "====================" + position);
            // A position of zero means nothing has played, so no progress is sent.
            if (position > 0) {
                // For example, position 30000 with total 120000 gives 25.0. Multiplying before
                // dividing keeps the result exact for whole percentages.
                // The row list may have switched files since initParam, so the saved ids follow
                // the file playing now.
                downList = DBManager.getInstance().queryDownListByTitleAndItemTitle(title, viewModel.items.get(posi).name);
                savePlayProgress((double) (position * 100) / total, total);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ijkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only here. onPause and onResume just pause and resume it.
        ijkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles the press first. The activity closes only when the player's
        // onBackPressed returns false.
        if (!ijkVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
