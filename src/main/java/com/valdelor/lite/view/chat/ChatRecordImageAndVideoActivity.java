/*
 * Shows a chat's image and video records as a grouped list and lets the user select messages to
 * delete or save. initViews reads the chat id from the "id" extra, binds the adapter to
 * recordBeans and asks the presenter for the first load. The presenter answers through
 * showMessages, getMessageGroups and the delete and save callbacks. toggleSelectionMode switches
 * between browsing and selecting, and the bottom bar's visibility is the only record of which mode
 * is active. selectedMsgs is filled by the adapter's select listener and read by the delete and
 * send handlers.
 */
package com.valdelor.lite.view.chat;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatRecodImageAdapter;
import com.valdelor.lite.databinding.ActivityChatRecordImageVideoBinding;
import com.valdelor.lite.model.bean.ChatRecordImageAndvideoBean;
import com.valdelor.lite.model.bus_event.ExtendGroupManageEvent;
import com.valdelor.lite.presenter.ChatRecordImageAndVideoPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.BackClickListener;
import app.net.ChatRecordImageAndVideoView;
import app.net.DensityUtil;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.net.ToastUtils;
import app.net.ToggleSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ChatRecordImageAndVideoActivity extends BaseActivity<ChatRecordImageAndVideoPresenter,ActivityChatRecordImageVideoBinding> implements ChatRecordImageAndVideoView {

    /**
     * Stays null until selection mode is first entered, where toggleSelectionMode creates it;
     * after that it is cleared on each mode switch rather than replaced.
     */
    public List<MsgBean> selectedMsgs;
    public List<ChatRecordImageAndvideoBean> recordBeans;
    public ChatRecodImageAdapter adapter;
    public String chatId;
    /**
     * Kept as a field so the scroll listener can ask for the first visible position;
     * getRecordLayoutManager also exposes it.
     */
    private LinearLayoutManager layoutManager;

    @NonNull
    @Override
    public ChatRecordImageAndVideoPresenter createPresenter() {
        return new ChatRecordImageAndVideoPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.pickture_video;
    }

    @Override
    public int getRightSubtitleVisibility() {
            return View.VISIBLE;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.selector;
    }

    // Leaves the selection mode; outside of it back is handled as usual
    @Override
    public void onBackPressed() {
        // A gone bottom bar means the screen is in browse mode.
        if (binding.bottomBar.getVisibility() == View.GONE) {
                super.onBackPressed();
        } else {
            toggleSelectionMode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(ExtendGroupManageEvent event) {
        if (event != null)
        ExtendGroupManageEvent.handlerGroupManageEvent(this, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_record_image_video;
    }

    @Override
    public void initViews() {
        // Converts 70 dp to pixels for the base activity's scroll distance.
        setScrollDistance(DensityUtil.dpToPx(70.0F));
        chatId = getIntent().getStringExtra("id");
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        recordBeans = new ArrayList<>();
        adapter = new ChatRecodImageAdapter(recordBeans);
        adapter.setChatId(chatId);
        binding.recyclerView.setAdapter(adapter);
        presenter.loadMessages(chatId,true);
        // Hiding the bar starts the screen in browse mode, which onBackPressed and
        // toggleSelectionMode rely on.
        binding.bottomBar.setVisibility(View.GONE);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void showMessages(List<ChatRecordImageAndvideoBean> messages, boolean loadMore) {
        // The flag only decides which indicator of the refresh layout is stopped; the list
        // handling below is the same either way.
        if(loadMore) {
            binding.refreshLayout.finishRefresh();
        }else{
            binding.refreshLayout.finishLoadMore();
        }
        // A non-empty result replaces the whole list instead of being appended. An empty result
        // leaves the current items on screen.
        if (messages.size()>0) {
            recordBeans.clear();
            recordBeans.addAll(messages);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListeners() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动距离
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    onScrollAtTop(ChatRecordImageAndVideoActivity.this, dy, false);
                } else if (layoutManager.findFirstVisibleItemPosition() > 0) {
                    onScrollBelowTop(ChatRecordImageAndVideoActivity.this, dy, true);
                }
            }
        });
        bindClick(rightSubtitleView,new ToggleSelectListener(this));
        adapter.setListener(new ChatRecodImageAdapter.ItemSelectListener() {
            @Override
            public void onSelect(MsgBean bean, boolean isSelected) {
                 // remove drops the first equal element, so deselecting a message that was never
                 // added changes nothing.
                 if (isSelected) {
                     selectedMsgs.add(bean);
                 } else {
                     selectedMsgs.remove(bean);
                 }

                // Delete and send are enabled only while at least one message is selected.
                if (selectedMsgs.size()>0) {
                    binding.deleteButton.setEnabled(true);
                    binding.sendButton.setEnabled(true);
                } else {
                    binding.deleteButton.setEnabled(false);
                    binding.sendButton.setEnabled(false);
                }
            }
        });
            bindClick(binding.deleteButton,this::onDeleteClick);
            bindClick(binding.sendButton,this::onSendClick);
            backIcon.setOnClickListener(new BackClickListener(this));
            // Pull-to-refresh is off; new pages come only from load-more at the bottom.
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMessages(chatId,false);
            }
        });
    }

    private void onSelectModeClick(Object o) throws Exception {
        toggleSelectionMode();
    }

    public void onRightSubtitleClick(Object o) {
        toggleSelectionMode();
    }

    /**
     * Entering clears any old selection, shows the bar with both buttons disabled, turns the
     * subtitle into cancel and disables load-more, so no page loads while selecting. Leaving also
     * cancels presenter work and undoes each of these steps.
     */
    public void toggleSelectionMode() {
        if(binding.bottomBar.getVisibility() == View.GONE) {
            if(selectedMsgs ==null) {
                selectedMsgs = new ArrayList<>();
            }
            selectedMsgs.clear();
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.deleteButton.setEnabled(false);
            binding.sendButton.setEnabled(false);
            rightSubtitleView.setText(getFormattedString(R.string.cancel));
            binding.refreshLayout.setEnableLoadMore(false);
        } else {
            presenter.cancel(this);
            selectedMsgs.clear();
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
            binding.bottomBar.setVisibility(View.GONE);
            rightSubtitleView.setText(getFormattedString(R.string.selector));
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    private void onDeleteClick(Object o) throws Exception {
        // Guards against an empty selection before asking the presenter to delete.
        if(selectedMsgs.size()==0) {
            ToastUtils.showToast(this.getFormattedString(R.string.you_have_not_yet_selected_images_or_views));
            return;
        }
        presenter.deleteMessages(this,chatId,selectedMsgs);
    }

    @Override
    public List<ChatRecordImageAndvideoBean> getMessageGroups() {
        return recordBeans;
    }

    @Override
    public void onDeleteSuccess() {
        // Each message is removed from the group at its parent position. For example, a message
        // whose getParentPosition is 2 is taken out of recordBeans.get(2).getData(). A group left
        // empty stays in recordBeans. This must run before toggleSelectionMode, which clears
        // selectedMsgs and redraws the list.
        for (int i =0;i< selectedMsgs.size();i++) {
            int level = selectedMsgs.get(i).getParentPosition();
            recordBeans.get(level).getData().remove(selectedMsgs.get(i));
        }
        toggleSelectionMode();
    }

    private void onSendClick(Object o) throws Exception {
        if(selectedMsgs.size()==0) {
            ToastUtils.showToast(this.getFormattedString(R.string.you_have_not_yet_selected_images_or_views));
            return;
        }
        presenter.checkAndSave(this,selectedMsgs);
    }

    private void onNavigateBackClick(View view) {
        presenter.cancel(this);
        finish();
    }

    public void onBackIconClick(View view) {
        presenter.cancel(this);
        finish();
    }


    @Override
    public void showSaveSuccess(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onSaveComplete() {
        toggleSelectionMode();
    }

    @Override
    public void showSaveError(String message) {
        // Only the error path hides the loading view here.
        hideLoading();
        ToastUtils.showToast(message);
    }

    public static LinearLayoutManager getRecordLayoutManager(ChatRecordImageAndVideoActivity activity){
        return activity.layoutManager;
    }

    /**
     * onScrollAtTop and onScrollBelowTop both forward dy and the flag unchanged to
     * updateTitleAlpha.
     */
    public static void onScrollAtTop(ChatRecordImageAndVideoActivity activity, float dy, boolean isBelow) {
          activity.updateTitleAlpha(dy, isBelow);
    }

    public static void onScrollBelowTop(ChatRecordImageAndVideoActivity activity, float dy, boolean dataBinding) {
            activity.updateTitleAlpha(dy, dataBinding);
    }
}
