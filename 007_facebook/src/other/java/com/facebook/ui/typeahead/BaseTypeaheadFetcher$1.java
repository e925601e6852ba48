/*
 * Receives the outcome of one suggestion request and routes it back to the owning
 * BaseTypeaheadFetcher along with the query it was made for. Results go to onResultsFetched. A
 * cancellation goes to onCancelled and then updateStateIfDone. Any other failure goes to onError
 * and sets the ERROR state.
 */
package com.facebook.ui.typeahead;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.CancellationException;

class BaseTypeaheadFetcher$1 extends AbstractDisposableFutureCallback {
  final BaseTypeaheadFetcher this$0;
  final String query;

  BaseTypeaheadFetcher$1(BaseTypeaheadFetcher this$0, String query) {
    this.this$0 = this$0;
    this.query = query;
  }

  protected final void onSuccessfulResult(Object results) {
    this.deliverSuggestions((ImmutableList) results);
  }

  protected final void onCancel(CancellationException cancellationException) {
    this.this$0.onCancelled(this.query, cancellationException);
    this.this$0.updateStateIfDone();
  }

  protected final void onNonCancellationFailure(Throwable t) {
    this.this$0.onError(this.query, t);
    this.this$0.setFetchState(OnFetchStateChangedListener$FetchState.ERROR);
  }

  private void deliverSuggestions(ImmutableList suggestions) {
    this.this$0.onResultsFetched(suggestions, this.query);
  }
}
