/*
 * Sends the team-related requests for a group screen: loading team details, removing members,
 * renaming the label, listing the user's other teams, creating a group chat and leaving a team.
 * Each network method shows a loading state, posts a map keyed by the current user's uid, and
 * hides the loading state in both the error and the success callback before giving the result to
 * the view. Member search runs locally on an io thread. It splits large lists across two
 * FilterMembersTask instances on a two-thread pool and merges their results before the view is
 * told on the main thread.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.TeamDetailBean;
import com.valdelor.module_base.model.bean.TeamIndexBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.StringUtils2;
import app.net.TeamContentView;
import app.net.ToastUtils;

/**
 * 该类主要是群内的部分api
 */
public class TeamContentPresenter extends BasePresenter<TeamContentView> {

    /**
     * Compares against the team id stored on the current user's info bean; it returns true when
     * the given id differs from it, including when teamId is null.
     */
    public boolean isOtherTeam(String teamId) {
        String myTeamId = LiteApplication.getInstance().getUserInfoBean().getMy_team_id();
        return !myTeamId.equals(teamId);
    }


    @Override
    public void release() {

    }

    /**
     * 获取群详情
     *
     * @param teamId
     */
    public void loadTeamDetail(String teamId) {
        // A null or empty team id makes the call do nothing, and no loading state is shown.
        if (!TextUtils.isEmpty(teamId)) {
            view.showLoading(null);
            HashMap<String, Object> map = new HashMap<>();
            map.put("teamId", teamId);
            map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
            addDisposable(ApiClient.getInstance().getTeamDetail(map)
                    .subscribeWith(new BaseNetCallback<TeamDetailBean>() {
                        @Override
                        public void onError(int code, String msg) {
                            // In every callback here the base class handling runs first, and only
                            // then is the loading state hidden.
                            super.onError(code, msg);
                            view.hideLoading();
                        }

                        @Override
                        public void onSuccess(NewBaseData<TeamDetailBean> response) {
                            view.hideLoading();
                            TeamDetailBean data = response.getData();
                            view.onTeamDetailLoaded(data);
                        }
                    }));
        }
    }

