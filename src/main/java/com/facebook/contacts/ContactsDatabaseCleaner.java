package com.facebook.contacts;

import android.content.ContentResolver;

import com.facebook.contacts.data.FbContactsContract;

/**
 * Cleans the contacts kept on the device, through the contacts content provider that the
 * contract names.
 */
public class ContactsDatabaseCleaner {
  private final FbContactsContract contactsContract;
  private final ContentResolver contentResolver;

  public ContactsDatabaseCleaner(FbContactsContract contactsContract, ContentResolver contentResolver) {
    this.contactsContract = contactsContract;
    this.contentResolver = contentResolver;
  }
}
