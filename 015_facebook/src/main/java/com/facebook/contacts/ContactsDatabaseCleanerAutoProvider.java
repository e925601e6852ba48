/*
 * Creates a new ContactsDatabaseCleaner on every get call, giving it the contacts contract and the
 * Android ContentResolver taken from the injector.
 */
package com.facebook.contacts;

import android.content.ContentResolver;

import com.facebook.contacts.data.FbContactsContract;
import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link ContactsDatabaseCleaner}.
 */
public final class ContactsDatabaseCleanerAutoProvider extends AbstractProvider<ContactsDatabaseCleaner> {
  @Override
  public ContactsDatabaseCleaner get() {
    return createInstance();
  }

  public ContactsDatabaseCleaner createInstance() {
    return new ContactsDatabaseCleaner((getInstance(FbContactsContract.class)), (getInstance(ContentResolver.class)));
  }
}
