/*
 * Holds one page of a reaction story's attachments: a list of node models plus paging info. JSON
 * goes through the named generated deserializer and serializer. writeToParcel and the Parcel
 * constructor carry the node list and then the page info. getNodes never returns null, and
 * getPageInfoAsInterface exposes the paging data through its interface. visit walks the list and
 * page info for a GraphQL visitor, and clone gives a shallow copy that shares the list.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments, Cloneable
{
  /**
   * Android finds this field by name when it rebuilds the connection, for example when the parent
   * story model unparcels it.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$Creator();

  @JsonProperty("nodes")
  @Nonnull
  ImmutableList<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> nodes = ImmutableList.of();

  @JsonProperty("page_info")
  @Nullable
  MediaFetchQueriesModels$MediaPageInfoModel pageInfo;

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel(Parcel paramParcel)
  {
    // readArrayList uses the node class loader to rebuild each node through its CREATOR; the
    // result is then wrapped as an ImmutableList. The list must be read before page info, matching
    // writeToParcel.
    this.nodes = ImmutableListHelper.toImmutableList(paramParcel.readArrayList(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class.getClassLoader()));
    this.pageInfo = (MediaFetchQueriesModels$MediaPageInfoModel) paramParcel.readParcelable(MediaFetchQueriesModels$MediaPageInfoModel.class.getClassLoader());
  }

  @Override
  @Nonnull
  public ImmutableList<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> getNodes()
  {
    // Falls back to an empty list if the field was set to null, so callers can iterate without a
    // null check.
    return this.nodes == null ? ImmutableList.of() : this.nodes;
  }

  @Nullable
  public MediaFetchQueriesModels$MediaPageInfoModel getPageInfo()
  {
    return this.pageInfo;
  }

  @Override
  @Nullable
  public MediaFetchQueriesInterfaces$MediaPageInfo getPageInfoAsInterface()
  {
    // Returns the page info model typed as its interface; null passes through when no paging data
    // is present.
    return getPageInfo();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeList(this.nodes);
    // The list goes first and page info second; the Parcel constructor depends on this order.
    paramParcel.writeParcelable(this.pageInfo, paramInt);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The copy is shallow: the clone refers to the same immutable list and page info.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap()
  {
    // Returns the deserializer's static map, which every instance shares.
    return MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports ReactionStoryAttachmentsConnection, the type of this paged list.
    return GraphQLObjectType.ObjectType.ReactionStoryAttachmentsConnection;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // The list and page info are visited only if visitModel returns true; afterVisitModel runs in
    // both cases.
    if (paramGraphQLModelVisitor.visitModel(this))
    {
      paramGraphQLModelVisitor.visitListField("nodes", "nodes", this.nodes, this);
      paramGraphQLModelVisitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
    }
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Erasure removes the cast's check, so the throwable escapes unchanged; T is inferred as
    // RuntimeException, which avoids a throws clause.
    throw (T) thrown;
  }
}
