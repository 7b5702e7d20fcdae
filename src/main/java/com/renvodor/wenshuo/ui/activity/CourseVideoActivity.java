/*
 * Sets up video playback for a course's lessons. The starting position, title and lesson list come
 * from the intent. initData configures the IjkVideoView with a standard controller, a local cover
 * image and a cached, auto-rotating, looping player config. On pause, playback stops and, for a
 * logged-in user, savePlayProgress posts the watched percentage as signed JSON. The player is
 * resumed in onResume and released in onDestroy, and the back key goes to the player before the
 * activity.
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
import com.renvodor.wenshuo.databinding.ActivityCourseVideoBinding;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.LogUtils;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.viewmodel.CourseVideoViewModel;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：课程视频播放界面
 */
public class CourseVideoActivity extends BaseActivity<ActivityCourseVideoBinding, CourseVideoViewModel> {

    /**
     * 列表位置
     */
    public int posi;

    /**
     * The course's lessons from the intent. posi indexes the entry whose ids savePlayProgress
     * reports.
     */
    public List<CourseVideoEntity.DataBean> mList;

    public IjkVideoView ijkVideoView;

    private String title;

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        posi = bundle.getInt("posi", 0);
        title = bundle.getString("title");
        // An unchecked cast: the "list" extra must have been stored as a Serializable list of
        // DataBean.
        mList = (List<CourseVideoEntity.DataBean>) bundle.getSerializable("list");
    }

    @Override
    public CourseVideoViewModel initViewModel() {
        return new CourseVideoViewModel(this);
    }

    @Override
    public void initData() {


        binding.titleText.setText(title);
        // The lesson count is the list size, so mList must be non-null here.
        binding.periodText.setText("共" + mList.size() + "个课时");
        //播放器
        ijkVideoView = binding.videoView;

        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        //设置播放器配置
        PlayerConfig config = new PlayerConfig.Builder()
                .enableCache()
                .autoRotate()
                .setLooping()
                .build();
        ijkVideoView.setPlayerConfig(config);
        //设置视频画面填充模式
        ijkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_CENTER_CROP);

        //加载视频封面图片
        RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The cover comes from a local resource, with memory and disk caching both off for this
        // request manager.
        Glide.with(this)
                .setDefaultRequestOptions(requestOptions)
                .load(R.mipmap.bg_video)
                .into(controller.getThumb());

        //把控制器添加到播放器中
        ijkVideoView.setVideoController(controller);


        binding.backText.setOnClickListener(new CourseVideoBackClickListener(this));

    }

    /**
     * 暂停后存储播放进度
     */
    public void savePlayProgress(double progress, long duration) {
        // The body carries uid, sessKey, the course and video ids, the percentage, the duration
        // and a timestamp in whole seconds.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("course_id", mList.get(posi).getArticle_id());
            jsonObject.put("video_id", mList.get(posi).getId());
            jsonObject.put("progress", progress);
            jsonObject.put("total_points", duration);
            long timestamp = System.currentTimeMillis() / 1000;
            jsonObject.put("timestamp", timestamp);

            // The sign is the MD5 of each key name followed by its value, joined in the same order
            // as the fields above. For example, a progress of 12.5 contributes "progress12.5",
            // using Java's default double-to-string form.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId()
                    + "sessKey" + UserManager.getSessKey()
                    + "course_id" + mList.get(posi).getArticle_id()
                    + "video_id" + mList.get(posi).getId()
                    + "progress" + progress
                    + "total_points" + duration
                    + "timestamp" + timestamp));

        } catch (JSONException e) {
            // After a JSON error the request is still sent, with whatever fields were put before
            // the failure.
            e.printStackTrace();
        }
        // Bound to this activity's lifecycle and run through the project's scheduler and exception
        // transformers. The response goes to CourseVideoProgressSubscriber together with the
        // progress that was sent.
        RetrofitClient.getInstance().create(ApiService.class).getVideoSaveProgress(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(this))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CourseVideoProgressSubscriber(this, progress));
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Pausing first means the position read below is where playback stopped.
        ijkVideoView.pause();

        // Progress is reported only when a user id is present.
        if (!TextUtils.isEmpty(UserManager.getUId())) {
            long duration = ijkVideoView.getDuration();
            long playSecond = ijkVideoView.getCurrentPosition();
            LogUtils.d(duration + "====================" + playSecond);
            // Nothing is sent while the position is still 0.
            if (playSecond > 0) {
                // The percentage of the duration that has been played. For example, a position of
                // 30000 with a duration of 120000 gives 3000000 / 120000 = 25.0.
                double playPer = (double) (playSecond * 100) / duration;
                savePlayProgress(playPer, duration);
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
        // Frees the player when the activity goes away; it is not used after this.
        ijkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back key first. The activity handles it only when the player does
        // not consume it.
        if (!ijkVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_course_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
