/*
 * Builds a MegaphoneLogger around a provider of BlueServiceOperationFactory rather than a single
 * resolved factory.
 */
package com.facebook.megaphone.logger;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class MegaphoneLoggerAutoProvider extends AbstractProvider<MegaphoneLogger> {
  @Override
  public MegaphoneLogger get() {
    return new MegaphoneLogger (getProvider(BlueServiceOperationFactory.class));
  }
}
