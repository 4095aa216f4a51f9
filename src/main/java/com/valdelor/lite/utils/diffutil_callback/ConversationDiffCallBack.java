/*
 * Decides, for a list diff over ConversationBean rows, whether two rows are the same conversation
 * and whether their displayed data is unchanged. areItemsTheSame matches rows by counter id alone,
 * and DiffUtil asks areContentsTheSame only for pairs it accepts. A false answer from
 * areContentsTheSame leads to a change update for that row rather than a remove and insert. The
 * instance holds no state besides the log tag, so one instance can serve repeated diffs.
 */
package com.valdelor.lite.utils.diffutil_callback;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valdelor.module_base.model.bean.database_table.ConversationBean;

/**
 * 差异化计算
 */
public class ConversationDiffCallBack extends DiffUtil.ItemCallback<ConversationBean> {

    /**
     * Log tag for the per-comparison result line written at the end of areContentsTheSame.
     */
    private static final String TAG = "差异化计算";

    /**
     * Identity is the counter id: two rows with equal counter ids count as one conversation even
     * if every other field differs. The old item's counter id must be non-null, since equals is
     * called on it.
     */
    @Override
    public boolean areItemsTheSame(@NonNull ConversationBean oldItem, @NonNull ConversationBean newItem) {

        if (oldItem.getCounterId().equals(newItem.getCounterId())) {

            return true;
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ConversationBean oldItem, @NonNull ConversationBean newItem) {

        // The result starts from counter id equality, and each later check can only clear it,
        // never set it back. Every check runs with no early exit, so all listed fields are
        // compared on each call. A field not checked here can change without the row being
        // redrawn, so a newly displayed field needs a check here too.
        boolean result = newItem.getCounterId().equals(oldItem.getCounterId());

        if (!newItem.getFid().equals(oldItem.getFid())) {

            result = false;
        }

        if (newItem.getIsRead() != oldItem.getIsRead()) {

            result = false;
        }

        if (newItem.getIsSendError() != oldItem.getIsSendError()) {

            result = false;
        }

        if (newItem.getOffline_num() != oldItem.getOffline_num()) {

            result = false;
        }

        if (newItem.getIsCumulativeOffNum() != oldItem.getIsCumulativeOffNum()) {

            result = false;
        }

        if (!newItem.getG_id().equals(oldItem.getG_id())) {

            result = false;
        }

        if (!newItem.getAvatarFileName().equals(oldItem.getAvatarFileName())) {

            result = false;
        }

        if (!newItem.getMsg_type().equals(oldItem.getMsg_type())) {

            result = false;
        }

        if (!newItem.getMsg_content().equals(oldItem.getMsg_content())) {

            result = false;
        }

        if (newItem.getIsHaveGroupApply() != oldItem.getIsHaveGroupApply()) {

            result = false;
        }

        if (!newItem.getChat_type().equals(oldItem.getChat_type())) {

            result = false;
        }

        if (!newItem.getMyId().equals(oldItem.getMyId())) {

            result = false;
        }

        if (!newItem.getDraft().equals(oldItem.getDraft())) {

            result = false;
        }

        if (newItem.getIsAtMe() != oldItem.getIsAtMe()) {

            result = false;
        }

        if (newItem.getIsNoProm() != oldItem.getIsNoProm()) {

            result = false;
        }

        if (newItem.getIsTop() != oldItem.getIsTop()) {

            result = false;
        }

        if (!newItem.getExt1().equals(oldItem.getExt1())) {

            result = false;
        }

        if (!newItem.getG_name().equals(oldItem.getG_name())) {

            result = false;
        }

        if (newItem.getGroupApplyNum() != oldItem.getGroupApplyNum()) {

            result = false;
        }

        if (!newItem.getId().equals(oldItem.getId())) {

            result = false;
        }

        if (!newItem.getIsFriend().equals(oldItem.getIsFriend())) {

            result = false;
        }

        if (!newItem.getMsg_time2().equals(oldItem.getMsg_time2())) {

            result = false;
        }

        if (!newItem.getNickname().equals(oldItem.getNickname())) {

            result = false;
        }

        if (!newItem.getHaveTransferMeNoClaim().equals(oldItem.getHaveTransferMeNoClaim())) {

            result = false;
        }

        Log.d(TAG, "差异化计算结果：" + result);

        return result;
    }
}
