/*
 * Abstract model holding one list of GraphQLTargetingDescription children under the JSON key
 * "nodes"; the default and builder constructors never leave it null. pack writes every child table
 * first and then a one-slot table that references them, and loadFromBuffer rebuilds the list from
 * slot 0. The Parcel pair uses Android's generic list encoding. accept walks depth-first:
 * visitModel on this model, then each visitable child in list order, then afterVisitModel.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLPromotionInfoTargetingDescriptionConnection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("nodes")
  @Nullable
  public ImmutableList<GraphQLTargetingDescription> nodes;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLTargetingDescription> getNodes() {
    return this.nodes;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPromotionInfoTargetingDescriptionConnectionDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Each child's accept runs fully, including its own afterVisitModel, before the next sibling
      // is visited.
      visitChildren(modelVisitor, this.nodes);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPromotionInfoTargetingDescriptionConnection() {
    // A fresh instance's getNodes returns an empty list rather than null.
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the copy shares the same nodes list and child objects; the
      // list itself cannot be modified through either copy.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 0 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLTargetingDescription.class));
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i0 holds one offset per node, in list order; addReferences stores that array in slot 0,
    // which loadFromBuffer reads back in the same order.
    int[] i0 = flatBufferBuilder.createModelOffsets(this.nodes);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReferences(0, i0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLPromotionInfoTargetingDescriptionConnection(Parcel parcel) {
    // The class loader of GraphQLTargetingDescription lets Parcel resolve the element classes
    // recorded by writeList. The resulting list is converted to an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTargetingDescription.class.getClassLoader()));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList records the size and then each element with its type, and readArrayList reverses
    // that.
    parcel.writeList(this.nodes);
  }

  public static final Parcelable.Creator<GraphQLPromotionInfoTargetingDescriptionConnection> CREATOR = new GeneratedGraphQLPromotionInfoTargetingDescriptionConnection$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPromotionInfoTargetingDescriptionConnection(GeneratedGraphQLPromotionInfoTargetingDescriptionConnection$Builder builder) {
    // Example: a builder whose nodes was left null builds a model whose getNodes returns an empty
    // list. A builder holding a two-element list passes that same list instance to the model.
    this.nodes = builder.nodes == null ? ImmutableList.<GraphQLTargetingDescription>of() : builder.nodes;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // instanceof is false for null, so null entries in the list are skipped too.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list means no children are visited and no exception is thrown.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
