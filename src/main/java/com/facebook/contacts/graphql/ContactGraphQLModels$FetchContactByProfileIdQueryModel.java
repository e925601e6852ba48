/*
 * Wraps the node returned for a profile-id lookup: its object type from the __type__ key and its
 * messenger contact, mapped from JSON by the named deserializer. getContact fulfils the query
 * interface by returning messengerContact, so callers of the interface get the same object as
 * getMessengerContact. Both fields are nullable, round-trip through Parcels in a fixed order, and
 * are reported to visitors with both their JSON and Java names.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer to the contact-by-profile-id query.
 */
@JsonDeserialize(using = ContactGraphQLModels_FetchContactByProfileIdQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactByProfileIdQueryModel implements ContactGraphQLInterfaces$FetchContactByProfileIdQuery, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactByProfileIdQueryModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactByProfileIdQueryModel>() {
    @Override
    public ContactGraphQLModels$FetchContactByProfileIdQueryModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactByProfileIdQueryModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactByProfileIdQueryModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactByProfileIdQueryModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("messenger_contact")
  @Nullable
  ContactGraphQLModels$ContactModel messengerContact;

  public ContactGraphQLModels$FetchContactByProfileIdQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public ContactGraphQLModels$ContactModel getMessengerContact() {
    return messengerContact;
  }

  /**
   * Reads the object type and then the contact, matching writeToParcel. Each is resolved with its
   * own class's loader.
   */
  protected ContactGraphQLModels$FetchContactByProfileIdQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.messengerContact = (ContactGraphQLModels$ContactModel) parcel.readParcelable(ContactGraphQLModels$ContactModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The object type is written first. Changing this order without changing the Parcel constructor
   * would make it misread both fields.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(messengerContact, flags);
  }

  /**
   * Shallow: the copy shares the messengerContact object with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_FetchContactByProfileIdQueryModelDeserializer.jsonFieldMap;
  }

  /**
   * __type__ goes through visitObjectTypeField instead of a plain model or enum call. The contact
   * is a nested model the visitor may descend into, and afterVisitModel runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("messenger_contact", "messengerContact", messengerContact, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * The contact of the queried profile, or null when there is none.
   */
  @Override
  @Nullable
  public ContactGraphQLModels$ContactModel getContact() {
    return messengerContact;
  }
}
