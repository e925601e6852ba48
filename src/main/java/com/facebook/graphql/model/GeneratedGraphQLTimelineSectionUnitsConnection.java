/*
 * Holds a list of GraphQLTimelineSectionUnitsEdge children and an optional GraphQLPageInfo. It
 * converts them between Jackson JSON, FlatBuffers through pack and loadFromBuffer, Android
 * Parcels, and the builder form. Every writer and its matching reader keep the same field order,
 * edges first and page info second. accept visits the edges and then the page info, each as its
 * own subtree.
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
public abstract class GeneratedGraphQLTimelineSectionUnitsConnection
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("edges")
  @Nullable
  private ImmutableList<GraphQLTimelineSectionUnitsEdge> edges;
  @JsonProperty("page_info")
  @Nullable
  private GraphQLPageInfo pageInfo;

  @Nullable
  @JsonGetter("edges")
  public ImmutableList<GraphQLTimelineSectionUnitsEdge> getEdges() {
    return this.edges;
  }

  @Nullable
  @JsonGetter("page_info")
  public GraphQLPageInfo getPageInfo() {
    return this.pageInfo;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineSectionUnitsConnectionDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineSectionUnitsConnection;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Edges are visited in list order and pageInfo last; each child's accept finishes before the
      // next starts, and all finish before afterVisitModel runs on this model.
      visitChildren(modelVisitor, this.edges);
      visitChild(modelVisitor, this.pageInfo);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLTimelineSectionUnitsConnection() {
    // The edge list starts empty instead of null; only pageInfo starts null.
    this.edges = ImmutableList.of();
    this.pageInfo = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow never returns normally; the throw here only gives the compiler a thrown value for
      // this path.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Slot 0 is read as a list of edge models and passed through
    // ImmutableListHelper.toImmutableList; slot 1 is read as one GraphQLPageInfo model.
    this.edges = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLTimelineSectionUnitsEdge.class));
    this.pageInfo = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLPageInfo.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    int[] i0 = flatBufferBuilder.createModelOffsets(this.edges);
    // i1 is the offset createFlattenable returns for pageInfo, which addReference stores in slot 1
    // below.
    int i1 = flatBufferBuilder.createFlattenable(this.pageInfo);
    // 2 is the slot count; a third field would need startObject(3) and slot index 2 in both pack
    // and loadFromBuffer.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addReference(1, i1);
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
  protected GeneratedGraphQLTimelineSectionUnitsConnection(Parcel parcel) {
    // readArrayList yields a plain ArrayList whose elements are loaded with the edge class's
    // loader; toImmutableList turns it into the field's ImmutableList type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineSectionUnitsEdge.class.getClassLoader()));
    // readValue reads the type tag written by writeValue and loads the class with
    // GraphQLPageInfo's loader; a null written there comes back null, which the cast accepts.
    this.pageInfo = (GraphQLPageInfo) parcel.readValue(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList records the size and then each edge with a type tag; writeValue after it also
    // covers a null pageInfo.
    parcel.writeList(this.edges);
    parcel.writeValue(this.pageInfo);
  }

  public static final Parcelable.Creator<GraphQLTimelineSectionUnitsConnection> CREATOR = new GeneratedGraphQLTimelineSectionUnitsConnection$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLTimelineSectionUnitsConnection(GeneratedGraphQLTimelineSectionUnitsConnection$Builder builder) {
    // For example, a builder with edges left null and pageInfo set builds a model whose getEdges
    // returns an empty list and whose getPageInfo returns that same object.
    this.edges = builder.edges == null ? ImmutableList.<GraphQLTimelineSectionUnitsEdge>of() : builder.edges;
    this.pageInfo = builder.pageInfo;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // Null fails the instanceof test, so a null pageInfo or a null list entry is skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    // A null list is skipped, and an empty list visits nothing.
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
    // being declared or wrapped.
    throw (T) thrown;
  }
}
