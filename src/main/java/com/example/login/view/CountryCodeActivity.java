/*
 * Shows a searchable list of country dialling prefixes and returns the one the user taps to the
 * calling screen. initViews creates an empty list, hands it to CountryCodeAdapter and asks the
 * presenter to load the codes. The presenter answers through showCountryMap for the full list and
 * showFilteredCountries for search results, and both refill that same list in place. Typing in the
 * search box goes to the presenter's searchWatcher.
 */
package com.example.login.view;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.login.R;
import com.example.login.bean.Prefix;
import com.example.login.databinding.ActivityCountrycodeBinding;
import com.example.login.presenter.CountryCodePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.net.CountryCodeView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class CountryCodeActivity extends BaseActivity<CountryCodePresenter, ActivityCountrycodeBinding>
        implements CountryCodeView {
    private CountryCodeAdapter adapter;
    /**
     * Shared with the adapter; it is cleared and refilled rather than replaced, so the adapter
     * keeps drawing from the same list.
     */
    private List<Prefix> prefixes;

    @Override
    public int getLeftMenuTextRes() {
        return R.string.cancel;
    }

    @Override
    public int getLeftBackIconRes() {
        return 0;
    }

    @Override
    public void initListeners() {
        // Uses adapter, which initViews creates, so initViews must have run first. For a prefix of
        // 86 the result carries code "86" and show as the logo, two spaces and "+86".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Prefix prefix = prefixes.get(position);
                Intent intent = new Intent();
                intent.putExtra("code", prefix.getPrefix() + "");
                intent.putExtra("show", prefix.getLogo() + "  +" + prefix.getPrefix());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.search.addTextChangedListener(presenter.searchWatcher);
    }

    @Override
    public void initViews() {
        progressView.setVisibility(View.GONE);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        prefixes = new ArrayList<>();
        adapter = new CountryCodeAdapter(R.layout.item_country, prefixes);
        binding.rvContent.setAdapter(adapter);

        titleView.setText(getFormattedString(R.string.select_country_area));
        binding.search.setHint(getFormattedString(R.string.search));

        presenter.loadCountryCodes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_countrycode;
    }

    @NonNull
    @Override
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenter();
    }

    @Override
    public void showFilteredCountries(List<Prefix> list) {
        prefixes.clear();
        prefixes.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCountryMap(Map<String, Object> result) {
        prefixes.clear();
        // The map must hold a collection of Prefix under "data"; the cast is unchecked.
        prefixes.addAll((Collection<? extends Prefix>) result.get("data"));
        adapter.notifyDataSetChanged();
    }
}
