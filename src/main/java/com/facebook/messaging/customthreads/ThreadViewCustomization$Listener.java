package com.facebook.messaging.customthreads;

/**
 * Told when the thread's customization (colors, emoji) changes.
 */
public interface ThreadViewCustomization$Listener {
  void onCustomizationChanged();
}
