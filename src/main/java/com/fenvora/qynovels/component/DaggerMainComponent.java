/*
 * Connects the app's activities and fragments to their presenters through Dagger providers and
 * members injectors. A Builder takes the one required AppComponent, and the private constructor
 * runs initialize once. initialize wraps the AppComponent's BookApi and Context accessors in
 * providers that reject null. It then builds a presenter provider from those, and finally one
 * members injector per screen from the presenter providers. Each inject overload passes its object
 * to the matching injector and returns the same reference. Some presenter providers are shared by
 * more than one screen, so the order of assignments inside initialize matters.
 */
package com.fenvora.qynovels.component;

import android.content.Context;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.ad.presenter.AdsPresenter_Factory;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.ui.bookstack.activity.ChooseTypeActivity;
import com.fenvora.qynovels.ui.bookstack.activity.ChooseTypeActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteActivity;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.activity.OrderFavoriteActivity;
import com.fenvora.qynovels.ui.bookstack.activity.OrderFavoriteActivity_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.OrderFavoritePresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.OrderFavoritePresenter_Factory;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter_Factory;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity_MembersInjector;
import com.fenvora.qynovels.ui.main.presenter.MainPresenter;
import com.fenvora.qynovels.ui.main.presenter.MainPresenter_Factory;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity_MembersInjector;
import com.fenvora.qynovels.ui.read.fragment.RecommendFragment;
import com.fenvora.qynovels.ui.read.fragment.RecommendFragment_MembersInjector;
import com.fenvora.qynovels.ui.read.presenter.RecommendPresenter;
import com.fenvora.qynovels.ui.read.presenter.RecommendPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.activity.ConvertActivity;
import com.fenvora.qynovels.ui.welfare.activity.ConvertActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.FreeAdActivity;
import com.fenvora.qynovels.ui.welfare.activity.FreeAdActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.RecordDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.RecordDetailActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.RecordNewDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.RecordNewDetailActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.ShareActivity;
import com.fenvora.qynovels.ui.welfare.activity.ShareActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawDetailActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountInfoActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountInfoActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.fragment.WelfareFragment;
import com.fenvora.qynovels.ui.welfare.fragment.WelfareFragment_MembersInjector;
import com.fenvora.qynovels.ui.welfare.presenter.ConvertPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.ConvertPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.FreeAdPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.FreeAdPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.InvitePresenter;
import com.fenvora.qynovels.ui.welfare.presenter.InvitePresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.MineEarningsPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.MineEarningsPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.RecordDetailPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.RecordDetailPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.SharePresenter;
import com.fenvora.qynovels.ui.welfare.presenter.SharePresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.SignPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.SignPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.WelfareLookVideoGetGoldPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WelfareLookVideoGetGoldPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawDetailPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawDetailPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountEditPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountEditPresenter_Factory;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements MainComponent with twenty inject overloads, one per screen type. Every field below is
 * assigned exactly once, inside initialize, which only the constructor calls. So once build()
 * returns, none of them is null and none is reassigned later.
 */
