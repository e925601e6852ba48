/*
 * Holds the uploaded-videos part of a query result: a total count and an immutable list of video
 * nodes. The paired deserializer and serializer named in the annotations turn it to and from JSON.
 * The Parcel constructor and writeToParcel carry it between Android components, and accept walks
 * its two fields for a model visitor. The Parcel read order must match the write order exactly.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelDeserializer.class)
@JsonSerialize(using = VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel implements VideosUploadedByUserGraphQLInterfaces$VideosUploadedByUserQuery$UploadedVideos, Cloneable {
  /**
   * Android looks up this static field by name when rebuilding the model from a Parcel; the
   * creator calls the protected Parcel constructor below.
   */
  public static final Parcelable.Creator<VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel> CREATOR = new VideosUploadedByUserUploadedVideosModelCreator();
  /**
   * Filled from the JSON key "count"; as a primitive it stays 0 until a value is written into it.
   */
  @JsonProperty("count")
  int count;
  /**
   * Both constructors set this to an empty immutable list before anything else runs, so a fresh
   * model never starts with a null list.
   */
  @JsonProperty("nodes")
  @Nonnull
  ImmutableList<GraphQLVideo> nodes;

  public VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel() {
    this.nodes = ImmutableList.of();
  }

  protected VideosUploadedByUserGraphQLModels$VideosUploadedByUserQueryModel$UploadedVideosModel(Parcel parcel) {
    this.nodes = ImmutableList.of();
    // Reads must mirror writeToParcel: the int first, then the list; swapping either side
    // misaligns every later read.
    this.count = parcel.readInt();
    // The GraphQLVideo class loader lets the Parcel rebuild the list elements, which are then
    // wrapped as an immutable list.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLVideo.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcelled form holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(this.nodes);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares the same immutable nodes list.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Unreachable in practice because the class implements Cloneable.
      throw sneakyThrow(e);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, so calling this loads that class and runs its
    // registering static block.
    return VideosUploadedByUserGraphQLModels_VideosUploadedByUserQueryModel_UploadedVideosModelDeserializer.FIELDS;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.VideosConnection;
  }

  public void accept(GraphQLModelVisitor modelVisitor) {
    // The visitor's answer decides whether the fields are visited; afterVisitModel runs in both
    // cases.
    if (modelVisitor.visitModel(this)) {
      // The first name is the JSON key and the second is the Java field name; here they coincide.
      modelVisitor.visitIntField("count", "count", this.count, this);
      modelVisitor.visitListField("nodes", "nodes", this.nodes, this);
    }
    modelVisitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
