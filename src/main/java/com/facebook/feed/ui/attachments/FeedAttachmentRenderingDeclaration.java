package com.facebook.feed.ui.attachments;

/**
 * Registers, for the attachment styles it knows, the controllers that pick their views.
 * FeedAttachmentControllersManager calls every bound declaration once, when it is made.
 */
public interface FeedAttachmentRenderingDeclaration {
  void registerAttachmentControllers(FeedAttachmentControllersManager manager);
}
