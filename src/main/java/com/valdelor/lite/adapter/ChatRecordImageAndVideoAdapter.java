/*
 * Fills a grid of media message cells, each showing a thumbnail, a duration badge for videos and,
 * in select mode, a checkbox. getView reuses recycled views through a tagged holder and decodes
 * each MsgBean's protobuf payload to get a file name, which FileUrlHelper resolves to a URL for
 * ImageLoader. Clicks and checkbox changes are reported by position to the SelectionListener that
 * ChatRecodImageAdapter supplies.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.protoc.message.Message;

import java.util.List;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class ChatRecordImageAndVideoAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public Context context;
    public List<MsgBean> messages;
    private boolean selectMode;
    private ChatImageAndVideoAdapter.SelectionListener listener;

    public void setListener(ChatImageAndVideoAdapter.SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public ChatRecordImageAndVideoAdapter(List<MsgBean> messages, Context context) {
        this.messages = messages;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ChatImageAndVideoViewHolder viewHolder;
        // A cell is inflated only when no recycled view is offered; otherwise the holder cached in
        // the tag is reused, so every view state set below must be set again for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_chat_image_item, null);
            viewHolder = new ChatImageAndVideoViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChatImageAndVideoViewHolder) convertView.getTag();
        }

        final MsgBean bean = messages.get(position);
        // message types 30 and 3 are videos
        if (bean.getMsgType() == 30 || bean.getMsgType() == 3) {
            viewHolder.videoTimeLayout.setVisibility(View.VISIBLE);
            try {
                // Video content is read as raw bytes, and the cover image named in the video
                // message becomes the thumbnail.
                Message.VideoMessage videoMessage = Message.VideoMessage.parseFrom(bean.getContentByte());
                // The length divided by 1000 is used as whole seconds; for example, 125000 gives
                // 125 and then "02:05".
                String time = formatDuration((int) (videoMessage.getLength() / 1000));
                viewHolder.timeView.setText(time);
                String url =   FileUrlHelper.getInstance().getFileUrl(videoMessage.getCImg());
                ImageLoader.loadImage(context, url, viewHolder.imageView);
            } catch (InvalidProtocolBufferException e) {
                // On a parse failure only the stack trace is printed, and the cell's thumbnail and
                // time are left as they were.
                e.printStackTrace();
            }
        } else {
            viewHolder.videoTimeLayout.setVisibility(View.GONE);

            try {
                // Image content is held as a string, so its UTF-8 bytes are parsed as the image
                // message.
                Message.ImageMessage imageMessage = Message.ImageMessage.parseFrom(ByteString.copyFromUtf8(bean.getContent()));
                String fileName = imageMessage.getName();
                String url =  FileUrlHelper.getInstance().getFileUrl(fileName);
                ImageLoader.loadImage(context, url, viewHolder.imageView);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }

        if (selectMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            // The checkbox mirrors the bean's stored selection, so recycled cells show the right
            // state.
            viewHolder.checkBox.setChecked(bean.isSelector());
            final ChatImageAndVideoViewHolder checkHolder = viewHolder;
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A CheckBox toggles itself before its click listener runs, so isChecked
                        // here is the new state.
                        listener.onSelectChanged(checkHolder.checkBox.isChecked(), position);
                    }
                }
            });
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            // Outside select mode, binding clears the bean's selection, so selections do not carry
            // into the next select session.
            bean.setSelector(false);
        }

        // Listeners are set on every call because a recycled view may now stand for a different
        // position.
        viewHolder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Click and selection-change callbacks, each keyed by position.
     */
    public interface OnItemActionListener {
        void onItemClick(int position);

        void onItemSelect(boolean isSelected, int position);

    }

    public static class ChatImageAndVideoViewHolder extends BaseViewHolder {
        public RoundedImageView imageView;
        public CheckBox checkBox;
        public LinearLayout videoTimeLayout;
        public TextView timeView;
        public ConstraintLayout background;

        public ChatImageAndVideoViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            checkBox = view.findViewById(R.id.selecotors);
            videoTimeLayout = view.findViewById(R.id.video_time);
            timeView = view.findViewById(R.id.time);
            background = view.findViewById(R.id.bg);
        }
    }

    /**
     * Formats seconds as mm:ss, adding a leading hh: only when there is at least one hour, and
     * pads each part below 10 with a leading zero.
     */
    public static String formatDuration(int duration) {
        int hour = duration / 3600;
        int tempMin = duration - hour * 3600;
        int min = tempMin / 60;
        int second = tempMin - min * 60;

        StringBuffer buffer = new StringBuffer();
        if (hour > 0) {
            if (hour < 10) {
                // Example: 3725 seconds gives hour 1, min 2 and second 5, so the result is
                // "01:02:05", and 36000 gives "10:00:00".
                buffer.append("0" + hour + ":");
            } else {
                buffer.append(hour + ":");
            }
        }

        if (min > 0) {
            if (min < 10) {
                buffer.append("0" + min + ":");
            } else {
                buffer.append(min + ":");
            }
        } else {
            buffer.append("00:");
        }

        if (second > 0) {
            if (second < 10) {
                buffer.append("0" + second);
            } else {
                buffer.append(second);
            }
        }

        // Zero seconds appends "00", so 600 gives "10:00" and 0 gives "00:00".
        if (second == 0) {
            buffer.append("00");
        }

        return buffer.toString();
    }
}
