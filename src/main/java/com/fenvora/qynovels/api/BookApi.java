/*
 * Exposes the app's HTTP endpoints as RxJava 1 Observables by delegating each remaining public
 * method to a Retrofit proxy of BookApiService. A constructor builds the Retrofit instance once,
 * using the RxJava call adapter and a Gson converter on a caller-supplied OkHttpClient. It stores
 * the generated proxy in the service field, which every delegating method reads and which is only
 * assigned in the constructors. getInstance keeps one lazily built instance on the default base
 * URL, while the two-argument constructor makes independent instances for other hosts. Calling a
 * method sends nothing; with this call adapter each returned Observable performs its HTTP call
 * when subscribed, so threading and error handling are left to the subscriber.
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
import com.fenvora.qynovels.constant.Constant;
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
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.ui.welfare.bean.MyRecordNewHeadBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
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

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * Holds no state besides the service proxy, so each instance method only chooses which service
 * method to call and in what argument order. Response parsing comes from the Gson converter and
 * the bean types in the return signatures.
 */
public class BookApi {

    /**
     * Shared instance built by getInstance. The volatile modifier is what makes the double-checked
     * locking there correct: without it another thread could see a non-null reference before the
     * constructor's write to service is visible. The field is public, so code reading it directly
     * may find null before the first getInstance call.
     */
    public static volatile BookApi instance;
    /**
     * Retrofit-generated implementation of BookApiService, assigned once in whichever constructor
     * ran and used by every delegating method below.
     */
    private BookApiService service;

    /**
     * Builds against the URL that Constant.getBaseApiUrl() returns at construction time; a
     * different value returned later does not reach an instance already built. Retrofit's builder
     * throws IllegalArgumentException if that URL cannot be parsed or its path does not end in a
     * slash.
     */
    public BookApi(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getBaseApiUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        // create returns a dynamic proxy, and Retrofit reads each interface method's annotations
        // the first time that method is invoked. A badly annotated service method therefore fails
        // at its first call rather than here.
        service = retrofit.create(BookApiService.class);
    }

