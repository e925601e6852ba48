package com.facebook.feedplugins.lifeevent;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for the life event feed attachments; it binds
 * nothing of its own.
 */
public class LifeEventAttachmentModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }

  /** Life event attachments are shown in feed. */
  @IsLifeEventAttachmentsEnabled
  public static Boolean isLifeEventAttachmentsEnabled() {
    return true;
  }
}
