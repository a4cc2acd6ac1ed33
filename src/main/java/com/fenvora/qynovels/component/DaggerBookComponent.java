/*
 * Builds the dependency graph that fills the presenter fields of the app's activities, taking
 * every outside dependency from a parent AppComponent. A caller gets a Builder, passes the
 * AppComponent, and calls build. The constructor then runs initialize and initialize1, which set
 * up the graph in three layers: Factory objects that call the AppComponent's getters, presenter
 * factories built over those, and per-activity MembersInjectors built over the presenter
 * factories. Each inject method hands the activity to its stored injector, or to a no-op injector,
 * and returns the same instance. After construction the fields are only read.
 */
package com.fenvora.qynovels.component;

import static dagger.internal.MembersInjectors.noOp;

import android.content.Context;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.ad.presenter.AdsPresenter_Factory;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.ui.bookmark.activity.BookMarksActivity;
import com.fenvora.qynovels.ui.bookmark.activity.BookMarksActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookmark.activity.MoreBookMarksActivity;
import com.fenvora.qynovels.ui.bookmark.activity.MoreBookMarksActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.activity.EndBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.NewBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SeeMoreHumanSelectBooksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SeeMoreHumanSelectBooksActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBooksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBooksActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.presenter.SeeMoreHumanBooksPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.SeeMoreHumanBooksPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBookListPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBookListPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBooksPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBooksPresenter_Factory;
import com.fenvora.qynovels.ui.localfile.activity.FileSystemActivity;
import com.fenvora.qynovels.ui.login.activity.BindPassWordActivity;
import com.fenvora.qynovels.ui.login.activity.BindPassWordActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.activity.BindPhoneActivity;
import com.fenvora.qynovels.ui.login.activity.BindPhoneActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.activity.EditProfileActivity;
import com.fenvora.qynovels.ui.login.activity.EditProfileActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.activity.RegisterActivity;
import com.fenvora.qynovels.ui.login.activity.RegisterActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity_MembersInjector;
import com.fenvora.qynovels.ui.login.presenter.BindPassWordPresenter;
import com.fenvora.qynovels.ui.login.presenter.BindPassWordPresenter_Factory;
import com.fenvora.qynovels.ui.login.presenter.BindPhonePresenter;
import com.fenvora.qynovels.ui.login.presenter.BindPhonePresenter_Factory;
import com.fenvora.qynovels.ui.login.presenter.EditProFilePresenter;
import com.fenvora.qynovels.ui.login.presenter.EditProFilePresenter_Factory;
import com.fenvora.qynovels.ui.login.presenter.LoginPresenter;
import com.fenvora.qynovels.ui.login.presenter.LoginPresenter_Factory;
import com.fenvora.qynovels.ui.login.presenter.RegisterPresenter;
import com.fenvora.qynovels.ui.login.presenter.RegisterPresenter_Factory;
import com.fenvora.qynovels.ui.login.presenter.WXEntryPresenter;
import com.fenvora.qynovels.ui.login.presenter.WXEntryPresenter_Factory;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity_MembersInjector;
import com.fenvora.qynovels.ui.mine.activity.CooperationActivity;
import com.fenvora.qynovels.ui.mine.activity.CooperationActivity_MembersInjector;
import com.fenvora.qynovels.ui.mine.activity.FeedBackActivity;
import com.fenvora.qynovels.ui.mine.activity.FeedBackActivity_MembersInjector;
import com.fenvora.qynovels.ui.mine.activity.MyDataActivity;
import com.fenvora.qynovels.ui.mine.activity.MyDataActivity_MembersInjector;
import com.fenvora.qynovels.ui.mine.presenter.AccountManagerPresenter;
import com.fenvora.qynovels.ui.mine.presenter.AccountManagerPresenter_Factory;
import com.fenvora.qynovels.ui.mine.presenter.CooperationPresenter;
import com.fenvora.qynovels.ui.mine.presenter.CooperationPresenter_Factory;
import com.fenvora.qynovels.ui.mine.presenter.FeedBackPresenter;
import com.fenvora.qynovels.ui.mine.presenter.FeedBackPresenter_Factory;
import com.fenvora.qynovels.ui.mine.presenter.MyDataPresenter;
import com.fenvora.qynovels.ui.mine.presenter.MyDataPresenter_Factory;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.activity.ReadCompleteActivity;
import com.fenvora.qynovels.ui.read.activity.ReadCompleteActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.activity.ReadReportActivity;
import com.fenvora.qynovels.ui.read.presenter.BookDetailPresenter;
import com.fenvora.qynovels.ui.read.presenter.BookDetailPresenter_Factory;
import com.fenvora.qynovels.ui.read.presenter.BookReadPresenter;
import com.fenvora.qynovels.ui.read.presenter.BookReadPresenter_Factory;
import com.fenvora.qynovels.ui.read.presenter.ReadAloudPresenter;
import com.fenvora.qynovels.ui.read.presenter.ReadAloudPresenter_Factory;
import com.fenvora.qynovels.ui.read.presenter.ReadCompletePresenter;
import com.fenvora.qynovels.ui.read.presenter.ReadCompletePresenter_Factory;
import com.fenvora.qynovels.ui.read.presenter.ReadRecordPresenter;
import com.fenvora.qynovels.ui.read.presenter.ReadRecordPresenter_Factory;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.search.activity.SearchActivity_MembersInjector;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity_MembersInjector;
import com.fenvora.qynovels.ui.search.presenter.SearchPresenter;
import com.fenvora.qynovels.ui.search.presenter.SearchPresenter_Factory;
import com.fenvora.qynovels.ui.search.presenter.SearchResultPresenter;
import com.fenvora.qynovels.ui.search.presenter.SearchResultPresenter_Factory;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.fenvora.qynovels.ui.web.activity.InviteFriendWebActivity;
import com.fenvora.qynovels.ui.web.activity.TaskWebActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity_MembersInjector;
import com.fenvora.qynovels.ui.web.presenter.WebPresenter;
import com.fenvora.qynovels.ui.web.presenter.WebPresenter_Factory;
import com.orange.xiaoshuo.wxapi.WXEntryActivity;
import com.orange.xiaoshuo.wxapi.WXEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements BookComponent with one inject method per activity type. Its state is a set of
 * Provider and MembersInjector fields that are written only inside initialize and initialize1
 * during construction. The class caches providers and injectors, never the objects they produce,
 * so what one injection returns is decided by the factories and by the AppComponent.
 */