public final class DaggerMainComponent implements MainComponent {
    /**
     * BookApi source taken from the parent AppComponent. All nineteen presenter providers built in
     * initialize receive this provider, so a null BookApi surfaces in whichever presenter is
     * requested first.
     */
    private Provider<BookApi> getReaderApiProvider;
    /**
     * Drawn on by two injectors, MainActivity's and SettingActivity's, so a change to how
     * MainPresenter is built reaches both screens.
     */
    private Provider<MainPresenter> mainPresenterProvider;
    /**
     * Drawn on by two injectors, MainActivity's and WelfareFragment's, and must be assigned before
     * either of them.
     */
    private Provider<AdsPresenter> adsPresenterProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    /**
     * Passed to one presenter provider only, the RecommendPresenter one. No injector uses it
     * directly.
     */
    private Provider<Context> getContextProvider;
    private Provider<RecommendPresenter> recommendPresenterProvider;
    private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;
    private Provider<WelfarePresenter> welfarePresenterProvider;
    private Provider<WelfareLookVideoGetGoldPresenter> welfareLookVideoGetGoldPresenterProvider;
    private MembersInjector<WelfareFragment> welfareFragmentMembersInjector;
    private Provider<FreeAdPresenter> freeAdPresenterProvider;
    private MembersInjector<FreeAdActivity> freeAdActivityMembersInjector;
    private Provider<ConvertPresenter> convertPresenterProvider;
    private MembersInjector<ConvertActivity> convertActivityMembersInjector;
    /**
     * Also feeds RecordNewDetailActivity's injector. That screen has no presenter provider of its
     * own.
     */
    private Provider<RecordDetailPresenter> recordDetailPresenterProvider;
    private MembersInjector<RecordDetailActivity> recordDetailActivityMembersInjector;
    private Provider<OrderFavoritePresenter> orderFavoritePresenterProvider;
    private MembersInjector<OrderFavoriteActivity> orderFavoriteActivityMembersInjector;
    /**
     * Feeds both the FirstFavoriteActivity and the FirstFavoriteNewActivity injectors.
     */
    private Provider<FirstFavoritePresenter> firstFavoritePresenterProvider;
    private MembersInjector<FirstFavoriteActivity> firstFavoriteActivityMembersInjector;
    private Provider<SharePresenter> sharePresenterProvider;
    private MembersInjector<ShareActivity> shareActivityMembersInjector;
    private MembersInjector<RecordNewDetailActivity> recordNewDetailActivityMembersInjector;
    /**
     * Feeds ChooseTypeActivity's injector, so that screen is wired with BookCategoryPresenter
     * rather than a presenter named after it.
     */
    private Provider<BookCategoryPresenter> bookCategoryPresenterProvider;
    private MembersInjector<ChooseTypeActivity> chooseTypeActivityMembersInjector;
    private MembersInjector<FirstFavoriteNewActivity> firstFavoriteNewActivityMembersInjector;
    private Provider<WithDrawPresenter> withDrawPresenterProvider;
    private MembersInjector<WithDrawActivity> withDrawActivityMembersInjector;
    private Provider<MineEarningsPresenter> mineEarningsPresenterProvider;
    private MembersInjector<MineEarningsActivity> mineEarningsActivityMembersInjector;
    private Provider<ZhifubaoAccountPresenter> zhifubaoAccountPresenterProvider;
    private MembersInjector<ZhifubaoAccountActivity> zhifubaoAccountActivityMembersInjector;
    /**
     * Feeds ZhifubaoAccountInfoActivity's injector; no field holds a presenter named after that
     * activity.
     */
    private Provider<ZhifubaoAccountEditPresenter> zhifubaoAccountEditPresenterProvider;
    private MembersInjector<ZhifubaoAccountInfoActivity> zhifubaoAccountInfoActivityMembersInjector;
    private Provider<WithDrawDetailPresenter> withDrawDetailPresenterProvider;
    private MembersInjector<WithDrawDetailActivity> withDrawDetailActivityMembersInjector;
    private Provider<InvitePresenter> invitePresenterProvider;
    private MembersInjector<InviteFriendActivity> inviteFriendActivityMembersInjector;
    private Provider<SignPresenter> signPresenterProvider;
    private MembersInjector<SignActivity> signActivityMembersInjector;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    /**
     * Private, so an instance can only come from Builder.build(), which has already checked that
     * appComponent is set. The whole provider and injector graph is built here, before any inject
     * call.
     */
    private DaggerMainComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for construction. The returned Builder holds no AppComponent yet, so
     * appComponent(...) must be called before build() or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each create(...) call receives the current value of the
     * fields passed to it. A provider must therefore be assigned above every line that passes it
     * on. For example, moving mainPresenterProvider below mainActivityMembersInjector would hand
     * that injector a null provider. The builder's appComponent is read here while the factories
     * are created, not later.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The AppComponent is copied into a final field when this anonymous factory is created. It
        // keeps pointing at the component the builder held during build(), even if the builder is
        // later given another one. This class adds no caching: each get() calls through to
        // getReaderApi again.
        this.getReaderApiProvider =
                new Factory<BookApi>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BookApi get() {
                        BookApi provided = appComponent.getReaderApi();
                        // A null result throws at get() time, so the failure appears when a
                        // presenter is first requested, not when build() runs. Returning null here
                        // would instead hand null to the presenter factory.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // Each presenter provider is created with a no-op members injector, so nothing beyond what
        // the factory passes in is injected into the presenter. The BookApi provider itself is
        // passed, not a BookApi, so the API is resolved only when the factory is asked for a
        // presenter.
        this.mainPresenterProvider =
                MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getReaderApiProvider);

