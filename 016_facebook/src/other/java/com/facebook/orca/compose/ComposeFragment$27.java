/*
 * Emoji attachment popup listener. Selecting an emoji inserts it into the message composer, and
 * backspace removes the composer's last character. A chosen media source is passed to a fragment
 * method, and the more-emoji button toggles the emoji popup.
 */
package com.facebook.orca.compose;

import com.facebook.orca.emoji.EmojiAttachmentPopup$EmojiAttachmentPopupListener;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.emoji.Emoji;

class ComposeFragment$27
  implements EmojiAttachmentPopup$EmojiAttachmentPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$27(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onEmojiSelected(Emoji emoji)
  {
    this.fragment.messageComposer.insertEmoji(emoji);
  }

  @Override
  public void onMediaSourceSelected(PickMediaSource source)
  {
    ComposeFragment.access$3700(this.fragment, source);
  }

  @Override
  public void onMoreEmojiClicked()
  {
    this.fragment.toggleEmoji();
  }

  @Override
  public void onBackspaceClicked()
  {
    this.fragment.messageComposer.deleteLastCharacter();
  }
}
