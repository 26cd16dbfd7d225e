/*
 * Shows the result of a connect or disconnect. The country extra picks a flag drawable by name,
 * with "Faster server" used when the extra is missing. The shared VpnMainActivity.state decides
 * between the layout's default texts and the disconnected texts and images. A native ad is bound
 * into the card at the bottom.
 */
package com.beltato.browser.my.search.easy.vpn;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import base.BaseActivity;

import com.beltato.browser.my.search.easy.R;
import com.beltato.browser.my.search.easy.ad.AdPageShowImpl;
import com.beltato.browser.my.search.easy.ad.AdPosition;
import com.beltato.browser.my.search.easy.core.AppSSB;

import app.databinding.ActivityVResultBinding;

import logging.Logger;

import app.ui.home.ActivityNavClickListener;

public final class ActivityVResult extends BaseActivity<ActivityVResultBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = getIntent().getStringExtra("country");
        if (country == null) {
            // With the default, the suffix becomes "fasterserver" and the lookup is for
            // ic_circle_fasterserver.
            country = "Faster server";
        }
        ActivityVResultBinding binding = getBinding();

        binding.backButton.setOnClickListener(new ActivityNavClickListener(this));
        AppCompatImageView imageView = binding.resultIcon;
        // Example: "United States" becomes "unitedstates", so the drawable searched for is
        // ic_circle_unitedstates.
        String iconSuffix = country.toLowerCase().replace(" ", "");
        Logger.log("getNativeByCountry " + country + " ---" + iconSuffix);
        // getIdentifier returns 0 when no resource has that name, which is what the fallback below
        // tests.
        int identifier = AppSSB.getInstance().getResources()
                .getIdentifier("ic_circle_" + iconSuffix, "drawable", AppSSB.getInstance().getPackageName());
        // Falls back to the default icon when no drawable exists for the country
        imageView.setImageResource(identifier <= 0 ? R.drawable.ic_default_native : identifier);

        // Only Stopped switches to the disconnected look. Any other state keeps the texts and
        // images from the layout.
        if (VpnMainActivity.state == com.github.shadowsocks.bg.BaseService.State.Stopped) {
            binding.statusText.setText("Disconnected succeeded");
            binding.resultIcon.setBackgroundResource(R.drawable.ic_result_2);
            binding.topImage.setImageResource(R.drawable.ic_v_result_top2);
        }

        CardView adCardView = binding.adCardView;
        // The ad for the V_RESULT_N position is shown in adCardView using the ad_layout_result
        // layout.
        new AdPageShowImpl(this)
                .bindAdSpace(AdPosition.V_RESULT_N, adCardView, R.layout.ad_layout_result);
    }

    public ActivityVResult() {
        super(R.layout.activity_v_result);
    }
}
