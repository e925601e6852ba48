/*
 * Holds two lists of search snippets and two single snippets, and carries them through Jackson
 * JSON, a four-slot FlatBuffer table, an Android parcel and a visitor walk. Lists live in slots 0
 * and 1 as arrays of table references, and single snippets in slots 2 and 3 as one reference each,
 * so pack and loadFromBuffer must agree on both slot and kind. writeToParcel and the Parcel
 * constructor must agree on the order lineage, ordered, social, summary. The no-argument and
 * builder constructors give empty lists where nothing was set, while single snippets may stay
 * null.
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
public abstract class GeneratedGraphQLGraphSearchResultDecoration
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Empty rather than null after the no-argument and builder constructors; the same holds for
   * orderedSnippets.
   */
  @JsonProperty("lineage_snippets")
  @Nullable
  private ImmutableList<GraphQLGraphSearchSnippet> lineageSnippets;
  @JsonProperty("ordered_snippets")
  @Nullable
  private ImmutableList<GraphQLGraphSearchSnippet> orderedSnippets;
  /**
   * May be null even after the builder constructor, unlike the two lists.
   */
  @JsonProperty("social_snippet")
  @Nullable
  private GraphQLGraphSearchSnippet socialSnippet;
  @JsonProperty("summary_snippet")
  @Nullable
  private GraphQLGraphSearchSnippet summarySnippet;

  @Nullable
  @JsonGetter("lineage_snippets")
  public ImmutableList<GraphQLGraphSearchSnippet> getLineageSnippets() {
    return this.lineageSnippets;
  }

  @Nullable
  @JsonGetter("ordered_snippets")
  public ImmutableList<GraphQLGraphSearchSnippet> getOrderedSnippets() {
    return this.orderedSnippets;
  }

  @Nullable
  @JsonGetter("social_snippet")
  public GraphQLGraphSearchSnippet getSocialSnippet() {
    return this.socialSnippet;
  }

  @Nullable
  @JsonGetter("summary_snippet")
  public GraphQLGraphSearchSnippet getSummarySnippet() {
    return this.summarySnippet;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, the same for every instance.
    return GraphQLGraphSearchResultDecorationDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Children are entered in field order: each lineage snippet, then each ordered snippet, then
      // the social and summary snippets, so a visitor that records order sees that sequence.
      visitChildren(modelVisitor, this.lineageSnippets);
      visitChildren(modelVisitor, this.orderedSnippets);
      visitChild(modelVisitor, this.socialSnippet);
      visitChild(modelVisitor, this.summarySnippet);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLGraphSearchResultDecoration() {
    this.lineageSnippets = ImmutableList.of();
    this.orderedSnippets = ImmutableList.of();
    this.socialSnippet = null;
    this.summarySnippet = null;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares both lists and both snippet objects with this model.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Slots 0 and 1 are read as lists of snippet tables, matching the addReferences calls in pack.
    this.lineageSnippets = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 0, GraphQLGraphSearchSnippet.class));
    this.orderedSnippets = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(customBuffer, customOffset, 1, GraphQLGraphSearchSnippet.class));
    // Slots 2 and 3 are single snippet tables, matching the addReference calls in pack.
    this.socialSnippet = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLGraphSearchSnippet.class);
    this.summarySnippet = FlatBuffer.getModel(customBuffer, customOffset, 3, GraphQLGraphSearchSnippet.class);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // All four children are packed first: i0 and i1 hold one offset per snippet in list order, and
    // i2 and i3 hold one offset each.
    int[] i0 = flatBufferBuilder.createModelOffsets(this.lineageSnippets);
    int[] i1 = flatBufferBuilder.createModelOffsets(this.orderedSnippets);
    int i2 = flatBufferBuilder.createFlattenable(this.socialSnippet);
    int i3 = flatBufferBuilder.createFlattenable(this.summarySnippet);
    // Four slots, one per field; a new field needs a larger count and a matching read in
    // loadFromBuffer.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReferences(0, i0);
    flatBufferBuilder.addReferences(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addReference(3, i3);
    // The returned offset is what an enclosing model's pack stores with addReference.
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
  protected GeneratedGraphQLGraphSearchResultDecoration(Parcel parcel) {
    // The snippet class loader is passed so each parcelled snippet can be rebuilt.
    this.lineageSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchSnippet.class.getClassLoader()));
    this.orderedSnippets = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchSnippet.class.getClassLoader()));
    // readValue returns null when writeValue was given a null snippet.
    this.socialSnippet = (GraphQLGraphSearchSnippet) parcel.readValue(GraphQLGraphSearchSnippet.class.getClassLoader());
    this.summarySnippet = (GraphQLGraphSearchSnippet) parcel.readValue(GraphQLGraphSearchSnippet.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Lists come first, then single snippets; the Parcel constructor reads the same four in this
    // order, so reordering only one side breaks reading.
    parcel.writeList(this.lineageSnippets);
    parcel.writeList(this.orderedSnippets);
    parcel.writeValue(this.socialSnippet);
    parcel.writeValue(this.summarySnippet);
  }

  /**
   * Android looks up this static CREATOR field to recreate the decoration from a parcel.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchResultDecoration> CREATOR = new GeneratedGraphQLGraphSearchResultDecoration$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLGraphSearchResultDecoration(GeneratedGraphQLGraphSearchResultDecoration$Builder builder) {
    // Example: a builder with lineageSnippets left null yields a model whose getLineageSnippets
    // returns an empty list, not null.
    this.lineageSnippets = builder.lineageSnippets == null ? ImmutableList.<GraphQLGraphSearchSnippet>of() : builder.lineageSnippets;
    this.orderedSnippets = builder.orderedSnippets == null ? ImmutableList.<GraphQLGraphSearchSnippet>of() : builder.orderedSnippets;
    // Single snippets are copied as they are, so null stays null.
    this.socialSnippet = builder.socialSnippet;
    this.summarySnippet = builder.summarySnippet;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // A null snippet fails instanceof and is skipped.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  /**
   * A null list is skipped; otherwise every element goes through visitChild in list order.
   */
  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Throws the checked exception unchanged through generic erasure; the return type only lets
    // clone write throw rethrow(e).
    throw (T) thrown;
  }
}
