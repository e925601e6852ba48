/*
 * Lets the injector supply FetchAppNotificationSettingMethod through its static getInstance, which
 * takes no injector.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchAppNotificationSettingMethodAutoProvider extends AbstractProvider<FetchAppNotificationSettingMethod> {
  @Override
  public FetchAppNotificationSettingMethod get() {
    return FetchAppNotificationSettingMethod.getInstance();
  }
}
