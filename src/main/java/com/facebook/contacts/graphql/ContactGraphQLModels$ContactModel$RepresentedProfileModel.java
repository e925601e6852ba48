/*
 * Carries the represented profile's id, friendship status and nested birthdate. The named
 * deserializer reads them from JSON, and they are moved across Parcels field by field and exposed
 * to GraphQL model visitors. Any of the three may be null. The birthdate travels as a nested
 * Parcelable and the status through Java serialization, so writeToParcel and the Parcel
 * constructor must list the three in the same order.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The profile a contact stands for: its id, the viewer's friendship with it and, when shared, its
 * birthday.
 */
@JsonDeserialize(using = ContactGraphQLModels_ContactModel_RepresentedProfileModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$ContactModel$RepresentedProfileModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$ContactModel$RepresentedProfileModel>() {
    @Override
    public ContactGraphQLModels$ContactModel$RepresentedProfileModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$ContactModel$RepresentedProfileModel(parcel);
    }

    @Override
    public ContactGraphQLModels$ContactModel$RepresentedProfileModel[] newArray(int size) {
      return new ContactGraphQLModels$ContactModel$RepresentedProfileModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("birthdate")
  @Nullable
  ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel birthdate;
  @JsonProperty("friendship_status")
  @Nullable
  GraphQLFriendshipStatus friendshipStatus;

  public ContactGraphQLModels$ContactModel$RepresentedProfileModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel getBirthdate() {
    return birthdate;
  }

  @Nullable
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return friendshipStatus;
  }

  /**
   * Reads id, birthdate and status in the order writeToParcel writes them. The birthdate is loaded
   * with its own class's loader so the nested type resolves, and a birthdate written as null comes
   * back null.
   */
  protected ContactGraphQLModels$ContactModel$RepresentedProfileModel(Parcel parcel) {
    this.id = parcel.readString();
    this.birthdate = (ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel) parcel.readParcelable(ContactGraphQLModels$ContactModel$RepresentedProfileModel$BirthdateModel.class.getClassLoader());
    this.friendshipStatus = (GraphQLFriendshipStatus) parcel.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(birthdate, flags);
    parcel.writeSerializable(friendshipStatus);
  }

  /**
   * Shallow: the copy shares the same birthdate object with the original, so a change to that
   * object shows in both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Hands back the deserializer's shared static field map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_ContactModel_RepresentedProfileModelDeserializer.jsonFieldMap;
  }

  /**
   * Visits the fields in JSON order, passing both the JSON key and the Java field name, e.g.
   * friendship_status and friendshipStatus. The birthdate goes in as a model field, so the visitor
   * chooses whether to descend into it. afterVisitModel runs whether or not the fields were
   * visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("birthdate", "birthdate", birthdate, this);
      visitor.visitEnumField("friendship_status", "friendshipStatus", friendshipStatus, this);
    }
    visitor.afterVisitModel(this);
  }
}
