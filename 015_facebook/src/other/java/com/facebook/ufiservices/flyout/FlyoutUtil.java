/*
 * Holds one enabled flag, true until set otherwise; as a singleton it is shared by every class
 * that injects it.
 */
package com.facebook.ufiservices.flyout;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlyoutUtil {

  private boolean enabled = true;

  @Inject
  public FlyoutUtil() { }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }
}
