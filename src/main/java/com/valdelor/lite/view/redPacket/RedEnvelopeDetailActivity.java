/*
 * Shows the details of one red envelope and the list of who received it. launchDetail packs the
 * order id, type, isMe flag and name into an Intent, and initViews reads them back. initViews then
 * picks the title and the presenter request by type and sets up the received-list adapter. The
 * presenter answers through the view callbacks: showDetail fills the header and branches by type
 * into showOrdinaryDetail or showSpellLuckDetail, showReceiveList appends rows, and
 * showGroupDetail toggles the amount for exclusive types. The type field, set once in initViews,
 * steers every later branch.
 */
package com.valdelor.lite.view.redPacket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ReceiveAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityRedEnvelopeDetailBinding;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.model.bean.ReceiveBean;
import com.valdelor.lite.presenter.RedEnvelopeDetailPresenter;
import com.valdelor.lite.shell.ShellMyRedEnvelopDetailA;
import com.valdelor.lite.shell.ShellRedEnvelopeDetailA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.RouterInitializer;
import app.net.ImageLoader;
import app.net.RedEnvelopeDetailView;

public class RedEnvelopeDetailActivity extends BaseActivity<RedEnvelopeDetailPresenter, ActivityRedEnvelopeDetailBinding> implements RedEnvelopeDetailView {

    /**
     * Envelope type from the Intent, 0 when absent; it is read by initViews, showDetail,
     * showGroupDetail and the detail-button handler, and is also passed to ReceiveAdapter.
     */
    public int type;
    public String orderId;
    public String name;
    public ReceiveAdapter adapter;
    /**
     * Backing list shared with the adapter; showReceiveList appends to it in place, so the adapter
     * sees the new rows after notifyDataSetChanged without being rebuilt.
     */
    public List<ReceiveBean> receiveList;
    public boolean isMe;//是否是我发的红包

    /**
     * 打开我领取的红包/我发的红包详情
     */
    private void openMyRedEnvelopeDetail(Object o) throws Exception {
        // Types 1, 2, 7, 8 and 9 open ShellMyRedEnvelopDetailA with no extras; any other type,
        // such as 4 or 6, goes through RouterInitializer.open instead. The click argument is not
        // used.
        switch (type){
            case 1://普通红包
            case 2://拼手气红包
            case 7:
            case 8://专属红包
            case 9://专属红包
                Intent intent = new Intent(RedEnvelopeDetailActivity.this, ShellMyRedEnvelopDetailA.class);
                startActivity(intent);
                break;
            default:
                RouterInitializer.open(this);
                break;
        }
    }

    /**
     * @param orderId 红包订单号
     * @param type 红包类型：1、4普通红包，2、6拼手气红包，8、9专属红包
     */
    public static void launchDetail( Context context,String orderId, int type, boolean isMe,String name) {
        // The Intent targets ShellRedEnvelopeDetailA, not this class; the extra keys here must
        // match the ones initViews reads, including the lower-case "orderid".
        Intent i = new Intent(context, ShellRedEnvelopeDetailA.class);
        i.putExtra("orderid", orderId);
        i.putExtra("type", type);
        i.putExtra("isMe", isMe);
        i.putExtra("name",name);
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelope_detail;
    }

    @NonNull
    @Override
    public RedEnvelopeDetailPresenter createPresenter() {
        return new RedEnvelopeDetailPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(binding.back, o -> finish());//关闭页面
        bindClick(binding.back, o -> finish());//关闭页面
        bindClick(binding.myRedEnvelopDetail, this::openMyRedEnvelopeDetail);
    }

    @Override
    public void initViews() {
        setViewHeight(binding.llTop);

        // A missing type extra becomes 0, which matches no case below, so no detail request is
        // made and the default title stays.
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderid");
        name = getIntent().getStringExtra("name");
        isMe = getIntent().getBooleanExtra("isMe",false);

        // Default title, overwritten by every case in the switch, so it remains only for unmatched
        // types.
        binding.title.setText(getFormattedString(R.string.ordinary_red_envelopes));
        binding.unit.setText(getFormattedString(R.string.unit));
        // Type 8 shares the lucky request with type 2, and type 9 shares the group-receive request
        // with type 7; only types 1 and 4 pass name and isMe along.
        switch (type) {
            case 1: //普通红包
                presenter.requestOrdinaryDetail(orderId,name,isMe);
                binding.title.setText(getFormattedString(R.string.ordinary_red_envelopes));
                break;
            case 2://拼手气红包
                presenter.requestLuckyDetail(orderId);
                binding.title.setText(getFormattedString(R.string.a_lucky_red_envelope));
                break;
            case 4://普通红包
                presenter.requestOrdinaryGroupDetail(orderId,name,isMe);
                binding.title.setText(getFormattedString(R.string.ordinary_red_envelopes));
                break;
            case 6: //拼手气红包
                presenter.requestLuckyGroupDetail(orderId);
                // Only the first three characters of the lucky_red_envelope string are shown as
                // the title.
                binding.title.setText(getFormattedString(R.string.lucky_red_envelope).substring(0, 3));
                break;
            case 7:
                presenter.requestGroupReceiveDetail(orderId);
                binding.title.setText(getFormattedString(R.string.ordinary_red_envelopes));
                break;
            case 8://专属红包
                presenter.requestLuckyDetail(orderId);
                binding.title.setText(getFormattedString(R.string.exclusive_red_envelopes));
                break;
            case 9://专属红包
                presenter.requestGroupReceiveDetail(orderId);
                binding.title.setText(getFormattedString(R.string.exclusive_red_envelopes));
                break;
        }

        // Created once per activity; showReceiveList fills this same instance, which the adapter
        // renders.
        receiveList = new ArrayList<>();
        adapter = new ReceiveAdapter(receiveList, type);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
    }

