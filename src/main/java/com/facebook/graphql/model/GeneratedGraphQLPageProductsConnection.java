/*
 * Holds a connection of page products: an int count, an immutable list of GraphQLPageProduct nodes
 * and a GraphQLPageInfo. These are carried through JSON, a three-slot flat buffer table, an
 * Android Parcel and a builder. The nodes and the page info are nested models. pack builds their
 * tables first, and accept walks into both after visitModel agrees, nodes before page info. The
 * no-argument and builder constructors keep nodes non-null by using an empty list. Every form
 * keeps the order count, nodes, page info.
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
public abstract class GeneratedGraphQLPageProductsConnection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * The count is stored and returned on its own and is never derived from nodes, so the two can
   * differ.
   */
  @JsonProperty("count")
  private int count;
  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLPageProduct> nodes;
  /**
   * Mapped to the JSON key page_info rather than to the Java field name.
   */
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @JsonGetter("count")
  public int getCount() {
    return this.count;
  }

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLPageProduct> getNodes() {
    return this.nodes;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, which all instances share.
    return GraphQLPageProductsConnectionDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Nodes are visited in list order, before pageInfo. A null node or a null pageInfo is
      // skipped by visitChild.
      visitChildren(modelVisitor, this.nodes);
      visitChild(modelVisitor, this.pageInfo);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLPageProductsConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone is shallow, so the clone shares the nodes list and the pageInfo model with
      // the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 2 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Reads slot 0 with 0 as the default, the same default that pack passes to addInt, so a count
    // of 0 reads back as 0.
    this.count = FlatBuffer.getInt(customBuffer, customOffset, 0, 0);
    // Slot 1 is a vector of product tables, rebuilt as GraphQLPageProduct models and made
    // immutable by the helper.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLPageProduct.class));
    // Slot 2 holds a single nested table, rebuilt as a GraphQLPageInfo.
    this.pageInfo = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLPageInfo.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i1 holds one offset per node, in list order, for slot 1, and i2 holds the page info's offset
    // for slot 2.
    int[] i1 = flatBufferBuilder.createModelOffsets(this.nodes);
    int i2 = flatBufferBuilder.createFlattenable(this.pageInfo);
    flatBufferBuilder.startObject(3);
    // The third argument is the default 0, which matches the reader's default for slot 0.
    flatBufferBuilder.addInt(0, this.count, 0);
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addReference(2, i2);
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
  protected GeneratedGraphQLPageProductsConnection(Parcel parcel) {
    // Reads count, nodes and page info in the order they were written. readArrayList uses the
    // product class's loader for each element, and readValue uses the page info class's loader.
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPageProduct.class.getClassLoader()));
    this.pageInfo = (GraphQLPageInfo) parcel.readValue(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The int goes first, then the list through writeList and the child through writeValue, so a
    // null nodes list or a null pageInfo is recorded as null.
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
    parcel.writeValue(this.pageInfo);
  }

  /**
   * Android finds the creator through this static CREATOR field. It rebuilds the concrete
   * GraphQLPageProductsConnection subclass.
   */
  public static final Parcelable.Creator<GraphQLPageProductsConnection> CREATOR = new GeneratedGraphQLPageProductsConnection$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLPageProductsConnection(GeneratedGraphQLPageProductsConnection$Builder builder) {
    this.count = builder.count;
    // Example: a builder with count 3 and nodes never set gives count 3 and an empty nodes list,
    // so getCount and getNodes().size() differ.
    this.nodes = builder.nodes == null ? ImmutableList.<GraphQLPageProduct>of() : builder.nodes;
    this.pageInfo = builder.pageInfo;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // The instanceof test fails for null and for non-visitable objects, so both are skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list visits nothing. Otherwise each element goes through visitChild in list order.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  /**
   * Throws the throwable unwrapped through an erased cast to T. The RuntimeException return type
   * lets callers write throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
