/*
 * Attachments listener. Every attachment change triggers the fragment's composer state update.
 */
package com.facebook.orca.compose;

class ComposeFragment$5
  implements AttachmentsManager.Listener
{
  final ComposeFragment fragment;

  ComposeFragment$5(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAttachmentsChanged()
  {
    this.fragment.updateComposerState();
  }
}
