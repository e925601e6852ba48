/*
 * Carries an album's id and name and moves them through JSON, an Android parcel and a GraphQL
 * model visitor. Both fields go into the parcel as strings, id then name, and the parcel
 * constructor reads them back in that order. The profile photo model stores this type in its album
 * field and rebuilds it with readParcelable, which relies on the CREATOR below.
 */
package com.facebook.timeline.protocol;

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

@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelSerializer.class)
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel implements FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields$Album, Cloneable {
  /**
   * Used when a parcel holds this type, such as when the profile photo model reads its album
   * field. createFromParcel delegates to the protected constructor.
   */
  public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel>() {
    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel createFromParcel(Parcel parcel) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel(parcel);
    }

    @Override
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel[] newArray(int size) {
      return new FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel[size];
    }
  };
  /**
   * The JSON keys match the Java field names exactly, so accept passes the same text twice for
   * each field.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves id and name null until Jackson assigns them.
   */
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads id and then name, the order writeToParcel writes them. Swapping either side alone would
   * exchange the two values. A null string written by writeString reads back as null.
   */
  protected FetchTimelineHeaderGraphQLModels$TimelineHeaderProfilePhotoFieldsModel$AlbumModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
  }

  /**
   * A shallow copy, though both fields are immutable strings, so the clone shares nothing that can
   * change.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static jsonFields map, which all instances share.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTimelineHeaderGraphQLModels_TimelineHeaderProfilePhotoFieldsModel_AlbumModelDeserializer.jsonFields;
  }

  /**
   * The visitor sees both string fields only when visitModel returns true, and afterVisitModel
   * runs either way.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
