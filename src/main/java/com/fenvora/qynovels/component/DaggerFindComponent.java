/*
 * Wires the reading app's book-store, category, ranking, profile and welfare screens to presenters
 * that all draw on one BookApi obtained from a parent AppComponent. A caller gets a Builder, sets
 * the AppComponent and calls build. Build runs initialize once, which assembles a chain of
 * providers: the BookApi provider feeds each presenter factory, and each presenter provider feeds
 * the members injector of the screen that uses it. After that, each inject overload hands the
 * given screen to its injector and returns the same object. Screens with nothing to receive go
 * through Dagger's no-op injector instead of a stored field.
 */
package com.fenvora.qynovels.component;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.ad.presenter.AdsPresenter_Factory;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.fragment.BookStackFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.BookStackFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.EndBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.EndBookFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.FemaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.FemaleFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTopRankFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.HomeTypeHumanFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.MaleFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.MaleFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.NewBookFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.NewBookFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.SelectFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SelectFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.SoftReadFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.SoftReadFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment_MembersInjector;
import com.fenvora.qynovels.ui.bookstack.presenter.EndBookPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.EndBookPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.FemalePresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.FemalePresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.LookVideoGetGoldPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.LookVideoGetGoldPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.MalePresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.MalePresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.NewBookPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.NewBookPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.SelectFragmentPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.SelectFragmentPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.SoftReadPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.SoftReadPresenter_Factory;
import com.fenvora.qynovels.ui.bookstack.presenter.TopRankPresenter;
import com.fenvora.qynovels.ui.bookstack.presenter.TopRankPresenter_Factory;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity_MembersInjector;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryChildFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryChildFragment_MembersInjector;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryFragment_MembersInjector;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryNewFragment;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryActivityPresenter;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryActivityPresenter_Factory;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter_Factory;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment_MembersInjector;
import com.fenvora.qynovels.ui.mine.fragment.NewMyFragment;
import com.fenvora.qynovels.ui.mine.fragment.NewMyFragment_MembersInjector;
import com.fenvora.qynovels.ui.mine.presenter.MyFragmentPresenter;
import com.fenvora.qynovels.ui.mine.presenter.MyFragmentPresenter_Factory;
import com.fenvora.qynovels.ui.read.fragment.BookDetailFragment;
import com.fenvora.qynovels.ui.read.fragment.DirectoryListFragment;
import com.fenvora.qynovels.ui.read.fragment.MarkListFragment;
import com.fenvora.qynovels.ui.welfare.activity.WelfareActivity;
import com.fenvora.qynovels.ui.welfare.activity.WelfareActivity_MembersInjector;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements FindComponent by holding one Provider per presenter type and one MembersInjector per
 * screen that needs fields set. All of them are assigned in initialize and never reassigned, so an
 * instance is fully wired once its constructor returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerFindComponent implements FindComponent {
  /**
   * Feeds only bookStackFragmentMembersInjector. It is declared first but assigned after the
   * profile screens in initialize; that is fine because it depends only on getReaderApiProvider.
   */
  private Provider<LookVideoGetGoldPresenter> lookVideoGetGoldPresenterProvider;

  private MembersInjector<BookStackFragment> bookStackFragmentMembersInjector;

  /**
   * The single BookApi source for every presenter factory in this component, so all presenters see
   * whatever the AppComponent returns at the moment each get is called.
   */
  private Provider<BookApi> getReaderApiProvider;

  private Provider<MalePresenter> malePresenterProvider;

  private MembersInjector<MaleFragment> maleFragmentMembersInjector;

  private Provider<FemalePresenter> femalePresenterProvider;

  private MembersInjector<FemaleFragment> femaleFragmentMembersInjector;

  private Provider<SelectFragmentPresenter> selectFragmentPresenterProvider;

  private MembersInjector<SelectFragment> selectFragmentMembersInjector;

  private Provider<EndBookPresenter> endBookPresenterProvider;

  private MembersInjector<EndBookFragment> endBookFragmentMembersInjector;

  private Provider<NewBookPresenter> newBookPresenterProvider;

  private MembersInjector<NewBookFragment> newBookFragmentMembersInjector;

  private Provider<SoftReadPresenter> softReadPresenterProvider;

  private MembersInjector<SoftReadFragment> softReadFragmentMembersInjector;

  /**
   * Shared by two injectors, MyFragment's and NewMyFragment's, so both screens obtain their
   * MyFragmentPresenter from the same factory.
   */
  private Provider<MyFragmentPresenter> myFragmentPresenterProvider;

  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private MembersInjector<NewMyFragment> newMyFragmentMembersInjector;

  /**
   * Shared by the injectors of BookCategoryFragment and BookCategoryChildFragment;
   * BookCategoryListActivity uses a different presenter type.
   */
  private Provider<BookCategoryPresenter> bookCategoryPresenterProvider;

  private MembersInjector<BookCategoryFragment> bookCategoryFragmentMembersInjector;

  private MembersInjector<BookCategoryChildFragment> bookCategoryChildFragmentMembersInjector;

  private Provider<BookCategoryActivityPresenter> bookCategoryActivityPresenterProvider;

  private MembersInjector<BookCategoryListActivity> bookCategoryListActivityMembersInjector;

  private Provider<TopRankPresenter> topRankPresenterProvider;

  private MembersInjector<TopRankFragment> topRankFragmentMembersInjector;

  /**
   * WelfareActivity is the one screen here whose injector takes two providers, this one and
   * adsPresenterProvider below.
   */
  private Provider<WelfarePresenter> welfarePresenterProvider;

  private Provider<AdsPresenter> adsPresenterProvider;

  private MembersInjector<WelfareActivity> welfareActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * appComponent is set before initialize reads it.
   */
  private DaggerFindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call reads field values at the moment it runs,
   * and a field not yet assigned is still null. So the BookApi provider must come first, and each
   * presenter provider must be assigned before the injector that takes it. For example, creating
   * maleFragmentMembersInjector before malePresenterProvider would hand that injector a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          // Captures the builder's AppComponent once, when initialize runs. Later changes to the
          // builder, which can be set again and built again, therefore do not affect this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            // Fetched anew on each get. This provider stores nothing, so any reuse of one BookApi
            // instance is up to the AppComponent.
            BookApi returnedComponent = appComponent.getReaderApi();
            // A null from the parent would otherwise reach a presenter and fail later at first
            // use. Throwing here stops it at the point of lookup, with a message naming the broken
            // contract.
            if (returnedComponent == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return returnedComponent;
          }
        };
    // Every presenter factory gets a no-op members injector, so nothing is injected into the
    // presenter's own fields after construction. Its only dependency from this component is the
    // BookApi provider.
    this.malePresenterProvider =
        MalePresenter_Factory.create(MembersInjectors.<MalePresenter>noOp(), getReaderApiProvider);

    // Pairs the fragment with its presenter provider. The no-op injector in first position means
    // the fragment's supertypes receive nothing extra.
    this.maleFragmentMembersInjector =
        MaleFragment_MembersInjector.create(
            MembersInjectors.<MaleFragment>noOp(), malePresenterProvider);
    this.femalePresenterProvider =
        FemalePresenter_Factory.create(
            MembersInjectors.<FemalePresenter>noOp(), getReaderApiProvider);

    this.femaleFragmentMembersInjector =
        FemaleFragment_MembersInjector.create(
            MembersInjectors.<FemaleFragment>noOp(), femalePresenterProvider);
    this.selectFragmentPresenterProvider =
        SelectFragmentPresenter_Factory.create(
            MembersInjectors.<SelectFragmentPresenter>noOp(), getReaderApiProvider);

    this.selectFragmentMembersInjector =
        SelectFragment_MembersInjector.create(
            MembersInjectors.<SelectFragment>noOp(), selectFragmentPresenterProvider);
    this.endBookPresenterProvider =
        EndBookPresenter_Factory.create(
            MembersInjectors.<EndBookPresenter>noOp(), getReaderApiProvider);

    this.endBookFragmentMembersInjector =
        EndBookFragment_MembersInjector.create(
            MembersInjectors.<EndBookFragment>noOp(), endBookPresenterProvider);
    this.newBookPresenterProvider =
        NewBookPresenter_Factory.create(
            MembersInjectors.<NewBookPresenter>noOp(), getReaderApiProvider);

    this.newBookFragmentMembersInjector =
        NewBookFragment_MembersInjector.create(
            MembersInjectors.<NewBookFragment>noOp(), newBookPresenterProvider);
    this.softReadPresenterProvider =
        SoftReadPresenter_Factory.create(
            MembersInjectors.<SoftReadPresenter>noOp(), getReaderApiProvider);

    this.softReadFragmentMembersInjector =
        SoftReadFragment_MembersInjector.create(
            MembersInjectors.<SoftReadFragment>noOp(), softReadPresenterProvider);
    this.myFragmentPresenterProvider =
        MyFragmentPresenter_Factory.create(
            MembersInjectors.<MyFragmentPresenter>noOp(), getReaderApiProvider);

    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(
            MembersInjectors.<MyFragment>noOp(), myFragmentPresenterProvider);
    // Reuses myFragmentPresenterProvider rather than creating another, giving NewMyFragment the
    // same presenter type and source as MyFragment.
    this.newMyFragmentMembersInjector =
        NewMyFragment_MembersInjector.create(
            MembersInjectors.<NewMyFragment>noOp(), myFragmentPresenterProvider);
    // Built here, after the profile screens, yet independent of them; it needs only
    // getReaderApiProvider, which is already set by this point.
    this.lookVideoGetGoldPresenterProvider =
        LookVideoGetGoldPresenter_Factory.create(
            MembersInjectors.<LookVideoGetGoldPresenter>noOp(), getReaderApiProvider);

    this.bookStackFragmentMembersInjector =
        BookStackFragment_MembersInjector.create(
            MembersInjectors.<BookStackFragment>noOp(), lookVideoGetGoldPresenterProvider);
    this.bookCategoryPresenterProvider =
        BookCategoryPresenter_Factory.create(
            MembersInjectors.<BookCategoryPresenter>noOp(), getReaderApiProvider);

    this.bookCategoryFragmentMembersInjector =
        BookCategoryFragment_MembersInjector.create(
            MembersInjectors.<BookCategoryFragment>noOp(), bookCategoryPresenterProvider);
    // Takes the same bookCategoryPresenterProvider as the injector above, so parent and child
    // category fragments share one presenter factory.
    this.bookCategoryChildFragmentMembersInjector =
        BookCategoryChildFragment_MembersInjector.create(
            MembersInjectors.<BookCategoryChildFragment>noOp(), bookCategoryPresenterProvider);
    this.bookCategoryActivityPresenterProvider =
        BookCategoryActivityPresenter_Factory.create(
            MembersInjectors.<BookCategoryActivityPresenter>noOp(), getReaderApiProvider);

    // The list activity uses BookCategoryActivityPresenter, not the BookCategoryPresenter shared
    // by the two category fragments above.
    this.bookCategoryListActivityMembersInjector =
        BookCategoryListActivity_MembersInjector.create(
            MembersInjectors.<BookCategoryListActivity>noOp(),
            bookCategoryActivityPresenterProvider);
    this.topRankPresenterProvider =
        TopRankPresenter_Factory.create(
            MembersInjectors.<TopRankPresenter>noOp(), getReaderApiProvider);

    this.topRankFragmentMembersInjector =
        TopRankFragment_MembersInjector.create(
            MembersInjectors.<TopRankFragment>noOp(), topRankPresenterProvider);
    this.welfarePresenterProvider =
        WelfarePresenter_Factory.create(
            MembersInjectors.<WelfarePresenter>noOp(), getReaderApiProvider);

    this.adsPresenterProvider =
        AdsPresenter_Factory.create(MembersInjectors.<AdsPresenter>noOp(), getReaderApiProvider);

    // The only injector built from two providers. Both welfarePresenterProvider and
    // adsPresenterProvider must already be assigned, which is why they are created on the lines
    // just above.
    this.welfareActivityMembersInjector =
        WelfareActivity_MembersInjector.create(
            MembersInjectors.<WelfareActivity>noOp(), welfarePresenterProvider, adsPresenterProvider);
  }

  /**
   * Each inject overload sets the screen's fields through its stored injector and returns the
   * argument itself, so a caller can use the call inline. A null argument is passed straight to
   * the injector with no check here.
   */
  @Override
  public MaleFragment inject(MaleFragment maleFragment) {
    maleFragmentMembersInjector.injectMembers(maleFragment);
    return maleFragment;
  }

  @Override
  public FemaleFragment inject(FemaleFragment femaleFragment) {
    femaleFragmentMembersInjector.injectMembers(femaleFragment);
    return femaleFragment;
  }

  @Override
  public SelectFragment inject(SelectFragment selectFragment) {
    selectFragmentMembersInjector.injectMembers(selectFragment);
    return selectFragment;
  }

  @Override
  public EndBookFragment inject(EndBookFragment endBookFragment) {
    endBookFragmentMembersInjector.injectMembers(endBookFragment);
    return endBookFragment;
  }

  @Override
  public NewBookFragment inject(NewBookFragment newBookFragment) {
    newBookFragmentMembersInjector.injectMembers(newBookFragment);
    return newBookFragment;
  }

  @Override
  public SoftReadFragment inject(SoftReadFragment softReadFragment) {
    softReadFragmentMembersInjector.injectMembers(softReadFragment);
    return softReadFragment;
  }

  @Override
  public MyFragment inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
    return myFragment;
  }

  /**
   * Uses newMyFragmentMembersInjector, which draws on the same presenter provider as MyFragment's
   * injector.
   */
  @Override
  public NewMyFragment inject(NewMyFragment myFragment) {
    newMyFragmentMembersInjector.injectMembers(myFragment);
    return myFragment;
  }

  @Override
  public BookStackFragment inject(BookStackFragment bookStackFragment) {
    bookStackFragmentMembersInjector.injectMembers(bookStackFragment);
    return bookStackFragment;
  }

  /**
   * No stored injector exists for this screen; the no-op injector leaves the fragment unchanged,
   * so this call only returns its argument. The same holds for ClassifyHumanActivity,
   * TopRankActivity, BookCategoryNewFragment, HomeTypeHumanFragment, DirectoryListFragment,
   * MarkListFragment and BookDetailFragment below.
   */
  @Override
  public HomeTopRankFragment inject(HomeTopRankFragment homeTopRankFragment) {
    MembersInjectors.<HomeTopRankFragment>noOp().injectMembers(homeTopRankFragment);
    return homeTopRankFragment;
  }

  @Override
  public BookCategoryFragment inject(BookCategoryFragment bookCategoryFragment) {
    bookCategoryFragmentMembersInjector.injectMembers(bookCategoryFragment);
    return bookCategoryFragment;
  }

  @Override
  public BookCategoryListActivity inject(BookCategoryListActivity bookCategoryListActivity) {
    bookCategoryListActivityMembersInjector.injectMembers(bookCategoryListActivity);
    return bookCategoryListActivity;
  }

  @Override
  public ClassifyHumanActivity inject(ClassifyHumanActivity classifyHumanActivity) {
    MembersInjectors.<ClassifyHumanActivity>noOp().injectMembers(classifyHumanActivity);
    return classifyHumanActivity;
  }

  /**
   * Unlike TopRankFragment below, TopRankActivity receives nothing from this component;
   * TopRankPresenter reaches only the fragment.
   */
  @Override
  public TopRankActivity inject(TopRankActivity topRankActivity) {
    MembersInjectors.<TopRankActivity>noOp().injectMembers(topRankActivity);
    return topRankActivity;
  }

  @Override
  public TopRankFragment inject(TopRankFragment topRankFragment) {
    topRankFragmentMembersInjector.injectMembers(topRankFragment);
    return topRankFragment;
  }

  @Override
  public BookCategoryNewFragment inject(BookCategoryNewFragment bookCategoryNewFragment) {
    MembersInjectors.<BookCategoryNewFragment>noOp().injectMembers(bookCategoryNewFragment);
    return bookCategoryNewFragment;
  }

  /**
   * Goes through welfareActivityMembersInjector, the one injector built from both
   * welfarePresenterProvider and adsPresenterProvider.
   */
  @Override
  public WelfareActivity inject(WelfareActivity welfareActivity) {
    welfareActivityMembersInjector.injectMembers(welfareActivity);
    return welfareActivity;
  }

  /**
   * Shares its presenter source with BookCategoryFragment through bookCategoryPresenterProvider.
   */
  @Override
  public BookCategoryChildFragment inject(BookCategoryChildFragment bookCategoryChildFragment) {
    bookCategoryChildFragmentMembersInjector.injectMembers(bookCategoryChildFragment);
    return bookCategoryChildFragment;
  }

  @Override
  public HomeTypeHumanFragment inject(HomeTypeHumanFragment homeTypeHumanFragment) {
    MembersInjectors.<HomeTypeHumanFragment>noOp().injectMembers(homeTypeHumanFragment);
    return homeTypeHumanFragment;
  }

  @Override
  public DirectoryListFragment inject(DirectoryListFragment directoryListFragment) {
    MembersInjectors.<DirectoryListFragment>noOp().injectMembers(directoryListFragment);
    return directoryListFragment;
  }

  @Override
  public MarkListFragment inject(MarkListFragment markListFragment) {
    MembersInjectors.<MarkListFragment>noOp().injectMembers(markListFragment);
    return markListFragment;
  }

  @Override
  public BookDetailFragment inject(BookDetailFragment bookDetailFragment) {
    MembersInjectors.<BookDetailFragment>noOp().injectMembers(bookDetailFragment);
    return bookDetailFragment;
  }

  /**
   * Collects the one required dependency, the parent AppComponent. Its setter rejects null at once
   * and build rejects an unset value, so a component is never built without a parent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    /**
     * Private, so the static builder() method is the only way to get one.
     */
    private Builder() {}

    /**
     * Each call builds a fresh component that reads the current appComponent. Calling build twice
     * gives two independent components with separate providers.
     */
    public FindComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFindComponent(this);
    }

    /**
     * Returns this so the call can chain into build, e.g.
     * DaggerFindComponent.builder().appComponent(app).build(). Calling it again replaces the
     * earlier value for any later build.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      } else {
        this.appComponent = appComponent;
        return this;
      }
    }
  }
}
