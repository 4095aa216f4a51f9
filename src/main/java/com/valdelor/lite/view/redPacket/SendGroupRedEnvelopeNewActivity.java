/*
 * Shows a two-tab pager for sending a red envelope to a group, lucky first and ordinary second.
 * initViews reads the uid, the group count and a parcelable group from the launching intent, then
 * builds matching title and fragment lists and links the tab layout to the pager. The adapter set
 * in initListeners reads those two lists each time the pager asks for a count, page or title, so
 * the lists must exist before that happens. If the group extra is missing, a toast is shown and
 * the activity finishes before any list is built.
 */
package com.valdelor.lite.view.redPacket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySendGroupRedEnvelopeNewBinding;
import com.valdelor.lite.presenter.SendGroupRedEnvelopeNewPresenter;
import com.valdelor.lite.view.redPacket.fragment.LuckRedEnvelopeFragment;
import com.valdelor.lite.view.redPacket.fragment.OrdinaryRedEnvelopeFragment;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.ArrayList;
import java.util.List;

import app.net.GroupBackClickListener;
import app.net.RedEnvelopeNewView;
import app.net.ToastUtils;

/**
 * 发送群红包
 */
public class SendGroupRedEnvelopeNewActivity extends BaseActivity<SendGroupRedEnvelopeNewPresenter, ActivitySendGroupRedEnvelopeNewBinding> implements RedEnvelopeNewView {

    private String uid;

    private String groupCount;

    /**
     * Kept parallel with titles: index i in both lists describes the same page, because getCount
     * reads this list's size while getPageTitle indexes titles.
     */
    private List<Fragment> fragments;

    private List<String> titles;


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_red_envelope_new;
    }

    @NonNull
    @Override
    public SendGroupRedEnvelopeNewPresenter createPresenter() {
        return new SendGroupRedEnvelopeNewPresenter();
    }

    @Override
    public void initListeners() {
        // The adapter creates no pages of its own: getItem hands back the fragment instances built
        // in initViews.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        bindClick(binding.backButton, new GroupBackClickListener(this));
    }

    @Override
    public void initViews() {
        setViewHeight(binding.statusBarView);
        uid = getIntent().getStringExtra("uid");
        groupCount = getIntent().getStringExtra("groupCount");
        GroupBean groupBean = getIntent().getParcelableExtra("data");
        // Both fragments need the group, so without it the screen cannot be built and is closed at
        // once.
        if (null == groupBean) {
            ToastUtils.showToast(getFormattedString(R.string.failed_to_get_group_information));
            finish();
            return;
        }
        titles = new ArrayList<>();
        titles.add(getString(R.string.a_lucky_red_envelope));
        titles.add(getString(R.string.ordinary_red_envelopes));

        fragments = new ArrayList<>();
        fragments.add(LuckRedEnvelopeFragment.newInstance(uid, groupCount, groupBean));
        fragments.add(OrdinaryRedEnvelopeFragment.newInstance(uid, groupCount, groupBean));

        // Tab labels come from the adapter's getPageTitle, so this call runs only after titles has
        // been filled.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void onBackClicked(Object o) throws Exception {
        finish();
    }

    /**
     * Finishes without setting a result.
     */
    public void onCloseClicked(Object o) {
        finish();
    }
}