        // AdsPresenter gets its own provider even though no screen is named after it. It is drawn
        // on by the MainActivity and WelfareFragment injectors below.
        this.adsPresenterProvider =
                AdsPresenter_Factory.create(MembersInjectors.<AdsPresenter>noOp(), getReaderApiProvider);

        // The first argument is the supertype injector: a no-op one means no members inherited
        // from a parent class are filled through this path. The two providers must already be
        // assigned above, which they are.
        this.mainActivityMembersInjector =
                MainActivity_MembersInjector.create(
                        MembersInjectors.<MainActivity>noOp(),
                        mainPresenterProvider,
                        adsPresenterProvider);

        // Follows the same pattern as the BookApi factory. The AppComponent is captured when the
        // factory is created, and a null Context throws at get() rather than being passed on to
        // RecommendPresenter.
        this.getContextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        Context provided = appComponent.getContext();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // The only presenter provider here that takes two providers, Context first and BookApi
        // second. Both are assigned above, so neither is null when passed.
        this.recommendPresenterProvider =
                RecommendPresenter_Factory.create(
                        MembersInjectors.<RecommendPresenter>noOp(), getContextProvider, getReaderApiProvider);

        // RecommendFragment is the one fragment here wired with a single presenter provider.
        this.recommendFragmentMembersInjector =
                RecommendFragment_MembersInjector.create(
                        MembersInjectors.<RecommendFragment>noOp(), recommendPresenterProvider);

        this.welfarePresenterProvider =
                WelfarePresenter_Factory.create(MembersInjectors.<WelfarePresenter>noOp(), getReaderApiProvider);

        // Assigned before welfareFragmentMembersInjector because that injector receives this
        // provider as its last argument.
        this.welfareLookVideoGetGoldPresenterProvider =
                WelfareLookVideoGetGoldPresenter_Factory.create(MembersInjectors.<WelfareLookVideoGetGoldPresenter>noOp(), getReaderApiProvider);

        // This injector takes three providers in a fixed order: WelfarePresenter, the shared
        // AdsPresenter, and WelfareLookVideoGetGoldPresenter. All three are assigned above this
        // line.
        this.welfareFragmentMembersInjector =
                WelfareFragment_MembersInjector.create(
                        MembersInjectors.<WelfareFragment>noOp(),
                        welfarePresenterProvider,
                        adsPresenterProvider,welfareLookVideoGetGoldPresenterProvider);

        this.freeAdPresenterProvider =
                FreeAdPresenter_Factory.create(MembersInjectors.<FreeAdPresenter>noOp(), getReaderApiProvider);

        // Each remaining activity injector follows one shape: a no-op supertype injector plus a
        // single presenter provider assigned directly above it.
        this.freeAdActivityMembersInjector =
                FreeAdActivity_MembersInjector.create(
                        MembersInjectors.<FreeAdActivity>noOp(), freeAdPresenterProvider);

        this.convertPresenterProvider =
                ConvertPresenter_Factory.create(MembersInjectors.<ConvertPresenter>noOp(), getReaderApiProvider);

        this.convertActivityMembersInjector =
                ConvertActivity_MembersInjector.create(
                        MembersInjectors.<ConvertActivity>noOp(), convertPresenterProvider);

        // Assigned here and reused later by RecordNewDetailActivity's injector, so it must stay
        // above that assignment.
        this.recordDetailPresenterProvider =
                RecordDetailPresenter_Factory.create(MembersInjectors.<RecordDetailPresenter>noOp(), getReaderApiProvider);

        this.recordDetailActivityMembersInjector =
                RecordDetailActivity_MembersInjector.create(
                        MembersInjectors.<RecordDetailActivity>noOp(), recordDetailPresenterProvider);

        this.orderFavoritePresenterProvider =
                OrderFavoritePresenter_Factory.create(MembersInjectors.<OrderFavoritePresenter>noOp(), getReaderApiProvider);

        this.orderFavoriteActivityMembersInjector =
                OrderFavoriteActivity_MembersInjector.create(
                        MembersInjectors.<OrderFavoriteActivity>noOp(), orderFavoritePresenterProvider);

        // Assigned here and reused later by FirstFavoriteNewActivity's injector, so it must stay
        // above that assignment.
        this.firstFavoritePresenterProvider =
                FirstFavoritePresenter_Factory.create(MembersInjectors.<FirstFavoritePresenter>noOp(), getReaderApiProvider);

