/*
 * Supplies the pages of an emoji panel for ViewPager2, one page per entry in packages. Page 0 is
 * the emoji grid, page 1 the liked-emoji page, and each later page a BigEmojiFragment for that
 * package. Created fragments are remembered, so refreshPage can push new data into an existing
 * page without recreating it. The listener is handed to each fragment when it is created.
 */
package com.valdelor.lite.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.lite.model.bean.EmojiBean;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.view.emoji.BigEmojiFragment;
import com.valdelor.lite.view.emoji.EmojiFragment;
import com.valdelor.lite.view.emoji.MyLikeEmojiFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.StringUtils3;

public class EmojiFragmentAdapter extends FragmentStateAdapter {

    public interface  EmojiActionListener{
        void onDeleteClick();
        void onLikeEmojiClick(MyLikeEmojiBean bean);
        void onEmojiClick(View view, EmojiBean bean);
    }
    private EmojiActionListener listener;
    private List<EmojiPackageOrNav> packages;
    private EmojiFragment emojiFragment;
    private MyLikeEmojiFragment myLikeFragment;
    /**
     * Holds big-emoji pages keyed by position; the map is created lazily on the first such page,
     * and an entry is overwritten if its page is created again.
     */
    private Map<Integer, BigEmojiFragment> bigEmojiFragments;

    public EmojiFragmentAdapter(@NonNull FragmentActivity fragmentActivity, EmojiActionListener listener , List<EmojiPackageOrNav> packages) {
        super(fragmentActivity);
        this.listener = listener;
        this.packages = packages;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Log.i("表情","表情Adapter:createFragment");
        Fragment fragment;
        if (position == 0) {
            fragment = emojiFragment = EmojiFragment.newInstance(position, listener);
        } else if (position == 1) {
            // The liked page is built for the current user's uid.
            fragment = myLikeFragment = MyLikeEmojiFragment.newInstance2(position, StringUtils3.getCurrentUserUid(), listener);
        } else {
            if (bigEmojiFragments == null) {
                bigEmojiFragments = new HashMap<>();
            }
            // Pages from position 2 onward require the package at that position to be a
            // BigEmojiPackageBean, and its id is passed as a string.
            BigEmojiFragment bigEmojiFragment = BigEmojiFragment.newInstance(position, ((BigEmojiPackageBean) packages.get(position)).getId() + "", listener);
            fragment = bigEmojiFragment;

            bigEmojiFragments.put(position, bigEmojiFragment);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public void setListener(EmojiActionListener listener) {
        // Only fragments created after this call get the new listener, since each fragment
        // receives it at creation.
        this.listener = listener;
    }

    public void refreshPage(int position) {
        switch (position) {
            // Case 0 refreshes the emoji grid; case 1 shows packages.get(1) on the liked page.
            case 0:
                if (emojiFragment != null) {
                    emojiFragment.refreshData();
                }
                break;

            case 1:
                if (myLikeFragment != null) {
                    myLikeFragment.showPackage(packages.get(position));
                }
        }

        // Only positions 2 and up are stored in the map, so this step serves big-emoji pages, and
        // a page that has not been created yet is skipped.
        if (bigEmojiFragments != null && bigEmojiFragments.get(position) != null) {
            bigEmojiFragments.get(position).showPackage(packages.get(position));
        }
    }
}