    @Override
    public void showDetail(OrdinaryDetailsBean bean) {
        ImageLoader.loadUserAvatar(this, binding.head.getCornersGifView(), bean.getHeaderFile(), bean.getUserUid());
        // the_red_envelope is a format string that takes the sender's nickname.
        binding.name.setText(String.format(getFormattedString(R.string.the_red_envelope), bean.getNickName()));
        binding.remark.setText(bean.getRemark());

        // Ordinary types 1 and 4 use the ordinary layout; the other handled types use the lucky
        // layout and differ only in the label: default image for 2 and 6, hidden for 7, exclusive
        // icon for 8 and 9. Any other type gets only the header fields above.
        switch (type) {
            case 1://普通红包
            case 4://普通红包
                showOrdinaryDetail(bean);
                break;
            case 2://拼手气红包
            case 6: //拼手气红包
                binding.label.setVisibility(View.VISIBLE); //拼手气红包
                showSpellLuckDetail(bean);
                break;
            case 7:
                binding.label.setVisibility(View.GONE);
                showSpellLuckDetail(bean);
                break;
            case 8://专属红包
            case 9://专属红包
                binding.label.setVisibility(View.VISIBLE);//专属红包
                binding.label.setImageResource(R.drawable.icon_exclusive);
                showSpellLuckDetail(bean);
                break;
        }
    }

    @Override
    public void showReceiveList(List<ReceiveBean> list) {
        // Rows are appended and never cleared, so a second call adds to the earlier rows rather
        // than replacing them.
        receiveList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showGroupDetail(GroupRedDetailBean bean) {
        // Only exclusive types 8 and 9 react: errorCode 1 hides the amount and its unit, and any
        // other code shows them. A null bean or any other type leaves the views untouched.
        if ((type == 8 ||type == 9) && bean != null) {
            if (bean.getErrorCode() == 1) {
                binding.money.setVisibility(View.GONE);
                binding.unit.setVisibility(View.GONE);
            } else {
                binding.money.setVisibility(View.VISIBLE);
                binding.unit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示普通红包详情
     */
    public void showOrdinaryDetail(OrdinaryDetailsBean bean) {
        // When the current user sent the envelope (isMe), a status line replaces the amount;
        // otherwise the amount is shown directly with the where-to-find hint.
        binding.alarm.setVisibility(View.VISIBLE);
        if (isMe) {
            binding.groupShow.setVisibility(View.VISIBLE);
            binding.moneyShow.setVisibility(View.GONE);
            binding.alarm.setText(getFormattedString(R.string.red_envelop_alarm));

            //领取状态，1未领取，2已领取，3已过期
            String string;
            // Status 2 formats count and money, while 1 and 3 format money only; an unknown status
            // gives an empty line.
            switch (bean.getStatus()) {
                case 1:
                    string = String.format(getFormattedString(R.string.ordinary_unclaimed), bean.getMoney());
                    break;
                case 2:
                    string = String.format(getFormattedString(R.string.ordinary_received), bean.getCount(), bean.getMoney());
                    break;
                case 3:
                    string = String.format(getFormattedString(R.string.ordinary_expired), bean.getMoney());
                    break;
                default:
                    string = "";
                    break;
            }
            binding.receiveProgress.setText(string);
        } else {
            binding.groupShow.setVisibility(View.GONE);
            binding.money.setText(bean.getMoney());
            binding.alarm.setText(getFormattedString(R.string.red_envelop_where));
        }
    }

    /**
     * 显示拼手气红包详情
     */
    public void showSpellLuckDetail(OrdinaryDetailsBean bean) {
        // isPublisher compares the sender uid with the logged-in user's uid; publishers see counts
        // plus the received and total amounts, and others see counts only.
        boolean isPublisher = bean.getUserUid().equals(LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // With no receiveMoney the amount block is hidden; otherwise the money view shows that
        // value.
        if (TextUtils.isEmpty(bean.getReceiveMoney())) {
            binding.moneyShow.setVisibility(View.GONE);
        } else {
            binding.money.setText(bean.getReceiveMoney());
        }
        String string;
        // Example, a publisher with status 1, receiveCount 3 and count 5: spell_luck_unclaimed is
        // filled with 3, 5, the received total and the full money; a non-publisher instead gets
        // spell_luck_unclaimed2 with just 3 and 5.
        switch (bean.getStatus()) {
            case 1:
                if (!isPublisher) {
                    string = String.format(getFormattedString(R.string.spell_luck_unclaimed2), bean.getReceiveCount(), bean.getCount());
                } else {
                    string = String.format(getFormattedString(R.string.spell_luck_unclaimed),
                            bean.getReceiveCount(), bean.getCount(),
                            bean.getReceiveAllMoney(), bean.getMoney());
                }
                break;
            case 2:
                if (!isPublisher) {
                    string = String.format(getFormattedString(R.string.spell_luck_received2), bean.getCount());
                } else {
                    string = String.format(getFormattedString(R.string.spell_luck_received), bean.getCount(), bean.getMoney());
                }
                break;
            case 3:
                if (!isPublisher) {
                    string = String.format(getFormattedString(R.string.spell_luck_expired2), bean.getReceiveCount(), bean.getCount());
                } else {
                    string = String.format(getFormattedString(R.string.spell_luck_expired),
                            bean.getReceiveCount(), bean.getCount(),
                            bean.getReceiveAllMoney(), bean.getMoney());
                }
                break;
            default:
                string = "";
                break;
        }
        binding.receiveProgress.setText(string);
        // groupShow is made visible whatever the status, unlike in showOrdinaryDetail, where it
        // depends on isMe.
        binding.groupShow.setVisibility(View.VISIBLE);
    }
}
