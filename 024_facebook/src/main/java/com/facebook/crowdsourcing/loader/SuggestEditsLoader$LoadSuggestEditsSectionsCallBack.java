/*
 * Receives the result of loadSections: onSectionsLoaded on success, or onError when the fetch
 * fails.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsSections;

public abstract interface SuggestEditsLoader$LoadSuggestEditsSectionsCallBack
{
  public abstract void onError();

  public abstract void onSectionsLoaded(SuggestEditsInterfaces$SuggestEditsSections sections);
}
