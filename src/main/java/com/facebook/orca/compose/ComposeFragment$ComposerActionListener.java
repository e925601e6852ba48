package com.facebook.orca.compose;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.orca.media.picking.PickMediaSource;

/**
 * The composer's action bar: Write a message shows the text field, Choose Photo, Take Photo and
 * Image search open the picker of their source, Send money the send money screen, and Send sends
 * what is attached and what is typed. The other actions open what no part of the app holds.
 */
class ComposeFragment$ComposerActionListener
    implements ExtensibleComposerActionContainer$ComposerActionListener {
  private final ComposeFragment fragment;

  ComposeFragment$ComposerActionListener(ComposeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActionClicked(ComposerActionItem item) {
    switch (item.getActionId()) {
      case TEXT:
        fragment.showTextField();
        break;
      case GALLERY:
        ComposeFragment.showMediaPicker(fragment, PickMediaSource.GALLERY);
        break;
      case CAMERA:
        ComposeFragment.showMediaPicker(fragment, PickMediaSource.CAMERA);
        break;
      case IMAGE_SEARCH:
        ComposeFragment.showMediaPicker(fragment, PickMediaSource.IMAGE_SEARCH);
        break;
      case PAYMENT:
        fragment.startPayment();
        break;
      case SEND:
        ComposeFragment.sendAttachments(fragment);
        ComposeFragment.sendText(fragment);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onActionTouched(ComposerActionItem item, View view, MotionEvent event) {
    return false;
  }

  @Override
  public void onActionFlungUp(ComposerActionItem item) {
  }
}
