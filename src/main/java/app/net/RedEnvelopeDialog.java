/*
 * A group red-packet dialog built on BaseRedPacketDialog. initView picks the title by packet type,
 * shows the allowed receivers for exclusive packets and applies the packet's current status. The
 * two overridden outcomes report through OnResultListener: the row position when the packet is
 * taken, the new status when it is not. Both a taken packet and the detail link lead to
 * RedEnvelopeDetailActivity.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.view.redPacket.RedEnvelopeDetailActivity;

/**
 * 群红包弹窗：显示发送人、留言和专属领取人，点“开”抢红包。
 * 抢到后打开红包详情并 onFailed(位置)（该行标为已领取）；红包已抢光或已过期时显示原因并 onSelected(新状态)。
 */
public class RedEnvelopeDialog extends BaseRedPacketDialog {

    public interface OnResultListener {
        void onSelected(int status);

        void onFailed(int error);
    }

    /**
     * The list row this packet sits in, handed back through onFailed when the packet is taken.
     */
    private final int position;
    private final GroupRedDetailBean detail;
    private OnResultListener resultListener;

    public RedEnvelopeDialog(@NonNull Activity activity, int position, OrdinaryDetailsBean redPack, GroupRedDetailBean detail,
                             String fp, String item, String sMsgId, String groupId) {
        super(activity, redPack, groupId);
        this.position = position;
        this.detail = detail;
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void initView() {
        // Types 8 and 9 are the exclusive ones. For the title, 6 and 2 count as lucky and every
        // other type as ordinary, so 7 gets the ordinary title.
        boolean exclusive = packet.getRedPackType() == 8 || packet.getRedPackType() == 9;
        showSender(exclusive ? R.string.exclusive_red_envelopes
                : packet.getRedPackType() == 6 || packet.getRedPackType() == 2 ? R.string.a_lucky_red_envelope : R.string.ordinary_red_envelopes);
        // 专属红包写明可领取的成员；errorCode 1 表示当前用户不在其中
        binding.canTakeLl.setVisibility(exclusive ? View.VISIBLE : View.GONE);
        // The receiver text is filled even when its row is hidden, so detail must be non-null for
        // every packet type.
        binding.canTakeTv.setText(String.format(activity.getString(R.string.red_packet_only_for), detail.getExclusiveName()));
        if (exclusive && detail.getErrorCode() == 1) binding.open.setVisibility(View.GONE);
        showStatus(packet.getStatus());
        binding.detail.setOnClickListener(v -> openDetail());
    }

    /** 1 可抢；2 已抢光；3 已过期：后两者隐藏“开”，写明原因并可看领取详情 */
    private void showStatus(int status) {
        // Status 1 leaves the dialog as built. Any other value shows the expired text if it is 3
        // and the gone text otherwise, unknown values included.
        if (status == 1) return;
        binding.open.setVisibility(View.GONE);
        binding.remark.setText(status == 3 ? R.string.red_packet_expired : R.string.red_packet_gone);
        binding.detail.setVisibility(View.VISIBLE);
        binding.textview.setText(R.string.red_packet_see_detail);
    }

    private void openDetail() {
        dismiss();
        // The third argument is true when the signed-in user sent this packet, compared by uid.
        RedEnvelopeDetailActivity.launchDetail(activity, packet.getOrderId(), packet.getRedPackType(),
                LiteApplication.getInstance().getUserInfoBean().getUser_uid().equals(packet.getUserUid()), "");
    }

    @Override
    protected void onTaken() {
        // The listener is optional; with none set, the detail screen still opens.
        if (resultListener != null) resultListener.onFailed(position);
        openDetail();
    }

    @Override
    protected void onNotTaken(int status) {
        showStatus(status);
        if (resultListener != null) resultListener.onSelected(status);
    }
}
