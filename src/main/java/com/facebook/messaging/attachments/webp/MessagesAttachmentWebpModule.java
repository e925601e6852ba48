package com.facebook.messaging.attachments.webp;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagesAttachmentWebpModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
