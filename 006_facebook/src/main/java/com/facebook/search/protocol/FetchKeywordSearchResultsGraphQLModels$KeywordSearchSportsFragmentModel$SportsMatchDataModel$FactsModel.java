/*
 * Groups the facts shown for a sports match: a list of fact nodes, the page info for fetching
 * more, and a subtitle. The model moves between a Builder, JSON through the annotated Jackson
 * classes, an Android Parcel and a flat buffer table, and every path handles the fields in the
 * order nodes, page info, subtitle. Its children are models of their own, so parceling, flattening
 * and visiting hand each child to that child's own code. A visitor sees this model first and
 * reaches the children only if it asks to descend.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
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
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel
    implements Flattenable,
    FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchSportsFragment$SportsMatchData$Facts, Cloneable {

  /**
   * Used by Android to recreate FactsModel from a Parcel.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel> CREATOR =
      new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$1();

  public int state = 0;

  /**
   * The Builder constructor turns a null list into an empty one, and getNodes returns an empty
   * list whenever this field is still null.
   */
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel> nodes;

  @JsonProperty("page_info")
  @Nullable
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel pageInfo;

  @JsonProperty("subtitle")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel subtitle;

  /**
   * Package-visible entry for the CREATOR, which cannot call the private Parcel constructor; the
   * byte only separates the two signatures.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel(Parcel parcel, byte ignored) {
    this(parcel);
  }

  /**
   * Starts from an empty Builder, so nodes is an empty list while page info and subtitle are null.
   */
  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel() {
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$Builder());
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel(Parcel parcel) {
    // The NodesModel class loader is passed so that the Parcel can find that class when it
    // recreates each element written by writeList.
    nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel.class.getClassLoader()));
    // Each child is read with its own class loader and cast back to its model type; the order must
    // match writeToParcel.
    pageInfo = (FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel) parcel.readParcelable(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class.getClassLoader());
    subtitle = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes the node list first, then the page info and the subtitle, which is the order the
    // Parcel constructor reads back.
    parcel.writeList(nodes);
    parcel.writeParcelable(pageInfo, flags);
    parcel.writeParcelable(subtitle, flags);
  }

  /**
   * Shallow copy through Object.clone, so the clone shares the same node list and child models;
   * any throwable is rethrown unchecked through sneakyThrow.
   */
  @Override
  public final Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * A missing node list becomes an empty ImmutableList, so a model built here never holds null
   * nodes; page info and subtitle stay null if unset.
   */
  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$Builder builder) {
    if (builder.nodes == null) {
      nodes = ImmutableList.of();
    } else {
      nodes = builder.nodes;
    }
    pageInfo = builder.pageInfo;
    subtitle = builder.subtitle;
  }

  @Nonnull
  public final ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel> getNodes() {
    // Null falls back to an empty list, so callers can iterate the result without a null check.
    return nodes == null ? ImmutableList.of() : nodes;
  }

  @Nullable
  public final FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel getPageInfo() {
    return pageInfo;
  }

  /**
   * The line under the facts, such as the game's stage; null when the server sends none.
   */
  @Nullable
  public final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getSubtitle() {
    return subtitle;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchSportsFragmentModel_SportsMatchDataModel_FactsModelDeserializer.jsonFieldMap;
  }

  public final int getGraphQLType() {
    return 921;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true; they go in the order nodes, page
    // info, subtitle, and null children are skipped.
    if (visitor.visitModel(this)) {
      if (nodes != null) {
        for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
          GraphQLVisitableModel nodesItem = (GraphQLVisitableModel) iterator.next();
          nodesItem.accept(visitor);
        }
      }
      if (pageInfo != null) {
        pageInfo.accept(visitor);
      }
      if (subtitle != null) {
        subtitle.accept(visitor);
      }
    }
  }

  /**
   * The node list and the child models are flattened first and their offsets kept, because a flat
   * buffer table cannot be built while another object is open.
   */
  public final int flatten(FlatBufferBuilder builder) {
    int nodesOffset = builder.createFlattenableList(nodes);
    int pageInfoOffset = builder.createFlattenable(pageInfo);
    int subtitleOffset = builder.createFlattenable(subtitle);
    builder.startObject(3);
    // Slot 0 holds the node list, slot 1 the page info and slot 2 the subtitle, matching
    // initFromBuffer.
    builder.addReference(0, nodesOffset);
    builder.addReference(1, pageInfoOffset);
    builder.addReference(2, subtitleOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Reads back the slots that flatten wrote, building each node as a NodesModel and each child
    // from its own class.
    nodes = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 0,
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$NodesModel.class));
    pageInfo = buffer.getFlattenable(position, 1,
        FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel$PageInfoModel.class);
    subtitle = buffer.getFlattenable(position, 2, CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
