/*
 * Builds a header from an inflated layout that holds a Toolbar and a separate TextView. The
 * Toolbar's own title is cleared so that only the TextView shows a title. Optional XML attributes
 * set the title text and color, the navigation icon and the toolbar background; each is applied
 * only when present, so absent attributes leave the layout defaults. Later calls can change the
 * title or the icon, and getToolbar exposes the inner Toolbar to callers.
 */
package com.selvarix.jmmc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvarix.jmmc.R;

public class TitleToolbar extends RelativeLayout {

    public static String TAG = TitleToolbar.class.getSimpleName();
    private TextView mTitleTextView;
    private Toolbar mToolbar;


    /**
     * This constructor takes attributes, which suits inflation from XML.
     */
    public TitleToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the children, which initView must be able to
        // find, so this call has to come before initView.
        LayoutInflater.from(context).inflate(R.layout.title_toolbar, this);
        initView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleToolbar);
        if (a.hasValue(R.styleable.TitleToolbar_centerTitleColor)) {
            // The white default is never used, because the attribute's presence is checked first.
            int colorId = a.getColor(R.styleable.TitleToolbar_centerTitleColor, 0xFFFFFFFF);
            mTitleTextView.setTextColor(colorId);
        }

        if (a.hasValue(R.styleable.TitleToolbar_centerTitle)) {
            mTitleTextView.setText(a.getText(R.styleable.TitleToolbar_centerTitle));
        }

        if (a.hasValue(R.styleable.TitleToolbar_toolbarNavIcon)) {
            mToolbar.setNavigationIcon(a.getDrawable(R.styleable.TitleToolbar_toolbarNavIcon));
        }

        if (a.hasValue(R.styleable.TitleToolbar_toolbarBackground)) {
            mToolbar.setBackgroundColor(a.getColor(R.styleable.TitleToolbar_toolbarBackground, 0xFFFFFFFF));
        }

        // Gives the Toolbar's popup menus the light AppCompat overlay.
        mToolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);

        // Recycling returns the TypedArray to the framework, so it must not be read after this
        // line.
        a.recycle();
    }


    public void setNavIcon(int resId) {
        // resId must name a drawable resource.
        mToolbar.setNavigationIcon(getResources().getDrawable(resId));
    }


    private void initView() {
        mTitleTextView = (TextView) findViewById(R.id.center_text);
        mToolbar = (Toolbar) findViewById(R.id.child_toolbar);
        // An empty string hides the Toolbar's built-in title, so the centered TextView is the only
        // title shown.
        mToolbar.setTitle("");
    }



    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void setTitle(CharSequence title) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    public void setTitle(@StringRes int resId) {
        if (mTitleTextView != null) {
            mTitleTextView.setText(resId);
        }
    }
}
