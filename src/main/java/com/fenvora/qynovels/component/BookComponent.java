/*
 * A Dagger component that injects the listed activities and depends on AppComponent for its
 * bindings. Because it is a component dependency rather than a subcomponent, these activities can
 * reach only what AppComponent's provision methods expose: Context, BookApi, BookApi2 and
 * ReportApi. Any other type they @Inject must be constructor-injectable. Each inject method fills
 * the @Inject members of the activity passed in and returns that same instance. A new activity
 * therefore needs its own overload here before it can call inject(this) on the built component.
 */
package com.fenvora.qynovels.component;

import com.fenvora.qynovels.ui.bookmark.activity.BookMarksActivity;
import com.fenvora.qynovels.ui.bookmark.activity.MoreBookMarksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.EndBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.NewBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SeeMoreHumanSelectBooksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBooksActivity;
import com.fenvora.qynovels.ui.localfile.activity.FileSystemActivity;
import com.fenvora.qynovels.ui.login.activity.BindPassWordActivity;
import com.fenvora.qynovels.ui.login.activity.BindPhoneActivity;
import com.fenvora.qynovels.ui.login.activity.EditProfileActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.RegisterActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity;
import com.fenvora.qynovels.ui.mine.activity.CooperationActivity;
import com.fenvora.qynovels.ui.mine.activity.FeedBackActivity;
import com.fenvora.qynovels.ui.mine.activity.MyDataActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.activity.ReadCompleteActivity;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;
import com.fenvora.qynovels.ui.read.activity.ReadReportActivity;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.fenvora.qynovels.ui.web.activity.InviteFriendWebActivity;
import com.fenvora.qynovels.ui.web.activity.TaskWebActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.orange.xiaoshuo.wxapi.WXEntryActivity;

import dagger.Component;

/**
 * 作用: Activity 独占的 Component
 */

@Component(dependencies = {AppComponent.class})
public interface BookComponent {
    // Dagger chooses the overload by static parameter type, so injecting a subclass through its
    // parent's overload fills only the parent's @Inject members.
    BookMarksActivity inject(BookMarksActivity bookMarksActivity);

    MoreBookMarksActivity inject(MoreBookMarksActivity moreBookMarksActivity);

    BookDetailActivity inject(BookDetailActivity bookDetailActivity);

    // The returned object is the activity that was passed in, not a new instance, so it can be
    // used directly after injection.
    NewReadActivity inject(NewReadActivity newReadActivity);

    ReadCompleteActivity inject(ReadCompleteActivity readCompleteActivity);

    ReadRecordActivity inject(ReadRecordActivity readRecordActivity);

    ReadReportActivity inject(ReadReportActivity readReportActivity);

    ReadAloudActivity inject(ReadAloudActivity readAloudActivity);

    SearchResultActivity inject(SearchResultActivity searchResultActivity);

    CommonWebActivity inject(CommonWebActivity commonWebActivity);

    // WXEntryActivity sits in a different package but is injected the same way, so its @Inject
    // members resolve against the same AppComponent bindings.
    WXEntryActivity inject(WXEntryActivity wxEntryActivity);

    InviteFriendWebActivity inject(InviteFriendWebActivity inviteFriendWebActivity);

    RegisterActivity inject(RegisterActivity registerActivity);

    BindPhoneActivity inject(BindPhoneActivity bindPhoneActivity);

    BindPassWordActivity inject(BindPassWordActivity bindPassWordActivity);

    WechatLoginActivity inject(WechatLoginActivity wechatLoginActivity);

    LoginActivity inject(LoginActivity loginActivity);

    FeedBackActivity inject(FeedBackActivity feedBackActivity);

    AccountManagerActivity inject(AccountManagerActivity accountManagerActivity);


    CooperationActivity inject(CooperationActivity cooperationActivity);


    MyDataActivity inject(MyDataActivity myDataActivity);
    EditProfileActivity inject(EditProfileActivity editProfileActivity);

    SearchActivity inject(SearchActivity searchActivity);

    WebActivity inject(WebActivity webActivity);

    TaskWebActivity inject(TaskWebActivity taskWebActivity);

    FileSystemActivity inject(FileSystemActivity fileSystemActivity);

    NewBookActivity inject(NewBookActivity newBookActivity);

    EndBookActivity inject(EndBookActivity endBookActivity);

    SeeMoreHumanSelectBooksActivity inject(SeeMoreHumanSelectBooksActivity seeMoreHumanSelectBooksActivity);

    SuperBooksActivity inject(SuperBooksActivity superBooksActivity);
    // Any activity added here must @Inject only types reachable from AppComponent or
    // constructor-injectable ones; otherwise Dagger fails at compile time with a missing-binding
    // error.
    SuperBookListActivity inject(SuperBookListActivity superBookListActivity);
}
