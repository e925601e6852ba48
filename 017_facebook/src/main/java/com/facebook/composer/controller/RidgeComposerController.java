/*
 * Manages suggestions from audio fingerprinting for the composer, but only while the feature flag
 * and the opt-in and eligibility checks all allow it. refreshSuggestions starts a fingerprinting
 * session, shows cached suggestions, or hides them. The session callback then writes its outcome
 * back into the shared cache, the showing flag and the count. Every change goes through
 * updateSuggestions, which notifies the listener. So setListener and setDataProvider must be
 * called before refreshSuggestions, and before any session reports back.
 */
package com.facebook.composer.controller;

import android.support.v4.app.Fragment;

import com.facebook.audiofingerprinting.AudioFingerprintingSession;
import com.facebook.audiofingerprinting.AudioFingerprintingSuggestionsCache;
import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.audiofingerprinting.module.TriState_IsRidgeEnabledMethodAutoProvider;
import com.facebook.base.fragment.AbstractFbFragmentListener;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.music.MusicMetadataHelper;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Provider;

public class RidgeComposerController extends AbstractFbFragmentListener {
  private final Provider<TriState> isRidgeEnabledProvider;
  private final RidgeOptInController ridgeOptInController;
  private final MusicMetadataHelper musicMetadataHelper;
  /**
   * Package-visible, like suggestionsCache, analyticsLogger and receivedSuggestions, so the
   * session callback can use them.
   */
  final AudioFingerprintingSession fingerprintingSession;
  AudioFingerprintingSuggestionsCache suggestionsCache;
  final RidgeAnalyticsLogger analyticsLogger;
  private RidgeComposerController$Listener listener;
  private WeakReference<RidgeComposerController$DataProvider> dataProviderRef;
  /**
   * Set by a successful session and cleared on error or reset; logSuggestionsPostedIfReceived logs
   * only while it is set.
   */
  boolean receivedSuggestions;
  private boolean showingSuggestions;
  /**
   * Once markSuggestionsUsed sets this, refreshSuggestions no longer shows cached suggestions; no
   * method in this class clears it.
   */
  private boolean suggestionsUsed;
  /**
   * Holds the last count passed to updateSuggestions; stopFingerprinting writes -1.
   */
  private final AtomicInteger suggestionCount = new AtomicInteger(0);

  private static RidgeComposerController createFromInjector(InjectorLike injectorLike) {
    return new RidgeComposerController(
      TriState_IsRidgeEnabledMethodAutoProvider.getProvider(injectorLike),
      RidgeOptInController.fromInjector(injectorLike),
      AudioFingerprintingSession.fromInjector(injectorLike),
      AudioFingerprintingSuggestionsCache.getInstance(injectorLike),
      RidgeAnalyticsLogger.getInstance(injectorLike),
      MusicMetadataHelper.fromInjector(injectorLike));
  }

  public static RidgeComposerController fromInjector(InjectorLike injectorLike) {
    return createFromInjector(injectorLike);
  }

  // Lets the fingerprinting callback reach the private logging method.
  static void accessLogRequestFinished(RidgeComposerController controller, String trace) {
    controller.logRequestFinished(trace);
  }

  @Inject
  public RidgeComposerController(@IsRidgeEnabled Provider<TriState> provider, RidgeOptInController ridgeOptInController, AudioFingerprintingSession audioFingerprintingSession, AudioFingerprintingSuggestionsCache audioFingerprintingSuggestionsCache, RidgeAnalyticsLogger ridgeAnalyticsLogger, MusicMetadataHelper musicMetadataHelper) {
    this.isRidgeEnabledProvider = provider;
    this.ridgeOptInController = ridgeOptInController;
    this.fingerprintingSession = audioFingerprintingSession;
    this.suggestionsCache = audioFingerprintingSuggestionsCache;
    this.analyticsLogger = ridgeAnalyticsLogger;
    this.musicMetadataHelper = musicMetadataHelper;
  }

