/*
 * Declares a View that receives a banner list and a gold amount; its Presenter adds no methods
 * beyond those it inherits.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.BannerItemBean;

import java.util.List;

public interface FreeAdContract {
    interface View extends BaseContract.BaseView {

        void refreshBannerUI(List<BannerItemBean> bannerBeans);

        /**
         * Takes a boxed Integer, so a null amount can reach the view and must be handled there.
         */
        void resetGoldAmount(Integer coinAmount);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
