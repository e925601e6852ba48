/*
 * Wraps the edges list of a keyword search module's results and carries it through a Builder, an
 * Android Parcel, a FlatBuffer table, JSON and a model visitor. getEdges never returns null: a
 * null field reads as an empty ImmutableList, and the Builder constructor stores an empty list in
 * place of null. Reading from a Parcel and from a FlatBuffer both go through
 * ImmutableListHelper.toImmutableList, with ModuleResultEdgeModel as the element type.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$Results, Cloneable {
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel> CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel$1();

  public int flags = 0;

  /**
   * Marked nullable; getEdges and accept both check for null before using the list.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> edges;

  FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  /**
   * Goes through an empty Builder, so edges starts as an empty list rather than null.
   */
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel$Builder());
  }

  @Override
  @Nonnull
  public final ImmutableList<FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel> getEdges() {
    return edges == null ? ImmutableList.of() : edges;
  }

  /**
   * The class loader of ModuleResultEdgeModel lets the Parcel resolve the class of each edge
   * element when it rebuilds the list.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel(Parcel parcel) {
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() { return 0; }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * A null builder list is replaced with ImmutableList.of(), so a model built from a Builder holds
   * an empty list instead of null. A non-null list is stored as the same reference.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchModuleFragmentModel$ResultsModel$Builder builder) {
    if (builder.edges == null) {
      this.edges = ImmutableList.of();
    } else {
      this.edges = builder.edges;
    }
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchModuleFragmentModel_ResultsModelDeserializer.jsonFields;
  }

  public final int getGraphQLType() {
    return 356;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true for this model and edges is non-null.
    // Each edge is cast to GraphQLVisitableModel before its accept is called, so the walk is
    // depth-first and follows list order.
    if (visitor.visitModel(this) && edges != null) {
      for (Iterator iterator = edges.iterator(); iterator.hasNext();) {
        GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
        model.accept(visitor);
      }
    }
  }

  public final int flatten(FlatBufferBuilder builder) {
    // The edge list is written before startObject because a nested list cannot be built while a
    // table is open. Its offset then goes into slot 0.
    int edgesOffset = builder.createFlattenableList(edges);
    builder.startObject(1);
    builder.addReference(0, edgesOffset);
    return builder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
    // Reads slot 0 as a list of ModuleResultEdgeModel, matching the single reference slot that
    // flatten writes.
    edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 0, FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel.class));
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
