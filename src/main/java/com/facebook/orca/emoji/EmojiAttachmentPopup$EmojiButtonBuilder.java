package com.facebook.orca.emoji;

/**
 * Builds the emoji buttons of the composer's emoji attachment popup. ComposeModule binds the
 * builder the app uses; no screen of this version asks it for a button yet.
 */
public interface EmojiAttachmentPopup$EmojiButtonBuilder {
}
