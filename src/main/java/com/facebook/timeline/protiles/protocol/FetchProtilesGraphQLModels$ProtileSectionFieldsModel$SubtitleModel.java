/*
 * Wraps one nullable string under the JSON key "text", with Jackson, Parcel and visitor support.
 * Unlike the item-level models, getJsonFields here returns the result of calling the
 * deserializer's getFieldMap() rather than reading a static field. Parcel transport is the single
 * string: writeToParcel writes it and the protected constructor, used by CREATOR, reads it.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel implements FetchProtilesGraphQLInterfaces$ProtileSectionFields$Subtitle, Cloneable {
  /**
   * Android's Parcel framework finds this static CREATOR to rebuild instances. newArray allocates
   * an array and leaves every element null.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel[size];
    }
  };
  /**
   * Starts as null after the default constructor.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  /**
   * The Parcel holds only this string, so this read matches the single write in writeToParcel.
   * Null written there is read back as null.
   */
  protected FetchProtilesGraphQLModels$ProtileSectionFieldsModel$SubtitleModel(Parcel parcel) {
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
    // Each call goes to the deserializer's getFieldMap(), so whatever that method returns is what
    // callers see.
    return FetchProtilesGraphQLModels_ProtileSectionFieldsModel_SubtitleModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The text field is reported only when visitModel accepts this model. afterVisitModel is
    // called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
