/*
 * Holds four nullable strings for a trending topic and carries them between JSON, a flat buffer
 * table and an Android Parcel. Jackson reads and writes the fields under their annotated names.
 * loadFromBuffer and pack map them to table slots 0 to 3. The Parcel constructor and writeToParcel
 * move them in one fixed order, and a second constructor copies them from a builder.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLTrendingTopicData
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Each field is null until one of the loading paths sets it, and its getter returns it
   * unchanged.
   */
  @JsonProperty("context_description")
  @Nullable
  private String contextDescription;
  @JsonProperty("context_photo_uri")
  @Nullable
  private String contextPhotoUriString;
  @JsonProperty("headline_source")
  @Nullable
  private String headlineSource;
  @JsonProperty("topic_description")
  @Nullable
  private String topicDescription;

  @Nullable
  @JsonGetter("context_description")
  public String getContextDescription() {
    return this.contextDescription;
  }

  @Nullable
  @JsonGetter("context_photo_uri")
  public String getContextPhotoUriString() {
    return this.contextPhotoUriString;
  }

  @Nullable
  @JsonGetter("headline_source")
  public String getHeadlineSource() {
    return this.headlineSource;
  }

  @Nullable
  @JsonGetter("topic_description")
  public String getTopicDescription() {
    return this.topicDescription;
  }

  /**
   * Returns the deserializer's static field map rather than a map built per instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTrendingTopicDataDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // This model has no nested models, so the result of visitModel is not checked and
    // afterVisitModel runs straight after it.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTrendingTopicData() {
    this.contextDescription = null;
    this.contextPhotoUriString = null;
    this.headlineSource = null;
    this.topicDescription = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow field copy; because the class is Cloneable the catch is not
      // expected to run, and rethrow passes the exception on unchecked if it does.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.contextDescription = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.contextPhotoUriString = FlatBuffer.getString(customBuffer, customOffset, 1);
    this.headlineSource = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.topicDescription = FlatBuffer.getString(customBuffer, customOffset, 3);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Four slots, one per field; adding a field means raising this count and giving the field the
    // same new index here and in loadFromBuffer.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addString(0, this.contextDescription);
    flatBufferBuilder.addString(1, this.contextPhotoUriString);
    flatBufferBuilder.addString(2, this.headlineSource);
    flatBufferBuilder.addString(3, this.topicDescription);
    // Returns endObject's result for the finished table, which callers use to refer to it.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    // Zero means no special objects such as file descriptors are among the parcelled values.
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLTrendingTopicData(Parcel parcel) {
    this.contextDescription = parcel.readString();
    this.contextPhotoUriString = parcel.readString();
    this.headlineSource = parcel.readString();
    this.topicDescription = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The Parcel constructor reads in this order, so moving one write without its read shifts
    // every later field.
    parcel.writeString(this.contextDescription);
    parcel.writeString(this.contextPhotoUriString);
    parcel.writeString(this.headlineSource);
    parcel.writeString(this.topicDescription);
  }

  /**
   * Android finds this static field by the name CREATOR when rebuilding a GraphQLTrendingTopicData
   * from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLTrendingTopicData> CREATOR = new GeneratedGraphQLTrendingTopicData$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLTrendingTopicData(GeneratedGraphQLTrendingTopicData$Builder builder) {
    // The builder's strings are taken as they are, so a null value in the builder stays null here.
    this.contextDescription = builder.contextDescription;
    this.contextPhotoUriString = builder.contextPhotoUriString;
    this.headlineSource = builder.headlineSource;
    this.topicDescription = builder.topicDescription;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the inferred type lets a checked exception leave without a throws clause, and
    // the RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
    // that branch end.
    throw (T) thrown;
  }
}
