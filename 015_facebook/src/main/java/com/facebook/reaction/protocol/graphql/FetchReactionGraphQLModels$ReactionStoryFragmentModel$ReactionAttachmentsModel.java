/*
 * Models a connection of reaction story attachments: its style list, the edges that each wrap one
 * attachment node, the actions and the page info. Jackson fills the fields from the annotated
 * keys, writeToParcel and the Parcel constructor move them through a Parcel in one fixed order,
 * and accept walks them for a GraphQLModelVisitor. The list getters turn a null field into an
 * empty ImmutableList. So getStyleList, getStyles, getEdges and getActions never return null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel implements FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$1();
  /**
   * styleList and edges start empty. actions has no initial value and stays null until set, and
   * getActions hides that by returning an empty list.
   */
  @JsonProperty("style_list")
  @Nonnull
  ImmutableList<GraphQLReactionStoryAttachmentsStyle> styleList = ImmutableList.of();
  @JsonProperty("edges")
  @Nonnull
  ImmutableList<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel> edges = ImmutableList.of();

  @JsonProperty("actions")
  @Nullable
  ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel> actions;
  /**
   * Paging data for this connection; getPageInfo returns it as the interface type and may return
   * null.
   */
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel() {
  }

  /**
   * For example, if actions was never set, this returns ImmutableList.of(), an empty list, rather
   * than null.
   */
  @Override
  @Nonnull
  public final ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel> getActions() {
    return actions == null ? ImmutableList.<FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel>of() : actions;
  }

  @Override
  @Nullable
  public final CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo() {
    return pageInfo;
  }

  /**
   * Reads in writeToParcel's order: style list, edges, actions, then page info. Each list comes
   * back through readArrayList with its element class's loader and is turned into an
   * ImmutableList.
   */
  protected FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel(Parcel parcel) {
    this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLReactionStoryAttachmentsStyle.class.getClassLoader()));
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel.class.getClassLoader()));
    this.actions = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionStoryAttachmentActionFragmentModel.class.getClassLoader()));
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  /**
   * Alias for getStyleList, with the same null handling.
   */
  @Nonnull
  public final ImmutableList<GraphQLReactionStoryAttachmentsStyle> getStyles() {
    return getStyleList();
  }

  @Nonnull
  public final ImmutableList<GraphQLReactionStoryAttachmentsStyle> getStyleList() {
    return this.styleList == null ? ImmutableList.of() : this.styleList;
  }

  @Override
  @Nonnull
  public final ImmutableList<FetchReactionGraphQLModels$ReactionStoryFragmentModel$ReactionAttachmentsModel$EdgesModel> getEdges() {
    return this.edges == null ? ImmutableList.of() : this.edges;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * The three lists go out with writeList and come back with readArrayList in the constructor.
   * Moving any line here without moving its read would misalign all later fields.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeList(this.styleList);
    parcel.writeList(this.edges);
    parcel.writeList(this.actions);
    parcel.writeParcelable(this.pageInfo, i);
  }

  /**
   * Shallow copy: the clone shares the same lists and page info model. Any throwable from
   * Object.clone goes out through rethrow$ unchanged.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  @Override
  public final Map<String, FbJsonField> getJsonFields() {
    // Static map owned by the deserializer and shared by all instances.
    return FetchReactionGraphQLModels_ReactionStoryFragmentModel_ReactionAttachmentsModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.ReactionStoryAttachmentsConnection;
  }

  /**
   * The four fields are visited in parcel order only if visitModel returns true, and
   * afterVisitModel runs either way. The list fields are passed as stored, so actions can reach
   * the visitor as null even though getActions never returns null.
   */
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("style_list", "styleList", this.styleList, this);
      visitor.visitListField("edges", "edges", this.edges, this);
      visitor.visitListField("actions", "actions", this.actions, this);
      visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
