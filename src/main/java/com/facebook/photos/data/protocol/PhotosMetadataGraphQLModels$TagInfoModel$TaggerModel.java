/*
 * Holds who made a tag as a nullable object type and a nullable name. It moves that data through
 * an Android Parcel, through JSON via the annotated serializer and deserializer, and through a
 * GraphQLModelVisitor. writeToParcel and the Parcel constructor share a fixed order, type first
 * and name second, and either field may be null on both paths.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelSerializer.class)
@JsonDeserialize(using = PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel>() {
    @Override
    public PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel createFromParcel(Parcel parcel) {
      return new PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel(parcel);
    }

    @Override
    public PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel[] newArray(int size) {
      return new PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel[size];
    }
  };
  /**
   * The JSON key __type__ differs from the Java field name graphqlObjectType; accept reports both
   * names to the visitor.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  String name;

  public PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getName() {
    return name;
  }

  protected PhotosMetadataGraphQLModels$TagInfoModel$TaggerModel(Parcel parcel) {
    // A null type written by writeParcelable comes back as null here. The class loader of
    // GraphQLObjectType is passed so the Parcel can find that class when rebuilding a non-null
    // value.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // readString returns null when writeString wrote null, so a missing name survives the round
    // trip.
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone points to the same type object and the same String as this model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PhotosMetadataGraphQLModels_TagInfoModel_TaggerModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each visit call passes the JSON key, then the Java field name, then the value, then this
      // owning model.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
