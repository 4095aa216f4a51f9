package app.net;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.DialogRedEnvelopBinding;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.view.redPacket.RedEnvelopeDetailActivity;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

/**
 * 群红包弹窗：显示发送人、留言和专属领取人，点“开”抢红包。
 * 抢到后打开红包详情并 onFailed(位置)（该行标为已领取）；红包已抢光或已过期时显示原因并 onSelected(新状态)。
 */
public class RedEnvelopeDialog extends BaseBindingDialog<DialogRedEnvelopBinding> {

    public interface OnResultListener {
        void onSelected(int status);

        void onFailed(int error);
    }

    private final Activity activity;
    private final int position;
    private final OrdinaryDetailsBean redPack;
    private final GroupRedDetailBean detail;
    private final String groupId;
    private OnResultListener resultListener;

    public RedEnvelopeDialog(@NonNull Activity activity, int position, OrdinaryDetailsBean redPack, GroupRedDetailBean detail,
                             String fp, String item, String sMsgId, String groupId) {
        super(activity);
        this.activity = activity;
        this.position = position;
        this.redPack = redPack;
        this.detail = detail;
        this.groupId = groupId;
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_red_envelop;
    }

    @Override
    public void initView() {
        ImageLoader.loadUserAvatar(activity, binding.head.getCornersGifView(), redPack.getHeaderFile(), redPack.getUserUid());
        binding.name.setText(String.format(activity.getString(R.string.the_red_envelope), redPack.getNickName()));
        boolean exclusive = redPack.getRedPackType() == 8 || redPack.getRedPackType() == 9;
        binding.redType.setText(exclusive ? R.string.exclusive_red_envelopes
                : redPack.getRedPackType() == 6 || redPack.getRedPackType() == 2 ? R.string.a_lucky_red_envelope : R.string.ordinary_red_envelopes);
        binding.remark.setText(redPack.getRemark());
        binding.money.setVisibility(View.GONE);
        binding.unit.setVisibility(View.GONE);
        binding.detail.setVisibility(View.GONE);
        // 专属红包写明可领取的成员；errorCode 1 表示当前用户不在其中
        binding.canTakeLl.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        binding.canTakeTv.setText(String.format(activity.getString(R.string.red_packet_only_for), detail.getExclusiveName()));
        if (exclusive && detail.getErrorCode() == 1) binding.open.setVisibility(View.GONE);
        showStatus(redPack.getStatus());
        binding.open.setOnClickListener(v -> open());
        binding.detail.setOnClickListener(v -> openDetail());
        binding.close.setOnClickListener(v -> dismiss());
    }

    /** 1 可抢；2 已抢光；3 已过期：后两者隐藏“开”，写明原因并可看领取详情 */
    private void showStatus(int status) {
        if (status == 1) return;
        binding.open.setVisibility(View.GONE);
        binding.remark.setText(status == 3 ? R.string.red_packet_expired : R.string.red_packet_gone);
        binding.detail.setVisibility(View.VISIBLE);
        binding.textview.setText(R.string.red_packet_see_detail);
    }

    private void openDetail() {
        dismiss();
        RedEnvelopeDetailActivity.launchDetail(activity, redPack.getOrderId(), redPack.getRedPackType(),
                LiteApplication.getInstance().getUserInfoBean().getUser_uid().equals(redPack.getUserUid()), "");
    }

    private void open() {
        binding.open.setEnabled(false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redPack.getOrderId());
        params.put("groupId", groupId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        ApiClient.getInstance().receiveRedPacket(params).subscribeWith(new BaseNetCallback<OrdinaryDetailsBean>() {
            @Override
            public void onSuccess(NewBaseData<OrdinaryDetailsBean> response) {
                OrdinaryDetailsBean result = response.getData();
                if (!TextUtils.isEmpty(result.getReceiveMoney())) {
                    if (resultListener != null) resultListener.onFailed(position);
                    openDetail();
                    return;
                }
                showStatus(result.getStatus());
                if (resultListener != null) resultListener.onSelected(result.getStatus());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                binding.open.setEnabled(true);
            }
        });
    }
}
