/*
 * Holds two lists of GraphQLInfoRequestField, nodes and profile_requestable_field. It moves them
 * between JSON, FlatBuffer and Parcel forms, and lets a visitor walk into each element. JSON goes
 * through the annotated deserializer and serializer, and getJsonFields exposes the deserializer's
 * field map. init and insert use FlatBuffer slots 0 and 1, and the Parcel constructor and
 * writeToParcel read and write the lists in the same order. In every form, nodes comes before
 * profileRequestableField, and the two sides of each pair must agree.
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

@JsonDeserialize(using = GraphQLInfoRequestFieldsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLInfoRequestFieldsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLInfoRequestFieldsConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int cachedHash = 0;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLInfoRequestField> nodes;

  /**
   * Bound to the JSON key "profile_requestable_field", and handled the same way as nodes.
   */
  @JsonProperty("profile_requestable_field")
  @Nullable
  private ImmutableList<GraphQLInfoRequestField> profileRequestableField;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLInfoRequestField> getNodes() {
    return this.nodes;
  }

  @Nullable
  @JsonGetter("profile_requestable_field")
  public ImmutableList<GraphQLInfoRequestField> getProfileRequestableField() {
    return this.profileRequestableField;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static, unmodifiable map, so every instance shares one map.
    return GraphQLInfoRequestFieldsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.InfoRequestFieldsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    if (graphQLModelVisitor.visitModel(this)) {
      // Null lists are skipped, which guards against a loader that set a list to null.
      if (getNodes() != null) {
        for (GraphQLVisitableModel data : getNodes()) {
          // Each element receives the same visitor, so the walk goes depth first: all nodes, then
          // all profile requestable fields.
          data.accept(graphQLModelVisitor);
        }
      }
      if (getProfileRequestableField() != null) {
        for (GraphQLVisitableModel data : getProfileRequestableField()) {
          data.accept(graphQLModelVisitor);
        }
      }
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  public GraphQLInfoRequestFieldsConnection() {
    // Both lists start empty instead of null, so a freshly built instance can be iterated without
    // null checks.
    nodes = ImmutableList.of();
    profileRequestableField = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same list instances. Because
      // the class implements Cloneable, CloneNotSupportedException is not expected here.
      return super.clone();
    } catch (Throwable throwable) {
      // sneakyThrow never returns, and the throw keyword satisfies the compiler's flow check.
      throw GraphQLInfoRequestFieldsConnection.<RuntimeException>sneakyThrow(throwable);
    }
  }

  public void init(ByteBuffer bb, int bbPosition) {
    // Slot 0 holds nodes and slot 1 holds profileRequestableField. Both indices must match those
    // used in insert.
    nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, bbPosition, 0, GraphQLInfoRequestField.class));
    profileRequestableField = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, bbPosition, 1, GraphQLInfoRequestField.class));
  }

  public int insert(FlatBufferBuilder fbb) {
    // The child offsets are built before startObject, because a FlatBuffer table cannot be started
    // while nested objects are still being written.
    int[] nodesOffset = fbb.createModelOffsets(nodes);
    int[] profileRequestableFieldOffset = fbb.createModelOffsets(profileRequestableField);
    // Reserves two slots. addReferences then fills index 0 and index 1, and endObject returns this
    // table's offset.
    fbb.startObject(2);
    fbb.addReferences(0, nodesOffset);
    fbb.addReferences(1, profileRequestableFieldOffset);
    return fbb.endObject();
  }

  // Start implementation of Parcelable.
  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  public static final Parcelable.Creator<GraphQLInfoRequestFieldsConnection> CREATOR = new Creator<GraphQLInfoRequestFieldsConnection>() {
      public GraphQLInfoRequestFieldsConnection createFromParcel(Parcel source) {
        // Delegates to the package-private Parcel constructor, which reads back what writeToParcel
        // wrote.
        return new GraphQLInfoRequestFieldsConnection(source);
      }

      public GraphQLInfoRequestFieldsConnection[] newArray(int size) {
        return new GraphQLInfoRequestFieldsConnection[size];
      }
    };

  GraphQLInfoRequestFieldsConnection(Parcel source) {
    // Reads with the element class's loader so that the elements can be recreated. The two reads
    // must follow the order of writeToParcel.
    nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLInfoRequestField.class.getClassLoader()));
    profileRequestableField = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLInfoRequestField.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel buffer, int flags) {
    // Writes nodes first and profileRequestableField second, which is the order the Parcel
    // constructor expects.
    buffer.writeList(this.nodes);
    buffer.writeList(this.profileRequestableField);
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time and never fails, so the original throwable propagates
    // unchanged and nothing is ever returned.
    throw (T) thrown;
  }
}
