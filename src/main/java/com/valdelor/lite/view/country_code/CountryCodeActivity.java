/*
 * Shows a country dialling-code picker that returns the chosen code to its caller. The presenter
 * first delivers the full prefix list with its letter index, and later delivers search results as
 * the user types. Both replace the contents of one shared list that the adapter and the group
 * header decoration read. Tapping a letter in the sidebar scrolls to that group, and tapping a row
 * finishes with RESULT_OK and the prefix under "code".
 */
package com.valdelor.lite.view.country_code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.CountryCodeAdapter;
import com.valdelor.lite.custom_view.SideBar;
import com.valdelor.lite.databinding.ActivityCountryCodeBinding;
import com.valdelor.lite.presenter.CountryCodePresenter;
import com.valdelor.lite.utils.NormalDecoration;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.Prefix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net.CountryCodeView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.ThemeUtils;

public class CountryCodeActivity extends BaseActivity<CountryCodePresenter, ActivityCountryCodeBinding> implements CountryCodeView {

    /**
     * Group headers are keyed by each prefix's first value, so neighbouring rows with the same key
     * share one header.
     */
    private NormalDecoration decoration = new NormalDecoration() {
        @Override
        public String getGroupId(int position) {
            // Any failure, such as a position past the end while the list is being replaced, gives
            // an empty group id instead of crashing the drawing pass.
            try {
                // prefixes is null until initViews runs, and the decoration field is built before
                // that.
                if (prefixes != null) {
                    return String.valueOf(prefixes.get(position).getFirst());
                }
            } catch (Exception e) {
                return "";
            }
            return "";
        }
    };

    private CountryCodeAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so every update clears and refills it in
     * place and never reassigns it.
     */
    private List<Prefix> prefixes;

    @NonNull
    @Override
    public CountryCodePresenter createPresenter() {
        return new CountryCodePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_code;
    }

    @Override
    public int getLeftMenuTextRes() {
        return R.string.cancel;
    }

    @Override
    public int getLeftMenuVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void showPrefixes(Map<String, Object> map) {
        prefixes.clear();
        prefixes.addAll((List<Prefix>) map.get("data"));
        // Makes the sidebar visible again if an earlier search result had hidden it.
        binding.sideBar.setVisibility(View.VISIBLE);
        binding.sideBar.setLetters((String[]) map.get("index"));
        binding.sideBar.invalidate();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResult(List<Prefix> list) {
        prefixes.clear();
        prefixes.addAll(list);
        // Search results are shown without the letter sidebar, and it stays hidden until
        // showPrefixes runs again.
        binding.sideBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListeners() {
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // findPosition returns -1 for a letter with no entries, and in that case the list
                // does not move.
                int position = adapter.findPosition(letter);
                if (position != -1) {
                    binding.recyclerView.smoothScrollToPosition(position);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from prefixes rather than from the adapter argument, which works because
                // both refer to the same list.
                Prefix prefix = prefixes.get(position);

                Intent intent = new Intent();
                // The prefix is turned into a string before it is passed back as the "code" extra.
                intent.putExtra("code", "" + prefix.getPrefix());
                setResult(Activity.RESULT_OK, intent);
                finish();

            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter's watcher reacts to typed text, and its results come back through
        // showSearchResult.
        binding.searchEdit.addTextChangedListener(presenter.textWatcher);
    }



    @Override
    public void initViews() {
        binding.searchEdit.setText(getFormattedString(R.string.search));
        divider.setVisibility(View.GONE);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list must exist before the adapter is built on it and before requestPrefixes can
        // deliver data into it.
        prefixes = new ArrayList<>();
        adapter = new CountryCodeAdapter(R.layout.item_country_code, prefixes);
        // In dark mode the header background uses an alpha of 00, which makes it fully
        // transparent. Otherwise it is white.
        decoration.setBackgroundColor(ThemeUtils.isDarkMode(this) ? Color.parseColor("#00d3d3d3"):
                getResources().getColor(R.color.color_ffffff));
        decoration.setDividerColor(getResources().getColor(R.color.color_999999));
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
        presenter.requestPrefixes();

        binding.searchEdit.setHint(getFormattedString(R.string.search));
    }

}
