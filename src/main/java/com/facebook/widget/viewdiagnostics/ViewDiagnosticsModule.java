package com.facebook.widget.viewdiagnostics;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The module of view diagnostics; other modules install it under this name. Its classes are made
 * through their own getInstance or @Inject constructors, so it binds nothing of its own.
 */
public class ViewDiagnosticsModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
  }
}
