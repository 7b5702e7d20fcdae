/*
 * Drives the questions screen. loadQuestions posts a signed request, filtered by the selected
 * course when one is set, and QuestionsInfoSubscriber receives the reply along with the
 * fullRefresh flag. showQuestionsInfo writes the statistics from questionsInfo straight into the
 * binding's views. The course popup and CourseSelectListener change selectedCourseId and call
 * loadQuestions(false), so later loads are filtered by that course.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.entity.QuestionsInfoEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.LoadingViewUtil;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.widget.window.SimplePopupWindow;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuestionsViewModel extends BaseViewModel {
    /**
     * -1 means no course: loadQuestions then leaves course_id out of both the params and the sign.
     */
    int selectedCourseId = -1;
    /**
     * Views are written directly through this binding, not only through observables.
     */
    com.renvodor.wenshuo.databinding.QuestionsBinding binding;

    public QuestionsViewModel(Context context,  com.renvodor.wenshuo.databinding.QuestionsBinding binding) {
        super(context);
        this.binding =binding;
    }
    public final class QuestionsUiChange {
        public ObservableBoolean contentShown = new ObservableBoolean(false);
        public ObservableBoolean emptyShown = new ObservableBoolean(false);
        public ObservableBoolean errorShown = new ObservableBoolean(false);
        public ObservableField<String> emptyText = new ObservableField<>();

    }
    /**
     * showQuestionsInfo reads this with get() and no null check, so it must be set before that
     * call.
     */
    public ObservableField<QuestionsInfoEntity> questionsInfo = new ObservableField<>();
    /**
     * This stays null until a full refresh's showQuestionsInfo assigns it; the popup does nothing
     * while it is null or empty.
     */
    List<QuestionsInfoEntity.CourseListBean> courseList;
    LoadingViewUtil loadingView = new LoadingViewUtil();
    /**
     * Created on first use by CoursePopupAction and kept until onDestroy.
     */
    SimplePopupWindow coursePopup;
    public BindingCommand showCoursePopupCommand = new BindingCommand(new CoursePopupAction(this));
    public QuestionsUiChange uiChange = new QuestionsUiChange();

    @Override
    public final void onCreate() {
        super.onCreate();
    }
    public final void loadQuestions(boolean fullRefresh) {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", UserManager.getUId());
            params.put("sessKey", UserManager.getSessKey());
            params.put("timestamp", System.currentTimeMillis() / 1000L);
            String sign = null;
            // With no user id, or on a full refresh (which selects the first course), the course
            // selection is reset so the request falls back to the unfiltered form.
            if (fullRefresh || TextUtils.isEmpty(UserManager.getUId()))
                selectedCourseId = -1;
            // Example: selectedCourseId 5 adds course_id 5 to the params and signs
            // course_id5uid7sessKeyktimestamp100, with course_id first. With -1, the sign starts
            // at uid.
            if (selectedCourseId < 0) {
                sign = "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "timestamp" + System.currentTimeMillis() / 1000L;
            } else {
                params.put("course_id", selectedCourseId);
                sign = "course_id" + selectedCourseId + "uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "timestamp" + System.currentTimeMillis() / 1000L;
            }
            params.put("sign", MD5.SimpleEncrypt(sign));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with the fields put
            // so far.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        // fullRefresh is handed to QuestionsInfoSubscriber along with the context.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getQuestionsInfo(body)
                .compose(RxUtils.<QuestionsInfoEntity>bindToLifecycle(context))
                .compose(RxUtils.<QuestionsInfoEntity>schedulersTransformer())
                .compose(RxUtils.<QuestionsInfoEntity>exceptionTransformer())
                .subscribe(new QuestionsInfoSubscriber(this, context, fullRefresh));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        uiChange = null;
        if (coursePopup != null) {
            // A popup that is showing is dismissed before its reference is dropped.
            if (coursePopup.isShowing()) {
                coursePopup.dismiss();
            }
            coursePopup = null;
        }
        // After this, stopLoadingDialog would throw NullPointerException, so no load may finish
        // after onDestroy.
        loadingView = null;
    }

    // Fills the statistics views from the loaded info; on a full refresh the first course is selected
    void showQuestionsInfo(boolean fullRefresh) {
        binding.mistakeNumText.setText(String.valueOf(questionsInfo.get().getCourse_info().getMistake()));
        binding.answerTotalText.setText(String.valueOf(questionsInfo.get().getCourse_info().getAnswer_total()));
        binding.moduleExamNumText.setText(String.valueOf(questionsInfo.get().getCourse_info().getModule_exam_num()));
        binding.analogNumText.setText(String.valueOf(questionsInfo.get().getCourse_info().getAnalog_num()));
        binding.linianNumText.setText(String.valueOf(questionsInfo.get().getCourse_info().getLinian_num()));
        binding.yatimijuanNumText.setText(String.valueOf(questionsInfo.get().getCourse_info().getYatimijuan_num()));
        // A zero answer total shows 0% and skips the division, which in double arithmetic would
        // give NaN or Infinity.
        if (questionsInfo.get().getCourse_info().getAnswer_total() == 0) {
            binding.correctRateText.setText("0%");
        } else {
            // Example: correct_rate 30 with answer_total 40 gives 30.0 / 40 * 100.0 = 75.0 and the
            // text 75.0%; the double is printed unformatted, so 1 of 8 shows 12.5%.
            binding.correctRateText.setText((double) questionsInfo.get().getCourse_info().getCorrect_rate()
                    / questionsInfo.get().getCourse_info().getAnswer_total() * 100.0 + "%");
        }
        if (fullRefresh) {
            courseList = questionsInfo.get().getCourse_list();
            // With a null or empty list, the title and selection stay as they were, so
            // selectedCourseId keeps the -1 set by loadQuestions.
            if (courseList != null && courseList.size() > 0) {
                binding.courseTitleText.setText(courseList.get(0).getTitle());
                selectedCourseId = courseList.get(0).getId();
                // Only the first course is flagged here; CourseSelectListener clears the others
                // when the user picks one.
                courseList.get(0).setSelect(true);
            }
        }
        // The listeners are made anew on each call, replacing those from the previous load.
        binding.answerLayout.setOnClickListener(new FavoriteUrlClickListener(this));
        binding.mistakeLayout.setOnClickListener(new MistakeUrlClickListener(this));
        binding.moduleExamLayout.setOnClickListener(new ModuleUrlClickListener(this));
        binding.analogLayout.setOnClickListener(new AnalogUrlClickListener(this));
        binding.linianLayout.setOnClickListener(new LinianUrlClickListener(this));
        binding.yatimijuanLayout.setOnClickListener(new YatimijuanUrlClickListener(this));
    }

    /**
     * Closes the dialog that CourseSelectListener opened; loadingView is null after onDestroy.
     */
    void stopLoadingDialog() {
        loadingView.stopDialog();
    }
}
