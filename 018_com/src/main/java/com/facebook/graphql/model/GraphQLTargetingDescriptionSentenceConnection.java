/*
 * Holds a list of targeting description sentences and moves it between JSON (through the paired
 * deserializer and serializer), a flat buffer, an Android parcel and a visitor walk. Every form
 * carries only the nodes list, so each read method must use the same slot or order as its matching
 * write method. The default constructor starts with an empty list rather than null.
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

/** Model of the connection type for TargetingDescriptionSentence. */
@JsonDeserialize(using = GraphQLTargetingDescriptionSentenceConnectionDeserializer.class)
@JsonSerialize(using = GraphQLTargetingDescriptionSentenceConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTargetingDescriptionSentenceConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLTargetingDescriptionSentenceConnection> CREATOR =
      new GraphQLTargetingDescriptionSentenceConnection$1();

  public int cacheFlags = 0;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLTargetingDescriptionSentence> nodes;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLTargetingDescriptionSentence> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the field map built once in the deserializer's static initializer, shared by all
    // instances.
    return GraphQLTargetingDescriptionSentenceConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TargetingDescriptionSentenceConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // When the visitor declines this model, its sentences are skipped but afterVisitModel still
    // runs, so visit and after-visit calls stay paired.
    if (!modelVisitor.visitModel(this)) {
      modelVisitor.afterVisitModel(this);
      return;
    }

    if (getNodes() != null) {
      // For two sentences the order is visitModel(this), the first sentence's accept, the
      // second's, then afterVisitModel(this).
      for (GraphQLTargetingDescriptionSentence sentence : getNodes()) {
        sentence.accept(modelVisitor);
      }
    }

    modelVisitor.afterVisitModel(this);
  }


  // Default constructor for making empty objects
  public GraphQLTargetingDescriptionSentenceConnection() {
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares the same immutable nodes list.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _offset) {
    // Slot 0 must match the slot writeToBuffer uses for nodes.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(_bb, _offset, 0, GraphQLTargetingDescriptionSentence.class));
  }

  public int writeToBuffer(FlatBufferBuilder _builder) {

    // Child offsets are created before startObject, because a flat buffer table cannot be open
    // while its children are still being built.
    int[] nodesOffsets = _builder.createModelOffsets(nodes);
    _builder.startObject(1);
    _builder.addReferences(0, nodesOffsets);
    
    int _o = _builder.endObject();
    return _o;
  }

  // This is the constructor called by Parcel.readParcelable()
  GraphQLTargetingDescriptionSentenceConnection(Parcel parcel) {

    // Reads the list written by writeToParcel, using the sentence class loader to rebuild each
    // element.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTargetingDescriptionSentence.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {

    parcel.writeList(this.nodes);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to type parameter T is erased, so a checked exception passes through without a
    // throws clause; the RuntimeException return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
