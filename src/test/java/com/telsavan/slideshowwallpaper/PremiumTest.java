/*
 * Checks that the premium purchase state drives the banner and the save ad, with
 * PremiumBilling.boughtItems, purchaseRequests and InterstitialAd.showRequests as records. They
 * are static, so tearDown clears them after each test or a purchase would carry into the next.
 */
package com.telsavan.slideshowwallpaper;

import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import unnamed.InterstitialAd;
import unnamed.PremiumBilling;
import unnamed.PremiumUpgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

	@After
	public void tearDown() {
		PremiumBilling.boughtItems.clear();
		PremiumBilling.purchaseRequests.clear();
		InterstitialAd.showRequests = 0;
	}

	@Test
	public void theBannerStaysForAnUnpaidUserAndGoesOnceTheItemIsBought() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		View banner = controller.get().upgradePremiumLayout;
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Clicking the banner only asks for the purchase; nothing is bought, so the banner stays
		// after a resume.
		banner.performClick();
		assertEquals(Collections.singletonList(PremiumUpgrade.PREMIUM_ITEM), PremiumBilling.purchaseRequests);
		controller.pause().resume();
		assertEquals(View.VISIBLE, banner.getVisibility());

		PremiumBilling.boughtItems.add(PremiumUpgrade.PREMIUM_ITEM);
		// The banner is set on resume, so a purchase shows only after pause and resume.
		controller.pause().resume();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void saveShowsAnAdOnlyWithoutPremiumAndSavesEitherWay() throws Exception {
		TestImages.allowStorage();
		// A folder with an image, so save gets past the image check.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("folder_path", TestImages.folderWithImage("ads").getPath()).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Toolbar toolbar = activity.findViewById(R.id.toolbar);

		toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
		assertEquals(1, InterstitialAd.showRequests);

		// After buying, delay_btwn_slides is removed so its return proves the save still ran while
		// the ad count stays at 1.
		PremiumBilling.boughtItems.add(PremiumUpgrade.PREMIUM_ITEM);
		activity.sharedPreferences.edit().remove("delay_btwn_slides").commit();
		toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
		assertEquals(1, InterstitialAd.showRequests);
		assertTrue(activity.sharedPreferences.contains("delay_btwn_slides"));
	}
}
