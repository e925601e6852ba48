/*
 * Holds one node of a reaction story's attachments: the object's GraphQL type and a photo given as
 * media metadata. JSON goes through the named generated deserializer and serializer. writeToParcel
 * and the Parcel constructor carry the type and then the photo, and each nested object is rebuilt
 * by its own CREATOR. getMediaAsInterface exposes the photo through the shared media metadata
 * interface. visit hands both fields to a GraphQL visitor.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments$Nodes, Cloneable
{
  /**
   * Android looks this field up by name when it rebuilds nodes, including when the parent
   * connection reads its node list from a Parcel.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel$Creator();

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("photo")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataModel photo;

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel(Parcel paramParcel)
  {
    // The read order must match writeToParcel: type first, then photo. Each class loader lets the
    // parcel find the nested type.
    this.graphqlObjectType = (GraphQLObjectType) paramParcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.photo = (PhotosMetadataGraphQLModels$MediaMetadataModel) paramParcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader());
  }

  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataModel getPhoto()
  {
    return this.photo;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLInterfaces$MediaMetadata getMediaAsInterface()
  {
    // Returns the photo typed as the media metadata interface, so this node can be read like other
    // media sources; null passes through.
    return getPhoto();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.graphqlObjectType, paramInt);
    // A null photo is written as a null marker and comes back as null from readParcelable.
    paramParcel.writeParcelable(this.photo, paramInt);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Object.clone copies the fields shallowly, so the clone shares the type and photo objects.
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
    // All instances share the deserializer's static map of JSON field names.
    return MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModel_NodesModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports ReactionStoryAttachment as this node's object type.
    return GraphQLObjectType.ObjectType.ReactionStoryAttachment;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // The type field goes to visitObjectTypeField and the photo to visitField, only when
    // visitModel returns true; afterVisitModel always runs.
    if (paramGraphQLModelVisitor.visitModel(this))
    {
      paramGraphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      paramGraphQLModelVisitor.visitField("photo", "photo", this.photo, this);
    }
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // With the cast erased, the throwable is rethrown unchanged; T is inferred as RuntimeException
    // at the call site, so checked exceptions need no declaration.
    throw (T) thrown;
  }
}
