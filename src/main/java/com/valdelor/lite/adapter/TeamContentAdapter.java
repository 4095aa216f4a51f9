/*
 * Lists a team: row 0 is a header with an editable team name, a search bar and action labels, and
 * the later rows are members with avatar, name, team count and a checkbox. The editMode value from
 * the base adapter drives both kinds of row: mode 1 locks the name field, mode 2 shows checkboxes
 * and turns row taps into selection toggles, and updateEditState rebinds everything after a mode
 * change. Selection lives in each bean's select flag. Counts go to the listener, and getTeamName
 * and getSelectedUids read the results.
 */
package com.valdelor.lite.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;
import com.valdelor.module_base.model.bean.TeamDetailBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import com.jakewharton.rxbinding2.view.RxView;
import app.net.StringResourceEncryptor;
import com.valdelor.lite.shell.ShellFriendDetailA;

/**
 * 团队好友列表
 */
public class TeamContentAdapter extends BaseWithEditMultiItemAdapter<TeamDetailBean.UsersBean, BaseViewHolder> {

    private EditText teamNameEdit;

    /**
     * The header bean must report type 0 and members type 1, because convert relies on these codes
     * to find the right views.
     */
    public TeamContentAdapter(List<TeamDetailBean.UsersBean> data) {
        super(data);
        addItemType(0, R.layout.item_team_content_head);
        addItemType(1, R.layout.item_team_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamDetailBean.UsersBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Keeps the header's EditText so getTeamName can read it later. Rebinding row 0
                // replaces the reference; the same field keeps its typed text while editable.
                EditText nameEdit = helper.getView(R.id.et_input_team_name);
                // In mode 1 the name is always reloaded from the item, which drops any typed text;
                // in other modes it is written only when a different EditText is bound, such as on
                // the first bind while teamNameEdit is still null.
                if (editMode == 1 || nameEdit != teamNameEdit) {
                    nameEdit.setText(item.getN());
                }
                teamNameEdit = nameEdit;
                LinearLayout llBg = helper.getView(R.id.ll_title_bg);
                setEditBg(null, teamNameEdit , llBg);
                TextView tvSearch = helper.getView(R.id.tv_search_bar);
                tvSearch.setText(StringResourceEncryptor.getString(getContext(), R.string.search));
                helper.setText(R.id.b_edit, StringResourceEncryptor.getString(getContext(), R.string.edit));

                helper.setText(R.id.tv_one_key_create_group, StringResourceEncryptor.getString(getContext(), R.string.one_click_group_building));

                // throttleFirst lets the first tap through and drops the rest for 800 ms, so a
                // double tap triggers onSearchBarClicked once.
                RxView.clicks(tvSearch)
                        .throttleFirst(800L, TimeUnit.MILLISECONDS)
                        .subscribe(this::onSearchBarClicked);
                break;
            case 1:
                CheckBox cbCheck = helper.getView(R.id.cb_check);
                if (editMode == 2) {
                    cbCheck.setVisibility(View.VISIBLE);
                } else {
                    cbCheck.setVisibility(View.GONE);
                }
                cbCheck.setChecked(item.isSelect());

                HeadGifView imageView = helper.getView(R.id.riv_head_img);

                ImageLoader.loadImage(getContext(),
                        AvatarManager.getInstance().getAvatarUrl(item.getU(),
                                AvatarDefaults.getInstance().getDefaultAvatar(item.getU())),
                        imageView.getCornersGifView());
                ((TextView) helper.getView(R.id.tv_name)).setText(NicknameFormatter.getDisplayName(item.getU(), item.getN()));
                ((TextView) helper.getView(R.id.tv_num)).
                        setText(String.format(StringResourceEncryptor.getString(getContext(), R.string.number_of_his_team),
                                item.getC()));

                // In mode 2 a tap flips the member's flag, rebinds only that row so its checkbox
                // follows, and recounts; in other modes it opens the friend detail screen with the
                // member's uid. The position is read at tap time, so it stays correct after rows
                // move.
                helper.getView(R.id.cl_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editMode == 2) {
                            item.setSelect(!item.isSelect());
                            notifyItemChanged(helper.getAdapterPosition());
                            updateSelectAllState();
                        } else {
                            Intent intent = new Intent(getContext(), ShellFriendDetailA.class);
                            intent.putExtra("uid", item.getU());
                            getContext().startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Subscribed as the click consumer above; with no listener set, the tap does nothing.
     */
    private void onSearchBarClicked(Object o) throws Exception {
        if (listener != null) {
            listener.onEnterEditMode();
        }
    }

    /**
     * Mode 1 clears the background and disables the name field; any other mode draws the rounded
     * background and lets the field be edited.
     */
    private void setEditBg(TextView textView, EditText editText, LinearLayout llBg) {
        if (editMode == 1) {
            llBg.setBackground(null);
            editText.setEnabled(false);
            editText.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        } else {
            llBg.setBackgroundResource(R.drawable.shape_f5f6f9_8);
            editText.setEnabled(true);
            editText.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        }
    }

    @Override
    public void updateEditState() {
        notifyDataSetChanged();
    }

    /**
     * Example: a header and three members with two selected gives onPartSelected(2), and with all
     * three selected it gives onAllSelected(3). A list holding only the header skips the loop,
     * leaves isAllSelect true and reports onAllSelected(0); an empty list reports
     * onPartSelected(0).
     */
    public void updateSelectAllState() {
        if (null == getData()) {
            return;
        }

        if (getData().size() == 0) {
            if (listener != null) {
                listener.onPartSelected(0);
            }
            return;
        }
        boolean isAllSelect = true;
        int selectCount = 0;
        // Starts at 1 so the header's flag never counts toward the total.
        for (int i = 1; i < getData().size(); i++) {
            TeamDetailBean.UsersBean recentChatBean = getData().get(i);
            if (!recentChatBean.isSelect()) {
                isAllSelect = false;
            } else {
                selectCount++;
            }
        }

        if (listener != null && isAllSelect) {
            listener.onAllSelected(selectCount);
        } else if (listener != null && !isAllSelect) {
            listener.onPartSelected(selectCount);
        }
    }

    /**
     * Returns "" until the header has been bound, since teamNameEdit is set only in convert.
     */
    public String getTeamName(){
        return null != teamNameEdit ? teamNameEdit.getText().toString(): "";
    }

    /**
     * Adds every selected uid with a trailing comma, e.g. "12,34,". Starts at 1 to skip the header
     * row at index 0, which selectAll also marks. Gives "" when nothing is selected.
     */
    public String getSelectedUids(){
        StringBuilder selectedUids = new StringBuilder();
        if (null != getData()){
            for (int i = 1; i < getData().size(); i++) {
                if (getData().get(i).isSelect()){
                    selectedUids.append(getData().get(i).getU()+",");
                }
            }
        }
        return selectedUids.toString();
    }

    /**
     * Triggers the same onEnterEditMode callback as a search bar tap; does nothing when no
     * listener is set.
     */
    public void onInputChanged(Object o) {
        if (listener!=null){
            listener.onEnterEditMode();
        }
    }

    /**
     * Marks every bean, including the header at index 0, then rebinds all rows so the checkboxes
     * show the new state.
     */
    public void selectAll() {
        if (null == getData()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flags without rebinding, so the shown checkboxes keep their old state until the
     * caller refreshes; resetSelection does both.
     */
    public void deselectAll() {
        if (null == getData()) {
            return;
        }
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(false);
        }
    }

    public void resetSelection(){
        deselectAll();
        notifyDataSetChanged();
    }
}