    /**
     * Same setup as the one-argument constructor, but with an explicit base URL. Instances made
     * this way are not stored in the shared field, so getInstance never returns them.
     */
    public BookApi(OkHttpClient client, String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        service = retrofit.create(BookApiService.class);
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one. Example: threads A and B both pass the
     * first check; A takes the lock and builds the instance; B then takes the lock, finds it
     * non-null and returns A's object. The client argument is used only on that first creation, so
     * later calls get the existing instance whatever client they pass.
     */
    public static BookApi getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (BookApi.class) {
                if (instance == null) {
                    instance = new BookApi(client);
                }
            }
        }
        return instance;
    }
    /**
     * First of several event reports sharing bookid, uuid, event_code and userId. The variants
     * below add one or two extra values, and every value is forwarded unchanged in the order
     * received.
     */
    public Observable<BaseResponse>reportAction(String bookid, String uuid, String event_code,String userId) {
        return service.reportAction(bookid, uuid,event_code, userId);
    }
    /**
     * times travels as a String, so any conversion from a numeric duration is done by the caller.
     */
    public Observable<BaseResponse>reportTimeAction(String bookid, String uuid, String event_code,String userId,String times) {
        return service.reportTimeAction(bookid, uuid,event_code, userId, times);
    }   public Observable<BaseResponse>reportDescAction(String bookid, String uuid, String event_code,String userId,String progress) {
        // Takes the same four leading values as reportAction plus progress, all as strings.
        return service.reportDescAction(bookid, uuid,event_code, userId, progress);
    }   public Observable<BaseResponse>reportAdDescAction(String bookid, String uuid, String event_code,String userId,String pname,String progress) {
        // pname is placed before progress, matching the parameter order of the service method.
        return service.reportAdDescAction(bookid, uuid,event_code, userId,pname, progress);
    }   public Observable<BaseResponse>reportReadAction(String bookid, String uuid, String event_code,String userId,String currChapter) {
        return service.reportReadAction(bookid, uuid,event_code, userId,currChapter);
    }
    /**
     * success is an int rather than a boolean, so the caller chooses how the outcome of the
     * reported url is encoded.
     */
    public Observable<BaseResponse>reportApiAction(String bookid, String uuid, String event_code,String userId,String url,int success) {
        return service.reportApiAction(bookid, uuid,event_code, userId,url,success);
    }

    /**
     * version and type are forwarded as given, and the body is parsed into BaseResponse wrapping
     * an AppVersionBean.
     */
    public Observable<BaseResponse<AppVersionBean>> getVersion(String version, String type) {
        return service.getVersion(version, type);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getBookSearch(String keyword) {
        return service.getBookSearch(keyword);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getSentiment(String type, int page, int pageSize) {
        return service.getSentiment(page, pageSize);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getSearchBooks(String type, int page, int pageSize) {
        return service.getSearchBooks(page, pageSize);
    }

    /**
     * The service method takes the page number before the id, so the two arguments are swapped
     * here; keep that order if either signature changes.
     */
    public Observable<BaseResponse<List<BookStackItemBookBean>>> getFriendReadings(String id, int pageNum) {
        return service.getFriendReadings(pageNum, id);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getListRecommend(String id, int pageSize) {
        return service.getListRecommend(id, pageSize);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getListBookByGender(int type, String gender) {
        return service.getListBookByGender(type, gender);
    }

    public Observable<BaseResponse<UserInfo>> getUserInfo(String id) {
        return service.getUserInfo(id);
    }

    /**
     * Has the same five parameters in the same order as getEditProFile below but goes to a
     * different service method, so the two are not interchangeable.
     */
    public Observable<BaseResponse> updateUserInfo(String image, String nickname, String pwd, String reName,String userId) {
        return service.updateUserInfo(image, nickname, pwd, reName, userId);
    }

    public Observable<BaseResponse> changeUserGender(String userId, String gender) {
        return service.changeUserGender(userId, gender);
    }

    public Observable<BaseResponse> feedbackAndCooperation(String userId, String content, String type, String url) {
        return service.feedbackAndCooperation(userId, content, type, url);
    }

    /**
     * Mirrors updateUserInfo's parameter list but delegates to service.getEditProFile.
     */
    public Observable<BaseResponse> getEditProFile(String image, String nickname, String pwd, String reName,String userId) {
        return service.getEditProFile(image, nickname, pwd, reName, userId);
    }

    /**
     * Registration and both login methods below return BaseResponse wrapping UserInfo, so callers
     * read the signed-in user from the same bean type whichever path was used.
     */
    public Observable<BaseResponse<UserInfo>> getRegister(String mobile, String password, String verifyCode) {
        return service.getRegister(mobile, password, verifyCode);
    }

    public Observable<BaseResponse<UserInfo>> loginByVeCode(String mobile, String veCode) {
        return service.loginByVeCode(mobile, veCode);
    }

    public Observable<BaseResponse<UserInfo>> loginByPwd(String mobile, String pwd) {
        return service.loginByPwd(mobile, pwd);
    }

    /**
     * inType is sent with the mobile number. getSignVeCode below takes inType first, followed by a
     * timestamp and an id instead of a mobile number.
     */
    public Observable<BaseResponse> getVeCode(String mobile, String inType) {
        return service.getVeCode(mobile, inType);
    }

    public Observable<BaseResponse> getSignVeCode(String inType, String timeStamp, String id) {
        return service.getSignVeCode(inType, timeStamp, id);
    }

    /**
     * Delegates to service.getBookChapter, and the body is parsed straight into BookContent with
     * no BaseResponse envelope.
     */
    public Observable<BookContent> goBookContent(String book) {
        return service.getBookChapter(book);
    }

    /**
     * Delegates to service.getRecomend, spelled that way in the service interface; the result is a
     * bare Recommend, not a BaseResponse.
     */
    public Observable<Recommend> getRecommend(String books) {
        return service.getRecomend(books);
    }

    /**
     * Hot words arrive as a list of string lists inside BaseResponse.
     */
    public Observable<BaseResponse<List<List<String>>>> getHotWord() {
        return service.getHotWord();
    }

    /**
     * Delegates to service.searchBooks; searchBooksNew below also sends an int type with the
     * query.
     */
    public Observable<BaseResponse<List<BookStackItemBookBean>>> getSearchResult(String query) {
        return service.searchBooks(query);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> searchBooksNew(String query,int type) {
        return service.searchBooksNew(query,type);
    }

    /**
     * Two overloads: this one sends only the book id, and the one below adds a boolean to the
     * service call. Both yield BaseResponse wrapping BookDetailBean.
     */
    public Observable<BaseResponse<BookDetailBean>> getBookDetail(String bookId) {
        return service.getBookDetail(bookId);
    }  public Observable<BaseResponse<BookDetailBean>> getBookDetail(String bookId,boolean is) {
        return service.getBookDetail(bookId,is);
    }

    public Observable<BaseResponse<BookDetailBottomContentBean>> loadAppMessages() {
        return service.loadAppMessages();
    }

    /**
     * Table-of-contents entries come back as BookMixAToc.DataBean items inside BaseResponse, the
     * same shape getYueWenBookChapterList returns further down.
     */
    public Observable<BaseResponse<List<BookMixAToc.DataBean>>> getBookMixAToc(String bookId) {
        return service.getBookMixAToc(bookId);
    }

    /**
     * The lock on this instance is held only while the Observable is built. The HTTP call runs on
     * subscription, after this method has returned, so the lock does not serialize concurrent
     * chapter downloads.
     */
    public synchronized Observable<BookContent> getChapterRead(String url) {
        return service.getChapterRead(url);
    }

    /**
     * Overloaded by argument. With no argument it returns ranking items inside BaseResponse; with
     * a period string it returns a bare BooksByCats, so the two parse different response shapes.
     */
    public Observable<BaseResponse<List<TopRankItemBean>>> getRanking() {
        return service.getRanking();
    }

    public Observable<BooksByCats> getRanking(String period) {
        return service.getRanking(period);
    }

    /**
     * Arguments keep the order cat_id, gender, key, page, and page is the only int.
     */
    public Observable<BaseResponse<List<TopRankBookBean>>> getRankingNew(String cat_id,String gender, String key, int page) {
        return service.getRankingNew(cat_id,gender,key,page);
    }

    public Observable<BookLists> getBookLists() {
        return service.getBookLists();
    }

    public Observable<BaseResponse<List<BookCategoryItemBean>>> getCategoryList() {
        return service.getCategoryList();
    }

    public Observable<BaseResponse<List<BookCategoryDetailItemBean>>> getPointsInfo(int gender, int major, int minor, int start, int limit, int type) {
        return service.getPointsInfo(gender,major,minor,start,limit,type);
    }

    public Observable<BaseResponse<List<TopRankBookBean>>> getCategoryBook(String major,String gender) {
        return service.getCategoryBook(major, gender);
    }

    public Observable<BaseResponse<List<UserBookRecommendBean>>> getRecommendList(String userId) {
        return service.getRecommendList(userId);
    }

    /**
     * time and from are both strings. getReadTime below returns the user's value as an Integer
     * inside BaseResponse.
     */
    public Observable<BaseResponse> postReadTime(String userId, String time,String from) {
        return service.postReadTime(userId, time,from);
    }

    public Observable<BaseResponse<Integer>> getReadTime(String userId) {
        return service.getReadTime(userId);
    }
    /**
     * Eight string arguments are forwarded in exactly this order. Because they share one type, the
     * compiler cannot catch a swapped pair at a call site.
     */
    public Observable<BaseResponse> postBookMark(String userId, String title, String remark,String dotTime,String chapterName,String content,String chapterId,String bookId) {
        return service.postBookMark(userId, title, remark,dotTime,chapterName,content,chapterId,bookId);
    }
    /**
     * Marks are looked up by hourTime alone. getAllBookMarkList below returns a list of lists for
     * a user, and getMoreMarks narrows the lookup to one book.
     */
    public Observable<BaseResponse<List<BookMarkItemBean>>> getBookMarkList(String hourTime) {
        return service.getBookMarkList(hourTime);
    }
    public Observable<BaseResponse<List<List<BookMarkItemBean>>>> getAllBookMarkList(String userId) {
        return service.getAllBookMarkList(userId);
    }
    public Observable<BaseResponse<List<BookMarkItemBean>>> getMoreMarks(String userId,String bookId) {
        return service.getMoreMarks(userId,bookId);
    }
    /**
     * The mark is identified by userId plus dotTime; dotTime is also one of the values sent by
     * postBookMark.
     */
    public Observable<BaseResponse> deleteBookMarkList(String userId,String dotTime) {
        return service.deleteBookMarkList(userId,dotTime);
    }
    /**
     * The new password is passed before the old one, and both are strings, so swapping them at a
     * call site compiles silently.
     */
    public Observable<BaseResponse> postPassWord(String userId,String newPassword, String oldPassword) {
        return service.postPassWord(userId,newPassword, oldPassword);
    }
    public Observable<BaseResponse<List<ReadRecordBean>>> getRecord(String userId) {
        return service.getRecord(userId);
    }

    /**
     * Delegates to service.delRecord.
     */
    public Observable<BaseResponse> deleteRecord(String userId, String readId) {
        return service.delRecord(userId, readId);
    }
    /**
     * Five strings are followed by three ints (time, position, total); isFinish is a string, not a
     * boolean.
     */
    public Observable<BaseResponse> postRecord(String userId, String isFinish,String readId,String pica,String author,int time,int position,int total) {
        return service.postRecord(userId, isFinish, readId, pica, author,time,position,total);
    }

    public Observable<BaseResponse<List<WelfareViewBean>>> getTaskList() {
        return service.getTaskList();
    }

    /**
     * The gold amount comes back as an Integer inside BaseResponse.
     */
    public Observable<BaseResponse<Integer>> getGoldAmount(String userId) {
        return service.getGoldAmount(userId);
    }

    /**
     * Six strings are forwarded in order, and value is a string as well.
     */
    public Observable<BaseResponse> setIntegralInfo(String userId, String fromUserId, String fromUserImage,
                                                    String fromUserName, String fromUserDesc, String value) {
        return service.setIntegralInfo(userId, fromUserId, fromUserImage, fromUserName, fromUserDesc, value);
    }

    public Observable<BaseResponse<List<OrderFavoriteBean>>> getPointsClass() {
        return service.getPointsClass();
    }

    public Observable<BaseResponse<List<OrderFavoriteBookBean>>> getTasteRecommend(String userId) {
        return service.getTasteRecommend(userId);
    }

    public Observable<BaseResponse<List<RecordDetailBean>>> getIntegralInfo(String userId, String fromType) {
        return service.getIntegralInfo(userId, fromType);
    }

    public Observable<BaseResponse<AwardInfoBean>> getSignAwards(String userId) {
        return service.getSignAwards(userId);
    }

    public Observable<BaseResponse<List<UserSignBean>>> getSignRecord(String userId) {
        return service.getSignRecord(userId);
    }

    public Observable<BaseResponse<List<BannerItemBean>>> getBanner() {
        return service.getBanner();
    }

    /**
     * This method and getWeChatUserInfo below return bare beans rather than BaseResponse, so they
     * parse a body with no envelope. appId, secret, code and grantType are passed through
     * unchanged.
     */
    public Observable<WeChatTokenBean> getAccessToken(String appId, String secret, String code, String grantType) {
        return service.getAccessToken(appId, secret, code, grantType);
    }

    public Observable<BaseResponse<UserInfo>> loginByWeChat(String openId) {
        return service.loginByWeChat(openId);
    }

    public Observable<WeChatUserInfo> getWeChatUserInfo(String accessToken, String openId) {
        return service.getWeChatUserInfo(accessToken, openId);
    }

    /**
     * Four strings are sent in the order id, headimgurl, nickname, mobile.
     */
    public Observable<BaseResponse<UserInfo>> registerByWeChat(String id,String headimgurl,String nickname,String mobile) {
        return service.registerByWeChat( id, headimgurl, nickname, mobile);
    }

    public Observable<BaseResponse> updateReadingNumber(String userId, String isFirst) {
        return service.updateReadingNumber(userId, isFirst);
    }

    public Observable<BaseResponse<AccountManagerBean>> getBindingState(String userId) {
        return service.getBindingState(userId);
    }

    /**
     * Six string arguments. Here nickname comes before headimgurl, which is the reverse of the
     * order registerByWeChat uses.
     */
    public Observable<BaseResponse> bindingMobileOrWX(String userId, String nickname, String headimgurl, String mobile,String mobileVerifyCode,String openid) {
        return service.bindingMobileOrWX(userId,  nickname,headimgurl,mobile, mobileVerifyCode,openid);
    }

    public Observable<BaseResponse<DailyShareBean>> getDailyShare(String userId) {
        return service.getDailyShare(userId);
    }

    /**
     * Returns the same DailyShareBean as getDailyShare but also sends inCode.
     */
    public Observable<BaseResponse<DailyShareBean>> getInvitationUrl(String userId,String inCode) {
        return service.getInvitationUrl(userId,inCode);
    }

    public Observable<BaseResponse<DailyInvitationBean>> getInvitationInfo(String userId) {
        return service.getInvitationInfo(userId);
    }

    /**
     * The result is a Boolean inside BaseResponse.
     */
    public Observable<BaseResponse<Boolean>> getVerifyInvitationState(String userId) {
        return service.getVerifyInvitationState(userId);
    }

    public Observable<BaseResponse<BindingCodeBean>> bindingInvitationCode(String userId, String inviteCode) {
        return service.bindingInvitationCode(userId,inviteCode);
    }
    /**
     * Both banner methods return a list of lists, so callers index two levels deep.
     */
    public Observable<BaseResponse<List<List<BookRecommendBannerBean>>>> getRecommendBanner() {
        return service.getRecommendBanner();
    }
    public Observable<BaseResponse<List<List<QualityBannerBean>>>> getQualityBanners() {
        return service.getQualityBanners();
    }
    /**
     * Takes an array of ids, and joinBookRecommend below takes an array of book ids in the same
     * position. How each array is encoded on the wire depends on the service interface's
     * annotations.
     */
    public Observable<BaseResponse> deleteBookRecommend(String userId,String[] id) {
        return service.deleteBookRecommend(userId,id);
    }
    public Observable<BaseResponse> joinBookRecommend(String userId,String[] bookId) {
        return service.joinBookRecommend(userId,bookId);
    }
    public Observable<BaseResponse<WebUrlBean>> getAgreement(int type) {
        return service.getAgreement(type);
    }

    /**
     * The result is a string-to-string map inside BaseResponse.
     */
    public Observable<BaseResponse<Map<String, String>>> getAdsOperation(String userId, String inType) {
        return service.getAdsOperation(userId,inType);
    }

    /**
     * Four strings are followed by three ints: score, total and belongs.
     */
    public Observable<BaseResponse> postAdsRecord(String userId, String type, String id,String rewardName,int score,int total,int belongs) {
        return service.postAdsRecord(userId, type,id,rewardName,score,total,belongs);
    }

    public Observable<BaseResponse> setSearchRecord(String name) {
        return service.setSearchRecord(name);
    }

    /**
     * The parameter order is page, key, gender, which differs from getReadingBooks below (id,
     * page, gender).
     */
    public Observable<BaseResponse<List<BookStackItemBookBean>>> getHighOpinionList(int page,String key, int gender) {
        return service.getHighOpinionList(page,key,gender);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getDailyList(int gender) {
        return service.getDailyList(gender);
    }

    /**
     * Unlike the neighbouring gender-based lists, this returns a single EndBookListBean rather
     * than a list.
     */
    public Observable<BaseResponse<EndBookListBean>> getFinishBookList(int gender) {
        return service.getFinishBookList(gender);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getLightBookList(int gender) {
        return service.getLightBookList(gender);
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getBooksByReadingList(int bookListId) {
        return service.getBooksByReadingList(bookListId);
    }
    public Observable<BaseResponse<List<SuperBookListBean>>> getReadingLists() {
        return service.getReadingLists();
    }

    public Observable<BaseResponse<List<BookStackItemBookBean>>> getReadingBooks(String id, int page,int gender) {
        return service.getReadingBooks(id,page,gender);
    }

    public Observable<BaseResponse> updateBookState(int bookRecomendId) {
        return service.updateBookState(bookRecomendId);
    }

    /**
     * Uses YuanBaseResponse as the envelope, while getBookSources below uses BaseResponse,
     * although both carry a list of BookSourceBean.
     */
    public Observable<YuanBaseResponse<List<BookSourceBean>>> getYueWenBookSource(String bookId) {
        return service.getYueWenBookSource(bookId);
    }
    public Observable<BaseResponse<List<BookSourceBean>>> getBookSources(String bookId) {
        return service.getBookSources(bookId);
    }
    public Observable<BaseResponse<List<BookMixAToc.DataBean>>> getYueWenBookChapterList(String bookId) {
        return service.getYueWenBookChapterList(bookId);
    }
    /**
     * Returns a bare list of BookChaptersBean with no envelope.
     */
    public Observable<List<BookChaptersBean>> getBookChapterList(String bookId) {
        return service.getBookChapterList(bookId);
    }

    /**
     * Content is parsed straight into BookContent, the same type that goBookContent and
     * getChapterRead produce.
     */
    public Observable<BookContent> getYueWenBookContent(String chapterId) {
        return service.getYueWenBookContent(chapterId);
    }
    /**
     * Delegates to service.getUserLikeType.
     */
    public Observable<BaseResponse> postTypeData(String type) {
        return service.getUserLikeType(type);
    }

    /**
     * Delegates to service.getMyRecordHead, which has a capital R there.
     */
    public Observable<BaseResponse<MyRecordNewHeadBean>> getMyrecordHead(String userId) {
        return service.getMyRecordHead(userId);
    }
    /**
     * Delegates to service.getHumanMoreBooks and passes the list id as a string.
     */
    public Observable<BaseResponse<List<BookStackItemBookBean>>> getSeeMoreSelectHumanBooks(String bookListId) {
        return service.getHumanMoreBooks(bookListId);
    }
    /**
     * index, gender and size are forwarded in that order.
     */
    public Observable<BaseResponse<List<BookStackItemBookBean>>> getNewBooksList(int index, int gender,int size) {
        return service.getNewBooksList(index,gender,size);
    }

    /**
     * Delegates to service.getHotSelectCa. getYouCanlike below delegates to getYouCanLike with the
     * same int majorId.
     */
    public Observable<BaseResponse<List<HotSelectCategoriesBean>>> getSelectCategoryList(int majorId) {
        return service.getHotSelectCa(majorId);
    }

    public Observable<BaseResponse<List<BookStackSelectBookBean>>> getYouCanlike(int majorId) {
        return service.getYouCanLike(majorId);
    }

    public Observable<BaseResponse<List<BookStackSelectBookBean>>> getHumanSelectBooks(String gender) {
        return service.getHumanSelectBooks(gender);
    }

    /**
     * Two overloads: this one sends a deviceId, and the no-argument one below calls the service's
     * no-argument method.
     */
    public Observable<BaseResponse> initDeviceData(String deviceId) {
        return service.initDeviceData(deviceId);
    }
    public Observable<BaseResponse> initDeviceData() {
        return service.initDeviceData();
    }

    /**
     * The result is a bare CleanAccouontBean, not wrapped in BaseResponse.
     */
    public Observable<CleanAccouontBean> closeAccountData(String userId) {
        return service.closeAccountData(userId);
    }

    public Observable<BaseResponse<List<String>>> getSearchWords(String keyword) {
        return service.getSearchWords(keyword);
    }

    public Observable<BaseResponse<List<BookCaseAdsBean>>> getBookCaseAds() {
        return service.getBookCaseAds();
    }

    /**
     * isTomorrow is an int here but a boolean in getUserTasks below.
     */
    public Observable<BaseResponse<List<TasksInfoBean>>> getTaskInfos(int isTomorrow) {
        return service.getTaskInfos(isTomorrow);
    }

    /**
     * reportTask and getTaskAward take the same userId and int taskId and differ only in the
     * service method called.
     */
    public Observable<BaseResponse> reportTask(String userId,int taskId) {
        return service.reportTask( userId,taskId);
    }
    public Observable<BaseResponse> getTaskAward(String userId,int taskId) {
        return service.getTaskAward( userId,taskId);
    }

    /**
     * platform is passed as an int after the boolean isTomorrow.
     */
    public Observable<BaseResponse<List<TaskStatusBean>>> getUserTasks(String userId,boolean isTomorrow,int platform) {
        return service.getUserTasks( userId,isTomorrow,platform);
    }

    public Observable<BaseResponse> dailySign(String userId) {
        return service.dailySign( userId);
    }

    /**
     * date travels as a string, so its format is fixed by the caller.
     */
    public Observable<BaseResponse> repairSign(String userId, String date) {
        return service.repairSign( userId,date);
    }

    /**
     * These two state lookups return SignStateBean and ReadingStateBean directly, without the
     * BaseResponse envelope.
     */
    public Observable<SignStateBean> getSignState(String userId) {
        return service.getSignState( userId);
    }
    public Observable<ReadingStateBean> getReadingState(String userId) {
        return service.getReadingState( userId);
    }
    public Observable<BaseResponse<UserAwardBean>> getUserAward(String userId, int taskId) {
        return service.getUserAward(userId,taskId);
    } public Observable<BaseResponse<List<UserAwardRecordBean>>> getAwardRecords(String userId, int pageSize,int pageNum) {
        // Arguments go as userId, pageSize, pageNum, with page size before page number.
        return service.getAwardRecords(userId,pageSize,pageNum);
    }
    /**
     * goldCoinsAmount is the only int; id is a string.
     */
    public Observable<BaseResponse> submitExchangeBonus(String userId, String id, int goldCoinsAmount) {
        return service.submitExchangeBonus(userId,id,goldCoinsAmount);
    }
    public Observable<BaseResponse<BonusInfoBean>> getExchangeBonusInfo(String userId) {
        return service.getExchangeBonusInfo(userId);
    }
    public Observable<BaseResponse<List<UserBindingZhifubaoBean>>> showUserBinding(String userId) {
        return service.showUserBinding(userId);
    }

    /**
     * The two overloads differ only by arity, four strings versus five, so adding or dropping one
     * argument at a call site silently selects the other overload.
     */
    public Observable<BaseResponse> saveUserBinding(String userId, String age, String name,String qq) {
        return service.saveUserBinding(userId,age,name,qq);
    }
    public Observable<BaseResponse> saveUserBinding(String userId, String weixin,String zhifubao, String realName,String wctoken) {
        return service.saveUserBinding(userId,weixin,zhifubao,realName,wctoken);
    }
    /**
     * Token is forwarded last, after the ints time and belongs.
     */
    public Observable<BaseResponse<ReportReadingBean>> reportReading(String age, String sex, String name, String id,int time,int belongs,String Token) {
        return service.reportReading(age,sex,name,id,time,belongs,Token);
    }

    /**
     * Strings and ints are interleaved: the ints sum and belongs sit between tittle and from, and
     * the int time is last.
     */
    public Observable<BaseResponse> recordReading(String age, String sex, String status, String tittle,int sum,int belongs,String from,int time) {
        return service.recordReading(age,sex,status,tittle,sum,belongs,from,time);
    }

    /**
     * Two overloads. The five-argument one below adds sum and belongs as strings, whereas
     * recordReading takes them as ints.
     */
    public Observable<BaseResponse> modifyReadingRecord(String age, String sex, boolean status) {
        return service.modifyReadingRecord(age,sex,status);
    }
    public Observable<BaseResponse> modifyReadingRecord(String age, String sex, boolean status,String sum,String belongs) {
        return service.modifyReadingRecord(age,sex,status,sum,belongs);
    }

    public Observable<BaseResponse<List<UserBookRecommendBean>>> getShelfBooks(String kw) {
        return service.getShelfBooks(kw);
    }

    /**
     * The third argument is a boolean named age.
     */
    public Observable<BaseResponse> modifyBooksShelf(String sex,String kw, boolean age) {
        return service.modifyBooksShelf(sex,kw,age);
    }
    /**
     * Sends no arguments. addDailyCoinAward, which follows, takes a string sex and an int age in
     * that order.
     */
    public Observable<BaseResponse<DailyGoldCoinBean>> getDailyCoinAward() {
        return service.getDailyCoinAward();
    }    public Observable<BaseResponse<DailyGoldCoinBean>> addDailyCoinAward(String sex,int age) {
        return service.addDailyCoinAward(sex,age);
    }


    /**
     * Names ending in Awawrd are used as spelled in the service interface, so renaming only one
     * side breaks compilation.
     */
    public Observable<BaseResponse> getSignExternalAwawrd(String userId) {
        return service.getSignExternalAwawrd(userId);
    }
    public Observable<BaseResponse<List<GetAwardRecordBean>>> getBonusState(String userId) {
        return service.getBonusState(userId);
    }
    public Observable<BaseResponse> getLoginAwawrd(String userId) {
        return service.getLoginAwawrd(userId);
    }
    /**
     * This method and getLookVideoNumber below both return a bare LookVideoGetGoldBean with no
     * envelope.
     */
    public Observable<LookVideoGetGoldBean> getLookVideoGetAwawrd(String userId) {
        return service.getLookVideoGetAwawrd(userId);
    }
    /**
     * Delegates to service.getLookVideoNumberInfo.
     */
    public Observable<LookVideoGetGoldBean> getLookVideoNumber(String userId) {
        return service.getLookVideoNumberInfo(userId);
    }


}