@SuppressWarnings("unchecked")
public final class DaggerBookComponent implements BookComponent {
  /**
   * Wraps AppComponent.getReaderApi(). Every presenter factory in this class takes it, so it must
   * be assigned before any of them is created.
   */
  private Provider<BookApi> getReaderApiProvider;

  /**
   * Injects MyDataPresenter instances from myDataPresenterProvider into MyDataActivity. It is read
   * only by inject(MyDataActivity).
   */
  private MembersInjector<MyDataActivity> myDataActivityMembersInjector;

  private Provider<MyDataPresenter> myDataPresenterProvider;

  private Provider<EditProFilePresenter> editProFilePresenterProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  /**
   * Shared by two injectors: LoginActivity's and WechatLoginActivity's both draw their presenter
   * from this one provider.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<BookDetailPresenter> bookDetailPresenterProvider;

  private MembersInjector<BookDetailActivity> bookDetailActivityMembersInjector;

  /**
   * This is the only presenter factory with more than one dependency. It takes the context,
   * BookApi and BookApi2 providers, so those three must all exist before it is built.
   */
  private Provider<BookReadPresenter> bookReadPresenterProvider;

  /**
   * Wraps AppComponent.getContext(). Its only consumer is the BookReadPresenter factory.
   */
  private Provider<Context> getContextProvider;

  /**
   * Wraps AppComponent.getReaderApi2(). Like the context provider, only the BookReadPresenter
   * factory reads it.
   */
  private Provider<BookApi2> getReaderApi2Provider;

  /**
   * Read only by the NewReadActivity injector, which receives it next to the BookReadPresenter
   * provider.
   */
  private Provider<AdsPresenter> adsPresenterProvider;

