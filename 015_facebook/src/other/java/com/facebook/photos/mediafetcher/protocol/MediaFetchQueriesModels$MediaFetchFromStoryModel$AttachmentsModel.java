/*
 * Holds one story attachment as a list of subattachments, each of which wraps a media item. JSON
 * uses the named generated deserializer and serializer. writeToParcel and the Parcel constructor
 * carry only that list, and each element is rebuilt through the subattachment CREATOR.
 * getSubattachments guards against a null list. visit passes the list to a GraphQL visitor.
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

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromStory$Attachments, Cloneable
{
  /**
   * Android finds this field by name when the parent story model reads its attachment list from a
   * Parcel.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$Creator();

  @JsonProperty("subattachments")
  @Nonnull
  ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> subattachments = ImmutableList.of();

  public MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel(Parcel paramParcel)
  {
    // readArrayList rebuilds each element with the subattachment class loader; the result is
    // wrapped as an ImmutableList.
    this.subattachments = ImmutableListHelper.toImmutableList(paramParcel.readArrayList(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel.class.getClassLoader()));
  }

  @Override
  @Nonnull
  public ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel$SubattachmentsModel> getSubattachments()
  {
    // Returns an empty list when the field is null, so callers never have to check.
    return this.subattachments == null ? ImmutableList.of() : this.subattachments;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // The list is the only field written, so the constructor reads exactly one list back.
    paramParcel.writeList(this.subattachments);
  }

  @Override
  public Object clone()
  {
    try
    {
      // The clone is shallow and shares the same immutable subattachment list.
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
    // Every instance returns the deserializer's static field map.
    return MediaFetchQueriesModels_MediaFetchFromStoryModel_AttachmentsModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports StoryAttachment, the same type its subattachment elements report.
    return GraphQLObjectType.ObjectType.StoryAttachment;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // The list is visited only if visitModel returns true; afterVisitModel runs either way.
    if (paramGraphQLModelVisitor.visitModel(this))
      paramGraphQLModelVisitor.visitListField("subattachments", "subattachments", this.subattachments, this);
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The unchecked cast is erased, so the throwable is rethrown as is; T is inferred as
    // RuntimeException where this is called.
    throw (T) thrown;
  }
}
