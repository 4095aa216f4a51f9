/*
 * Lets the user manage the liked emoji list, shown in a four-column grid as EmojiCache's like list
 * followed by the entries the presenter loads for the current user. A displayType 0 entry opens
 * the add-emoji screen; any other tap toggles its isSelect flag and moves it into or out of
 * selectedList, which enables the move-to-front and delete buttons. Those buttons pass
 * selectedList to the presenter, and the resetSelection callback then clears the selection and
 * reloads. isUpdate records whether any change was requested, and finish returns it to the caller.
 */
package com.valdelor.lite.view.emoji;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.MyLikeEmojiAdapter;
import com.valdelor.lite.databinding.ActivityMyLikeEmojiBinding;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.presenter.MyLikeEmojiPresenter;
import com.valdelor.lite.utils.GridItemDecoration;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import app.net.EmojiCache;
import app.net.EmojiNavigator;
import app.net.MyLikeEmojiView;
import com.luck.picture.lib.PictureSelector;
import app.net.StringUtils3;

// 我喜欢的表情
public class MyLikeEmojiActivity extends BaseActivity<MyLikeEmojiPresenter, ActivityMyLikeEmojiBinding> implements MyLikeEmojiView {
    private MyLikeEmojiAdapter adapter;
    /**
     * Starts as the list EmojiCache.getLikeList returns and is rebuilt by setList once the
     * presenter answers.
     */
    private List<MyLikeEmojiBean> dataList;
    private List<MyLikeEmojiBean> selectedList;
    /**
     * Set true whenever a move, delete or add is requested, whether or not it succeeds; finish
     * hands it back.
     */
    private boolean isUpdate = false;

    private void onMoveToFrontClick(Object obj) throws Exception {
        isUpdate = true;
        presenter.moveToFront(selectedList);
    }

    private void onDeleteClick(Object obj) throws Exception {
        isUpdate = true;
        presenter.delete(selectedList);
    }

    /**
     * Newly selected items go to index 0, so selectedList holds the latest pick first; both
     * buttons are enabled exactly while it is non-empty.
     */
    private void updateSelection(MyLikeEmojiBean item) {
        if (item.isSelect) {
            selectedList.add(0, item);
        } else {
            selectedList.remove(item);
        }
        binding.tvMove.setEnabled(!selectedList.isEmpty());
        binding.tvDel.setEnabled(!selectedList.isEmpty());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (dataList.get(position).displayType == 0) {
            EmojiNavigator.openAddEmoji(this);
        } else {
            // The flag is flipped before updateSelection because that method reads isSelect to
            // decide between adding and removing.
            dataList.get(position).isSelect = !dataList.get(position).isSelect;
            Log.i("表请管理", StringUtils3.newBuilder("表情管理：").append(dataList.get(position).getId()).toString());
            this.adapter.notifyItemChanged(position);
            updateSelection(dataList.get(position));
        }
    }

    @NonNull
    @Override
    public MyLikeEmojiPresenter createPresenter() {
        return new MyLikeEmojiPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.emoji_management_like;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void setList(List<MyLikeEmojiBean> list) {
        // The grid is rebuilt as cached likes first and loaded entries after: for example 2 cached
        // and 5 loaded give 7 items with the cached two at positions 0 and 1.
        dataList.clear();
        // 加上CACHE存储的本地的表情
        dataList.addAll(EmojiCache.getLikeList());
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetSelection(ArrayList<MyLikeEmojiBean> list) {
        // The selection and buttons are reset before reloading, since the rebuilt list gives new
        // positions and selectedList would no longer match it.
        selectedList.clear();
        binding.tvMove.setEnabled(false);
        binding.tvDel.setEnabled(false);
        presenter.loadData(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
    }

    @Override
    public void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        bindClick(binding.tvMove, o -> {
            // isUpdate is set before the request so the caller refreshes even if this screen
            // closes before the presenter responds.
            isUpdate = true;
            presenter.moveToFront(selectedList);
        });
        bindClick(binding.tvDel, o -> {
            isUpdate = true;
            presenter.delete(selectedList);
        });
    }

    @Override
    public void initViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.rvContent.setLayoutManager(layoutManager);
        selectedList = new ArrayList<>();
        dataList = EmojiCache.getLikeList();
        adapter = new MyLikeEmojiAdapter(R.layout.item_my_like_emoji, dataList);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.addItemDecoration(
                GridItemDecoration.create(this, true));
        // The presenter loads by the uid of the signed-in user taken from BaseApplication; the
        // result arrives through setList.
        presenter.loadData(BaseApplication.getInstance().getUserInfoBean().getUser_uid());

        binding.tvMove.setText(getFormattedString(R.string.move_to_the_front));
        binding.tvDel.setText(getFormattedString(R.string.delete));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is handled: the media picked through PictureSelector are passed
        // to the presenter to add, and isUpdate is set so the caller reloads.
        if (requestCode == 1000) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            presenter.addEmojis(result);
            isUpdate = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like_emoji;
    }
}
