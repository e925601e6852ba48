/*
 * Receives the outcome of one audio fingerprinting session started by RidgeComposerController, and
 * updates that controller's suggestion state and analytics for the provider's session id. Success
 * caches the suggestions and sets the count to their number. Failure and cancel reset the
 * suggestion state, while an error keeps suggestions showing with a count of zero.
 */
package com.facebook.composer.controller;

import com.facebook.audiofingerprinting.AudioFingerprintingSession;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.google.common.collect.ImmutableList;

class RidgeComposerController$1 implements AudioFingerprintingSession.Callback {
    final RidgeComposerController controller;
    final RidgeComposerController$DataProvider provider;

    RidgeComposerController$1(RidgeComposerController controller, RidgeComposerController$DataProvider provider) {
            super();
            this.controller = controller;
            this.provider = provider;
        }

    public final void onError(String trace) {
            this.controller.receivedSuggestions = false;
            // Unlike a failure, an error leaves suggestions shown, with zero as the count.
            this.controller.updateSuggestions(true, 0);
            this.controller.analyticsLogger.logError(this.provider.getSessionId(), RidgeAnalyticsLogger.RidgeView.COMPOSER, trace);
        }

    public final void onCancel() {
            // A cancel stops the session before it clears the suggestion state.
            this.controller.fingerprintingSession.stop();
            this.controller.resetSuggestions();
            this.controller.analyticsLogger.logCancel(this.provider.getSessionId(), RidgeAnalyticsLogger.RidgeView.COMPOSER);
        }

    public final void onProgress(double progress) {
        }

    public final void onSuccess(ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions> suggestions, String trace) {
            this.controller.receivedSuggestions = true;
            this.controller.suggestionsCache.setSuggestions(suggestions);
            // The showing flag is kept as it was and only the count changes, for example to 3 for
            // three suggestions.
            this.controller.updateSuggestions(this.controller.isShowingSuggestions(), suggestions.size());
            this.controller.analyticsLogger.logSuggestionsShown(this.provider.getSessionId());
            this.controller.analyticsLogger.logSuggestionsReceived(this.provider.getSessionId(), RidgeAnalyticsLogger.RidgeView.COMPOSER, trace);
            // Request-finished logging goes through the static accessor because the logging method
            // is private.
            RidgeComposerController.accessLogRequestFinished(this.controller, trace);
        }

    public final void onFailure(AudioFingerprintingSession.ErrorCode reason, String trace) {
            this.controller.resetSuggestions();
            RidgeComposerController.accessLogRequestFinished(this.controller, trace);
        }
}
