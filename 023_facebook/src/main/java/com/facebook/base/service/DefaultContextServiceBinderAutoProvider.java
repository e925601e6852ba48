/*
 * Supplies DefaultContextServiceBinder to the injector: provide delegates to the create method,
 * which builds a new binder from the injected Context.
 */
package com.facebook.base.service;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class DefaultContextServiceBinderAutoProvider
    extends AbstractProvider<DefaultContextServiceBinder> {

  @Override
  public Object provide() {
    return createDefaultContextServiceBinder();
  }

  public DefaultContextServiceBinder createDefaultContextServiceBinder() {
    return new DefaultContextServiceBinder(
      getInstance(Context.class
      ));
  }
}
