package com.facebook.privacy.ui;

/**
 * Gives the drawable that stands for a story's privacy scope, from the scope's type as the server
 * sends it ("everyone", "friends", ...).
 */
public interface PrivacyScopeResourceResolver {
  /**
   * A drawable resource id; 0 means no icon.
   */
  int getIconResId(String privacyScopeType);
}
