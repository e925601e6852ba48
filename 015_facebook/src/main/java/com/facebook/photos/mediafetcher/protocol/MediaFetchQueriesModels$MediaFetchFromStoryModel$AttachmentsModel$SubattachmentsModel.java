/*
 * Holds a single story subattachment, which wraps one media metadata model. JSON goes through the
 * named generated deserializer and serializer. The Parcel constructor and writeToParcel move the
 * single media field, and the nested model is rebuilt by its own CREATOR. accept offers the media
 * field to a GraphQL visitor, and clone returns a shallow copy that shares the media object.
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

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments$Subattachments, Cloneable
{
  /**
   * Android reads this static field by name when unparcelling; the creator it holds calls the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel$Creator();

  @JsonProperty("media")
  @Nullable
  PhotosMetadataGraphQLModels$MediaMetadataModel media;

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel(Parcel parcel)
  {
    // The class loader of the metadata model lets readParcelable find that type. A null written by
    // writeToParcel reads back as null.
    this.media = (PhotosMetadataGraphQLModels$MediaMetadataModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader());
  }

  @Nullable
  public PhotosMetadataGraphQLModels$MediaMetadataModel getMedia()
  {
    return this.media;
  }

  @Override
  @Nullable
  public PhotosMetadataGraphQLInterfaces$MediaMetadata getMediaAsInterface()
  {
    // Exposes the same media object through the metadata interface; null passes through.
    return getMedia();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // The only field written, so the constructor reads exactly one parcelable back.
    parcel.writeParcelable(this.media, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Shallow copy: the clone refers to the same media model instance.
      return super.clone();
    }
    catch (Throwable undeclared)
    {
      throw rethrow(undeclared);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Every instance returns the deserializer's shared static field map.
    return MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModel_SubattachmentsModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports StoryAttachment, the same type the parent attachment model reports.
    return GraphQLObjectType.ObjectType.StoryAttachment;
  }

  public void accept(GraphQLModelVisitor visitor)
  {
    // The media field is visited only if visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this))
      visitor.visitModelField("media", "media", this.media, this);
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Because of erasure the cast performs no check, so the throwable leaves unchanged. T resolves
    // to RuntimeException at the call site, so no throws clause is needed.
    throw (T) thrown;
  }
}
