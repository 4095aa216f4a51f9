/*
 * A clickable row that shows a security question title with a marker view and a right arrow, and
 * forwards taps on the whole row to an optional ItemClickListener. Hosts fill the title from one
 * of three question strings by order, or with custom text. They can also disable the row, which
 * hides the arrow and stops clicks.
 */
package com.example.login.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.login.R;

import app.net.StringResourceEncryptor;

/**
 * 密保问题编辑器
 */
public class EncryptedBtn extends RelativeLayout {

    public TextView oneStartView;
    public TextView titleView;
    public ItemClickListener itemClickListener;
    public ImageView arrowView;

    public EncryptedBtn(Context context) {
        super(context);
        initView();
    }

    public EncryptedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.btn_encryed_item, this, true);
        oneStartView = view.findViewById(R.id.one_start);
        titleView = view.findViewById(R.id.title);
        arrowView = view.findViewById(R.id.right_arrow);
        // The listener is on the row itself, so a tap anywhere counts, and disable can block it
        // through setEnabled.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick();
                }
            }
        });
    }

    /**
     * 禁用当前编辑控件
     */
    public void disable() {
        arrowView.setVisibility(GONE);
        // A disabled view no longer performs clicks, so itemClickListener is not called after
        // this.
        this.setEnabled(false);
    }

    /**
     * 预设密保摁钮文字内容
     *
     * @param selectedOrder 密保问题序列
     */
    public void setProtectionQuestion(int selectedOrder) {
        // Orders 1 to 3 pick a question string; any other value leaves the current title
        // unchanged.
        switch (selectedOrder) {
            case 1:
                titleView.setText(StringResourceEncryptor.getString(getContext(), R.string.protection_question_one));
                break;
            case 2:
                titleView.setText(StringResourceEncryptor.getString(getContext(), R.string.protection_question_two));
                break;
            case 3:
                titleView.setText(StringResourceEncryptor.getString(getContext(), R.string.protection_question_three));
                break;
        }
    }

    /**
     * 设置编辑器内容
     */
    public void setContent(String errorText) {
        // Hides the marker view as well as replacing the title; setProtectionQuestion does not
        // show it again.
        oneStartView.setVisibility(GONE);
        titleView.setText(errorText);
    }

    /**
     * 设置点击回调
     */
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
