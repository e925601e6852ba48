/*
 * Models one node returned by the uploaded-videos query: its GraphQL type, its id and the nested
 * uploaded-videos model. Its paired deserializer and serializer map these fields to the JSON keys
 * "__type__", "id" and "uploaded_videos". For Parcel transport, the three fields are written and
 * read in the same fixed order, and the nested model travels through its own CREATOR. The accept
 * method hands each field, including the nested model, to a visitor.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelDeserializer.class)
@JsonSerialize(using = VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel implements VideosUploadedByUserGraphQLInterfaces$VideosUploadedByUserQuery, Cloneable {
  /**
   * Android finds this field by name; it delegates to the Parcel constructor below.
   */
  public static final Parcelable.Creator<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel> CREATOR = new VideosUploadedByUserQueryModelCreator();
  /**
   * Filled from the JSON key "__type__"; may be null when the response omits it.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  /**
   * The nested model from "uploaded_videos"; null when absent, so callers must check before
   * reading count or nodes.
   */
  @JsonProperty("uploaded_videos")
  @Nullable
  VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel uploadedVideos;

  /**
   * Leaves all three fields null; they are filled later by deserialization.
   */
  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel() {}

  protected VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel(Parcel parcel) {
    // Order here must match writeToParcel: type, then id, then the nested model.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    // The nested model's class loader lets readParcelable find its CREATOR; a null written by
    // writeParcelable comes back as null.
    this.uploadedVideos = (VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel) parcel.readParcelable(VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed on to the nested parcelable writes unchanged.
    dest.writeParcelable(this.graphqlObjectType, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.uploadedVideos, flags);
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the original and the clone share the same uploadedVideos instance.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw sneakyThrow(e);
    }
  }

  public String getId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Reports this model as a generic Node.
    return GraphQLObjectType.ObjectType.Node;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      modelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      modelVisitor.visitStringField("id", "id", this.id, this);
      // Passes the nested model as a whole; whether its own fields are visited depends on the
      // visitor.
      modelVisitor.visitModelField("uploaded_videos", "uploadedVideos", this.uploadedVideos, this);
    }
    modelVisitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
