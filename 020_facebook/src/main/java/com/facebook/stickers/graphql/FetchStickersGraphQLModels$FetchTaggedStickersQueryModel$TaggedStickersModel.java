/*
 * Holds the node list of a tagged-stickers connection, where each element is a sticker model. A
 * builder-made instance replaces a null list with an empty one, and a parcel-made instance reads
 * the list with readArrayList. writeToParcel writes the list with writeList, so the two parcel
 * methods must stay in step. A visitor sees the connection first, then each sticker in list order,
 * but only if visitModel returns true.
 */
package com.facebook.stickers.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel
  implements Cloneable, FetchStickersGraphQLInterfaces$FetchTaggedStickersQuery$TaggedStickers
{
  
  private FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel()
  {
    // Starts from a fresh builder, so a null builder list still ends up as an empty list.
    this(new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel$Builder());
  }
  
  FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel(Parcel parcel)
  {
    this.stateFlags = 0;
    // Elements are unmarshalled with the sticker model's class loader. readArrayList returns null
    // when a null list was written.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerFieldsModel.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeList stores each element through Parcel.writeValue, so each sticker model goes through
    // its own writeToParcel.
    parcel.writeList(this.nodes);
  }
  
  public Object clone()
  {
    try
    {
      // A shallow copy: the clone shares the same immutable list.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  private FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel(FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel$Builder builder)
  {
    this.stateFlags = 0;
    // An empty list stands in for null, so builder-made instances always have a list to iterate.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns a static map shared by every instance.
    return FetchStickersGraphQLModels_FetchTaggedStickersQueryModel_TaggedStickersModelDeserializer.fieldsByKey;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.StickersWithTagConnection;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // A false result from visitModel skips every sticker, but afterVisitModel still runs.
    if (visitor.visitModel(this))
    {
      // Covers parcel-made instances, whose list can be null.
      if (this.nodes != null)
      {
        Iterator iterator = this.nodes.iterator();
        while (iterator.hasNext())
        {
          GraphQLVisitableModel model = (GraphQLVisitableModel)iterator.next();
          model.accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel> CREATOR;
  /**
   * Not carried through the parcel, so it returns as zero after a round trip.
   */
  public int stateFlags;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchStickersGraphQLModels$StickerFieldsModel> nodes;
  
  static
  {
    CREATOR = new FetchStickersGraphQLModels$FetchTaggedStickersQueryModel$TaggedStickersModel$1();
  }
}
