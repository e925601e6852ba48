/*
 * get delegates to createActionLinkListMutator, which constructs a new ActionLinkListMutator with
 * no dependencies on each call.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class ActionLinkListMutatorAutoProvider
    extends AbstractProvider<ActionLinkListMutator> {

  @Override
  public ActionLinkListMutator get() {
    return createActionLinkListMutator();
  }

  public ActionLinkListMutator createActionLinkListMutator() {
    return new ActionLinkListMutator();
  }
}
