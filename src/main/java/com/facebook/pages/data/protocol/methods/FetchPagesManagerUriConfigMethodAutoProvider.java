/*
 * Lets the injector supply FetchPagesManagerUriConfigMethod through its getInstance, passing this
 * provider as injector.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchPagesManagerUriConfigMethodAutoProvider extends AbstractProvider<FetchPagesManagerUriConfigMethod> {
  @Override
  public FetchPagesManagerUriConfigMethod get() {
    return FetchPagesManagerUriConfigMethod.getInstance(this);
  }
}
