/*
 * Holds the result of fetching media from an album: the object's GraphQL type and the nested media
 * connection. JSON goes through the named generated deserializer and serializer. writeToParcel and
 * the Parcel constructor carry the same two fields in the same order, type first and then media,
 * and the nested media is rebuilt by its own CREATOR. accept hands both fields to a GraphQL
 * visitor, and clone returns a shallow copy that shares the nested objects.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromAlbumModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromAlbumModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromAlbumModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromAlbum, Cloneable
{
  /**
   * Android finds this static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromAlbumModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromAlbumModel$Creator();

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("media")
  @Nullable
  MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel media;

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromAlbumModel(Parcel parcel)
  {
    // The read order must match writeToParcel: type first, then media. If the two get out of step,
    // the wrong bytes are read into each field.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.media = (MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel) parcel.readParcelable(MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel.class.getClassLoader());
  }

  @Nullable
  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel getMedia()
  {
    return this.media;
  }

  @Override
  @Nullable
  public MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media getMediaAsInterface()
  {
    // Returns the concrete model typed as the interface; if no media was set, null passes through.
    return getMedia();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.graphqlObjectType, flags);
    // writeParcelable records the nested model's class name so that readParcelable can find its
    // CREATOR. A null field is written as a null marker and reads back as null.
    parcel.writeParcelable(this.media, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The copy is shallow: the clone and the original share the same media model instance.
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
    // Every instance shares the deserializer's static map of JSON field names.
    return MediaFetchQueriesModels_MediaFetchFromAlbumModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports Node as its type, while the nested connection reports MediaSetMediaConnection.
    return GraphQLObjectType.ObjectType.Node;
  }

  public void accept(GraphQLModelVisitor visitor)
  {
    // Visits the type field and then media, only if visitModel returns true; afterVisitModel runs
    // in both cases.
    if (visitor.visitModel(this))
    {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      visitor.visitModelField("media", "media", this.media, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the throwable unchanged. Since T is inferred as RuntimeException
    // where this is called, checked exceptions pass without being declared.
    throw (T) thrown;
  }
}
