/*
 * Renders system notices whose content is a JSON object holding a title, a notice text and a
 * comma-separated list of image names. Each bind rebuilds the image column from scratch, adding a
 * rounded GIF view or a cropped rounded image per entry, and each image opens the image browser
 * when tapped. The notice text goes through setLinkedText, which finds web links and wraps them in
 * clickable spans. If the content is not JSON or lacks any of the three keys, the raw content is
 * shown with no images.
 */
package com.valdelor.lite.adapter;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.util.LinkifyCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.shell.ShellImageBrowseA;
import com.valdelor.lite.utils.chat_utils.MsgTextViewHolder;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.DensityUtil;
import app.net.FileUrlHelper;
import app.net.ImageLoader;
import app.net.StringResourceEncryptor;
import app.net.TimeUtils;

public class SystemMsgAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public SystemMsgAdapter(@Nullable int layoutResId, List<MsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MsgBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Default title, kept when parsing fails; on success the JSON title below replaces it.
        tvTitle.setText(StringResourceEncryptor.getString(getContext(), R.string.system_notification));
        String msgContent = item.getContent();
        try {
            JSONObject messageJson = new JSONObject(msgContent);
            // getString throws JSONException for a missing key, so a notice without "images" goes
            // to the fallback even when title and notice are present.
            String title = messageJson.getString("title");
            String content = messageJson.getString("notice");
            String images = messageJson.getString("images");

            tvTitle.setText(title);
            setLinkedText(helper.getView(R.id.tv_content), content);
            LinearLayout ll_image = helper.getView(R.id.ll_image);
            // Rows are recycled, so views added for an earlier message are removed first; without
            // this, images would pile up across binds.
            ll_image.removeAllViews();
            if (!TextUtils.isEmpty(images)) {
                // For "a.png,,b.gif" the split gives three entries, and the empty middle one is
                // skipped below.
                String[] imageArray = images.split(",");
                for (int i = 0; i < imageArray.length; i++) {
                    String imageUrl = imageArray[i];
                    if (TextUtils.isEmpty(imageUrl))
                        continue;
                    // The suffix test is case-sensitive, so "x.GIF" takes the static image branch.
                    if (imageUrl.endsWith("gif")) {
                        CornersGifView imageView = new CornersGifView(getContext());
                        ViewGroup.LayoutParams mParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(mParam);
                        imageView.setCornerSize(DensityUtil.dpToPx(8.0F));
                        ll_image.addView(imageView);
                        ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(imageUrl), imageView);

                        // The intent carries the raw entry from the list, not the resolved file
                        // URL, together with type 2 for the browser.
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ShellImageBrowseA.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("image", imageUrl);
                                getContext().startActivity(intent);
                            }
                        });
                    } else {
                        ll_image.measure(0, 0);
                        int defaultSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_180);
                        RoundedImageView imageView = new RoundedImageView(getContext());
                        // Static images fill the column width and are cropped around the center,
                        // while GIFs above keep their own wrap-content size.
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        imageView.setOval(false);
                        //设置图片如何缩放
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setCornerRadius(DensityUtil.dpToPx(8.0F));
                        ll_image.addView(imageView);
                        ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(imageUrl), imageView);

                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), ShellImageBrowseA.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("image", imageUrl);
                                getContext().startActivity(intent);
                            }
                        });
                    }
                }
            }
            ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.formatTime(item.getLocalSendTime()));
        } catch (JSONException e) {
            // The fallback also clears the images and sets the time, so a recycled row keeps no
            // views or text from its previous message; the title stays at the default set before
            // parsing.
            e.printStackTrace();
            ((TextView) helper.getView(R.id.tv_content)).setText(msgContent);
            ((LinearLayout) helper.getView(R.id.ll_image)).removeAllViews();
            ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.formatTime(item.getLocalSendTime()));
        }
    }

    /**
     * Linkify runs on a throwaway copy, and only the ranges of the URLSpans it finds are copied
     * into the shown text as MsgTextViewHolder.MyClickable spans, so the TextView holds those
     * spans and not the plain URL spans.
     */
    public void setLinkedText(TextView textView, String message) {
        SpannableStringBuilder tempStr = new SpannableStringBuilder(message);
        SpannableStringBuilder str = new SpannableStringBuilder(message);
        LinkifyCompat.addLinks(tempStr, Linkify.WEB_URLS);
        URLSpan[] spans = tempStr.getSpans(0, message.length(), URLSpan.class);
        for (URLSpan span : spans) {
            str.setSpan(new MsgTextViewHolder.MyClickable(textView.getContext(), span, false), tempStr.getSpanStart(span),
                    tempStr.getSpanEnd(span),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(str);
        // Lets the TextView pass taps on clickable spans to them; without it the links would not
        // react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
