/*
 * Holds one product node in a storefront collection: id, name, an on-sale flag, current and item
 * price models, and a list of image models. Because it nests the price and image models, JSON,
 * parcel and visitor handling each pass through to those children. writeToParcel writes each child
 * with its class name, and the Parcel constructor reads them back with their class loaders. accept
 * hands each child to the visitor as a model or list field, and all object fields are marked
 * Nullable.
 */
package com.facebook.commerce.storefront.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections$CollectionProductItems$Edges$Node, Cloneable {
  /**
   * CREATOR lets an edge model's readParcelable rebuild this node; it calls the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  /**
   * A primitive boolean, so it is false, never null, on a fresh instance.
   */
  @JsonProperty("is_on_sale")
  boolean isOnSale;
  @JsonProperty("current_price")
  @Nullable
  FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel currentPrice;
  @JsonProperty("item_price")
  @Nullable
  FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel itemPrice;
  /**
   * An immutable list, so callers of getImages cannot change the model's images through it.
   */
  @JsonProperty("images")
  @Nullable
  ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel> images;

  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public boolean getIsOnSale() {
    return isOnSale;
  }

  @Override
  @Nullable
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel getCurrentPrice() {
    return currentPrice;
  }

  @Override
  @Nullable
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel getItemPrice() {
    return itemPrice;
  }

  @Override
  @Nullable
  public ImmutableList<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel> getImages() {
    return images;
  }

  /**
   * Reads back in writeToParcel's order: id, name, the on-sale byte, current price, item price,
   * images. Each child is read with its own class's loader so the parcel can resolve the class
   * name written with it. The images come back as an ArrayList and are turned into an
   * ImmutableList to fit the field.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // The flag travels as a single byte; only 1 reads as true and any other byte reads as false.
    this.isOnSale = parcel.readByte() == 1;
    this.currentPrice = (FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel) parcel.readParcelable(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$CurrentPriceModel.class.getClassLoader());
    this.itemPrice = (FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel) parcel.readParcelable(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class.getClassLoader());
    this.images = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ImagesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    // 0, since there are no file descriptors among the fields or the children.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    // For example, isOnSale true writes byte 1, which the constructor maps back to true, and false
    // writes 0.
    parcel.writeByte((byte) (isOnSale ? 1 : 0));
    // writeParcelable records the child's class name before its fields and accepts null, which
    // readParcelable returns as null.
    parcel.writeParcelable(currentPrice, flags);
    parcel.writeParcelable(itemPrice, flags);
    // writeList writes the list size and then each image through writeValue; a null list is also
    // accepted.
    parcel.writeList(images);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy: the clone shares the same price models and image list with this
    // instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Scalar fields go through the typed visit methods, the two price models through
    // visitModelField and the images through visitListField, which leaves it to the visitor
    // whether to descend into them. afterVisitModel runs whether or not visitModel returned true.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitBooleanField("is_on_sale", "isOnSale", isOnSale, this);
      visitor.visitModelField("current_price", "currentPrice", currentPrice, this);
      visitor.visitModelField("item_price", "itemPrice", itemPrice, this);
      visitor.visitListField("images", "images", images, this);
    }
    visitor.afterVisitModel(this);
  }
}
