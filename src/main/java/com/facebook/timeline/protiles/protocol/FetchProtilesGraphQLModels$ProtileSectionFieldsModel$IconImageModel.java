/*
 * Holds one nullable string under the JSON key "uri" for JSON binding, Parcel transport and
 * visitor traversal. Jackson handles it through the annotated serializer and deserializer.
 * writeToParcel writes the string, and CREATOR rebuilds the object through the protected
 * constructor, which reads it back. accept reports it to the visitor as a string field named
 * "uri". The class itself makes no check on the string's format.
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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModel_IconImageModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileSectionFieldsModel_IconImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel implements FetchProtilesGraphQLInterfaces$ProtileSectionFields$IconImage, Cloneable {
  /**
   * CREATOR is the factory Android calls to unparcel this type. newArray returns an array of the
   * requested size with every element null.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel[size];
    }
  };
  /**
   * Null after the default constructor and stays null unless the deserializer or the Parcel
   * constructor sets it.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;

  public FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  /**
   * Reads the one string that writeToParcel wrote. A null uri comes back as null.
   */
  protected FetchProtilesGraphQLModels$ProtileSectionFieldsModel$IconImageModel(Parcel parcel) {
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

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileSectionFieldsModel_IconImageModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The JSON key and the Java field name are both "uri". The field is skipped when visitModel
    // returns false, but afterVisitModel still follows.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
