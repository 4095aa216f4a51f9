/*
 * Fetches data for the team screen and hands it to the TeamManagerView held by the base presenter.
 * loadParentInfo builds a map on an IO thread holding the logged-in user's parent id, parent name,
 * avatar URL and friend flag. setParentInfo then unpacks that map on the main thread by the same
 * four keys. loadTeams posts the user's uid to the team-index endpoint and shows the returned
 * TeamIndexBean, with the loading indicator around the call. getDefaultTeamLabel is a pure helper
 * over a team list that is already loaded.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.TeamIndexBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.AvatarDefaults;
import app.net.AvatarManager;
import app.net.NicknameFormatter;
import app.net.ApiClient;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import app.net.StringUtils3;
import app.net.TeamManagerView;

public class TeamManagerPresenter extends BasePresenter<TeamManagerView> {
    @Override
    public void onDestroy() {

    }

    /**
     * The keys and casts here must match what loadParentInfo puts: Strings for the id, name and
     * URL, and a Boolean for isMyFriend. A wrong type throws ClassCastException into the error
     * consumer.
     */
    private void setParentInfo(Map map) throws Exception{
        view.showParentInfo((String) map.get("parent_id"),(String) map.get("parent_name"),(String) map.get("avatarUrl"),(Boolean) map.get("isMyFriend"));
    }
    /**
     * Returns the label of the first team whose is_default_team equals "1". For example, flags
     * ["0","1","1"] give the second team's label. An empty list or no match yields the empty
     * string.
     */
    public String getDefaultTeamLabel(List<TeamIndexBean.MyTeamsBean> myTeams) {
        // 方法来遍历列表并检查is_default_team字段
        for (int i = 0; i < myTeams.size(); i++) {
            TeamIndexBean.MyTeamsBean myTeam = myTeams.get(i);
            if (myTeam.getIs_default_team().equals("1")) {
                return myTeam.getLabel();
            }
        }
        return ""; // 如果没有找到默认团队，则返回空字符串
    }

    public void loadParentInfo(){
        // 在要执行操作的地方创建Observable
        Observable<Map> observable = Observable.create(new ObservableOnSubscribe<Map>() {
            @Override
            public void subscribe(ObservableEmitter<Map> emitter){
                UserInfoBean userInfoBean = LiteApplication.getInstance().getUserInfoBean();

                String parent_id = userInfoBean.getParent_id();
                String parent_name = userInfoBean.getParent_name();

                String avatarFileName = AvatarDefaults.getInstance().getDefaultAvatar(parent_id);
                String avatarUrl = AvatarManager.getInstance().getAvatarUrl(parent_id, avatarFileName);

                // Both checks below key off this value: a non-null friend record sets the avatar
                // from the friend's file name and sets isMyFriend to true.
                FriendBean f = NicknameFormatter.getFriend(parent_id, LiteApplication.getInstance().getUserInfoBean().getUser_uid());

                HashMap map = StringUtils3.mapOf(
                        "parent_id", parent_id,
                        "parent_name", parent_name
                );

                // The default avatar URL from AvatarDefaults is kept unless a friend record
                // exists. In that case the URL is rebuilt from the friend's own avatar file name.
                if (f == null) {
                    map.put("avatarUrl", avatarUrl);
                } else {
                    avatarUrl = AvatarManager.getInstance().getAvatarUrl(parent_id, f.getUserAvatarFileName());
                    map.put("avatarUrl", avatarUrl);
                }
                // 检查用户是否是好友
                if (f == null) {
                    map.put("isMyFriend", false); // 不是好友
                } else {
                    map.put("isMyFriend", true); // 是好友
                }
                emitter.onNext(map);
            }
        });

        // 在需要的场所进行订阅
        addDisposable(observable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(data -> setParentInfo(data), throwable -> throwable.printStackTrace()));
    }
    public void loadTeams(boolean isShowLoading){
        if (isShowLoading){
            view.showLoading(null);
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // The loading indicator is hidden on error even when isShowLoading was false, but
        // onSuccess hides it only when it was shown. A null data payload shows nothing.
        addDisposable(ApiClient.getInstance().getTeamIndex(params).subscribeWith(new BaseNetCallback<TeamIndexBean>(){

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<TeamIndexBean> response) {
                if (isShowLoading){
                    view.hideLoading();
                }
                TeamIndexBean data = response.getData();
                if (data!=null){
                    view.showTeams(data);
                }
            }
        }));
    }
}
