package com.facebook.orca.compose;

import android.view.View;

/**
 * Hears what a nux bubble does: made, fully shown, settled, and hiding.
 */
public interface NuxBubbleController$Listener {
  void onBubbleViewCreated(View bubbleView);

  void onBubbleFullyShown();

  void onBubbleShowSettled();

  void onBubbleHiding();
}
