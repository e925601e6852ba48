package com.facebook.composer;

import com.facebook.composer.attachments.ComposerAttachment;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * What {@link AttachmentsValidator#validateAttachments} kept, in the order given, and one error
 * for each attachment it left out (TOO_MANY_PHOTOS at most once, last).
 */
@Immutable
public class AttachmentsValidator$Result {
  public final ImmutableList<ComposerAttachment> attachments;
  public final ImmutableList<AttachmentsValidator$Error> errors;

  public AttachmentsValidator$Result(
      ImmutableList<ComposerAttachment> attachments,
      ImmutableList<AttachmentsValidator$Error> errors) {
    this.attachments = attachments;
    this.errors = errors;
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }
}
