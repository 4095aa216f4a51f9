package com.example.login.view;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.login.R;
import com.example.login.databinding.ActivityBindThreeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A bound layout inflates through DataBindingUtil as BaseActivity does it: the app mapper loads the
 * module's mapper by name, which binds the layout and the title bar it includes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoundScreenTest {
    @Test
    public void thirdPartyBindLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.activity_bind_three, null, false);
        assertTrue(inflated instanceof ActivityBindThreeBinding);
        ActivityBindThreeBinding binding = (ActivityBindThreeBinding) inflated;
        binding.executePendingBindings();
        assertSame(binding.encryptedTitleSetting.titleText, binding.getRoot().findViewById(R.id.title_text));
        assertSame(binding.wx, binding.getRoot().findViewById(R.id.wx));
        assertSame(binding.qqTitle, binding.getRoot().findViewById(R.id.qq_title));
    }
}
