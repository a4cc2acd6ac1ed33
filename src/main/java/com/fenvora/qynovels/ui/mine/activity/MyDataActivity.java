/*
 * Shows and edits the signed-in user's nickname, gender, birthday and avatar. initDatas fills the
 * labels and pending fields from the stored UserInfo. Each row click opens a dialog or picker that
 * updates both a label and its field. Nothing is sent until commit, which uploads a newly cropped
 * avatar if there is one and passes all four values to the presenter. Picking an avatar chains a
 * storage permission request (code 1), the system image picker (code 666) and a square crop
 * reported under the crop library's own request code.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.dialog.GenderDialog;
import com.fenvora.qynovels.dialog.NickNameDialog;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.mine.contract.MyDataContract;
import com.fenvora.qynovels.ui.mine.presenter.MyDataPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.DeviceUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.UploadHelper;
import com.fenvora.qynovels.utils.glide.GlideCircleTransform;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class MyDataActivity extends BaseActivity implements MyDataContract.View {
    @Bind(R.id.my_head)
    RelativeLayout myHead;
    @Bind(R.id.my_name)
    RelativeLayout myName;
    @Bind(R.id.my_sex)
    RelativeLayout mySex;
    @Bind(R.id.my_birthday)
    RelativeLayout myBirthday;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.my_icon)
    ImageView myIcon;

    @Inject
    MyDataPresenter mPresenter;
    /**
     * Pending profile values, seeded from UserInfo in initDatas, changed by the dialogs and sent
     * together on commit.
     */
    private String mNickName;
    /**
     * Gender uses "1" for male and "2" for female; the default "1" stays until user info or the
     * gender dialog replaces it.
     */
    private String mGender = "1";
    /**
     * Birthday held as epoch milliseconds in decimal text, the format initDatas parses and the
     * date picker writes.
     */
    private String mBirth;
    /**
     * Avatar URL sent on commit; it is replaced by the upload result only when mImagePath is set.
     */
    private String mImageUrl;
    /**
     * Local file path of the cropped avatar; it stays null until a crop succeeds, and commit uses
     * that to decide whether to upload.
     */
    private String mImagePath;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The built component fills mPresenter, through MyDataActivity_MembersInjector, before the
        // presenter is used in configViews.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("编辑资料");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void initDatas() {
        //获取用户信息
        UserInfo userInfo = UserManager.getInstance().getUserInfo(this);
        // With no stored user, the labels keep their layout text and the fields keep their initial
        // values.
        if (userInfo != null) {
            mNickName = userInfo.getName();
            tvName.setText(mNickName);
            mGender = userInfo.getGender();
            //1:男 2:女
            tvSex.setText(mGender.equals("2") ? "女" : "男");
            mBirth = userInfo.getBirthTime();
            // An empty birth time leaves the label as laid out; otherwise, for example,
            // "946684800000" is parsed to a Date and formatted by DateUtil.
            if (!TextUtils.isEmpty(mBirth)) {
                tvBirthday.setText(DateUtil.dateToStr(new Date(Long.parseLong(mBirth))));
            }
            mImageUrl = userInfo.getIconurl();
            // The placeholder shows while the image loads, and GlideCircleTransform draws the
            // avatar as a circle.
            Glide.with(mContext)
                    .load(mImageUrl)
                    .placeholder(R.mipmap.cover_default)
                    .transform(new GlideCircleTransform(mContext))
                    .into(myIcon);
        }

    }

    @Override
    public void configViews() {
        // Attaching here lets the presenter reach this view, for example for complete(); onDestroy
        // pairs it with detachView.
        mPresenter.attachView(this);
        //修改为亮色模式
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_my_data_layout;
    }


    @OnClick({R.id.my_birthday, R.id.my_head,R.id.my_name,R.id.my_sex,R.id.ac_my_data_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_head://更改头像
                initGetPhoto();
                break;
            case R.id.my_name:
                initNameDiaLog();
                break;
            case R.id.my_sex:
                initSexDiaLog();
                break;
            case R.id.my_birthday:
                initCalendar();
                break;
            case R.id.ac_my_data_tv_commit://提交修改
                // The progress dialog opened here is closed by complete().
                showDialog();
                // Only a newly cropped image is uploaded; otherwise the mImageUrl taken from user
                // info is sent unchanged.
                if(!TextUtils.isEmpty(mImagePath)){
                    //上传图片
                    UploadHelper uploadHelper = new UploadHelper();
                    // The returned URL replaces mImageUrl before updateUserInfo reads it below.
                    mImageUrl = UploadHelper.uploadPortrait(mImagePath);
                }
                //调用修改接口
                mPresenter.updateUserInfo(
                        this,
                        UserManager.getInstance().getToken(this),
                        mNickName,
                        mImageUrl,
                        mGender,
                        mBirth);
                break;
            default:
                break;

        }
    }

    @Override
    public void showFeedbackAndCooperation(BaseResponse response) {

    }

    private void initGetPhoto() {
        // Request code 1 routes the user's answer to onRequestPermissionsResult; if permission is
        // already granted, the album opens straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            openAlbum();
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 666);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults array counts as a denial, as does a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    ToastUtils.showToast("授权失败，无法操作");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On RESULT_OK, the cropped file's path is kept for upload at commit and previewed as
            // a circle; any other result leaves mImagePath as it was.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                AppLog.e(TAG, "裁减成功");
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    mImagePath = resultUri.getPath();
                    Glide.with(mContext).load(mImagePath)
                            .asBitmap()
                            .placeholder(R.drawable.cover_default)
                            .transform(new GlideCircleTransform(mContext))
                            .into(myIcon);
                }
                break;
            case 666:
                if (resultCode == RESULT_OK) {
                    // Giving the screen width as both aspect values with a fixed ratio forces a
                    // square crop, and the requested size asks for width by width pixels, for
                    // example 1080 by 1080 on a screen 1080 pixels wide.
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setFixAspectRatio(true)
                            .setAspectRatio(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenWidth())
                            .setActivityTitle("裁减")
                            .setRequestedSize(DeviceUtils.getScreenWidth(), DeviceUtils.getScreenWidth())
                            .start(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择性别
     */
    private void initSexDiaLog() {
        GenderDialog dialog = new GenderDialog(this);
        dialog.setOnGenderClickListener(new GenderDialog.OnGenderClickListener() {
            @Override
            public void onGenderClick(String gender) {
                //1:男  2:女
                mGender = gender.equals(getString(R.string.ac_edit_profile_male)) ? "1" : "2";
                tvSex.setText(gender);
            }
        });
        dialog.show();
    }

    /**
     * 昵称
     */
    private void initNameDiaLog() {
        NickNameDialog dialog = new NickNameDialog(this);
        dialog.setOnNickNameClickListener(new NickNameDialog.OnNickNameClickListener() {
            @Override
            public void onNickNameClick(String nickName) {
                // The nickname is only stored here and shown; it is sent to the server at commit.
                mNickName = nickName;
                tvName.setText(nickName);
            }
        });
        dialog.show();
    }

    /**
     * 选择出生年月日
     */
    private void initCalendar() {
        // All three start at the current moment; the set calls below replace only year, month and
        // day.
        Calendar selectedDate = Calendar.getInstance();//当前时间
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        //设置起始时间
        startDate.set(1900, 1, 1);
        //设置终止时间
        endDate.set(2019, 1, 1);
        //设置默认时间
        selectedDate.set(2000, 1, 1);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown formatted and stored as epoch milliseconds, matching
                // what initDatas parses.
                tvBirthday.setText(DateUtil.dateToStr(date));
                mBirth = String.valueOf(date.getTime());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("x")//取消按钮文字
                .setSubmitText("√")//确认按钮文字
                .setSubCalSize(18)//确定和取消文字大小
                .setContentSize(18)//内容文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(mContext.getResources().getColor(R.color.themeColor))// 确定按钮文字颜色
                .setTextColorOut(Color.parseColor("#999999")) //滚轮文字颜色
                .setTextColorCenter(mContext.getResources().getColor(R.color.themeColor))
                .setCancelColor(Color.parseColor("#999999"))// 取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", null, null, null)//年月日单位
                .isCenterLabel(false)// 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(true)//是否显示为对话框样式
                .build();

        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // ButterKnife.unbind runs the generated binder's unbind, which nulls the bound view
        // fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Closes the progress dialog shown when commit was pressed.
        dismissDialog();
    }

}
