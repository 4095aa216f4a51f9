/*
 * Screen for entering a new team name. On submit, the presenter checks the input field, and only
 * then is the trimmed text passed to createTeam. When the onTeamAdded callback fires, the name
 * goes back to the calling screen with RESULT_OK and this screen closes.
 */
package com.valdelor.lite.view.team;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityAddNewTeamBinding;
import com.valdelor.lite.presenter.AddNewTeamPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AddNewTeamView;

public class AddNewTeamActivity extends BaseActivity<AddNewTeamPresenter, ActivityAddNewTeamBinding> implements AddNewTeamView {

    @NonNull
    @Override
    public AddNewTeamPresenter createPresenter() {
        return new AddNewTeamPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_team;
    }

    @Override
    public void initViews() {
        binding.newTeamText.setText(getFormattedString(R.string.new_team));
        binding.submitButton.setText(getFormattedString(R.string.ok));
        binding.editText.setHint(getFormattedString(R.string.please_enter_a_team_name));
    }

    @Override
    public void initListeners() {

        bindClick(binding.submitButton, o -> submitTeamName(o));

    }

    /**
     * Surrounding whitespace is trimmed before sending, so "  Red  " is submitted as "Red".
     */
    private void submitTeamName(Object o) throws Exception {
        if (presenter.validateTeamName(binding.editText)) {
            presenter.createTeam(binding.editText.getText().toString().trim());
        }
    }

    @Override
    public void onTeamAdded(String teamName) {
        Intent intent = new Intent();
        // The caller reads the created name from the result Intent under the "teamName" key.
        intent.putExtra("teamName", teamName);
        setResult(RESULT_OK, intent);
        finish();
    }

}
