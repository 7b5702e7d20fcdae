package com.renvodor.wenshuo.service;

import io.reactivex.Observable;

import com.renvodor.wenshuo.entity.AskCategoryEntity;
import com.renvodor.wenshuo.entity.AskIndexEntity;
import com.renvodor.wenshuo.entity.AskKefuEntity;
import com.renvodor.wenshuo.entity.BuyIndexEntity;
import com.renvodor.wenshuo.entity.CollectCourseListEntity;
import com.renvodor.wenshuo.entity.CourseCategoryEntity;
import com.renvodor.wenshuo.entity.CourseDetailEntity;
import com.renvodor.wenshuo.entity.CourseExerEntity;
import com.renvodor.wenshuo.entity.CourseListEntity;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.entity.CourseVideoListEntity;
import com.renvodor.wenshuo.entity.CreateOrderEntity;
import com.renvodor.wenshuo.entity.HeaderEntity;
import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.entity.MessageCenterEntity;
import com.renvodor.wenshuo.entity.MessageListEntity;
import com.renvodor.wenshuo.entity.NewsCategoryEntity;
import com.renvodor.wenshuo.entity.NewsListEntity;
import com.renvodor.wenshuo.entity.OrderListEntity;
import com.renvodor.wenshuo.entity.QuestionsInfoEntity;
import com.renvodor.wenshuo.entity.SearchListEntity;
import com.renvodor.wenshuo.entity.StudyCourseListEntity;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.http.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every endpoint is a POST whose whole request is a caller-built RequestBody, so the caller
 * chooses the parameters and their encoding. Each path starts with "/", so Retrofit resolves it
 * against the host root of the base URL and drops any path the base URL carries. Gson parses each
 * response into the declared type, so that type must match the JSON the server returns. Some
 * methods wrap the entity in BaseResponse and others parse straight into an entity, and the two
 * cannot be swapped. The methods that use a raw BaseResponse leave its payload untyped. Only
 * sendCode declares Content-Type and Accept. For that call the declared Content-Type takes the
 * place of the body's own media type. Every other call is sent with whatever media type its
 * RequestBody was built with. The return type Observable can only be produced because RetrofitClient
 * registers RxJava2CallAdapterFactory.
 */
public interface ApiService {


    //首页接口
    @POST("/api/index")
    Observable<BaseResponse<IndexEntity>> getIndex(@Body RequestBody body);

    //登录
    @POST("/api/login/sign")
    Observable<BaseResponse<LoginEntity>> getLogin(@Body RequestBody body);

    //注册
    @POST("/api/reg/register")
    Observable<BaseResponse<LoginEntity>> getReg(@Body RequestBody body);

    //登出
    @POST("/api/login/out")
    Observable<BaseResponse> getLoginOut(@Body RequestBody body);

