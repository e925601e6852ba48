package com.facebook.messaging.attachments;

import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.attachment.Attachment;
import com.facebook.messaging.model.messages.Message;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads what kind of attachments a message carries.
 */
@Singleton
public class AttachmentDataFactory {
  private static AttachmentDataFactory instance;

  @Inject
  public AttachmentDataFactory() {
  }

  public static AttachmentDataFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (AttachmentDataFactory.class) {
      if (instance == null) {
        instance = new AttachmentDataFactory();
      }
    }
    return instance;
  }

  /**
   * Whether any attachment of the message is a picture: it has image data, or an image type.
   */
  public boolean hasPhotoAttachments(Message message) {
    if (message.attachments == null) {
      return false;
    }
    for (Attachment attachment : message.attachments) {
      if (attachment.imageData != null
          || (attachment.mimeType != null && attachment.mimeType.startsWith("image/"))) {
        return true;
      }
    }
    return false;
  }
}
