/*
 * Lists chat media grouped by time, with each row showing a group's time and a grid whose cells
 * come from a new ChatRecordImageAndVideoAdapter built on every bind. The row passes the current
 * select mode down and bridges the grid's callbacks. A cell click opens ShellImageAndVideoPreviewA
 * for that group, and a checkbox change is written into the MsgBean and forwarded to the
 * ItemSelectListener. setChatId, setSelectMode and setListener only affect rows bound after they
 * are called.
 */
package com.valdelor.lite.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ChatRecordImageAndvideoBean;
import com.valdelor.lite.shell.ShellImageAndVideoPreviewA;
import com.valdelor.lite.utils.MyGridView;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

public class ChatRecodImageAdapter extends BaseQuickAdapter<ChatRecordImageAndvideoBean, ChatRecodImageAdapter.ChatRecordHolder> {

    private boolean selectMode;
    private ItemSelectListener listener;
    private String chatId;

    public void setChatId(String chatId) {
        // Null is stored as an empty string, so the preview intent always carries a non-null
        // chatId extra.
        this.chatId = chatId == null ? "" : chatId;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public ChatRecodImageAdapter(@Nullable List<ChatRecordImageAndvideoBean> data) {
        super(R.layout.item_chat_record_image, data);
    }

    @Override
    public void convert(@NonNull ChatRecordHolder helper, ChatRecordImageAndvideoBean item) {
        helper.timeView.setText(item.getTime());
        ChatRecordImageAndVideoAdapter adapter = new ChatRecordImageAndVideoAdapter(item.getData(), getContext());
        adapter.setSelectMode(selectMode);
        LogUtils.d(item.getData().size());

        adapter.setListener(new ChatImageAndVideoAdapter.SelectionListener() {
            @Override
            public void onItemClick(int position) {
                // Collects the file path of every message in the group, in order, as the preview's
                // "id" list.
                ArrayList<String> tempList = new ArrayList<>();
                for (int i = 0; i < item.getData().size(); i++) {
                    tempList.add(item.getData().get(i).getFp());
                }
                Intent intent = new Intent(getContext(), ShellImageAndVideoPreviewA.class);
                intent.putExtra("chatId", chatId);
                // The preview range spans the group's first and last local send times, and an
                // empty group sends 0 for both.
                intent.putExtra("startTime", item.getData().size() > 0 ? item.getData().get(0).getLocalSendTime() : 0L);
                intent.putExtra("endTime", item.getData().size() > 0 ? item.getData().get(item.getData().size() - 1).getLocalSendTime() : 0L);
                intent.putExtra("clickFp", item.getData().get(position).getFp());
                intent.putStringArrayListExtra("id", tempList);
                getContext().startActivity(intent);
            }

            @Override
            public void onSelectChanged(boolean isSelector, int position) {
                // The selection flag is stored even without a listener, so a rebuilt grid adapter
                // reads it back from the bean in select mode.
                item.getData().get(position).setSelector(isSelector);
                if (listener != null) {
                    // Subtracting the header count turns the row's adapter position into an index
                    // into the data list.
                    item.getData().get(position).setParentPosition(helper.getAdapterPosition() - getHeaderLayoutCount());
                    listener.onSelect(item.getData().get(position), isSelector);
                }
            }
        });

        helper.gridView.setAdapter(adapter);
    }

    public interface ItemSelectListener {
        void onSelect(MsgBean bean, boolean isSelect);
    }

    public class ChatRecordHolder extends BaseViewHolder {
        public TextView timeView;
        public MyGridView gridView;

        public ChatRecordHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.time);
            gridView = view.findViewById(R.id.rcv);
        }
    }
}
