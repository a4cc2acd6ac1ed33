/*
 * Report form: the user picks issue types from a check group, may type remarks of up to 200
 * characters, and must enter contact text. Three flags record whether an option is checked,
 * whether remarks exist and whether contact text exists. Each text watcher and the check-group
 * listener updates one flag and then calls resetCommit, which turns the commit button on or off.
 * configViews must run before any of these callbacks, because it creates the option list and
 * installs the listeners.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.ui.read.contract.ReadReportContract;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.view.check.CheckGroup;
import com.fenvora.qynovels.view.check.entity.OptionWrapper;

import java.util.List;
import java.util.Map;

public class ReadReportActivity extends BaseActivity implements ReadReportContract.View, CheckGroup.OnChangeListener, View.OnClickListener {
    @Bind(R.id.ac_report_tv_title)
    TextView mTvTitle;

    @Bind(R.id.ac_report_checkGroup)
    CheckGroup mCheckGroup;
    private OptionWrapper optionWrapper;

    @Bind(R.id.ac_report_et_remarks)
    EditText mEtRemarks;
    @Bind(R.id.ac_report_et_contact)
    EditText mEtContact;
    @Bind(R.id.ac_report_tv_commit)
    TextView mTvCommit;

    /**
     * All three start false, so the commit button keeps whatever state the layout gives it until
     * the first text or check change calls resetCommit.
     */
    private boolean isContact;
    private boolean isRemarks;
    private boolean isChecked;

    @Override
    public void initDatas() {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
        mCenterToolbarTitle.setText(getString(R.string.ac_read_report_title));
    }

    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mCommonToolbar);
        mTvTitle.setText("本书  章节");

        String[] items = {
                "乱码、错别字、拼音",
                "章节错乱、丢失",
                "不良信息",
                "内容空白或缺字",
                "排版混乱"};

        // The wrapper is built with false and given the five labels; the group reads them from it,
        // and onChange later asks the group for the checked indices.
        optionWrapper = new OptionWrapper(false);
        optionWrapper.setOptions(items);

        mCheckGroup.setOptionWrapper(optionWrapper);
        mCheckGroup.setCheckedColor(mContext.getResources().getColor(R.color.themeColor));
        mCheckGroup.setOnChangeListener(this);

        // Caps remarks at 200 characters; the watcher below only cares whether the text is empty
        // or not.
        mEtRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mEtRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    isRemarks = true;
                } else {
                    isRemarks = false;
                }
                resetCommit();
            }
        });

        mEtContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    isContact = true;
                } else {
                    isContact = false;
                }
                resetCommit();
            }
        });

        mTvCommit.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_report_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onChange(AdapterView<?> parent, View view, int position) {
        // Recomputed from the group's full checked set on every change, so unchecking the last
        // option clears the flag again.
        if (mCheckGroup.getCheckedIndex().size() > 0) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        resetCommit();
    }

    private void resetCommit() {
        // Contact text is required, and then either a checked option or remarks is enough.
        // Example: contact and remarks filled with nothing checked enables the button; empty
        // contact disables it whatever else is set.
        if (isContact && (isChecked || isRemarks)) {
            mTvCommit.setBackground(getResources().getDrawable(R.drawable.bg_bt));
            mTvCommit.setEnabled(true);
        } else {
            mTvCommit.setBackground(getResources().getDrawable(R.drawable.bg_bt_grey));
            mTvCommit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Only a toast is shown; the checked options and entered texts are not read here.
        ToastUtils.showToast("提交");
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showChapterErrorContent(List<Map<String, String>> list) {

    }
}
