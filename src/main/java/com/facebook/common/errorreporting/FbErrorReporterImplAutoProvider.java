/*
 * Gives the injector the per-application-injector FbErrorReporterImpl through getInstance, with
 * this provider as the injector.
 */
package com.facebook.common.errorreporting;

import com.facebook.inject.AbstractProvider;

public final class FbErrorReporterImplAutoProvider extends AbstractProvider<FbErrorReporterImpl> {
  @Override
  public FbErrorReporterImpl get() {
    return FbErrorReporterImpl.getInstance(this);
  }
}
