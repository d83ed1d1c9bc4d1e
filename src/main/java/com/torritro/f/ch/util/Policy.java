/*
 * Shows the user agreement and privacy dialog once and remembers agreement in a private
 * preferences file. showRuleDialogZh reads the stored flag: when set it reports agreement straight
 * away, otherwise it builds a dialog whose first two 《》 titles are clickable links routed to
 * RuleListener. The dialog itself never stores agreement, so callers must call putShowRule after
 * receiving rule(true), or the dialog appears again next time.
 */
package com.torritro.f.ch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 用户协议与隐私政策：首次使用时弹框，用户同意后记录，之后不再弹出
 */
public class Policy {

    /**
     * Separate file from the default preferences, so clearing PreferenceUtils data does not reset
     * agreement.
     */
    private static final String SP_NAME = "policy";
    private static final String KEY_SHOW_RULE = "hasShowRule";

    private static Policy instance;

    /**
     * 协议弹框回调
     */
    public interface RuleListener {
        /**
         * @param flag true 同意，false 不同意
         */
        void rule(boolean agreed);

        /**
         * 点击第一个《》链接（用户协议）
         */
        void oneClick();

        /**
         * 点击第二个《》链接（隐私政策）
         */
        void twoClick();
    }

    public static synchronized Policy getInstance() {
        if (instance == null) {
            instance = new Policy();
        }
        return instance;
    }

    /**
     * 用户是否已同意过协议
     */
    public boolean hasShowRule(Context context) {
        // Defaults to false, so a fresh install or cleared data counts as not yet agreed.
        return getPreferences(context).getBoolean(KEY_SHOW_RULE, false);
    }

    /**
     * 记录用户已同意协议
     */
    public void putShowRule(Context context) {
        // commit writes synchronously, so the flag is on disk before this returns.
        getPreferences(context).edit().putBoolean(KEY_SHOW_RULE, true).commit();
    }

    /**
     * 未同意过协议时弹出协议框，内容中的第一、二个《》文字可点击；已同意过时直接回调同意
     */
    public void showRuleDialogZh(final Activity activity, String title, String content, int colorRes, final RuleListener listener) {
        // Agreement already stored, so the listener is called synchronously and no dialog or span
        // work happens.
        if (hasShowRule(activity)) {
            // 已同意过：不再弹框，按同意处理（初始化第三方SDK）
            listener.rule(true);
            return;
        }
        final int linkColor = ContextCompat.getColor(activity, colorRes);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int searchFrom = 0;
        // Only the first two 《》 pairs become links; with one pair only oneClick can fire, and with
        // none the text stays plain.
        for (int i = 0; i < 2; i++) {
            int start = content.indexOf('《', searchFrom);
            // The closing mark is searched from the opening one, so a stray 》 before the first 《
            // is ignored.
            int end = start < 0 ? -1 : content.indexOf('》', start);
            if (start < 0 || end < 0) {
                break;
            }
            // Captured per iteration so each span knows which listener method to call.
            final boolean first = i == 0;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (first) {
                        listener.oneClick();
                    } else {
                        listener.twoClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Links use the caller's color without underline; without this override the
                    // span would draw the default link style.
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after this pair, so the second loop finds the next 《 instead
            // of the same one.
            searchFrom = end + 1;
        }

        TextView messageView = new TextView(activity);
        // 20dp converted to pixels: 60px at density 3, with half of it, 30px, as top padding.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding / 2, padding, 0);
        messageView.setText(builder);
        // Needed for ClickableSpan taps to reach onClick; without it the links render but do
        // nothing.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        // Not cancelable, so back or an outside tap cannot close it and the user must pick agree
        // or disagree.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(messageView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.rule(true))
                .setNegativeButton("不同意", (dialog, which) -> listener.rule(false))
                .show();
    }

    private static SharedPreferences getPreferences(Context context) {
        // Application context is used so holding the preferences never depends on an Activity.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
