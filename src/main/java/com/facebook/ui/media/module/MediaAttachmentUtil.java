package com.facebook.ui.media.module;

import javax.inject.Inject;

/**
 * Helpers for media attachments; it holds no state, so each injection may get a new one.
 */
public class MediaAttachmentUtil {
  @Inject
  public MediaAttachmentUtil() {
  }
}
