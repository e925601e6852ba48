/*
 * Each call to get builds a new UploadBulkContactsMethod, whose constructor takes no injected
 * dependencies.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link UploadBulkContactsMethod}.
 */
public final class UploadBulkContactsMethodAutoProvider extends AbstractProvider<UploadBulkContactsMethod> {
  @Override
  public UploadBulkContactsMethod get() {
    return new UploadBulkContactsMethod();
  }
}
