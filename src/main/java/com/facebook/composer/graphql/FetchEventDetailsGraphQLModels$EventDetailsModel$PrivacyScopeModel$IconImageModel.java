/*
 * Holds one optional string, name, which is read from the JSON key "name" or from a Parcel and
 * written back the same way. The parcel holds only that string, so the parcel constructor and
 * writeToParcel must stay in step. Visitors see the field only when visitModel accepts the model.
 */
package com.facebook.composer.graphql;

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

@JsonSerialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelSerializer.class)
@JsonDeserialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a parcel through this creator, which delegates to the
   * protected parcel constructor.
   */
  public static final Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel> CREATOR = new Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel>() {
    @Override
    public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel createFromParcel(Parcel parcel) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel(parcel);
    }

    @Override
    public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel[] newArray(int size) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel[size];
    }
  };
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves name null until deserialization or a parcel sets it.
   */
  public FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel() {
  }

  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads exactly what writeToParcel writes: a single string, which may be null.
   */
  protected FetchEventDetailsGraphQLModels$EventDetailsModel$PrivacyScopeModel$IconImageModel(Parcel parcel) {
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    // 0 because no file descriptors are written to the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone refers to the same name string.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class if it has not been initialized
    // yet.
    return FetchEventDetailsGraphQLModels_EventDetailsModel_PrivacyScopeModel_IconImageModelDeserializer.fieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Whether the name field is visited depends on the visitor's answer; afterVisitModel runs in
    // both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
