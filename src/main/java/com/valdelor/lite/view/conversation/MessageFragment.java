/*
 * Shows the conversation list screen and keeps it in step with local data, incoming messages and
 * connection events. Presenter callbacks and EventBus message events fill the master list
 * allConversations, then postUpdateConversations queues an update on UpdateHandler, which clones
 * every bean, diffs the copies into the adapter and mirrors them into conversationList, the list
 * that click handlers read. pendingRefreshes counts queued updates so that an update dropped
 * during scrolling is replayed once the list goes idle. The title, the network-error row and the
 * web-login row follow online, network and web-login events. initData creates the lists and the
 * handler, builds the header and registers with EventBus, and initView needs the header views that
 * initData assigns.
 */
package com.valdelor.lite.view.conversation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.MessageAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.FragmentMessageBinding;
import com.valdelor.lite.model.bus_event.ImOnLineStatusEvent;
import com.valdelor.lite.model.bus_event.SynchronizationGroupEvent;
import com.valdelor.lite.model.bus_event.WebLoginEvent;
import com.valdelor.lite.presenter.MessagePresenter;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellPaymentAssistantA;
import com.valdelor.lite.shell.ShellSearchA;
import com.valdelor.lite.shell.ShellSystemMsgA;
import com.valdelor.lite.shell.ShellTestA;
import com.valdelor.lite.shell.ShellWebExitLoginA;
import com.valdelor.lite.utils.chat_utils.BaseMsgViewHolder;
import com.valdelor.lite.utils.diffutil_callback.ConversationDiffCallBack;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AppConfig;
import app.net.AppLogger2;
import app.net.ChatUtils;
import org.greenrobot.eventbus.EventBus;
import app.net.MessageView;
import app.net.PopupDialog;
import app.net.SpHelper;
import app.net.SpareLineManager;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class MessageFragment extends BaseFragment<MessagePresenter, FragmentMessageBinding> implements MessageView, MessageAdapter.MessageActionListener {

    private static final String TAG = "MessageFragment";
    /**
     * Static, so it is shared by every instance; set to true when a load or refresh delivers data
     * that is not marked suspicious.
     */
    public static boolean hasNewMessage = false;
    /**
     * Mirror of the list held by the adapter; UpdateHandler clears and refills it after each diff,
     * and getConversationAt indexes into it.
     */
    private List<ConversationBean> conversationList;
    private MessageAdapter adapter;
    private UpdateHandler updateHandler;
    private View headerView; // 头部 View
    /**
     * Starts true; once the user pulls to refresh it becomes false, and onResume then reloads from
     * local data instead of starting an automatic refresh.
     */
    private boolean refreshOnResume = true;//刷新数据
    private LinearLayout search_ll;//搜索框

    private LinearLayout networkStatusLayout;
    private LinearLayout webLoginLayout;
    private View web_login_line;
    /**
     * Master copy of the conversations; presenter callbacks replace its contents, and
     * UpdateHandler copies from it when a list update carries no list of its own.
     */
    private CopyOnWriteArrayList<ConversationBean> allConversations;//记录所有会话数据
    private MessageListener listener;

    private boolean syncing;


    /**
     * syncing is true only when the state is 3; any other value sets it to false.
     */
    public void setSyncState(int syncState) {
        this.syncing = syncState == 3;
    }


    /**
     * Uses search_ll and webLoginLayout, which initHeaderView assigns from initData, so it depends
     * on initData having run first.
     */
    @Override
    public void initView() {
        setDebouncedClickListener(search_ll, this::handleSearchClick);//查找聊天

        setDebouncedClickListener(binding.moreIcon, this::showDialog);//弹窗

        setDebouncedClickListener(webLoginLayout, this::startWebExitLogin);//web 在线跳转

        // A long press on the title opens ShellTestA; returning true consumes the gesture so no
        // click fires after it.
        binding.titleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(getContext(), ShellTestA.class);
                startActivity(intent);
                return true;
            }
        });

        setDebouncedClickListener(binding.titleText, v -> {
        });

        // A pull to refresh turns off the automatic refresh in onResume and reloads from local
        // data, not as a full refresh.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshOnResume = false;
            reloadConversations(false);
        });


        // Holds list updates while the list moves, so a diff never lands in the middle of a fling
        // or a drag.
        binding.contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, any update that UpdateHandler passed over is replayed;
                // null means the handler builds from allConversations at the time it runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canUpdateList = true;
                    if (pendingRefreshes.size() > 0) {
                        postUpdateConversations(null);
                    }
                } else {
                    canUpdateList = false;
                }
            }
        });
    }

    private void handleSearchClick(Object o) throws Exception {
        openSearchPage();
    }

    public void onSearchClick(Object o) {
        openSearchPage();
    }


    /**
     * Passes along the device type that webLogin saved, so the exit page names the same device as
     * the header row.
     */
    private void startWebExitLogin(Object v) throws Exception {
        Intent intent = new Intent(getContext(), ShellWebExitLoginA.class);
        intent.putExtra("deviceType", SpHelper.getInstance().getString("web_login_device_type"));
        startActivity(intent);
    }

    /**
     * 打开搜索页面
     */
    public void openSearchPage() {
        Intent intent = new Intent(getActivity(), ShellSearchA.class);
        startActivity(intent);

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(binding.headLayout)
                .init();
    }

    @Override
    public void initData() {

        // The title starts as the plain news text; the connection methods replace it later.
        binding.titleText.setText(getFormattedString(R.string.news));
        binding.alarmText.setText(getFormattedString(R.string.empty_message));

        // All three lists are copy-on-write because the async EventBus thread, the UI thread and
        // the handler touch them.
        allConversations = new CopyOnWriteArrayList<>();
        conversationList = new CopyOnWriteArrayList<>();
        pendingRefreshes = new CopyOnWriteArrayList<>();


        // Created with the no-argument Handler constructor, so it runs on the looper of the thread
        // that calls initData.
        updateHandler = new UpdateHandler(this);

        binding.contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps a reference to conversationList, so the handler's clear and addAll
        // work on the data it shows.
        adapter = new MessageAdapter(getContext(), R.layout.item_msg, conversationList);

        // Must follow the adapter's creation, since the header is added to the adapter.
        initHeaderView();
        binding.contentRecyclerView.setAdapter(adapter);

        adapter.setDiffCallback(new ConversationDiffCallBack());
        adapter.setListener(this);

        binding.refreshLayout.setEnableLoadMore(false);

        //关闭动画
        ((SimpleItemAnimator) binding.contentRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //注册订阅者
        EventBus.getDefault().register(this);

    }

    private void showDialog(Object v) throws Exception {

        new PopupDialog(getContext()).show();

    }


    /**
     * For msg_type "1005" only, the first conversation in allConversations whose g_id matches
     * takes the group name from the message; other types change nothing.
     */
    private void updateGroupName(ConversationBean msgInfo) {
        if (msgInfo != null) {
            switch (msgInfo.getMsg_type()) {
                case "1005":
                    for (int i = 0; i < allConversations.size(); i++) {
                        ConversationBean convertBean = allConversations.get(i);
                        if (convertBean.getG_id().equals(msgInfo.getG_id())) {
                            convertBean.setG_name(msgInfo.getG_name());
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Builds the header with search, network-error and web-login rows and keeps references to them
     * for the status methods to show or hide.
     */
    private void initHeaderView() {
        // 获取头部 View
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_head, null, false);
        search_ll = headerView.findViewById(R.id.ll_search);//搜索
        TextView search_tip = headerView.findViewById(R.id.search_tip);
        search_tip.setText(getFormattedString(R.string.search));

        // 获取网络状态位置的 View
        networkStatusLayout = headerView.findViewById(R.id.ll_network_status);
        TextView netWork_txt = headerView.findViewById(R.id.network_txt);
        netWork_txt.setText(getFormattedString(R.string.network_error));

        // web 在线
        webLoginLayout = headerView.findViewById(R.id.webLogin);
        TextView tv_device_hint = headerView.findViewById(R.id.tv_device_hint);
        tv_device_hint.setText(getFormattedString(R.string.web_page_is_logged_in));
        web_login_line = headerView.findViewById(R.id.v_web_login_line);

        // The header is inflated with no parent, so it gets no layout params from the inflate
        // call; these make it full width and as tall as its content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        headerView.setLayoutParams(lp);
        adapter.addHeaderView(headerView);
    }


    /**
     * 对外统一刷新入口
     */
    public void reloadAllConversations() {
        // Resets the title first: it shows news if the app reports itself online and connecting if
        // not. It then asks for a full reload, since true is passed as the refresh flag.
        updateConnectionStatus(false);
        reloadConversations(true);
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.showToast(getFormattedString(R.string.delete_error));
    }

    @Override
    public void onConversationUpdated(ConversationBean conversationBean) {
        reloadConversations(false);
    }

    /**
     * 打开系统消息界面
     *
     * @param s
     */
    public void openSystemMessage(String s) {
        // Only checks that the argument is non-empty; its content is not passed to the system
        // message page.
        if (!TextUtils.isEmpty(s)) {

            startActivity(new Intent(getActivity(), ShellSystemMsgA.class));
        }
    }


    /**
     * The sync time travels as a boxed Long in the message and is delivered after 100 ms, so
     * UpdateHandler can drop a burst of values and pass on only the latest.
     */
    @Override
    public void updateSyncTime(long syncTime) {
        Message msgMessage = Message.obtain();
        msgMessage.obj = syncTime;
        msgMessage.what = UpdateHandler.MSG_UPDATE_SYNC_TIME;
        updateHandler.sendMessageDelayed(msgMessage, 100);
    }

    /**
     * Returns false in every path and does nothing if the view binding is gone. The title shows
     * receiving when online; when offline it shows news or connecting, depending on the app's own
     * online flag.
     */
    public boolean updateConnectionStatus(final boolean isOnline) {
        if (binding == null) {
            return false;
        }
        if (isOnline) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::showReceivingText);
            }
        } else {
            //显示正在连接的时候需要判断是否可用
            if (LiteApplication.getInstance().isOnLine()) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::showNewsText);
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(this::showConnectingText);
                }
            }
        }
        return false;
    }

    private void showReceivingText() {
        binding.titleText.setText(getFormattedString(R.string.receiving));
    }

    /**
     * 显示正在连接的 title
     */
    private void showConnectingText() {
        binding.titleText.setText(getFormattedString(R.string.connecting));
    }

    /**
     * 显示消息的 title
     */
    private void showNewsText() {
        binding.titleText.setText(getFormattedString(R.string.news));
    }


    @Override
    public void onConversationChanged() {
        binding.refreshLayout.finishRefresh();
        reloadConversations(false);
    }

    /**
     * If the network is offline, the error row and the divider show. If it is online, the error
     * row hides and the divider stays only while the web-login row is visible.
     */
    public void updateNetworkStatus(final boolean isNetworkOnline) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setNetworkStatusText(isNetworkOnline));
        }

        if (isNetworkOnline) {
            BaseMsgViewHolder.hide(networkStatusLayout);
            if (webLoginLayout != null && webLoginLayout.getVisibility() == View.VISIBLE) {
                BaseMsgViewHolder.show(web_login_line);
            } else {
                BaseMsgViewHolder.hide(web_login_line);
            }
        } else {
            BaseMsgViewHolder.show(networkStatusLayout);
            BaseMsgViewHolder.show(web_login_line);
        }
    }

    private void setNetworkStatusText(boolean isNetworkOnline) {
        if (isNetworkOnline) {
            binding.titleText.setText(getFormattedString(R.string.news));
        } else {
            binding.titleText.setText(getFormattedString(R.string.message_not_connected));
        }
    }

    /**
     * Every local reload goes through the presenter, which answers through one of the conversation
     * callbacks further down.
     */
    private void reloadConversations(boolean isRefresh) {
        AppLogger2.logDebug("从本地刷新会话列表");
        presenter.loadConversations(isRefresh);

    }


    /**
     * ASYNC mode runs this on an EventBus background thread, not the main thread, so any UI work
     * must be posted from here.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void comeInNewMessage(@NonNull ConversationBean conversationBean) {
        Log.d(TAG, "消息来临：线程：" + Thread.currentThread().getName());
        updateGroupName(conversationBean);
        // The presenter stores the message and returns a sync time; that value goes to the
        // listener through the throttled handler path.
        long syncTime = presenter.handleNewConversation(conversationBean);
        updateSyncTime(syncTime);

        // The list is redrawn only while the main shell is on top and this fragment is visible;
        // otherwise onHiddenChanged or onResume reloads it later.
        if (ActivityUtils.getTopActivity() instanceof ShellMainA && isVisible()) {
            // Passes a snapshot copy so that later changes to allConversations do not reach this
            // delayed update.
            postUpdateConversations((List<ConversationBean>) allConversations.clone());
        }
    }

    /**
     * False while the RecyclerView is dragging or settling; UpdateHandler checks it before it
     * applies a list update.
     */
    private boolean canUpdateList = true;
    /**
     * Each entry is a token for one queued list update; its size, not its content, says whether an
     * update is still owed.
     */
    private List<String> pendingRefreshes;

    /**
     * The empty view is set on the UI thread at once. A null list is sent with no delay and read
     * from allConversations when it runs; a given list waits 500 ms, so a burst of new messages
     * can merge into one diff.
     */
    private void postUpdateConversations(List<ConversationBean> conversationList) {
        getActivity().runOnUiThread(() -> updateEmptyViewVisibility(conversationList));

        pendingRefreshes.add("1");
        Message msgMessage = Message.obtain();
        msgMessage.what = UpdateHandler.MSG_UPDATE_LIST;
        msgMessage.obj = conversationList;
        if (conversationList == null) {
            updateHandler.sendMessage(msgMessage);
        } else {
            updateHandler.sendMessageDelayed(msgMessage, 500);
        }
    }

    /**
     * A null argument means allConversations decides. The empty view shows when the list is empty
     * and hides otherwise, for example GONE for a list of three items.
     */
    private void updateEmptyViewVisibility(List<ConversationBean> conversations) {
        if (conversations == null && allConversations.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else if (conversations != null && conversations.size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        } else if (conversations != null && conversations.size() != 0) {
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @NonNull
    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void onTopClick(int position) {

        ConversationBean conversationBean = getConversationAt(position);
        if (conversationBean == null) {
            return;
        }
        // Passes a clone, so the presenter's change does not touch the bean the adapter is showing
        // until the list reloads.
        presenter.toggleTop(ConversationBean.clone(conversationBean));
    }

    @Override
    public void onDeleteClick(int position) {
        ConversationBean conversationBean = getConversationAt(position);
        if (conversationBean == null) {
            return;
        }
        // chat_type "2" takes the group deletion path; any other type takes the
        // single-conversation path.
        if (conversationBean.getChat_type().equals("2")) {
            presenter.deleteGroupConversation(conversationBean);
        } else {
            presenter.deleteConversation(conversationBean);
        }

    }

    /**
     * 点击item 不同类型聊天跳转 单聊 群聊 系统 支付助手
     *
     * @param position 位置
     */
    @Override
    public void onItemClick(int position) {

        ConversationBean conversationBean = getConversationAt(position);
        if (conversationBean == null) {
            return;
        }

        Intent intent;
        if (adapter.isGroupChat(conversationBean)) {
            intent = new Intent(getActivity(), ShellGroupChatA.class);
            intent.putExtra("g_id", conversationBean.getG_id());
            intent.putExtra("isAtMe", conversationBean.isAtMe());
        } else {
            // Among non-group items, counterId "0" opens system messages, "_1" opens the payment
            // assistant, and anything else opens a one-to-one chat with the peer's uid, name and
            // avatar file.
            if (conversationBean.getCounterId().equals("0")) {
                intent = new Intent(getActivity(), ShellSystemMsgA.class);
            } else if (conversationBean.getCounterId().equals("_1")) {
                intent = new Intent(getActivity(), ShellPaymentAssistantA.class);
            } else {
                intent = new Intent(getActivity(), ShellChatA.class);
                intent.putExtra("user_uid", conversationBean.getFid());
                intent.putExtra("name", conversationBean.getNickname());
                intent.putExtra("file", conversationBean.getAvatarFileName());
            }
        }
        // The unread count is cleared on the shown bean and redrawn at once, then saved as zero
        // through ChatUtils, so the badge drops before the next reload.
        conversationBean.setOffline_num(0);
        // position is the adapter position, header included, so it is passed unchanged here and
        // not reduced to the list index.
        adapter.notifyItemChanged(position);
        startActivity(intent);
        ChatUtils.getInstance().updateOfflineNum(StringUtils3.getCurrentUserUid(), conversationBean.getCounterId(), 0);
        presenter.onConversationOpened();
    }

    /**
     * 标记已读或未读
     *
     * @param position
     */
    @Override
    public void onReadClick(int position) {
        ConversationBean conversationBean = getConversationAt(position);
        if (conversationBean == null) {
            return;
        }
        // The change goes to a clone and is saved, and the reload then redraws the list. A count
        // above zero becomes 0 (read), and 0 becomes 1 (unread).
        ConversationBean conversationBeanTmp = ConversationBean.clone(conversationBean);

        if (conversationBeanTmp.getOffline_num() > 0) {
            conversationBeanTmp.setOffline_num(0);

        } else {
            conversationBeanTmp.setOffline_num(1);

        }
        ChatUtils.getInstance().updateConversation(conversationBeanTmp);

        reloadConversations(false);
    }

    /**
     * 获取当前点击的 item
     *
     * @param position position
     * @return ConversationBean
     */
    @Nullable
    private ConversationBean getConversationAt(int position) {
        try {
            // Adapter positions count the header rows. With one header, position 3 maps to index 2
            // and position 0 (the header) maps to null; an index past the end throws, is caught
            // here and also gives null.
            int i = position - adapter.getHeaderLayoutCount();
            return i < 0 ? null : conversationList.get(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //取消订阅
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger2.logDebug("MessageFragment 界面状态：" + hidden);
        if (!hidden) {
            reloadConversations(false);
        }
    }


    /**
     * 在线状态监听
     *
     * @param event 事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineEvent(ImOnLineStatusEvent event) {


        // The saved online keys are cleared before the null check, so a status replayed once in
        // onResume is not replayed again.
        SpHelper.getInstance().remove("event_is_on_line");
        SpHelper.getInstance().remove("event_is_first_on_line");
        if (event == null) {
            return;
        }
        // A reconnect after the first connection switches to the spare line when that is enabled
        // and reloads local data; the first connection skips both.
        if (event.isOnLine() && !event.isFirstOnLine()) {
            if (AppConfig.spareLineEnabled) {
                SpareLineManager.getInstance().switchLine();
            }
            reloadConversations(false);
        }

        //刷新网络数据
        if (event.isOnLine()) {
            // Every online event asks the listener for fresh network data unless a refresh is
            // already running.
            if (listener != null && !listener.isRefreshing()) {
                listener.refreshData();
            }
        }
        //更新在线状态
        onOnLineStatusChanged(event);
    }

    /**
     * 根据在线状态处理不同逻辑
     *
     * @param event 事件对象
     */
    public void onOnLineStatusChanged(ImOnLineStatusEvent event) {

        if (event.isOnLine()) {
            //连接上了
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::showOnlineText);
            }
        } else {
            //  断开了 显示正在连接中
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::showConnectingTitle);
            }
        }
    }

    /**
     * 显示连接中的 title
     */
    private void showConnectingTitle() {
        binding.titleText.setText(getFormattedString(R.string.connecting));
    }

    /**
     * 显示在线时 title
     */
    private void showOnlineText() {
        binding.titleText.setText(getFormattedString(R.string.news));
    }


    /**
     * 同步群名称
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationGroupEvent(SynchronizationGroupEvent event) {
        reloadConversations(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a manual pull to refresh, resuming only reloads locally. Before that, it starts an
        // automatic refresh and replays the last saved online status as an event.
        if (!refreshOnResume) {
            reloadConversations(false);
        } else {//刷新数据
            binding.refreshLayout.autoRefresh();
            onLineEvent(new ImOnLineStatusEvent(SpHelper.getInstance().getBoolean("event_is_on_line"), SpHelper.getInstance().getBoolean("event_is_first_on_line")));
        }

        // Clears a title left at connecting while the fragment was away if the app now reports
        // itself online.
        if (LiteApplication.getInstance().isOnLine() && binding.titleText
                .getText().equals(getFormattedString(R.string.connecting))) {
            binding.titleText.setText(getFormattedString(R.string.news));
        }
    }

    @Override
    public void onConversationsLoaded(List<ConversationBean> conversationBeans, boolean isSuspicious) {
        // Replaces the master list rather than merging into it, then queues an immediate update
        // built from it.
        allConversations.clear();
        allConversations.addAll(conversationBeans);
        postUpdateConversations(null);
        binding.refreshLayout.finishRefresh();
        // Suspicious results still redraw the list but do not set hasNewMessage or notify the
        // listener.
        if (!isSuspicious) {
            hasNewMessage = true;
            if (listener != null) listener.onDataChanged();
        }
    }

    @Override
    public void onConversationsRefreshed(List<ConversationBean> conversationBeans) {
        binding.refreshLayout.finishRefresh();
        allConversations.clear();
        allConversations.addAll(conversationBeans);
        postUpdateConversations(null);
        hasNewMessage = true;
        if (listener != null) listener.onDataChanged();
    }

    @Override
    public void showConversations(List<ConversationBean> conversationBeans) {
        binding.refreshLayout.finishRefresh();
        allConversations.clear();
        allConversations.addAll(conversationBeans);
        postUpdateConversations(null);
    }

    /**
     * Returns the live master list, not a copy, so callers see later replacements; iterating it
     * walks a fixed snapshot because it is copy-on-write.
     */
    @Override
    public List<ConversationBean> getConversations() {
        return allConversations;
    }


    /**
     * Sticky, so a web login state posted before registration is still delivered when the fragment
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void webLogin(WebLoginEvent event) {
        Log.i(TAG, "web 上线离线通知来了");
        if (event.isLogin()) {
            webLoginLayout.setVisibility(View.VISIBLE);
            // An empty device type falls back to "PC"; the value is saved for startWebExitLogin
            // and shown in the row.
            if (TextUtils.isEmpty(event.getDeviceType())) {
                event.setDeviceType("PC");
            }
            SpHelper.getInstance().putString("web_login_device_type", event.getDeviceType());
            TextView tv_device_hint = webLoginLayout.findViewById(R.id.tv_device_hint);
            tv_device_hint.setText(event.getDeviceType() + "端已登录");
            web_login_line.setVisibility(View.VISIBLE);
        } else {
            webLoginLayout.setVisibility(View.GONE);
            web_login_line.setVisibility(View.GONE);
        }
        // Removing the sticky event stops the same login state from being delivered again at the
        // next registration.
        EventBus.getDefault().removeStickyEvent(event);
    }


    /**
     * Throttles list redraws and sync-time callbacks. It holds the fragment only weakly, so queued
     * messages do not keep a destroyed fragment alive, and every use checks that the reference is
     * still set.
     */
    public static class UpdateHandler extends Handler {
        private static final String HANDLER_TAG = "MsgHandler";
        public static final int MSG_UPDATE_LIST = 1000;
        public static final int MSG_UPDATE_SYNC_TIME = 1001;

        private long lastSyncTimeUpdate;
        private long lastListUpdate;
        private WeakReference<MessageFragment> fragmentReference;

        public UpdateHandler(MessageFragment messageFragment) {
            this.fragmentReference = new WeakReference<>(messageFragment);
        }

        @Override

        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_LIST:
                    // An update is skipped when another is still queued and the last one ran under
                    // 600 ms ago. For example, with the last update at 1000 ms, one handled at
                    // 1300 ms with another queued is dropped along with its token, and the queued
                    // one then runs.
                    if (hasMessages(MSG_UPDATE_LIST) && System.currentTimeMillis() - lastListUpdate < 600) {
                        Log.d(TAG, "略过此次更新列表，后续还有这个更新");
                        if (fragmentReference.get() != null && fragmentReference.get().pendingRefreshes.size() > 0) {
                            fragmentReference.get().pendingRefreshes.remove(0);
                        }
                    } else {
                        // When scrolling blocks the update, its token stays in pendingRefreshes,
                        // so the scroll listener can replay it once the list is idle.
                        if (fragmentReference.get() != null && fragmentReference.get().canUpdateList) {
                            Log.d(TAG, "更新消息列表线程：" + Thread.currentThread().getName());
                            long time = System.currentTimeMillis();
                            List<ConversationBean> convertList = new ArrayList<>();
                            CopyOnWriteArrayList<ConversationBean> allConversations;
                            if (msg.obj != null) {
                                allConversations = (CopyOnWriteArrayList<ConversationBean>) msg.obj;
                            } else {
                                allConversations = (CopyOnWriteArrayList<ConversationBean>) fragmentReference.get().allConversations.clone();
                            }
                            // Each bean is cloned so that the adapter's old and new lists never
                            // share objects and the diff callback can compare them.
                            for (int i = 0; i < allConversations.size(); i++) {
                                convertList.add(ConversationBean.clone(allConversations.get(i)));
                            }
                            // The adapter applies the diff first; conversationList is then
                            // refilled with the same copies, so click positions match what is on
                            // screen.
                            fragmentReference.get().adapter.setDiffNewData(convertList);
                            fragmentReference.get().conversationList.clear();
                            fragmentReference.get().conversationList.addAll(convertList);
                            if (fragmentReference.get().pendingRefreshes.size() > 0) {
                                fragmentReference.get().pendingRefreshes.remove(0);
                            }
                            Log.d(HANDLER_TAG, "更新会话列表花费时间:" + (System.currentTimeMillis() - time));
                            lastListUpdate = System.currentTimeMillis();
                        }
                    }
                    break;
                case MSG_UPDATE_SYNC_TIME:
                    // As with the list, a sync-time value is dropped only when a newer one is
                    // queued and the last delivery was under 100 ms ago, so the latest value
                    // always arrives.
                    if (hasMessages(MSG_UPDATE_SYNC_TIME) && System.currentTimeMillis() - lastSyncTimeUpdate < 100) {
                        Log.d(TAG, "略过此次更新消息数，后续还有这个更新");
                    } else {
                        if (fragmentReference.get() != null) {
                            fragmentReference.get().listener.onSyncTimeUpdated((Long) msg.obj);
                            lastSyncTimeUpdate = System.currentTimeMillis();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the host, which gets data-change and sync-time callbacks and performs network
     * refreshes when the fragment asks.
     */
    public interface MessageListener {
        void onDataChanged();

        boolean isRefreshing();

        void refreshData();

        void onSyncTimeUpdated(long syncTime);
    }

    /**
     * The listener is not set by this class; onLineEvent, the load callbacks and UpdateHandler
     * only reach the host once this has been called.
     */
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }
}
