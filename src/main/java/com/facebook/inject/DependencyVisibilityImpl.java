/*
 * Holds a settable visibility flag, which stays false until setVisibility is called.
 */
package com.facebook.inject;

public class DependencyVisibilityImpl implements DependencyVisibility {
  private boolean visible;

  public void setVisibility(boolean visible) {
    this.visible = visible;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }
}
