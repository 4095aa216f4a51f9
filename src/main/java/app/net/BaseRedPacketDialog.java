/*
 * Base for the chat red-packet dialog. Subclasses pass the packet and, for groups, the group id,
 * call showSender with the type text, and react in onTaken or onNotTaken. A tap on open posts the
 * claim through ApiClient.receiveRedPacket. A non-empty receiveMoney in the reply means money was
 * received, and anything else hands the packet's new status to onNotTaken.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.DialogRedEnvelopBinding;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

/**
 * 聊天里的红包弹窗（单聊、群聊共用 dialog_red_envelop）：显示发送人、红包类型和留言，点“开”向服务器领取。
 * 领到钱时 onTaken；没领到时 onNotTaken(红包的新状态)。
 */
public abstract class BaseRedPacketDialog extends BaseBindingDialog<DialogRedEnvelopBinding> {

    protected final Activity activity;
    protected final OrdinaryDetailsBean packet;
    /** 群红包的群 id；单聊为 null */
    private final String groupId;

    protected BaseRedPacketDialog(@NonNull Activity activity, OrdinaryDetailsBean packet, String groupId) {
        super(activity);
        this.activity = activity;
        this.packet = packet;
        this.groupId = groupId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelop;
    }

    /** 发送人头像和名字、红包类型、留言；金额和详情先隐藏 */
    protected void showSender(int typeRes) {
        ImageLoader.loadUserAvatar(activity, binding.head.getCornersGifView(), packet.getHeaderFile(), packet.getUserUid());
        binding.name.setText(String.format(activity.getString(R.string.the_red_envelope), packet.getNickName()));
        binding.redType.setText(typeRes);
        binding.remark.setText(packet.getRemark());
        binding.money.setVisibility(View.GONE);
        binding.unit.setVisibility(View.GONE);
        binding.detail.setVisibility(View.GONE);
        // showSender wires the open and close buttons, so it must run after onCreate has set
        // binding, that is, from initView or later.
        binding.open.setOnClickListener(v -> open());
        binding.close.setOnClickListener(v -> dismiss());
    }

    protected abstract void onTaken();

    protected abstract void onNotTaken(int status);

    private void open() {
        // The button stays disabled during the request, so repeated taps send only one claim. Only
        // an error enables it again, so after a reply the subclass decides what happens next.
        binding.open.setEnabled(false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", packet.getOrderId());
        // groupId is sent only for group packets. A one-to-one packet carries only orderId and the
        // current user's uid.
        if (groupId != null) {
            params.put("groupId", groupId);
        }
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        ApiClient.getInstance().receiveRedPacket(params).subscribeWith(new BaseNetCallback<OrdinaryDetailsBean>() {
            @Override
            public void onSuccess(NewBaseData<OrdinaryDetailsBean> response) {
                OrdinaryDetailsBean result = response.getData();
                if (!TextUtils.isEmpty(result.getReceiveMoney())) {
                    onTaken();
                } else {
                    onNotTaken(result.getStatus());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                binding.open.setEnabled(true);
            }
        });
    }
}
