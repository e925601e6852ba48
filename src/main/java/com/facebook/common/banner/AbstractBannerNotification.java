package com.facebook.common.banner;

import javax.annotation.Nullable;

/**
 * Base of the banner notifications: keeps the name and the controller; start and stop do
 * nothing unless overridden.
 */
public abstract class AbstractBannerNotification implements BannerNotification {
  private final String mName;
  @Nullable private BannerNotificationController mController;

  protected AbstractBannerNotification(String name) {
    this.mName = name;
  }

  public String getName() {
    return mName;
  }

  @Override
  public void setController(BannerNotificationController controller) {
    mController = controller;
  }

  protected BannerNotificationController getController() {
    if (mController == null) {
      throw new IllegalStateException(mName + " is not attached to a controller");
    }
    return mController;
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  @Override
  public String toString() {
    return mName;
  }
}
