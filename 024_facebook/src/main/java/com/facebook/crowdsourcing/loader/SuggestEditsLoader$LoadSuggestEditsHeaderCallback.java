/*
 * Receives the header from loadHeader on success; it has no method for failures.
 */
package com.facebook.crowdsourcing.loader;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;

public abstract interface SuggestEditsLoader$LoadSuggestEditsHeaderCallback
{
  public abstract void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader header);
}
