/*
 * Collects the values of a Contact in mutable fields; build hands the builder itself to Contact's
 * constructor, which reads each value back through the getters. Setters return the builder for
 * chaining. A new field must be added here, to the copy constructor and to Contact's builder
 * constructor, or it is lost when a contact is rebuilt from an old one.
 */
package com.facebook.contacts.graphql;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.user.model.Name;

import java.util.List;

/**
 * Builds a {@link Contact}. Built from an existing contact it starts with all of that contact's
 * values, so a caller sets only what changed.
 */
public class ContactBuilder {
  private String contactId;
  private String profileFbid;
  private Name name;
  private Name alternateName;
  private String pictureUrl;
  /**
   * May be null or any mutable list. Contact's constructor turns null into an empty list and
   * copies any other list into an ImmutableList, so later changes to the list passed in never
   * reach a built contact.
   */
  private List<ContactPhone> phones;
  private ContactGraphQLModels$CoverPhotoModel coverPhoto;
  private GraphQLFriendshipStatus friendshipStatus;
  private GraphQLSubscribeStatus subscribeStatus;
  /**
   * The three flags are false in a fresh builder, as any unset boolean field is in Java.
   */
  private boolean isMessageable;
  private boolean hasMessenger;
  private boolean isTimelineHidden;

  /**
   * Starts with every field null or false; Contact's private no-argument constructor, used by
   * Jackson, builds from such an empty builder.
   */
  public ContactBuilder() {
  }

  public ContactBuilder(Contact contact) {
    this.contactId = contact.getContactId();
    this.profileFbid = contact.getProfileFbid();
    this.name = contact.getName();
    this.alternateName = contact.getAlternateName();
    this.pictureUrl = contact.getPictureUrl();
    // A contact's phones are never null, so a builder made from a contact always holds a list.
    this.phones = contact.getPhones();
    this.coverPhoto = contact.getCoverPhoto();
    this.friendshipStatus = contact.getFriendshipStatus();
    this.subscribeStatus = contact.getSubscribeStatus();
    this.isMessageable = contact.isMessageable();
    this.hasMessenger = contact.hasMessenger();
    this.isTimelineHidden = contact.isTimelineHidden();
  }

  public ContactBuilder setContactId(String contactId) {
    this.contactId = contactId;
    return this;
  }

  public String getContactId() {
    return contactId;
  }

  public ContactBuilder setProfileFbid(String profileFbid) {
    this.profileFbid = profileFbid;
    return this;
  }

  public String getProfileFbid() {
    return profileFbid;
  }

  public ContactBuilder setName(Name name) {
    this.name = name;
    return this;
  }

  public Name getName() {
    return name;
  }

  public ContactBuilder setAlternateName(Name alternateName) {
    this.alternateName = alternateName;
    return this;
  }

  public Name getAlternateName() {
    return alternateName;
  }

  public ContactBuilder setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
    return this;
  }

  public String getPictureUrl() {
    return pictureUrl;
  }

  public ContactBuilder setPhones(List<ContactPhone> phones) {
    this.phones = phones;
    return this;
  }

  public List<ContactPhone> getPhones() {
    return phones;
  }

  public ContactBuilder setCoverPhoto(ContactGraphQLModels$CoverPhotoModel coverPhoto) {
    this.coverPhoto = coverPhoto;
    return this;
  }

  public ContactGraphQLModels$CoverPhotoModel getCoverPhoto() {
    return coverPhoto;
  }

  public ContactBuilder setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
    this.friendshipStatus = friendshipStatus;
    return this;
  }

  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  public ContactBuilder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
    this.subscribeStatus = subscribeStatus;
    return this;
  }

  public GraphQLSubscribeStatus getSubscribeStatus() {
    return subscribeStatus;
  }

  public ContactBuilder setIsMessageable(boolean isMessageable) {
    this.isMessageable = isMessageable;
    return this;
  }

  public boolean isMessageable() {
    return isMessageable;
  }

  /**
   * A null flag (not sent by the server) is taken as false.
   */
  public ContactBuilder setHasMessenger(Boolean hasMessenger) {
    // Unboxing a null Boolean would throw, so the null check comes first: null and FALSE give
    // false, TRUE gives true.
    this.hasMessenger = hasMessenger != null && hasMessenger;
    return this;
  }

  public boolean hasMessenger() {
    return hasMessenger;
  }

  public ContactBuilder setIsTimelineHidden(boolean isTimelineHidden) {
    this.isTimelineHidden = isTimelineHidden;
    return this;
  }

  public boolean isTimelineHidden() {
    return isTimelineHidden;
  }

  /**
   * Each call makes a new Contact from the values held now; the phones are copied into a new list,
   * while the other objects are passed on by reference.
   */
  public Contact build() {
    return new Contact(this);
  }
}
