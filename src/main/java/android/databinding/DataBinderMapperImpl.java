/*
 * Maps Android layout resources to data-binding objects for one app's screens and list items, in
 * both directions. getDataBinder takes a layout id and an inflated root View, checks the view's
 * tag against the one string that layout accepts, and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, through a static HashMap.
 * convertBrIdToString turns a small integer id into its name through a static SparseArray. The
 * only shared state is these two lookup tables, each held in its own static nested class and
 * filled once when that class is first used.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.databinding.BindPhoneBinding;
import com.renvodor.wenshuo.databinding.ActivitySearchBinding;
import com.renvodor.wenshuo.databinding.ActivitySelectDownloadBinding;
import com.renvodor.wenshuo.databinding.SettingsBinding;
import com.renvodor.wenshuo.databinding.PagerBinding;
import com.renvodor.wenshuo.databinding.FragmentAskBinding;
import com.renvodor.wenshuo.databinding.FragmentListBinding;
import com.renvodor.wenshuo.databinding.FragmentCoursedetailCataBinding;
import com.renvodor.wenshuo.databinding.RecyclerListBinding;
import com.renvodor.wenshuo.databinding.FragmentCoursedetailIntroBinding;
import com.renvodor.wenshuo.databinding.FragmentDownloadRecordBinding;
import com.renvodor.wenshuo.databinding.RefreshListBinding;
import com.renvodor.wenshuo.databinding.ProfileBinding;
import com.renvodor.wenshuo.databinding.RecyclerRefreshBinding;
import com.renvodor.wenshuo.databinding.QuestionsBinding;
import com.renvodor.wenshuo.databinding.RefreshListCountBinding;
import com.renvodor.wenshuo.databinding.AskIndexItemBinding;
import com.renvodor.wenshuo.databinding.CollectCourseItemBinding;
import com.renvodor.wenshuo.databinding.CourseItemBinding;
import com.renvodor.wenshuo.databinding.CourseVideoItemBinding;
import com.renvodor.wenshuo.databinding.CourseVideoCardBinding;
import com.renvodor.wenshuo.databinding.ExerciseItemBinding;
import com.renvodor.wenshuo.databinding.DownloadItemBinding;
import com.renvodor.wenshuo.databinding.SelectItemBinding;
import com.renvodor.wenshuo.databinding.ItemDownloadRecordBinding;
import com.renvodor.wenshuo.databinding.ItemDownloadVideoBinding;
import com.renvodor.wenshuo.databinding.MessageSwipeItemBinding;
import com.renvodor.wenshuo.databinding.ActivityChangeNicknameBinding;
import com.renvodor.wenshuo.databinding.MessageListItemBinding;
import com.renvodor.wenshuo.databinding.NewsItemBinding;
import com.renvodor.wenshuo.databinding.OrderItemBinding;
import com.renvodor.wenshuo.databinding.SearchItemBinding;
import com.renvodor.wenshuo.databinding.ItemSelectDownloadBinding;
import com.renvodor.wenshuo.databinding.ItemSplashBinding;
import com.renvodor.wenshuo.databinding.ItemStudyCourseBinding;
import com.renvodor.wenshuo.databinding.ActivityChangePwdBinding;
import com.renvodor.wenshuo.databinding.ActivityProductDetailBinding;
import com.renvodor.wenshuo.databinding.ActivityConfirmUnionpayBinding;
import com.renvodor.wenshuo.databinding.ActivityCourseAskBinding;
import com.renvodor.wenshuo.databinding.ActivityCourseDetailBinding;
import com.renvodor.wenshuo.databinding.ActivityRefreshRecyclerBinding;
import com.renvodor.wenshuo.databinding.ActivityCourseMorelistBinding;
import com.renvodor.wenshuo.databinding.ActivityCourseVideoBinding;
import com.renvodor.wenshuo.databinding.ActivityRecyclerToolbarBinding;
import com.renvodor.wenshuo.databinding.ToolbarSelectListBinding;
import com.renvodor.wenshuo.databinding.TabPagerBinding;
import com.renvodor.wenshuo.databinding.ActivityDownloadVideoBinding;
import com.renvodor.wenshuo.databinding.ActivityFeedbackBinding;
import com.renvodor.wenshuo.databinding.ActivityFindpwdBinding;
import com.renvodor.wenshuo.databinding.ActivityFindpwdNextBinding;
import com.renvodor.wenshuo.databinding.LoginBinding;
import com.renvodor.wenshuo.databinding.MainTabBinding;
import com.renvodor.wenshuo.databinding.RefreshToolbarListBinding;
import com.renvodor.wenshuo.databinding.ActivityMyCollectBinding;
import com.renvodor.wenshuo.databinding.ActivityUserInfoBinding;
import com.renvodor.wenshuo.databinding.ActivityListRefreshBinding;
import com.renvodor.wenshuo.databinding.ActivityTabViewPagerBinding;
import com.renvodor.wenshuo.databinding.ActivityLineBreakListBinding;
import com.renvodor.wenshuo.databinding.ActivityRegisterBinding;

import java.util.HashMap;

/**
 * Holds no instance fields; all of its answers come from the switch in getDataBinder and the two
 * static tables below, so separate instances behave the same.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Does nothing because no state is kept per instance; the lookup tables are static and are
   * filled the first time their holder class is touched, not here.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view in three steps: pick the case by layoutId, reject a
   * null tag, then accept only the exact tag string listed for that layout. For
   * R.layout.activity_login with a root tagged "layout/activity_login_0", it returns a new
   * LoginBinding(component, view). An id with no case returns null instead of throwing, so callers
   * must check for null. A known id with a missing or different tag throws, so a wrong tag never
   * yields a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Case labels in a Java switch must be compile-time constants, so every R.layout field used
    // here must be a constant int. Any id not listed falls out of the switch to the null return at
    // the end.
    switch(layoutId) {
      // All 59 cases share one pattern: read the tag, fail on null, compare it with
      // "layout/<layout name>_0", then construct one binding class. Only the binding class and the
      // strings change from case to case.
      case  R.layout.activity_bind_phone: {
        // getTag returns Object, so the tag may be any type; only a String equal to the expected
        // literal will pass the check below.
        final Object tag = view.getTag();
        // A null tag would also fail the equals check below, but that path would throw the "is
        // invalid" error. This early check gives a missing tag its own message.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Calling equals on the literal rather than on tag means a non-String tag simply compares
        // false. For example, an Integer tag falls through to the IllegalArgumentException. The
        // match is exact, so "layout/activity_bind_phone_1" is rejected as well.
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new BindPhoneBinding(component, view);
        }
        // The message joins the tag's string form, so the log shows the value that was actually
        // found on the view.
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      case  R.layout.activity_change_nickname: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_change_nickname_0".equals(tag)) {
          return new ActivityChangeNicknameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
      }
      case  R.layout.activity_change_pwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      // The binding class here is ActivityProductDetailBinding and not a name built from
      // activity_confirm_buy. When renaming either the layout or the class, find this case by its
      // layout id, not by the class name.
      case  R.layout.activity_confirm_buy: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_confirm_buy_0".equals(tag)) {
          return new ActivityProductDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_buy is invalid. Received: " + tag);
      }
      case  R.layout.activity_confirm_unionpay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_confirm_unionpay_0".equals(tag)) {
          return new ActivityConfirmUnionpayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_unionpay is invalid. Received: " + tag);
      }
      case  R.layout.activity_course_ask: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_ask_0".equals(tag)) {
          return new ActivityCourseAskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_ask is invalid. Received: " + tag);
      }
      // Each case returns as soon as its tag matches and throws otherwise, so no case falls
      // through into the next one.
      case  R.layout.activity_course_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      // The tag string, the layout constant, and the map key "layout/activity_course_list_0" in
      // InnerLayoutIdLookup must all name the same layout. Otherwise getLayoutId and getDataBinder
      // will disagree.
      case  R.layout.activity_course_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_list_0".equals(tag)) {
          // activity_course_list and activity_course_morelist use different binding classes,
          // ActivityRefreshRecyclerBinding and ActivityCourseMorelistBinding.
          return new ActivityRefreshRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_course_morelist: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_morelist_0".equals(tag)) {
          return new ActivityCourseMorelistBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_morelist is invalid. Received: " + tag);
      }
      case  R.layout.activity_course_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_course_video_0".equals(tag)) {
          return new ActivityCourseVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_video is invalid. Received: " + tag);
      }
      // activity_download is bound by ActivityRecyclerToolbarBinding, one more case where the
      // class name does not follow the layout name.
      case  R.layout.activity_download: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_download_0".equals(tag)) {
          return new ActivityRecyclerToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      // activity_download_finish builds a ToolbarSelectListBinding. Its list row layout,
      // item_download_finish, is handled further down by SelectItemBinding.
      case  R.layout.activity_download_finish: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_download_finish_0".equals(tag)) {
          return new ToolbarSelectListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_finish is invalid. Received: " + tag);
      }
      // activity_download_manager maps to TabPagerBinding. The mapping is fixed per case, so
      // changing which class a layout uses only requires editing this one return line.
      case  R.layout.activity_download_manager: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_download_manager_0".equals(tag)) {
          return new TabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_manager is invalid. Received: " + tag);
      }
      case  R.layout.activity_download_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_download_video_0".equals(tag)) {
          return new ActivityDownloadVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_download_video is invalid. Received: " + tag);
      }
      case  R.layout.activity_feedback: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  R.layout.activity_findpwd: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_findpwd_0".equals(tag)) {
          return new ActivityFindpwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_findpwd is invalid. Received: " + tag);
      }
      case  R.layout.activity_findpwd_next: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_findpwd_next_0".equals(tag)) {
          return new ActivityFindpwdNextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_findpwd_next is invalid. Received: " + tag);
      }
      // The login layout returns LoginBinding, whose name drops the "Activity" prefix that most of
      // the other activity layouts keep.
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main is bound by MainTabBinding. Like every case here, it needs the root tag
      // "layout/activity_main_0" exactly, or construction is refused.
      case  R.layout.activity_main: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // activity_message_center gives a RefreshToolbarListBinding. Its row layout,
      // item_message_center, is bound separately by MessageSwipeItemBinding.
      case  R.layout.activity_message_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_message_center_0".equals(tag)) {
          return new RefreshToolbarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_collect: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      // activity_my_info is bound by ActivityUserInfoBinding, so the class name does not repeat
      // the layout name.
      case  R.layout.activity_my_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityUserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  R.layout.activity_my_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_message_0".equals(tag)) {
          return new ActivityListRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
      }
      // activity_my_order returns ActivityTabViewPagerBinding. fragment_order and item_order have
      // their own cases further down, each with its own class.
      case  R.layout.activity_my_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityTabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      // activity_news_list uses ActivityLineBreakListBinding. The row layout item_news_list maps
      // to NewsItemBinding.
      case  R.layout.activity_news_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_news_list_0".equals(tag)) {
          return new ActivityLineBreakListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_list is invalid. Received: " + tag);
      }
      case  R.layout.activity_register: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  R.layout.activity_select_download: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_select_download_0".equals(tag)) {
          return new ActivitySelectDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_download is invalid. Received: " + tag);
      }
      // activity_setting is bound by SettingsBinding. The singular layout name and the plural
      // class name are both used as they stand.
      case  R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // activity_splash returns PagerBinding. The separate item_splash layout gets
      // ItemSplashBinding in its own case near the end.
      case  R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_splash_0".equals(tag)) {
          return new PagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Fragment layouts go through the same tag check as the activity layouts. Nothing in this
      // method treats a fragment root differently from an activity root.
      case  R.layout.fragment_ask: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_ask_0".equals(tag)) {
          return new FragmentAskBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask is invalid. Received: " + tag);
      }
      // fragment_course builds a FragmentListBinding, a class name that does not contain "course".
      case  R.layout.fragment_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_course_0".equals(tag)) {
          return new FragmentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case  R.layout.fragment_coursedetail_cata: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_coursedetail_cata_0".equals(tag)) {
          return new FragmentCoursedetailCataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coursedetail_cata is invalid. Received: " + tag);
      }
      // fragment_coursedetail_exer returns RecyclerListBinding, while its row layout,
      // item_coursedetail_exer, returns ExerciseItemBinding. The two are easy to mix up when
      // editing.
      case  R.layout.fragment_coursedetail_exer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_coursedetail_exer_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coursedetail_exer is invalid. Received: " + tag);
      }
      case  R.layout.fragment_coursedetail_intro: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_coursedetail_intro_0".equals(tag)) {
          return new FragmentCoursedetailIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coursedetail_intro is invalid. Received: " + tag);
      }
      case  R.layout.fragment_download_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_download_record_0".equals(tag)) {
          return new FragmentDownloadRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_record is invalid. Received: " + tag);
      }
      // fragment_home is bound by RefreshListBinding. Each case constructs a fresh binding on
      // every call, and nothing is cached between calls.
      case  R.layout.fragment_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_home_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // fragment_mine gives a ProfileBinding; again the class follows its own naming, not the
      // layout's.
      case  R.layout.fragment_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_mine_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      // fragment_order returns RecyclerRefreshBinding, not to be confused with RefreshListBinding
      // used for fragment_home above.
      case  R.layout.fragment_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_order_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
      }
      case  R.layout.fragment_questions: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_questions_0".equals(tag)) {
          return new QuestionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_questions is invalid. Received: " + tag);
      }
      // fragment_study_record maps to RefreshListCountBinding. Its row layout, item_study_record,
      // maps to ItemStudyCourseBinding in the last case.
      case  R.layout.fragment_study_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_study_record_0".equals(tag)) {
          return new RefreshListCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_record is invalid. Received: " + tag);
      }
      // From here on the cases cover the item_ layouts. They follow the same tag rule, so a row
      // view whose root lacks its tag also throws here.
      case  R.layout.item_ask_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_ask_list_0".equals(tag)) {
          return new AskIndexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ask_list is invalid. Received: " + tag);
      }
      // item_collect_course builds CollectCourseItemBinding, which puts "Item" at the end of the
      // class name, while the layout puts "item" at the front.
      case  R.layout.item_collect_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_collect_course_0".equals(tag)) {
          return new CollectCourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_course is invalid. Received: " + tag);
      }
      case  R.layout.item_course_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_course_list_0".equals(tag)) {
          return new CourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_list is invalid. Received: " + tag);
      }
      case  R.layout.item_course_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_course_video_0".equals(tag)) {
          return new CourseVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_video is invalid. Received: " + tag);
      }
      // item_coursedetail_cata is bound by CourseVideoCardBinding, whereas
      // fragment_coursedetail_cata above keeps a matching FragmentCoursedetailCataBinding.
      case  R.layout.item_coursedetail_cata: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_coursedetail_cata_0".equals(tag)) {
          return new CourseVideoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coursedetail_cata is invalid. Received: " + tag);
      }
      case  R.layout.item_coursedetail_exer: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_coursedetail_exer_0".equals(tag)) {
          return new ExerciseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coursedetail_exer is invalid. Received: " + tag);
      }
      // item_download gives DownloadItemBinding, while item_download_record and
      // item_download_video below use Item-prefixed class names.
      case  R.layout.item_download: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_download_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download is invalid. Received: " + tag);
      }
      // item_download_finish returns SelectItemBinding, the row counterpart of the
      // ToolbarSelectListBinding case for activity_download_finish.
      case  R.layout.item_download_finish: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_download_finish_0".equals(tag)) {
          return new SelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_finish is invalid. Received: " + tag);
      }
      case  R.layout.item_download_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_download_record_0".equals(tag)) {
          return new ItemDownloadRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_record is invalid. Received: " + tag);
      }
      case  R.layout.item_download_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_download_video_0".equals(tag)) {
          return new ItemDownloadVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_download_video is invalid. Received: " + tag);
      }
      // item_message_center is bound by MessageSwipeItemBinding, and item_message_list in the next
      // case by MessageListItemBinding.
      case  R.layout.item_message_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_message_center_0".equals(tag)) {
          return new MessageSwipeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center is invalid. Received: " + tag);
      }
      case  R.layout.item_message_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_message_list_0".equals(tag)) {
          return new MessageListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_list is invalid. Received: " + tag);
      }
      case  R.layout.item_news_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_news_list_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
      }
      case  R.layout.item_order: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      // item_search_course is bound by SearchItemBinding, which drops "course" from the name.
      case  R.layout.item_search_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_search_course_0".equals(tag)) {
          return new SearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_course is invalid. Received: " + tag);
      }
      // item_select_download keeps a matching class name, ItemSelectDownloadBinding, unlike
      // several of the rows above.
      case  R.layout.item_select_download: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_select_download_0".equals(tag)) {
          return new ItemSelectDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_download is invalid. Received: " + tag);
      }
      case  R.layout.item_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_splash_0".equals(tag)) {
          return new ItemSplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_splash is invalid. Received: " + tag);
      }
      // The last case, item_study_record, is bound by ItemStudyCourseBinding. Adding a layout
      // means adding a case like this and also its key in InnerLayoutIdLookup, so both lookups
      // stay in step.
      case  R.layout.item_study_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/item_study_record_0".equals(tag)) {
          return new ItemStudyCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the 59 cases. Returning null tells the caller
    // that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Returns null whatever views array and layoutId are given, so in this mapper a binding is only
   * built through the single-View overload above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Turns a tag string back into its layout id, or 0 when the tag is null or unknown. For
   * "layout/item_order_0" it returns R.layout.item_order. For "layout/item_order_1" the map has no
   * entry, so the result is 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, so without this check a null tag would reach get. Returning 0
    // here gives null the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the map is fully filled
    // before this get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing key, and unboxing that null would throw a
    // NullPointerException. The null check turns a miss into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: 0 gives "_all", 1 gives "item", 2 gives "viewModel".
   * SparseArray.get returns null for a missing key, so an id such as 3 yields null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default value is passed to get, so the null for an unknown id reaches the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the table in a static nested class means Java fills it only when convertBrIdToString
   * first touches sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three entries put below; SparseArray grows on its own if more
     * are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are the small int ids this mapper accepts. Each key must be unique, since a second
      // put with the same key replaces the earlier name.
      sKeys.put(0, "_all");
      // Ids 1 and 2 must stay in step with whatever code passes them to convertBrIdToString; this
      // table is the only source of their names.
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holds the reverse table used by getLayoutId, filled once in the static block the first time
   * the class is used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 88 allows 66 entries
     * before a resize. That covers the 59 entries added below, so filling the map never triggers a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is the same tag literal its switch case in getDataBinder accepts, mapped to that
      // case's layout id. The order of these puts has no effect on lookups because HashMap is
      // unordered. A repeated key would quietly overwrite the earlier id.
      sKeys.put("layout/activity_course_list_0", com.renvodor.wenshuo.R.layout.activity_course_list);
      sKeys.put("layout/activity_my_collect_0", com.renvodor.wenshuo.R.layout.activity_my_collect);
      sKeys.put("layout/item_news_list_0", com.renvodor.wenshuo.R.layout.item_news_list);
      sKeys.put("layout/item_search_course_0", com.renvodor.wenshuo.R.layout.item_search_course);
      sKeys.put("layout/activity_download_video_0", com.renvodor.wenshuo.R.layout.activity_download_video);
      sKeys.put("layout/fragment_coursedetail_cata_0", com.renvodor.wenshuo.R.layout.fragment_coursedetail_cata);
      sKeys.put("layout/activity_setting_0", com.renvodor.wenshuo.R.layout.activity_setting);
      sKeys.put("layout/fragment_coursedetail_exer_0", com.renvodor.wenshuo.R.layout.fragment_coursedetail_exer);
      sKeys.put("layout/item_message_list_0", com.renvodor.wenshuo.R.layout.item_message_list);
      sKeys.put("layout/item_course_list_0", com.renvodor.wenshuo.R.layout.item_course_list);
      sKeys.put("layout/fragment_home_0", com.renvodor.wenshuo.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.renvodor.wenshuo.R.layout.fragment_mine);
      sKeys.put("layout/item_ask_list_0", com.renvodor.wenshuo.R.layout.item_ask_list);
      sKeys.put("layout/item_order_0", com.renvodor.wenshuo.R.layout.item_order);
      sKeys.put("layout/activity_my_message_0", com.renvodor.wenshuo.R.layout.activity_my_message);
      sKeys.put("layout/activity_select_download_0", com.renvodor.wenshuo.R.layout.activity_select_download);
      sKeys.put("layout/activity_course_video_0", com.renvodor.wenshuo.R.layout.activity_course_video);
      sKeys.put("layout/fragment_ask_0", com.renvodor.wenshuo.R.layout.fragment_ask);
      sKeys.put("layout/activity_change_pwd_0", com.renvodor.wenshuo.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_my_info_0", com.renvodor.wenshuo.R.layout.activity_my_info);
      sKeys.put("layout/fragment_study_record_0", com.renvodor.wenshuo.R.layout.fragment_study_record);
      sKeys.put("layout/activity_download_finish_0", com.renvodor.wenshuo.R.layout.activity_download_finish);
      sKeys.put("layout/activity_login_0", com.renvodor.wenshuo.R.layout.activity_login);
      // Keys must match tags exactly, including the "layout/" prefix and the "_0" suffix. A key
      // written without either prefix or suffix would never be found and would make getLayoutId
      // return 0.
      sKeys.put("layout/fragment_coursedetail_intro_0", com.renvodor.wenshuo.R.layout.fragment_coursedetail_intro);
      sKeys.put("layout/item_course_video_0", com.renvodor.wenshuo.R.layout.item_course_video);
      sKeys.put("layout/item_message_center_0", com.renvodor.wenshuo.R.layout.item_message_center);
      sKeys.put("layout/fragment_download_record_0", com.renvodor.wenshuo.R.layout.fragment_download_record);
      sKeys.put("layout/item_study_record_0", com.renvodor.wenshuo.R.layout.item_study_record);
      sKeys.put("layout/activity_search_0", com.renvodor.wenshuo.R.layout.activity_search);
      sKeys.put("layout/activity_feedback_0", com.renvodor.wenshuo.R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", com.renvodor.wenshuo.R.layout.activity_main);
      sKeys.put("layout/activity_change_nickname_0", com.renvodor.wenshuo.R.layout.activity_change_nickname);
      sKeys.put("layout/activity_bind_phone_0", com.renvodor.wenshuo.R.layout.activity_bind_phone);
      sKeys.put("layout/item_collect_course_0", com.renvodor.wenshuo.R.layout.item_collect_course);
      sKeys.put("layout/activity_course_ask_0", com.renvodor.wenshuo.R.layout.activity_course_ask);
      sKeys.put("layout/activity_my_order_0", com.renvodor.wenshuo.R.layout.activity_my_order);
      sKeys.put("layout/activity_download_manager_0", com.renvodor.wenshuo.R.layout.activity_download_manager);
      sKeys.put("layout/activity_confirm_buy_0", com.renvodor.wenshuo.R.layout.activity_confirm_buy);
      sKeys.put("layout/item_select_download_0", com.renvodor.wenshuo.R.layout.item_select_download);
      sKeys.put("layout/activity_message_center_0", com.renvodor.wenshuo.R.layout.activity_message_center);
      sKeys.put("layout/item_download_0", com.renvodor.wenshuo.R.layout.item_download);
      // The values are read from R.layout when the static block runs, so they equal the same
      // constants the switch cases compare against.
      sKeys.put("layout/activity_course_detail_0", com.renvodor.wenshuo.R.layout.activity_course_detail);
      sKeys.put("layout/fragment_questions_0", com.renvodor.wenshuo.R.layout.fragment_questions);
      sKeys.put("layout/fragment_course_0", com.renvodor.wenshuo.R.layout.fragment_course);
      sKeys.put("layout/activity_news_list_0", com.renvodor.wenshuo.R.layout.activity_news_list);
      sKeys.put("layout/item_download_record_0", com.renvodor.wenshuo.R.layout.item_download_record);
      sKeys.put("layout/activity_splash_0", com.renvodor.wenshuo.R.layout.activity_splash);
      sKeys.put("layout/activity_course_morelist_0", com.renvodor.wenshuo.R.layout.activity_course_morelist);
      sKeys.put("layout/item_download_finish_0", com.renvodor.wenshuo.R.layout.item_download_finish);
      sKeys.put("layout/activity_download_0", com.renvodor.wenshuo.R.layout.activity_download);
      sKeys.put("layout/item_download_video_0", com.renvodor.wenshuo.R.layout.item_download_video);
      sKeys.put("layout/fragment_order_0", com.renvodor.wenshuo.R.layout.fragment_order);
      sKeys.put("layout/activity_findpwd_0", com.renvodor.wenshuo.R.layout.activity_findpwd);
      sKeys.put("layout/item_coursedetail_cata_0", com.renvodor.wenshuo.R.layout.item_coursedetail_cata);
      sKeys.put("layout/item_splash_0", com.renvodor.wenshuo.R.layout.item_splash);
      sKeys.put("layout/item_coursedetail_exer_0", com.renvodor.wenshuo.R.layout.item_coursedetail_exer);
      sKeys.put("layout/activity_findpwd_next_0", com.renvodor.wenshuo.R.layout.activity_findpwd_next);
      sKeys.put("layout/activity_register_0", com.renvodor.wenshuo.R.layout.activity_register);
      // This is the 59th entry, matching the 59 switch cases. A layout added to only one of the
      // two places gets a binding but no reverse id, or the reverse, depending on which place was
      // missed.
      sKeys.put("layout/activity_confirm_unionpay_0", com.renvodor.wenshuo.R.layout.activity_confirm_unionpay);
    }
  }
}
