/*
 * Picks a mute duration for one user and returns it to the caller through the activity result.
 * initViews gathers the eight option rows into one array in a fixed order, marks the row that
 * matches the incoming "time" extra, and keeps the "uid" extra so it can be echoed back. A tap on
 * a preset row checks it and finishes at once. The custom row, whose tag is 6, opens a
 * day/hour/minute picker instead and finishes only once a non-zero duration is confirmed. Every
 * exit goes through finishWithResult, which returns type, time and uid.
 */
package com.valdelor.lite.view.friend_info;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySelectBannedBinding;
import com.valdelor.lite.presenter.SelectBannedPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.BaseView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import app.net.TimeHelper;

/**
 * 禁言时长选择页面
 */
public class SelectBannedActivity extends BaseActivity<SelectBannedPresenter, ActivitySelectBannedBinding> implements BaseView {
    /**当前选中的tv*/
    private TextView selectedView;
    /**
     * The order matters: TimeHelper's fromTime result is used as an index into this array, so
     * reordering it changes which row is shown as preselected.
     */
    private TextView[] timeViews;
    private String uid = "";

    @NonNull
    @Override
    public SelectBannedPresenter createPresenter() {
        return new SelectBannedPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.banned_time;
    }

    @Override
    public void initListeners() {
        // Depends on initViews having built timeViews first; with a null array this loop would
        // throw.
        for (TextView view:timeViews){
            bindClick(view, o ->onItemClickLambda(view, o));
        }
    }

    private void onItemClickLambda(TextView view, Object o) throws Exception {
        onTimeItemClick(view);
    }

    @Override
    public void initViews() {
        timeViews = new TextView[]{binding.tvCancle, binding.tv10Min, binding.tv1Hour,
                binding.tv12Hour, binding.tv1Day, binding.tv30Day, binding.tvCustom, binding.tvAllDay};

        // A missing "time" extra becomes 0. fromTime maps the value to a row index, and that row
        // gets the checkmark before any user input.
        long time = getIntent().getLongExtra("time", 0);
        uid = getIntent().getStringExtra("uid");
        TimeHelper.TimeIndex timeIndex = TimeHelper.getInstance().fromTime(time);
        selectItem(timeViews[timeIndex.index]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_banned;
    }

    private void onTimeItemClick(TextView type) {
        // Each row's tag holds its type number as text and is parsed here. A tag that is missing
        // or not numeric would make the parse throw.
        int mtype = Integer.valueOf(String.valueOf(type.getTag()));
        if (mtype == 6) {
            //自定义
            OptionsPickerView pickerDialog = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                    onCustomTimeConfirm(type, mtype, options1, options2, options3, v)
            ).setOptionsSelectChangeListener((options1, options2, options3) -> {
                //返回的分别是三个级别的选中位置
            }).setSubmitText("确定").setCancelText("取消").setTitleText("")
                    .setSubCalSize(14)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                    .setCancelColor(getResources().getColor(R.color.color_999999))
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(getResources().getColor(R.color.color_ffffff))
                    .setTextGravity(Gravity.CENTER)
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)
                    .setLabels("天", "小时", "分钟")
                    .isCenterLabel(false)
                    .setCyclic(true, true, true)
                    .setSelectOptions(2, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(false).build();

            // Each list's index equals its value (days 0–29, hours 0–23, minutes 0–59), so the
            // picker's option indices can be used directly as amounts. The initial selection (2,
            // 0, 0) starts the picker at 2 days.
            pickerDialog.setNPicker(getDayList(), getHourList(), getMinuteList());
            pickerDialog.show();
        } else {
            selectItem(type);
            finishWithResult(mtype, TimeHelper.getInstance().fromType(mtype).time);
        }

    }

    private void onCustomTimeConfirm(TextView type, int mtype, int options1, int options2, int options3, View v) {
        // All indices are non-negative, so only 0 days, 0 hours and 0 minutes is rejected: the
        // picker closes and the activity stays open. A choice of 1, 2, 30 goes on as 1 day, 2
        // hours and 30 minutes.
        if (options1 + options2 + options3 <= 0) {
            return;
        }

        selectItem(type);
        finishWithResult(mtype, TimeHelper.getInstance().fromCustom(mtype, options1, options2, options3).time);
    }


    /**
     * 选中的tv
     * @param selected
     */

    private void selectItem(TextView selected) {
        // Tapping the row that is already checked does nothing. Otherwise the checkmark moves from
        // the old row to this one.
        if (selected == selectedView) return;

        if (selectedView != null) {
            selectedView.setCompoundDrawables(null, null, null, null);
        }

        // setCompoundDrawables draws the drawable within its bounds, so the bounds are set to the
        // drawable's own minimum size or the checkmark would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.right_select_item);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        selected.setCompoundDrawables(null, null, drawable, null);

        selectedView = selected;
    }

    private void finishWithResult(int mtype, long time) {
        Intent intent = new Intent();
        // Type 0 is returned only for mtype 0; every other choice, custom included, is returned as
        // 1, with the duration carried separately in "time".
        intent.putExtra("type", mtype == 0 ? 0 : 1);
        intent.putExtra("time", time);
        intent.putExtra("uid", uid);
        setResult(RESULT_OK, intent);
        finish();
    }


    private List<String> getDayList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            list.add(i + "");
        }
        return list;
    }

    private List<String> getMinuteList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(i + "");
        }
        return list;
    }

    public List<String> getHourList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(i + "");
        }
        return list;
    }
}
