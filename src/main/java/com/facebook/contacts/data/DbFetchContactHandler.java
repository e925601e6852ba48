package com.facebook.contacts.data;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;

import javax.inject.Inject;

/**
 * Reads one contact from the contacts store. The store keeps contacts by the profile they
 * represent, so only a FACEBOOK user key can be found there. Reading blocks: call it off the UI
 * thread.
 */
public class DbFetchContactHandler {
  private final ContactIterators contactIterators;

  @Inject
  public DbFetchContactHandler(ContactIterators contactIterators) {
    this.contactIterators = contactIterators;
  }

  public static DbFetchContactHandler getInstance(InjectorLike injector) {
    return new DbFetchContactHandler(ContactIterators.getInstance(injector));
  }

  /**
   * The stored contact, as up-to-date cache data; {@link FetchContactResult#EMPTY} (the same
   * instance each time) when the store holds none for the key.
   */
  public FetchContactResult fetchContact(UserKey userKey) {
    if (userKey.getType() != User.Type.FACEBOOK) {
      return FetchContactResult.EMPTY;
    }
    ContactIterator iterator = contactIterators.query(ContactCursorsQuery.forId(userKey.getId()));
    try {
      if (!iterator.hasNext()) {
        return FetchContactResult.EMPTY;
      }
      Contact contact = iterator.next();
      return new FetchContactResult(
          DataFreshnessResult.FROM_CACHE_UP_TO_DATE, System.currentTimeMillis(), contact);
    } finally {
      iterator.close();
    }
  }
}
