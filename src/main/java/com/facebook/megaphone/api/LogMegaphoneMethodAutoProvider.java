/*
 * Supplies LogMegaphoneMethod to the injector. It has no dependencies, so nothing is resolved.
 */
package com.facebook.megaphone.api;

import com.facebook.inject.AbstractProvider;

public final class LogMegaphoneMethodAutoProvider extends AbstractProvider<LogMegaphoneMethod> {
  @Override
  public LogMegaphoneMethod get() {
    return new LogMegaphoneMethod();
  }
}
