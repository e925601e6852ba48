package com.facebook.ipc.data.uberbar;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * One result of the search bar: a person or a page, with its id, the name shown, its picture
 * and, for a person from the phone's contacts, their numbers.
 */
public class UberbarResult {

  /**
   * What the result is.
   */
  public enum Type {
    USER,
    PAGE;

    /** The type's name in the server's answers and requests ("user", "page"). */
    public String getServerName() {
      return name().toLowerCase(java.util.Locale.US);
    }

    /** The type of a server name, or null for one the search bar does not show. */
    @Nullable
    public static Type fromServerName(@Nullable String serverName) {
      for (Type type : values()) {
        if (type.getServerName().equals(serverName)) {
          return type;
        }
      }
      return null;
    }
  }

  private final Type type;
  private final String id;
  private final long fbid;
  private final String name;
  @Nullable private final String photoUri;
  private final ImmutableList<String> phones;

  public UberbarResult(
      Type type,
      String id,
      long fbid,
      String name,
      @Nullable String photoUri,
      @Nullable List<String> phones) {
    this.type = type;
    this.id = id;
    this.fbid = fbid;
    this.name = name;
    this.photoUri = photoUri;
    this.phones = phones == null ? ImmutableList.<String>of() : ImmutableList.copyOf(phones);
  }

  public Type getType() {
    return type;
  }

  /** The result's own id: its contact id for a local result, else its fbid. */
  public String getId() {
    return id;
  }

  public long getFbid() {
    return fbid;
  }

  public String getName() {
    return name;
  }

  @Nullable
  public String getPhotoUri() {
    return photoUri;
  }

  public ImmutableList<String> getPhones() {
    return phones;
  }
}
