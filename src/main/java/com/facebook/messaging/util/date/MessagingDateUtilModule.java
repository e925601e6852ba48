package com.facebook.messaging.util.date;

import com.facebook.inject.AbstractLibraryModule;

/**
 * A module that other modules require under this name; it binds nothing of its own.
 */
public class MessagingDateUtilModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
