/*
 * An Rx consumer for clicks on the more button; each click opens a two-item list dialog on the
 * group QR activity.
 */
package app.net;

import androidx.appcompat.app.AlertDialog;

import com.valdelor.lite.R;
import com.valdelor.lite.view.group_manager.GroupQrCodeActivity;

import io.reactivex.functions.Consumer;

/** The "more" button of the group QR card: share the card or copy its link. */
public class MoreClickListener implements Consumer<Object> {
    private final GroupQrCodeActivity activity;

    public MoreClickListener(GroupQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        String[] items = {activity.getFormattedString(R.string.share_news), activity.getFormattedString(R.string.copy_link)};
        // which is the tapped item's index. 0 shares and any other index copies the link; both
        // actions get null instead of a view.
        new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> {
            if (which == 0) {
                activity.shareNewsAction(null);
            } else {
                activity.copyGroupLinkAction(null);
            }
        }).show();
    }
}
