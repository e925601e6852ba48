/*
 * Loads one contact by id on a background thread and publishes the outcome through two futures
 * created in the constructor. runInBackground queries the contacts store, requests a photo
 * prefetch and completes the photo future itself. onPostExecute then completes the contact future.
 * When no contact is found, or it lacks a photo entry, the matching future stays pending, so a
 * caller waiting on it never sees it complete.
 */
package com.facebook.timeline.datafetcher;

import android.database.Cursor;
import android.os.Process;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursors;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.inject.Assisted;
import com.facebook.inject.Lazy;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import javax.inject.Inject;

/**
 * FetchContactCache allows you to fetch a specific User by FBID off the main thread. When the
 * contact has both a low and a high resolution photo, a prefetch of one of them is issued and
 * {@link #getPhotoFuture()} is completed. {@link #getContactFuture()} is completed only when a
 * contact was found.
 */
public class FetchContactCacheTask extends FbAsyncTask<Void, Void, Contact> {
  /**
   * Passed with every prefetch so the request carries this class and the timeline analytics tag.
   */
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(FetchContactCacheTask.class, AnalyticsTag.TIMELINE);

  private final ContactCursors contactCursors;
  private final ContactSerialization serialization;
  private final Lazy<ImagePipeline> imagePipelineLazy;

  private final long contactId;
  /**
   * Chooses which of the two photo URIs prefetchPhoto loads: true for high resolution, false for
   * low.
   */
  private final boolean useHighRes;

  private SettableFuture<Contact> contactFuture;
  private SettableFuture<Void> photoFuture;

  @Inject
  public FetchContactCacheTask(
      ContactSerialization serialization,
      ContactCursors contactCursors,
      Lazy<ImagePipeline> imagePipelineLazy,
      @Assisted Long contactId,
      @Assisted Boolean useHighRes) {
    this.serialization = serialization;
    this.contactCursors = contactCursors;
    this.imagePipelineLazy = imagePipelineLazy;

    this.contactId = contactId;
    this.useHighRes = useHighRes;

    this.photoFuture = SettableFuture.create();
    this.contactFuture = SettableFuture.create();
  }

  private Contact fetchContact() {
    // Android priorities are more urgent at lower numbers, so taking the min with
    // THREAD_PRIORITY_DEFAULT raises a background thread to at least default. A pool thread at 10
    // runs this query at 0, and the finally block restores 10 even when the query throws.
    int oldPriority = Process.getThreadPriority(Process.myTid());
    try {
      Process.setThreadPriority(Math.min(Process.THREAD_PRIORITY_DEFAULT, oldPriority));
      Contact contact = queryContact(String.valueOf(this.contactId));

      if (hasPhoto(contact)) {
        prefetchPhoto(
            contact.getProfile().getPhoto().getImageLowRes().getUri(),
            contact.getProfile().getPhoto().getImageHighRes().getUri());
        // Completed right after the prefetch is requested, not when the image is cached. It is set
        // on the background thread, not in onPostExecute.
        photoFuture.set(null);
      }

      return contact;

    } finally {
      Process.setThreadPriority(oldPriority);
    }
  }

  /**
   * Both entries must exist even though only one URI is prefetched; a contact lacking either
   * leaves the photo future pending.
   */
  private static boolean hasPhoto(Contact contact) {
    return !(contact == null
        || contact.getProfile() == null
        || contact.getProfile().getPhoto() == null
        || contact.getProfile().getPhoto().getImageLowRes() == null
        || contact.getProfile().getPhoto().getImageHighRes() == null);
  }

  private void prefetchPhoto(String imageUrlLowRes, String imageUrlHighRes) {
    String imageUrl =  (useHighRes)
        ? imageUrlHighRes
        : imageUrlLowRes;

    // The URI string can still be null when the image entries exist; then nothing is prefetched,
    // yet fetchContact completes the photo future anyway.
    if (imageUrl == null) {
      // This is a weird state because we have all of the required fields, but there is no uri.
      return;
    }

    ImageRequest imageRequest = ImageRequest.fromUri(imageUrl);
    if (imageRequest != null) {
      // The pipeline is resolved from the Lazy only here, so a task that never prefetches never
      // creates it.
      imagePipelineLazy.get().prefetchToBitmapCache(imageRequest, CALLER_CONTEXT);
    }
  }

  @Override
  protected final Contact runInBackground(Void... params) {
    return fetchContact();
  }

  @Override
  protected void onPostExecute(Contact contact) {
    publishContact(contact);
  }

  /**
   * A null contact, meaning no row matched or the cursor was null, leaves contactFuture unset.
   */
  private void publishContact(Contact contact) {
    if (contact != null) {
      contactFuture.set(contact);
    }
  }

  public final ListenableFuture<Void> getPhotoFuture() {
    return photoFuture;
  }

  public final ListenableFuture<Contact> getContactFuture() {
    return contactFuture;
  }

  private Contact queryContact(String fbid) {
    Contact contact = null;
    Cursor cursor = this.contactCursors.query(
        ContactCursorsQuery.forId(fbid)
            .setLinkTypes(ContactLinkType.USERS),
        FbContactsContract.QueryType.CONTACT);
    if (cursor != null) {

      ContactIterator fetchedContacts = ContactIteratorFactory.create(cursor, this.serialization);
      try {
        // Only the first matching row is read, and the iterator is closed in finally even if
        // reading it throws.
        if (fetchedContacts.hasNext()) {
          contact = fetchedContacts.next();
        }
      } finally {
        fetchedContacts.close();
      }
    }
    return contact;
  }
}
