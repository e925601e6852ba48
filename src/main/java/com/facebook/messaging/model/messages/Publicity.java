package com.facebook.messaging.model.messages;

/**
 * Who may see a message.
 */
public enum Publicity {
  PRIVATE
}
