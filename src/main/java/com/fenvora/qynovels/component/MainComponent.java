/*
 * Declares a second Dagger component, also without modules and also depending on AppComponent,
 * that injects the main, first-run favorite, setting, recommend and welfare screens. It shares
 * AppComponent's exposed objects with FindComponent. Any unscoped object either graph constructs
 * is created separately on each inject call, so state held in such an object is not shared between
 * screens.
 */
package com.fenvora.qynovels.component;

import com.fenvora.qynovels.ui.bookstack.activity.ChooseTypeActivity;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteActivity;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.bookstack.activity.OrderFavoriteActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity;
import com.fenvora.qynovels.ui.read.fragment.RecommendFragment;
import com.fenvora.qynovels.ui.welfare.activity.ConvertActivity;
import com.fenvora.qynovels.ui.welfare.activity.FreeAdActivity;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.activity.RecordDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.RecordNewDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.ShareActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawDetailActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountActivity;
import com.fenvora.qynovels.ui.welfare.activity.ZhifubaoAccountInfoActivity;
import com.fenvora.qynovels.ui.welfare.fragment.WelfareFragment;

import dagger.Component;


/**
 * The generated builder throws an IllegalStateException from build() until the AppComponent
 * dependency has been supplied, so the caller must have the application's AppComponent before
 * creating this component.
 */
@Component(dependencies = AppComponent.class)
public interface MainComponent {

    ChooseTypeActivity inject(ChooseTypeActivity activity);

    FirstFavoriteActivity inject(FirstFavoriteActivity activity);

    FirstFavoriteNewActivity inject(FirstFavoriteNewActivity activity);

    OrderFavoriteActivity inject(OrderFavoriteActivity activity);

    MainActivity inject(MainActivity activity);

    SettingActivity inject(SettingActivity activity);

    RecommendFragment inject(RecommendFragment fragment);

    ConvertActivity inject(ConvertActivity activity);

    FreeAdActivity inject(FreeAdActivity activity);

    InviteFriendActivity inject(InviteFriendActivity activity);

    MineEarningsActivity inject(MineEarningsActivity activity);

    RecordDetailActivity inject(RecordDetailActivity activity);

    RecordNewDetailActivity inject(RecordNewDetailActivity activity);

    ShareActivity inject(ShareActivity activity);

    SignActivity inject(SignActivity activity);

    WithDrawActivity inject(WithDrawActivity activity);

    WithDrawDetailActivity inject(WithDrawDetailActivity activity);

    ZhifubaoAccountActivity inject(ZhifubaoAccountActivity activity);

    ZhifubaoAccountInfoActivity inject(ZhifubaoAccountInfoActivity activity);

    /**
     * WelfareFragment is injected here, while WelfareActivity goes through FindComponent. A screen
     * must use the component that declares its overload, since a call to one that lacks it does
     * not compile.
     */
    WelfareFragment inject(WelfareFragment fragment);

}
