/*
 * GraphQL model for the medium-size image of a protile item, with one nullable uri. Jackson fills
 * it by the "uri" property through the deserializer named in the annotations, a Parcel carries it
 * between components, and accept reports it to a GraphQLModelVisitor. The item builder stores this
 * model in its mediumImage slot.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_MediumImageModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_MediumImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields$MediumImage, Cloneable {
  /**
   * CREATOR is the static factory that Parcelable looks up to rebuild this model from a Parcel.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Left empty so the deserializer can create an instance and then set uri.
   */
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  /**
   * A single readString matches the single writeString below; null is preserved across the round
   * trip.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel(Parcel parcel) {
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  /**
   * Returns a shallow copy; the String uri is shared, which does not link the copies because
   * strings cannot change.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModel_MediumImageModelDeserializer.jsonFields;
  }

  /**
   * Only the uri is visited, and only if visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
