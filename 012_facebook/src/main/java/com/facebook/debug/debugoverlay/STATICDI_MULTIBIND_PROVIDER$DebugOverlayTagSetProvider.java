/*
 * Provider for the set of DebugOverlayTagSetProviders used by the debug overlay settings screen.
 * get() delegates to the static createTagSets with the stored injector.
 * DebugOverlaySettingsActivity also calls createTagSets directly, so both paths return the same
 * contents.
 */
package com.facebook.debug.debugoverlay;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.orca.prefs.MessagesDebugOverlaySettingsTags;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$DebugOverlayTagSetProvider implements Provider<Set<DebugOverlayTagSetProvider>> {
  
  /**
   * Set once in the constructor and handed to createTagSets on every get().
   */
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$DebugOverlayTagSetProvider(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public final Set<DebugOverlayTagSetProvider> get() {
    return getTagSets();
  }

  private Set<DebugOverlayTagSetProvider> getTagSets() {
    return createTagSets(injector);
  }

  /**
   * Returns a new set on every call, holding one provider taken from
   * MessagesDebugOverlaySettingsTags.getInstance(). Adding providers means adding entries here.
   */
  public static Set<DebugOverlayTagSetProvider> createTagSets(final InjectorLike injector) {
    MultiBinderSet<DebugOverlayTagSetProvider> tagSets = new MultiBinderSet<DebugOverlayTagSetProvider>(1);
    // The cast throws ClassCastException at runtime if the returned instance does not implement
    // DebugOverlayTagSetProvider.
    tagSets.add((DebugOverlayTagSetProvider) MessagesDebugOverlaySettingsTags.getInstance());
    return tagSets;
  }}
