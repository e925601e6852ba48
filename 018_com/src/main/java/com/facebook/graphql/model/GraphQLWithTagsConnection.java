/*
 * Holds a GraphQL connection whose only payload is a list of actors, and moves that list between
 * Jackson JSON (through the paired deserializer and serializer), an Android Parcel, a FlatBuffer
 * table and a visitor walk. The no-argument and builder constructors keep the list non-null. The
 * Parcel and FlatBuffer paths set it to whatever the list helper returns. Reading and writing in
 * each form must agree on position: the Parcel carries the single list, and the FlatBuffer table
 * carries it in slot 0.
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
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLWithTagsConnectionDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = GraphQLWithTagsConnectionSerializer.class)
public final class GraphQLWithTagsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * Rebuilds instances through the private Parcel constructor; newArray lets Android allocate
   * typed arrays.
   */
  public static final Parcelable.Creator<GraphQLWithTagsConnection> CREATOR = new Creator<GraphQLWithTagsConnection>() {
      public GraphQLWithTagsConnection createFromParcel(Parcel source) {
        return new GraphQLWithTagsConnection(source);
      }

      public GraphQLWithTagsConnection[] newArray(int size) {
        return new GraphQLWithTagsConnection[size];
      }
  };

  public int flags = 0;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLActor> nodes;

  public GraphQLWithTagsConnection() {
    this.nodes =  ImmutableList.of();
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLActor> getNodes() {
    return nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class, whose static block registers
    // the deserializer and fills the map.
    return GraphQLWithTagsConnectionDeserializer.jsonFieldMap;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the same immutable node list; because the
      // class is Cloneable, the catch only passes on unexpected throwables, unchecked.
      return super.clone();
    } catch(Throwable e) {
      throw rethrow(e);
    }
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.WithTagsConnection;
  }

  public void initFromFlatBuffer(ByteBuffer b, int position) {
    // Slot 0 here must match the slot that flatten writes.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(b, position, 0, GraphQLActor.class));
  }

  public int flatten(FlatBufferBuilder builder) {
    // Child offsets are created before startObject because a FlatBuffer table cannot be built
    // inside one that is still open.
    int[] offset_nodes = builder.createModelOffsets(nodes);
    // One field slot, with index 0 holding the node offsets.
    builder.startObject(1);
    builder.addReferences(0, offset_nodes);
    return builder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private GraphQLWithTagsConnection(Parcel in) {
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLActor.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(nodes);
  }

  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Children are visited only when visitModel returns true, but afterVisitModel runs either way.
    // The cast requires every actor in the list to implement GraphQLVisitableModel.
    if (graphQLModelVisitor.visitModel(this)) {
      if (getNodes() != null) {
        Iterator<GraphQLActor> iterator = getNodes().iterator();
        while (iterator.hasNext()) {
          GraphQLVisitableModel visitableModel = (GraphQLVisitableModel)(iterator.next());
          visitableModel.accept(graphQLModelVisitor);
        }
      }
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  GraphQLWithTagsConnection(GraphQLWithTagsConnection$Builder builder) {
    // A builder with no nodes yields an empty list rather than null.
    if (builder.nodes == null) {
      this.nodes =  ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  // Throws the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