  public final void setDataProvider(RidgeComposerController$DataProvider dataProvider) {
    Preconditions.checkNotNull(dataProvider);
    this.dataProviderRef = new WeakReference<>(dataProvider);
  }

  public final void setListener(RidgeComposerController$Listener listener) {
    this.listener = listener;
  }

  public final void refreshSuggestions(Fragment fragment) {
    if (!isRidgeEnabled()) {
      updateSuggestions(false, getSuggestionCount());
      return;
    }
    ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> immutableList = getCachedSuggestions();
    RidgeComposerController$DataProvider dataProvider = Preconditions.checkNotNull(this.dataProviderRef.get());
    // Example: with the feature on, no skip request and no cached list, a session starts. With
    // three cached suggestions not yet used, they are shown with count 3. Otherwise suggestions
    // are hidden and the count kept.
    if (isRidgeEnabled() && !dataProvider.shouldSkipFingerprinting() && immutableList == null) {
      // The callback holds this data provider strongly, not through the weak reference.
      this.fingerprintingSession.start(new RidgeComposerController$1(this, dataProvider), this.musicMetadataHelper.getNowPlayingInfo());
    } else if (immutableList != null && !this.suggestionsUsed) {
      updateSuggestions(true, immutableList.size());
    } else {
      updateSuggestions(false, getSuggestionCount());
    }
  }

  public final boolean isShowingSuggestions() {
    return this.showingSuggestions;
  }

  public final int getSuggestionCount() {
    return this.suggestionCount.get();
  }

  final void updateSuggestions(boolean showing, int count) {
    this.showingSuggestions = showing;
    this.suggestionCount.set(count);
    // Each branch of refreshSuggestions and each session outcome ends here, so the listener hears
    // of every change.
    this.listener.onSuggestionsChanged();
  }

  private void logRequestFinished(String trace) {
    RidgeComposerController$DataProvider dataProvider = Preconditions.checkNotNull(this.dataProviderRef.get());
    this.analyticsLogger.logRequestFinished(dataProvider.getSessionId(), RidgeAnalyticsLogger.RidgeView.COMPOSER, trace);
  }

  public final void stopFingerprinting() {
    if (isRidgeEnabled()) {
      // Keeps the showing flag but records -1 as the count before stopping the session.
      updateSuggestions(isShowingSuggestions(), -1);
      this.fingerprintingSession.stop();
    }
  }

  public final void clearSuggestionsCache() {
    if (isRidgeEnabled()) {
      this.suggestionsCache.clear();
    }
  }

  final void resetSuggestions() {
    this.receivedSuggestions = false;
    updateSuggestions(false, getSuggestionCount());
  }

  public final void markSuggestionsUsed() {
    // Counts as used only when a cached list exists; this check also clears the cache's selected
    // activity.
    if (isRidgeEnabled() && getCachedSuggestions() != null) {
      this.suggestionsUsed = true;
    }
  }

  public final ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> getCachedSuggestions() {
    if (isRidgeEnabled()) {
      // Each read clears the selected activity on the shared cache before returning its
      // suggestions, so refreshSuggestions and markSuggestionsUsed have that side effect too.
      this.suggestionsCache.setSelectedActivity((MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity) null);
      return this.suggestionsCache.getSuggestions();
    }
    return null;
  }

  public final void logSuggestionsPostedIfReceived() {
    // Unlike the other methods, this one tolerates an unset or collected data provider and then
    // logs nothing.
    if (this.dataProviderRef != null) {
      RidgeComposerController$DataProvider dataProvider = this.dataProviderRef.get();
      if (this.receivedSuggestions && dataProvider != null) {
        this.analyticsLogger.logSuggestionsPosted(dataProvider.getSessionId());
      }
    }
  }

  private boolean isRidgeEnabled() {
    // All three checks must hold, with false as the fallback value for the flag.
    return this.isRidgeEnabledProvider.get().asBoolean(false) && this.ridgeOptInController.isOptedIn() && this.ridgeOptInController.isEligible();
  }
}
