/*
 * Wraps the sticker store node of the pack query, which holds only its optional available-packs
 * connection. It writes and reads that one child with writeParcelable and readParcelable. The
 * whole tree below is therefore marshalled through the children's own writeToParcel methods. A
 * visitor descends into the connection only when visitModel accepts this node.
 */
package com.facebook.stickers.graphql;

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

@JsonDeserialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelDeserializer.class)
@JsonSerialize(using = FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel
  implements Cloneable, FetchStickersGraphQLInterfaces$FetchStoreStickerPacksQuery$StickerStore
{
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel()
  {
    // Starts from a fresh builder, so availablePacks holds whatever a new builder has.
    this(new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$Builder());
  }
  
  FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel(Parcel parcel)
  {
    this.stateFlags = 0;
    // The connection model's class loader lets the recorded class be found. A null written by
    // writeParcelable reads back as null.
    this.availablePacks = ((FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel)parcel.readParcelable(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel.class.getClassLoader()));
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    // writeParcelable records the child's class name before its data, which is why the reader
    // passes the matching class loader.
    parcel.writeParcelable(this.availablePacks, flags);
  }
  
  public Object clone()
  {
    try
    {
      // A shallow copy: the clone shares the same availablePacks object.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  private FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel(FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$Builder builder)
  {
    this.stateFlags = 0;
    this.availablePacks = builder.availablePacks;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return FetchStickersGraphQLModels_FetchStoreStickerPacksQueryModel_StickerStoreModelDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports StickerStore no matter what the fields hold.
    return GraphQLObjectType.ObjectType.StickerStore;
  }
  
  @Override
  public void accept(GraphQLModelVisitor visitor)
  {
    // A false result from visitModel skips the connection subtree, but afterVisitModel is still
    // called.
    if (visitor.visitModel(this))
    {
      if (this.availablePacks != null) {
        this.availablePacks.accept(visitor);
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
  
  public static final Parcelable.Creator<FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel> CREATOR;
  /**
   * Reset to zero by both constructors and not carried through the parcel.
   */
  public int stateFlags;
  @JsonProperty("available_packs")
  @Nullable
  final FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$AvailablePacksModel availablePacks;
  
  static
  {
    CREATOR = new FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel$1();
  }
}
