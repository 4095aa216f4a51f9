/*
 * Hosts a contact page inside a ViewPager under a two-tab radio header with an add-friend button.
 * initData builds the pager with a single ContactFragment, and initView ties tab checks and page
 * swipes to highlightTab so the header and the page stay in step. A RefreshListener can be given
 * before or after initData: setContactListener stores it, and whichever of the two runs second
 * attaches it to the ContactFragment. refreshContacts and showContactPage forward to the
 * ContactFragment and do nothing until initData has created it.
 */
package com.valdelor.lite.view.contact;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ViewpagerFragmentAdapter;
import com.valdelor.lite.databinding.FragmentNewContactBinding;
import com.valdelor.lite.presenter.NewContactFragmentPresenter;
import com.valdelor.lite.shell.ShellAddFriendA;
import com.valdelor.module_base.base_view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.net.ContactFragmentView;

public class NewContactFragment extends BaseFragment<NewContactFragmentPresenter, FragmentNewContactBinding> implements ContactFragmentView {

    public ContactFragment contactFragment;
    public List<Fragment> fragments;

    /**
     * Kept so that a listener set before initData can still be attached when the ContactFragment
     * is created.
     */
    private ContactFragment.RefreshListener contactListener;

    /**
     * The argument is not used; the click only opens the add-friend screen.
     */
    private void openAddFriend(Object ignore) throws Exception {
        Intent intent = new Intent(getContext(), ShellAddFriendA.class);
        getContext().startActivity(intent);
    }

    /**
     * The chosen tab is checked, drawn at size 28 and bold, and the other tab is normal weight at
     * a smaller size (16 when the contact tab is chosen, 17 otherwise). Checking a tab can fire
     * the RadioGroup listener in initView, which calls back here for the friend tab; the second
     * setChecked changes nothing, so this stops after one round.
     */
    public void highlightTab(boolean isContactTab) {
        if (isContactTab) {
            binding.friendTab.setChecked(true);
            binding.friendTab.setTextSize(28);
            binding.secondTab.setTextSize(16);
            binding.friendTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            binding.secondTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        } else {
            binding.secondTab.setChecked(true);
            binding.friendTab.setTextSize(17);
            binding.secondTab.setTextSize(28);
            binding.friendTab.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            binding.secondTab.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }
    }

    @Override
    public void initView() {
        setDebouncedClickListener(binding.addFriend, this::openAddFriend);

        // Only the friend tab is handled: it restyles the header and shows page 0. Any other
        // checked id is ignored.
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.friend_tab) {
                    highlightTab(true);
                    binding.viewPager.setCurrentItem(0);
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 holds the ContactFragment, so swiping to it restyles the header to match.
                if (position == 0) {
                    highlightTab(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Asks the contact fragment, if it has been created, to reload.
     */
    public void refreshContacts() {
        if (contactFragment != null) {
            contactFragment.reloadFriends();
        }
    }

    /**
     * Passes the count on to the contact fragment, if it has been created.
     */
    public void showContactPage(int number) {
        if (contactFragment != null) {
            contactFragment.updateNewFriendCount(number);
        }
    }

    @Override
    public void initData() {

        binding.friendTab.setText(getFormattedString(R.string.friends));

        setStatusBarPadding(binding.titleBar);

        // The list holds only the ContactFragment, so index 0 is the page that both the tab and
        // the swipe handlers select.
        fragments = new ArrayList<>();

        contactFragment = new ContactFragment();
        // Applies a listener that setContactListener stored before this fragment existed.
        if (contactListener != null) {
            contactFragment.setRefreshListener(contactListener);
        }
        fragments.add(contactFragment);
        ViewpagerFragmentAdapter adapter = new ViewpagerFragmentAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
    }

    public void setContactListener(ContactFragment.RefreshListener listener) {
        this.contactListener = listener;
        // If initData has already run, the listener is attached now; otherwise initData attaches
        // the stored one.
        if (contactFragment != null) {
            contactFragment.setRefreshListener(listener);
        }
    }

    @NonNull
    @Override
    public NewContactFragmentPresenter createPresenter() {
        return new NewContactFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_contact;
    }
}
