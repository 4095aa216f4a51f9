/*
 * A bottom sheet for moving a member. It lists the given teams plus a create-team row and reports
 * either a picked team or the create row to a TeamPickerListener. The listener is read at click
 * time, so it may be set after construction. With no listener set, clicks do nothing.
 */
package app.net;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.DialogCustomViewAdapter;
import com.valdelor.lite.databinding.DialogMoveMemberBottomBinding;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.util.List;

/**
 * 移动成员：底部弹窗列出可移入的团队，另有"新建团队"一行
 */
public class TeamPickerDialog extends BaseBindingDialog<DialogMoveMemberBottomBinding> {

    public interface TeamPickerListener {
        void onTeamSelected(TeamIndexBean.MyTeamsBean myTeamsBean);

        void onCreateNewTeam(View view);
    }

    /**
     * The list is held as given, not copied. Adapter rows and click positions both index this same
     * list, so it must not change behind the adapter.
     */
    private final List<TeamIndexBean.MyTeamsBean> teams;
    private TeamPickerListener listener;

    public TeamPickerDialog(@NonNull Context context, List<TeamIndexBean.MyTeamsBean> teams) {
        super(context);
        this.teams = teams;
    }

    public void setListener(TeamPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_move_member_bottom;
    }

    @Override
    public void initView() {
        // Anchors the window to the bottom edge, full screen width and only as tall as its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The create row's label is the create_new_team string, read through
        // StringResourceEncryptor.
        binding.textview.setText(StringResourceEncryptor.getString(getContext(), R.string.create_new_team));
        binding.textview.setOnClickListener(v -> {
            if (listener != null) listener.onCreateNewTeam(v);
        });
        DialogCustomViewAdapter adapter = new DialogCustomViewAdapter(R.layout.item_move_team, teams);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is the adapter row, used directly as an index into teams.
            if (listener != null) listener.onTeamSelected(teams.get(position));
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
    }
}
