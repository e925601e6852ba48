/*
 * Holds an edit-history connection model, a count plus an immutable list of edit actions, which
 * can be filled from JSON, a flatbuffer, a Parcel or a builder. addToBuilder writes the count into
 * slot 0 and the node references into slot 1, and initFromBuffer reads the same slots back, so the
 * two must stay in step. accept visits the model and then each node, and calls afterVisitModel in
 * every case. The no-argument and builder constructors both leave nodes as an empty list rather
 * than null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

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
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLEditHistoryConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("count")
  private int count;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLEditAction> nodes;
  
  @JsonGetter("count")
  public int getCount() {
    return count;
  }
  
  @JsonGetter("nodes")
  @Nullable
  public ImmutableList<GraphQLEditAction> getNodes() {
    return nodes;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLEditHistoryConnectionDeserializer.fieldMap;
  }
  
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.EditHistoryConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Nodes are visited only when visitModel returns true, but afterVisitModel still runs when it
    // returns false.
    if (visitor.visitModel(this)) {
      if (getNodes() != null) {
        for (GraphQLVisitableModel child : getNodes()) {
          child.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public int tagIndex = 0;
  
  public GeneratedGraphQLEditHistoryConnection() {
    super();
    this.count = 0;
    this.nodes = ImmutableList.of();
  }
  
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      // sneakyThrow rethrows the original throwable unwrapped, such as a
      // CloneNotSupportedException, and the throw of its return value only satisfies the compiler.
      // Object.clone is shallow, so a clone shares the same nodes list.
      throw sneakyThrow(e);
    }
  }

  public void initFromBuffer(ByteBuffer _bb, int _position) {
    // Slot 0 falls back to 0 when it is absent, and the slot numbers here must match those used in
    // addToBuilder.
    count = FlatBuffer.getInt(_bb, _position, 0, 0);
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _position, 1, GraphQLEditAction.class));
  }
  
  public int addToBuilder(FlatBufferBuilder builder) {
    // Child offsets are collected before the table is opened, and the table is declared with two
    // slots, one for count and one for nodes.
    int[] nodesOffsets = builder.createModelOffsets(nodes);
    builder.startObject(2);
    builder.addInt(0, count, 0);
    builder.addReferences(1, nodesOffsets);
    return builder.endObject();
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  protected GeneratedGraphQLEditHistoryConnection(Parcel in) {
    // The read order must match writeToParcel, which writes count first and then the list.
    count = in.readInt();
    nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLEditAction.class.getClassLoader()));
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeList(nodes);
  }
  
  protected GeneratedGraphQLEditHistoryConnection(GeneratedGraphQLEditHistoryConnection$Builder builder) {
    this.count = builder.count;
    // A builder whose nodes were never set still yields an empty list, so models built this way
    // return a non-null getNodes.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * CREATOR rebuilds the concrete GraphQLEditHistoryConnection subclass from a Parcel, and
   * newArray and createFromParcel delegate to the typed helpers.
   */
  public static final Parcelable.Creator<GraphQLEditHistoryConnection> CREATOR = new Parcelable.Creator() {
    
    public GraphQLEditHistoryConnection fromParcel(Parcel source) {
      return new GraphQLEditHistoryConnection(source);
    }
    
    public GraphQLEditHistoryConnection[] newTypedArray(int size) {
      return new GraphQLEditHistoryConnection[size];
    }
    
    @Override
    public Object[] newArray(int size) {
      return newTypedArray(size);
    }
    
    @Override
    public Object createFromParcel(Parcel source) {
      return fromParcel(source);
    }
  };
}
