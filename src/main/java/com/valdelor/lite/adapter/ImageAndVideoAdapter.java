/*
 * Backs a list of MsgBean media items: type 0 rows hold a zoomable PhotoView and type 1 rows hold
 * a thumbnail registered with a shared GSYVideoHelper. Image and thumbnail sources come from the
 * item's upload state: the file path when isUpload() is true, a cached file or server URL when
 * upload status is 1, otherwise a stored path. Tapping a video's play button first resolves the
 * item's network path to a local file URI or a server URL. It then writes that URL into the shared
 * builder, starts the helper and refreshes the whole list. Taps on an image or on a video
 * container are passed to MediaClickListener.onBack.
 */
package com.valdelor.lite.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.luck.picture.lib.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;

import java.io.File;
import java.util.List;

import app.net.AppLogger2;
import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class ImageAndVideoAdapter extends BaseMultiItemQuickAdapter<MsgBean, BaseViewHolder> {

    /**
     * Passed both when registering a player and when choosing the one to play, so both calls match
     * on the same tag.
     */
    public static final String TAG = "ImageAndVideoAdapter";
    /**
     * Supplied by the caller; playVideo and playNetworkPath set the URL on videoHelperBuilder and
     * only then call startPlay on videoHelper.
     */
    private GSYVideoHelper videoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder videoHelperBuilder;
    private Context context;

    public ImageAndVideoAdapter(Context context, List<MsgBean> data, GSYVideoHelper videoHelper, GSYVideoHelper.GSYVideoHelperBuilder videoHelperBuilder) {
        super(data);

        this.context = context;
        this.videoHelper = videoHelper;
        this.videoHelperBuilder = videoHelperBuilder;
        // Item type 0 inflates the image layout and 1 the video layout; convert treats any type
        // other than 0 as video.
        addItemType(0, R.layout.item_image_preview);
        addItemType(1, R.layout.item_video_preview);

    }


    private void dispatchClick(View view) {
        if (listener != null) {
            listener.onBack(view);
        }
    }

    /**
     * May be null; each click handler checks it before calling.
     */
    private MediaClickListener listener;



    private void dispatchBackClick(View view) {
        if (listener != null) {
            listener.onBack(view);
        }
    }




    /**
     * 播放视频
     */
    private void playVideo(BaseViewHolder holder, MsgBean msgBean) {

        //增加title
        videoHelperBuilder.setVideoTitle("")
                .setUrl(msgBean.getNetWorkPath());
        AppLogger2.logDebug("当前播放的网络路劲:"+msgBean.getNetWorkPath());
        // notifyDataSetChanged rebinds every row, so each video row calls addVideoPlayer again
        // after playback starts.
        videoHelper.startPlay();
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MsgBean item) {

        // Looked up before the type check, so both item layouts must contain rl_root.
        RelativeLayout rlRootView = holder.getView(R.id.rl_root);

        //根据具体类型，加载具体数据
        if (item.getItemType() == 0) {
            //图片时候
            rlRootView.removeAllViews();
            // Old children are removed and a fresh PhotoView added on each bind; without the
            // removal a recycled row would stack one view per bind.
            PhotoView photoView = new PhotoView(rlRootView.getContext());
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rlRootView.addView(photoView);

            photoView.setOnClickListener(v -> {
                if (listener!=null){
                    listener.onBack(v);
                }
            });

            // When isUpload() is true the file path is used. With upload status 1, a same-named
            // file in the cache directory is used if it exists, otherwise the server URL for that
            // name. Any other status uses the file path.
            if (item.isUpload()) {
                ImageLoader.loadImage(context, item.getFilePath(), photoView);
            } else {
                if (item.getUploadFileStatus() == 1) {
                    // The path is the cache directory, a "/" and the file name, for example cache
                    // dir plus "a.jpg" gives ".../cache/a.jpg".
                    File file = new File(context.getCacheDir() + "/" + item.getFileName());
                   if (file.exists()){
                        ImageLoader.loadImage(context, file, photoView);
                    } else {
                        ImageLoader.loadImage(context, FileUrlHelper.getInstance().getFileUrl(item.getFileName()), photoView);
                    }

                } else {
                    ImageLoader.loadImage(context, item.getFilePath(), photoView);
                }

            }

        } else {
            //视频界面

            ImageView gsyVideoPlayer = new ImageView(context);

            // The thumbnail ImageView is never added to this layout here; it is only handed to
            // videoHelper below.
            holder.getView(R.id.list_item_container)
                    .setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onBack(v);
                        }
                    });
            // Same source order as for images, but the cached and server variants use the video
            // preview file name and the last case uses the preview path.
            if (item.isUpload()) {
                ImageLoader.loadImage(context, item.getFilePath(), gsyVideoPlayer);
            } else {
                if (item.getUploadFileStatus() == 1) {
                    File file = new File(context.getCacheDir() + "/" + item.getVideoPreviewFileName());
                    if (file.exists()){
                        ImageLoader.loadImage(context, file, gsyVideoPlayer);
                    } else{
                        ImageLoader.loadImage(context, FileUrlHelper.getInstance().getFileUrl(item.getVideoPreviewFileName()), gsyVideoPlayer);
                    }

                } else {
                    ImageLoader.loadImage(context, item.getVideoPreviewPath(), gsyVideoPlayer);
                }
            }

            // Registers the thumbnail under this row's adapter position and TAG, together with the
            // container and play button views the helper works with.
            videoHelper.addVideoPlayer(holder.getAdapterPosition(), gsyVideoPlayer, TAG,
                    holder.getView(R.id.list_item_container),
                    holder.getView(R.id.list_item_btn));
            holder.getView(R.id.list_item_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time and set before the path is resolved, so the
                    // helper plays in the row that was tapped even if rows moved since binding.
                    videoHelper.setPlayPositionAndTag(holder.getAdapterPosition(), TAG);
                    // For the sender's own message a local file at filePath is played directly as
                    // a file URI. If filePath is empty or missing on disk, updateNetWorkPath
                    // chooses the path. For other messages an existing network path is kept and
                    // only an empty one is resolved.
                    if (item.isMeSend) {
                        String filePath = item.getFilePath();
                        if (!TextUtils.isEmpty(filePath)) {
                            File file = new File(filePath);
                            if (file.exists()) {
                                item.setNetWorkPath(Uri.fromFile(file).toString());
                            } else {
                                updateNetWorkPath(item);
                            }
                        } else {
                            updateNetWorkPath(item);
                        }
                    } else {
                        if (TextUtils.isEmpty(item.getNetWorkPath())) {
                            updateNetWorkPath(item);
                        }
                    }
                    playVideo(holder, item);
                }
            });

        }

    }

    /**
     * 开始播放
     */
    public void playNetworkPath(MsgBean item, String networkPath, int position) {
        // Unlike playVideo, the path comes from the caller and the title includes the position;
        // for example position 3 gives "title 3".
        item.setNetWorkPath(networkPath);
        //增加title
        videoHelperBuilder.setVideoTitle("title " + position)
                .setUrl(item.getNetWorkPath());
        AppLogger2.logDebug("当前播放的网络路劲:"+item.getNetWorkPath());
        videoHelper.startPlay();
        notifyDataSetChanged();
    }

    public void setItemClickListener(MediaClickListener listener) {
        this.listener = listener;
    }

    public interface MediaClickListener {
        void onMediaPlay(MsgBean data, int position);

        void onBack(View view);
    }


    /**
     * 更新视频播放地址，如果本地找到了，就走本地、如果本地没有找到，走服务器
     */
    public void updateNetWorkPath(MsgBean item) {

        // Looks in the application cache directory under the item's file name. A file that exists
        // but is zero bytes counts as absent, so the server URL from FileUrlHelper is used
        // instead.
        File file = new File(LiteApplication.getInstance().getCacheDir(), item.getFileName());
        if (file.exists() && file.length() > 0) {
            item.setNetWorkPath(Uri.fromFile(file).toString());
        } else {
            item.setNetWorkPath(FileUrlHelper.getInstance().getFileUrl(item.getFileName()));
        }
    }


}
