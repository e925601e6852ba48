/*
 * get delegates to createAttachmentListMutator, which resolves the ActionLinkListMutator through
 * getInstance and passes it to a newly constructed AttachmentListMutator.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class AttachmentListMutatorAutoProvider
    extends AbstractProvider<AttachmentListMutator> {

  @Override
  public AttachmentListMutator get() {
    return createAttachmentListMutator();
  }

  public AttachmentListMutator createAttachmentListMutator() {
    return new AttachmentListMutator(
        getInstance(ActionLinkListMutator.class)
        );
  }
}
