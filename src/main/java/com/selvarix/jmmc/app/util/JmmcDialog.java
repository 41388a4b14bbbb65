/*
 * Builds and shows light-themed MaterialDialogs: plain confirm and OK prompts, dialogs around a
 * custom or inflated view, and two app-upgrade prompts driven by UpgradeMo. Every method calls
 * show() before returning the dialog, so callers receive a dialog that is already on screen.
 * Callbacks run when buttons are tapped, and cancelability is set from a flag or from
 * upgrade.isForceUpgrade(context).
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.selvarix.jmmc.R;
import com.selvarix.jmmc.api.model.UpgradeMo;
import com.selvarix.jmmc.ui.tab.UpdateListener;

/**
 * 弹窗封装
 */
public class JmmcDialog {
    public static MaterialDialog showConfirm(Context context, String title, String content, MaterialDialog.SingleButtonCallback callback) {
        // Only the positive button gets a callback; the cancel button has no handler attached
        // here.
        return new MaterialDialog.Builder(context).theme(Theme.LIGHT).title(title).content(content).positiveText(R.string.confirm_ok).negativeText(R.string.confirm_cancel).onPositive(callback).show();
    }

    public static MaterialDialog showOnlyOK(Context context, String content, String okText, MaterialDialog.SingleButtonCallback callback) {
        // Back presses and outside taps cannot cancel this dialog, so the OK button is the only
        // way it offers to close.
        return new MaterialDialog.Builder(context).theme(Theme.LIGHT).content(content).positiveText(okText).onPositive(callback).cancelable(false).canceledOnTouchOutside(false).show();
    }

    /**
     * 弹窗提示
     */
    public static MaterialDialog showOKCancel(Context context, String content, String okText, MaterialDialog.SingleButtonCallback cancelCallBack, MaterialDialog.SingleButtonCallback okCallBack) {
        // Both buttons get their own callback, and like showOnlyOK this dialog ignores back
        // presses and outside taps.
        return new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .content(content)
                .positiveText(okText)
                .onPositive(okCallBack)
                .negativeText(R.string.confirm_cancel)
                .onNegative(cancelCallBack)
                .cancelable(false)
                .canceledOnTouchOutside(false).show();
    }

    /**
     * 显示自定义View的弹窗
     *
     * @param context    上下文
     * @param view       自定义View
     * @param cancelable 点击取消和外部是否可以关闭
     * @return MaterialDialog
     */
    public static MaterialDialog showView(Context context, View view, boolean cancelable) {
        // Passing false to customView keeps the view from being wrapped in a scroll container, and
        // the one cancelable flag controls both back presses and outside taps.
        return new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .customView(view, false)
                .cancelable(cancelable)
                .canceledOnTouchOutside(cancelable)
                .show();
    }

    /**
     * 自定义样式弹窗(内容和按钮文字)
     *
     * @param cancelable 点击取消和外部是否可以关闭
     */
    public static MaterialDialog showCommonView(Context context, boolean cancelable, String content, String btnText) {
        // The layout is inflated with no parent because the dialog becomes its container once
        // customView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvKnow = (TextView) view.findViewById(R.id.tv_know);
        tvKnow.setText(btnText);
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .customView(view, false)
                .cancelable(cancelable)
                .canceledOnTouchOutside(cancelable)
                .show();
        // The click listener is attached after show() because it needs the dialog reference that
        // show() returns; tapping tv_know only dismisses the dialog.
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 自定义样式弹窗(标题、内容和按钮文字)
     *
     * @param cancelable 点击取消和外部是否可以关闭
     */
    public static MaterialDialog showTextView(Context context, boolean cancelable, String title, String content, String btnText) {
        // Uses the same common_dialog layout as showCommonView but also fills tv_title.
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvKnow = (TextView) view.findViewById(R.id.tv_know);
        tvKnow.setText(btnText);

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .customView(view, false)
                .cancelable(cancelable)
                .canceledOnTouchOutside(cancelable)
                .show();
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 版本升级提示
     */
    public static MaterialDialog showAppUpgrade(Context context, UpgradeMo upgrade, MaterialDialog.SingleButtonCallback callback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .title(context.getString(R.string.app_upgrade_title))
                .content(upgrade.versionContent);
        // Both branches call back on the positive button; a forced upgrade is not cancelable and
        // has no cancel button, while an optional one can be cancelled and adds a cancel button
        // with no handler of its own.
        if (upgrade.isForceUpgrade(context)) {
            builder.cancelable(false);
            builder.positiveText(R.string.update_now);
            builder.onPositive(callback);
        } else {
            builder.cancelable(true);
            builder.positiveText(R.string.update_now);
            builder.negativeText(R.string.confirm_cancel);
            builder.onPositive(callback);
        }
        return builder.show();
    }

    public static MaterialDialog showAppUpgrade1(Context context, UpgradeMo upgrade, final UpdateListener callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.upgrade_dialog, null);

        TextView tvVersion = (TextView) view.findViewById(R.id.tv_version);
        // The version label is the literal "V" followed by versionNo.
        tvVersion.setText("V" + upgrade.versionNo);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Turns each two-character backslash-n sequence in versionContent into a real line break,
        // so "a\\nb" shows on two lines.
        tvContent.setText(upgrade.versionContent.replace("\\n", "\n"));
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line_view);
        TextView tvUpdate = (TextView) view.findViewById(R.id.tv_update);

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .theme(Theme.LIGHT)
                .customView(view, false)
                .show();

        // An empty BitmapDrawable, which has no bitmap to draw, replaces the window background so
        // that the custom layout supplies the dialog's look.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        // A forced upgrade blocks back and outside taps and shows no cancel button; an optional
        // one shows tv_cancel and line_view.
        if (upgrade.isForceUpgrade(context)) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            line.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }

        // This listener is attached in both branches, but tv_cancel is only made visible here in
        // the optional case.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; if callback is null, tapping
                // update only closes the dialog.
                dialog.dismiss();
                if (callback != null) {
                    callback.onUpdate();
                }
            }
        });

        return dialog;
    }

}
