/*
 * Lets the injector supply the counts method, a new one on each get.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchNotificationCountsMethodAutoProvider extends AbstractProvider<FetchNotificationCountsMethod> {
  @Override
  public FetchNotificationCountsMethod get() {
    return FetchNotificationCountsMethod.getInstance(this);
  }
}
