/*
 * Installs SystemServiceModule and binds the @IsActivityReflexEnabled Boolean to a provider that
 * checks the current Activity's type.
 */
package com.facebook.reflex.compatibility;

import com.facebook.common.systemservice.SystemServiceModule;
import com.facebook.inject.AbstractLibraryModule;

public class ReflexCommonModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(SystemServiceModule.class);
    bind(Boolean.class).annotatedWith(IsActivityReflexEnabled.class).toProvider(new ReflexCommonModule$IsActivityReflexEnabledProvider());
  }
}
