package com.facebook.contacts.data;

import android.content.Context;
import android.net.Uri;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Where the contacts store is read: the content uri of each kind of query, under an authority of
 * the app's own package, and the columns of a contact row. A row holds the contact itself as
 * {@link ContactSerialization} writes it, beside the columns that queries filter and sort by.
 */
public class FbContactsContract {

  /** What a query reads. */
  public enum QueryType {
    /** Whole contacts, one row each. */
    CONTACT("contacts");

    private final String path;

    QueryType(String path) {
      this.path = path;
    }

    public String getPath() {
      return path;
    }
  }

  /** The profile id of the contact. */
  public static final String FBID = "fbid";
  /** The id of the contact entry itself, which contacts deltas name a removed contact by. */
  public static final String CONTACT_ID = "contact_id";
  /** How the contact is linked to the user, a ContactLinkType name. */
  public static final String LINK_TYPE = "link_type";
  /** The kind of profile, a ContactProfileType name. */
  public static final String PROFILE_TYPE = "profile_type";
  /** The name shown, which a search text is matched against. */
  public static final String DISPLAY_NAME = "display_name";
  public static final String SORT_NAME_KEY = "sort_name_key";
  /** How much the user communicates with the contact; null for unranked contacts. */
  public static final String COMMUNICATION_RANK = "communication_rank";
  /** The serialized contact. */
  public static final String DATA = "data";

  private final String authority;

  @Inject
  public FbContactsContract(Context context) {
    this.authority = context.getPackageName() + ".contacts";
  }

  public static FbContactsContract getInstance(InjectorLike injector) {
    return new FbContactsContract(injector.getInstance(Context.class));
  }

  public String getAuthority() {
    return authority;
  }

  public Uri getUri(QueryType queryType) {
    return new Uri.Builder()
        .scheme("content")
        .authority(authority)
        .appendPath(queryType.getPath())
        .build();
  }
}
