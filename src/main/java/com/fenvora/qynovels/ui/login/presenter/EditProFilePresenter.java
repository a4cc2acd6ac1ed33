/*
 * Saves profile edits: getEditProFile sends the caller's token with nickname, photo URL, gender
 * and birth time. On success it copies those same values into the cached UserInfo before telling
 * the view. Requests run on an io thread with callbacks on the main thread, and failures toast the
 * message. Both outcomes are reported to ActionBuryManager under registerUpdateUserInfo. Unlike
 * the bind presenters, onStart shows no dialog, though onFinish still calls complete.
 */
package com.fenvora.qynovels.ui.login.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.EditProFileContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProFilePresenter extends RxPresenter<EditProFileContract.View>
        implements EditProFileContract.Presenter<EditProFileContract.View> {

    private BookApi bookApi;

    @Inject
    public EditProFilePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * The token comes from the caller rather than from UserManager; context is used only on
     * success, to read the cached UserInfo.
     */
    public void getEditProFile(Context context, String token, String nickName, String photoUrl, String gender, String birthTime) {
        addSubscrebe(bookApi.getEditProFile(token, nickName, photoUrl, gender, birthTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The local copy is updated from the submitted arguments, not from the
                        // response, so it holds exactly what was sent.
                        UserInfo userInfo = UserManager.getInstance().getUserInfo(context);
                        // With no cached user info nothing is stored, but the view is still told
                        // the edit succeeded.
                        if (userInfo!=null){
                            userInfo.setName(nickName);
                            userInfo.setIconurl(photoUrl);
                            userInfo.setGender(gender);
                            userInfo.setBirthTime(birthTime);
                            // All four setters run before setUserInfo, so UserManager receives the
                            // object with every field already changed.
                            UserManager.getInstance().setUserInfo(userInfo);
                        }
                        mView.showEditProFile();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "registerUpdateUserInfo", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "registerUpdateUserInfo", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }

                    // Left empty, so no dialog appears for this request, and complete in onFinish
                    // has no matching showDialog.
                    @Override
                    public void onStart() {

                    }
                }));
    }

}
