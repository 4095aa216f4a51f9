/*
 * Carries the team-centre summary: several count values plus the list of the user's teams as
 * MyTeamsBean items. Counts arrive as strings, and each count getter turns a missing value into
 * "0" so screens can show a number directly. The team getters instead fall back to an empty
 * string. MyTeamsBean also acts as a list row, clamping its type into three item types, and is
 * Serializable so it can be written with Java serialization.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc   :团队中心----团队的 bean类
 */
@Keep
public class TeamIndexBean {

    private String currentMonthCount;
    private String lastMonthCount;
    private ArrayList<MyTeamsBean> myTeams;
    private String todayCount;
    private String total;
    private String yesterdayCount;

    public String getCurrentMonthCount() {
        // Null reads as the string "0", not an empty string, so a response without this key shows
        // a count of 0.
        if(currentMonthCount==null){return "0";}
        return currentMonthCount;
    }

    public String getLastMonthCount() {
        if(lastMonthCount==null){return "0";}
        return lastMonthCount;
    }

    /**
     * Returns the stored list or null; unlike the counts, there is no empty default.
     */
    public ArrayList<MyTeamsBean> getMyTeams() {
        return myTeams;
    }

    public String getTodayCount() {
        if(todayCount==null){return "0";}
        return todayCount;
    }

    public String getTotal() {
        if(total==null){return "0";}
        return total;
    }

    public String getYesterdayCount() {
        if(yesterdayCount==null){return "0";}
        return yesterdayCount;
    }

    public void setCurrentMonthCount(String currentMonthCount) {
        this.currentMonthCount = currentMonthCount;
    }

    public void setLastMonthCount(String lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

    public void setMyTeams(ArrayList<MyTeamsBean> myTeams) {
        this.myTeams = myTeams;
    }

    public void setTodayCount(String todayCount) {
        this.todayCount = todayCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setYesterdayCount(String yesterdayCount) {
        this.yesterdayCount = yesterdayCount;
    }

    /**
     * Serializable applies to MyTeamsBean only; the enclosing TeamIndexBean does not implement it.
     */
    public static class MyTeamsBean implements MultiItemEntity, Serializable {

        //----自定义数据---通过标示符标示值类型
        private int type;

        @SerializedName("label")
        private String label;

        @SerializedName("teamId")
        private String id;

        @SerializedName("count")
        private String teamNumber;

        @SerializedName("isDefTeam")
        private String is_default_team;


        /**
         * The no-arg constructor leaves type at 0.
         */
        public MyTeamsBean() {

        }

        public MyTeamsBean(int type) {
            this.type = type;
        }

        public String getId() {
            if (id == null) {
                return "";
            }
            return id;
        }

        public String getIs_default_team() {
            if (is_default_team == null) {
                return "";
            }
            return is_default_team;
        }

        /**
         * Maps type into 0, 1 or 2: 0 and 1 pass through, and every other value, such as 5 or -1,
         * becomes 2, so the adapter only ever sees three item types.
         */
        @Override
        public int getItemType() {
            if (type == 0) {
                return 0;
            } else if (type == 1) {
                return 1;
            } else {
                return 2;
            }
        }

        public String getLabel() {
            if (label == null) {
                return "";
            }
            return label;
        }

        public String getTeamNumber() {
            if (teamNumber == null) {
                return "";
            }
            return teamNumber;
        }

        public int getType() {
            return type;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Unlike the other setters here, this one stores an empty string for null, so after a call
         * the field is never null; the getter also guards for the field's initial null.
         */
        public void setIs_default_team(String is_default_team) {
            if (is_default_team == null) {
                this.is_default_team = "";
                return;
            }
            this.is_default_team = is_default_team;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setTeamNumber(String teamNumber) {
            this.teamNumber = teamNumber;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
