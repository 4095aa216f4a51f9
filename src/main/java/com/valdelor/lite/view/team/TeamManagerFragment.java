/*
 * Shows the user's teams in a two-column grid, with an inviter card above it. initData builds the
 * list, adapter and grid, then asks the presenter for the inviter and the teams. The presenter
 * answers through showParentInfo and showTeams. The team list wraps the real teams between a
 * leading marker item and a trailing one. Clicks open either a team's content screen or the
 * add-team screen for a result, and a successful result reloads the list.
 */
package com.valdelor.lite.view.team;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.TeamManagerAdapter;
import com.valdelor.lite.databinding.FragmentTeamManagerBinding;
import com.valdelor.lite.presenter.TeamManagerPresenter;
import com.valdelor.lite.shell.ShellAddNewTeamA;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellTeamContentA;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.util.ArrayList;
import java.util.List;

import app.net.AnimFactory;
import app.net.DensityUtil;
import app.net.ImageLoader;
import app.net.TeamManagerView;

public class TeamManagerFragment extends BaseFragment<TeamManagerPresenter, FragmentTeamManagerBinding> implements
        TeamManagerView {
    private static final int REQUEST_ADD_TEAM = 1000;
    private static final int REQUEST_TEAM_CONTENT = 1001;
    /**
     * Adapter backing list, laid out as [marker 1, real teams..., marker 2] once showTeams has
     * run; null until initData creates it.
     */
    private List<TeamIndexBean.MyTeamsBean> teams;
    private float defaultHeight = DensityUtil.dpToPx(226.0F);
    private TeamManagerAdapter teamAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Field initializers run in declaration order, so defaultHeight already holds its pixel value
     * here.
     */
    private float currentHeight = defaultHeight;
    /**
     * Label computed by the presenter from the latest teams and passed to each team content
     * screen.
     */
    private String defaultTeamName;

    public void refreshTeams(boolean isRefresh) {
        // Guards calls made before initData has created the list.
        if (teams == null) {
            return;
        }
        presenter.loadTeams(isRefresh);
    }

    public void refreshTeamList() {
        // Reloads without the refresh flag; used after returning from the add-team or team content
        // screens.
        refreshTeams(false);
    }

    private void showWithAnimation(boolean isUserCard) {
        if (isUserCard) {
            // Only the user-card case builds and starts the slide animation; otherwise the top
            // card keeps whatever visibility the layout gave it.
            TranslateAnimation toTopAnim = AnimFactory.createTranslate(1.0f, 1000L);
            binding.clMyTop.setVisibility(View.VISIBLE);
            binding.clMyTop.startAnimation(toTopAnim);
        }
    }

    @Override
    public void initView() {
        //团队列表点击
        teamAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @NonNull
    @Override
    public TeamManagerPresenter createPresenter() {
        return new TeamManagerPresenter();
    }

    @Override
    public void initData() {
        setStatusBarPadding(binding.getRoot());
        binding.textView20.setText(getFormattedString(R.string.my_inviter));
        binding.btnAction.setText(getFormattedString(R.string.to_chat_with));
        teams = new ArrayList<>();
        teamAdapter = new TeamManagerAdapter(teams);
        // An empty footer of dp_83 height leaves space after the last grid row.
        Space space = new Space(getContext());
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dp_83)));
        teamAdapter.addFooterView(space);
        binding.rvContent.setAdapter(teamAdapter);
        layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the leading marker item and spans both columns; every other item
                // takes one column.
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        binding.rvContent.setLayoutManager(layoutManager);
        presenter.loadParentInfo();
        // The list was just created, so the null guard in refreshTeams passes.
        refreshTeams(true);
    }

    @Override
    public void showTeams(TeamIndexBean teamIndex) {
        ArrayList<TeamIndexBean.MyTeamsBean> myTeams = teamIndex.getMyTeams();
        // Rebuilt in place rather than replaced because the adapter holds this same list object.
        teams.clear();
        // Marker items with types 1 and 2 bracket the real teams, e.g. three teams give a size of
        // five with positions 1 to 3 as teams and 4 as the trailing marker.
        teams.add(new TeamIndexBean.MyTeamsBean(1));
        teams.addAll(myTeams);
        teams.add(new TeamIndexBean.MyTeamsBean(2));
        teamAdapter.setTeamIndex(teamIndex);
        teamAdapter.notifyDataSetChanged();
        defaultTeamName = presenter.getDefaultTeamLabel(myTeams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_manager;
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns never reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_TEAM:
                    refreshTeams(false);
                    break;
                case REQUEST_TEAM_CONTENT:
                    if (data != null) {
                        // The team content screen must report isUpdate true for a reload; a
                        // missing extra counts as false.
                        if (data.getBooleanExtra("isUpdate", false)) {
                            refreshTeams(false);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showParentInfo(final String uid, String nickname,
                             String avatar, final boolean isFriend) {
        // An empty or null nickname means no inviter card animation.
        showWithAnimation(!TextUtils.isEmpty(nickname));
        ImageLoader.loadImage(getContext(),
                avatar,
                R.drawable.default_head_icon,
                R.drawable.default_head_icon,
                binding.rivHeadImg
        );
        binding.tvName.setText(nickname);
        if (isFriend) {
            binding.btnAction.setText(getFormattedString(R.string.to_chat_with));
        } else {
            binding.btnAction.setText(getFormattedString(R.string.add_to));
        }
        // The uid and isFriend captured here decide the target when the button is pressed: chat
        // for a friend, the user detail screen otherwise.
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFriend) {
                    Intent intent = new Intent(getContext(), ShellChatA.class);
                    intent.putExtra("user_uid", uid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ShellFriendDetailA.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            return;
        }
        // With five items, positions 1 to 3 open a team and position 4 opens the add-team screen;
        // position 0 was already excluded.
        if (position > 0 && (position < teams.size() - 1)) {
            Intent intent = new Intent(getContext(), ShellTeamContentA.class);
            // The item type is sent as teamType so the content screen knows which kind of team it
            // shows.
            intent.putExtra("teamId", teams.get(position).getId());
            intent.putExtra("teamName", teams.get(position).getLabel());
            intent.putExtra("teamType", teams.get(position).getItemType());
            intent.putExtra("defaultTeamName", defaultTeamName);

            startActivityForResult(intent, REQUEST_TEAM_CONTENT);


        } else if (position == (teams.size() - 1)) {
            startActivityForResult(new Intent(getContext(), ShellAddNewTeamA.class),
                    REQUEST_ADD_TEAM);
        }
    }
}
