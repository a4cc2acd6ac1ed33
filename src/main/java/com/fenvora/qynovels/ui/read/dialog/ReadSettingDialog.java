/*
 * Bottom-anchored reading settings panel for brightness, color theme, text size, an extra size
 * amount, page-turn animation and volume-key paging. onCreate inflates and binds the views, reads
 * the current values from the ReadSettingManager singleton, shows them, and only then registers
 * listeners. Because the listeners come last, setting the initial radio and checkbox states does
 * not send those values back to PageLoader or the manager. Each later user change is applied at
 * once, to PageLoader or to window brightness through BrightnessUtils, and most changes are also
 * written to the manager.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.ui.read.activity.MoreSettingActivity;
import com.fenvora.qynovels.ui.read.adapter.ReadThemeAdapter;
import com.fenvora.qynovels.ui.read.util.readTools.BrightnessUtils;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.PageMode;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadSettingDialog extends Dialog {
    private static final String TAG = "ReadSettingDialog";

    /**
     * Used as a dp value: the default-size button passes it through ScreenUtils.dpToPx before
     * applying it.
     */
    private static final int DEFAULT_TEXT_SIZE = 20;//px

    /**
     * Filled by ButterKnife in onCreate; these fields are null before onCreate and after unbind.
     */
    @Bind(R.id.ac_read_theme_rcy)
    RecyclerView mThemeRcy;
    @Bind(R.id.seekbarLightness)
    SeekBar seekbarLightness;
    @Bind(R.id.seekbarFontSize)
    SeekBar seekbarFontSize;
    @Bind(R.id.read_setting_rb_simulation)
    RadioButton mRbSimulation;
    @Bind(R.id.read_setting_rb_cover)
    RadioButton mRbCover;
    @Bind(R.id.read_setting_rb_slide)
    RadioButton mRbSlide;
    @Bind(R.id.read_setting_rb_scroll)
    RadioButton mRbScroll;
    @Bind(R.id.read_setting_rb_none)
    RadioButton mRbNone;
    @Bind(R.id.read_setting_rg_page_mode)
    RadioGroup mRgPageMode;
    @Bind(R.id.read_setting_volume)
    CheckBox mScVolume;
    @Bind(R.id.read_setting_tv_auto_light)
    TextView mTvAutoLight;

    private ReadThemeAdapter mThemeAdapter;

    /**
     * Manual brightness level, read from the manager and updated when the lightness slider is
     * released. The theme callback restores it when leaving the night theme.
     */
    private int mBrightness;
    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isBrightnessAuto;
    private boolean isTextDefault;
    private boolean isVolumeTurnPage;
    private PageLoader mPageLoader;
    private Activity mActivity;

    /**
     * Supplied by the caller and shown in the theme grid. A theme's position in this list selects
     * its style, so the order must line up with PageStyle.
     */
    private final List<ThemeColorBean> mThemeColorBeans;
    private ReadSettingManager mSettingManager;

    /**
     * Only stores its arguments; views and settings are not available until onCreate runs.
     */
    public ReadSettingDialog(@NonNull Activity activity, PageLoader mPageLoader, List<ThemeColorBean> mTheme) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        this.mPageLoader = mPageLoader;
        mThemeColorBeans = mTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_book_read_setting_layout);
        ButterKnife.bind(this);
        // initData must come before initWidget, which displays the fields it fills. initWidget
        // must come before initClick so that the initial checked states do not fire the listeners.
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    /**
     * Full width, content height and bottom gravity make the dialog sit as a panel along the
     * bottom edge of the screen.
     */
    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        this.isBrightnessAuto = mSettingManager.isBrightnessAuto();
        this.mBrightness = mSettingManager.getBrightness();
        this.mTextSize = mSettingManager.getTextSize();
        this.isTextDefault = mSettingManager.isDefaultTextSize();
        this.mPageMode = mSettingManager.getPageMode();
        this.mPageStyle = mSettingManager.getPageStyle();
        this.isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        this.mDSize = mSettingManager.getDSize();
    }

    private void initWidget() {
        seekbarLightness.setProgress(mBrightness);
        // Auto brightness on shows the gray outline; manual shows the solid white background.
        mTvAutoLight.setBackground(mActivity.getResources().getDrawable(isBrightnessAuto
                        ? R.drawable.bg_button_stroke_gray
                        : R.drawable.bg_button_stroke_white_solid));
        setSettingView();
        setUpAdapter();
        initPageMode();
    }

    private void setUpAdapter() {
        mThemeAdapter = new ReadThemeAdapter(mActivity);
        mThemeRcy.setAdapter(mThemeAdapter);
        // Five columns, so themes lay out in rows of five.
        mThemeRcy.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mThemeAdapter.setData(mThemeColorBeans);
        // Positions other than 3 index PageStyle.values() directly: for example, position 0
        // applies PageStyle.values()[0], and a position of at least the enum's length would throw.
        // The forced night brightness is not written to the manager, and mBrightness keeps the
        // manual value for the other branch to restore. Both branches post the
        // refresh_read_theme_color event with no payload.
        mThemeAdapter.setRecyclerViewCallBack((postion, mTheme) -> {
            // 切换主题；夜间主题时亮度设为50
            if (postion == 3) {
                mPageLoader.setNightMode(true);
                seekbarLightness.setProgress(50);
                BrightnessUtils.setBrightness(mActivity, 50);
            }else {
                mPageLoader.setPageStyle(PageStyle.values()[postion]);
                seekbarLightness.setProgress(mBrightness);
                BrightnessUtils.setBrightness(mActivity, mBrightness);
            }
            // 发送EventBus
            EventBus.getDefault().post(new BaseEvent<Integer>("refresh_read_theme_color", null));
        });
    }

    private void initPageMode() {
        // Runs before the page-mode listener exists, so checking a button here does not call
        // setPageMode. A null mPageMode would throw a NullPointerException at this switch.
        switch (mPageMode) {
            case NONE:
                mRbNone.setChecked(true);
                break;
            case COVER:
                mRbCover.setChecked(true);
                break;
            case SCROLL:
                mRbScroll.setChecked(true);
                break;
            case SIMULATION:
                mRbSimulation.setChecked(true);
                break;
            case SLIDE:
                mRbSlide.setChecked(true);
                break;
        }
    }

    /**
     * Resolves the drawable against the dialog's own context through ContextCompat.
     */
    private Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    private void initClick() {
        // Only releasing the slider has an effect; dragging changes neither brightness nor
        // settings.
        seekbarLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 不需要处理
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The released value is applied to the window and saved as the manual level. If
                // auto brightness was on, it is turned off and setSettingView refreshes the auto
                // button to show manual mode.
                mBrightness = seekBar.getProgress();
                BrightnessUtils.setBrightness(mActivity, mBrightness);
                mSettingManager.setBrightness(mBrightness);
                if (mSettingManager.isBrightnessAuto()) {
                    mSettingManager.setAutoBrightness(false);
                    setSettingView();
                }
            }

        });
        mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> {
            // SIMULATION is the fallback for any id not listed. The result goes to PageLoader
            // only; nothing is written to mSettingManager here.
            PageMode pageMode = PageMode.SIMULATION;
            switch (checkedId) {
                case R.id.read_setting_rb_simulation:
                    pageMode = PageMode.SIMULATION;
                    break;
                case R.id.read_setting_rb_cover:
                    pageMode = PageMode.COVER;
                    break;
                case R.id.read_setting_rb_slide:
                    pageMode = PageMode.SLIDE;
                    break;
                case R.id.read_setting_rb_scroll:
                    pageMode = PageMode.SCROLL;
                    break;
                case R.id.read_setting_rb_none:
                    pageMode = PageMode.NONE;
                    break;
            }
            mPageLoader.setPageMode(pageMode);
        });
        // The choice is saved right away. The checked state uses the solid white background and
        // unchecked uses gray, the opposite of the auto-light button's mapping.
        mScVolume.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mSettingManager.setVolumeTurnPage(isChecked);
            mScVolume.setBackground(mActivity.getResources().getDrawable(isChecked
                    ? R.drawable.bg_button_stroke_white_solid
                    : R.drawable.bg_button_stroke_gray));
        });
    }

    /**
     * A newly set progress drawable has empty bounds until the next layout pass, so the old bounds
     * are copied onto it to keep the bar drawn at its current size. It then redraws the auto-light
     * background from the manager's current flag and sets the volume checkbox from
     * isVolumeTurnPage.
     */
    private void setSettingView() {
        Rect progressBounds = seekbarFontSize.getProgressDrawable().getBounds();
        Rect progressBounds2 = seekbarLightness.getProgressDrawable().getBounds();
        seekbarFontSize.setProgressDrawable(mActivity.getResources().getDrawable(R.drawable.bg_seekbar_color_6));
        seekbarLightness.setProgressDrawable(mActivity.getResources().getDrawable(R.drawable.bg_seekbar_color_6));
        seekbarFontSize.getProgressDrawable().setBounds(progressBounds);
        seekbarLightness.getProgressDrawable().setBounds(progressBounds2);
        mTvAutoLight.setBackground(mActivity.getResources().getDrawable(mSettingManager.isBrightnessAuto()
                ? R.drawable.bg_button_stroke_gray : R.drawable.bg_button_stroke_white_solid));
        mScVolume.setChecked(isVolumeTurnPage);
    }


    /**
     * Reached through the click listeners that the ViewBinder attaches, one shared handler for all
     * eight ids.
     */
    @OnClick({R.id.read_setting_tv_auto_light, R.id.tvFontsizeMinus, R.id.tvFontsizePlus, R.id.tvFontSizeDefault,
            R.id.tvDsizeMinus, R.id.tvDsizePlus, R.id.tvDSizeDefault, R.id.read_setting_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_setting_tv_auto_light:
                if (mSettingManager.isBrightnessAuto()) {// 自动切换手动
                    mTvAutoLight.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_button_stroke_white_solid));
                    // Switching to manual applies and saves the slider's current position before
                    // the auto flag is cleared.
                    BrightnessUtils.setBrightness(mActivity, seekbarLightness.getProgress());
                    mSettingManager.setBrightness(seekbarLightness.getProgress());
                    mSettingManager.setAutoBrightness(false);
                } else {// 手动切换自动
                    mTvAutoLight.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_button_stroke_gray));
                    // Switching to auto sets the window to the brightness value returned by
                    // BrightnessUtils.getScreenBrightness; the slider is left where it was.
                    BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
                    mSettingManager.setAutoBrightness(true);
                }
                break;


            case R.id.tvFontsizeMinus:
                // Steps by one dp converted to pixels. If dpToPx(1) returns 3, a size of 60
                // becomes 57, and calcFontSize rejects the result if it falls outside its range.
                calcFontSize(mTextSize - ScreenUtils.dpToPx(1));
                break;
            case R.id.tvFontsizePlus:
                calcFontSize(mTextSize + ScreenUtils.dpToPx(1));
                break;
            case R.id.tvFontSizeDefault:
                calcFontSize(ScreenUtils.dpToPx(DEFAULT_TEXT_SIZE));
                break;
            case R.id.tvDsizeMinus:
                // Steps by one dp like the text size, but checked against mTextSize plus the new
                // amount.
                calcFontDValue(mDSize - ScreenUtils.dpToPx(1));
                break;
            case R.id.tvDsizePlus:
                calcFontDValue(mDSize + ScreenUtils.dpToPx(1));
                break;
            case R.id.tvDSizeDefault:
                // Reset to 0 still goes through the range check, so it is accepted only when 10 <
                // mTextSize < 100.
                calcFontDValue(0);
                break;
            case R.id.read_setting_more:
                // 更多设置
                MoreSettingActivity.startActivity(mActivity);
                break;
        }
    }

    /**
     * Filled in initData. mTextSize is in pixels, and calcFontDValue treats mDSize as an amount
     * added to it.
     */
    private int mTextSize;
    private int mDSize;

    private void calcFontSize(int _textSize) {
        // Accepts 11 through 100 inclusive: 10 and 101 are ignored. An ignored value changes
        // neither PageLoader, the field nor the saved setting.
        if (_textSize > 10 && _textSize <= 100) {
            mPageLoader.setTextSize(_textSize);
            this.mTextSize = _textSize;
            mSettingManager.setTextSize(mTextSize);
        }
    }

    private void calcFontDValue(int _dValue) {
        // The sum must fall strictly between 10 and 100, so 11 through 99. With mTextSize 60, an
        // amount of -50 gives 10 and is ignored, while -49 gives 11 and is applied.
        if ((mTextSize + _dValue) > 10 && (mTextSize + _dValue) < 100) {
            mPageLoader.setDvalue(_dValue);
            this.mDSize = _dValue;
            mSettingManager.setDSize(mDSize);
        }

    }

    /**
     * 是否跟随系统亮度
     */
    public boolean isBrightFollowSystem() {
        TextView tvAutoLight = this.mTvAutoLight;
        // mTvAutoLight is null before onCreate binds it, and mSettingManager is also unset then.
        // Returning early means the manager is only consulted once the dialog has been created.
        if (tvAutoLight == null) return false;
        return mSettingManager.isBrightnessAuto();
    }

}
