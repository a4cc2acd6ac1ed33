/*
 * Defines the welfare screen's contract: a View with eleven callbacks covering sign and reading
 * streaks, tasks, awards, sharing and daily coins, and a Presenter with three task requests. The
 * Presenter methods take a TasksInfoBean, and reportTaskBack hands one back, so a task can be
 * followed from request to result through the same type.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TaskStatusBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;

import java.util.List;

public interface WelfareContract {
    interface View extends BaseContract.BaseView {
        void resetSignDays(SignStateBean signState);

        void resetReadingDays(ReadingStateBean readingState);

        /**
         * Like signAdAward, this takes a raw BaseResponse, so the view must cast any payload it
         * reads.
         */
        void resetSign(BaseResponse signState);

        void signAdAward(BaseResponse signState);

        void refreshTaskList(List<TasksInfoBean> beans);

        void showUserAwardInfo(UserAwardBean userAwardBean);

        void showShareInfo(DailyShareBean shareBean);

        /**
         * The boolean b arrives beside the status list, and its meaning is left to
         * implementations.
         */
        void refreshTaskStatus(boolean b, List<TaskStatusBean> tasks);

        void reportTaskBack(TasksInfoBean infoBean);

        void getDailyCoinAward(DailyGoldCoinBean goldCoinBean);

        void addDailyCoinBack(DailyGoldCoinBean coinBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getTaskList();

        /**
         * Takes a Context plus the task bean, while getTaskList takes neither.
         */
        void reportTask(Context context, TasksInfoBean infoBean);

        void getTaskAward(Context context, TasksInfoBean infoBean);
    }
}
