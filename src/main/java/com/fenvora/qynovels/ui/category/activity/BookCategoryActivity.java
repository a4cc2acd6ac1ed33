/*
 * Hosts the category screen by setting up a back-arrow toolbar with a centred title, switching to
 * light status-bar text, and placing one category fragment in its container.
 */
package com.fenvora.qynovels.ui.category.activity;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryFragment;
import com.fenvora.qynovels.utils.StatusBarTextUtils;

public class BookCategoryActivity extends BaseActivity{
    @Override
    public void initToolBar() {
        // The toolbar's own title is blanked so only the centred text view shows the screen name.
        mCommonToolbar.setTitle("");
        mCenterToolbarTitle.setText(getString(R.string.category));
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this,true);
        // Adding only when the container is empty avoids a second copy after recreation, when the
        // manager restores the first.
        if (getSupportFragmentManager().findFragmentById(R.id.ac_book_category_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ac_book_category_container,new BookCategoryFragment()).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_book_category;
    }

    @Override
    public void initDatas() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
