/*
 * Top level of the delta query's answer, keeping the "messenger_contacts" object in one nullable
 * field. It is the outer link of a chain of wrappers: this model holds a MessengerContactsModel,
 * which holds a DeltasModel, which holds the nodes and page info. A parcel of this model therefore
 * nests each level's parcelable inside the one above. Jackson, Android parcels and
 * GraphQLModelVisitor each reach the field the same way as in the inner models.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactsDeltaQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel>() {
    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel[size];
    }
  };
  /**
   * The JSON key and the field name differ only in case style; accept passes both to the visitor.
   */
  @JsonProperty("messenger_contacts")
  @Nullable
  ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel messengerContacts;

  public ContactGraphQLModels$FetchContactsDeltaQueryModel() {
  }

  @Nullable
  public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel getMessengerContacts() {
    return messengerContacts;
  }

  protected ContactGraphQLModels$FetchContactsDeltaQueryModel(Parcel parcel) {
    // Reads what writeParcelable wrote in writeToParcel; a null written there stays null here.
    this.messengerContacts = (ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel) parcel.readParcelable(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(messengerContacts, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // This is the same map the deserializer uses, so callers see the key names Jackson reads.
    return ContactGraphQLModels_FetchContactsDeltaQueryModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether messengerContacts is visited; afterVisitModel is always called.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("messenger_contacts", "messengerContacts", messengerContacts, this);
    }
    visitor.afterVisitModel(this);
  }
}
