/*
 * Shows the team overview as a list with three row types. A type 1 header is filled from the
 * TeamIndexBean passed to setTeamIndex, type 0 rows show each team with its member count, and a
 * type 2 row offers to create a new team. Every count passes through formatCount, which shortens
 * values above 9999 into units of ten thousand.
 */
package com.valdelor.lite.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.text.DecimalFormat;
import java.util.List;

import app.net.StringResourceEncryptor;

public class TeamManagerAdapter extends BaseMultiItemQuickAdapter<TeamIndexBean.MyTeamsBean, BaseViewHolder> {

    private TeamIndexBean teamIndex;

    public TeamManagerAdapter(List<TeamIndexBean.MyTeamsBean> data) {
        super(data);
        addItemType(1, R.layout.item_team_head);
        addItemType(0, R.layout.item_team_manager);
        addItemType(2, R.layout.item_team_manager_add);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeamIndexBean.MyTeamsBean item) {
        switch (item.getType()) {
            // Reads teamIndex, so setTeamIndex must be called before a header row is bound.
            case 1:
                ((TextView) helper.getView(R.id.tv_team_num)).setText(formatCount(teamIndex.getTotal()));
                ((TextView) helper.getView(R.id.tv_today)).setText(formatCount(teamIndex.getTodayCount()));
                ((TextView) helper.getView(R.id.tv_yes_today)).setText(formatCount(teamIndex.getYesterdayCount()));
                ((TextView) helper.getView(R.id.tv_last_month)).setText(formatCount(teamIndex.getLastMonthCount()));
                ((TextView) helper.getView(R.id.tv_this_month)).setText(formatCount(teamIndex.getCurrentMonthCount()));
                ((TextView) helper.getView(R.id.textView15)).setText(StringResourceEncryptor.getString(getContext(), R.string.invitation_today));
                ((TextView) helper.getView(R.id.textView16)).setText(StringResourceEncryptor.getString(getContext(), R.string.invited_yesterday));
                ((TextView) helper.getView(R.id.textView17)).setText(StringResourceEncryptor.getString(getContext(), R.string.invitation_this_month));
                ((TextView) helper.getView(R.id.textView18)).setText(StringResourceEncryptor.getString(getContext(), R.string.invitation_last_month));
                ((TextView) helper.getView(R.id.textView10)).setText(StringResourceEncryptor.getString(getContext(), R.string.total_number_of_teams));
                break;
            case 0:
                ((TextView) helper.getView(R.id.tv_team_name)).setText(item.getLabel());
                int people ;
                people = R.string.people;
                ((TextView) helper.getView(R.id.tv_num)).setText(StringResourceEncryptor.getString(getContext(), people, formatCount(item.getTeamNumber())));
                break;
            case 2:
                ((TextView) helper.getView(R.id.tv_new_team)).setText(StringResourceEncryptor.getString(getContext(), R.string.create_new_team));
                break;
        }
    }

    /**
     * Numbers up to 9999 come back exactly as given, e.g. "9999" or "12.5". Larger ones are
     * divided by 10000 and cut to two decimals: "123456" gives 12.3456, formatted as "12.3456",
     * then cut to "12.34". Input that does not parse returns "0".
     */
    public String formatCount(String num) {
        String numStr = num;
        try {
            Double del = Double.valueOf(num);
            if (del > 9999) {// 大于9999时除以10000，保留两位小数
                numStr = "0.0000";
                // Four decimals are formatted first so that the later cut truncates instead of
                // rounding at the second digit; DecimalFormat still rounds at the fourth.
                DecimalFormat df = new DecimalFormat(numStr);
                Double x = del / 10000;
                numStr = df.format(x);
                // Keeps everything up to two digits after the separator, which is taken from the
                // format's own symbols so that locales using a comma also work.
                numStr = numStr.substring(0, numStr.lastIndexOf(df.getDecimalFormatSymbols().getDecimalSeparator()) + 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            numStr = "0";
        }
        return numStr;
    }

    public void setTeamIndex(TeamIndexBean teamIndex) {
        this.teamIndex = teamIndex;
    }
}
