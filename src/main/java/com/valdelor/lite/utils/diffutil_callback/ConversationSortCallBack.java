/*
 * Keeps conversation rows in a RecyclerView SortedList ordered by message time, and forwards the
 * list's insert, remove, move and change events to the adapter given to the constructor through
 * SortedListAdapterCallback. SortedList calls compare to place each row, areItemsTheSame to decide
 * whether an added row replaces an existing row of equal sort position, and areContentsTheSame to
 * decide whether that replacement raises a change event. The content checks match
 * ConversationDiffCallBack field for field, except that the transfer-claim flag is not compared
 * here.
 */
package com.valdelor.lite.utils.diffutil_callback;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valdelor.module_base.model.bean.database_table.ConversationBean;

/**
 * 排序对比差异化
 */
public class ConversationSortCallBack extends SortedListAdapterCallback<ConversationBean> {

    private static final String TAG = "差异化计算";

    /**
     * Creates a {@link SortedList.Callback} that will forward data change events to the provided
     * Adapter.
     *
     * @param adapter The Adapter instance which should receive events from the SortedList.
     */
    public ConversationSortCallBack(RecyclerView.Adapter adapter) {
        super(adapter);
    }


    /**
     * Parses both msg_time2 strings as longs and orders them ascending. For example, times "100"
     * and "200" give a negative result, so the earlier message sorts first. A time that is null or
     * not a decimal integer makes Long.parseLong throw, so every row must carry a numeric time.
     */
    @Override
    public int compare(ConversationBean oldData, ConversationBean newData) {
        return Long.compare(Long.parseLong(oldData.getMsg_time2()), Long.parseLong(newData.getMsg_time2()));
    }

    /**
     * Same identity rule as the diff callback: equal counter ids mean the same conversation.
     */
    @Override
    public boolean areItemsTheSame(ConversationBean oldData, ConversationBean newData) {
        if (oldData.getCounterId().equals(newData.getCounterId())){
            return true;
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(ConversationBean oldData, ConversationBean newData) {
        // Starts from counter id equality, and each failed check clears the result; all checks
        // run, so the log line reflects every listed field. A false result makes the callback
        // notify the adapter that the row changed.
        boolean result = newData.getCounterId().equals(oldData.getCounterId());

        if (!newData.getFid().equals(oldData.getFid())) {

            result = false;
        }

        if (newData.getIsRead() != oldData.getIsRead()) {

            result = false;
        }

        if (newData.getIsSendError() != oldData.getIsSendError()) {

            result = false;
        }

        if (newData.getOffline_num() != oldData.getOffline_num()) {

            result = false;
        }

        if (newData.getIsCumulativeOffNum() != oldData.getIsCumulativeOffNum()) {

            result = false;
        }

        if (!newData.getG_id().equals(oldData.getG_id())) {

            result = false;
        }

        if (!newData.getAvatarFileName().equals(oldData.getAvatarFileName())) {

            result = false;
        }

        if (!newData.getMsg_type().equals(oldData.getMsg_type())) {

            result = false;
        }

        if (!newData.getMsg_content().equals(oldData.getMsg_content())) {

            result = false;
        }

        if (newData.getIsHaveGroupApply() != oldData.getIsHaveGroupApply()) {

            result = false;
        }

        if (!newData.getChat_type().equals(oldData.getChat_type())) {

            result = false;
        }

        if (!newData.getMyId().equals(oldData.getMyId())) {

            result = false;
        }

        if (!newData.getDraft().equals(oldData.getDraft())) {

            result = false;
        }

        if (newData.getIsAtMe() != oldData.getIsAtMe()) {

            result = false;
        }

        if (newData.getIsNoProm() != oldData.getIsNoProm()) {

            result = false;
        }

        if (newData.getIsTop() != oldData.getIsTop()) {

            result = false;
        }

        if (!newData.getExt1().equals(oldData.getExt1())) {

            result = false;
        }

        if (!newData.getG_name().equals(oldData.getG_name())) {

            result = false;
        }

        if (newData.getGroupApplyNum() != oldData.getGroupApplyNum()) {

            result = false;
        }

        if (!newData.getId().equals(oldData.getId())) {

            result = false;
        }

        if (!newData.getIsFriend().equals(oldData.getIsFriend())) {

            result = false;
        }

        if (!newData.getMsg_time2().equals(oldData.getMsg_time2())) {

            result = false;
        }

        if (!newData.getNickname().equals(oldData.getNickname())) {

            result = false;
        }

        Log.d(TAG, "差异化计算结果：" + result);

        return result;
    }
}