  private MembersInjector<NewReadActivity> newReadActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<SearchResultPresenter> searchResultPresenterProvider;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  /**
   * Shared by the BookMarksActivity and MoreBookMarksActivity injectors, so both screens get their
   * presenter from the same factory.
   */
  private Provider<BookMarkPresenter> bookMarkPresenterProvider;

  private MembersInjector<BookMarksActivity> bookMarksActivityMembersInjector;

  private MembersInjector<MoreBookMarksActivity> moreBookMarksActivityMembersInjector;

  private Provider<BindPassWordPresenter> bindPassWordPresenterProvider;

  private MembersInjector<BindPassWordActivity> bindPassWordActivityMembersInjector;

  private Provider<BindPhonePresenter> bindPhonePresenterProvider;

  private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedBackActivity> feedBackActivityMembersInjector;

  private Provider<CooperationPresenter> cooperationPresenterProvider;

  private MembersInjector<CooperationActivity> cooperationActivityMembersInjector;

  private Provider<ReadRecordPresenter> readRecordPresenterProvider;

  private MembersInjector<ReadRecordActivity> readRecordActivityMembersInjector;

  private Provider<WXEntryPresenter> wXEntryPresenterProvider;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private Provider<AccountManagerPresenter> accountManagerPresenterProvider;

  private MembersInjector<AccountManagerActivity> accountManagerActivityMembersInjector;

  private Provider<WebPresenter> webPresenterProvider;

  private MembersInjector<WebActivity> webActivityMembersInjector;

  private Provider<ReadCompletePresenter> readCompletePresenterProvider;

  private MembersInjector<ReadCompleteActivity> readCompleteActivityMembersInjector;

  private Provider<SuperBookListPresenter> superBookListPresenterProvider;

  private MembersInjector<SuperBookListActivity> superBookListActivityMembersInjector;

  private Provider<SuperBooksPresenter> superBooksPresenterProvider;

  private MembersInjector<SuperBooksActivity> superBooksActivityMembersInjector;

  private Provider<SeeMoreHumanBooksPresenter> seeMoreHumanBooksPresenterProvider;

  private MembersInjector<SeeMoreHumanSelectBooksActivity> seeMoreHumanSelectBooksActivityMembersInjector;

  private Provider<ReadAloudPresenter> readAloudPresenterProvider;

  private MembersInjector<ReadAloudActivity> readAloudActivityMembersInjector;

  /**
   * It has no presenter provider of its own; initialize1 builds it over loginPresenterProvider.
   */
  private MembersInjector<WechatLoginActivity> wechatLoginActivityMembersInjector;

