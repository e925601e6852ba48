/*
 * Holds one page of album media: a list of media metadata nodes plus paging info. Jackson reads
 * and writes it as JSON through the named generated deserializer and serializer. writeToParcel and
 * the Parcel constructor move the same two fields in the same order. accept walks both fields for
 * a GraphQL model visitor, and getNodes guards against a null list.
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
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromAlbum$Media, Cloneable
{
  /**
   * Android looks this static field up by name when unparcelling; the creator it holds calls the
   * protected Parcel constructor below.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel$Creator();

  @JsonProperty("nodes")
  @Nonnull
  ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataModel> nodes = ImmutableList.of();

  @JsonProperty("page_info")
  @Nullable
  MediaFetchQueriesModels$MediaPageInfoModel pageInfo;

  public MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromAlbumModel$MediaModel(Parcel parcel)
  {
    // Reads must follow the order writeToParcel writes: the list first, then page info. Each class
    // loader lets the parcel find the nested model types when it rebuilds them.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PhotosMetadataGraphQLModels$MediaMetadataModel.class.getClassLoader()));
    this.pageInfo = (MediaFetchQueriesModels$MediaPageInfoModel) parcel.readParcelable(MediaFetchQueriesModels$MediaPageInfoModel.class.getClassLoader());
  }

  @Override
  @Nonnull
  public ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataModel> getNodes()
  {
    // Falls back to an empty list if the field was set to null, so callers can iterate the result
    // without a check.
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
    return getPageInfo();
  }

  public int describeContents()
  {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeList(this.nodes);
    parcel.writeParcelable(this.pageInfo, flags);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Object.clone makes a shallow copy, so the clone shares the same list and page info
      // objects. Because the class implements Cloneable, CloneNotSupportedException is not
      // expected here.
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
    // Returns the deserializer's static field map, which is the same object for every instance.
    return MediaFetchQueriesModels_MediaFetchFromAlbumModel_MediaModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.MediaSetMediaConnection;
  }

  public void accept(GraphQLModelVisitor visitor)
  {
    // Fields are visited only when visitModel returns true; afterVisitModel runs either way.
    if (visitor.visitModel(this))
    {
      visitor.visitListField("nodes", "nodes", this.nodes, this);
      visitor.visitModelField("page_info", "pageInfo", this.pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the original throwable propagates unchanged. At the
    // call site T is inferred as RuntimeException, which lets a checked exception escape without a
    // throws clause.
    throw (T) thrown;
  }
}