    /**
     * 删除群成员
     *
     * @param teamId
     * @param userUids
     */
    public void removeMembers(String teamId, String userUids) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        // The uids arrive as one comma-separated string and are sent as a list; for example, "a,b"
        // becomes ["a", "b"].
        List<String> strings = Arrays.asList(userUids.split(","));
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("userUids", strings);
        map.put("teamId", teamId);
        addDisposable(ApiClient.getInstance().removeTeamMembers(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        view.hideLoading();
                        view.onMembersMoved();
                    }
                }));
    }

    /**
     * 搜索
     *
     * @param constraint
     * @param allUsersList
     */
    public void searchMembers(CharSequence constraint, List<TeamDetailBean.UsersBean> allUsersList) {
        // The method returns without notifying the view only when the constraint has zero length
        // and StringUtils2 also reports it empty.
        if (constraint.length() == 0 && StringUtils2.isEmpty(constraint.toString())) {
            return;
        }
        view.showSearching();

        addDisposable(Observable.create((ObservableOnSubscribe<List<TeamDetailBean.UsersBean>>) emitter -> {
            // Lists over 500 entries are split in two halves by index; for example, 501 members
            // give sublists 0 to 250 (250 items) and 250 to 501 (251 items).
            if (allUsersList != null && allUsersList.size() > 500) {
                ExecutorService executor = Executors.newFixedThreadPool(2);
                Future<List<TeamDetailBean.UsersBean>> future1 = executor.submit(new FilterMembersTask(constraint.toString(), allUsersList.subList(0, allUsersList.size() / 2)));
                Future<List<TeamDetailBean.UsersBean>> future2 = executor.submit(new FilterMembersTask(constraint.toString(), allUsersList.subList(allUsersList.size() / 2, allUsersList.size())));
                // 已提交的任务仍会执行完，之后释放线程
                executor.shutdown();
                // get() blocks this io thread until each half finishes, and an exception thrown
                // inside a task surfaces here and ends in onError.
                List<TeamDetailBean.UsersBean> filteredUsers1 = future1.get();
                List<TeamDetailBean.UsersBean> filteredUsers2 = future2.get();
                // The second half's matches are appended to the first, so results keep the
                // original member order; this relies on call() returning its own ArrayList.
                filteredUsers1.addAll(filteredUsers2);
                emitter.onNext(filteredUsers1);
                emitter.onComplete();
            } else {
                // Smaller lists are filtered directly on the io thread without a pool.
                List<TeamDetailBean.UsersBean> filterData = new FilterMembersTask(constraint.toString(), allUsersList).call();
                emitter.onNext(filterData);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<TeamDetailBean.UsersBean>>() {
                    @Override
                    public void onNext(List<TeamDetailBean.UsersBean> usersBeans) {
                        // The keyword goes back with the results so the view can pair them with
                        // the search that produced them.
                        view.onSearchResult(usersBeans, constraint.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view gets an empty list and an empty keyword instead of
                        // the keyword that was searched.
                        view.onSearchResult(new ArrayList<>(), "");
                    }
                })
        );
    }

    /**
     * 搜索任务类
     */
    public static class FilterMembersTask implements Callable<List<TeamDetailBean.UsersBean>> {
        /**
         * Holds the slice of members to scan and the keyword, and scans them in call().
         */
        private List<TeamDetailBean.UsersBean> members;
        private String keyword;

        public FilterMembersTask(String keyword, List<TeamDetailBean.UsersBean> members) {
            this.members = members;
            this.keyword = keyword;
        }

        @Override
        public List<TeamDetailBean.UsersBean> call() throws Exception {
            // A fresh mutable list is returned each time, which lets the caller addAll the other
            // half's results into it.
            List<TeamDetailBean.UsersBean> filteredResults = new ArrayList<>();
            for (TeamDetailBean.UsersBean member : members) {
                // Members with item type 0 are never matched and are always skipped.
                if (member.getItemType() == 0) {
                    continue;
                }
                // A member matches if the keyword occurs in its n value or in the display name
                // built from u and n; both checks use String.contains, so they are case-sensitive.
                String nickName = NicknameFormatter.getDisplayName(member.getU(), member.getN());
                boolean matchesNick = member.getN().contains(keyword);
                // The display name is checked only when it is not empty.
                boolean matchesName = !TextUtils.isEmpty(nickName) && nickName.contains(keyword);
                if (matchesNick || matchesName) {
                    filteredResults.add(member);
                }
            }
            return filteredResults;
        }
    }

    /**
     * 设置群标签
     */
    public void updateLabel(String contactNick, String teamId) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("label", contactNick);
        map.put("teamId", teamId);
        addDisposable(ApiClient.getInstance().updateTeamLabel(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        view.hideLoading();
                        // The view is told the new label only after the server accepts it, using
                        // the value that was sent.
                        view.onTeamNameUpdated(contactNick);
                    }
                }));
    }

    /**
     * 群列表
     */
    public void loadTeamList(String title, String teamId) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Only the user's uid is sent; title and teamId are used only on the response side.
        addDisposable(ApiClient.getInstance().getTeamIndex(map)
                .subscribeWith(new BaseNetCallback<TeamIndexBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<TeamIndexBean> response) {
                        view.hideLoading();
                        TeamIndexBean indexBean = response.getData();
                        // If the data or its myTeams list is null, the loading state is hidden but
                        // the view receives no list.
                        if (indexBean != null) {
                            ArrayList<TeamIndexBean.MyTeamsBean> myTeams = indexBean.getMyTeams();
                            if (myTeams != null) {
                                for (int i = 0; i < myTeams.size(); i++) {
                                    TeamIndexBean.MyTeamsBean myTeamsBean = myTeams.get(i);
                                    // Entries whose id equals the given teamId are removed from
                                    // the list before it and the title are passed to the view.
                                    if (myTeamsBean.getId().equals(teamId)) {
                                        //从列表中移除当前群
                                        myTeams.remove(myTeamsBean);
                                    }
                                }
                                view.onMyTeamsLoaded(myTeams, title);
                            }
                        }
                    }
                }));
    }

    /**
     * 一键建群
     *
     * @param teamId
     */
    public void createGroupChat(String teamId) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("teamId", teamId);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        // Success only shows a toast, and the view gets no result callback apart from hideLoading.
        addDisposable(ApiClient.getInstance().createGroupChat(map)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> response) {
                        view.hideLoading();
                        ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.successfully_created_group_chat));
                    }
                }));
    }

    /**
     * 群组设置-退出群聊
     */
    public void quitTeam(String teamId) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        // The endpoint takes a list of team ids, so the single id is wrapped in a one-element
        // list.
        List<String> teamIds = new ArrayList<>();
        teamIds.add(teamId);
        map.put("teamIds", teamIds);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().quitTeams(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        view.hideLoading();
                        view.onTeamDeleted();
                    }
                }));
    }
}
