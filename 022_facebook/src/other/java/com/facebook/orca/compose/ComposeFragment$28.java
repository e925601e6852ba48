/*
 * Listener for the emoji attachment popup that forwards its four events to the fragment. A chosen
 * emoji is inserted into the composer, and a chosen media source opens the media picker on that
 * source.
 */
package com.facebook.orca.compose;

import com.facebook.orca.emoji.EmojiAttachmentPopup$EmojiAttachmentPopupListener;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.emoji.Emoji;

class ComposeFragment$28
  implements EmojiAttachmentPopup$EmojiAttachmentPopupListener
{
  final ComposeFragment fragment;

  ComposeFragment$28(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onEmojiSelected(Emoji paramEmoji)
  {
    this.fragment.messageComposer.insertEmoji(paramEmoji);
  }

  @Override
  public void onMediaSourceSelected(PickMediaSource paramPickMediaSource)
  {
    ComposeFragment.showMediaPicker(this.fragment, paramPickMediaSource);
  }

  @Override
  public void onAttachmentPopupDismissed()
  {
    // Dismissing the attachment popup toggles the sticker picker, while dismissing the emoji popup
    // brings the keyboard back instead.
    this.fragment.toggleStickerPicker();
  }

  @Override
  public void onEmojiPopupDismissed()
  {
    this.fragment.messageComposer.showKeyboard();
  }
}
