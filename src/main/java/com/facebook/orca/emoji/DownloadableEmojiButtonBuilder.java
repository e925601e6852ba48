package com.facebook.orca.emoji;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The emoji button builder the composer uses (ComposeModule binds it as the EmojiButtonBuilder).
 */
@Singleton
public class DownloadableEmojiButtonBuilder implements EmojiAttachmentPopup$EmojiButtonBuilder {
  private static DownloadableEmojiButtonBuilder instance;

  public static synchronized DownloadableEmojiButtonBuilder getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new DownloadableEmojiButtonBuilder();
    }
    return instance;
  }

  @Inject
  public DownloadableEmojiButtonBuilder() {
  }
}
