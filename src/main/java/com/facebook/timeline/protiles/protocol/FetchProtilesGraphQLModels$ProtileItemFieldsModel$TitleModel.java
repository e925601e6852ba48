/*
 * Wraps one nullable "text" string for JSON binding, Parcel transport and visitor traversal.
 * Jackson reads and writes it through the serializer and deserializer named in the annotations.
 * Parcels go out through writeToParcel and come back through CREATOR and the protected
 * constructor, which must agree on the single string slot. Once built, nothing in the class
 * changes the value.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_TitleModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModel_TitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields$Title, Cloneable {
  /**
   * CREATOR is the static factory Android requires to rebuild instances from a Parcel. newArray
   * only allocates the array, and each element is null until it is filled.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel[size];
    }
  };
  @JsonProperty("text")
  @Nullable
  String text;

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  /**
   * The parcel has to be positioned at the string that writeToParcel wrote. Parcel.readString
   * gives back null when null was written.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel(Parcel parcel) {
    this.text = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModel_TitleModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Skipping the field when visitModel returns false does not skip afterVisitModel, so each
    // visitModel call is paired with an afterVisitModel call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
