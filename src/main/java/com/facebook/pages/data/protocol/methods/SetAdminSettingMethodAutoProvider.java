/*
 * Supplies SetAdminSettingMethod to the injector; get() calls the method's no-argument getInstance
 * factory and passes no injector.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class SetAdminSettingMethodAutoProvider extends AbstractProvider<SetAdminSettingMethod> {
  @Override
  public SetAdminSettingMethod get() {
    return SetAdminSettingMethod.getInstance();
  }
}
