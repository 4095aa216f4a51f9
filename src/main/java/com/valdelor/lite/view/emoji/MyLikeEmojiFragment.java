/*
 * Shows the user's liked emojis on top of BigEmojiFragment, with an empty view whose add image
 * opens ShellMyLikeEmojiA for a result. initData registers with EventBus and installs the empty
 * view, and release unregisters, so the two calls stay paired. The list is reloaded through
 * presenter.loadLikeEmojis when the opened screen returns RESULT_OK with isUpdate true, or when an
 * UpdateMyLikeEmojiEvent is posted.
 */
package com.valdelor.lite.view.emoji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.EmojiFragmentAdapter;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;
import com.valdelor.lite.model.bus_event.UpdateMyLikeEmojiEvent;
import com.valdelor.module_base.app.BaseApplication;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AddEmojiClickListener;
import org.greenrobot.eventbus.EventBus;
import com.valdelor.lite.shell.ShellMyLikeEmojiA;

// 我喜欢的表情
public class MyLikeEmojiFragment extends BigEmojiFragment {
    /**
     * The same code is used to start the management screen and to recognise its result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 20;

    public static MyLikeEmojiFragment newInstance2(int tag, String keyword, EmojiFragmentAdapter.EmojiActionListener listener) {
        MyLikeEmojiFragment fragment = new MyLikeEmojiFragment();
        // Like the other fragments here, the listener is set on the instance instead of being
        // stored in the arguments Bundle.
        fragment.setListener(listener);
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putString("id", keyword);
        args.putInt("type", 0);
        fragment.setArguments(args);
        return fragment;
    }

    private void onAddClick(Object obj) throws Exception {
        onAddEmojiClick();
    }

    @Override
    public void initView() {
        super.initView();
        // emptyImage is only assigned in initData, so this relies on initData running before
        // initView.
        setDebouncedClickListener(emptyImage, new AddEmojiClickListener(this));
    }

    @Override
    public void onAddEmojiClick() {
        // Opening for a result is what lets onActivityResult reload the list when the screen
        // reports a change.
        startActivityForResult(new Intent(getContext(), ShellMyLikeEmojiA.class), REQUEST_CODE);
    }

    @Override
    public void showPackage(EmojiPackageOrNav emojiPackage) {

    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens here and is undone in release, so the fragment receives
        // UpdateMyLikeEmojiEvent only between these two calls.
        EventBus.getDefault().register(this);
        View emptyView = getLayoutInflater().inflate(R.layout.layout_big_emoji_empty_view, null, false);
        TextView emptyHint = emptyView.findViewById(R.id.tv_emoji_hint);
        emptyHint.setText(getFormattedString(R.string.add_custom_emoji_hint));
        emptyImage = emptyView.findViewById(R.id.iv_add_emoji);
        // The adapter shows this view in place of the grid while the list is empty, giving the
        // user the add image to start from.
        adapter.setEmptyView(emptyView);
    }

    public void onAddEmojiEvent(Object obj) {
        onAddEmojiClick();
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload needs RESULT_OK, this fragment's request code, non-null data and an isUpdate
        // extra of true; a missing extra counts as false.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                // 更新数据
                boolean isUpdate = data.getBooleanExtra("isUpdate", false);
                if (isUpdate) {
                    Log.i("表情管理", "我喜欢的表情更新了");
                    presenter.loadLikeEmojis(packageId);
                }
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the presenter call and any UI it
     * triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateMyLikeEmojiEvent event) {
        presenter.loadLikeEmojis(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }
}
