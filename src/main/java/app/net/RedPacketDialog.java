/*
 * The one-to-one counterpart of RedEnvelopeDialog on the same BaseRedPacketDialog, with no
 * receiver row and no detail link. Its two outcomes go to OnOpenListener: the row index when the
 * packet is taken, the new status otherwise.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;

/**
 * 单聊红包弹窗：显示发送人和留言，点“开”领取红包。
 * 领到（或早已领过）时 onConfirm(位置)；红包已被领取或已过期时显示原因并 onCancel(新状态)。
 */
public class RedPacketDialog extends BaseRedPacketDialog {

    public interface OnOpenListener {
        void onConfirm(int position);

        void onCancel(int newStatus);
    }

    /**
     * Row index of this packet, passed unchanged to onConfirm.
     */
    private final int index;
    private OnOpenListener openListener;

    public RedPacketDialog(@NonNull Activity activity, int index, OrdinaryDetailsBean data,
                           String fp, String userUid, String sMsgId, Context context) {
        super(activity, data, null);
        this.index = index;
    }

    public void setOpenListener(OnOpenListener openListener) {
        this.openListener = openListener;
    }

    @Override
    public void initView() {
        // Only type 8 gets the exclusive title here; 9 and every other type show as ordinary.
        showSender(packet.getRedPackType() == 8 ? R.string.exclusive_red_envelopes : R.string.ordinary_red_envelopes);
        binding.canTakeLl.setVisibility(View.GONE);
        showStatus(packet.getStatus());
    }

    /** 1 可领取；2 已被领取；3 已过期：后两者隐藏“开”并写明原因 */
    private void showStatus(int status) {
        if (status == 1) return;
        binding.open.setVisibility(View.GONE);
        // Any status other than 1 and 3 reads as taken, so 2 and unknown values look alike.
        binding.remark.setText(status == 3 ? R.string.red_packet_expired : R.string.red_packet_taken);
    }

    @Override
    protected void onTaken() {
        if (openListener != null) openListener.onConfirm(index);
    }

    @Override
    protected void onNotTaken(int status) {
        showStatus(status);
        if (openListener != null) openListener.onCancel(status);
    }
}
