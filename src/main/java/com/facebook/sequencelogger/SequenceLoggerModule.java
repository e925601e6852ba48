package com.facebook.sequencelogger;

import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds {@link SequenceLogger} to the app's {@link SequenceLoggerImpl}.
 */
public class SequenceLoggerModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(SequenceLogger.class).toProvider(new SequenceLoggerMethodAutoProvider());
  }
}
