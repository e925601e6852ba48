package com.facebook.composer;

/**
 * Whether the composer adds the viewer's location to a post on its own (the share location
 * setting).
 */
public interface IsImplicitLocationOnSetting {
  boolean isEnabled();

  void setEnabled(Boolean enabled);
}
