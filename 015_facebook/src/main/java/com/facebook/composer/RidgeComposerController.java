/*
 * Ties the composer's minutiae footer button to an audio fingerprinting session, checking
 * isRidgeEnabled afresh at each step. On resume it does one of three things: starts a session,
 * hides the button, or shows the button badged with the number of cached suggestions. Session
 * callbacks then either fill the shared suggestions cache and badge or hide the button. Pause
 * stops the session and destroy clears the cache. setFooterView must be called before any resume,
 * and setCompositionProvider before any resume while Ridge is enabled, because both are used there
 * without null checks.
 */
package com.facebook.composer;

import android.support.v4.app.Fragment;

import com.facebook.audiofingerprinting.AudioFingerprintingSession;
import com.facebook.audiofingerprinting.AudioFingerprintingSuggestionsCache;
import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.base.fragment.AbstractFbFragmentListener;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.music.MusicMetadataHelper;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.composer.ui.ComposerFooterView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Starts and stops the Ridge fingerprinting session if necessary and populates the number of
 * suggestions on the minutiae button.
 */
public class RidgeComposerController extends AbstractFbFragmentListener {
  private final Provider<TriState> ridgeEnabledProvider;
  private final RidgeOptInController ridgeOptInController;
  private final AudioFingerprintingSession audioFingerprintingSession;
  private final MusicMetadataHelper musicMetadataHelper;
  /**
   * Shared store of suggestions. When it holds a non-null list on resume, no new session is
   * started and the list's size becomes the badge.
   */
  AudioFingerprintingSuggestionsCache suggestionsCache;
  final RidgeAnalyticsLogger ridgeAnalyticsLogger;

  ComposerFooterView footerView;
  /**
   * Held weakly, yet most paths call get() on it directly, so the provider has to stay reachable
   * while this controller is in use; only logSuggestionsShown copes with it being gone.
   */
  WeakReference<ComposerDataProviders$CompositionProvider> compositionProviderRef;
  /**
   * True only from a session's onSuccess until the next session start or hideMinutiaeButton;
   * logSuggestionsShown logs only while it holds.
   */
  boolean suggestionsReady;
  /**
   * Set only by markSuggestionsUsed and never reset in this class, so once set, every enabled
   * resume that finds cached suggestions hides the button.
   */
  private boolean suggestionsUsed;

  @Inject
  public RidgeComposerController(
      @IsRidgeEnabled Provider<TriState> ridgeEnabledProvider,
      RidgeOptInController ridgeOptInController,
      AudioFingerprintingSession audioFingerprintingSession,
      AudioFingerprintingSuggestionsCache suggestionsCache,
      RidgeAnalyticsLogger ridgeAnalyticsLogger,
      MusicMetadataHelper musicMetadataHelper) {
    this.ridgeEnabledProvider = ridgeEnabledProvider;
    this.ridgeOptInController = ridgeOptInController;
    this.audioFingerprintingSession = audioFingerprintingSession;
    this.suggestionsCache = suggestionsCache;
    this.ridgeAnalyticsLogger = ridgeAnalyticsLogger;
    this.musicMetadataHelper = musicMetadataHelper;
  }

  public void setFooterView(ComposerFooterView footerView) {
    this.footerView = footerView;
  }

  public void setCompositionProvider(ComposerDataProviders$CompositionProvider compositionProvider) {
    Preconditions.checkNotNull(compositionProvider);
    this.compositionProviderRef = new WeakReference<ComposerDataProviders$CompositionProvider>
        (compositionProvider);
  }

