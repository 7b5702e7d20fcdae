/*
 * Drives the course video screen: it turns the activity's video list into playlist row view models
 * and chooses which video the activity's player loads and whether it starts. Playback depends on
 * network state and on the user's auto-play and non-Wi-Fi settings, and when those settings block
 * it, an alert offers the settings screen. Every start releases the player, seeks to the saved
 * progress, starts, and posts a signed play-log request. The current index lives in activity.posi,
 * which onCreate reads and playAt writes, and every row holds this view model as its parent.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.NetworkUtil;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.alert.AlertView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class CourseVideoViewModel extends BaseViewModel
{
	/**
	 * The constructor casts the context, so this view model only works when it is created with a
	 * CourseVideoActivity.
	 */
	private CourseVideoActivity activity;

	public ObservableList<CourseVideoPlaylistItemViewModel> videoItems = new ObservableArrayList<>();

	/**
	 * Binds each row to the item variable of the item_course_video layout.
	 */
	public me.tatarka.bindingcollectionadapter2.ItemBinding<CourseVideoPlaylistItemViewModel> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_course_video);

	public CourseVideoViewModel(Context context)
	{
		super(context);
		activity = (CourseVideoActivity) context;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		try
		{
			videoItems.clear();

			// One row per list entry, and each row compares its own index with activity.posi to
			// pick its starting color.
			for (int i = 0; i < activity.mList.size(); i++)
			{
				videoItems.add(new CourseVideoPlaylistItemViewModel(context, activity.mList.get(i), i, activity.posi, this));
			}

			// Opening the screen starts playback only when auto-play is on. On Wi-Fi that is the
			// only check. Off Wi-Fi, non-Wi-Fi playback must also be allowed, otherwise the alert
			// is shown and nothing plays. With no network, a toast is shown and the URL stays set
			// but unplayed.
			if (activity.mList != null && activity.mList.size() > 0)
			{
				activity.ijkVideoView.setUrl(activity.mList.get(activity.posi).getResource_url());

				if (NetworkUtil.isNetworkAvailable(context))
				{
					if (NetworkUtil.isWifi(context))
					{
						if (UserManager.getAllow_autoplay())
							startPlay();
					}
					else
					{
						if (UserManager.getAllow_nowifiplay())
						{
							if (UserManager.getAllow_autoplay())
								startPlay();

						}
						else
						{
							new AlertView("请您去设置页面打开相关权限？", null, null, new String[]{"取消", "去设置"}, null, context, AlertView.Style.Alert, new AutoPlayAlertListener(this)).show();
						}
					}
				}
				else
				{
					ToastUtils.showLong("请检查网络状态!");
					return;
				}
			}
		}
		catch (Exception e)
		{
			// Any exception in setup, such as a posi outside the list, is printed and the screen
			// stays open without playback.
			e.printStackTrace();
		}
	}

	/**
	 * Switches to the video at posi after a row tap. Unlike onCreate it ignores the auto-play
	 * setting, so Wi-Fi always plays, while non-Wi-Fi still needs the non-Wi-Fi setting or shows
	 * the alert.
	 */
	public void playAt(int posi)
	{
		try
		{
			activity.posi = posi;

			// Every row is reset to 333333 first, so the only row left with 999999 is posi's.
			for (int i = 0; i < videoItems.size(); i++)
			{
				videoItems.get(i).textColor.set(context.getResources().getColor(R.color.text_333333));
			}

			videoItems.get(posi).textColor.set(context.getResources().getColor(R.color.text_999999));

			if (activity.mList != null && activity.mList.size() > 0)
			{
				activity.ijkVideoView.setUrl(activity.mList.get(posi).getResource_url());

				if (NetworkUtil.isNetworkAvailable(context))
				{
					if (NetworkUtil.isWifi(context))
					{
						startPlay();
					}
					else
					{
						if (UserManager.getAllow_nowifiplay())
						{
							startPlay();
						}
						else
						{
							new AlertView("请您去设置页面打开相关权限？", null, null, new String[]{"取消", "去设置"}, null, context, AlertView.Style.Alert, new WifiPlayAlertListener(this)).show();
						}
					}
				}
				else
				{
					ToastUtils.showLong("请检查网络状态!");
					return;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Needs activity.posi to point at the video whose URL was just set on the player.
	 */
	private void startPlay()
	{
		this.activity.ijkVideoView.release();

		// Resumes from the saved position only when both values are positive; for example,
		// progress 40 and total_points 1800 give a seek to 720.
		if (this.activity.mList.get(this.activity.posi).getProgress() > 0 && this.activity.mList.get(this.activity.posi).getTotal_points() > 0)
		{
			double progress = this.activity.mList.get(this.activity.posi).getProgress() * this.activity.mList.get(this.activity.posi).getTotal_points() / 100.0;
			this.activity.ijkVideoView.seekTo(Math.round(progress));
		}

		this.activity.ijkVideoView.start();

		JSONObject logJson = new JSONObject();
		try
		{
			logJson.put("uid", UserManager.getUId());
			logJson.put("sessKey", UserManager.getSessKey());
			logJson.put("course_id", this.activity.mList.get(this.activity.posi).getArticle_id());
			logJson.put("video_id", this.activity.mList.get(this.activity.posi).getId());
			logJson.put("type", 1);
			// The timestamp is in seconds. The clock is read once, so the sign covers the sent value.
			long timestamp = System.currentTimeMillis() / 1000;
			logJson.put("timestamp", timestamp);
			// The MD5 input repeats each JSON key followed by its value in the same order as the
			// fields above, so the request body and the signature cover the same data.
			logJson.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey()
					+ "course_id" + this.activity.mList.get(this.activity.posi).getArticle_id()
					+ "video_id" + this.activity.mList.get(this.activity.posi).getId() +
					"type" + 1 + "timestamp" + timestamp));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// The log request is tied to the context's lifecycle, and its result goes to
		// PlayLogObserver, which does nothing with any callback.
		RetrofitClient.getInstance().create(ApiService.class).getPlayVideoLog(RequestBody
				.create(MediaType.parse("application/json"), logJson.toString()))
				.compose(RxUtils.bindToLifecycle(context))
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())
				.subscribe(new PlayLogObserver(this));
	}

	public BindingCommand closeCommand = new BindingCommand<>(new CourseVideoCloseAction(this));

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		videoItems.clear();
		// After this, playAt and any later item access would hit a null list, so nothing may use
		// this view model once it is destroyed.
		videoItems = null;
	}
}
