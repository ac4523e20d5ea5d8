/*
 * Sets the notification switch from the stored setting and starts loading an interstitial ad when
 * the screen is created.
 */
package com.raz.uninstaller.deleteapps.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;

import com.facebook.ads.InterstitialAd;
import com.raz.uninstaller.deleteapps.R;

import app.config.utils.SettingsStore;
import app.listeners.NotificationSwitchListener;
import app.listeners.SettingInterstitialAdListener;

/**
 * The settings: whether the ongoing notification shows. Opening it loads an interstitial ad.
 */
public class SettingActivity extends Activity {

    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Switch notificationSwitch = findViewById(R.id.swNotification);
        // The saved text must be exactly true for the switch to show on. The state is set before
        // the listener is attached, so restoring it neither saves nor asks for permission.
        notificationSwitch.setChecked(new SettingsStore(this).getSettings().getShowNotification().equals("true"));
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));

        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_placement_id));
        interstitialAd.setAdListener(new SettingInterstitialAdListener(this));
        // The ad loads in the background, and its events go to SettingInterstitialAdListener.
        interstitialAd.loadAd();
    }
}
