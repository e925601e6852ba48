package com.facebook.attachments;

/**
 * A surface's declaration of the attachment styles it can render. An {@link AttachmentStyleUtil}
 * asks each of its declarations once, when it is made.
 */
public interface AttachmentStyleSupportDeclaration {
  void declareSupportedStyles(AttachmentStyleUtil attachmentStyleUtil);
}
