/*
 * Pages through a fixed list of fragments in a ViewPager, using the list index as the page
 * position.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewpagerFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public ViewpagerFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, @NonNull int position, Object object) { //重写destroyItem方法
        // After the base class detaches the fragment, its view is also removed from the container
        // so it does not stay attached to the pager.
        super.destroyItem(container, position, object);
        View view = ((Fragment) object).getView();
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
