/*
 * Callback for a sections fetch, registered by SuggestEditsLoader.loadSections, that forwards
 * loaded sections to onSectionsLoaded.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;

class SuggestEditsLoader$2 extends AbstractDisposableFutureCallback<SuggestEditsInterfaces$SuggestEditsSections>
{
  final SuggestEditsLoader loader;
  final SuggestEditsLoader$LoadSuggestEditsSectionsCallBack callback;

  SuggestEditsLoader$2(SuggestEditsLoader suggestEditsLoader, SuggestEditsLoader$LoadSuggestEditsSectionsCallBack sectionsCallback)
  {
    loader = suggestEditsLoader;
    callback = sectionsCallback;
  }

  @Override
  protected final void onSuccessfulResult(SuggestEditsInterfaces$SuggestEditsSections sections)
  {
    this.callback.onSectionsLoaded(sections);
  }

  /**
   * Unlike the header callback, a failure here is reported through onError. That method takes no
   * arguments, so the throwable is not passed on.
   */
  @Override
  protected final void onNonCancellationFailure(Throwable throwable)
  {
    this.callback.onError();
  }
}
