package com.facebook.crowdsourcing.loader;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;

/**
 * Forwards a loaded header to the callback. The header may be null when the query returned no
 * result.
 */
class SuggestEditsLoader$1 extends AbstractDisposableFutureCallback<SuggestEditsInterfaces$SuggestEditsHeader>
{
  final SuggestEditsLoader loader;
  final SuggestEditsLoader$LoadSuggestEditsHeaderCallback callback;

  SuggestEditsLoader$1(SuggestEditsLoader paramSuggestEditsLoader, SuggestEditsLoader$LoadSuggestEditsHeaderCallback paramLoadSuggestEditsHeaderCallback)
  {
    loader = paramSuggestEditsLoader;
    callback = paramLoadSuggestEditsHeaderCallback;
  }

  @Override
  protected final void onSuccessfulResult(SuggestEditsInterfaces$SuggestEditsHeader paramSuggestEditsHeader)
  {
    this.callback.onHeaderLoaded(paramSuggestEditsHeader);
  }

  @Override
  protected final void onNonCancellationFailure(Throwable paramThrowable)
  {
  }
}