  @Override
  public void onFragmentResumed(Fragment fragment) {
    if (!isRidgeEnabled()) {
      footerView.setButtonVisible(ComposerFooterView.Button.MINUTIAE, false);
    } else {
      ImmutableList<? extends
          MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions =
          getSuggestions();
      // Example: no minutiae and an empty cache start a session. Minutiae already present with an
      // empty cache take the hiding branch. Three cached, unused suggestions show the button with
      // badge 3.
      if (isRidgeEnabled() && !compositionProviderRef.get().getComposition().hasMinutiae()
          && suggestions == null) {
        suggestionsReady = false;
        footerView.setButtonVisible(ComposerFooterView.Button.MINUTIAE, true);
        // Badge 0 is shown while the session runs; onSuccess replaces it with the suggestion
        // count.
        footerView.setButtonBadgingData(ComposerFooterView.Button.MINUTIAE, 0);
        Optional<String> result = audioFingerprintingSession.start(
            new AudioFingerprintingSession.Callback() {

              @Override
              public void onSuccess(
                  ImmutableList<? extends
                      MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions, String response) {
                suggestionsReady = true;

                Composition composition =
                    Preconditions.checkNotNull(compositionProviderRef.get().getComposition());
                // Caching the list means the next enabled resume sees non-null suggestions and
                // shows this badge instead of starting another session.
                suggestionsCache.setSuggestions(suggestions);
                footerView.setButtonBadgingData(ComposerFooterView.Button.MINUTIAE, suggestions.size());
                ridgeAnalyticsLogger.logMatchFound(composition.getSessionId());
                ridgeAnalyticsLogger.logSuggestionsReceived(composition.getSessionId(),
                    RidgeAnalyticsLogger.RidgeView.COMPOSER, response);
                logRidgeResult(response);
              }

              @Override
              public void onFailure(
                  AudioFingerprintingSession.ErrorCode error, String response) {
                hideMinutiaeButton();
                logRidgeResult(response);
              }

              @Override
              public void onError(String response) {
                hideMinutiaeButton();
                logRidgeResult(response);
              }

              @Override
              public void onCancel() {
                // Cancellation hides the button, but unlike failure and error it logs no session
                // end.
                hideMinutiaeButton();
              }

              @Override
              public void onProgress(double progress) {
              }
            },
            musicMetadataHelper.getNowPlayingInfo()
            );
        Composition composition =
            Preconditions.checkNotNull(compositionProviderRef.get().getComposition());
        // An absent result means the session did not start, and stop() is still called before the
        // button is hidden and the failure is logged. A present result's string is logged with the
        // session start.
        if (!result.isPresent()) {
          audioFingerprintingSession.stop();
          hideMinutiaeButton();
          ridgeAnalyticsLogger.logSessionStartFailed(composition.getSessionId(),
              RidgeAnalyticsLogger.RidgeView.COMPOSER);
        } else {
          ridgeAnalyticsLogger.logSessionStarted(composition.getSessionId(),
              RidgeAnalyticsLogger.RidgeView.COMPOSER, result.get());
        }

      } else if (suggestions == null || suggestionsUsed) {
        footerView.setButtonVisible(ComposerFooterView.Button.MINUTIAE, false);
      } else {
        footerView.setButtonVisible(ComposerFooterView.Button.MINUTIAE, true);
        footerView.setButtonBadgingData(ComposerFooterView.Button.MINUTIAE, suggestions.size());
      }
    }
  }

  /**
   * Logs the session end with the raw callback response under the current composition's session
   * id, and throws if the composition is null.
   */
  private void logRidgeResult(String response) {
    Composition composition =
        Preconditions.checkNotNull(compositionProviderRef.get().getComposition());
    ridgeAnalyticsLogger.logSessionEnded(composition.getSessionId(),
        RidgeAnalyticsLogger.RidgeView.COMPOSER, response);
  }

  @Override
  public void onFragmentPaused(Fragment fragment) {
    if (isRidgeEnabled()) {
      // Pause sets badge -1, unlike the 0 shown while a session runs; the badge is set and the
      // session stopped only if the gate still passes at this moment.
      footerView.setButtonBadgingData(ComposerFooterView.Button.MINUTIAE, -1);
      audioFingerprintingSession.stop();
    }
  }

  @Override
  public void onFragmentDestroyed(Fragment fragment) {
    if (isRidgeEnabled()) {
      // Runs only when the gate still passes, so a filled cache is left as is if the gate has
      // turned off by destroy time.
      suggestionsCache.clear();
    }
  }

  final void hideMinutiaeButton() {
    footerView.setButtonVisible(ComposerFooterView.Button.MINUTIAE, false);
    suggestionsReady = false;
  }

  public void markSuggestionsUsed() {
    // Records use only when the gate passes and the cache holds suggestions; the getSuggestions
    // call here also resets the cache's selected activity.
    if (isRidgeEnabled() && getSuggestions() != null) {
      this.suggestionsUsed = true;
    }
  }

  public ImmutableList<?
      extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
  getSuggestions() {
    if (isRidgeEnabled()) {
      // Every call, including those from onFragmentResumed and markSuggestionsUsed, sets the
      // cache's selected activity to null before returning the list. Returns null when the gate
      // fails.
      suggestionsCache.setSelectedActivity(null);
      return suggestionsCache.getSuggestions();
    }

    return null;
  }

  public void logSuggestionsShown() {
    // Unlike the other paths, this one checks the weak reference and the composition for null and
    // skips logging instead of throwing.
    if (suggestionsReady
        && compositionProviderRef.get() != null
        && compositionProviderRef.get().getComposition() != null) {
      ridgeAnalyticsLogger.logSuggestionsShown(
          compositionProviderRef.get().getComposition().getSessionId());
    }
  }

  private boolean isRidgeEnabled() {
    // All three conditions must hold; false is passed as asBoolean's fallback, and the provider is
    // queried anew on each call.
    return ridgeEnabledProvider.get().asBoolean(false)
        && ridgeOptInController.isEligible()
        && ridgeOptInController.isOptedIn();
  }
}
