/*
 * Shows chat photo and video messages as grid cells, each cell with a thumbnail. For each MsgBean
 * the protobuf content is parsed to find the image name, which FileUrlHelper turns into a URL that
 * ImageLoader loads into the cell. Message types 30 and 3 are handled as video: they also show a
 * duration badge, taken from the file name. The owner sets a select mode flag, which decides
 * whether each cell shows a checkbox. Checkbox taps and cell taps go to a SelectionListener with
 * the holder's adapter position at the time of the tap. The checked flag is stored on the MsgBean
 * itself, so it outlives view recycling.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.InvalidProtocolBufferException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.protoc.message.Message;

import java.util.List;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class ChatImageAndVideoAdapter extends BaseQuickAdapter<MsgBean, ChatImageAndVideoAdapter.ChatImageAndVideoViewHolder> {

    /**
     * Positions are read from the holder when the tap happens, so they match the cell's current
     * place in the list.
     */
    public interface SelectionListener {
        void onSelectChanged(boolean isSelected, int position);
        void onItemClick(int position);
    }

    private SelectionListener selectionListener;

    /**
     * Read only inside convert, so a change reaches visible cells only when they are bound again.
     */
    private boolean selectMode;

    public ChatImageAndVideoAdapter(@Nullable List<MsgBean> data) {
        super(R.layout.adapter_chat_image_item, data);
    }
    
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
    
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void convert(@NonNull ChatImageAndVideoViewHolder helper, MsgBean item) {
        if (item.getMsgType() == 30 || item.getMsgType() == 3) {
            helper.videoTimeLayout.setVisibility(View.VISIBLE);
            // The text before the first "_" in the file name is read as milliseconds. For
            // "65000_clip" the prefix 65000 becomes 65 seconds and is shown as "01:05".
            String time = item.getFileName().split("_")[0];
            String duration = formatDuration((int) (Long.parseLong(time) / 1000));//视频时
            helper.durationText.setText(duration);

            Message.VideoMessage v = null;
            try {
                // If parsing fails, the exception is printed and no image is loaded for this bind.
                v = Message.VideoMessage.parseFrom(item.getContentByte());
                String imgUrl = FileUrlHelper.getInstance().getFileUrl(v.getCImg());
                ImageLoader.loadImage(getContext(), imgUrl, helper.imageView);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        } else {
            helper.videoTimeLayout.setVisibility(View.GONE);
            Message.ImageMessage i;
            try {
                // Any type other than the two video types is parsed as an ImageMessage, and its
                // name gives the URL.
                i = Message.ImageMessage.parseFrom(item.getContentByte());
                String imgUrl = FileUrlHelper.getInstance().getFileUrl(i.getName());
                ImageLoader.loadImage(getContext(), imgUrl, helper.imageView);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        }


        if (selectMode){
            helper.checkBox.setVisibility(View.VISIBLE);
            // The checkbox shows the bean's stored flag. The click only reports the new state and
            // does not write it back, so the state survives a rebind only if the listener stores
            // it with setSelector.
            helper.checkBox.setChecked(item.isSelector());
            helper.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectionListener != null){
                        selectionListener.onSelectChanged(helper.checkBox.isChecked(),helper.getAdapterPosition());
                    }
                }
            });
        }
        else {
            helper.checkBox.setVisibility(View.GONE);
            // The flag is cleared for each cell bound outside select mode, so those items start
            // unchecked when select mode is entered again.
            item.setSelector(false);
        }

        // Cell taps are reported in both modes; the listener decides what a tap means.
        helper.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionListener != null){
                    selectionListener.onItemClick(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The child views are looked up once, when the holder is created, and reused on every bind.
     */
    public static class ChatImageAndVideoViewHolder extends BaseViewHolder {
        public RoundedImageView imageView;
        public CheckBox checkBox;
        public LinearLayout videoTimeLayout;
        public TextView durationText;
        public ConstraintLayout contentLayout;

        public ChatImageAndVideoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.selecotors);
            videoTimeLayout = view.findViewById(R.id.video_time);
            durationText = view.findViewById(R.id.time);
            contentLayout = view.findViewById(R.id.bg);
        }
    }


    /**
     * Turns seconds into "mm:ss", with "hh:" in front when there is at least one hour; each part
     * is padded to two digits. For 3725: h=1, remainder 125, m=2, s=5, giving "01:02:05". For 59
     * it gives "00:59", and for 0 it gives "00:00".
     */
    public static String formatDuration(int duration) {
        int h = duration / 3600;
        int tempInt = duration - h * 3600;
        int m = tempInt / 60;
        int s = tempInt - m * 60;
        StringBuffer buffer = new StringBuffer();
        if (h > 0) {
            if(h<10){
                buffer.append("0"+h+":");
            }else {
                buffer.append(h+":");
            }
        }
        if (m > 0) {
            if(m<10){
                buffer.append("0"+m+":");
            }else {
                buffer.append(m+":");
            }
        }else {
            buffer.append("00"+":");
        }
        if (s > 0) {
            if(s<10){
                buffer.append("0"+s);
            }else {
                buffer.append(s);
            }
        }
        // Zero seconds skip the block above, so "00" is appended here and the output always ends
        // in two digits.
        if(s==0){
            buffer.append("00");
        }
        return buffer.toString();
    }
}
