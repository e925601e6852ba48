/*
 * Handles the outcome of one suggestion request in an audio fingerprinting session, where the
 * request is identified by its source string. Success, cancellation and other failures all end in
 * onRequestFinished. That method removes the source from the session's pending set, matches
 * against the stored suggestions, and may finish the session.
 */
package com.facebook.audiofingerprinting;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$RidgeSuggestionsQuery;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.base.Optional;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

class AudioFingerprintingSession$5
  extends AbstractDisposableFutureCallback<RidgeSuggestionsQuery.SuggestedTaggableActivities>
{
  final AudioFingerprintingSession session;
  final String source;
  final Optional localData;

  AudioFingerprintingSession$5(AudioFingerprintingSession session, String source, Optional localData)
  {
    this.session = session;
    this.source = source;
    this.localData = localData;
  }
  
  private void onRequestFinished()
  {
    // Removing the source first lets the pendingRequests.isEmpty check below count this request as
    // done.
    this.session.pendingRequests.remove(this.source);
    // Matching runs only on a present, non-empty node list; otherwise match keeps its earlier
    // value.
    if ((this.session.suggestedActivities.isPresent()) && (((RidgeSuggestionsQuery.SuggestedTaggableActivities)this.session.suggestedActivities.get()).getNodes() != null) && (!((RidgeSuggestionsQuery.SuggestedTaggableActivities)this.session.suggestedActivities.get()).getNodes().isEmpty())) {
      this.session.match = this.session.suggestionMatcher.findMatch(((RidgeSuggestionsQuery.SuggestedTaggableActivities)this.session.suggestedActivities.get()).getNodes());
    }
    // Finish once a match is found, or when recording has stopped and no request is still pending.
    if ((this.session.match != null) || ((!this.session.recorder.isRecording()) && (this.session.pendingRequests.isEmpty()))) {
      this.session.finish();
    }
  }
  
  @Override
  protected final void onCancel(CancellationException exception)
  {
    onRequestFinished();
  }
  
  @Override
  protected final void onNonCancellationFailure(Throwable throwable)
  {
    // The failure message is shown as a toast before the shared finishing step.
    this.session.toaster.show(new ToastBuilder(throwable.getMessage()));
    onRequestFinished();
  }
  
  @Override
  protected final void onSuccessfulResult(@Nullable RidgeSuggestionsQuery.SuggestedTaggableActivities activities)
  {
    if (this.source.equals("local")) {
      this.session.localData = this.localData;
    }
    // A null result keeps earlier stored suggestions, so matching reuses them.
    if (activities != null) {
      this.session.suggestedActivities = Optional.of(activities);
    }
    onRequestFinished();
  }
}
