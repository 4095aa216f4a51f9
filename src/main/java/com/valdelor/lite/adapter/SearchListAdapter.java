/*
 * Binds each found user into one row: the avatar, a display name built from uid and nickname, and
 * a second line that shows either the user name or the phone number behind a localized label,
 * tinted after its first three characters.
 */
package com.valdelor.lite.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.SearchFriendBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;

//查找好友列表适配器
public class SearchListAdapter extends BaseQuickAdapter<SearchFriendBean, BaseViewHolder> {

    public SearchListAdapter(@Nullable List<SearchFriendBean> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SearchFriendBean item) {
        ImageLoader.loadUserAvatar(getContext(), helper.getView(R.id.head), item.getAvatar(), item.getUserUid());
        helper.setText(R.id.name, NicknameFormatter.getDisplayName(item.getUserUid(), item.getNickname()));
        String content;
        // Search type 1 picks the user name; every other value, including 0, falls back to the
        // phone number.
        if (item.getSearchType() == 1) {
            content = StringResourceEncryptor.getString(getContext(), R.string.id) + ":" + item.getUserName();
        } else {
            content = StringResourceEncryptor.getString(getContext(), R.string.phone_number) + ":" + item.getUserPhone();
        }
        SpannableString span = new SpannableString(content);
        // Colors from index 3 to the end of the text, so for a content of "ABC:123" the part
        // ":123" is tinted and "ABC" keeps the default color.
        span.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_248CFF)), 3, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.number, span);
    }
}
