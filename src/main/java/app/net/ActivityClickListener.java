/*
 * Click handler that passes the clicked view to TeamContentActivity.back. It keeps a strong
 * reference to the activity for as long as the view holds this listener.
 */
package app.net;

import android.view.View;

import com.valdelor.lite.view.team.TeamContentActivity;

/**
 * The back button of a team's member screen: goes back as the screen's own back does.
 */
public class ActivityClickListener implements View.OnClickListener {
    private final TeamContentActivity activity;

    public ActivityClickListener(TeamContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.back(view);
    }
}
