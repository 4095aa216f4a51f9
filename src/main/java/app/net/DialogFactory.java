/*
 * Builds the text sets for the app's standard dialogs from string resources; it creates no dialog
 * itself. DialogParams results go to ConfirmDialog4 and ConfirmDialogBuilder results to
 * ConfirmDialog. A null cancel text gives a one-button dialog; otherwise the shared cancel string
 * is used.
 */
package app.net;

import android.content.Context;

import com.valdelor.lite.R;

/**
 * 常用弹窗的文字配置
 */
public class DialogFactory {

    /** 只有确定按钮的提示 */
    public static ConfirmDialog4.DialogParams create(Context context, CharSequence content) {
        return new ConfirmDialog4.DialogParams(context.getString(R.string.dialog_title_tip), content, context.getString(R.string.determine), null);
    }

    /**
     * Two buttons labelled with the shared determine and cancel strings; the title is whatever the
     * caller passes.
     */
    public static ConfirmDialog4.DialogParams createParams(Context context, CharSequence title, CharSequence content) {
        return new ConfirmDialog4.DialogParams(title, content, context.getString(R.string.determine), context.getString(R.string.cancel));
    }

    /**
     * Same as createParams with the tip title. The content may carry spans, which the TextView
     * keeps when shown.
     */
    public static ConfirmDialog4.DialogParams createSpannedConfirmBuilder(Context context, CharSequence content) {
        return createParams(context, context.getString(R.string.dialog_title_tip), content);
    }

    /**
     * Both clearing builders reuse createParams with the tip title; only the message resource
     * differs.
     */
    public static ConfirmDialog4.DialogParams createClearCacheParams(Context context) {
        return createParams(context, context.getString(R.string.dialog_title_tip), context.getString(R.string.dialog_clear_cache));
    }

    public static ConfirmDialog4.DialogParams createClearHistoryConfig(Context context) {
        return createParams(context, context.getString(R.string.dialog_title_tip), context.getString(R.string.dialog_clear_history));
    }

    /** 只有一个按钮、按钮文字由调用方给出的提示 */
    public static ConfirmDialog4.DialogParams createMessageView(Context context, CharSequence buttonText, CharSequence title, CharSequence content) {
        // context is not used; the caller's text labels the single button.
        return new ConfirmDialog4.DialogParams(title, content, buttonText, null);
    }

    /**
     * Shorthand for createConfirmBuilder with determine as the confirm text.
     */
    public static ConfirmDialog.ConfirmDialogBuilder createConfirmDialog(Context context, CharSequence title, CharSequence content) {
        return createConfirmBuilder(context, title, content, context.getString(R.string.determine));
    }

    public static ConfirmDialog.ConfirmDialogBuilder createConfirmBuilder(Context context, CharSequence title, CharSequence content, CharSequence confirmText) {
        // Every ConfirmDialogBuilder made here has the shared cancel text, so both buttons always
        // show.
        return new ConfirmDialog.ConfirmDialogBuilder(title, content, confirmText, context.getString(R.string.cancel));
    }

    public static ConfirmDialog.ConfirmDialogBuilder createMessage(Context context, CharSequence message, CharSequence confirmText) {
        return createConfirmBuilder(context, context.getString(R.string.dialog_title_tip), message, confirmText);
    }

    /** 权限被拒绝后引导去系统设置 */
    public static ConfirmDialog.ConfirmDialogBuilder createConfirmDialogBuilder(Context context) {
        return createConfirmBuilder(context, context.getString(R.string.dialog_permission_title), context.getString(R.string.dialog_permission_content), context.getString(R.string.dialog_go_settings));
    }

    public static ConfirmDialog.ConfirmDialogBuilder createShareBuilder(Context context) {
        // The share title string labels both the title and the confirm button.
        return createConfirmBuilder(context, context.getString(R.string.dialog_share_title), context.getString(R.string.dialog_share_content), context.getString(R.string.dialog_share_title));
    }

    /** 一键建团确认 */
    public static ConfirmDialog.ConfirmDialogBuilder createConfirmBuilder(Context context) {
        // Takes only a context, unlike the four-argument overload it calls.
        return createConfirmBuilder(context, context.getString(R.string.dialog_build_team_title), context.getString(R.string.dialog_build_team_content), context.getString(R.string.determine));
    }

    /** 转账金额超过免验证额度时去验证身份 */
    public static ConfirmDialog.ConfirmDialogBuilder createVerifyBuilder(Context context, String currentMoney, String limitMoney) {
        // currentMoney and limitMoney fill the verify content's format arguments, in that order.
        return createConfirmBuilder(context, context.getString(R.string.dialog_verify_title), context.getString(R.string.dialog_verify_content, currentMoney, limitMoney), context.getString(R.string.dialog_verify_confirm));
    }
}
