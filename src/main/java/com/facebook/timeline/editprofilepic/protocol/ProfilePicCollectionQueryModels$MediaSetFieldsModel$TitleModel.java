/*
 * Wraps one nullable text value read from a JSON title object; Jackson fills it through the
 * generated deserializer, a Parcel carries it as a single string, and accept exposes it to a
 * GraphQLModelVisitor.
 */
package com.facebook.timeline.editprofilepic.protocol;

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

@JsonSerialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel implements ProfilePicCollectionQueryInterfaces$MediaSetFields$Title, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel>() {
    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel[size];
    }
  };
  /**
   * Nullable: when writeString is given null, readString returns null, so a missing title text
   * survives a parcel round-trip as null rather than an empty string.
   */
  @JsonProperty("text")
  @Nullable
  String text;

  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel() {
  }

  @Override
  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Mirrors writeToParcel, which writes only text; a new field needs its read added here at the
   * same position as its write.
   */
  protected ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel(Parcel parcel) {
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
    // Object.clone copies the one reference, and String is immutable, so the copy shares nothing
    // mutable with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_MediaSetFieldsModel_TitleModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false and the text field is skipped.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("text", "text", text, this);
    }
    visitor.afterVisitModel(this);
  }
}