    //发送验证码
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})//需要添加头
    @POST("/api/notice/sms")
    Observable<BaseResponse> sendCode(@Body RequestBody body);

    //咨询购买
    @POST("/api/consult/consult_buy_do")
    Observable<BaseResponse> getConsult(@Body RequestBody body);

    //题库分类详情
    @POST("/api/question/index")
    Observable<BaseResponse<QuestionsInfoEntity>> getQuestionsInfo(@Body RequestBody body);

    //课程首页
    @POST("/api/course/index")
    Observable<CourseListEntity> getCourseIndex(@Body RequestBody body);

    //课程分类列表
    @POST("/api/category_list")
    Observable<CourseCategoryEntity> getCourseCategory(@Body RequestBody body);

    //课程列表首页
    @POST("/api/recommend")
    Observable<CourseListEntity> getCourseListIndex(@Body RequestBody body);

    //课程详情
    @POST("/api/course/detail")
    Observable<BaseResponse<CourseDetailEntity>> getCourseDetail(@Body RequestBody body);

    //课程题库列表
    @POST("/api/course/question_lib_list")
    Observable<CourseExerEntity> getCourseDetailExer(@Body RequestBody body);

    //搜索列表
    @POST("/api/search")
    Observable<SearchListEntity> getSearch(@Body RequestBody body);

    //获取我的课程
    @POST("/api/study/my_course_list")
    Observable<StudyCourseListEntity> getStudyCourseList(@Body RequestBody body);

    //绑定手机号
    @POST("/api/user/bind_mobile")
    Observable<BaseResponse> getBindPhone(@Body RequestBody body);

    //忘记密码
    @POST("/api/login/find_password")
    Observable<BaseResponse> getFindPwd(@Body RequestBody body);

    //意见反馈
    @POST("/api/feedback")
    Observable<BaseResponse> getFeedback(@Body RequestBody body);

    //获取用户资料
    @POST("/api/user/obtain_user_info")
    Observable<BaseResponse<UserInfoEntity>> getMemberInfo(@Body RequestBody body);

    //修改用户基础资料
    @POST("/api/user/update_base_info")
    Observable<BaseResponse> getUpdateBaseInfo(@Body RequestBody body);

    //修改用户密码
    @POST("/api/user/update_password")
    Observable<BaseResponse> getUpdatePwd(@Body RequestBody body);

    //上传用户头像
    @POST("/api/user/upload_face")
    Observable<BaseResponse<HeaderEntity>> updateHeader(@Body RequestBody body);

    //我的订单
    @POST("/api/user/order_list")
    Observable<OrderListEntity> getOrderList(@Body RequestBody body);

    //取消订单
    @POST("/api/user/update_order")
    Observable<BaseResponse> getUpdateOrder(@Body RequestBody body);

    //调取消息界面
    @POST("/api/user/feedback_list")
    Observable<MessageListEntity> getMessageIndex(@Body RequestBody body);

    //获取消息中心数据
    @POST("/api/user/notice")
    Observable<MessageCenterEntity> getMessageCenter(@Body RequestBody body);

    //修改消息数据
    @POST("/api/user/update_notice")
    Observable<BaseResponse> getUpdateNotice(@Body RequestBody body);

    //获取新闻分类
    @POST("/api/news/category")
    Observable<NewsCategoryEntity> getNewsCategory(@Body RequestBody body);

    //新闻首页
    @POST("/api/news/index")
    Observable<NewsListEntity> getNewsIndex(@Body RequestBody body);

    //课程视频
    @POST("/api/course/course_list")
    Observable<CourseVideoEntity> getCourseVideo(@Body RequestBody body);

    //课程视频播放
    @POST("/api/study/my_course_video_list")
    Observable<CourseVideoListEntity> getCourseVideoList(@Body RequestBody body);

    //视频保存进度
    @POST("/api/study/save_play_progress")
    Observable<BaseResponse> getVideoSaveProgress(@Body RequestBody body);

    //开通课程购买首页
    @POST("/api/buy/index")
    Observable<BaseResponse<BuyIndexEntity>> getBuyIndex(@Body RequestBody body);

    //视频播放启动上报
    @POST("/api/play_video_log")
    Observable<BaseResponse> getPlayVideoLog(@Body RequestBody body);

    //创建订单
    @POST("/api/buy/create_order")
    Observable<BaseResponse<CreateOrderEntity>> getCreateOrder(@Body RequestBody body);

    //获取问答分类
    @POST("/api/consult/category")
    Observable<AskCategoryEntity> getAskCategory(@Body RequestBody body);

    //获取问答首页
    @POST("/api/consult/index")
    Observable<AskIndexEntity> getAskIndex(@Body RequestBody body);

    //获取问答客服联系方式
    @POST("/api/consult/kefu")
    Observable<AskKefuEntity> getAskKefu(@Body RequestBody body);

    //收藏
    @POST("/api/user/update_favorite")
    Observable<BaseResponse> getCollect(@Body RequestBody body);

    //收藏课程列表
    @POST("/api/user/course_favorite_list")
    Observable<CollectCourseListEntity> getCollectCourse(@Body RequestBody body);

    //缓存视频上报
    @POST("/api/cache_video_log")
    Observable<BaseResponse> getCacheVideolog(@Body RequestBody body);

    //微信登录
    @POST("/api/login/wechat")
    Observable<BaseResponse<LoginEntity>> getWechatLogin(@Body RequestBody body);

}
