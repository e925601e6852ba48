package com.facebook.common.errorreporting;

import com.facebook.inject.AbstractLibraryModule;

import javax.inject.Singleton;

/**
 * Binds {@link FbErrorReporter} to the app's one {@link FbErrorReporterImpl}.
 */
public class ErrorReportingModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(FbErrorReporter.class).to(FbErrorReporterImpl.class);
    bind(FbErrorReporterImpl.class).toProvider(new FbErrorReporterImplAutoProvider()).in(Singleton.class);
  }
}
