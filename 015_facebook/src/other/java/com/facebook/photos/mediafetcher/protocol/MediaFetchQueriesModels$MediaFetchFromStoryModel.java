/*
 * Holds the result of fetching media from a story: the object's GraphQL type and a list of
 * attachments, each holding subattachments with media. JSON goes through the named generated
 * deserializer and serializer. writeToParcel and the Parcel constructor carry the type first and
 * then the attachment list. getAttachments never returns null. visit walks the type and then the
 * attachments for a GraphQL visitor.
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

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromStoryModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromStory, Cloneable
{
  /**
   * Android reads this static field by name when it rebuilds stories from a Parcel.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromStoryModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromStoryModel$Creator();

  @JsonProperty("attachments")
  @Nonnull
  ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> attachments = ImmutableList.of();

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  public MediaFetchQueriesModels$MediaFetchFromStoryModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromStoryModel(Parcel paramParcel)
  {
    // The type is read before the list because writeToParcel writes it first. Reading the list
    // first would misread both fields.
    this.graphqlObjectType = (GraphQLObjectType) paramParcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // Each attachment is rebuilt through its CREATOR using the attachment class loader, then
    // wrapped as an ImmutableList.
    this.attachments = ImmutableListHelper.toImmutableList(paramParcel.readArrayList(MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel.class.getClassLoader()));
  }

  @Override
  @Nonnull
  public ImmutableList<MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel> getAttachments()
  {
    // Falls back to an empty list if the field was set to null, so callers can iterate safely
    // without checking.
    return this.attachments == null ? ImmutableList.of() : this.attachments;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.graphqlObjectType, paramInt);
    // Writes the list after the type, matching the read order in the Parcel constructor.
    paramParcel.writeList(this.attachments);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Object.clone copies shallowly, so the clone shares the same attachment list and type
      // object.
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
    return MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports Node as the object type, like the other top-level fetch results.
    return GraphQLObjectType.ObjectType.Node;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // Both fields are visited only when visitModel returns true; afterVisitModel always runs.
    if (paramGraphQLModelVisitor.visitModel(this))
    {
      paramGraphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      paramGraphQLModelVisitor.visitListField("attachments", "attachments", this.attachments, this);
    }
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast is erased, so the original throwable propagates; T resolves to RuntimeException at
    // the call site, so no throws clause is needed.
    throw (T) thrown;
  }
}
