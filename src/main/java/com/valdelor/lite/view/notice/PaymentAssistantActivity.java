/*
 * Lists payment-assistant messages stored under conversation id "_1", newest first, with paged
 * loading and live insertion. initViews marks "_1" as the current chat object, registers with
 * EventBus, requests page 0 and resets the user's offline count. release unregisters and clears
 * the chat object. Pages come back through showMessages, and each MsgBusEvent inserts a message at
 * the head. On finish, the head message is saved as the conversation's latest entry.
 */
package com.valdelor.lite.view.notice;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.PaymentAssistantAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityPaymentAssistantBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.PaymentAssistantPresenter;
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
import app.net.PaymentAssistantView;

public class PaymentAssistantActivity extends BaseActivity<PaymentAssistantPresenter, ActivityPaymentAssistantBinding> implements PaymentAssistantView {

    private PaymentAssistantAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Copy-on-write list shared with the adapter; index 0 holds the newest message.
     */
    private List<MsgBean> messages;
    /**
     * Zero-based page index; refresh resets it to 0 and load-more increments it.
     */
    private int page;

    @Override
    @NonNull
    public PaymentAssistantPresenter createPresenter() {
        return new PaymentAssistantPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.payment_assistant;
    }

    /**
     * 新消息入列
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comeInNewPayMsg(MsgBusEvent msgBusEvent) {
        // The incoming message goes to index 0, and the list scrolls there so it is visible.
        if (msgBusEvent != null) {
            MsgBean msgBean = msgBusEvent.getMsgBean();
            messages.add(0, msgBean);
            adapter.notifyItemInserted(0);
            binding.recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void finish() {
        // Skipped when nothing is loaded, so an empty list saves no conversation entry.
        if (messages.size() > 0) {
            MsgBean msg = messages.get(0);
            ChatUtils.getInstance().saveConversation("_1", msg, false, false, false, false);
        }
        super.finish();
    }

    @Override
    public void initListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                presenter.loadMessages(page);
                // Refresh turns load-more back on, since showMessages turns it off after a short
                // page.
                binding.refreshLayout.setEnableLoadMore(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadMessages(page);
            }
        });

    }

    @Override
    public void initViews() {
        // Marks "_1" as the open chat until release clears it.
        BaseApplication.getInstance().setCurrentChatObject("_1");
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        messages = new CopyOnWriteArrayList<>();
        adapter = new PaymentAssistantAdapter(messages);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);

        page = 0;
        presenter.loadMessages(page);
        binding.refreshLayout.setEnableLoadMore(true);

        // Resets this conversation's offline count for the current user now that it is open.
        ChatUtils.getInstance().updateOfflineNum(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), "_1", 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_assistant;
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().setCurrentChatObject("");
    }

    @Override
    public void showMessages(int p, List<MsgBean> list) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Page 0 replaces the list; later pages append to it.
        if (p == 0) {
            messages.clear();
        }
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        // A page of fewer than 10 messages is taken as the last one; for example, page 2 returning
        // 7 messages disables load-more until the next refresh.
        if (list.size() < 10) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }
}
