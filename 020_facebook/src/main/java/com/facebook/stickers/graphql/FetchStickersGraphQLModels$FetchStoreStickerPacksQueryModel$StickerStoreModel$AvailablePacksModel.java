/*
 * Models one connection of available sticker packs: an optional page-info record and a list of
 * sticker-pack models. It is filled either from a builder, which turns a null node list into an
 * empty one, or from an Android Parcel. The Parcel constructor reads page info and then nodes, the
 * same order writeToParcel writes them. accept walks the tree depth first, page info before nodes,
 * and descends only when visitModel returns true.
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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel
  implements Cloneable, FetchStickersGraphQLInterfaces$FetchStoreStickerPacksQuery$StickerStore$AvailablePacks
{
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel()
  {
    // Starts from a fresh builder, so the fields take its initial values, with a null node list
    // replaced by an empty one.
    this(new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$Builder());
  }
  
  FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel(Parcel parcel)
  {
    this.stateFlags = 0;
    // The page-info model's class loader lets readParcelable resolve the class name that
    // writeParcelable recorded. A null that was written reads back as null.
    this.pageInfo = ((FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel)parcel.readParcelable(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel.class.getClassLoader()));
    // Must come after pageInfo to match the write order. readArrayList unmarshals each element
    // with the sticker-pack model's class loader and returns null if a null list was written.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStickersGraphQLModels$StickerPackFieldsModel.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.pageInfo, flags);
    // writeList stores each element through Parcel.writeValue, so each sticker-pack model goes
    // through its own writeToParcel.
    parcel.writeList(this.nodes);
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$Builder builder)
  {
    this.stateFlags = 0;
    this.pageInfo = builder.pageInfo;
    // A null list from the builder becomes an empty immutable list, so instances built this way
    // never hold null nodes.
    if (builder.nodes == null) {
      this.nodes = ImmutableList.of();
    } else {
      this.nodes = builder.nodes;
    }
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModel_AvailablePacksModelDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    return GraphQLObjectType.ObjectType.AvailableStickerPacksConnection;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // Children are visited only when visitModel returns true, but afterVisitModel runs either way.
    // A visitor can therefore skip a subtree and still see this node close.
    if (visitor.visitModel(this))
    {
      if (this.pageInfo != null) {
        this.pageInfo.accept(visitor);
      }
      // Guards instances whose nodes came from the parcel path, where the builder's empty-list
      // default does not apply.
      if (this.nodes != null)
      {
        Iterator iterator = this.nodes.iterator();
        while (iterator.hasNext())
        {
          // Each element is cast to the visitable interface so that it can run its own accept.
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
  
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel> CREATOR;
  /**
   * Left out of the parcel, so it comes back as zero after a round trip.
   */
  public int stateFlags;
  @JsonProperty("page_info")
  @Nullable
  final FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$PageInfoModel pageInfo;
  @JsonProperty("nodes")
  @Nullable
  final ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel> nodes;
  
  static
  {
    CREATOR = new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel$1();
  }
}
