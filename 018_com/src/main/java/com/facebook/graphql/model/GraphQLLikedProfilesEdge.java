/*
 * Wraps one liked profile, the node, as a model that can travel as JSON, as an Android Parcel or
 * as a flat buffer, and that a visitor can walk. Every form carries just that single profile,
 * which may be null. The buffer stores it in slot 0, and the parcel writes it as one Parcelable.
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

@JsonDeserialize(using = GraphQLLikedProfilesEdgeDeserializer.class)
@JsonSerialize(using = GraphQLLikedProfilesEdgeSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLLikedProfilesEdge implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android uses this CREATOR to rebuild an edge from a Parcel through the package-private
   * constructor.
   */
  public static final Parcelable.Creator<GraphQLLikedProfilesEdge> CREATOR = new Parcelable.Creator<GraphQLLikedProfilesEdge>() {
     @Override
     public GraphQLLikedProfilesEdge createFromParcel(Parcel source) {
       return new GraphQLLikedProfilesEdge(source);
     }

     @Override
     public GraphQLLikedProfilesEdge[] newArray(int size) {
       return new GraphQLLikedProfilesEdge[size];
     }
  };
  public int version = 0;

  @JsonProperty("node")
  @Nullable
  private GraphQLProfile node;

  @Nullable
  @JsonGetter("node")
  public GraphQLProfile getNode() {
    return this.node;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLikedProfilesEdgeDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LikedProfilesEdge;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only when visitModel returns true and a node is present. afterVisitModel
    // runs in every case.
    if (visitor.visitModel(this) &&
        getNode() != null) {
        getNode().accept(visitor);
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLLikedProfilesEdge() {
    this.node = null;
  }

  @Override
  public Object clone() {
    // Object.clone makes a shallow copy, so the clone points at the same GraphQLProfile. Any
    // throwable is rethrown unchecked through sneakyThrow.
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Reads slot 0, the same slot that toFlatBuffer writes the node to.
   */
  public void initFromBuffer(ByteBuffer buffer, int startOffset) {
    this.node = FlatBuffer.getModel(buffer, startOffset, 0, GraphQLProfile.class);
  }

  public int toFlatBuffer(FlatBufferBuilder builder) {
    // The node is flattened before startObject, so its offset exists when slot 0 of this one-slot
    // table is filled.
    int node = builder.createFlattenable(this.node);
    builder.startObject(1);
    builder.addReference(0, node);
    return builder.endObject();
  }

  GraphQLLikedProfilesEdge(Parcel parcel) {
    // The node is rebuilt with GraphQLProfile's class loader. A null written by writeParcelable
    // reads back as null.
    this.node = (GraphQLProfile)parcel.readParcelable(GraphQLProfile.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.node, flags);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no special objects such as file descriptors.
    return 0;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
