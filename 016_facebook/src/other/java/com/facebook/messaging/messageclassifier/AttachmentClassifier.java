/*
 * Answers prefix questions about an Attachment's c and d fields, with a null field counting as no
 * match. The exception is isNotImage, which negates isImage and so returns true when c is null.
 * The class holds no state, and one shared instance is built lazily through getInstance.
 * MessageClassifier calls its isAudioClip.
 */
package com.facebook.messaging.messageclassifier;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.messaging.model.attachment.Attachment;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class to classify attachments by their mime type and file name.
 */
@Singleton
public class AttachmentClassifier {
  /**
   * Stays null until getInstance receives a non-null injector, and is set only under the class
   * lock.
   */
  private static AttachmentClassifier instance;

  private static AttachmentClassifier createInstance(InjectorLike injector) {
    return new AttachmentClassifier();
  }

  @Inject
  public AttachmentClassifier() {
  }

  /**
   * Returns null if nothing was created yet and the injector is null. The finally blocks run the
   * closing calls even if creation throws, which leaves instance null for a retry.
   */
  public static AttachmentClassifier getInstance(@Nullable InjectorLike injector) {
    synchronized (AttachmentClassifier.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.b();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.b(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();
          try {
            // createInstance ignores its injector argument; the constructor takes no dependencies.
            instance = createInstance(injector.g_());
          } finally {
            singletonScope.a(stack);
          }
        } finally {
          scopeSet.c(previous);
        }
      }
    }
    return instance;
  }

  public boolean isImage(Attachment attachment) {
    // The null check comes first so that startsWith is never called on null. The match is
    // case-sensitive, so "Image/png" gives false.
    return attachment.c != null
        && attachment.c.startsWith("image/");
  }

  public boolean isNotImage(Attachment attachment) {
    return !isImage(attachment);
  }

  public boolean isVideo(Attachment attachment) {
    return attachment.c != null
        && attachment.c.startsWith("video/");
  }

  /**
   * Both fields must match. A c of "audio/mp4" with a d of "audioclip-1.mp4" gives true; the same
   * c with a d of "voice.mp4", or with a null d, gives false.
   */
  public boolean isAudioClip(Attachment attachment) {
    return attachment.c != null
        && attachment.c.startsWith("audio/")
        && attachment.d != null
        && attachment.d.startsWith("audioclip-");
  }
}
