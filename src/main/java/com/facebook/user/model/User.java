package com.facebook.user.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * A user as the app knows it: id, name, picture and account flags. Made by {@link UserBuilder}.
 */
public class User {

  /**
   * The kind of id a user has.
   */
  public enum Type {
    FACEBOOK,
    FACEBOOK_CONTACT,
    PHONE_NUMBER,
    EMAIL
  }

  private final UserKey userKey;
  @Nullable private final Name name;
  @Nullable private final String pictureUrl;
  @Nullable private final String accountType;
  private final boolean messengerUser;
  private final boolean messengerOnly;
  private final boolean employee;
  private final boolean workUser;
  private final boolean partialAccount;

  User(UserBuilder builder) {
    Preconditions.checkNotNull(builder.getType(), "a user needs an id type");
    Preconditions.checkNotNull(builder.getId(), "a user needs an id");
    this.userKey = new UserKey(builder.getType(), builder.getId());
    this.name = builder.getName();
    this.pictureUrl = builder.getPictureUrl();
    this.accountType = builder.getAccountType();
    this.messengerUser = builder.isMessengerUser();
    this.messengerOnly = builder.isMessengerOnly();
    this.employee = builder.isEmployee();
    this.workUser = builder.isWorkUser();
    this.partialAccount = builder.isPartialAccount();
  }

  public String getId() {
    return userKey.getId();
  }

  public Type getType() {
    return userKey.getType();
  }

  public UserKey getUserKey() {
    return userKey;
  }

  public UserFbidIdentifier getUserFbidIdentifier() {
    return new UserFbidIdentifier(userKey.getId());
  }

  @Nullable
  public Name getName() {
    return name;
  }

  @Nullable
  public String getFirstName() {
    return name == null ? null : name.getFirstName();
  }

  @Nullable
  public String getLastName() {
    return name == null ? null : name.getLastName();
  }

  /**
   * The display name, else the full name; null without a name.
   */
  @Nullable
  public String getDisplayName() {
    return name == null ? null : name.getDisplayNameOrFullName();
  }

  @Nullable
  public String getPictureUrl() {
    return pictureUrl;
  }

  /**
   * The kind of account behind the id as the server names it ("user" for a person, else a page
   * or the like); null when not known.
   */
  @Nullable
  public String getAccountType() {
    return accountType;
  }

  public boolean isMessengerUser() {
    return messengerUser;
  }

  public boolean isMessengerOnly() {
    return messengerOnly;
  }

  public boolean isEmployee() {
    return employee;
  }

  public boolean isWorkUser() {
    return workUser;
  }

  public boolean isPartialAccount() {
    return partialAccount;
  }

  /**
   * Whether the contact of this user can be fetched: only a Facebook user has one, not a user known
   * by a phone number, an email or an address book entry.
   */
  public boolean canLoadContact() {
    return getType() == Type.FACEBOOK;
  }

  @Override
  public String toString() {
    return userKey + (name == null ? "" : " " + name.getDisplayNameOrFullName());
  }
}
