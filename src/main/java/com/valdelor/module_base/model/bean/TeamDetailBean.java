/*
 * Holds a team's detail response: one TeamBean for the team itself and a list of UsersBean
 * members. @SerializedName maps JSON keys onto differently named Java fields; for example, the
 * JSON array "members" lands in users. Each TeamBean getter replaces null with an empty string.
 * UsersBean also carries unannotated list-display state: an item type and a selection flag.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @desc : 团队详情bean类
 */
@Keep
public class TeamDetailBean {


    @SerializedName("team")
    private TeamBean team;
    /**
     * The JSON key is "members" while the Java name is users, so renaming the field does no harm
     * but changing the annotation stops the member list from being parsed.
     */
    @SerializedName("members")
    private List<UsersBean> users;

    public TeamBean getTeam() {
        return team;
    }

    /**
     * Returns the list as stored, so it may be null when the response has no members key.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class TeamBean {
        @SerializedName("createUserUid")
        private String create_user_uid;

        @SerializedName("teamId")
        private String id;

        @SerializedName("teamLabel")
        private String label;

        @SerializedName("walletAddress")
        private String wallet_address;


        /**
         * All four TeamBean getters read null as an empty string, while the setters store whatever
         * they are given, null included.
         */
        public String getCreate_user_uid() {
            if (create_user_uid == null) {
                return "";
            }
            return create_user_uid;
        }

        public String getId() {
            if (id == null) {
                return "";
            }
            return id;
        }

        public String getLabel() {
            if (label == null) {
                return "";
            }
            return label;
        }

        public String getWallet_address() {
            if (wallet_address == null) {
                return "";
            }
            return wallet_address;
        }

        public void setCreate_user_uid(String create_user_uid) {
            this.create_user_uid = create_user_uid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setWallet_address(String wallet_address) {
            this.wallet_address = wallet_address;
        }

    }

    /**
     * Implements MultiItemEntity so a multi-item list adapter can ask each row for its item type.
     */
    public static class UsersBean implements MultiItemEntity {

        @SerializedName("nickName")
        private String n;

        @SerializedName("memberCount")
        private String c;

        @SerializedName("userUid")
        private String u;


        //----自定义数据---通过标示符标示值类型
        private int type = 1;
        /**
         * isSelect starts false and has no annotation; it holds per-row selection state changed
         * through setSelect.
         */
        private boolean isSelect;

        public String getC() {
            if (c == null) {
                return "";
            }
            return c;
        }

        /**
         * Returns type unchanged, so a row built with the no-arg constructor reports 1 and
         * UsersBean(0) reports 0; any int passed in reaches the adapter as is.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public String getN() {
            if (n == null) {
                return "";
            }
            return n;
        }

        public int getType() {
            return type;
        }

        public String getU() {
            if (u == null) {
                return "";
            }
            return u;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setN(String n) {
            this.n = n;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setU(String u) {
            this.u = u;
        }

        public UsersBean() {

        }

        public UsersBean(int type) {
            this.type = type;
        }
    }
}
