package com.facebook.messaging.attribution;

import com.facebook.messaging.model.messages.Message;

/**
 * Told when the attribution row is tapped: reply when the app is installed, install otherwise.
 */
public interface PlatformAttributionView$Listener {
  void onReplyClick(Message message);

  void onInstallClick(Message message);
}
