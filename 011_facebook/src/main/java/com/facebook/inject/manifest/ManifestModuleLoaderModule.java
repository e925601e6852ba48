/*
 * Private module whose configuration step hands the process name given at construction, together
 * with this module's binder, to the manifest module loader for registration.
 */
package com.facebook.inject.manifest;

import com.facebook.common.process.ProcessName;
import com.facebook.inject.AbstractPrivateModule;

public class ManifestModuleLoaderModule extends AbstractPrivateModule {
  private final ProcessName processName;

  public ManifestModuleLoaderModule(ProcessName processName) {
    this.processName = processName;
  }

  @Override
  protected void configure() {
    ManifestModuleLoader.register(processName, getBinder());
  }
}
