/*
 * Shows a three-column grid of link entries that the presenter loads. showFindList flattens the
 * presenter's FindBean into findList, the one list that both the adapter and the span lookup read.
 * Each item's display type decides its width and whether a tap does anything; taps on the other
 * items open the item's URL in the H5 browser activity. refreshData repeats the load, and each
 * result replaces the whole list.
 */
package com.valdelor.lite.view.find_page;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.FindAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.FragmentFindBinding;
import com.valdelor.lite.model.bean.FindBean;
import com.valdelor.lite.model.bean.FindListBean;
import com.valdelor.lite.presenter.FindPresenter;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.shell.ShellH5BrowserA;

import java.util.ArrayList;
import java.util.List;

import app.net.FindView;
import app.net.FloatWindowManager;
import app.net.StringResourceEncryptor;

/**
 * 发现主页面
 */
public class FindFragment extends BaseFragment<FindPresenter, FragmentFindBinding> implements FindView {

    /**
     * Created in initData and shared by reference with findAdapter; showFindList clears and
     * refills it in place so the adapter sees the new items.
     */
    private List<FindListBean> findList;
    private FindAdapter findAdapter;

    /** 首次加载数据 */
    private boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @NonNull
    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    public void initData() {
        // 初始化标题
        binding.titleView.setText(getFormattedString(R.string.find_page));
        binding.contentLayout.setPadding(0, LiteApplication.getInstance().getStatusBarHeight(), 0, 0);

        // 初始化RecyclerView
        findList = new ArrayList<>();
        // Types 1, 2 and 4 take a full row of 3 spans; type 3 (recommendations) and any other type
        // take one cell. For example, five recommendations fill one row of three and a second row
        // of two.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                if (findList.get(p).getDisplayType() == 1){
                    return 3;
                }else if (findList.get(p).getDisplayType() == 2){
                    return 3;
                }else if (findList.get(p).getDisplayType() == 4){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(manager);
        // The adapter holds the same list instance, so notifyDataSetChanged after a refill is
        // enough.
        findAdapter = new FindAdapter(findList);
        binding.recyclerView.setAdapter(findAdapter);
        // 加载数据
        presenter.loadFindList();
    }

    @Override
    public void initView() {
        // 设置点击监听
        findAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // 标题不可点击跳转
        if (findList.get(i).getDisplayType() == 2) {
            return;
        }

        String url = findList.get(i).getUrl();
        openH5Page(getActivity(), url);
    }

    /**
     * 打开H5页面
     */
    public static void openH5Page(Context context, String url) {
        // Tagged URLs open with only NEW_DOCUMENT, so a matching document task can be reused.
        // Other URLs also add MULTIPLE_TASK, which starts a new task on every open.
        if (FloatWindowManager.isTagged(url)) {
            Intent intent = new Intent(context, ShellH5BrowserA.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra("type", 1);
            intent.putExtra("content", url);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, ShellH5BrowserA.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("type", 1);
            intent.putExtra("content", url);
            context.startActivity(intent);
        }
    }

    /**
     * 显示发现列表
     */
    @Override
    public void showFindList(FindBean findBean) {
        // Cleared first so that a refresh replaces the list instead of appending to it.
        findList.clear();
// 添加常用应用
        List<FindBean.FindDiscoveryBean> findDiscoveryList = findBean.getFindDiscovery();
// 添加推荐
        List<FindBean.FindDiscoveryBean> recommList = findBean.getRecomm();
        String recommLabel = findBean.getLabel();
        if (findDiscoveryList != null) {
            for (int i = 0; i < findDiscoveryList.size(); i++) {
                FindBean.FindDiscoveryBean discovery = findDiscoveryList.get(i);
                FindListBean findListBean = new FindListBean();
                findListBean.setId(discovery.getId());
                findListBean.setDisplayType(1);
                findListBean.setIcoImg(discovery.getIcoImg());
                findListBean.setName(discovery.getName());
                findListBean.setParentId(discovery.getParentId());
                findListBean.setSort(discovery.getSort());
                findListBean.setStatus(discovery.getStatus());
                findListBean.setType(discovery.getType());
                findListBean.setUpdateName(discovery.getUpdateName());
                findListBean.setUpdateTime(discovery.getUpdateTime());
                findListBean.setUrl(discovery.getUrl());
                findList.add(findListBean);
            }
        }
        // The "my app" header and a type 4 item are always added after the discovery entries, even
        // when both lists are null.
        findList.add(new FindListBean(2, getFormattedString(R.string.my_app)));
        findList.add(new FindListBean(4));
        if (recommList != null) {
            // The label header is added only when the recommendation list exists and the label is
            // non-empty. For example, 2 discovery entries, label "X" and 3 recommendations give
            // types 1,1,2,4,2,3,3,3, which is 8 items.
            if (!TextUtils.isEmpty(recommLabel)) {
                findList.add(new FindListBean(2,recommLabel));
            }
            for (int i = 0; i < recommList.size(); i++) {
                FindBean.FindDiscoveryBean discovery = recommList.get(i);
                FindListBean findListBean = new FindListBean();
                findListBean.setId(discovery.getId());
                findListBean.setDisplayType(3);
                findListBean.setIcoImg(discovery.getIcoImg());
                findListBean.setName(discovery.getName());
                findListBean.setParentId(discovery.getParentId());
                findListBean.setSort(discovery.getSort());
                findListBean.setStatus(discovery.getStatus());
                findListBean.setType(discovery.getType());
                findListBean.setUpdateName(discovery.getUpdateName());
                findListBean.setUpdateTime(discovery.getUpdateTime());
                findListBean.setUrl(discovery.getUrl());
                findList.add(findListBean);
            }
        }
        // After the first result, isFirstLoad stays false, so later refreshes reuse the same empty
        // view.
        if (isFirstLoad) {
            isFirstLoad = false;
            View emptyView = LayoutInflater.from(this.getContext()).inflate(R.layout.find_empty_view, null,false);
            TextView msgText = emptyView.findViewById(R.id.tv_empty);
            msgText.setText(StringResourceEncryptor.getString(this.getContext(), R.string.no_data));
            findAdapter.setEmptyView(emptyView);
        }
        findAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Guards calls made before the presenter exists.
        if (presenter != null) {
            presenter.loadFindList();
        }
    }
}
