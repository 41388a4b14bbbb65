/*
 * Shows one text page whose title and optional body come from the launching intent. init
 * configures the WebView for JavaScript, column layout and no zoom. onPostCreate sets the title
 * and, when a body string was passed, shows it in a TextView and hides the WebView. Without a
 * body, the title is compared with six fixed titles and the matching bundled HTML asset is loaded
 * into the WebView.
 */
package com.selvarix.jmmc.ui.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvarix.jmmc.R;
import com.selvarix.jmmc.app.base.BaseJMMCToolbarActivity;
import com.selvarix.jmmc.databinding.AcServiceBinding;

public class ServiceActivity extends BaseJMMCToolbarActivity {

    private AcServiceBinding mBinding;
    private String mTitle;
    private String mContent;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this,R.layout.ac_service);
        mTitle = getExtraValue(String.class,"service_title");
        mContent = getExtraValue(String.class,"service_content");

        //防止webview调用系统浏览器
        mBinding.wbContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here tells the WebView the navigation is
                // already handled.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = mBinding.wbContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js
        // SINGLE_COLUMN reflows content to the view width, and overview mode zooms out to fit the
        // content when the page first loads.
        mBinding.wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.wbContent.getSettings().setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        //设置不支持缩放（不能双击）
        webSettings.setBuiltInZoomControls(false);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title comes from the intent extra; getTitleResId returns 0 and supplies none.
        setTitle(mTitle);
        // A passed body takes priority over the bundled assets.
        if(!TextUtils.isEmpty(mContent)) {
            mBinding.tvContent.setText(mContent);
            mBinding.wbContent.setVisibility(View.GONE);
        }else{
            // Titles must match exactly; a title that matches none of the six leaves the WebView
            // empty.
            if(mTitle.equals("保险条款")) {
                mBinding.wbContent.loadUrl("file:///android_asset/baoxiantiaokuan.html");
            }else if(mTitle.equals("服务条款")) {
                mBinding.wbContent.loadUrl("file:///android_asset/fuwutiaokuan.html");
            }else if(mTitle.equals("平台规则")) {
                mBinding.wbContent.loadUrl("file:///android_asset/pingtaiguize.html");
            }else if(mTitle.equals("隐私政策")) {
                mBinding.wbContent.loadUrl("file:///android_asset/yinsizhengce.html");
            }else if(mTitle.equals("用户协议")) {
                mBinding.wbContent.loadUrl("file:///android_asset/yonghuxieyi.html");
            }else if(mTitle.equals("订单服务协议")) {
                mBinding.wbContent.loadUrl("file:///android_asset/dingdanfuwuxieyi.html");
            }
        }

    }
}
