// Stand-in for Android-PickerView's com.bigkoo.pickerview.TimePickerView (the library is not
// served for this build): a dialog with a cancel/submit title bar over year, month and day wheels
// (NumberPickers, within the range set, labelled with the labels set); submit hands the chosen
// date to the OnTimeSelectListener. Only year/month/day columns are offered (the app shows no
// time of day), and the wheels keep the platform's text colour and size.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Unlike the library, the picker always opens as a Dialog, since isDialog is stored but never
 * read, and isCenterLabel is ignored too; each label set is a separate grey TextView beside its
 * wheel, padded and sized like the title-bar buttons.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    private TimePickerView(final Builder b) {
        mBuilder = b;
        Context context = b.context;
        mDialog = new Dialog(context);
        mDialog.setCanceledOnTouchOutside(b.outSideCancelable);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(b.bgColor);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = button(context, b.cancelText, b.cancelColor);
        TextView submit = button(context, b.submitText, b.submitColor);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar date = b.date != null ? b.date : Calendar.getInstance();
        int[] min = {b.start != null ? b.start.get(Calendar.YEAR) : 1900, 1, 1};
        // The month and day wheels always span 1 to 12 and 1 to 31, even in a boundary year or a
        // short month, where the library narrows them; selectedDate corrects the day only on
        // submit, so 31 in February 2023 gives the 28th.
        int[] max = {b.end != null ? b.end.get(Calendar.YEAR) : 2100, 12, 31};
        int[] value = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setValue(Math.max(min[i], Math.min(max[i], value[i])));
            wheel.setWrapSelectorWheel(b.cyclic);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i] = wheel;
            if (b.type == null || b.type.length <= i || b.type[i]) {
                wheels.addView(wheel);
                if (b.labels[i] != null) wheels.addView(button(context, b.labels[i], Color.GRAY));
            }
        }
        root.addView(wheels);
        mDialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the submit button as its view, where the library passes the
                // view given to show(View); this stub has only show().
                if (mBuilder.listener != null) mBuilder.listener.onTimeSelect(selectedDate(), v);
                mDialog.dismiss();
            }
        });
    }

    private TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(mBuilder.subCalSize);
        return view;
    }

    /** The wheels' date, the day held to the chosen month's length and the whole to the range. */
    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mWheels[0].getValue(), mWheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mBuilder.start != null && c.before(mBuilder.start)) return mBuilder.start.getTime();
        if (mBuilder.end != null && c.after(mBuilder.end)) return mBuilder.end.getTime();
        return c.getTime();
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private String cancelText = "取消", submitText = "确定";
        private int subCalSize = 17, contentSize = 18;
        private boolean outSideCancelable = true, cyclic, centerLabel = true, dialog;
        private int submitColor = Color.BLUE, cancelColor = Color.BLUE, textColorOut = Color.GRAY,
                textColorCenter = Color.BLACK, titleBgColor = Color.LTGRAY, bgColor = Color.WHITE;
        private Calendar date, start, end;
        private final String[] labels = new String[6];

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) { this.type = type; return this; }

        public Builder setCancelText(String text) { cancelText = text; return this; }

        public Builder setSubmitText(String text) { submitText = text; return this; }

        public Builder setSubCalSize(int size) { subCalSize = size; return this; }

        public Builder setContentSize(int size) { contentSize = size; return this; }

        public Builder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

        public Builder isCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }

        public Builder setSubmitColor(int color) { submitColor = color; return this; }

        public Builder setTextColorOut(int color) { textColorOut = color; return this; }

        public Builder setTextColorCenter(int color) { textColorCenter = color; return this; }

        public Builder setCancelColor(int color) { cancelColor = color; return this; }

        public Builder setTitleBgColor(int color) { titleBgColor = color; return this; }

        public Builder setBgColor(int color) { bgColor = color; return this; }

        public Builder setDate(Calendar date) { this.date = date; return this; }

        public Builder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels[0] = year; labels[1] = month; labels[2] = day;
            labels[3] = hours; labels[4] = mins; labels[5] = seconds;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) { this.centerLabel = centerLabel; return this; }

        public Builder isDialog(boolean dialog) { this.dialog = dialog; return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
