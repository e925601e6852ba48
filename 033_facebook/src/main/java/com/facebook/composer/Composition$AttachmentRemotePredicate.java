/*
 * Matches attachments that are present and not local, so a null entry never counts as remote;
 * Composition uses it with Iterables.any to detect remote attachments.
 */
package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class Composition$AttachmentRemotePredicate implements Predicate<ComposerAttachment> {

  @Override
  public boolean apply(ComposerAttachment input) {
    return isRemote(input);
  }

  public boolean isRemote(@Nullable ComposerAttachment item) {
    return item != null && !item.isLocal();
  }
}
