/*
 * Holds one contact from the contacts queries: nested name, picture and represented-profile models
 * plus a list of phone numbers. The named deserializer reads it from JSON, and it implements the
 * Contact interface. Instances are written to and read from Parcels, where writeToParcel and the
 * Parcel constructor must keep the same five-field order. GraphQL model visitors walk it through
 * accept. getPhones is the only getter that never returns null, while every other field may be
 * null.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPhoneNumber;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A contact as the contacts queries return it: the contact id, its structured name, its phone
 * numbers, its picture and the profile it stands for.
 */
@JsonDeserialize(using = ContactGraphQLModels_ContactModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$ContactModel implements ContactGraphQLInterfaces$Contact, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$ContactModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactModel>() {
    @Override
    public ContactGraphQLModels$ContactModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$ContactModel(parcel);
    }

    @Override
    public ContactGraphQLModels$ContactModel[] newArray(int size) {
      return new ContactGraphQLModels$ContactModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  ContactGraphQLModels$ContactNameModel name;
  @JsonProperty("phones")
  @Nullable
  ImmutableList<GraphQLPhoneNumber> phones;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @JsonProperty("represented_profile")
  @Nullable
  ContactGraphQLModels$ContactModel$RepresentedProfileModel representedProfile;

  public ContactGraphQLModels$ContactModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ContactGraphQLModels$ContactNameModel getName() {
    return name;
  }

  /**
   * Maps a null list to an empty ImmutableList so callers can iterate without a check. The field
   * itself stays null, and accept and writeToParcel still see that null.
   */
  public ImmutableList<GraphQLPhoneNumber> getPhones() {
    return phones == null ? ImmutableList.<GraphQLPhoneNumber>of() : phones;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public ContactGraphQLModels$ContactModel$RepresentedProfileModel getRepresentedProfile() {
    return representedProfile;
  }

  /**
   * Reads in write order: id, name, phones, picture, profile. The phones come back as an untyped
   * ArrayList, read with the phone-number class's loader, and are turned into an ImmutableList.
   * Each nested model is resolved with its own class's loader.
   */
  protected ContactGraphQLModels$ContactModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = (ContactGraphQLModels$ContactNameModel) parcel.readParcelable(ContactGraphQLModels$ContactNameModel.class.getClassLoader());
    this.phones = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoneNumber.class.getClassLoader()));
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.representedProfile = (ContactGraphQLModels$ContactModel$RepresentedProfileModel) parcel.readParcelable(ContactGraphQLModels$ContactModel$RepresentedProfileModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Nested models go through writeParcelable with the caller's flags. The phones go through
   * writeList, which stores each element's type tag alongside it so readArrayList can rebuild
   * them.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(name, flags);
    parcel.writeList(phones);
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(representedProfile, flags);
  }

  /**
   * Shallow: the copy shares the name, phone list, picture and represented-profile objects with
   * the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_ContactModelDeserializer.jsonFieldMap;
  }

  /**
   * Each visit call passes the JSON key and then the Java field name, e.g. profile_picture and
   * profilePicture. The raw phones field is passed, possibly null, not the empty-list fallback
   * from getPhones.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("name", "name", name, this);
      visitor.visitListField("phones", "phones", phones, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("represented_profile", "representedProfile", representedProfile, this);
    }
    visitor.afterVisitModel(this);
  }
}
