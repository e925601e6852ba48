package com.facebook.contacts.data;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.inject.InjectorLike;
import com.facebook.user.names.NameNormalizer;
import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Writes contacts to the contacts store, one row per profile: a contact stored again replaces the
 * row of its profile. The row's link type is ME for the logged-in user's own contact, FRIEND for
 * a contact the user is friends with and USER for anyone else; every contact stands for a
 * person. Writing blocks: call it off the UI thread.
 */
public class DbInsertContactHandler {
  private final ContentResolver contentResolver;
  private final FbContactsContract contactsContract;
  private final ContactSerialization serialization;
  private final NameNormalizer nameNormalizer;
  private final Provider<String> loggedInUserIdProvider;

  public static DbInsertContactHandler getInstance(InjectorLike injector) {
    return new DbInsertContactHandler(
        ContentResolverMethodAutoProvider.getInstance(injector),
        FbContactsContract.getInstance(injector),
        ContactSerialization.getInstance(injector),
        NameNormalizer.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector));
  }

  @Inject
  public DbInsertContactHandler(
      ContentResolver contentResolver,
      FbContactsContract contactsContract,
      ContactSerialization serialization,
      NameNormalizer nameNormalizer,
      @LoggedInUserId Provider<String> loggedInUserIdProvider) {
    this.contentResolver = contentResolver;
    this.contactsContract = contactsContract;
    this.serialization = serialization;
    this.nameNormalizer = nameNormalizer;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
  }

  /**
   * Stores the contact, which must stand for a profile. The freshness tells where the contact
   * comes from; the stored row is the same whatever it is.
   */
  public void insertContact(Contact contact, DataFreshnessResult freshness) {
    String profileFbid = Preconditions.checkNotNull(
        contact.getProfileFbid(), "the contact should have a profile FbId");
    String displayName =
        contact.getName() == null ? null : contact.getName().getDisplayNameOrFullName();
    ContactLinkType linkType;
    if (profileFbid.equals(loggedInUserIdProvider.get())) {
      linkType = ContactLinkType.ME;
    } else if (contact.getFriendshipStatus() == GraphQLFriendshipStatus.ARE_FRIENDS) {
      linkType = ContactLinkType.FRIEND;
    } else {
      linkType = ContactLinkType.USER;
    }
    ContentValues values = new ContentValues();
    values.put(FbContactsContract.FBID, profileFbid);
    values.put(FbContactsContract.CONTACT_ID, contact.getContactId());
    values.put(FbContactsContract.LINK_TYPE, linkType.name());
    values.put(FbContactsContract.PROFILE_TYPE, ContactProfileType.USER.name());
    values.put(FbContactsContract.DISPLAY_NAME, displayName);
    values.put(FbContactsContract.SORT_NAME_KEY, nameNormalizer.normalize(displayName));
    values.put(FbContactsContract.DATA, serialization.serializeContact(contact));
    contentResolver.insert(contactsContract.getUri(FbContactsContract.QueryType.CONTACT), values);
  }
}
