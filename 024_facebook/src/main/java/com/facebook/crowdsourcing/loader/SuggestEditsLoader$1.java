/*
 * Callback for a header fetch that forwards a loaded header to the caller's header callback.
 * SuggestEditsLoader.loadHeader registers it with the TasksManager.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;

class SuggestEditsLoader$1 extends AbstractDisposableFutureCallback<SuggestEditsInterfaces$SuggestEditsHeader>
{
  final SuggestEditsLoader loader;
  final SuggestEditsLoader$LoadSuggestEditsHeaderCallback callback;

  SuggestEditsLoader$1(SuggestEditsLoader suggestEditsLoader, SuggestEditsLoader$LoadSuggestEditsHeaderCallback headerCallback)
  {
    loader = suggestEditsLoader;
    callback = headerCallback;
  }

  @Override
  protected final void onSuccessfulResult(SuggestEditsInterfaces$SuggestEditsHeader header)
  {
    this.callback.onHeaderLoaded(header);
  }

  /**
   * Nothing is done here, so a failed header fetch calls no method of the header callback; that
   * interface has no error hook.
   */
  @Override
  protected final void onNonCancellationFailure(Throwable throwable)
  {
  }
}
