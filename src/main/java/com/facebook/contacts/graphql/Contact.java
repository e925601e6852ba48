package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.user.model.Name;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * A contact of the user as the contacts sync and the contacts database keep it: its contact id,
 * the profile it stands for, names, picture, phone numbers and the viewer's relation to it. Built
 * with {@link ContactBuilder}; a changed contact is a new one built from the old.
 */
@Immutable
public class Contact implements Parcelable {
  public static final Creator<Contact> CREATOR = new Creator<Contact>() {
    @Override
    public Contact createFromParcel(Parcel source) {
      return new Contact(source);
    }

    @Override
    public Contact[] newArray(int size) {
      return new Contact[size];
    }
  };

  @JsonProperty("contactId")
  private final String contactId;
  @JsonProperty("profileFbid")
  private final String profileFbid;
  @JsonProperty("name")
  private final Name name;
  @JsonProperty("alternateName")
  private final Name alternateName;
  @JsonProperty("pictureUrl")
  private final String pictureUrl;
  @JsonProperty("phones")
  private final ImmutableList<ContactPhone> phones;
  @JsonProperty("coverPhoto")
  private final ContactGraphQLModels$CoverPhotoModel coverPhoto;
  @JsonProperty("friendshipStatus")
  private final GraphQLFriendshipStatus friendshipStatus;
  @JsonProperty("subscribeStatus")
  private final GraphQLSubscribeStatus subscribeStatus;
  @JsonProperty("isMessageable")
  private final boolean isMessageable;
  @JsonProperty("hasMessenger")
  private final boolean hasMessenger;
  @JsonProperty("isTimelineHidden")
  private final boolean isTimelineHidden;

  /**
   * For Jackson.
   */
  private Contact() {
    this(new ContactBuilder());
  }

  Contact(ContactBuilder builder) {
    this.contactId = builder.getContactId();
    this.profileFbid = builder.getProfileFbid();
    this.name = builder.getName();
    this.alternateName = builder.getAlternateName();
    this.pictureUrl = builder.getPictureUrl();
    this.phones = builder.getPhones() == null
        ? ImmutableList.<ContactPhone>of()
        : ImmutableList.copyOf(builder.getPhones());
    this.coverPhoto = builder.getCoverPhoto();
    this.friendshipStatus = builder.getFriendshipStatus();
    this.subscribeStatus = builder.getSubscribeStatus();
    this.isMessageable = builder.isMessageable();
    this.hasMessenger = builder.hasMessenger();
    this.isTimelineHidden = builder.isTimelineHidden();
  }

  private Contact(Parcel in) {
    this.contactId = in.readString();
    this.profileFbid = in.readString();
    this.name = in.readParcelable(Name.class.getClassLoader());
    this.alternateName = in.readParcelable(Name.class.getClassLoader());
    this.pictureUrl = in.readString();
    this.phones = ImmutableList.copyOf(in.createTypedArrayList(ContactPhone.CREATOR));
    this.coverPhoto = in.readParcelable(ContactGraphQLModels$CoverPhotoModel.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) in.readSerializable();
    this.subscribeStatus = (GraphQLSubscribeStatus) in.readSerializable();
    this.isMessageable = in.readInt() != 0;
    this.hasMessenger = in.readInt() != 0;
    this.isTimelineHidden = in.readInt() != 0;
  }

  /**
   * The id of the contact entry, not of the profile it stands for.
   */
  public String getContactId() {
    return contactId;
  }

  /**
   * The id of the profile this contact stands for.
   */
  public String getProfileFbid() {
    return profileFbid;
  }

  @Nullable
  public Name getName() {
    return name;
  }

  /**
   * A second name of the same person (e.g. in another script), or null.
   */
  @Nullable
  public Name getAlternateName() {
    return alternateName;
  }

  /**
   * The url of the contact's picture, or null when it has none.
   */
  @Nullable
  public String getPictureUrl() {
    return pictureUrl;
  }

  /**
   * Never null; empty when the contact has no numbers.
   */
  public ImmutableList<ContactPhone> getPhones() {
    return phones;
  }

  @Nullable
  public ContactGraphQLModels$CoverPhotoModel getCoverPhoto() {
    return coverPhoto;
  }

  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  @Nullable
  public GraphQLSubscribeStatus getSubscribeStatus() {
    return subscribeStatus;
  }

  public boolean isMessageable() {
    return isMessageable;
  }

  public boolean hasMessenger() {
    return hasMessenger;
  }

  public boolean isTimelineHidden() {
    return isTimelineHidden;
  }

  @Override
  public String toString() {
    return "Contact{contactId=" + contactId + ", profileFbid=" + profileFbid + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(contactId);
    dest.writeString(profileFbid);
    dest.writeParcelable(name, flags);
    dest.writeParcelable(alternateName, flags);
    dest.writeString(pictureUrl);
    dest.writeTypedList(phones);
    dest.writeParcelable(coverPhoto, flags);
    dest.writeSerializable(friendshipStatus);
    dest.writeSerializable(subscribeStatus);
    dest.writeInt(isMessageable ? 1 : 0);
    dest.writeInt(hasMessenger ? 1 : 0);
    dest.writeInt(isTimelineHidden ? 1 : 0);
  }
}
