/*
 * get delegates to createAttachmentTargetMutator, which constructs a new AttachmentTargetMutator
 * with no arguments on each call.
 */
package com.facebook.api.feed.mutators;

import com.facebook.inject.AbstractProvider;

public final class AttachmentTargetMutatorAutoProvider
    extends AbstractProvider<AttachmentTargetMutator> {

  @Override
  public AttachmentTargetMutator get() {
    return createAttachmentTargetMutator();
  }

  public AttachmentTargetMutator createAttachmentTargetMutator() {
    return new AttachmentTargetMutator(
        );
  }
}
