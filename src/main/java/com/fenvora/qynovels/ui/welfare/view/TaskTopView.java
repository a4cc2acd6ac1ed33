/*
 * Renders a two-panel header in which a balance row sits above tab buttons that switch between a
 * reading-streak panel and a sign-in panel, each with a collapsible seven-column calendar grid.
 * The owner pushes server state in through setAwardData, setSignList and setReadingList; the list
 * methods build a 42-cell day list for their grid adapter and then refresh the streak text and
 * buttons. On the first load of each list, a one-second delayed call collapses that grid. Taps are
 * routed through onClick, and sign, read and missed-day taps are forwarded to an optional
 * OnHeadClickListener.
 */
package com.fenvora.qynovels.ui.welfare.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.support.WelfareDialogBean;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.adapter.DailyReadingAdapter;
import com.fenvora.qynovels.ui.welfare.adapter.SignGoldAdapter;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.HiddenAnimUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.newdecoration.SignDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TaskTopView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = TaskTopView.class.getSimpleName();
    private RecyclerView mReadingRcy;
    private ImageView mIvReadingZhankai;
    private TextView mTvReadingZhankai;
    private LinearLayout mLlReadingZhankai;
    private RelativeLayout mRlReadingContent;
    /**
     * Open flags for the two grids, toggled by the toggle methods; they start true so the first
     * toggle collapses a grid that was laid out expanded.
     */
    private boolean mSignIsOpen = true;
    private boolean mReadingIsOpen = true;
    private TextView mTvContinueReadDay;
    private TextView mTvAmountYue;
    private TextView mTvWithDraw;
    private TextView mTvUserEarnings;
    private TextView mTvGoReading;
    private TextView mTvReadingDays;
    private ProgressBar mPbReadingDays;
    private TextView mTvSignDays;
    private TextView mTvSignWelfare1;
    private TextView mTvSignWelfare2;
    private TextView mTvSignWelfare3;
    private TextView mTvSignWelfare4;

    private RelativeLayout mRlSignContent;
    private TextView mTvGoSign;
    private RecyclerView mSignRcy;

    private LinearLayout mLlSignZhankai;

    private ImageView mIvSignZhankai;
    private TextView mTvSignZhankai;

    private Context mContext;
    private LinearLayout mLlContinueReading;
    private TextView mTvReadingButtonHint;
    private TextView mTvReadingButtonHint1;
    private TextView mTvReadingButtonHint2;
    private LinearLayout mLlContinueSign;
    private TextView mTvSignButtonHint;
    private TextView mTvSignButtonHint1;
    private TextView mTvSignButtonHint2;

    private SignGoldAdapter mSignAdapter;
    private DailyReadingAdapter mReadAdapter;

    private HiddenAnimUtils mSignHiddenAnimUtils;
    private HiddenAnimUtils mReadingHiddenAnimUtils;
    /**
     * Stays null until the first setSignList call; that null is used both to detect the first load
     * and to ignore sign-button taps before data arrives.
     */
    private SignStateBean mSignStateBean;
    private UserAwardBean mAwardData;
    private ReadingStateBean mReadingStateBean;

    public TaskTopView(Context context) {
        this(context, null);
    }

    public TaskTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so the layout is inflated and wired exactly once
     * however the view is created.
     */
    public TaskTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        mContext = context;
        // Inflating with this as root attaches the layout's children to this view, so each lookup
        // below finds its view inside this header.
        View inflate = inflate(context, R.layout.item_welfare_read_sign_layout, this);
        mTvAmountYue = inflate.findViewById(R.id.sign_tv_yue);
        mTvUserEarnings = inflate.findViewById(R.id.tv_sign_earnings);
        mTvWithDraw = inflate.findViewById(R.id.tv_sign_withdraw);
        mTvWithDraw.setOnClickListener(this);
        mLlContinueReading = inflate.findViewById(R.id.ll_continue_reading_button);
        mTvReadingButtonHint = inflate.findViewById(R.id.tv_reading_button_hint);
        mTvReadingButtonHint1 = inflate.findViewById(R.id.tv_reading_button_hint1);
        mTvReadingButtonHint2 = inflate.findViewById(R.id.tv_reading_button_hint2);
        mLlContinueReading.setOnClickListener(this);

        mLlContinueSign = inflate.findViewById(R.id.ll_continue_sign_button);
        mTvSignButtonHint = inflate.findViewById(R.id.tv_sign_button_hint);
        mTvSignButtonHint1 = inflate.findViewById(R.id.tv_sign_button_hint1);
        mTvSignButtonHint2 = inflate.findViewById(R.id.tv_sign_button_hint2);
        mLlContinueSign.setOnClickListener(this);


        mRlReadingContent = inflate.findViewById(R.id.rl_reading_content);
        mTvContinueReadDay = inflate.findViewById(R.id.sign_tv_continue_read);
        mTvGoReading = inflate.findViewById(R.id.tv_reading);
        mTvReadingDays = inflate.findViewById(R.id.tv_reading_days);
        mPbReadingDays = inflate.findViewById(R.id.pb_reading_days);
        mReadingRcy = inflate.findViewById(R.id.reading_ry);
        mLlReadingZhankai = inflate.findViewById(R.id.ll_reading_zhankai);
        mTvReadingZhankai = inflate.findViewById(R.id.tv_reading_zhankai);
        mIvReadingZhankai = inflate.findViewById(R.id.iv_reading_zhankai);


        mTvGoReading.setOnClickListener(this);
        mLlReadingZhankai.setOnClickListener(this);

        mRlSignContent = inflate.findViewById(R.id.rl_sign_content);
        mTvSignDays = inflate.findViewById(R.id.sign_tv_continue_sign);
        mTvSignWelfare1 = inflate.findViewById(R.id.tv_sign_extra_welfare1);
        mTvSignWelfare2 = inflate.findViewById(R.id.tv_sign_extra_welfare2);
        mTvSignWelfare3 = inflate.findViewById(R.id.tv_sign_extra_welfare3);
        mTvSignWelfare4 = inflate.findViewById(R.id.tv_sign_extra_welfare4);

        mTvGoSign = inflate.findViewById(R.id.tv_sign);
        mSignRcy = inflate.findViewById(R.id.sign_ry);


        mLlSignZhankai = inflate.findViewById(R.id.ll_sign_zhankai);
        mTvSignZhankai = inflate.findViewById(R.id.tv_sign_zhankai);
        mIvSignZhankai = inflate.findViewById(R.id.iv_sign_zhankai);

        mTvGoSign.setOnClickListener(this);
        mLlSignZhankai.setOnClickListener(this);

        mSignRcy.setFocusable(false);
        mSignRcy.setHasFixedSize(true);
        // Seven columns give one week per row; the 42-cell lists built later fill exactly six
        // rows.
        mSignRcy.setLayoutManager(new GridLayoutManager(mContext, 7));
        mSignRcy.addItemDecoration(new SignDecoration(mContext));
        mSignAdapter = new SignGoldAdapter(mContext);
        mSignRcy.setAdapter(mSignAdapter);

        mReadingRcy.setFocusable(false);
        mReadingRcy.setHasFixedSize(true);
        mReadingRcy.setLayoutManager(new GridLayoutManager(mContext, 7));
        mReadingRcy.addItemDecoration(new SignDecoration(mContext));
        mReadAdapter = new DailyReadingAdapter(mContext);
        mReadingRcy.setAdapter(mReadAdapter);

    }

    /**
     * A null award is ignored and the previous texts stay shown. The balance uses getNum, and the
     * earnings line takes getLastNum and getMaxNum in that order as the two format arguments.
     */
    public void setAwardData(UserAwardBean data) {
        if (data == null) return;
        mAwardData = data;
        mTvAmountYue.setText(String.format(mContext.getString(R.string.fm_welfare_amount_yuan), data.getNum()));
        mTvUserEarnings.setText(String.format(mContext.getString(R.string.fm_welfare_amount_earnings), data
                .getLastNum(), data.getMaxNum()));

    }

    /**
     * Layout of the 42 cells: indices 0 and 1 are null spacers, 2 to 31 are the 30 past days
     * (oldest first), 32 is today and 33 to 41 are the next 9 days. The data is dereferenced at
     * once, so a null argument fails here.
     */
    public void setSignList(SignStateBean data) {
        // Must be read before the field is overwritten, or every call would look like a repeat
        // load.
        boolean firstSignLoad = mSignStateBean == null;
        mSignStateBean = data;
        List<SignStateBean.RecordsBean> records = data.getRecords();
        List<SignDataBean> gradeList = new ArrayList<>();
        // two empty leading cells in the grid
        SignDataBean temp1 = null;
        SignDataBean temp2 = null;
        gradeList.add(temp1);
        gradeList.add(temp2);
        try {
            for (int i = 30; i > 0; i--) {
                //前30天展示
                SignDataBean signDataBean = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), -i);
                signDataBean.setSign(false);
                if (records != null && records.size() > 0) {
                    // Past days earlier than the register day stay unsigned but shown. Days on or
                    // after it are matched against the sign records. When there are no records,
                    // neither branch runs and the show flag stays as DateUtil built it.
                    if (Long.valueOf(signDataBean.getCurrentTime()) >= mSignStateBean.getRegister_day()) {
                        for (int j = 0; j < records.size(); j++) {
                            // The bounds are strict, so a day whose time equals a record's start
                            // or end is not matched. If several records match, the last one in the
                            // list decides the stored time.
                            if (Long.valueOf(signDataBean.getCurrentTime()) > records.get(j).getStartDate() && Long
                                    .valueOf(signDataBean.getCurrentTime()) < records.get(j).getEndDate()) {
                                signDataBean.setSign(true);
                                signDataBean.setShow(false);
                                // Replacing the cell time with the record's creation time means a
                                // signed cell carries when the sign-in happened rather than the
                                // calendar day.
                                signDataBean.setCurrentTime(String.valueOf(records.get(j).getCreateTime()));
                            }
                        }
                    } else {
                        signDataBean.setSign(false);
                        signDataBean.setShow(true);
                    }
                }
                gradeList.add(signDataBean);


            }

            // Today's state is taken only from the first record, which the code treats as the
            // current streak: isStartToDays checks whether now falls within the streak that
            // started at that record's creation and lasted its day count.
            SignDataBean signDataBean = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), 0);
            if (records != null && records.size() > 0) {
                //当天是否签到
                if (DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(records.get(0)
                        .getCreateTime()), records.get(0).getDays())) {
                    signDataBean.setSign(true);
                } else {
                    signDataBean.setSign(false);
                }
            }
            // Today is always shown, whether or not it is signed.
            signDataBean.setShow(true);
            gradeList.add(signDataBean);

            //9天等待签到时间
            for (int i = 1; i < 10; i++) {
                // Future days use positive offsets 1 to 9, all unsigned and shown, which fills the
                // last row.
                SignDataBean data1 = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), i);
                data1.setSign(false);
                data1.setShow(true);
                gradeList.add(data1);
            }
        } catch (ParseException e) {
            // A parse failure ends the build early, and the list keeps only the cells added so
            // far.
            e.printStackTrace();
        }


        // The two leading nulls make this check pass on every call, so the adapter also receives a
        // partial list after a parse failure.
        if (gradeList.size() > 0) {
            mSignAdapter.setData(gradeList);
            mSignAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<SignDataBean>() {
                @Override
                public void onItemClick(int position, SignDataBean gradeInfo) {
                    // Blank cells are null and are skipped here. Only an unsigned past day later
                    // than the register day reports a missed sign-in, and it passes that cell's
                    // time string.
                    if (mListener != null && gradeInfo != null && position < 2 + 30 && !gradeInfo.isSign()
                            && Long.valueOf(gradeInfo.getCurrentTime()) > mSignStateBean.getRegister_day()) {
                        // Example: a tap at position 10 is the ninth past day. If it is unsigned
                        // and later than the register day, its time string goes to the listener.
                        // Positions 32 and above (today and future days) never report.
                        mListener.onMissSignOnClick(gradeInfo.getCurrentTime());
                    }
                }
            });
        }

        // The first toggle captures the grid's getHeight(), which is 0 until layout has run, so
        // the toggle waits a second. Because the open flag starts true, this first toggle
        // collapses the grid. Only the first call to this method schedules that toggle.
        if (firstSignLoad) {
            AppUtils.runOnUIDelayed(() -> {
                signViewToggle();
                // Sign and reading panels are exclusive; if the reading tab is active when the
                // delayed collapse runs, the sign panel is hidden again.
                if (mRlReadingContent.getVisibility() == VISIBLE) {
                    mRlSignContent.setVisibility(GONE);
                }
            }, 1000);
        }


        // Runs on every call, after the grid data is set, so the streak text and sign button match
        // the new state.
        setSignView();
    }

    /**
     * Builds the same 42-cell shape as setSignList for the reading grid, but with no register-day
     * cutoff and no item click callback.
     */
    public void setReadingList(ReadingStateBean data) {
        // Read before the field is replaced so only the first call schedules the delayed collapse.
        boolean firstReadingLoad = mReadingStateBean == null;
        mReadingStateBean = data;
        List<ReadingStateBean.RecordsBean> records = data.getRecords();
        List<SignDataBean> gradeList = new ArrayList<>();
        // two empty leading cells in the grid
        SignDataBean temp1 = null;
        SignDataBean temp2 = null;
        gradeList.add(temp1);
        gradeList.add(temp2);
        try {
            for (int i = 30; i > 0; i--) {
                //前30天展示
                SignDataBean signDataBean = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), -i);
                if (records != null && records.size() > 0) {
                    for (int j = 0; j < records.size(); j++) {
                        // A past day is marked read when its time falls within any record's streak
                        // span, from that record's creation time for its day count. The cell's
                        // time is then replaced by that record's creation time.
                        if (DateUtil.isStartToDays(signDataBean.getCurrentTime(), String.valueOf(records.get(j)
                                .getCreateTime()), records.get(j).getDays())) {
                            signDataBean.setSign(true);
                            signDataBean.setShow(false);
                            signDataBean.setCurrentTime(String.valueOf(records.get(j).getCreateTime()));
                        }
                    }
                } else {
                    // With no records every past day is unsigned and shown. When records exist,
                    // unmatched days keep whatever flags DateUtil produced.
                    signDataBean.setSign(false);
                    signDataBean.setShow(true);
                }
                gradeList.add(signDataBean);
            }

            // Today's cell follows the same first-record rule as in the sign grid, so records are
            // assumed to have the current streak first.
            SignDataBean signDataBean = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), 0);
            if (records != null && records.size() > 0) {
                //当天是否签到
                if (DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(records.get(0)
                        .getCreateTime()), records.get(0).getDays())) {
                    signDataBean.setSign(true);
                } else {
                    signDataBean.setSign(false);
                }
            }
            signDataBean.setShow(true);
            gradeList.add(signDataBean);

            for (int i = 1; i < 10; i++) {
                SignDataBean data1 = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), i);
                data1.setSign(false);
                data1.setShow(true);
                gradeList.add(data1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Always true because of the two null spacers, as in the sign grid.
        if (gradeList.size() > 0) {
            mReadAdapter.setData(gradeList);
        }


        // Waits for layout for the same reason as the sign grid: the first toggle reads the grid's
        // height. Only the first call schedules it.
        if (firstReadingLoad) {
            AppUtils.runOnUIDelayed(() -> {
                readingViewToggle();
            }, 1000);
        }

        setReadingView();

    }


    /**
     * Needs mSignStateBean to be set, so it is only called at the end of setSignList.
     */
    private void setSignView() {
        List<SignStateBean.RecordsBean> records = mSignStateBean.getRecords();
        int currentDays = 0;
        if (records != null && !records.isEmpty()) {
            // The streak count comes from the first record only; with no records the text shows 0
            // days.
            SignStateBean.RecordsBean recordsBean = records.get(0);
            currentDays = recordsBean.getDays();
        }
        // HTML font tags colour the count differently from the text around it; Html.fromHtml turns
        // them into styled text.
        String signText = "<font color=\"#353535\">已连续签到</font><font color=\"#ed6c43\">" + currentDays + "</font><font " +
                "color=\"#353535\">天</font>";

        mTvSignDays.setText(Html.fromHtml(signText));
        Drawable drawable = getResources().getDrawable(R.mipmap.jiangpin_fuli_selected);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
        // first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Thresholds are cumulative. Example: a 15-day streak passes 7 and 14, so only the first
        // two reward labels get the selected icon on top.
        if (currentDays >= 7) {
            mTvSignWelfare1.setCompoundDrawables(null, drawable, null, null);
        }
        if (currentDays >= 14) {
            mTvSignWelfare2.setCompoundDrawables(null, drawable, null, null);
        }
        if (currentDays >= 21) {
            mTvSignWelfare3.setCompoundDrawables(null, drawable, null, null);
        }
        if (currentDays >= 30) {
            mTvSignWelfare4.setCompoundDrawables(null, drawable, null, null);
        }

        // With no records the sign button is left in whatever state it already had.
        if (records != null && !records.isEmpty()) {
            //当天是否签到
            if (DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(records.get(0)
                    .getCreateTime()), records.get(0).getDays())) {
                // Once today is covered by the current streak, the button is disabled so it cannot
                // be tapped again the same day.
                mTvGoSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sign_signstate_over));
                mTvGoSign.setText(mContext.getString(R.string.fm_welfare_have_sign));
                mTvGoSign.setEnabled(false);
            } else {
                mTvGoSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sign_signstate));
                mTvGoSign.setText(mContext.getString(R.string.ac_welfare_sign_now));
                mTvGoSign.setEnabled(true);
            }
        }

    }

    /**
     * Needs mReadingStateBean, so it is only called at the end of setReadingList.
     */
    private void setReadingView() {
        List<ReadingStateBean.RecordsBean> records = mReadingStateBean.getRecords();
        int currentDays = 0;
        if (records != null && !records.isEmpty()) {
            ReadingStateBean.RecordsBean recordsBean = records.get(0);
            currentDays = recordsBean.getDays();
        }
        String signText = "<font color=\"#353535\">已连续阅读</font><font color=\"#ed6c43\">" + currentDays + "</font><font " +
                "color=\"#353535\">天</font>";

        mTvContinueReadDay.setText(Html.fromHtml(signText));

        // The time comes from SharedPreferences, not from the ReadingStateBean, and defaults to 0
        // when nothing is stored.
        int todayReadTime = SharedPreferencesUtil.getInstance().getInt("read_total_time", 0);
        mPbReadingDays.setMax(30);
        // Integer division by 60 drops the remainder. Example: 754 gives 12, so the bar shows 12
        // of 30. ProgressBar clamps values above the maximum.
        mPbReadingDays.setProgress(todayReadTime / 60);
        // The label is capped at 30 by hand so it never goes beyond the bar. Example: 1900 gives
        // 31, which is shown as 30/30.
        mTvReadingDays.setText((todayReadTime / 60 > 30 ? 30 : (todayReadTime / 60)) + "/" + 30);


    }

    /**
     * Dispatches on view id; each clickable child was given this listener in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_continue_reading_button:
                switchToRead();
                break;
            case R.id.ll_continue_sign_button:
                switchToSign();
                break;
            case R.id.ll_reading_zhankai:
                readingViewToggle();
                break;
            case R.id.tv_sign_withdraw:
                // Starts the earnings screen directly from the view's context, without going
                // through the listener.
                mContext.startActivity(new Intent(mContext, MineEarningsActivity.class));
                break;
            case R.id.tv_reading:
                // The listener gets an empty WelfareDialogBean; a tap with no listener set does
                // nothing.
                if (mListener != null)
                    mListener.onButtonClick(v, new WelfareDialogBean());
                break;
            case R.id.ll_sign_zhankai:
                signViewToggle();
                break;
            case R.id.tv_sign:
                // Sign taps are dropped until the first sign state has loaded.
                if (mSignStateBean == null) return;
                if (mListener != null)
                    mListener.onButtonClick(v, new WelfareDialogBean());
                break;
        }
    }


    /**
     * The animation helper is created on the first toggle and keeps the grid height measured then.
     * That is why the first toggle is delayed until after layout, since an earlier call would
     * capture a height of 0.
     */
    private void readingViewToggle() {
        if (mReadingHiddenAnimUtils == null) {
            mReadingHiddenAnimUtils = HiddenAnimUtils.newInstance(mContext, mReadingRcy, mIvReadingZhankai,
                    mReadingRcy.getHeight());
        }
        // The current open flag tells the helper which way to animate; 40dp is passed as the
        // second argument.
        mReadingHiddenAnimUtils.toggle(mReadingIsOpen, ScreenUtils.dpToPx(40));
        // While open, the toggle collapses, so the label switches to the expand text, and the
        // reverse when closed.
        if (mReadingIsOpen) {
            mTvReadingZhankai.setText("展开");
        } else {
            mTvReadingZhankai.setText("收起");
        }
        // The flag is flipped last so the toggle and the label above both see the state from
        // before the tap.
        mReadingIsOpen = !mReadingIsOpen;
    }

    /**
     * Same pattern as readingViewToggle for the sign grid, with its own helper and flag.
     */
    private void signViewToggle() {
        if (mSignHiddenAnimUtils == null) {
            mSignHiddenAnimUtils = HiddenAnimUtils.newInstance(mContext, mSignRcy, mIvSignZhankai, mSignRcy.getHeight
                    ());
        }
        mSignHiddenAnimUtils.toggle(mSignIsOpen, ScreenUtils.dpToPx(40));
        if (mSignIsOpen) {
            mTvSignZhankai.setText("展开");
        } else {
            mTvSignZhankai.setText("收起");
        }
        mSignIsOpen = !mSignIsOpen;
    }

    /**
     * Restyles both tab buttons so the reading tab looks selected (theme background, white and
     * highlight text) and the sign tab looks plain.
     */
    private void switchToRead() {
        mLlContinueReading.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_theme_8));
        mTvReadingButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvReadingButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.color_FEE96D));
        mTvReadingButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mLlContinueSign.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_white_8));
        mTvSignButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));
        mTvSignButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.c999999));
        mTvSignButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.c999999));

        // Only one panel is visible at a time; the other is set GONE, so it takes no space.
        mRlReadingContent.setVisibility(VISIBLE);
        mRlSignContent.setVisibility(GONE);
    }

    /**
     * Mirror of switchToRead: the sign tab takes the theme background and white text, the reading
     * tab goes back to plain styling, and only the sign panel stays visible.
     */
    private void switchToSign() {
        mLlContinueReading.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_white_8));
        mTvReadingButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));
        mTvReadingButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.themeColor));
        mTvReadingButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));
        mLlContinueSign.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_theme_8));
        mTvSignButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvSignButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvSignButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.white));

        mRlReadingContent.setVisibility(GONE);
        mRlSignContent.setVisibility(VISIBLE);
    }


    /**
     * Callbacks to the hosting screen; every call site checks for null, so a listener is optional.
     */
    public interface OnHeadClickListener {

        /**
         * Receives the cell time string of a tapped, unsigned past day later than the register
         * day.
         */
        void onMissSignOnClick(String time);

        /**
         * Called for the go-read and sign buttons with the tapped view and a new, empty
         * WelfareDialogBean.
         */
        void onButtonClick(View view, Object o);

    }

    private OnHeadClickListener mListener;

    /**
     * May be set or replaced at any time; it is read at tap time, so the newest listener receives
     * later events.
     */
    public void setHeadClickListener(OnHeadClickListener listener) {
        mListener = listener;
    }


}