  /**
   * initialize must run before initialize1. initialize1 reads superBooksPresenterProvider,
   * getReaderApiProvider and loginPresenterProvider, which only initialize assigns. Reversing the
   * calls would pass null providers into the factories created there.
   */
  private DaggerBookComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Returns a fresh Builder with no AppComponent. appComponent(...) must be called before build()
   * or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the first part of the graph in dependency order. Each provider is created before any
   * factory that takes it, because factory create calls receive the field's current value. A field
   * read before it is assigned would hand a null provider to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          // Copies the builder's AppComponent when this factory is created. Later changes to the
          // builder do not reach a component that is already built.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            // Asks the AppComponent again on each get() and keeps nothing, so the AppComponent
            // decides whether callers see one shared BookApi or new ones.
            BookApi readerApi = appComponent.getReaderApi();
            // A null from the AppComponent fails here with NullPointerException instead of
            // reaching a presenter constructor. The message reflects that the getter is not marked
            // nullable.
            if (readerApi == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return readerApi;
          }
        };

    // The noOp() argument is the presenter's own members injector, so no field injection is done
    // on the created presenter. Its only input is the BookApi provider.
    this.myDataPresenterProvider =
        MyDataPresenter_Factory.create(noOp(), getReaderApiProvider);

    // Couples MyDataActivity to the presenter factory just built. The presenter line has to come
    // first because this call captures myDataPresenterProvider's current value.
    this.myDataActivityMembersInjector =
        MyDataActivity_MembersInjector.create(noOp(), myDataPresenterProvider);

    // Uses the same pattern as the MyData pair: the presenter factory takes only the BookApi
    // provider, and the activity injector then takes that presenter factory.
    this.editProFilePresenterProvider =
        EditProFilePresenter_Factory.create(noOp(), getReaderApiProvider);

    this.editProfileActivityMembersInjector =
        EditProfileActivity_MembersInjector.create(noOp(), editProFilePresenterProvider);

    // Assigned here, in the first phase, because WechatLoginActivity's injector in initialize1
    // also depends on it.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(noOp(), loginPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(noOp(), registerPresenterProvider);

    this.bookDetailPresenterProvider =
        BookDetailPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.bookDetailActivityMembersInjector =
        BookDetailActivity_MembersInjector.create(noOp(), bookDetailPresenterProvider);

    // Placed after the BookDetail pair but before the BookReadPresenter factory. The context and
    // BookApi2 wrappers are only needed from that factory onward.
    this.getContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // Calls AppComponent.getContext() on every get(). A null result is rejected below with
            // the same NullPointerException message as the other wrappers.
            Context context = appComponent.getContext();
            if (context == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return context;
          }
        };

    this.getReaderApi2Provider =
        new Factory<BookApi2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi2 get() {
            // Calls AppComponent.getReaderApi2() on each call. Only the BookReadPresenter factory,
            // through its provider, ever triggers it.
            BookApi2 readerApi2 = appComponent.getReaderApi2();
            if (readerApi2 == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return readerApi2;
          }
        };

    // Passes providers in the order the factory's create method lists them: context, then BookApi,
    // then BookApi2. The three wrapper fields above must already be assigned at this point.
    this.bookReadPresenterProvider =
        BookReadPresenter_Factory.create(
            noOp(), getContextProvider, getReaderApiProvider, getReaderApi2Provider);

    // Built before the NewReadActivity injector because that injector takes this provider as its
    // second input.
    this.adsPresenterProvider =
        AdsPresenter_Factory.create(noOp(), getReaderApiProvider);

    // This is the only injector here that takes two providers. The NewReadActivity injector
    // receives both the reading presenter and the ads presenter, in that order.
    this.newReadActivityMembersInjector =
        NewReadActivity_MembersInjector.create(
            noOp(), bookReadPresenterProvider, adsPresenterProvider);

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(noOp(), searchPresenterProvider);

    this.searchResultPresenterProvider =
        SearchResultPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.searchResultActivityMembersInjector =
        SearchResultActivity_MembersInjector.create(noOp(), searchResultPresenterProvider);

    // One factory serves two activities, so the bookmarks and more-bookmarks injectors below both
    // refer to this field.
    this.bookMarkPresenterProvider =
        BookMarkPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.bookMarksActivityMembersInjector =
        BookMarksActivity_MembersInjector.create(noOp(), bookMarkPresenterProvider);

    // Reuses bookMarkPresenterProvider rather than a separate factory, so MoreBookMarksActivity is
    // filled from the same presenter type as BookMarksActivity.
    this.moreBookMarksActivityMembersInjector =
        MoreBookMarksActivity_MembersInjector.create(noOp(), bookMarkPresenterProvider);

    this.bindPassWordPresenterProvider =
        BindPassWordPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.bindPassWordActivityMembersInjector =
        BindPassWordActivity_MembersInjector.create(noOp(), bindPassWordPresenterProvider);

    this.bindPhonePresenterProvider =
        BindPhonePresenter_Factory.create(noOp(), getReaderApiProvider);

    this.bindPhoneActivityMembersInjector =
        BindPhoneActivity_MembersInjector.create(noOp(), bindPhonePresenterProvider);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.feedBackActivityMembersInjector =
        FeedBackActivity_MembersInjector.create(noOp(), feedBackPresenterProvider);

    this.cooperationPresenterProvider =
        CooperationPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.cooperationActivityMembersInjector =
        CooperationActivity_MembersInjector.create(noOp(), cooperationPresenterProvider);

    this.readRecordPresenterProvider =
        ReadRecordPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.readRecordActivityMembersInjector =
        ReadRecordActivity_MembersInjector.create(noOp(), readRecordPresenterProvider);

    // Feeds the injector for WXEntryActivity, which lives in another package. Only the BookApi
    // provider goes into it.
    this.wXEntryPresenterProvider =
        WXEntryPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(noOp(), wXEntryPresenterProvider);

    this.accountManagerPresenterProvider =
        AccountManagerPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.accountManagerActivityMembersInjector =
        AccountManagerActivity_MembersInjector.create(noOp(), accountManagerPresenterProvider);

    // Uses the same presenter-then-injector order as the other screens. WebActivity is the only
    // web activity with a real injector; the other web screens use no-op injection.
    this.webPresenterProvider = WebPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.webActivityMembersInjector =
        WebActivity_MembersInjector.create(noOp(), webPresenterProvider);

    this.readCompletePresenterProvider =
        ReadCompletePresenter_Factory.create(noOp(), getReaderApiProvider);

    this.readCompleteActivityMembersInjector =
        ReadCompleteActivity_MembersInjector.create(noOp(), readCompletePresenterProvider);

    this.superBookListPresenterProvider =
        SuperBookListPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.superBookListActivityMembersInjector =
        SuperBookListActivity_MembersInjector.create(noOp(), superBookListPresenterProvider);

    // The matching SuperBooksActivity injector is created in initialize1, which is why initialize1
    // has to run after this method.
    this.superBooksPresenterProvider =
        SuperBooksPresenter_Factory.create(noOp(), getReaderApiProvider);
  }

  /**
   * Completes the graph. Every call here reads providers that either initialize assigned or this
   * method assigned a line earlier.
   */
  @SuppressWarnings("unchecked")
  private void initialize1(final Builder builder) {

    // Depends on superBooksPresenterProvider from initialize. It would receive null if the
    // constructor ran the two phases the other way round.
    this.superBooksActivityMembersInjector =
        SuperBooksActivity_MembersInjector.create(noOp(), superBooksPresenterProvider);

    // Both the presenter factory and its injector are created in this method, presenter first.
    this.seeMoreHumanBooksPresenterProvider =
        SeeMoreHumanBooksPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.seeMoreHumanSelectBooksActivityMembersInjector =
        SeeMoreHumanSelectBooksActivity_MembersInjector.create(
            noOp(), seeMoreHumanBooksPresenterProvider);

    this.readAloudPresenterProvider =
        ReadAloudPresenter_Factory.create(noOp(), getReaderApiProvider);

    this.readAloudActivityMembersInjector =
        ReadAloudActivity_MembersInjector.create(noOp(), readAloudPresenterProvider);

    // Reuses the LoginActivity presenter factory, so the WeChat login screen gets the same
    // presenter type as the regular login screen.
    this.wechatLoginActivityMembersInjector =
        WechatLoginActivity_MembersInjector.create(noOp(), loginPresenterProvider);
  }

  /**
   * EndBookActivity has nothing to inject. The no-op injector leaves it unchanged, and it is
   * returned as given.
   */
  @Override
  public EndBookActivity inject(EndBookActivity activity) {
    MembersInjectors.<EndBookActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * NewBookActivity also uses the no-op injector. The activity is returned untouched, so calling
   * this only satisfies the BookComponent contract.
   */
  @Override
  public NewBookActivity inject(NewBookActivity activity) {
    MembersInjectors.<NewBookActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Injects through myDataActivityMembersInjector, which draws a presenter from
   * myDataPresenterProvider. The argument is returned so callers can chain.
   */
  @Override
  public MyDataActivity inject(MyDataActivity activity) {
    myDataActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public EditProfileActivity inject(EditProfileActivity activity) {
    editProfileActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Filled through loginPresenterProvider, the same provider that backs
   * inject(WechatLoginActivity).
   */
  @Override
  public LoginActivity inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public RegisterActivity inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Its presenter comes from bookDetailPresenterProvider, which has BookApi as its only
   * dependency.
   */
  @Override
  public BookDetailActivity inject(BookDetailActivity activity) {
    bookDetailActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Fills two members at once, the reading presenter and the ads presenter. Each is obtained from
   * its own provider when the injector runs.
   */
  @Override
  public NewReadActivity inject(NewReadActivity activity) {
    newReadActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Search and search results use separate presenter factories, although both are built over the
   * same BookApi provider.
   */
  @Override
  public SearchActivity inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SearchResultActivity inject(SearchResultActivity activity) {
    searchResultActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Shares its presenter factory with inject(MoreBookMarksActivity).
   */
  @Override
  public BookMarksActivity inject(BookMarksActivity activity) {
    bookMarksActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public MoreBookMarksActivity inject(MoreBookMarksActivity activity) {
    // Injected from bookMarkPresenterProvider, the same factory used for BookMarksActivity.
    moreBookMarksActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BindPassWordActivity inject(BindPassWordActivity activity) {
    bindPassWordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public BindPhoneActivity inject(BindPhoneActivity activity) {
    bindPhoneActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public FeedBackActivity inject(FeedBackActivity activity) {
    feedBackActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public CooperationActivity inject(CooperationActivity activity) {
    cooperationActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public ReadRecordActivity inject(ReadRecordActivity activity) {
    readRecordActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Injects the WXEntryActivity from the other package through wXEntryPresenterProvider.
   */
  @Override
  public WXEntryActivity inject(WXEntryActivity activity) {
    wXEntryActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public AccountManagerActivity inject(AccountManagerActivity activity) {
    accountManagerActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public WebActivity inject(WebActivity activity) {
    webActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * ReadReportActivity gets no-op injection, so no presenter is set on it here.
   */
  @Override
  public ReadReportActivity inject(ReadReportActivity activity) {
    MembersInjectors.<ReadReportActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Uses the ReadComplete injector set in initialize. It is returned unchanged apart from what
   * that injector sets.
   */
  @Override
  public ReadCompleteActivity inject(ReadCompleteActivity activity) {
    readCompleteActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public SuperBookListActivity inject(SuperBookListActivity activity) {
    superBookListActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Its injector is the first thing initialize1 assigns, and it depends on
   * superBooksPresenterProvider from initialize.
   */
  @Override
  public SuperBooksActivity inject(SuperBooksActivity activity) {
    superBooksActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Filled through seeMoreHumanBooksPresenterProvider; the presenter's name differs from the
   * activity's.
   */
  @Override
  public SeeMoreHumanSelectBooksActivity inject(SeeMoreHumanSelectBooksActivity activity) {
    seeMoreHumanSelectBooksActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Uses the ReadAloud injector, whose presenter factory is built over BookApi only.
   */
  @Override
  public ReadAloudActivity inject(ReadAloudActivity activity) {
    readAloudActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * The three web screens declared next each use no-op injection, unlike WebActivity.
   */
  @Override
  public CommonWebActivity inject(CommonWebActivity activity) {
    MembersInjectors.<CommonWebActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public TaskWebActivity inject(TaskWebActivity activity) {
    MembersInjectors.<TaskWebActivity>noOp().injectMembers(activity);
    return activity;
  }

  @Override
  public InviteFriendWebActivity inject(InviteFriendWebActivity activity) {
    MembersInjectors.<InviteFriendWebActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * FileSystemActivity receives nothing from this component and is returned as passed in.
   */
  @Override
  public FileSystemActivity inject(FileSystemActivity activity) {
    MembersInjectors.<FileSystemActivity>noOp().injectMembers(activity);
    return activity;
  }

  /**
   * Filled from loginPresenterProvider, so any change to how login presenters are built affects
   * this screen too.
   */
  @Override
  public WechatLoginActivity inject(WechatLoginActivity activity) {
    wechatLoginActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  /**
   * Collects the single required input, the parent AppComponent, before any part of the graph is
   * built.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks this before constructing
     * anything.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Each call creates a separate DaggerBookComponent with its own provider and injector objects.
     * All of them wrap the AppComponent set at the time of the call.
     */
    public BookComponent build() {
      // Fails early with IllegalStateException. Otherwise the factories would capture a null
      // AppComponent and fail only on the first injection.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerBookComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException. A second call replaces the
     * stored AppComponent, and the method returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
