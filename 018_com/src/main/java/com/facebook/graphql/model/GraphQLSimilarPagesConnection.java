/*
 * Holds a list of similar pages and copies it between JSON, a flat buffer, an Android Parcel and a
 * visitor walk. The no-argument constructor starts nodes as an empty list. JSON, readFlatBuffer
 * and the parcel constructor each replace nodes with what they read. The list is written to
 * flat-buffer slot 0 as references to separately built page objects. The parcel stores it with
 * writeList and reads it back with readArrayList.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLSimilarPagesConnectionDeserializer.class)
@JsonSerialize(using = GraphQLSimilarPagesConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLSimilarPagesConnection implements Parcelable, Flattenable,
    GraphQLVisitableModel, Cloneable {
  /**
   * Not included in the flat buffer, parcel or JSON forms written here.
   */
  public int flags = 0;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLPage> nodes;
  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLPage> getNodes() {
    return this.nodes;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLSimilarPagesConnectionDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType() {
    	return GraphQLObjectType.ObjectType.SimilarPagesConnection;
  }
  

  /**
   * Each page is visited only if visitModel returns true for this connection. afterVisitModel is
   * called in every case, and a null list is skipped.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    	if (visitor.visitModel(this)) {
        if (getNodes() != null) {
          for (GraphQLVisitableModel graphQLPage : getNodes()) {
            graphQLPage.accept(visitor);
          }
        }
      }
      visitor.afterVisitModel(this);
  }

  public GraphQLSimilarPagesConnection() {
    // A new connection starts with an empty list rather than null.
    nodes = ImmutableList.of();
  }

  /**
   * Shallow copy: the clone shares the same list reference.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyRethrow(throwable);
    }
  }

  /**
   * Slot 0 must match pack. The read list is converted to an immutable list.
   */
  public void readFlatBuffer(ByteBuffer byteBuffer, int bbPosition) {
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, bbPosition, 0, GraphQLPage.class));
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // All page objects are built before startObject, and their offsets are then stored as one
    // reference vector in slot 0.
    int[] nodeOffsets = flatBufferBuilder.createModelOffsets(nodes);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReferences(0, nodeOffsets);
    return flatBufferBuilder.endObject();
  }

  public static final Creator<GraphQLSimilarPagesConnection> CREATOR = new Creator<GraphQLSimilarPagesConnection>() {
      @Override
      public GraphQLSimilarPagesConnection createFromParcel(Parcel parcel) {
        return new GraphQLSimilarPagesConnection(parcel);
      }

      @Override
      public GraphQLSimilarPagesConnection[] newArray(int size) {
        return new GraphQLSimilarPagesConnection[size];
      }
    };

  /**
   * Uses GraphQLPage's class loader so each element can be recreated. This is the reverse of
   * writeList in writeToParcel.
   */
  GraphQLSimilarPagesConnection(Parcel parcel) {
      nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // The only thing parcelled; it must stay paired with readArrayList in the parcel
      // constructor.
      dest.writeList(nodes);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
 
}