        this.firstFavoriteActivityMembersInjector =
                FirstFavoriteActivity_MembersInjector.create(
                        MembersInjectors.<FirstFavoriteActivity>noOp(), firstFavoritePresenterProvider);

        this.sharePresenterProvider =
                SharePresenter_Factory.create(MembersInjectors.<SharePresenter>noOp(), getReaderApiProvider);

        this.shareActivityMembersInjector =
                ShareActivity_MembersInjector.create(
                        MembersInjectors.<ShareActivity>noOp(), sharePresenterProvider);

        // Reuses recordDetailPresenterProvider instead of building a new one. Both detail screens
        // therefore draw RecordDetailPresenter from the same provider.
        this.recordNewDetailActivityMembersInjector =
                RecordNewDetailActivity_MembersInjector.create(
                        MembersInjectors.<RecordNewDetailActivity>noOp(), recordDetailPresenterProvider);

        this.bookCategoryPresenterProvider =
                BookCategoryPresenter_Factory.create(MembersInjectors.<BookCategoryPresenter>noOp(), getReaderApiProvider);

        // Wires ChooseTypeActivity to the BookCategoryPresenter provider assigned just above.
        this.chooseTypeActivityMembersInjector =
                ChooseTypeActivity_MembersInjector.create(
                        MembersInjectors.<ChooseTypeActivity>noOp(), bookCategoryPresenterProvider);

        // Reuses firstFavoritePresenterProvider from above. This works only because that provider
        // was assigned earlier in this method.
        this.firstFavoriteNewActivityMembersInjector =
                FirstFavoriteNewActivity_MembersInjector.create(
                        MembersInjectors.<FirstFavoriteNewActivity>noOp(), firstFavoritePresenterProvider);




        this.withDrawPresenterProvider =
                WithDrawPresenter_Factory.create(MembersInjectors.<WithDrawPresenter>noOp(), getReaderApiProvider);

        this.withDrawActivityMembersInjector =
                WithDrawActivity_MembersInjector.create(
                        MembersInjectors.<WithDrawActivity>noOp(), withDrawPresenterProvider);



        this.mineEarningsPresenterProvider =
                MineEarningsPresenter_Factory.create(MembersInjectors.<MineEarningsPresenter>noOp(), getReaderApiProvider);

        this.mineEarningsActivityMembersInjector =
                MineEarningsActivity_MembersInjector.create(
                        MembersInjectors.<MineEarningsActivity>noOp(), mineEarningsPresenterProvider);


        this.zhifubaoAccountPresenterProvider =
                ZhifubaoAccountPresenter_Factory.create(MembersInjectors.<ZhifubaoAccountPresenter>noOp(), getReaderApiProvider);

        this.zhifubaoAccountActivityMembersInjector =
                ZhifubaoAccountActivity_MembersInjector.create(
                        MembersInjectors.<ZhifubaoAccountActivity>noOp(), zhifubaoAccountPresenterProvider);


        this.zhifubaoAccountEditPresenterProvider =
                ZhifubaoAccountEditPresenter_Factory.create(MembersInjectors.<ZhifubaoAccountEditPresenter>noOp(), getReaderApiProvider);

        // Wires ZhifubaoAccountInfoActivity to the ZhifubaoAccountEditPresenter provider, not to
        // the ZhifubaoAccountPresenter provider used by ZhifubaoAccountActivity.
        this.zhifubaoAccountInfoActivityMembersInjector =
                ZhifubaoAccountInfoActivity_MembersInjector.create(
                        MembersInjectors.<ZhifubaoAccountInfoActivity>noOp(), zhifubaoAccountEditPresenterProvider);


        this.withDrawDetailPresenterProvider =
                WithDrawDetailPresenter_Factory.create(MembersInjectors.<WithDrawDetailPresenter>noOp(), getReaderApiProvider);

        this.withDrawDetailActivityMembersInjector =
                WithDrawDetailActivity_MembersInjector.create(
                        MembersInjectors.<WithDrawDetailActivity>noOp(), withDrawDetailPresenterProvider);



        this.invitePresenterProvider =
                InvitePresenter_Factory.create(MembersInjectors.<InvitePresenter>noOp(), getReaderApiProvider);

