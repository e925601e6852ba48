/*
 * Carries three nullable values: a modified edge and two strings, removed and unchanged. All three
 * move together through JSON via the annotated serializer and deserializer, and through a flat
 * buffer via pack and initFromBuffer in slots 0 to 2. They also move through an Android Parcel via
 * writeToParcel and the Parcel constructor, and through clone's shallow copy. Visitors reach only
 * the modified edge, since the two strings are not models.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLNotificationStoriesDeltaDeserializer.class)
@JsonSerialize(using = GraphQLNotificationStoriesDeltaSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLNotificationStoriesDelta implements
      Parcelable,
      Flattenable,
      GraphQLVisitableModel,
      Cloneable {
  /**
   * Android looks up this public static field by name when it rebuilds a delta from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLNotificationStoriesDelta> CREATOR =
      new GraphQLNotificationStoriesDelta$1();
  public int flags = 0;
  @Nullable
  @JsonProperty("modified_edge")

  private GraphQLNotificationStoriesEdge modifiedEdge;
  @Nullable
  @JsonProperty("removed")

  private String removed;
  @Nullable
  @JsonProperty("unchanged")

  private String unchanged;

  @Nullable
  @JsonGetter("modified_edge")
  public GraphQLNotificationStoriesEdge getModifiedEdge() {
      return modifiedEdge;
  }

  @Nullable
  @JsonGetter("removed")
  public String getRemoved() {
      return removed;
  }

  @Nullable
  @JsonGetter("unchanged")
  public String getUnchanged() {
      return unchanged;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's unmodifiable map, so its three keys are exactly the JSON names
    // read for this class.
    return GraphQLNotificationStoriesDeltaDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NotificationStoriesDelta;
  }


  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel is called whether or not visitModel returns true; a false result only skips
    // the modified edge.
    if (visitor.visitModel(this)) {
      if (getModifiedEdge() != null) {
        getModifiedEdge().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }


  public GraphQLNotificationStoriesDelta() {
    this.modifiedEdge = null;
    this.removed = null;
    this.unchanged = null;
  }

  // Cloneable.

  @Override
  public Object clone() {
    try {
      // The shallow copy shares the edge object and both strings with the original.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Flattenable.

  public void initFromBuffer(ByteBuffer buffer, int position) {
    this.modifiedEdge = 
        FlatBuffer.getModel(buffer, position, 0, GraphQLNotificationStoriesEdge.class);
    // Slots 1 and 2 must match those pack writes; swapping them would exchange removed and
    // unchanged on read.
    this.removed = FlatBuffer.getString(buffer, position, 1);
    this.unchanged = FlatBuffer.getString(buffer, position, 2);
  }

  public int pack(FlatBufferBuilder builder) {
    // The edge is packed before startObject, since a child cannot be written while this object is
    // open; its offset goes in slot 0.
    int iid0 = builder.createFlattenable(modifiedEdge);

    // 3 is the slot count, one per field, so a new field needs a larger count and a new slot index
    // in both pack and initFromBuffer.
    builder.startObject(3);
    builder.addReference(0, iid0);
    builder.addString(1, removed);
    builder.addString(2, unchanged);

    return builder.endObject();
  }

  // Parcelable.

  GraphQLNotificationStoriesDelta(Parcel parcel) {
    // Reads in writeToParcel's order: edge, removed, unchanged. Reading the two strings in the
    // wrong order would swap them without any error.
    this.modifiedEdge = (GraphQLNotificationStoriesEdge) parcel.readParcelable(GraphQLNotificationStoriesEdge.class.getClassLoader());
    this.removed = parcel.readString();
    this.unchanged = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.modifiedEdge, i);
    parcel.writeString(this.removed);
    parcel.writeString(this.unchanged);
  }

  @Override
  public int describeContents() {
    // 0 means the contents hold no file descriptors.
    return 0;
  }

  // Rethrows any throwable unchecked, without wrapping it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
