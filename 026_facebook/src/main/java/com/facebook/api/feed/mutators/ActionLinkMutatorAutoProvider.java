/*
 * get delegates to createActionLinkMutator, which resolves a ProfileMutator through getInstance
 * and constructs a new ActionLinkMutator around it on each call.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class ActionLinkMutatorAutoProvider
    extends AbstractProvider<ActionLinkMutator> {

  @Override
  public ActionLinkMutator get() {
    return createActionLinkMutator();
  }

  public ActionLinkMutator createActionLinkMutator() {
    return new ActionLinkMutator(
        getInstance(ProfileMutator.class)
        );
  }
}
