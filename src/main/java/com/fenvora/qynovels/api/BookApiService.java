/*
 * Declares, as a Retrofit service interface, the HTTP calls of a novel-reading app. These cover
 * chapter text and catalogs, bookstore lists and rankings, the user's shelf, reading records and
 * bookmarks, sign-in, coin, task and exchange rewards, login and registration including WeChat,
 * version and agreement lookups, and analytics reports. Each method only describes a request;
 * Retrofit.create turns the interface into an implementation. With the RxJava 1 call adapter, each
 * returned Observable sends its request only when subscribed, and again for each new subscription.
 * The interface keeps no state, so calls that need the user's token receive it as an argument
 * every time.
 */
package com.fenvora.qynovels.api;

import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.YuanBaseResponse;
import com.fenvora.qynovels.bean.BookChaptersBean;
import com.fenvora.qynovels.bean.BookContent;
import com.fenvora.qynovels.bean.BookLists;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.BooksByCats;
import com.fenvora.qynovels.bean.Recommend;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookListBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.login.bean.CleanAccouontBean;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.bean.WeChatTokenBean;
import com.fenvora.qynovels.ui.login.bean.WeChatUserInfo;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.ui.mine.bean.AccountManagerBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBottomContentBean;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.ReportReadingBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.web.bean.WebUrlBean;
import com.fenvora.qynovels.ui.welfare.bean.AwardInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.BannerItemBean;
import com.fenvora.qynovels.ui.welfare.bean.BindingCodeBean;
import com.fenvora.qynovels.ui.welfare.bean.BonusInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.bean.IntegralDayBean;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.ui.welfare.bean.MyRecordNewHeadBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.ui.welfare.bean.SignBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TaskStatusBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserSignBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BookApiService {

    //获取奇迹秒杀app信息
    @FormUrlEncoded
    @POST("http://ads.example/BookAd/getAdsOperation")
    Observable<BaseResponse<Map<String, String>>> getAdsOperation(@Field("package") String packageName,
                                                                  @Field("version") String version);

    //获取图书章节Alist
    @POST("/wszs/book/getBookChapter")
    Observable<BookContent> getBookChapter(@Query("id") String id);

    //阅读章节内容
    @POST("/wszs/book/getBookChapter")
    Observable<BookContent> getChapterRead(@Query("id") String id);

    //累计阅读时长
    @FormUrlEncoded
    @POST("/wszs/user/obtainReadingTime")
    Observable<BaseResponse<Integer>> getReadTime(@Field("token") String token);

    //上报阅读时长
    @FormUrlEncoded
    @POST("/wszs/user/readingTime")
    Observable<BaseResponse> postReadTime(@Field("token") String token, @Field("bookId") String bookId,
                                          @Field("readingTime") String readingTime);

    //分享界面
    @FormUrlEncoded
    @POST("/wszs/share/getDailyShare")
    Observable<BaseResponse<DailyShareBean>> getDailyShare(@Field("novelType")String novelType);

    //签到界面获取金币数量
    @FormUrlEncoded
    @POST("/wszs/integral/getUserIntegral")
    Observable<BaseResponse<Integer>> getGoldAmount(@Field("token")String token);

    //邀请界面
    @FormUrlEncoded
    @POST("/wszs/invitation/getInvitationInfo")
    Observable<BaseResponse<DailyInvitationBean>> getInvitationInfo(@Field("token")String token);

    //点击邀请生成链接
    @FormUrlEncoded
    @POST("/wszs/invitation/getInvitationUrl")
    Observable<BaseResponse<DailyShareBean>> getInvitationUrl(@Field("token")String token,@Field("novelType")String novelType);

    //奖励详情
    @FormUrlEncoded
    @POST("/wszs/integral/getIntegralInfo")
    Observable<BaseResponse<List<RecordDetailBean>>> getIntegralInfo(@Field("token")String token,@Field("classInfo")String classInfo);


    //每日签到获取金币
    @FormUrlEncoded
    @POST("/wszs/integral/getIntegralDay")
    Observable<BaseResponse<IntegralDayBean>> getIntegralDay(@Field("token")String token);



    /**
     * 方法描述：绑定邀请码
     * @param invitation_code 绑定码
     */
    @FormUrlEncoded
    @POST("/wszs/invitation/bandingInvitationCode")
    Observable<BaseResponse<BindingCodeBean>> bindingInvitationCode(@Field("token")String token, @Field("invitation_code")String invitation_code);

    /**
     * 方法描述：是否绑定邀请码
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/invitation/verifyInvitationState")
    Observable<BaseResponse<Boolean>> getVerifyInvitationState(@Field("token")String token);


    //更新书籍完结状态
    @FormUrlEncoded
    @POST("/wszs/book/updateBookState")
    Observable<BaseResponse> updateBookState(@Field("id")int id);
    /**
     * BookCase排行榜
     */
    @FormUrlEncoded
    @POST("/wszs/book/getRanking")
    Observable<BaseResponse<List<TopRankBookBean>>> getRankingNew(@Field("rankingId") String rankingId, @Field("type") String type,@Field("category_id") String category_id,@Field("page") int page);



    /**
     * 热门频道
     */
    @FormUrlEncoded
    @POST("/wszs/book/loadHotCategories")
    Observable<BaseResponse<List<HotSelectCategoriesBean>>> getHotSelectCa(@Field("type") int type);



    /**
     * bookstack获取书单
     */
    @FormUrlEncoded
    @POST("/wszs/book/getBookSearch")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getBookSearch(@Field("gender") String gender);

    /**
     * bookstack-上架新书
     *
     * @param type 0 男生 , 1 女生
     */
    @FormUrlEncoded
    @POST("/wszs/book/getDailyList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getDailyList(@Field("type") int type);

    /**
     * bookstack王者荣耀
     */
    @FormUrlEncoded
    @POST("/wszs/book/getCategoryBook")
    Observable<BaseResponse<List<TopRankBookBean>>> getCategoryBook(@Field("category") String category, @Field("gender") String gender);

    /**
     * bookstack完结经典
     */
    @FormUrlEncoded
    @POST("/wszs/book/getFinishBookList")
    Observable<BaseResponse<EndBookListBean>> getFinishBookList(@Field("gender") int gender);


    /**
     * bookstack好友在读
     */
    @FormUrlEncoded
    @POST("/wszs/book/getSynBookList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getFriendReadings(@Field("index") int index, @Field("type") String type);

    /**
     * bookstack海量情感
     */
    @FormUrlEncoded
    @POST("/wszs/book/getGroupBooks")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getSentiment(@Field("index") int index, @Field("size") int size);

    /**
     * bookstack搜索页书籍
     */
    @FormUrlEncoded
    @POST("/wszs/book/getSearchBooks")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getSearchBooks(@Field("index") int index, @Field("size") int size);

    /**
     * bookstack品质推荐
     */
    @FormUrlEncoded
    @POST("/wszs/book/loadQualityRecommend")
    Observable<BaseResponse<List<BookStackSelectBookBean>>> getYouCanLike(@Field("page") int page);

    /**
     * bookstack金榜题名
     */
    @FormUrlEncoded
    @POST("/wszs/book/getLatestBookGroup")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getNewBooksList(@Field("index") int index, @Field("type") int type, @Field("size") int size);


    /**
     * Pages through a book list with index, type and size in the form body, so
     * getHighOpinionList(2, "1", 10) posts index=2&type=1&size=10. Unlike getNewBooksList just
     * above, type is a String here, so the caller passes it already formatted. Retrofit drops a
     * null type from the body, while index and size are primitives and are always sent. The reply
     * is the BaseResponse envelope holding BookStackItemBookBean rows, the row type that many of
     * the bookstack lists above also use.
     */
    @FormUrlEncoded
    @POST("/wszs/book/getHighOpinionList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getHighOpinionList(@Field("index") int index, @Field("type") String type, @Field("size") int size);

    /**
     * Bookstack获取分类详情
     */
    @FormUrlEncoded
    @POST("/wszs/book/getClassListBooks")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getHumanMoreBooks(@Field("id") String id);

    /**
     * Bookstack获取分类详情
     */
    @FormUrlEncoded
    @POST("/wszs/book/getClassBookLists")
    Observable<BaseResponse<List<BookStackSelectBookBean>>> getHumanSelectBooks(@Field("type") String type);

    /**
     * 方法描述：获取热搜词汇
     */
    @POST("/wszs/book/getHotWordLists")
    Observable<BaseResponse<List<List<String>>>> getHotWord();

    /**
     * 方法描述：获取搜索匹配的关键词
     *
     * @param keyword 需要搜索的关键词
     */
    @FormUrlEncoded
    @POST("/wszs/book/getSearchWords")
    Observable<BaseResponse<List<String>>> getSearchWords(@Field("keyword") String keyword);

    /**
     * 方法描述：添加搜索记录
     *
     * @param content 搜索内容
     */
    @FormUrlEncoded
    @POST("/wszs/user/setSearchRecord")
    Observable<BaseResponse> setSearchRecord(@Field("content") String content);

    /**
     * 方法描述：图书详情页-精品书单
     */
    @POST("/wszs/book/getReadingLists")
    Observable<BaseResponse<List<SuperBookListBean>>> getReadingLists();

    /**
     * 方法描述：图书详情页-精品书单
     *
     * @param id 书单ID
     */
    @FormUrlEncoded
    @POST("/wszs/book/getBooksByReadingList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getBooksByReadingList(@Field("id") int id);

    /**
     * 方法描述：图书详情页-搜索分类
     */
    @POST("/wszs/book/getPointsClass")
    Observable<BaseResponse<List<OrderFavoriteBean>>> getPointsClass();

    /**
     * 方法描述：图书详情页-根据分类显示书籍（喜欢就点我推荐）
     *
     * @param category_id 分类ID
     */
    @FormUrlEncoded
    @POST("/wszs/book/getTasteRecommend")
    Observable<BaseResponse<List<OrderFavoriteBookBean>>> getTasteRecommend(@Field("categoryId") String category_id);

    /**
     * 方法描述：获取图书详情
     *
     * @param bookId 书籍ID
     */
    @POST("/wszs/book/getBookInfo")
    Observable<BaseResponse<BookDetailBean>> getBookDetail(@Query("bookId") String bookId);

    /**
     * 方法描述：获取图书详情
     *
     * @param bookId     书籍ID
     * @param use_search 是否来自搜索
     */
    @POST("/wszs/book/getBookInfo")
    Observable<BaseResponse<BookDetailBean>> getBookDetail(@Query("bookId") String bookId, @Query("use_search") boolean use_search);

    /**
     * 方法描述：获取图书目录
     */
    @POST("/wszs/book/getBookDirectory")
    Observable<BaseResponse<List<BookMixAToc.DataBean>>> getBookMixAToc(@Query("bookId") String bookId);

    /**
     * Fetches a table of contents with GET. The bookId value is URL-encoded into the {bookId}
     * segment and view is added as a query, so getBookBToc("42", "v") requests /btoc/42?view=v on
     * the base host. The body is parsed straight into BookMixAToc, with no BaseResponse envelope.
     * getBookMixAToc, by contrast, returns only the DataBean list inside an envelope. A null
     * bookId cannot fill a path segment, so Retrofit fails to build the request and the call ends
     * in an error.
     */
    @GET("/btoc/{bookId}")
    Observable<BookMixAToc> getBookBToc(@Path("bookId") String bookId, @Query("view") String view);

    @POST("/wszs/book/getRecommend")
    Observable<BookLists> getBookLists();

    /**
     * 方法描述：获取banner
     */
    @POST("/wszs/banner/getBanner")
    Observable<BaseResponse<List<BannerItemBean>>> getBanner();

    /**
     * 方法描述：签到界面按钮
     */
    @POST("/wszs/integral/getIntegralTitle")
    Observable<BaseResponse<List<WelfareViewBean>>> getTaskList();

    /**
     * 方法描述：完成情况
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/integral/getTaskState")
    Observable<BaseResponse<List<WelfareViewBean>>> getTaskState(@Field("token")String token);

    /**
     * 方法描述：每日签到
     */
    @FormUrlEncoded
    @POST("/wszs/integral/addDailySign")
    Observable<BaseResponse<SignBean>> addDailySign(@Field("token") String token);

    //签到奖励
    @FormUrlEncoded
    @POST("/wszs/task/getBonusState")
    Observable<BaseResponse<List<GetAwardRecordBean>>> getBonusState(@Field("token") String token);

    /**
     * 方法描述：限时任务领取奖励
     *
     * @param token    登陆信息
     */
    @FormUrlEncoded
    @POST("/wszs/task/getUserAward")
    Observable<BaseResponse<UserAwardBean>> getUserAward(@Field("token") String token,@Field("type") int type);


    /**
     * 方法描述：领取奖励
     *
     * @param token    登陆信息
     * @param task_id  奖励id
     */
    @FormUrlEncoded
    @POST("/wszs/task/getTaskAward")
    Observable<BaseResponse> getTaskAward(@Field("token") String token, @Field("task_id") int task_id);

    /**
     * 方法描述：上报任务完成
     *
     * @param token    登陆信息
     * @param task_id  任务id
     */
    @FormUrlEncoded
    @POST("/wszs/task/reportTask")
    Observable<BaseResponse> reportTask(@Field("token") String token, @Field("task_id") int task_id);

    /**
     * 方法描述：获取签到状态
     * 入参数：token
     * 返回：当前打卡天数，0表示今日未签到，数字为连续签到天数；全勤，0为未领取全勤，1为已领取全勤
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/task/getSignState")
    Observable<SignStateBean> getSignState(@Field("token") String token);

    /**
     * 方法描述：用户每日签到
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/task/dailySign")
    Observable<BaseResponse> dailySign(@Field("token") String token);

    /**
     * 方法描述：签到额外奖励
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/task/getSignExternalAwawrd")
    Observable<BaseResponse> getSignExternalAwawrd(@Field("token") String token);

    /**
     * 方法描述：获取积分标题
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/integral/getUserIntegralAndToday")
    Observable<BaseResponse<MyRecordNewHeadBean>> getMyRecordHead(@Field("token") String token);

    /**
     * 方法描述：获取用户登陆领取金币
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/task/getLoginAwawrd")
    Observable<BaseResponse> getLoginAwawrd(@Field("token") String token);

    /**
     * 方法描述：编辑个人信息
     */
    @POST("/wszs/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Query("token") String token, @Query("name") String name, @Query("url") String url, @Query("gender") String gender, @Query("birthTime") String birthTime);

    /**
     * Writes a daily integral entry. token, integralNumber and integralDatailId are all sent as
     * form strings, so a count such as 20 must already be the text "20". The key integralDatailId
     * is sent exactly as spelled in the annotation: renaming the Java parameter changes nothing on
     * the wire, but editing the annotation text changes the key. The reply reuses IntegralDayBean,
     * the type getIntegralDay also returns, so that one bean has to fit both responses.
     */
    @FormUrlEncoded
    @POST("/wszs/integral/setIntegralDay")
    Observable<BaseResponse<IntegralDayBean>> setIntegralDay(@Field("token")String token,@Field("integralNumber")String integralNumber,@Field("integralDatailId")String integralDatailId);


    //服务条款
    @FormUrlEncoded
    @POST("/wszs/version/getAgreement")
    Observable<BaseResponse<WebUrlBean>> getAgreement(@Field("type") int type);

    //检查版本
    @FormUrlEncoded
    @POST("/wszs/version/getVersion")
    Observable<BaseResponse<AppVersionBean>> getVersion(@Field("version") String version, @Field("packageName") String packageName);


    /**
     * 方法描述：验证码接口
     */
    @POST("wszs/user/getSignVeCode")
    Observable<BaseResponse> getSignVeCode(@Query("mobile") String mobile,@Query("type") String type,@Query("sign") String sign);


    /**
     * 方法描述：获取验证码
     *
     * @param mobile 手机号
     */
    @POST("/wszs/user/getVeCode")
    Observable<BaseResponse> getVeCode(@Query("mobile") String mobile,@Query("type") String type);

    /**
     * 方法描述：注册
     *
     * @param mobile 用户名
     * @param veCode 验证码
     * @param pwd    用户密码
     */
    @FormUrlEncoded
    @POST("/wszs/user/v1/register")
    Observable<BaseResponse<UserInfo>> getRegister(@Field("mobile") String mobile, @Field("veCode") String veCode, @Field("pwd") String pwd);

    /**
     * 方法描述：获取登录用户信息（此处登陆成功后默认进入主界面，所以不需要token）
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/user/getUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Field("token") String token);

    /**
     * 方法描述：账号绑定状态
     *
     * @param token token
     */
    @FormUrlEncoded
    @POST("/wszs/user/getBindingState")
    Observable<BaseResponse<AccountManagerBean>> getBindingState(@Field("token") String token);

    /**
     * 方法描述：修改密码
     *
     * @param mobile 手机号
     * @param veCode 验证码
     * @param pwd    密码
     */
    @FormUrlEncoded
    @POST("/wszs/user/v1/updatePwd")
    Observable<BaseResponse> postPassWord(@Field("mobile") String mobile, @Field("veCode") String veCode, @Field("pwd") String pwd);


    /**
     * 方法描述：获取可能喜欢的作品
     *
     * @param authorId 作者名
     */
    @POST("/wszs/book/getAuthorBook")
    Observable<BaseResponse<List<BookStackItemBookBean>>> searchBooks(@Query("author") String authorId);

    /**
     * 方法描述：热门搜索结果
     *
     * @param name 搜索名称
     */
    @POST("/wszs/book/searchBooks")
    Observable<BaseResponse<List<BookStackItemBookBean>>> searchBooksNew(@Query("keyword") String name,@Query("page") int page);

    /**
     * 方法描述：验证码登陆
     *
     * @param mobile 手机号
     * @param veCode 验证码
     */
    @POST("/wszs/user/loginByVeCode")
    Observable<BaseResponse<UserInfo>> loginByVeCode(@Query("mobile") String mobile, @Query("veCode") String veCode);

    /**
     * 方法描述：微信注册
     *
     * @param openid 微信openid
     */
    @FormUrlEncoded
    @POST("/wszs/user/v1/registerByWeChat")
    Observable<BaseResponse<UserInfo>> registerByWeChat(@Field("openid") String openid, @Field("headimgurl") String headimgurl, @Field("name") String name, @Field("gender") String gender);

    /**
     * 方法描述：账号密码登录
     *
     * @param mobile 手机号
     * @param pwd    密码
     */
    @FormUrlEncoded
    @POST("/wszs/user/v1/loginByPwd")
    Observable<BaseResponse<UserInfo>> loginByPwd(@Field("mobile") String mobile, @Field("pwd") String pwd);

    /**
     * 方法描述：微信登录
     *
     * @param openid 微信号
     */
    @FormUrlEncoded
    @POST("/wszs/user/v1/loginByWeChat")
    Observable<BaseResponse<UserInfo>> loginByWeChat(@Field("openid") String openid);

    /**
     * 方法描述：账号绑定-更换手机号，微信号
     *
     * @param token token
     * @param type  手机号  类型(0/1 验证码/微信)
     * @param openid 微信号
     */
    @FormUrlEncoded
    @POST("/wszs/user/bindingMobileOrWX")
    Observable<BaseResponse> bindingMobileOrWX(@Field("token") String token, @Field("type") String type,
                                               @Field("openid") String openid, @Field("mobile") String mobile,
                                               @Field("veCode") String veCode, @Field("wxName") String wxName);

    /**
     * Bookstack获取新星推荐
     *
     * @param gender 0 男生 1 女生
     */
    @FormUrlEncoded
    @POST("/wszs/book/getListRecommend")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getListRecommend(@Field("gender") String gender, @Field("size") int size);

    /**
     * Bookstack根据name获取书
     *
     * @param id name
     */
    @FormUrlEncoded
    @POST("/wszs/book/getLatestBookList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getListBookByGender(@Field("index") int index, @Field("type") String id);

    /**
     * Bookstack/获取轻小说列表
     */
    @FormUrlEncoded
    @POST("/wszs/book/getLightBookList")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getLightBookList(@Field("index") int index);

    /**
     * bookstack/获取推荐书籍
     */
    @GET("/book/recommend")
    Observable<Recommend> getRecomend(@Query("gender") String gender);

    /**
     * bookstack/获取连载的书籍列表
     */
    @FormUrlEncoded
    @POST("/wszs/book/getReadingBooks")
    Observable<BaseResponse<List<BookStackItemBookBean>>> getReadingBooks(@Field("book_id") String book_id, @Field("size") int size,@Field("page") int page);

    /**
     * bookstack/获取分类书籍列表
     */
    @FormUrlEncoded
    @POST("/wszs/book/getPointsBookList")
    Observable<BaseResponse<List<BookCategoryDetailItemBean>>> getPointsInfo(@Field("number")int number,@Field("sorted")int sorted,
                                                                             @Field("finish")int finish,@Field("index")int index,
                                                                             @Field("max_word")int max_word,@Field("min_word")int min_word);

    /**
     * 方法描述：获取精品banner
     */
    @POST("http://ads.example/book_ad/getQualityBanners")
    Observable<BaseResponse<List<List<QualityBannerBean>>>> getQualityBanners();

    /**
     *  获取推荐书籍banner
     */
    @POST("/wszs/banner/getBookBanners")
    Observable<BaseResponse<List<List<BookRecommendBannerBean>>>> getRecommendBanner();

    /**
     *  获取书架书籍
     */
    @FormUrlEncoded
    @POST("/wszs/record/getShelfBooks")
    Observable<BaseResponse<List<UserBookRecommendBean>>> getShelfBooks(@Field("token") String token);

    /**
     *  获取用户书架
     */
    @FormUrlEncoded
    @POST("/wszs/book/getUserBookCase")
    Observable<BaseResponse<List<UserBookRecommendBean>>> getRecommendList(@Field("token") String token);

    /**
     *  加入书架
     */
    @FormUrlEncoded
    @POST("/wszs/book/joinBookCase")
    Observable<BaseResponse> joinBookRecommend(@Field("token") String token, @Field("bookIds") String[] bookIds);

    /**
     *  移出书架
     */
    @FormUrlEncoded
    @POST("/wszs/book/moveOutBookCase")
    Observable<BaseResponse> deleteBookRecommend(@Field("token") String token, @Field("bookIds") String[] bookIds);

    /**
     * bookCase/获取排行榜书籍
     */
    @POST("/wszs/book/getRanking")
    Observable<BooksByCats> getRanking(@Query("rankingId") String rankingId);

    /**
     * bookCase/获取排行榜
     * 方法描述：bookCase/获取排行榜
     */
    @POST("/wszs/book/getBookList")
    Observable<BaseResponse<List<TopRankItemBean>>> getRanking();

    /**
     * 方法描述：获取分类列表
     */
    @POST("/wszs/book/getPointsClass")
    Observable<BaseResponse<List<BookCategoryItemBean>>> getCategoryList();


    /**
     * 方法描述：获取阅读记录
     */
    @FormUrlEncoded
    @POST("/wszs/record/getRecord")
    Observable<BaseResponse<List<ReadRecordBean>>> getRecord(@Field("token") String token);

    /**
     * 阅读记录
     * 方法描述：阅读记录
     */
    @FormUrlEncoded
    @POST("/wszs/record/setRecord")
    Observable<BaseResponse> postRecord(@Field("token") String token, @Field("bookId") String bookId, @Field("chapterId") String chapterId,
                                        @Field("chapterOrder") String chapterOrder, @Field("start") int start, @Field("end") int end,
                                        @Field("read_num")int read_num,@Field("chapter_pos") int chapterPos,@Field("page_pos") int page_pos);

    /**
     * 阅读记录
     * 方法描述：阅读记录
     */
    @FormUrlEncoded
    @POST("/wszs/record/setRecord")
    Observable<BaseResponse> postRecord(@Field("token") String token, @Field("bookId") String bookId, @Field("chapterId") String chapterId,
                                        @Field("chapterOrder") String chapterOrder, @Field("chapter_name") String chapter_name,
                                        @Field("read_num")int read_num,@Field("chapter_pos") int chapterPos,@Field("page_pos") int page_pos);

    /**
     * 删除阅读记录
     */
    @FormUrlEncoded
    @POST("/wszs/record/delRecord")
    Observable<BaseResponse> delRecord(@Field("token") String token, @Field("id") String id);


    /**
     * 方法描述：加入或移出书架
     */
    @FormUrlEncoded
    @POST("/wszs/record/modifyBooksShelf")
    Observable<BaseResponse> modifyBooksShelf(@Field("token") String token, @Field("book_ids") String ids,@Field("is_join") boolean book_case);


    /**
     * 阅读启停
     * 方法描述：阅读启停
     */
    @FormUrlEncoded
    @POST("/wszs/record/recordReading")
    Observable<BaseResponse> recordReading(@Field("token") String token,
                                           @Field("book_id") String book_id,
                                           @Field("chapter_name") String chapter_name,
                                           @Field("chapter_key") String chapter_key,
                                           @Field("chapter_count") int chapter_count,
                                           @Field("page") int page,
                                           @Field("read_num") String read_num,
                                           @Field("times") int times);


    /**
     * 保存用户收藏书籍
     * 方法描述：保存用户收藏书籍
     */
    @FormUrlEncoded
    @POST("/wszs/marks/setMarks")
    Observable<BaseResponse> postBookMark(@Field("token") String token,
                                          @Field("bookId") String bookId,
                                          @Field("chapterId") String chapterId,
                                          @Field("chapter_name") String chapter_name,
                                          @Field("content") String content,
                                          @Field("pageNumber") String pageNumber,
                                          @Field("start") String start,
                                          @Field("end") String end);

    /**
     * 获取用户所有收藏
     * 方法描述：获取用户所有收藏
     */
    @FormUrlEncoded
    @POST("/wszs/marks/getMarks")
    Observable<BaseResponse<List<BookMarkItemBean>>> getBookMarkList(@Field("token") String token);

    /**
     * 获取用户章节收藏
     * 方法描述：获取用户章节收藏
     */
    @FormUrlEncoded
    @POST("/wszs/marks/getMoreMarks")
    Observable<BaseResponse<List<BookMarkItemBean>>> getMoreMarks(@Field("token") String token,
                                                                     @Field("bookId") String bookId);

    /**
     * 获取用户所有收藏
     * 方法描述：获取用户所有收藏按书籍分类
     */
    @FormUrlEncoded
    @POST("/wszs/marks/getAllMarks")
    Observable<BaseResponse<List<List<BookMarkItemBean>>>> getAllBookMarkList(@Field("token") String token);

    /**
     * 方法描述：获取任务信息
     */
    @FormUrlEncoded
    @POST("/wszs/task/getTaskInfos")
    Observable<BaseResponse<List<TasksInfoBean>>> getTaskInfos(@Field("version")int version);

    /**
     * 用户首次登陆
     * 方法描述：用户首次登陆
     */
    @POST("/wszs/user/initDeviceData")
    Observable<BaseResponse> initDeviceData();

    /**
     * 用户首次登陆
     * 方法描述：用户首次登陆
     */
    @FormUrlEncoded
    @POST("/wszs/user/initDeviceData")
    Observable<BaseResponse> initDeviceData(@Field("token")String token);

    /**
     * 删除收藏
     * 方法描述：删除收藏
     */
    @FormUrlEncoded
    @POST("/wszs/marks/delMarks")
    Observable<BaseResponse> deleteBookMarkList(@Field("token") String token,@Field("id") String id);

    /**
     * 方法描述：修改阅读状态
     */
    @FormUrlEncoded
    @POST("/wszs/record/modifyReadingRecord")
    Observable<BaseResponse> modifyReadingRecord(@Field("token") String token,
                                              @Field("book_id") String book_id, @Field("start_reading") boolean start_reading);

    /**
     * 方法描述：修改阅读状态（带书源）
     */
    @FormUrlEncoded
    @POST("/wszs/record/modifyReadingRecord")
    Observable<BaseResponse> modifyReadingRecord(@Field("token") String token,@Field("book_id") String book_id,
                                           @Field("start_reading") boolean start_reading,@Field("source_site") String source_site,@Field("source_id") String source_id);

    /**
     * 方法描述：获取用户任务状态
     */
    @FormUrlEncoded
    @POST("/wszs/task/getUserTasks")
    Observable<BaseResponse<List<TaskStatusBean>>> getUserTasks(@Field("token") String token,
                                                                @Field("for_daily") boolean for_daily,
                                                                @Field("version") int version);

    /**
     * Sends reading progress to the task path and returns a ReportReadingBean in the envelope.
     * recordReading posts these same seven keys, plus times, to a record path and gets back only
     * the envelope. Here read_num is a String, while postRecord sends it as an int, but both end
     * up as plain text in the form body. reportReading(t, "b1", "c", "k", 30, 4, "12") ends its
     * body with chapter_count=30&page=4&read_num=12. chapter_count and page are always present,
     * and a null String argument is left out of the body.
     */
    @FormUrlEncoded
    @POST("/wszs/task/reportReading")
    Observable<BaseResponse<ReportReadingBean>> reportReading(@Field("token") String token,
                                         @Field("book_id") String book_id,
                                         @Field("chapter_name") String chapter_name,
                                         @Field("chapter_key") String chapter_key,
                                         @Field("chapter_count") int chapter_count,
                                         @Field("page") int page,
                                         @Field("read_num") String read_num);

    /**
     * Requests an OAuth access token from the public WeChat API. The absolute URL makes Retrofit
     * ignore the base URL for this call. All four values, including the app secret, go into the
     * query string, and a null value drops its parameter. The return type is WeChatTokenBean with
     * no BaseResponse wrapper, as fits a third-party reply. In the WeChat OAuth flow, code comes
     * from the user's authorization step, and the access token and openid returned here are the
     * inputs getWeChatUserInfo takes next.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WeChatTokenBean> getAccessToken(@Query("appid") String appid,
                                               @Query("secret") String secret,
                                               @Query("code") String code,
                                               @Query("grant_type") String grant_type);

    /**
     * Second step of the WeChat login: a GET to the public userinfo endpoint using the access
     * token and openid that getAccessToken returned. As with that call, the absolute URL bypasses
     * the base URL, and the reply maps directly onto WeChatUserInfo. loginByWeChat,
     * registerByWeChat and bindingMobileOrWX each take an openid parameter and send it as a form
     * field to this app's own paths.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfo> getWeChatUserInfo(@Query("access_token") String accessToken,
                                                 @Query("openid") String openid);

    /**
     * 获取用户读书状态
     * 方法描述：获取用户读书状态
     */
    @FormUrlEncoded
    @POST("/wszs/task/getReadingState")
    Observable<ReadingStateBean> getReadingState(@Field("token") String token);

    /**
     *  修改性别
     */
    @POST("/wszs/user/changeUserGender")
    Observable<BaseResponse> changeUserGender(@Query("token") String token,@Query("gender") String gender);

    /**
     * 兑换中心
     * 方法描述：兑换中心
     */
    @FormUrlEncoded
    @POST("/wszs/task/getExchangeBonusInfo")
    Observable<BaseResponse<BonusInfoBean>> getExchangeBonusInfo(@Field("token") String token);

    /**
     * 获取用户兑换的累计记录
     * 方法描述：获取用户兑换的累计记录
     */
    @FormUrlEncoded
    @POST("/wszs/task/getAwardRecords")
    Observable<BaseResponse<List<UserAwardRecordBean>>> getAwardRecords(@Field("token") String token,@Field("type")int type,@Field("page") int page);

    /**
     * 兑换中心
     * 方法描述：提交兑换
     */
    @FormUrlEncoded
    @POST("/wszs/task/submitExchangeBonus")
    Observable<BaseResponse> submitExchangeBonus(@Field("token") String token,
                                          @Field("bonus_num") String bonus_num,@Field("type") int type);

    /**
     * 保存用户提交的保存兑换信息
     * 方法描述：保存用户提交的保存兑换信息
     */
    @FormUrlEncoded
    @POST("/wszs/user/saveUserBinding")
    Observable<BaseResponse> saveUserBinding(@Field("token") String token,
                                          @Field("name") String name,
                                          @Field("id_card") String id_card,
                                          @Field("phone") String phone);

    /**
     * 保存用户提交的保存兑换信息
     * 方法描述：保存用户提交的保存兑换信息
     */
    @FormUrlEncoded
    @POST("/wszs/user/saveUserBinding")
    Observable<BaseResponse> saveUserBinding(@Field("token") String token,
                                             @Field("name") String name,
                                             @Field("id_card") String id_card,
                                             @Field("phone") String phone,
                                             @Field("id") String id);

    /**
     * 获取用户提交的保存兑换信息
     * 方法描述：获取用户提交的保存兑换信息
     */
    @FormUrlEncoded
    @POST("/wszs/user/showUserBinding")
    Observable<BaseResponse<List<UserBindingZhifubaoBean>>> showUserBinding(@Field("token") String token);

    /**
     * 获取章节
     * 方法描述：获取章节
     */
    @FormUrlEncoded
    @POST("/wszs/book/getYueWenBookChapterList")
    Observable<BaseResponse<List<BookMixAToc.DataBean>>> getYueWenBookChapterList(@Field("id") String bookId);

    /**
     * 方法描述：从书源获取章节列表
     */
    @GET("http://source.example/rauth/book/chapters/{id}")
    Observable<List<BookChaptersBean>> getBookChapterList(@Path("id") String id);

    /**
     * 方法描述：从书源获取可用站点
     */
    @GET("http://source.example/rauth/book/sites/{id}")
    Observable<YuanBaseResponse<List<BookSourceBean>>> getYueWenBookSource(@Path("id") String id);


    /**
     * 补签接口
     * 方法描述：补签接口
     */
    @FormUrlEncoded
    @POST("/wszs/task/repairSign")
    Observable<BaseResponse> repairSign(@Field("token") String token,@Field("repair_day")String repair_day);


    /**
     * 方法描述：获取章节内容
     */
    @FormUrlEncoded
    @POST("/wszs/book/getYueWenBookContent")
    Observable<BookContent> getYueWenBookContent(@Field("link") String link);


    /**
     * 方法描述：获取书源
     */
    @FormUrlEncoded
    @POST("/wszs/book/getBookSources")
    Observable<BaseResponse<List<BookSourceBean>>> getBookSources(@Field("book_id") String book_id);

    @POST("/wszs/integral/getSignAwards")
    Observable<BaseResponse<AwardInfoBean>> getSignAwards(@Query("token") String token);

    /**
     * Posts a make-up sign-in with the token and sign_time as form strings, so the caller decides
     * how the time is formatted. This path is under /wszs/integral, while repairSign above posts a
     * repair_day field under /wszs/task. The two are separate endpoints with different keys. Only
     * the envelope comes back here, with no typed data.
     */
    @FormUrlEncoded
    @POST("/wszs/integral/repairSignRecord")
    Observable<BaseResponse> repairSignRecord(@Field("token") String token,@Field("sign_time") String sign_time);

    /**
     * Writes an integral detail record with six string fields in the form body: token, flagInfo,
     * title, content, integralNumber and integralDatailId. The last two keys are spelled exactly
     * as setIntegralDay sends them, and both annotations must keep that spelling for the server to
     * see the same keys. Any null argument is left out of the body rather than sent empty. The
     * reply carries only the BaseResponse envelope.
     */
    @FormUrlEncoded
    @POST("/wszs/integral/setIntegralInfo")
    Observable<BaseResponse> setIntegralInfo(@Field("token")String token,@Field("flagInfo")String flagInfo,
                                             @Field("title")String title,@Field("content")String content,
                                             @Field("integralNumber")String integralNumber,@Field("integralDatailId")String integralDatailId);

    /**
     * Claims a daily coin award: addDailyCoinAward("t1", 50) posts token=t1&num=50. num is a
     * primitive int, so it is always sent. The interface does no range check, so zero or negative
     * values are posted as given. The reply uses DailyGoldCoinBean, the same type
     * getDailyCoinAward returns, so one bean parses both responses.
     */
    @FormUrlEncoded
    @POST("/wszs/task/addDailyCoinAward")
    Observable<BaseResponse<DailyGoldCoinBean>> addDailyCoinAward(@Field("token")String token,@Field("num")int num);


    /**
     * Updates profile data keyed by mobile number rather than token. updateUserInfo sends a token
     * together with the same name, url, gender and birthTime keys. Every value here travels in the
     * URL query, and the POST body is empty. The Java parameters imgPath and stringTime are sent
     * under the keys url and birthTime, so renaming them has no effect on the wire. A null
     * argument omits its key from the URL.
     */
    @POST("/wszs/user/registerUpdateUserInfo")
    Observable<BaseResponse> getEditProFile(@Query("mobile") String mobile, @Query("name") String name, @Query("url") String imgPath,@Query("gender") String gender,@Query("birthTime") String stringTime);

    /**
     * 方法描述:反馈与合作
     */
    @POST("/wszs/user/feedbackAndCooperation")
    Observable<BaseResponse> feedbackAndCooperation(@Query("mobile") String mobile, @Query("token") String token, @Query("content") String content, @Query("flag") String flag);

    @POST("/wszs/task/getDailyCoinAward")
    Observable<BaseResponse<DailyGoldCoinBean>> getDailyCoinAward();

    /**
     * Reads the video-reward counters, with the token in the form body. The reply is parsed
     * straight into LookVideoGetGoldBean, not a BaseResponse. getLookVideoGetAwawrd below returns
     * the same type, so both calls share one model.
     */
    @FormUrlEncoded
    @POST("/wszs/task/getVideoAwardInfos")
    Observable<LookVideoGetGoldBean> getLookVideoNumberInfo(@Field("token") String token);

    /**
     * Claims a video reward by posting the token to a different path from getLookVideoNumberInfo,
     * while parsing into the same LookVideoGetGoldBean. Neither call is wrapped in BaseResponse,
     * so any failure the server reports inside the body has to be read from that bean. An HTTP
     * error status still reaches the subscriber as an error.
     */
    @FormUrlEncoded
    @POST("/wszs/task/addVideoAwards")
    Observable<LookVideoGetGoldBean> getLookVideoGetAwawrd(@Field("token") String token);

    /**
     * Sends the token as a form field to an account host given as an absolute URL, so this call
     * bypasses the base URL. The reply maps directly onto CleanAccouontBean with no BaseResponse
     * wrapper, and the type name is used as spelled.
     */
    @FormUrlEncoded
    @POST("http://account.example/v2/cancel")
    Observable<CleanAccouontBean> closeAccountData(@Field("token") String token);


    /**
     * Loads the book-case ad list with a POST that has no parameters and so no body. The list
     * arrives inside the envelope as BookCaseAdsBean items.
     */
    @POST("/wszs/ad/getBookCaseAds")
    Observable<BaseResponse<List<BookCaseAdsBean>>> getBookCaseAds();

    /**
     * Despite its name, this posts the user's categories to setUserCategories as one form field.
     * The interface does not join a list, so the caller must build the single string. No token is
     * sent, and only the envelope comes back.
     */
    @FormUrlEncoded
    @POST("/wszs/user/setUserCategories")
    Observable<BaseResponse> getUserLikeType(@Field("categories") String categories);

    /**
     * Lists the user's sign-in record. The token goes into the URL query, so getSignRecord("t1")
     * posts to /wszs/integral/getSignRecord?token=t1 with an empty body. The envelope holds a list
     * of UserSignBean items.
     */
    @POST("/wszs/integral/getSignRecord")
    Observable<BaseResponse<List<UserSignBean>>> getSignRecord(@Query("token") String token);

    /**
     * 方法描述：阅读页广告位
     */
    @POST("/wszs/version/loadAppMessages")
    Observable<BaseResponse<BookDetailBottomContentBean>> loadAppMessages();

    /**
     * Records one ad event under a relative path on the app's server. getAdsOperation, at the top
     * of the interface, posts the same package and version keys to an absolute ads host. The Java
     * names packageName, deviceCode and adCode are sent as package, device_code and ad_code.
     * ad_type, action and download are primitive ints and always sent: postAdsRecord(p, v, d, a,
     * 1, 2, 0) ends the body with ad_type=1&action=2&download=0. A null String argument is left
     * out of the body.
     */
    @FormUrlEncoded
    @POST("/wszs/ad/record")
    Observable<BaseResponse> postAdsRecord(@Field("package") String packageName,
                                                   @Field("version") String version,
                                                   @Field("device_code") String deviceCode,
                                                   @Field("ad_code") String adCode,
                                                   @Field("ad_type") int adType,
                                                   @Field("action") int action,
                                                   @Field("download") int download);

    /**
     * 方法描述:点赞或踩
     */
    @FormUrlEncoded
    @POST("/wszs/book/updateReadingNumber")
    Observable<BaseResponse> updateReadingNumber(@Field("bookId") String bookId,@Field("flag") String flag);

    /**
     * 方法描述：行为上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportAction(@Query("uid") String uid, @Query("imei") String imei,
                                          @Query("udid") String udid, @Query("action") String action);

    /**
     * 方法描述：广告行为上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportAdDescAction(@Query("uid") String uid, @Query("imei") String imei,
                                                @Query("udid") String udid, @Query("action") String action,
                                                @Query("desc") String desc, @Query("codeId") String codeId);

    /**
     * 方法描述：接口调用结果上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportApiAction(@Query("uid") String uid, @Query("imei") String imei,
                                             @Query("udid") String udid, @Query("action") String action,
                                             @Query("api") String api, @Query("ret") int ret);

    /**
     * 方法描述：带描述的行为上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportDescAction(@Query("uid") String uid, @Query("imei") String imei,
                                              @Query("udid") String udid, @Query("action") String action,
                                              @Query("desc") String desc);

    /**
     * 方法描述：阅读行为上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportReadAction(@Query("uid") String uid, @Query("imei") String imei,
                                              @Query("udid") String udid, @Query("action") String action,
                                              @Query("bookId") String bookId);

    /**
     * 方法描述：耗时上报
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportTimeAction(@Query("uid") String uid, @Query("imei") String imei,
                                              @Query("udid") String udid, @Query("action") String action,
                                              @Query("spend") String spend);

}
