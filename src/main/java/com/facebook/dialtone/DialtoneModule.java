package com.facebook.dialtone;

import com.facebook.dialtone.common.IsDialtonePhotoFeatureEnabled;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The module that the app's module list names for com.facebook.dialtone: binds whether dialtone's
 * photo feature is on.
 */
public class DialtoneModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(Boolean.class).annotatedWith(IsDialtonePhotoFeatureEnabled.class)
        .toProvider(new Boolean_IsDialtonePhotoFeatureEnabledMethodAutoProvider());
  }
}