        this.inviteFriendActivityMembersInjector =
                InviteFriendActivity_MembersInjector.create(
                        MembersInjectors.<InviteFriendActivity>noOp(), invitePresenterProvider);




        this.signPresenterProvider =
                SignPresenter_Factory.create(MembersInjectors.<SignPresenter>noOp(), getReaderApiProvider);


        // SignActivity's injector is wired to the SignPresenter provider assigned just above.
        this.signActivityMembersInjector =
                SignActivity_MembersInjector.create(
                        MembersInjectors.<SignActivity>noOp(), signPresenterProvider);


        // SettingActivity draws on mainPresenterProvider, the same provider MainActivity uses.
        // This relies on that provider having been assigned near the top of the method.
        this.settingActivityMembersInjector =
                SettingActivity_MembersInjector.create(
                        MembersInjectors.<SettingActivity>noOp(), mainPresenterProvider);


    }

    /**
     * Fills the given activity through its injector and returns that same reference, not a copy. A
     * caller can therefore use the return value in place of the argument.
     */
    @Override
    public MainActivity inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public RecommendFragment inject(RecommendFragment fragment) {
        recommendFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public WelfareFragment inject(WelfareFragment fragment) {
        // This injector carries three presenter providers, the most of any injector in this class.
        welfareFragmentMembersInjector.injectMembers(fragment);
        return fragment;
    }

    @Override
    public FreeAdActivity inject(FreeAdActivity activity) {
        freeAdActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ConvertActivity inject(ConvertActivity activity) {
        convertActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public RecordDetailActivity inject(RecordDetailActivity activity) {
        recordDetailActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public OrderFavoriteActivity inject(OrderFavoriteActivity activity) {
        orderFavoriteActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public FirstFavoriteActivity inject(FirstFavoriteActivity activity) {
        firstFavoriteActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ShareActivity inject(ShareActivity activity) {
        shareActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public RecordNewDetailActivity inject(RecordNewDetailActivity activity) {
        // Goes through an injector built on recordDetailPresenterProvider, the same one behind
        // RecordDetailActivity's injector.
        recordNewDetailActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ChooseTypeActivity inject(ChooseTypeActivity activity) {
        chooseTypeActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public FirstFavoriteNewActivity inject(FirstFavoriteNewActivity activity) {
        // Goes through an injector built on firstFavoritePresenterProvider, shared with
        // FirstFavoriteActivity.
        firstFavoriteNewActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public WithDrawActivity inject(WithDrawActivity activity) {
        withDrawActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public MineEarningsActivity inject(MineEarningsActivity activity) {
        mineEarningsActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ZhifubaoAccountActivity inject(ZhifubaoAccountActivity activity) {
        zhifubaoAccountActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public ZhifubaoAccountInfoActivity inject(ZhifubaoAccountInfoActivity activity) {
        // Goes through an injector built on the ZhifubaoAccountEditPresenter provider.
        zhifubaoAccountInfoActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public WithDrawDetailActivity inject(WithDrawDetailActivity activity) {
        withDrawDetailActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public InviteFriendActivity inject(InviteFriendActivity activity) {
        inviteFriendActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public SignActivity inject(SignActivity activity) {
        signActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    @Override
    public SettingActivity inject(SettingActivity activity) {
        // Goes through an injector built on mainPresenterProvider, the provider MainActivity's
        // injector also uses.
        settingActivityMembersInjector.injectMembers(activity);
        return activity;
    }

    /**
     * Collects the single required dependency. The setter refuses null as soon as it is called,
     * and build() refuses a value that was never set, so a component is never built without an
     * AppComponent.
     */
    public static final class Builder {
        /**
         * Stays null until appComponent(...) is called. build() checks it before constructing
         * anything.
         */
        private AppComponent appComponent;

        /**
         * Private, so a Builder can only be obtained through DaggerMainComponent.builder().
         */
        private Builder() {
        }

        /**
         * Throws IllegalStateException when appComponent was never set. Each call constructs a new
         * DaggerMainComponent with its own providers and injectors, so calling build() twice
         * yields two separate graphs that share only the AppComponent.
         */
        public MainComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerMainComponent(this);
        }

        /**
         * Null is refused at once with NullPointerException. As a result, build()'s
         * IllegalStateException only ever means the call was skipped. A second call replaces the
         * earlier value, and the return of this allows chaining, as in
         * builder().appComponent(app).build().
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
