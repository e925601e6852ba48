/*
 * Settings screen with one checkbox per debug overlay tag. The tags come from every
 * DebugOverlayTagSetProvider that the static factory supplies. On creation the activity injects
 * the provider set, walks each provider's tags, adds a checkbox for each and installs the screen.
 * Each checkbox stores its state under the key from DebugOverlayTagPrefKeys.getPrefKey and starts
 * unchecked.
 */
package com.facebook.debug.debugoverlay;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceScreen;

import com.facebook.base.activity.FbPreferenceActivity;
import com.facebook.inject.FbInjector;
import com.facebook.widget.prefs.OrcaCheckBoxPreference;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

public class DebugOverlaySettingsActivity extends FbPreferenceActivity {
  /**
   * Filled by injectMe during onActivityCreate; it is null before that call.
   */
  private Set<DebugOverlayTagSetProvider> tagSetProviders;

  @Inject
  private void setTagSetProviders(Set<DebugOverlayTagSetProvider> tagSetProviders) {
    this.tagSetProviders = tagSetProviders;
  }

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Must run before the provider loop below, which would otherwise dereference a null
    // tagSetProviders.
    injectMe(this);
    PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(this);
    Iterator<DebugOverlayTagSetProvider> iterator = tagSetProviders.iterator();
    while (iterator.hasNext()) {
      DebugOverlayTagSetProvider tagSetProvider = iterator.next();
      for (DebugOverlayTag tag : tagSetProvider.getTags()) {
        addTagPreference(preferenceScreen, tag);
      }
    }
    // Installed only after every preference has been added, so the screen appears complete.
    setPreferenceScreen(preferenceScreen);
  }

  private void addTagPreference(PreferenceScreen preferenceScreen, DebugOverlayTag tag) {
    OrcaCheckBoxPreference tagPref = new OrcaCheckBoxPreference(this);
    tagPref.setTitle(tag.title);
    tagPref.setSummary(tag.description);
    // The key links the checkbox to its stored value; tags that map to the same key share one
    // stored value.
    tagPref.setKey(DebugOverlayTagPrefKeys.getPrefKey(tag));
    // Until the user checks the box, its value reads as false.
    tagPref.setDefaultValue(Boolean.valueOf(false));

    preferenceScreen.addPreference(tagPref);
  }

  private static void injectMe(DebugOverlaySettingsActivity me) {
    // The activity serves both as the object to inject into and as the Context used to find the
    // injector.
    injectMe(me, me);
  }

  /**
   * instance is cast without a check, so only a DebugOverlaySettingsActivity may be passed.
   */
  private static void injectMe(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    DebugOverlaySettingsActivity me = (DebugOverlaySettingsActivity) instance;
    // The provider set is built directly by the static factory with the activity's injector.
    me.setTagSetProviders(STATICDI_MULTIBIND_PROVIDER$DebugOverlayTagSetProvider.createTagSets(injector));
  }

}
