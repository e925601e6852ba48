/*
 * Wraps the delta query's "deltas" object in one nullable field and passes it on through JSON,
 * parcels and visitors. Jackson fills the field from the "deltas" key through the serializer and
 * deserializer named on the class. Android copies it through writeToParcel and the parcel
 * constructor. accept hands it to a GraphQLModelVisitor as a single model field.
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

@JsonSerialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelSerializer.class)
@JsonDeserialize(using = ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel creator; createFromParcel reads the one field back through the protected constructor.
   */
  public static final Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel> CREATOR = new Parcelable.Creator<ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel>() {
    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel createFromParcel(Parcel parcel) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel(parcel);
    }

    @Override
    public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel[] newArray(int size) {
      return new ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel[size];
    }
  };
  @JsonProperty("deltas")
  @Nullable
  ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel deltas;

  public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel() {
  }

  @Nullable
  public ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel getDeltas() {
    return deltas;
  }

  protected ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel(Parcel parcel) {
    // The DeltasModel class loader lets the parcel find that class's CREATOR; a null written by
    // writeParcelable comes back as null.
    this.deltas = (ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel) parcel.readParcelable(ContactGraphQLModels$FetchContactsDeltaQueryModel$MessengerContactsModel$DeltasModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(deltas, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the copy shares the same DeltasModel.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ContactGraphQLModels_FetchContactsDeltaQueryModel_MessengerContactsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The deltas field is handed to the visitor only when visitModel returns true; afterVisitModel
    // is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("deltas", "deltas", deltas, this);
    }
    visitor.afterVisitModel(this);
  }
}
