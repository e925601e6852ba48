/*
 * Lets the injector supply the new-likes method, a new one on each get.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchPageNewLikesMethodAutoProvider extends AbstractProvider<FetchPageNewLikesMethod> {
  @Override
  public FetchPageNewLikesMethod get() {
    return FetchPageNewLikesMethod.getInstance(this);
  }
}
