/*
 * Stand-in for citypicker's CityPickerView (com.github.captain_miao.citypicker.library.widget),
 * which no registry serves. Written from this project's calls: a bottom dialog (views built in
 * code) with province, city and district wheels over the given provinces; 确定 hands the three
 * picked items to the listener. Its wheels are the codbking WheelView stand-in in stubs/.
 */
package com.github.captain_miao.citypicker.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.view.WheelView;
import com.github.captain_miao.citypicker.library.model.CityItem;
import com.github.captain_miao.citypicker.library.model.DistrictItem;
import com.github.captain_miao.citypicker.library.model.ProvinceItem;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView implements WheelView.OnWheelChangedListener {
    private final Context mContext;
    private final List<ProvinceItem> mProvinces;
    private int mTextColor = Color.parseColor("#333333");
    private float mTextSize = 18;
    private int mVisibleItems = 5;
    private boolean mIsCyclic;
    private OnCityItemClickListener mListener;
    private Dialog mDialog;
    private WheelView mProvinceView;
    private WheelView mCityView;
    private WheelView mDistrictView;

    public CityPickerView(Context context, List<ProvinceItem> provinces) {
        mContext = context;
        mProvinces = provinces == null ? new ArrayList<ProvinceItem>() : provinces;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    /** Size in sp. */
    public void setTextSize(float textSize) {
        mTextSize = textSize;
    }

    public void setVisibleItems(int visibleItems) {
        mVisibleItems = visibleItems;
    }

    public void setIsCyclic(boolean isCyclic) {
        mIsCyclic = isCyclic;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the wheels; the dialog is built on the first call and keeps its choice afterwards.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = buildDialog();
            showCities();
        }
        mDialog.show();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private WheelView wheel(LinearLayout row) {
        WheelView wheel = new WheelView(mContext);
        wheel.setTextColor(mTextColor);
        wheel.setTextSize(mTextSize);
        wheel.setVisibleItems(mVisibleItems);
        wheel.setCyclic(mIsCyclic);
        wheel.addChangingListener(this);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", Color.parseColor("#666666"));
        TextView title = barText("选择地区", Color.parseColor("#333333"));
        TextView sure = barText("确定", Color.parseColor("#387be3"));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setPadding(dp(8), 0, dp(8), dp(16));
        mProvinceView = wheel(wheels);
        mCityView = wheel(wheels);
        mDistrictView = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ProvinceItem province = item(mProvinces, mProvinceView);
                CityItem city = province == null ? null : item(province.getCityList(), mCityView);
                DistrictItem district = city == null ? null : item(city.getDistrictList(), mDistrictView);
                if (mListener != null && district != null) {
                    mListener.onSelected(province, city, district);
                }
            }
        });
        return dialog;
    }

    private static <T> T item(List<T> items, WheelView wheel) {
        int index = wheel.getCurrentItem();
        return items == null || index >= items.size() ? null : items.get(index);
    }

    private static String[] names(List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            names[i] = item instanceof ProvinceItem ? ((ProvinceItem) item).getName()
                    : item instanceof CityItem ? ((CityItem) item).getName() : ((DistrictItem) item).getName();
        }
        return names;
    }

    /** Fills the province wheel and, below it, the cities of the province shown. */
    private void showCities() {
        mProvinceView.setItems(names(mProvinces));
        showCityWheel();
    }

    private void showCityWheel() {
        ProvinceItem province = item(mProvinces, mProvinceView);
        mCityView.setItems(names(province == null ? null : province.getCityList()));
        mCityView.setCurrentItem(0);
        showDistrictWheel();
    }

    private void showDistrictWheel() {
        ProvinceItem province = item(mProvinces, mProvinceView);
        CityItem city = province == null ? null : item(province.getCityList(), mCityView);
        mDistrictView.setItems(names(city == null ? null : city.getDistrictList()));
        mDistrictView.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mProvinceView) {
            showCityWheel();
        } else if (wheel == mCityView) {
            showDistrictWheel();
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(ProvinceItem province, CityItem city, DistrictItem district);
    }
}
