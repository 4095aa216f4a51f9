/*
 * Inflates a fixed layout into this frame and offers setters that fill an avatar image, a code
 * image and a nickname label from strings the caller passes in. Both constructors run initView, so
 * the child references are looked up before any setter can run. The two images are loaded through
 * ImageLoader with this view's own context.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.net.ImageLoader;

public class MyErCodeView extends FrameLayout {

    private TextView textView;
    private RoundedImageView avatarView;
    private ImageView erCodeView;
    private TextView nickNameView;

    public MyErCodeView(Context context) {
        super(context);
        initView();
    }

    public MyErCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the inflated children are added directly under this
        // FrameLayout and the returned view is this frame, so the lookups below search its
        // children.
        final View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.custom_my_er_code, this, true);
        avatarView = inflate.findViewById(R.id.riv_image);
        nickNameView = inflate.findViewById(R.id.tv_nick_name);
        erCodeView = inflate.findViewById(R.id.iv_er_code);
    }

    public void setAvatar(String avatar) {
        if (avatarView != null) {
            // 加载头像
            ImageLoader.loadImage(getContext(), avatar, avatarView);
        }
    }

    public void setErCode(String erCode) {
        if (erCodeView != null) {
            // 加载二维码
            ImageLoader.loadImage(getContext(), erCode, erCodeView);
        }
    }

    public void setNickName(String nickName) {
        if (nickNameView != null) {
            nickNameView.setText(nickName);
        }
    }

}
