/*
 * Runs a combined keyword search over contacts, groups and chat records, and hands the merged rows
 * to the view. The constructor subscribes once to an Observable and keeps its emitter in a field.
 * Each keyword passed to onSearch goes through that emitter to an io-thread map step. The map step
 * runs the three Callable tasks in parallel, joins them through getOrEmpty and concatenates their
 * lists. The main thread then receives a map with the keyword, an isHave flag and the list. The
 * tasks build rows as SearchResultBean: type 1 for section headers, 2 or 3 for items, 4 for "more"
 * rows. Contact rows are tagged 10, group rows 11 and chat rows 12.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.SearchGroupFriendBean;
import com.valdelor.module_base.model.bean.SearchResultBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.AvatarManager;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;
import io.reactivex.functions.Function;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatDatabaseHelper;
import app.net.GroupStore;
import app.net.GsonHolder;
import app.net.NicknameFormatter;
import app.net.SearchRequestManager;
import app.net.SearchView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.TextFormatter;
import app.net.AppLogger2;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * Set only from inside the constructor's subscription, which subscribeOn runs on an io thread,
     * so it can still be null just after construction; onSearch drops keywords while it is null.
     */
    private ObservableEmitter<String> emitter;


    public SearchPresenter() {
        this.addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                SearchPresenter.this.emitter = emitter;
            }
        }).observeOn(Schedulers.io()).map(new Function<String, Map<String, Object>>() {
            @Override
            public Map<String, Object> apply(String s) throws Exception {

                // A new three-thread pool per keyword gives one thread to each task. shutdown
                // right after the submits lets those tasks finish, refuses new ones, and lets the
                // pool's threads end afterwards.
                ExecutorService executorService = Executors.newFixedThreadPool(3);
                // The arguments are keyword, page, pageSize and isLoadMore: contacts ask for page
                // 0 of 4, groups for page 1 of 3, and chats for page 0 of 3. isLoadMore is false
                // so each task adds its header and "more" rows.
                Future<List<SearchResultBean>> contact = executorService.submit(new ContactSearchTask(s, 0, 4, false));
                Future<List<SearchResultBean>> group = executorService.submit(new GroupSearchTask(s, 1, 3, false));
                Future<List<SearchResultBean>> chat = executorService.submit(new ChatRecordSearchTask(s, 0, 3, false));
                executorService.shutdown();
                //搜索联系人
                List<SearchResultBean> contactList = getOrEmpty(contact);
                //搜索群组
                List<SearchResultBean> groupList = getOrEmpty(group);

                //搜索聊天记录
                List<SearchResultBean> chatList = getOrEmpty(chat);

                List<SearchResultBean> resultList = new ArrayList<>();

                AppLogger2.withTag("搜索关键").log(s);
                // The add order fixes the display order: contacts, then groups, then chat records.
                resultList.addAll(contactList);
                resultList.addAll(groupList);
                resultList.addAll(chatList);

                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("key", s);
                // Header and "more" rows count too, so isHave is true whenever any task returned
                // any row.
                if (resultList.size() > 0) {
                    resultMap.put("isHave", true);
                } else {
                    resultMap.put("isHave", false);
                }
                resultMap.put("resultList", resultList);
                return resultMap;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                // The casts rely on the three keys and value types put into the map by the map
                // step above.
                view.showSearchResults((boolean) map.get("isHave"), (String) map.get("key"), (List<SearchResultBean>) map.get("resultList"));
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed; the view gets no call for a failed search.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Builds the prefix string resource followed by the keyword, coloured with colorPrimary. For a
     * 4-character prefix and key "abc" the span covers 4 to 7. A null or empty key returns an
     * empty builder.
     */
    public SpannableStringBuilder buildHaveResultText(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return new SpannableStringBuilder();
        }

        String prefix = StringResourceEncryptor.getString(context, R.string.search_have_result_left);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(prefix);
        spannableStringBuilder.append(key);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        spannableStringBuilder.setSpan(foregroundColorSpan, prefix.length(), prefix.length() + key.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;

    }

    /**
     * Same layout as buildHaveResultText, with a right-hand string appended after the span is set.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps that appended suffix out of the colour.
     */
    public static SpannableStringBuilder buildNoResultText(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return new SpannableStringBuilder();
        }

        String l = StringResourceEncryptor.getString(context, R.string.search_no_result_left);

        String r = StringResourceEncryptor.getString(context, R.string.search_no_result_right);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(l);
        spannableStringBuilder.append(key);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary));
        spannableStringBuilder.setSpan(foregroundColorSpan, l.length(), l.length() + key.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(r);
        return spannableStringBuilder;

    }

    /**
     * Pushes the keyword into the constructor's stream, which does the search and the view update.
     * Nothing happens if the subscription has not stored its emitter yet.
     */
    public void onSearch(String key) {
        AppLogger2.withTag("搜索关键字").log(key);
        if (emitter != null) {
            emitter.onNext(key);
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Waits for the task and turns any failure into an empty list, so one failing category does
     * not remove the other two. Examples are an exception thrown inside call (wrapped in
     * ExecutionException), cancellation or an interrupt.
     */
    private static List<SearchResultBean> getOrEmpty(Future<List<SearchResultBean>> future) {
        try {
            return future.get();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that get cleared when it threw, so code further up
                // still sees the interrupt.
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            return new ArrayList<>();
        }
    }


    /**
     * When isColumn is false and the first match starts after index 6, the text is cut to start
     * five characters before the match and to end before its last character, with "..." in front.
     * For "abcdefghijKEY!" and "KEY", start is 10, substring(5, 13) gives "fghijKEY", so the
     * result is "...fghijKEY". If the keyword is absent, indexOf returns -1 and the text is kept
     * whole.
     */
    public static SpannableString highlightKeyword(String text, String keyword, boolean isColumn) {
        String result = text;
        try {
            //关键字位置靠后时，截掉前面的内容并以省略号开头
            if (!isColumn) {
                int start = text.indexOf(keyword);
                if (start > 6) {
                    result = text.substring(start - 5, result.length() - 1);
                    result = new StringBuffer().append("...").append(result).toString();
                }
            }

            SpannableString spannableString = new SpannableString(result);
            // The keyword is compiled as a regular expression. Any exception in this block, such
            // as an invalid pattern, is caught below, and the text is returned without
            // highlighting.
            Pattern pattern = Pattern.compile(keyword);
            // Matching runs on a lower-cased copy, so mixed-case text is matched only by a keyword
            // given in lower case. Match offsets are applied to the original-case spannable.
            Matcher matcher = pattern.matcher(new SpannableString(result.toLowerCase()));
            while (matcher.find()) {
                int begin = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#248CFF")), begin, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString(result);
    }


    /**
     * Searches the current user's friends through NicknameFormatter.searchFriends and builds
     * contact rows. A header is added only for page 0 when not loading more. A "more" row is added
     * only when more than three friends come back; with the pageSize of 4 used by the presenter,
     * four hits give a header, four friend rows and a "more" row.
     */
    public static class ContactSearchTask implements Callable<List<SearchResultBean>> {

        private String keyword;
        private int page;
        private int pageSize;
        private boolean isLoadMore;

        public ContactSearchTask(String keyword, int page, int pageSize, boolean isLoadMore) {
            this.keyword = keyword;
            this.page = page;
            this.pageSize = pageSize;
            this.isLoadMore = isLoadMore;
        }

        @Override
        public List<SearchResultBean> call() throws Exception {
            Log.i("SearchContactRunnable", StringUtils3.newBuilder("当前联系人搜索信息key:").append(keyword)
                    .append("page:").append(page)
                    .append("pageSize:").append(pageSize)
                    .append("isLoadMore:").append(isLoadMore)
                    .toString());
            List<FriendBean> friends = NicknameFormatter.searchFriends(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), keyword, page, pageSize);
            List<SearchResultBean> searchResultBeans = new ArrayList<>();
            if (friends.size() > 0 && page == 0 && !isLoadMore) {
                SearchResultBean searchResultBean = new SearchResultBean(1, 10);
                searchResultBean.setTitle("联系人");
                searchResultBeans.add(searchResultBean);
            }
            FriendBean friendBean;
            SearchResultBean searchResultBean;
            for (int i = 0; i < friends.size(); i++) {
                friendBean = friends.get(i);


                // Friends whose desc2 contains the keyword get item type 3 and the rest type 2;
                // the check is case-sensitive.
                if (friendBean.getDesc2().contains(keyword)) {
                    //可能昵称没有搜索到但是个性签名搜索到了
                    searchResultBean = createFriendResult(friendBean, 3, keyword);
                } else {
                    searchResultBean = createFriendResult(friendBean, 2, keyword);
                }
                searchResultBeans.add(searchResultBean);
            }

            if (friends.size() > 3 && !isLoadMore) {
                SearchResultBean searchResultBean2 = new SearchResultBean(4, 10);
                searchResultBean2.setMoreHint("更多联系人");
                searchResultBeans.add(searchResultBean2);
            }


            return searchResultBeans;
        }

        /**
         * The name is the highlighted nickname, or "nickname(remarks)" highlighted as a whole when
         * remarks exist. isColumn is true, so the name is never trimmed. The description is desc2
         * without highlighting.
         */
        private SearchResultBean createFriendResult(FriendBean friendBean, int resultType, String keyword) {
            SearchResultBean searchResultBean = new SearchResultBean(resultType, 10);
            SpannableString keywordNickname = SearchPresenter.highlightKeyword(friendBean.getNickname(), keyword, true);

            //有备注的情况
            if (TextUtils.isEmpty(friendBean.getRemarks())) {
                searchResultBean.setName(keywordNickname);
            } else {
                searchResultBean.setName(SearchPresenter.highlightKeyword(
                        new StringBuffer().append(friendBean.getNickname()).append("(").append(friendBean.getRemarks()).append(")").toString(), keyword, true)
                );
            }

            searchResultBean.setHeadImage(AvatarManager.getInstance().getAvatarUrl(friendBean.getUser_uid(), friendBean.getUserAvatarFileName()));
            searchResultBean.setDesc(new SpannableString(friendBean.getDesc2()));
            searchResultBean.setUid(friendBean.getUser_uid());
            return searchResultBean;
        }
    }


    /**
     * Merges two sources. The server search returns groups with members matching the keyword;
     * those become type 3 rows whose description names the matching member. Local groups from
     * GroupStore whose name contains the keyword become type 2 rows. Any exception inside call
     * yields an empty list.
     */
    public static class GroupSearchTask implements Callable<List<SearchResultBean>> {
        private String keyword;
        private int page;
        private int pageSize;
        private boolean isLoadMore;


        public GroupSearchTask(String keyword, int page, int pageSize, boolean isLoadMore) {
            this.keyword = keyword;
            this.page = page;
            this.pageSize = pageSize;
            this.isLoadMore = isLoadMore;
        }

        @Override
        public List<SearchResultBean> call() {
            try {
                Log.i("SearchGroupRunnable", "当前联系人搜索信息" +
                        "key:" + keyword +
                        "page:" + page +
                        "pageSize:" + pageSize +
                        "isLoadMore:" + isLoadMore);
                List<SearchResultBean> searchResultBeans = new ArrayList<>();
                // Keyed by group id and used only through containsKey to skip local groups already
                // returned by the server.
                Map<String, SpannableString> map = new ArrayMap<>();
                String userUid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
                //通过接口搜索群成员中匹配关键字的成员
                Map<String, Object> params = new HashMap<>();
                params.put("userUid", userUid);
                params.put("context", keyword);
                params.put("current", page);
                params.put("size", pageSize);
                // The request parameters are userUid, context (the keyword), current (the page)
                // and size (the page size), sent as a blocking call on the task's thread.
                Response response = SearchRequestManager.getInstance().search(params).response();
                NewBaseData<SearchGroupFriendBean> baseData = NewBaseData.handlerResponse(response,
                        SearchGroupFriendBean.class);
                // A null result skips the server part, but local group matching below still runs.
                if (baseData != null) {
                    SearchGroupFriendBean keywordUsers = baseData.getData();
                    // The header is added only when the server total is non-zero. A total that is
                    // not a number throws, which the catch below turns into an empty group list.
                    if (Integer.parseInt(keywordUsers.getTotal()) != 0) {
                        if (!isLoadMore) {
                            SearchResultBean searchTitle = new SearchResultBean(1, 11);
                            searchTitle.setTitle("群聊");
                            searchResultBeans.add(searchTitle);
                        }
                        List<SearchGroupFriendBean.SearchGroupMemberBean> rows = keywordUsers.getRows();
                        SearchResultBean searchResultBean;
                        for (int i = 0; i < rows.size(); i++) {
                            searchResultBean = new SearchResultBean(3, 11);
                            searchResultBean.setHeadImage(AvatarManager.getInstance().getGroupAvatar(rows.get(i).getgId()));
                            searchResultBean.setName(SearchPresenter.highlightKeyword(rows.get(i).getgName() + "(" + rows.get(i).getgMemberCount() + ")", keyword, true));
                            if (TextUtils.isEmpty(rows.get(i).getRemarks())) {
                                searchResultBean.setDesc(SearchPresenter.highlightKeyword("包含：" + rows.get(i).getNickname(), keyword, true));
                            } else {
                                searchResultBean.setDesc(SearchPresenter.highlightKeyword("包含：" + rows.get(i).getNickname() + "(" + rows.get(i).getRemarks() + ")", keyword, true));
                            }
                            searchResultBean.setGid(rows.get(i).getgId());
                            searchResultBeans.add(searchResultBean);
                            map.put(searchResultBean.getGid(), searchResultBean.getName());
                        }
                    }
                }
                List<GroupBean> allGroups = GroupStore.getAllGroups();
                if (allGroups != null) {
                    for (int i = 0; i < allGroups.size(); i++) {
                        // Name matching is case-sensitive, and groups already listed from the
                        // server search are not listed twice.
                        if (allGroups.get(i).getG_name().contains(keyword) && !map.containsKey(allGroups.get(i).getG_id())) {
                            SearchResultBean searchResultBean = new SearchResultBean(2, 11);
                            searchResultBean.setHeadImage(AvatarManager.getInstance().getGroupAvatar(allGroups.get(i).getG_id()));
                            searchResultBean.setName(SearchPresenter.highlightKeyword(allGroups.get(i).getG_name() + "(" + allGroups.get(i).getG_member_count() + ")", keyword, true));
                            searchResultBean.setGid(allGroups.get(i).getG_id());
                            searchResultBeans.add(searchResultBean);
                        }
                    }
                }
                // The count includes the header. For example, a header plus three groups makes 4,
                // which is more than 3, so a "more" row is appended.
                if (searchResultBeans.size() > 3 && !isLoadMore) {
                    SearchResultBean searchResultBean2 = new SearchResultBean(4, 11);
                    searchResultBean2.setMoreHint("更多群聊");
                    searchResultBeans.add(searchResultBean2);
                }
                return searchResultBeans;
            } catch (Exception ex) {
                ex.printStackTrace();
                return new ArrayList<>();
            }

        }
    }


    /**
     * Searches messages for the keyword, first in every local group, then with every friend of the
     * current user. It adds one row per conversation, using the first matching message's fp and
     * send time. When not loading more, the shared list stops after a header plus three
     * conversations, gets a "more" row and is returned at once. Load-more calls get no header and
     * no cut-off.
     */
    public static class ChatRecordSearchTask implements Callable<List<SearchResultBean>> {

        private String keyword;
        private int page;
        private int pageSize;
        private boolean isLoadMore;


        public ChatRecordSearchTask(String keyword, int page, int pageSize, boolean isLoadMore) {
            this.keyword = keyword;
            this.page = page;
            this.pageSize = pageSize;
            this.isLoadMore = isLoadMore;
        }

        @Override
        public List<SearchResultBean> call() throws Exception {
            Log.i("SearchGroupRunnable", StringUtils3.newBuilder("当前联系人搜索信息key:").append(keyword)
                    .append("page:").append(page)
                    .append("pageSize:").append(pageSize)
                    .append("isLoadMore:").append(isLoadMore)
                    .toString());
            List<SearchResultBean> searchResultBeans = new ArrayList<>();
            // This header row is built up front but added only at the first conversation with a
            // hit, and only when the list is still empty.
            SearchResultBean searchResultBean = new SearchResultBean(1, 12);

            String currentUid = StringUtils3.getCurrentUserUid();

            //先查找群的相关聊天记录
            List<GroupBean> allGroups = GroupStore.getAllGroups();
            GroupBean group;
            List<MsgBean> msgBeans;
            SearchResultBean msgItem;
            SearchResultBean more;

            // There is no null check on the group list here. An exception thrown in this task
            // reaches getOrEmpty through its Future and becomes an empty chat section.
            for (int i = 0; i < allGroups.size(); i++) {
                String gid = allGroups.get(i).getG_id();
                //当前群聊中匹配关键字的聊天信息
                msgBeans = ChatDatabaseHelper.getInstance().queryPersonMessages(gid, keyword, page);
                if (msgBeans.size() > 0) {
                    Log.i("SearchGroupRunnable", "群聊:" + msgBeans);
                    if (searchResultBeans.size() == 0 && !isLoadMore) {
                        searchResultBean.setTitle("聊天记录");
                        searchResultBeans.add(searchResultBean);
                    }
                    // The group name shown on the row comes from GroupStore, looked up with the
                    // group id and the current user.
                    group = GroupStore.getGroup(gid, currentUid);
                    msgItem = new SearchResultBean(3, 12);
                    msgItem.setHeadImage(AvatarManager.getInstance().getGroupAvatar(gid));
                    msgItem.setName(new SpannableString(group.getG_name()));
                    msgItem.setFp(msgBeans.get(0).getFp());
                    msgItem.setMsgTime(msgBeans.get(0).getLocalSendTime());
                    msgItem.setGid(gid);
                    //跳转聊天页的标志
                    msgItem.setPersonMsg(false);
                    //只有一条就不点击，直接显示
                    if (msgBeans.size() == 1) {
                        // Group message content goes through TextFormatter.format before
                        // highlighting; friend messages below are parsed as JSON instead.
                        msgItem.setDesc(SearchPresenter.highlightKeyword(TextFormatter.format(msgBeans.get(0).getContent()).toString(), keyword, false));
                        msgItem.setMoreMsg(false);

                    } else {
                        msgItem.setMoreMsg(true);
                        msgItem.setDesc(new SpannableString(new StringBuffer().append(msgBeans.size()).append("条相关聊天记录").toString()));
                    }
                    searchResultBeans.add(msgItem);

                    // The header plus three conversations makes 4, so the fourth row triggers the
                    // "more" row and the early return, and the friend loop is skipped.
                    if (searchResultBeans.size() > 3 && !isLoadMore) {
                        more = new SearchResultBean(4, 12);
                        more.setMoreHint("更多聊天记录");
                        searchResultBeans.add(more);
                        return searchResultBeans;
                    }

                }
            }

            //再查找个人好友的聊天记录
            //查找好友
            List<FriendBean> friends = NicknameFormatter.getFriendsByUid(currentUid);
            for (int i = 0; i < friends.size(); i++) {
                String wUid = friends.get(i).getUser_uid();

                msgBeans = ChatDatabaseHelper.getInstance().queryPersonMessages(wUid, keyword, page);
                Log.i("SearchGroupRunnable", "msgList:" + msgBeans);
                if (msgBeans.size() > 0) {
                    if (searchResultBeans.size() == 0 && !isLoadMore) {
                        searchResultBean.setTitle("聊天记录");
                        searchResultBeans.add(searchResultBean);
                    }
                    msgItem = new SearchResultBean(3, 12);

                    FriendBean friendBean = NicknameFormatter.getFriend(wUid, currentUid);
                    msgItem.setHeadImage(AvatarManager.getInstance().getAvatarUrl(friendBean.getUser_uid(), friendBean.getUserAvatarFileName()));
                    // The row name is the friend's remarks when set, otherwise the nickname, and
                    // it is not highlighted.
                    msgItem.setName(new SpannableString(TextUtils.isEmpty(friendBean.getRemarks()) ? friendBean.getNickname() : friendBean.getRemarks()));
                    msgItem.setFp(msgBeans.get(0).getFp());
                    msgItem.setMsgTime(msgBeans.get(0).getLocalSendTime());
                    msgItem.setUid(wUid);
                    msgItem.setPersonMsg(true);
                    if (msgBeans.size() == 1) {
                        // The stored content is parsed as JSON into TextMsgContent. A parse
                        // failure propagates out of call and leaves the chat section empty.
                        TextMsgContent textMsgContent = GsonHolder.getGson().fromJson(msgBeans.get(0).getContent(), TextMsgContent.class);
                        msgItem.setDesc(SearchPresenter.highlightKeyword(textMsgContent.getContent(), keyword, false));
                        msgItem.setMoreMsg(false);
                    } else {
                        msgItem.setDesc(new SpannableString(new StringBuffer().append(msgBeans.size()).append("条相关聊天记录").toString()));
                        msgItem.setMoreMsg(true);
                    }
                    searchResultBeans.add(msgItem);
                    if (searchResultBeans.size() > 3 && !isLoadMore) {
                        more = new SearchResultBean(4, 12);
                        more.setMoreHint("更多聊天记录");
                        searchResultBeans.add(more);
                        return searchResultBeans;
                    }
                }
            }

            return searchResultBeans;
        }
    }


}
