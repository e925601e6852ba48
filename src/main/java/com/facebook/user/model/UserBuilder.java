/*
 * Setters store each field and return the builder for chaining; build hands the builder to the
 * User constructor, which reads it through the package-private getters and throws if the type or
 * id is missing. The name is either set whole or derived at build time from the full and first
 * names.
 */
package com.facebook.user.model;

import javax.annotation.Nullable;

/**
 * Builds a {@link User}; an id type and id are required.
 */
public class UserBuilder {

  private User.Type type;
  private String id;
  /**
   * When set, this wins over fullName and firstName in getName.
   */
  @Nullable private Name name;
  @Nullable private String firstName;
  @Nullable private String fullName;
  @Nullable private String pictureUrl;
  @Nullable private String accountType;
  private boolean messengerUser;
  private boolean messengerOnly;
  private boolean employee;
  private boolean workUser;
  private boolean partialAccount;

  public UserBuilder() {
  }

  public UserBuilder setId(User.Type type, String id) {
    this.type = type;
    this.id = id;
    return this;
  }

  public UserBuilder setName(@Nullable Name name) {
    this.name = name;
    return this;
  }

  /**
   * The full name; with {@link #setFirstName} the rest is taken as the last name.
   */
  public UserBuilder setName(@Nullable String fullName) {
    this.fullName = fullName;
    // Drops a Name set earlier, so the strings are used; setName(Name) does not clear the strings,
    // so whichever of the two calls comes later decides the name.
    this.name = null;
    return this;
  }

  public UserBuilder setFirstName(@Nullable String firstName) {
    this.firstName = firstName;
    return this;
  }

  public UserBuilder setPictureUrl(@Nullable String pictureUrl) {
    this.pictureUrl = pictureUrl;
    return this;
  }

  public UserBuilder setAccountType(@Nullable String accountType) {
    this.accountType = accountType;
    return this;
  }

  public UserBuilder setIsMessengerUser(boolean messengerUser) {
    this.messengerUser = messengerUser;
    return this;
  }

  public UserBuilder setIsMessengerOnly(boolean messengerOnly) {
    this.messengerOnly = messengerOnly;
    return this;
  }

  public UserBuilder setIsEmployee(boolean employee) {
    this.employee = employee;
    return this;
  }

  public UserBuilder setIsWorkUser(boolean workUser) {
    this.workUser = workUser;
    return this;
  }

  public UserBuilder setIsPartialAccount(boolean partialAccount) {
    this.partialAccount = partialAccount;
    return this;
  }

  User.Type getType() {
    return type;
  }

  String getId() {
    return id;
  }

  @Nullable
  Name getName() {
    if (name != null) {
      return name;
    }
    // With neither string there is no name at all rather than an empty one.
    if (fullName == null && firstName == null) {
      return null;
    }
    String lastName = null;
    // A last name is taken only when the full name starts with the first name and a space: "Ada
    // Lovelace" with first name "Ada" gives "Lovelace", while "Lovelace Ada" gives no last name.
    if (fullName != null && firstName != null && fullName.startsWith(firstName + " ")) {
      lastName = fullName.substring(firstName.length() + 1);
    }
    return new Name(firstName, lastName, fullName);
  }

  @Nullable
  String getPictureUrl() {
    return pictureUrl;
  }

  @Nullable
  String getAccountType() {
    return accountType;
  }

  boolean isMessengerUser() {
    return messengerUser;
  }

  boolean isMessengerOnly() {
    return messengerOnly;
  }

  boolean isEmployee() {
    return employee;
  }

  boolean isWorkUser() {
    return workUser;
  }

  boolean isPartialAccount() {
    return partialAccount;
  }

  public User build() {
    return new User(this);
  }
}
