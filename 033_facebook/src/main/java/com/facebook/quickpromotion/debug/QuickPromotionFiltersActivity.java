/*
 * Debug preference screen that lists every injected quick promotion filter and lets the user
 * override each filter's state. onActivityCreate injects the filter set and shared preferences,
 * then builds the screen: a reset item followed by a Filters category with one entry per filter.
 * Each entry is titled by its filter type and summarised by its stored state. A filter's state is
 * kept as an int ordinal of the FilterState enum under a per-type key, defaulting to DEFAULT's
 * ordinal when unset. Tapping a filter opens a single-choice dialog whose items are the state
 * captions in enum order, so the stored ordinal picks the checked item.
 */
package com.facebook.quickpromotion.debug;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.facebook.base.activity.FbPreferenceActivity;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.quickpromotion.filter.ContextualFilterPredicate;
import com.facebook.quickpromotion.filter.STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys$FilterState;

import java.util.Set;

import javax.inject.Inject;

public class QuickPromotionFiltersActivity extends FbPreferenceActivity {
    @Inject
    Set<ContextualFilterPredicate> filterPredicates;
    @Inject
    FbSharedPreferences sharedPreferences;
    /**
     * Cached enum values; their array order is the ordinal order used both for the stored ints and
     * for the dialog positions.
     */
    private QuickPromotionPrefKeys$FilterState[] filterStates = QuickPromotionPrefKeys$FilterState.values();

    // Lets the preference click listener open the private dialog.
    static void access$600(QuickPromotionFiltersActivity activity, ContextualFilterPredicate predicate) {
        activity.showFilterStateDialog(predicate);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Injection has to come before setupPreferences, which reads filterPredicates and
        // sharedPreferences.
        inject(QuickPromotionFiltersActivity.class, this);
        setupPreferences();
    }

    final void setupPreferences() {
        PreferenceScreen createPreferenceScreen = getPreferenceManager().createPreferenceScreen(this);
        Preference preference = new Preference(this);
        preference.setTitle("Reset All Overrides to Default");
        preference.setOnPreferenceClickListener(new QuickPromotionFiltersActivity$1(this));
        createPreferenceScreen.addPreference(preference);
        Preference preferenceCategory = new PreferenceCategory(this);
        createPreferenceScreen.addPreference(preferenceCategory);
        preferenceCategory.setTitle("Filters");
        // Filter entries appear in the injected set's iteration order.
        for (ContextualFilterPredicate contextualFilterPredicate : this.filterPredicates) {
            Preference filterPreference = new Preference(this);
            filterPreference.setTitle(contextualFilterPredicate.getFilterType().name());
            // The stored int is used directly as an index into the enum values; for example, with
            // nothing stored, the key yields DEFAULT's ordinal and the summary shows DEFAULT's
            // caption.
            filterPreference.setSummary(QuickPromotionPrefKeys$FilterState.values()[this.sharedPreferences.getInt(QuickPromotionPrefKeys.getFilterKey(contextualFilterPredicate.getFilterType()), QuickPromotionPrefKeys$FilterState.DEFAULT.ordinal())].getFilterStateCaption());
            // Each listener is built with this entry's predicate so that it acts on the filter
            // that was tapped.
            filterPreference.setOnPreferenceClickListener(new QuickPromotionFiltersActivity$2(this, contextualFilterPredicate));
            createPreferenceScreen.addPreference(filterPreference);
        }
        setPreferenceScreen(createPreferenceScreen);
    }

    private void showFilterStateDialog(ContextualFilterPredicate contextualFilterPredicate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(contextualFilterPredicate.getFilterType().name());
        // Captions are filled in enum order, so index i holds the caption of the state whose
        // ordinal is i.
        CharSequence[] captions = new CharSequence[this.filterStates.length];
        int i = 0;
        for (QuickPromotionPrefKeys$FilterState filterState : this.filterStates) {
            int nextIndex = i + 1;
            captions[i] = filterState.getFilterStateCaption();
            i = nextIndex;
        }
        // The checked item is the stored ordinal, or DEFAULT's when unset; the choice listener
        // receives the caption array and this predicate.
        builder.setSingleChoiceItems(captions, this.sharedPreferences.getInt(QuickPromotionPrefKeys.getFilterKey(contextualFilterPredicate.getFilterType()), QuickPromotionPrefKeys$FilterState.DEFAULT.ordinal()), new QuickPromotionFiltersActivity$3(this, captions, contextualFilterPredicate));
        builder.create().show();
    }

    /**
     * Passes the activity as both the injection target and the context that supplies the injector.
     */
    private static <T extends Context> void inject(Class<T> cls, T context) {
        injectFields(cls, context, context);
    }

    /**
     * The cast assumes instance is this activity, so only inject for QuickPromotionFiltersActivity.
     */
    private static void injectFields(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        QuickPromotionFiltersActivity activity = (QuickPromotionFiltersActivity) instance;
        // Gathers every multibound filter predicate into the set the screen iterates over.
        activity.filterPredicates = STATICDI_MULTIBIND_PROVIDER$ContextualFilterPredicate.createPredicates(injector);
        activity.sharedPreferences = injector.getInstance(FbSharedPreferences.class);
    }
}
