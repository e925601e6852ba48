/*
 * Lets the injector supply MarkSeenMethod through its no-argument getInstance.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class MarkSeenMethodAutoProvider extends AbstractProvider<MarkSeenMethod> {
  @Override
  public MarkSeenMethod get() {
    return MarkSeenMethod.getInstance();
  }
}
