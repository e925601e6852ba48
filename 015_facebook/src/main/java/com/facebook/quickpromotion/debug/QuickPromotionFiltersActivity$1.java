/*
 * Click handler for the reset preference on the filters debug screen: it clears the stored filter
 * states, shows a toast, then rebuilds the preferences.
 */
package com.facebook.quickpromotion.debug;

import android.preference.Preference;
import android.widget.Toast;

import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;

class QuickPromotionFiltersActivity$1 implements Preference.OnPreferenceClickListener {
    final QuickPromotionFiltersActivity activity;

    QuickPromotionFiltersActivity$1(QuickPromotionFiltersActivity quickPromotionFiltersActivity) {
        this.activity = quickPromotionFiltersActivity;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        QuickPromotionPrefKeys.resetFilterStates(this.activity.sharedPreferences);
        Toast.makeText(this.activity, "Filters Reset", Toast.LENGTH_LONG).show();
        this.activity.setupPreferences();
        // Returning true marks the click as handled.
        return true;
    }
}
