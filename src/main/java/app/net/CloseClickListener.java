package app.net;

import android.view.View;

import com.valdelor.lite.view.personal_info.ImageBrowseActivity;

/** A button of the avatar screen: hands the click to the screen. */
public class CloseClickListener implements View.OnClickListener {
    private final ImageBrowseActivity activity;

    public CloseClickListener(ImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseButtonClick(v);
    }
}
