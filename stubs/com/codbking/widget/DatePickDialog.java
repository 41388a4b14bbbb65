/*
 * Stand-in for codbking's DatePickDialog (com.codbking.widget), which no registry serves. Written
 * from this project's calls: a bottom dialog with year, month and day wheels (views built in code)
 * that hands the date picked to its OnSureListener when 确定 is tapped.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;
import com.codbking.widget.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickDialog extends Dialog implements WheelView.OnWheelChangedListener {
    private final boolean mCyclic;
    private int mYearLimit = 10;
    private String mTitle;
    private int mTimeVisibility = View.VISIBLE;
    private DateType mType = DateType.TYPE_YMD;
    private OnSureListener mOnSureListener;
    /** The date the wheels show; kept when the dialog is shown again. */
    private final Calendar mDate = Calendar.getInstance();
    private int mFirstYear;
    private int mDays;
    private boolean mUpdating;
    private TextView mTitleView;
    private TextView mDateView;
    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    /**
     * @param isCyclic   whether the wheels run round from their last item to their first
     * @param themeResId the dialog's theme, 0 for the default
     */
    public DatePickDialog(Context context, boolean isCyclic, int themeResId) {
        super(context, themeResId);
        mCyclic = isCyclic;
        int year = mDate.get(Calendar.YEAR);
        int month = mDate.get(Calendar.MONTH);
        int day = mDate.get(Calendar.DAY_OF_MONTH);
        mDate.clear();
        mDate.set(year, month, day);
    }

    /**
     * The year wheel runs from this many years before the current year to as many after it.
     */
    public void setYearLimt(int yearLimit) {
        mYearLimit = yearLimit;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Visibility (View.VISIBLE, View.GONE...) of the line under the title that spells out the date
     * on the wheels.
     */
    public void setTimeIsVisible(int visibility) {
        mTimeVisibility = visibility;
    }

    public void setType(DateType type) {
        // The type is stored but never read in this stub, which always shows year, month and day
        // wheels; codbking's dialog also shows hour and minute wheels for its other types.
        mType = type;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        mOnSureListener = onSureListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(getContext());
        wheel.setCyclic(mCyclic);
        wheel.addChangingListener(this);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", Color.parseColor("#666666"));
        mTitleView = barText("", Color.parseColor("#333333"));
        TextView sure = barText("确定", Color.parseColor("#387be3"));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mDateView = new TextView(context);
        mDateView.setGravity(Gravity.CENTER);
        mDateView.setTextColor(Color.parseColor("#666666"));
        mDateView.setPadding(0, dp(8), 0, dp(8));
        root.addView(mDateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setPadding(dp(16), 0, dp(16), dp(16));
        mYearView = wheel(wheels);
        mMonthView = wheel(wheels);
        mDayView = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnSureListener != null) {
                    mOnSureListener.onSure(mDate.getTime());
                }
            }
        });
    }

    /**
     * The settings may change between showings, so they are applied each time the dialog shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mTitleView.setText(mTitle);
        mDateView.setVisibility(mTimeVisibility);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mFirstYear = thisYear - mYearLimit;
        int year = Math.max(mFirstYear, Math.min(thisYear + mYearLimit, mDate.get(Calendar.YEAR)));
        mUpdating = true;
        mYearView.setItems(numbers(mFirstYear, thisYear + mYearLimit, "%d年"));
        mMonthView.setItems(numbers(1, 12, "%02d月"));
        mYearView.setCurrentItem(year - mFirstYear);
        mMonthView.setCurrentItem(mDate.get(Calendar.MONTH));
        mDays = 0;
        showDays(mDate.get(Calendar.DAY_OF_MONTH));
        mUpdating = false;
    }

    private static String[] numbers(int from, int to, String format) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.format(Locale.CHINA, format, from + i);
        }
        return items;
    }

    /**
     * Takes the date from the wheels: the day wheel gets as many days as the month has and shows
     * the wanted day, or the month's last day if the month is shorter.
     */
    private void showDays(int wantedDay) {
        int year = mFirstYear + mYearView.getCurrentItem();
        int month = mMonthView.getCurrentItem();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (days != mDays) {
            mDays = days;
            mDayView.setItems(numbers(1, days, "%02d日"));
        }
        int day = Math.min(wantedDay, days);
        mDayView.setCurrentItem(day - 1);
        mDate.clear();
        mDate.set(year, month, day);
        mDateView.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(mDate.getTime()));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (mUpdating) {
            return;
        }
        mUpdating = true;
        showDays(mDayView.getCurrentItem() + 1);
        mUpdating = false;
    }
}
