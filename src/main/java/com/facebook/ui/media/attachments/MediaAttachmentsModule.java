package com.facebook.ui.media.attachments;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MediaAttachmentsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
