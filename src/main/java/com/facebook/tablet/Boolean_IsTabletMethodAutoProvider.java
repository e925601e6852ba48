package com.facebook.tablet;

import com.facebook.inject.InjectorLike;

/**
 * Whether the device is a tablet, as {@link TabletModule} binds it under {@link IsTablet}.
 */
public final class Boolean_IsTabletMethodAutoProvider {

  private Boolean_IsTabletMethodAutoProvider() {
  }

  public static Boolean getInstance(InjectorLike injector) {
    return injector.getInstanceWithAnnotation(Boolean.class, IsTablet.class);
  }
}
