package app.net;

import android.app.Activity;
import android.content.Context;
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
 * 单聊红包弹窗：显示发送人和留言，点“开”领取红包。
 * 领到（或早已领过）时 onConfirm(位置)；红包已被领取或已过期时显示原因并 onCancel(新状态)。
 */
public class RedPacketDialog extends BaseBindingDialog<DialogRedEnvelopBinding> {

    public interface OnOpenListener {
        void onConfirm(int position);

        void onCancel(int newStatus);
    }

    private final Activity activity;
    private final int index;
    private final OrdinaryDetailsBean data;
    private OnOpenListener openListener;

    public RedPacketDialog(@NonNull Activity activity, int index, OrdinaryDetailsBean data,
                           String fp, String userUid, String sMsgId, Context context) {
        super(activity);
        this.activity = activity;
        this.index = index;
        this.data = data;
    }

    public void setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelop;
    }

    @Override
    public void initView() {
        ImageLoader.loadUserAvatar(activity, binding.head.getCornersGifView(), data.getHeaderFile(), data.getUserUid());
        binding.name.setText(String.format(activity.getString(R.string.the_red_envelope), data.getNickName()));
        binding.redType.setText(data.getRedPackType() == 8 ? R.string.exclusive_red_envelopes : R.string.ordinary_red_envelopes);
        binding.remark.setText(data.getRemark());
        binding.money.setVisibility(View.GONE);
        binding.unit.setVisibility(View.GONE);
        binding.detail.setVisibility(View.GONE);
        binding.canTakeLl.setVisibility(View.GONE);
        showStatus(data.getStatus());
        binding.open.setOnClickListener(v -> open());
        binding.close.setOnClickListener(v -> dismiss());
    }

    /** 1 可领取；2 已被领取；3 已过期：后两者隐藏“开”并写明原因 */
    private void showStatus(int status) {
        if (status == 1) return;
        binding.open.setVisibility(View.GONE);
        binding.remark.setText(status == 3 ? R.string.red_packet_expired : R.string.red_packet_taken);
    }

    private void open() {
        binding.open.setEnabled(false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", data.getOrderId());
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        ApiClient.getInstance().receiveRedPacket(params).subscribeWith(new BaseNetCallback<OrdinaryDetailsBean>() {
            @Override
            public void onSuccess(NewBaseData<OrdinaryDetailsBean> response) {
                OrdinaryDetailsBean result = response.getData();
                if (!TextUtils.isEmpty(result.getReceiveMoney())) {
                    if (openListener != null) openListener.onConfirm(index);
                    return;
                }
                showStatus(result.getStatus());
                if (openListener != null) openListener.onCancel(result.getStatus());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                binding.open.setEnabled(true);
            }
        });
    }
}
