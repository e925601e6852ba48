/*
 * get delegates to createAttachmentMutator, which resolves an ActionLinkMutator and an
 * ActionLinkListMutator through getInstance, in that order, and passes them to a new
 * AttachmentMutator.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class AttachmentMutatorAutoProvider
    extends AbstractProvider<AttachmentMutator> {

  @Override
  public AttachmentMutator get() {
    return createAttachmentMutator();
  }

  public AttachmentMutator createAttachmentMutator() {
    return new AttachmentMutator(
        getInstance(ActionLinkMutator.class),
        getInstance(ActionLinkListMutator.class)
        );
  }
}
