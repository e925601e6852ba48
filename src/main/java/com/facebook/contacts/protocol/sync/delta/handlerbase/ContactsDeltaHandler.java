package com.facebook.contacts.protocol.sync.delta.handlerbase;

import android.os.Bundle;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.delta.UpdatedContactsCache;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.delta.BaseDeltaHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * Base of the handlers of the contacts sync queue. The contact a delta is about (its actor) was
 * fetched for the batch, from the cache, the database or the server, keyed by its id; the
 * subclass applies the delta to it (and writes it where needed) in {@link #updateContact}. A
 * changed contact is kept for the listeners of the sync, then handed to
 * {@link #handleUpdatedContact} once the transaction is over. A delta whose contact was found
 * nowhere changes nothing.
 */
public abstract class ContactsDeltaHandler
    implements BaseDeltaHandler<ImmutableMap<String, Contact>, DeltaContactWrapper> {
  private static final String UPDATED_CONTACT_KEY = "updated_contact";

  private final UpdatedContactsCache updatedContactsCache;

  protected ContactsDeltaHandler(UpdatedContactsCache updatedContactsCache) {
    this.updatedContactsCache = updatedContactsCache;
  }

  /** The user id of the contact the delta is about. */
  public abstract Long getActorFbId(DeltaContactWrapper delta);

  /**
   * Applies the delta to the contact; returns the changed contact, or null when nothing changed.
   */
  @Nullable
  protected abstract Contact updateContact(
      Contact contact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq);

  /** Brings the caches up to the changed contact (null when nothing changed). */
  protected abstract void handleUpdatedContact(
      @Nullable Contact newContact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq);

  @Override
  public Bundle handleDelta(
      ImmutableMap<String, Contact> prefetchedContacts,
      DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    Bundle result = new Bundle();
    Long actorFbId = getActorFbId(deltaWithSeq.delta);
    Contact contact = actorFbId == null ? null : prefetchedContacts.get(actorFbId.toString());
    if (contact != null) {
      Contact updatedContact = updateContact(contact, deltaWithSeq);
      if (updatedContact != null) {
        result.putParcelable(UPDATED_CONTACT_KEY, updatedContact);
      }
    }
    return result;
  }

  @Override
  public void applyResult(Bundle result, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    Contact updatedContact = result.getParcelable(UPDATED_CONTACT_KEY);
    if (updatedContact != null) {
      updatedContactsCache.addContact(updatedContact);
    }
    handleUpdatedContact(updatedContact, deltaWithSeq);
  }
}
