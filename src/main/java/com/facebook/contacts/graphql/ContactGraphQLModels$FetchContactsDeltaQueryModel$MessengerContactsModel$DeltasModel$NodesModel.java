/*
 * Holds one entry of a contacts delta: a full contact model under added and a string id under
 * removed, each nullable, read from JSON by the named deserializer. The class itself allows both,
 * either or neither to be set, so a reader checks each getter. The entry crosses Parcels with
 * added first and removed second, and GraphQL model visitors see the fields in that same order.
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
 * One change of the contacts delta: a contact added or changed (added), or the id of one
 * removed (removed).
 */
@JsonDeserialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModel_NodesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel>() {
    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel[size];
    }
  };
  @JsonProperty("added")
  @Nullable
  ContactGraphQLModels$ContactModel added;
  @JsonProperty("removed")
  @Nullable
  String removed;

  public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel() {
  }

  @Nullable
  public ContactGraphQLModels$ContactModel getAdded() {
    return added;
  }

  @Nullable
  public String getRemoved() {
    return removed;
  }

  /**
   * Reads added and then removed, as they were written. added resolves with ContactModel's loader,
   * and removed comes back null if it was written as null.
   */
  protected ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel$NodesModel(Parcel parcel) {
    this.added = (ContactGraphQLModels$ContactModel) parcel.readParcelable(ContactGraphQLModels$ContactModel.class.getClassLoader());
    this.removed = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * added is written with the caller's flags, which ContactModel passes on to its own nested
   * models.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(added, flags);
    parcel.writeString(removed);
  }

  /**
   * Shallow: the copy shares the added contact object with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModel_DeltasModel_NodesModelDeserializer.jsonFieldMap;
  }

  /**
   * added is visited as a nested model and removed as a string. afterVisitModel runs whether or
   * not visitModel lets the fields through.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("added", "added", added, this);
      visitor.visitStringField("removed", "removed", removed, this);
    }
    visitor.afterVisitModel(this);
  }
}
