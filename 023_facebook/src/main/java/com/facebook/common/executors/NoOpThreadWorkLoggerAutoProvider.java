/*
 * Supplies NoOpThreadWorkLogger for injection; provide delegates to createNoOpThreadWorkLogger,
 * which constructs a new instance each time it is called.
 */
package com.facebook.common.executors;

import com.facebook.inject.AbstractProvider;

public final class NoOpThreadWorkLoggerAutoProvider extends AbstractProvider<NoOpThreadWorkLogger> {
  @Override
  public NoOpThreadWorkLogger provide() {
    return createNoOpThreadWorkLogger();
  }

  public NoOpThreadWorkLogger createNoOpThreadWorkLogger() {
    return new NoOpThreadWorkLogger();
  }
}
