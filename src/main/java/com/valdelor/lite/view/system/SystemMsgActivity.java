/*
 * Shows the system-message conversation (chat id "0") as a paged, pull-to-refresh list. initViews
 * marks "0" as the current chat object, subscribes to the event bus, binds the adapter to a shared
 * list and requests page 0 from the presenter. Results come back through showMessages, which
 * either replaces the list or appends to it. While the screen is open, bus events insert new
 * messages at the top or delete one by id. On finish the first list entry is saved as the
 * conversation's message, and release unregisters from the bus and clears the current chat object.
 */
package com.valdelor.lite.view.system;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SystemMsgAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySystemMsgBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.model.bus_event.RemoveSystemMsgBusEvent;
import com.valdelor.lite.presenter.SystemMsgPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ChatUtils;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.net.SystemMsgView;

public class SystemMsgActivity extends BaseActivity<SystemMsgPresenter, ActivitySystemMsgBinding> implements SystemMsgView {

    private SystemMsgAdapter adapter;
    private List<MsgBean> msgs;
    /**
     * Index of the page last requested; 0 is the first page, reset by refresh and raised by
     * load-more.
     */
    private int page = 0;
    private LinearLayoutManager layoutManager;

    @NonNull
    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.system_information2;
    }

    @Override
    public void initViews() {
        //将当前聊天对象设为系统消息会话
        BaseApplication.getInstance().setCurrentChatObject("0");
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        binding.rvContent.setLayoutManager(layoutManager);
        // The adapter keeps this same list instance, so later code changes msgs in place and then
        // calls a notify method instead of assigning a new list.
        msgs = new CopyOnWriteArrayList<>();
        adapter = new SystemMsgAdapter(R.layout.item_system_msg, msgs);
        binding.rvContent.setAdapter(adapter);
        //设置recyclerView的大小是否会改变，针对Item的LayoutParams
        binding.rvContent.setHasFixedSize(true);

        page = 0;
        presenter.syncMessages(0);
        binding.srlRefresh.setEnableLoadMore(true);

        // Passes 0 as the offline count of conversation "0" for the logged-in user when the screen
        // opens.
        ChatUtils.getInstance().updateOfflineNum(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), "0", 0);

    }

    @Override
    public void initListeners() {

        binding.srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                presenter.syncMessages(page);
                binding.srlRefresh.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so after the first load-more showMessages
                // receives page 1 and appends its items.
                page++;
                presenter.syncMessages(page);
            }
        });

    }

    @Override
    public void showMessages(int page, List<MsgBean> list) {

        binding.srlRefresh.finishRefresh();
        binding.srlRefresh.finishLoadMore();

        // Page 0 (the first load or a pull-to-refresh) replaces the whole list; any other page is
        // added after the existing items.
        if (page == 0) {
            msgs.clear();
        }
        msgs.addAll(list);
        adapter.notifyDataSetChanged();
        // Fewer than 10 items is treated as the last page. For example, 7 results turn load-more
        // off until onRefresh turns it back on.
        if (list.size() < 10) {
            binding.srlRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
        // An empty string undoes the "0" set in initViews.
        BaseApplication.getInstance().setCurrentChatObject("");
    }

    @Override
    public void finish() {
        // Index 0 is the top of the list, where new bus messages are inserted. An empty list saves
        // nothing.
        if (msgs.size() > 0) {
            MsgBean msgBean = msgs.get(0);
            ChatUtils.getInstance().saveConversation("0", msgBean, false, false, false, false);
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comeInNewSystemMsg(MsgBusEvent msgBusEvent) {
        if (msgBusEvent != null) {
            MsgBean msgBean = msgBusEvent.getMsgBean();
            // Adds the message at the top, notifies a single insertion and scrolls so it is
            // visible.
            msgs.add(0, msgBean);
            adapter.notifyItemInserted(0);
            binding.rvContent.smoothScrollToPosition(0);
        }
    }

    /**
     * 移除系统消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeNewSystemMsg(RemoveSystemMsgBusEvent removeSystemMsgBusEvent) {
        if (removeSystemMsgBusEvent != null && !TextUtils.isEmpty(removeSystemMsgBusEvent.mSMsgId)) {
            for (int i = 0; i < msgs.size(); i++) {
                // Removes only the first message with a matching id, then stops looping, because
                // the indexes after it shift after the removal.
                if (msgs.get(i).getsMsgId().equals(removeSystemMsgBusEvent.mSMsgId)) {
                    msgs.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

}
