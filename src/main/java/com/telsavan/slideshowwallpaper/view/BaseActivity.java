/*
 * Reads the premium state through PremiumUpgrade afresh at two points, every resume and every save
 * click, so a purchase made in between takes effect at the next of either.
 */
package com.telsavan.slideshowwallpaper.view;

import android.support.v7.app.AppCompatActivity;

import unnamed.InterstitialAd;
import unnamed.PremiumUpgrade;

/**
 * Base of the app's screens: it shows or hides the premium banner on each resume and shows an
 * interstitial ad on save for a user without premium.
 */
public class BaseActivity extends AppCompatActivity {

	@Override
	protected void onResume() {
		super.onResume();
		// Passes the premium flag as it is, so an override shows the banner when the flag is false
		// and hides it when true.
		setPremiumBannerVisible(PremiumUpgrade.isPremium(this));
	}

	/**
	 * Screens with a premium banner override this.
	 */
	public void setPremiumBannerVisible(boolean isPremium) {
	}

	public void onSaveClicked() {
		if (!PremiumUpgrade.isPremium(this)) {
			new InterstitialAd(this).show();
		}
	}
}
