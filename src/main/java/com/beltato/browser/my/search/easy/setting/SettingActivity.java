package com.beltato.browser.my.search.easy.setting;

import android.os.Bundle;

import base.BaseActivity;

import com.beltato.browser.my.search.easy.R;

import app.databinding.SettingsBinding;

import settings.SettingClickListener;

public final class SettingActivity extends BaseActivity<SettingsBinding> {

    public SettingActivity() {
        super(R.layout.activity_setting);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsBinding binding = getBinding();

        // The second argument selects the action: 0 for back, 1 for contact, 2 for privacy.
        // These values must stay in step with SettingClickListener.
        binding.backButton.setOnClickListener(new SettingClickListener(this, 0));
        binding.contactText.setOnClickListener(new SettingClickListener(this, 1));
        binding.privacyText.setOnClickListener(new SettingClickListener(this, 2));
    }
}
