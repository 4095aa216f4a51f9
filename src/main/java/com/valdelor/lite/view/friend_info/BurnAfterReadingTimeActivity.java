/*
 * Shows the burn-after-reading durations as a list of options, marks the one that matches the
 * "time" extra it was opened with, and on a tap returns that option to the caller. initViews fills
 * the options array from the binding and check-marks the current option. initListeners loops over
 * that same array, so it needs initViews to have run first. A tap moves the check mark, puts the
 * option's type and time into the result intent, and closes the screen.
 */
package com.valdelor.lite.view.friend_info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityBurnAfterReadingTimeBinding;
import com.valdelor.lite.presenter.BurnAfterReadingTimePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.BaseView;
import app.net.ExpireTimeFormatter;

public class BurnAfterReadingTimeActivity
        extends BaseActivity<BurnAfterReadingTimePresenter, ActivityBurnAfterReadingTimeBinding>
        implements BaseView {

    /**
     * Array position must match the formatter's option index, because initViews picks
     * options[current.index]; twelve entries, the "off" view first.
     */
    private TextView[] options;
    /**
     * Null until the first highlight, so the clearing step in highlightOption has nothing to clear
     * on that first call.
     */
    private TextView selectedOption;

    // Moves the check mark from the previously selected option to the given one.
    private void highlightOption(TextView option) {
        if (option == selectedOption) {
            return;
        }
        if (selectedOption != null) {
            selectedOption.setCompoundDrawables(null, null, null, null);
        }
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size here; with no bounds the icon would have no size.
        Drawable icon = getResources().getDrawable(R.drawable.right_select_item);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        option.setCompoundDrawables(null, null, icon, null);
        selectedOption = option;
    }

    private void applyBurnTime(TextView view) {
        highlightOption(view);
        // Each option view carries a numeric tag string that is parsed here and used as the
        // formatter index; a non-numeric tag throws NumberFormatException.
        int type = Integer.valueOf(String.valueOf(view.getTag()));
        ExpireTimeFormatter.Option option = ExpireTimeFormatter.getInstance().optionAt(type);
        Intent result = new Intent();
        // Only two types are returned: tag 0 gives type 0 and any other tag gives 1, e.g. tag "5"
        // gives type 1 with that option's own time.
        result.putExtra("type", type == 0 ? 0 : 1);
        result.putExtra("time", option.time);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_burn_after_reading_time;
    }

    @NonNull
    @Override
    public BurnAfterReadingTimePresenter createPresenter() {
        return new BurnAfterReadingTimePresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.burn_after_reading;
    }

    @Override
    public void initListeners() {
        for (TextView view : options) {
            bindClick(view, o -> applyBurnTime(view));
        }
    }

    @Override
    public void initViews() {
        options = new TextView[] {
            binding.burnTimeOff, binding.burnTimeOption1, binding.burnTimeOption2,
            binding.burnTimeOption3, binding.burnTimeOption4, binding.burnTimeOption5,
            binding.burnTimeOption6, binding.burnTimeOption7, binding.burnTimeOption8,
            binding.burnTimeOption9, binding.burnTimeOption10, binding.burnTimeOption11
        };
        // Defaults to 0 seconds when the caller passed no "time" extra.
        long currentSeconds = getIntent().getLongExtra("time", 0);
        ExpireTimeFormatter.Option current =
                ExpireTimeFormatter.getInstance().optionForTime(currentSeconds);
        highlightOption(options[current.index]);
    }
}
