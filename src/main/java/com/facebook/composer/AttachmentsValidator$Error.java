package com.facebook.composer;

/** Why an attachment was left out by {@link AttachmentsValidator#validateAttachments}. */
public enum AttachmentsValidator$Error {
  /** The media is missing from the device, unreadable, or not local when that is not allowed. */
  NONEXISTANT_PHOTO,
  /** The attachment would go over the number of photos one upload may have. */
  TOO_MANY_PHOTOS
}
