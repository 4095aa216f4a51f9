/*
 * Edits the user's signature. The text passed in the "sign" extra is placed into the field, and a
 * watcher keeps a "length/30" counter current. A hardware Enter key press is consumed so it has no
 * effect in the field. The save button sends the text to the presenter, with blank text sent as an
 * empty string. On success the activity finishes with RESULT_OK and an "isUpdateSign" flag.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityUpdateSignatureBinding;
import com.valdelor.lite.presenter.UpdateSignaturePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.StringUtils2;
import app.net.UpdateSignatureView;

public class UpdateSignatureActivity extends BaseActivity<UpdateSignaturePresenter, ActivityUpdateSignatureBinding>
        implements UpdateSignatureView {

    /**
     * Set from the "sign" extra in initViews and may be null if that extra is missing.
     */
    private String signature = "";
    /**
     * Used only for the counter display; no text is cut to this length here.
     */
    private static final int MAX_LENGTH = 30;

    @Override
    public int getCenterTitleRes() {
        return R.string.sign_one_s_name_2;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.ok;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initListeners() {
        binding.etEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 12 characters show "12/30".
                binding.tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.etEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Enter key events; editor actions that arrive with a null
                // event return false and get default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        rightSubtitleView.setOnClickListener(this::onSaveClick);
        // The counter watcher is already attached, so this setText also refreshes the count.
        binding.etEdit.setText(signature);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            signature = intent.getStringExtra("sign");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_signature;
    }

    @Override
    public void onSignatureUpdated(String newSignature) {
        Intent intent = new Intent();
        intent.putExtra("isUpdateSign", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @NonNull
    public UpdateSignaturePresenter createPresenter() {
        return new UpdateSignaturePresenter();
    }

    private void onSaveClick(View view) {
        // This local shadows the signature field, which keeps the original text.
        String signature = binding.etEdit.getText().toString();
        // Text that StringUtils2.isBlank treats as blank, such as only spaces, is sent as an empty
        // string, which clears the signature.
        if (StringUtils2.isBlank(signature)) {
            signature = "";
        }
        presenter.updateSignature(signature);
    }
}
