/*
 * Debug screen that lists every injected contextual filter predicate with its stored override
 * state and offers a row to reset them all. onActivityCreate injects predicates and prefs before
 * it builds the screen, because buildPreferenceScreen reads both. Each filter's state is kept in
 * prefs as an int under the key for its type and read as an ordinal into
 * QuickPromotionPrefKeys$FilterState. When nothing is stored, DEFAULT's ordinal is used.
 */
package com.facebook.quickpromotion.debug;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.facebook.base.activity.FbPreferenceActivity;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.quickpromotion.filter.ContextualFilterPredicate;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys$FilterState;

import java.util.Set;

import javax.inject.Inject;

public class QuickPromotionFiltersActivity extends FbPreferenceActivity {
  @Inject
  Set<ContextualFilterPredicate> predicates;
  @Inject
  FbSharedPreferences prefs;
  /**
   * values() returns a new array on each call, so it is cached once here, and its order fixes
   * which dialog row maps to which state.
   */
  private QuickPromotionPrefKeys$FilterState[] filterStates = QuickPromotionPrefKeys$FilterState.values();

  // Lets the separate preference click listener class open the filter dialog.
  static void access$600(QuickPromotionFiltersActivity activity, ContextualFilterPredicate predicate) {
    activity.showFilterStateDialog(predicate);
  }

  @Override
  public void onActivityCreate(Bundle bundle) {
    super.onActivityCreate(bundle);
    FbInjector.inject(QuickPromotionFiltersActivity.class, this);
    buildPreferenceScreen();
  }

  final void buildPreferenceScreen() {
    PreferenceScreen createPreferenceScreen = getPreferenceManager().createPreferenceScreen(this);
    Preference preference = new Preference(this);
    preference.setTitle("Reset All Overrides to Default");
    preference.setOnPreferenceClickListener(new QuickPromotionFiltersActivity$1(this));
    createPreferenceScreen.addPreference(preference);
    Preference preferenceCategory = new PreferenceCategory(this);
    createPreferenceScreen.addPreference(preferenceCategory);
    preferenceCategory.setTitle("Filters");
    // There is one row per predicate, in the set's iteration order, and each row's click listener
    // is bound to its own predicate.
    for (final ContextualFilterPredicate contextualFilterPredicate : this.predicates) {
      Preference preference2 = new Preference(this);
      preference2.setTitle(contextualFilterPredicate.getType().name());
      // The stored int indexes values() directly. For example, a filter with no saved value reads
      // DEFAULT.ordinal() and so shows the DEFAULT caption.
      preference2.setSummary(QuickPromotionPrefKeys$FilterState.values()[this.prefs.getInt(QuickPromotionPrefKeys.getFilterStateKey(contextualFilterPredicate.getType()), QuickPromotionPrefKeys$FilterState.DEFAULT.ordinal())].getFilterStateCaption());
      preference2.setOnPreferenceClickListener(new QuickPromotionFiltersActivity$2(this, contextualFilterPredicate));
      createPreferenceScreen.addPreference(preference2);
    }
    // The screen is installed only after all rows are added, which replaces any earlier screen in
    // one step.
    setPreferenceScreen(createPreferenceScreen);
  }

  private void showFilterStateDialog(ContextualFilterPredicate contextualFilterPredicate) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(contextualFilterPredicate.getType().name());
    CharSequence[] charSequenceArr = new CharSequence[this.filterStates.length];
    int i = 0;
    // Captions are filled in enum order, so row i of the dialog matches the state with ordinal i.
    for (QuickPromotionPrefKeys$FilterState filterStateCaption : this.filterStates) {
      charSequenceArr[i] = filterStateCaption.getFilterStateCaption();
      i++;
    }
    // The checked row is the stored ordinal, or DEFAULT when nothing is stored, and the listener
    // is built with the captions and the predicate.
    builder.setSingleChoiceItems(charSequenceArr, this.prefs.getInt(QuickPromotionPrefKeys.getFilterStateKey(contextualFilterPredicate.getType()), QuickPromotionPrefKeys$FilterState.DEFAULT.ordinal()), new QuickPromotionFiltersActivity$3(this, charSequenceArr, contextualFilterPredicate));
    builder.create().show();
  }
}
