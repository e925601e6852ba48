/*
 * Each call to get builds a new DeleteContactMethod; its constructor takes nothing from the
 * injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link DeleteContactMethod}.
 */
public final class DeleteContactMethodAutoProvider extends AbstractProvider<DeleteContactMethod> {
  @Override
  public DeleteContactMethod get() {
    return new DeleteContactMethod();
  }
}
