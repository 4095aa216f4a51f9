/*
 * Lists one chat's file messages through ChatFilePresenter. initViews builds the adapter, hooks
 * the presenter's search watcher to the input, and asks for the chat's files. The presenter
 * answers, both at start and after each search edit, through showFiles, which replaces the whole
 * list.
 */
package com.valdelor.lite.view.chat;

import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.presenter.ChatFilePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ChatFileView;

/**
 * A chat's files, started from the search within the chat with its id: newest first, each with its
 * name and send time; the search box keeps those whose extension holds the text typed.
 */
public class ChatFileListActivity extends BaseActivity<ChatFilePresenter, ViewDataBinding> implements ChatFileView {
    /**
     * Created in initViews, so showFiles must not arrive before it.
     */
    private BaseQuickAdapter<MsgBean, BaseViewHolder> adapter;

    @NonNull
    @Override
    public ChatFilePresenter createPresenter() {
        return new ChatFilePresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.file;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_file_list;
    }

    @Override
    public void initViews() {
        RecyclerView list = findViewById(R.id.rcv);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the parsed file message's name and the bean's head name in the time
        // field.
        adapter = new BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_chat_file) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MsgBean item) {
                try {
                    holder.setText(R.id.name, Message.FileMessage.parseFrom(item.getContentByte()).getExt()); // its name (getName is the file store's id)
                } catch (InvalidProtocolBufferException e) {
                    // On a parse failure the name is left unset and only the time is filled.
                    e.printStackTrace();
                }
                holder.setText(R.id.time, item.getHeadName());
            }
        };
        list.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_input)).addTextChangedListener(presenter.searchWatcher);
        // The chat id comes from the "id" extra; if it is absent, null is passed on.
        presenter.loadChatFiles(getIntent().getStringExtra("id"));
    }

    @Override
    public void showFiles(List<MsgBean> files) {
        // Copies the list, so later changes the presenter makes to its own list do not reach the
        // adapter unnoticed.
        adapter.setList(new ArrayList<>(files));
    }
}
