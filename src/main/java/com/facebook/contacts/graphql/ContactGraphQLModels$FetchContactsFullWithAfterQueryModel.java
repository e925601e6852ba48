/*
 * Same shape as the full query's model: one nullable "messenger_contacts" object read into a
 * ContactsSyncFullModel field named contacts. It is bound to its own deserializer,
 * ContactGraphQLModels_FetchContactsFullWithAfterQueryModelDeserializer, and has its own parcel
 * creator. A parcel records this class, so the object comes back as this type and not as the full
 * query's model.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer to the full contacts query: one page of the viewer's messenger contacts.
 */
@JsonDeserialize(using = ContactGraphQLModels_FetchContactsFullWithAfterQueryModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactsFullWithAfterQueryModel implements ContactGraphQLInterfaces$FetchContactsFullWithAfterQuery, Cloneable {
  /**
   * Rebuilds the model from a parcel through the protected constructor.
   */
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactsFullWithAfterQueryModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactsFullWithAfterQueryModel>() {
    @Override
    public ContactGraphQLModels$FetchContactsFullWithAfterQueryModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactsFullWithAfterQueryModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactsFullWithAfterQueryModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactsFullWithAfterQueryModel[size];
    }
  };
  /**
   * The name contacts is what the deserializer's getDeclaredField looks up, so the two must be
   * kept in step.
   */
  @JsonProperty("messenger_contacts")
  @Nullable
  ContactGraphQLModels$ContactsSyncFullModel contacts;

  public ContactGraphQLModels$FetchContactsFullWithAfterQueryModel() {
  }

  @Nullable
  public ContactGraphQLModels$ContactsSyncFullModel getContacts() {
    return contacts;
  }

  protected ContactGraphQLModels$FetchContactsFullWithAfterQueryModel(Parcel parcel) {
    // Needs the ContactsSyncFullModel class loader to find that class's CREATOR.
    this.contacts = (ContactGraphQLModels$ContactsSyncFullModel) parcel.readParcelable(ContactGraphQLModels$ContactsSyncFullModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This is the only value written, so it is the only one the parcel constructor reads.
    parcel.writeParcelable(contacts, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this field runs the deserializer's static block, which registers the deserializer
    // and fills this map.
    return ContactGraphQLModels_FetchContactsFullWithAfterQueryModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs whether or not visitModel let the field be visited.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("messenger_contacts", "contacts", contacts, this);
    }
    visitor.afterVisitModel(this);
  }
}
