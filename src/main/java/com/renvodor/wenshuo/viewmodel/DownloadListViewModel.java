/*
 * Runs the download queue for the download page. onCreate loads every download record from the
 * database, queues those with status 0 and starts the first one. Each finished download calls
 * markCurrentDownloaded, which stores the course, sets the item's status to 1, reports it to the
 * server and then starts the next item. pendingDownloads and items are filled in the same order,
 * so currentIndex points to the same entry in both, and items download one at a time in that
 * order.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.dao.entity.VideoInfo;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.NetworkUtil;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.alert.AlertView;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：下载item循环
 */
public class DownloadListViewModel extends BaseViewModel {
    /**
     * Row view models bound to the list; index i here matches index i in pendingDownloads.
     */
    public ObservableList<DownloadVideoViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DownloadVideoViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_download);
    /**
     * Every download record from the database, finished ones included; only entries with status 0
     * are queued.
     */
    private List<DownList> downList;
    //保存所有要下载的模型
    private List<DownList> pendingDownloads;
    /**
     * Index into both pendingDownloads and items for the download in progress; it only grows, by
     * one for each completion.
     */
    private int currentIndex;//当前下载到第几个

    public DownloadListViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化 下载数组
        pendingDownloads = new ArrayList<>();
        //获取所有下载课件
        downList = DBManager.getInstance().queryDownList();
        for (int i = 0; i < downList.size(); i++) {
            //将所有下载中的课件加入 下载中列表
            if (downList.get(i).getItemStatus() == 0) {
                pendingDownloads.add(downList.get(i));
                // Each row gets this view model so it can call markCurrentDownloaded when its
                // download ends.
                items.add(new DownloadVideoViewModel(context, downList.get(i), this));
            }
        }
        //开始下载
        startNextDownload();
    }

    /**
     * 每个课件下载完的回调
     */
    public void markCurrentDownloaded() {
        //判断是否有这个视频，没有就加入数据库这个视频的id，一个课程可能有多个课件
        if (!DBManager.getInstance().isHasVideoByVid(pendingDownloads.get(currentIndex).getVideoId())) {
            // A course can hold several courseware items, so its VideoInfo row is inserted only
            // when the first of them finishes.
            VideoInfo videoInfo = new VideoInfo();
            videoInfo.setVideoId(pendingDownloads.get(currentIndex).getVideoId());
            videoInfo.setVideoTitle(pendingDownloads.get(currentIndex).getVideoTitle());
            videoInfo.setVideoIcon(pendingDownloads.get(currentIndex).getVideoIcon());
            DBManager.getInstance().insertVideoInfo(videoInfo);
        }
        //数据库已经下载完课件添加完成，修改下载状态为已下载
        if (DBManager.getInstance().isHasDownByVidAndItemId(pendingDownloads.get(currentIndex).getVideoId(), pendingDownloads.get(currentIndex).getItemId())) {
            // The status change is made on the record read back from the database, not on the
            // queued entry.
            DownList downList = DBManager.getInstance().queryDownListByVidAndItemId(pendingDownloads.get(currentIndex).getVideoId(), pendingDownloads.get(currentIndex).getItemId());
            //修改数据库状态
            downList.setItemStatus(1);
            DBManager.getInstance().updateDownList(downList);
        }
        //下载完后调用接口，把下载完的课件信息传到后台
        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("uid", UserManager.getUId());
            jsonObjectBody.put("sessKey", UserManager.getSessKey());
            // The server's video_id carries the item id and course_id carries the course (video)
            // id.
            jsonObjectBody.put("video_id", pendingDownloads.get(currentIndex).getItemId());
            jsonObjectBody.put("course_id", pendingDownloads.get(currentIndex).getVideoId());
            jsonObjectBody.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign is the MD5 of the field names and values joined in order; for uid 5,
            // sessKey k, item 7, course 3 and timestamp 100 the input is
            // uid5sessKeykvideo_id7course_id3timestamp100.
            jsonObjectBody.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey()
                    + "video_id" + pendingDownloads.get(currentIndex).getItemId() + "course_id" + pendingDownloads.get(currentIndex).getVideoId()
                    + "timestamp" + System.currentTimeMillis() / 1000 ));
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent with whatever fields
            // were already added.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObjectBody.toString());
        // The report is sent asynchronously and does not hold up the queue; the index moves on
        // before the server answers.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCacheVideolog(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new CacheVideoLogSubscriber(this, context));
        // The index moves only after the body is built, because building the body reads the
        // current entry.
        currentIndex++;
        //每个下载完成后，开始下一个
        if (currentIndex < pendingDownloads.size()) {
            // After the last item nothing more starts, and currentIndex equals the queue size.
            startNextDownload();
        }
    }

    /**
     * 开始下载当前课件
     * 先检查网络，有网络才继续
     * 如果是WIFI则直接下载
     * 如果是非WIFI网络检查用户设置中的“非WIFI下仍然下载”是否打开
     */
    private void startNextDownload() {
        try {
            // With no network only a toast is shown, nothing downloads and currentIndex stays
            // where it is.
            if (NetworkUtil.isNetworkAvailable(context)) {
                if (NetworkUtil.isWifi(context)) {
                    items.get(currentIndex).download(pendingDownloads.get(currentIndex).getItemUrl(), pendingDownloads.get(currentIndex).getItemName());
                } else {
                    // On mobile data the download starts only if the user's setting to allow
                    // downloads off WiFi is on.
                    if (UserManager.getAllow_nowifidownload()) {
                        //开启非wifi下载，调用下载
                        items.get(currentIndex).download(pendingDownloads.get(currentIndex).getItemUrl(), pendingDownloads.get(currentIndex).getItemName());
                    } else {
                        // Otherwise an alert offers 取消 and 去设置; OpenSettingClickListener opens
                        // settings only for the second button, and the current item is not
                        // started.
                        new AlertView("请您去设置页面打开相关权限？", null, null, new String[]{"取消", "去设置"}, null, context, AlertView.Style.Alert, new OpenSettingClickListener(this)).show();
                    }
                }
            } else {
                ToastUtils.showLong("请检查网络状态!");
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, for example items.get on an empty queue.
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        items.clear();
        // items is cleared and released here, so this view model must not be used after onDestroy.
        items = null;
    }
}
