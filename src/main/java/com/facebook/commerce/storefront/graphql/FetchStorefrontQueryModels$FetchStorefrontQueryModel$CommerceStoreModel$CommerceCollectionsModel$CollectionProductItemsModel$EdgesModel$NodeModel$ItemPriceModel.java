/*
 * Holds the item-price entry of a storefront product node: currency, int offset and offset amount.
 * It has the same shape as the current-price model but is its own type. JSON goes through the
 * annotated serializer and deserializer, Android parcels through CREATOR, the Parcel constructor
 * and writeToParcel, and GraphQL visitors through accept. getJsonFields asks the deserializer's
 * getJsonFieldMap for the key table.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node$ItemPrice, Cloneable {
  /**
   * Static creator that Android finds by reflection when it unparcels this type; createFromParcel
   * hands the parcel to the protected constructor.
   */
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel[size];
    }
  };
  @JsonProperty("currency")
  @Nullable
  String currency;
  /**
   * A primitive int with no null state, so a fresh instance holds 0.
   */
  @JsonProperty("offset")
  int offset;
  @JsonProperty("offset_amount")
  @Nullable
  String offsetAmount;

  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel() {
  }

  @Override
  @Nullable
  public String getCurrency() {
    return currency;
  }

  @Override
  public int getOffset() {
    return offset;
  }

  @Override
  @Nullable
  public String getOffsetAmount() {
    return offsetAmount;
  }

  /**
   * Field order here and in writeToParcel must match: string, int, string. For example, if
   * writeToParcel wrote currency, offset, offsetAmount and this read offset first, part of the
   * currency string's data would be taken as the int.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel(Parcel parcel) {
    this.currency = parcel.readString();
    this.offset = parcel.readInt();
    this.offsetAmount = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors go into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(currency);
    parcel.writeInt(offset);
    parcel.writeString(offsetAmount);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy; the class's Cloneable marker lets Object.clone succeed instead of
    // throwing.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the three fields are visited, each as a JSON-key and field-name
    // pair. afterVisitModel sits outside the check and always runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("currency", "currency", currency, this);
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitStringField("offset_amount", "offsetAmount", offsetAmount, this);
    }
    visitor.afterVisitModel(this);
  }
}
