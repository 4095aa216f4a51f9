/*
 * Tests ConversationDiffCallBack on two rows that differ only in isRead. The item check should
 * hold for equal counter ids, and the content check should fail when a shown field changes. Both
 * checks are then fed into a DiffUtil run, which records the list updates an adapter would
 * receive.
 */
package com.valdelor.lite.utils.diffutil_callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.gson.Gson;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The conversation list's diff rule: a row is one conversation per counter id, redrawn when a shown field changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConversationDiffCallBackTest {

    private static ConversationBean conversation(String counterId, boolean read) {
        // Gson fills every field straight from JSON, so no setters are needed. Only counterId and
        // isRead vary between calls; everything else, including msg_time2, is the same in every
        // bean.
        String json = "{\"id\":1,\"fid\":\"u2\",\"chat_type\":\"1\",\"isRead\":" + read + ",\"myId\":\"u1\","
                + "\"counterId\":\"" + counterId + "\",\"draft\":\"\",\"msg_content\":\"你好\",\"g_name\":\"\","
                + "\"msg_type\":\"0\",\"msg_time2\":\"1700\",\"ext1\":\"\",\"g_id\":\"\",\"haveTransferMeNoClaim\":\"0\"}";
        ConversationBean bean = new Gson().fromJson(json, ConversationBean.class);
        // avatarFileName is set afterwards, the same for every bean.
        bean.setAvatarFileName("a.png");
        return bean;
    }

    @Test
    public void readStateChangeRedrawsOnlyThatRow() {
        ConversationDiffCallBack callBack = new ConversationDiffCallBack();
        List<ConversationBean> before = Arrays.asList(conversation("c1", false), conversation("c2", false));
        List<ConversationBean> after = Arrays.asList(conversation("c1", true), conversation("c2", false));

        // Both beans have counter id c1, so they are the same row even though the read flag
        // changed.
        assertTrue(callBack.areItemsTheSame(before.get(0), after.get(0)));
        assertFalse(callBack.areContentsTheSame(before.get(0), after.get(0)));
        // Row c2 is built from identical values in both lists, so its contents match.
        assertTrue(callBack.areContentsTheSame(before.get(1), after.get(1)));

        List<String> events = new ArrayList<>();
        // Wraps the two lists in a DiffUtil.Callback that hands each index pair to the callback
        // under test.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            public int getOldListSize() { return before.size(); }
            public int getNewListSize() { return after.size(); }
            public boolean areItemsTheSame(int o, int n) { return callBack.areItemsTheSame(before.get(o), after.get(n)); }
            public boolean areContentsTheSame(int o, int n) { return callBack.areContentsTheSame(before.get(o), after.get(n)); }
        }).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int p, int c) { events.add("insert " + p); }
            public void onRemoved(int p, int c) { events.add("remove " + p); }
            public void onMoved(int f, int t) { events.add("move " + f); }
            public void onChanged(int p, int c, Object payload) { events.add("change " + p); }
        });
        // The only update is a change at 0, with no insert, remove or move, so the read flag alone
        // redraws just that row.
        assertEquals(Arrays.asList("change 0"), events);
    }
}
