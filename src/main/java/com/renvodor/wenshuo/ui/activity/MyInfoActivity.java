/*
 * Shows and edits the logged-in user's profile: avatar, nickname, sex, birthday and area.
 * initParam reads a UserInfoEntity from the launching intent, and initData fills the views from it
 * and attaches a click listener to each row. A new avatar goes through a permission request, then
 * the camera or the album, then a crop screen. onActivityResult routes each step by request code,
 * and setPicToView uploads the cropped image. Birthday, sex and area edits each build a signed
 * JSON body from the user id, session key, new value and a seconds timestamp, post it through the
 * Rx pipeline, and hand the new value to an observer.
 */
package com.renvodor.wenshuo.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renvodor.wenshuo.BR;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.BaseActivity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.databinding.ActivityUserInfoBinding;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.ImageUtils;
import com.renvodor.wenshuo.utils.JsonAreaUtil;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.utils.SDCardUtils;
import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.viewmodel.BlankViewModel;
import com.renvodor.wenshuo.widget.MyToolbar;
import com.renvodor.wenshuo.widget.clipview.PreviewActivity;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoActivity extends BaseActivity<ActivityUserInfoBinding, BlankViewModel> {
    /**
     * Set in initParam. initData reads it on every call, so initParam must have run first.
     */
    private UserInfoEntity userInfoEntity;
    private static final int REQUEST_CODE_1 = 1;//相册
    private static final int REQUEST_CODE_2 = 2;//拍照
    public static final int REQUEST_CODE_3 = 3;  //相册和相机后裁剪
    /**
     * A result with this code carries the edited nickname under the "data" extra, and
     * onActivityResult shows it in tvNickname.
     */
    public static final int REQUEST_CODE_4 = 4;

    @Override
    public void initParam() {
        super.initParam();
        // Expects the launching intent to carry a Bundle under "bundle" that holds a
        // UserInfoEntity under "userInfo". If the bundle is missing, this line throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        userInfoEntity = (UserInfoEntity) bundle.getSerializable("userInfo");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BlankViewModel initViewModel() {
        return new BlankViewModel(this);
    }

    @Override
    @TargetApi(21)
    public void initData() {
        MyToolbar toolbar = binding.toolbar;
        toolbar.setBackTvTv("", R.mipmap.ic_back_black);
        toolbar.setTitleTvColor(Color.parseColor("#333333"));
        toolbar.moreTvGone();
        toolbar.setTopBar("用户信息");
        // A null or empty face URL shows the bundled default avatar instead of loading from Glide.
        if (!TextUtils.isEmpty(userInfoEntity.getFace()))
            Glide.with(this).load(userInfoEntity.getFace()).into(binding.ivHeader);
        else binding.ivHeader.setImageResource(R.mipmap.wd_header);
        binding.tvNickname.setText(userInfoEntity.getNickname());
        setSexData(userInfoEntity.getSex());
        binding.tvBirthday.setText(userInfoEntity.getBirthday());
        // The province, city and district ids are combined into one display string by
        // JsonAreaUtil.
        String  area = JsonAreaUtil.getAreaFromID(userInfoEntity.getProvince(),userInfoEntity.getCity(),userInfoEntity.getDistrict());
        binding.tvArea.setText(area);

        // The order matches the codes in setSexData, so index i and sex code i name the same
        // value. For example, index 2 is 女, the same label as code 2.
        listSex = new ArrayList<>();
        listSex.add("保密");
        listSex.add("男");
        listSex.add("女");

        binding.ivHeader.setOnClickListener(new AvatarPickerClickListener(this));
        binding.layoutNickname.setOnClickListener(new NicknameClickListener(this));
        binding.layoutSex.setOnClickListener(new SexPickerClickListener(this));
        binding.layoutBirthday.setOnClickListener(new BirthdayPickerClickListener(this));
        binding.layoutArea.setOnClickListener(new AreaPickerClickListener(this));
    }

    /**
     * Maps sex code 0, 1 or 2 to its label. Any other code leaves tvSex unchanged.
     */
    final void setSexData(int sex) {
        switch (sex) {
            case 0:
                binding.tvSex.setText("保密");
                break;
            case 1:
                binding.tvSex.setText("男");
                break;
            case 2:
                binding.tvSex.setText("女");
                break;
        }
    }

    /**
     * Filled in initData and null before it runs.
     */
    ArrayList<String> listSex;

    final void startCapture(final int requestCode) {
        // Requests the read-storage, camera and write-storage permissions together. The consumer
        // receives the grant result together with requestCode.
        RxPermissions mRxPermission = new RxPermissions(this);
        mRxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new CapturePermissionConsumer(this, requestCode));

    }

    /**
     * The camera writes its photo to temp.jpg in the cache path. onActivityResult reads that same
     * file for REQUEST_CODE_2, so the name and folder must be changed together.
     */
    final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Below API 24 a plain file Uri is passed. From API 24 on, handing a file Uri to another
        // app throws FileUriExposedException, so a FileProvider content Uri with a read grant is
        // used instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(SDCardUtils.getCachePath(), "temp.jpg")));
            startActivityForResult(intent, REQUEST_CODE_2);
        } else {
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws.
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.renvodor.wenshuo.fileprovider",
                    new File(SDCardUtils.getCachePath(), "temp.jpg"));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, REQUEST_CODE_2);
        }
    }

    final void openAlbum() {
        // Picks one image from external media. The chosen Uri comes back in data under
        // REQUEST_CODE_1.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and crop results are skipped when data is null, which is what a cancelled pick
        // returns.
        if (requestCode == REQUEST_CODE_1) {
            if (data != null) {
                Uri uri = data.getData();
                startPhotoZoom(uri);
            }
        } else if (requestCode == REQUEST_CODE_2) {
            // The captured image is in temp.jpg rather than in data, so only the result code is
            // checked and the file Uri is built again here.
            if (resultCode != RESULT_CANCELED) {
                File temp = new File(SDCardUtils.getCachePath(), "temp.jpg");
                Uri uri = Uri.fromFile(temp);
                startPhotoZoom(uri);
            }
        } else if (requestCode == REQUEST_CODE_3) {
            if (data != null) {
                ToastUtils.showShort("上传中...");
                setPicToView(data);
            }
        } else if (requestCode == REQUEST_CODE_4) {
            if (data != null) {
                // The edited nickname is shown directly. No request is made from here.
                String nickname = data.getStringExtra("data");
                binding.tvNickname.setText(nickname);
            }
        }
    }

    /**
     * Both the album and the camera route their image through PreviewActivity as JPEG, and its
     * result returns as REQUEST_CODE_3.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.setDataAndType(uri, "image/jpeg");
        startActivityForResult(intent, REQUEST_CODE_3);
    }

    /**
     * Reads the cropped image as bytes from the "bitmap" extra. If the bytes do not decode,
     * decodeByteArray returns null and no request is made.
     */
    private void setPicToView(Intent picdata) {
        byte[] buffer = picdata.getByteArrayExtra("bitmap");
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        if (bitmap != null) {
            JSONObject json = new JSONObject();
            try {
                // 时间戳只取一次，保证签名与提交的时间戳一致
                long timestamp = System.currentTimeMillis() / 1000;
                json.put("uid", UserManager.getUId());
                json.put("sessKey", UserManager.getSessKey());
                // The image is sent as a Base64 string. The same encoding is computed again for
                // the signature, and both results must be identical for the signed string to match
                // the body.
                json.put("face_file", ImageUtils.Bitmap2StrByBase64(bitmap));
                json.put("timestamp", timestamp);
                // The signature input is each field name followed by its value, in the order uid,
                // sessKey, face_file, timestamp, which is the same order as the JSON puts. That
                // string is passed to MD5.SimpleEncrypt.
                String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "face_file"
                        + ImageUtils.Bitmap2StrByBase64(bitmap) + "timestamp" + timestamp);
                json.put("sign", sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            RetrofitClient.getInstance().create(ApiService.class)  //发送请求
                    .updateHeader(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                    .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                    .subscribe(new AvatarUploadObserver(this,  this));
        }
    }

    /**
     * Sends the birthday string exactly as given and follows the same layout as updateSex. The
     * observer also receives strDate.
     */
    final void updateBirthday(final String strDate) {
        JSONObject json = new JSONObject();
        try {
            // Seconds since the epoch, read once so that the body and the signature carry the same
            // value.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("birthday", strDate);
            json.put("timestamp", timestamp);
            String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "birthday"
                    + strDate + "timestamp" + timestamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClient.getInstance().create(ApiService.class)  //发送请求
                .getUpdateBaseInfo(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new BirthdayUpdateObserver(this,  this, strDate));
    }

    final void updateSex(final int sex) {
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("sex", sex);
            json.put("timestamp", timestamp);
            // Worked example: uid 7, sessKey k, sex 2 and timestamp 100 give the input
            // "uid7sessKeyksex2timestamp100".
            String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "sex"
                    + sex + "timestamp" + timestamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)  //发送请求
                .getUpdateBaseInfo(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new SexUpdateObserver( this,  this, sex));
    }

    /**
     * Province, city and district are both sent and signed. text is neither sent nor signed and
     * only reaches AreaUpdateObserver.
     */
    final void updateArea(final String province, final String city, final String district, final String text) {
        JSONObject json = new JSONObject();
        try {
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("province", province);
            json.put("city", city);
            json.put("district", district);
            json.put("timestamp", timestamp);
            String sign = MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "province"
                    + province + "city" + city+ "district" +district + "timestamp" + timestamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClient.getInstance().create(ApiService.class)  //发送请求
                .getUpdateBaseInfo(RequestBody.create(MediaType.parse("application/json"), json.toString()))
                .compose(RxUtils.bindToLifecycle(this)) //请求与View周期同步
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .subscribe(new AreaUpdateObserver( this,  this, text));
    }
}
