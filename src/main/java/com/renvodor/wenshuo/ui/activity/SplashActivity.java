/*
 * Launch screen that starts the push SDK. It checks two permissions, asks for them when needed,
 * and initializes PushManager with the push service class either at once or in the permission
 * result callback. The intent service that receives push data is registered in initData right
 * after that branch, without waiting for the permission result.
 */
package com.renvodor.wenshuo.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.databinding.PagerBinding;
import com.renvodor.wenshuo.viewmodel.SplashViewModel;
import com.renvodor.wenshuo.widget.getui.GetuiIntentService;
import com.renvodor.wenshuo.widget.getui.GetuiPushService;

public class SplashActivity extends BaseActivity<PagerBinding, SplashViewModel> {
    /**
     * Request code that matches the permission result back to this activity's own request.
     */
    private static final int REQUEST_PERMISSION = 0;
    /**
     * Service class passed to every PushManager.initialize call; the constructor sets it to
     * GetuiPushService.
     */
    private Class userPushService;

    public SplashActivity() {
        userPushService = GetuiPushService.class;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SplashViewModel initViewModel() {
        return new SplashViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();

        PackageManager pkgManager = getPackageManager();

        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean phoneSatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // 缺少权限时先申请权限，否则直接初始化推送
        if ((Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission)||(!phoneSatePermission)) {
            // Reached when storage write is missing on API 23 or above, or phone state is missing
            // on any API level. For example, API 22 with phone state denied still asks.
            requestPermission();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
        }

        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
    }

    /**
     * 6.0以上需要动态申请权限
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Success requires exactly two results, both granted. A denial or an array of any
            // other length takes the else path, which logs a warning and still initializes the
            // SDK.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            } else {
                Log.e("TAG","We highly recommend that you need to grant the special permissions before initializing the SDK, otherwise some "+"functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
            }
            return;
        }
        // Results for any other request code go to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
