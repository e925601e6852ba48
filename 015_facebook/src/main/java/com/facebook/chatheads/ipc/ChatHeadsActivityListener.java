/*
 * Tracks which resumed top-level activity has hidden chat heads, in one shared field. onResume
 * sets a hide flag from the product and the activity's display policy, then either records the
 * activity and calls hideChatHeads, or shows chat heads again when a control activity asks to
 * show. onDestroy shows them only when the recorded activity goes away.
 */
package com.facebook.chatheads.ipc;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.config.application.Product;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ChatHeadsActivityListener extends AbstractFbActivityListener {
  private final ChatHeadsBroadcaster broadcaster;
  private final Product product;
  /**
   * The activity whose resume last hid chat heads, or null once chat heads have been shown again.
   */
  private Activity activity;

  @Inject
  public ChatHeadsActivityListener(
      ChatHeadsBroadcaster broadcaster,
      Product product) {
    this.broadcaster = broadcaster;
    this.product = product;
  }

  @Override
  public void onResume(Activity activity) {
    // Child activities and those that ask to be skipped are ignored.
    if (activity.getParent() != null) {
      return;
    }

    if (activity instanceof ChatHeadsControlActivity &&
        ((ChatHeadsControlActivity) activity).getDisplayPolicy()
            == ChatHeadsControlActivity.DisplayPolicy.SKIP) {
      return;
    }

    // By default chat heads are hidden only in the MESSENGER product. A control activity's HIDE
    // policy forces hiding and SHOW forbids it; any other policy keeps this default.
    boolean isChatHeadsActive = product == Product.MESSENGER;

    if (activity instanceof ChatHeadsControlActivity) {
      ChatHeadsControlActivity chatHeadsControlActivity = (ChatHeadsControlActivity) activity;
      if (chatHeadsControlActivity.getDisplayPolicy() == ChatHeadsControlActivity.DisplayPolicy.HIDE) {
        isChatHeadsActive = true;
      } else if (chatHeadsControlActivity.getDisplayPolicy() == ChatHeadsControlActivity.DisplayPolicy.SHOW) {
        isChatHeadsActive = false;
      }
      // Only control activities can clear the record. For example, a SHOW activity resumed after a
      // HIDE one drops the record and shows chat heads.
      if (!isChatHeadsActive && this.activity != null) {
        clearActivity();
      }
    }

    if (isChatHeadsActive) {
      this.activity = activity;
      broadcaster.hideChatHeads();
    }
  }

  @Override
  public void onDestroy(Activity activity) {
    // This is an identity check, so destroying any other activity leaves chat heads hidden.
    if (this.activity == activity) {
      clearActivity();
    }
  }

  private void clearActivity() {
    activity = null;
    broadcaster.showChatHeads();
  }
}
