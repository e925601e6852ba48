/*
 * Holds the result of fetching media from a reaction story: the object's GraphQL type and the
 * reaction attachments connection. JSON uses the named generated deserializer and serializer.
 * writeToParcel and the Parcel constructor move the type and then the attachments, and the nested
 * connection unparcels its own node list and page info. visit walks both fields for a GraphQL
 * visitor, and clone returns a shallow copy.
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

@JsonDeserialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer.class)
@JsonSerialize(using=MediaFetchQueriesModels_MediaFetchFromReactionStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaFetchFromReactionStoryModel
  implements MediaFetchQueriesInterfaces$MediaFetchFromReactionStory, Cloneable
{
  /**
   * Android reads this static field by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<MediaFetchQueriesModels$MediaFetchFromReactionStoryModel> CREATOR = new MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$Creator();

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  @JsonProperty("reaction_attachments")
  @Nullable
  MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel reactionAttachments;

  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel()
  {
  }

  protected MediaFetchQueriesModels$MediaFetchFromReactionStoryModel(Parcel paramParcel)
  {
    // Reads the type first and the attachments second, mirroring writeToParcel; swapping either
    // side would mismatch the two parcelables.
    this.graphqlObjectType = (GraphQLObjectType) paramParcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.reactionAttachments = (MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel) paramParcel.readParcelable(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class.getClassLoader());
  }

  @Nullable
  public MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel getReactionAttachments()
  {
    return this.reactionAttachments;
  }

  @Override
  @Nullable
  public MediaFetchQueriesInterfaces$MediaFetchFromReactionStory$ReactionAttachments getReactionAttachmentsAsInterface()
  {
    // Returns the connection typed as its interface; null passes through when no attachments were
    // set.
    return getReactionAttachments();
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeParcelable(this.graphqlObjectType, paramInt);
    // Writes the nested connection with its class name, so readParcelable can find its CREATOR. A
    // null connection reads back as null.
    paramParcel.writeParcelable(this.reactionAttachments, paramInt);
  }

  @Override
  public Object clone()
  {
    try
    {
      // Shallow copy: the clone shares the same attachments connection object.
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
    // All instances return the deserializer's shared static field map.
    return MediaFetchQueriesModels_MediaFetchFromReactionStoryModelDeserializer.fieldsByJsonName;
  }

  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports Node as the object type, while the nested connection reports its own connection
    // type.
    return GraphQLObjectType.ObjectType.Node;
  }

  public void visit(GraphQLModelVisitor paramGraphQLModelVisitor)
  {
    // The type and attachments fields are visited only when visitModel returns true;
    // afterVisitModel always follows.
    if (paramGraphQLModelVisitor.visitModel(this))
    {
      paramGraphQLModelVisitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      paramGraphQLModelVisitor.visitModelField("reaction_attachments", "reactionAttachments", this.reactionAttachments, this);
    }
    paramGraphQLModelVisitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The erased cast rethrows the original throwable. Because T resolves to RuntimeException at
    // the call site, checked exceptions pass without being declared.
    throw (T) thrown;
  }
}
