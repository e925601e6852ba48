/*
 * Builds a FlyoutUtil for the injector; its constructor takes no arguments, so nothing is looked
 * up.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for FlyoutUtil.
 *
 * @see FlyoutUtil
 */
public final class FlyoutUtilAutoProvider extends AbstractProvider<FlyoutUtil> {
  @Override
  public Object provide() {
    return createFlyoutUtil();
  }

  public FlyoutUtil createFlyoutUtil() {
    return new FlyoutUtil(
    );
  }
}
