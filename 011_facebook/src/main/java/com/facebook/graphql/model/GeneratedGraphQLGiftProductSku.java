/*
 * Models one purchasable variant of a gift product with text, two image lists, a price and a
 * shipping price, and writes it to and reads it from an Android Parcel. The field order in
 * writeToParcel is the contract the parcel constructor follows: description, full images, id,
 * name, price, shipping price, thumbnails, URL. The private node and entity fields are left out of
 * both JSON binding and the parcel, and start as null in either constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGiftProductSku implements Parcelable {
  @JsonProperty("description")
  public final String description;

  @JsonProperty("full_images")
  public final ImmutableList<GraphQLImage> fullImages;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("name")
  public final String name;

  private GraphQLNode node;

  private GraphQLEntity entity;

  /**
   * price and shippingPrice are separate ints; nothing here adds them into a total.
   */
  @JsonProperty("price")
  public final int price;

  @JsonProperty("shipping_price")
  public final int shippingPrice;

  @JsonProperty("thumb_images")
  public final ImmutableList<GraphQLImage> thumbImages;

  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLGiftProductSku() {
    this.node = null;
    this.entity = null;
    this.description = null;
    this.fullImages = null;
    this.id = null;
    this.name = null;
    this.price = 0;
    this.shippingPrice = 0;
    this.thumbImages = null;
    this.urlString = null;
  }

  /**
   * Reading order mirrors writeToParcel: price is read before shippingPrice, so a SKU written with
   * 1500 and 300 comes back with price 1500 and shippingPrice 300, while swapping the two reads
   * would swap the values.
   */
  protected GeneratedGraphQLGiftProductSku(Parcel parcel) {
    this.node = null;
    this.entity = null;
    this.description = parcel.readString();
    this.fullImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.price = parcel.readInt();
    this.shippingPrice = parcel.readInt();
    this.thumbImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.description);
    parcel.writeList(this.fullImages);
    parcel.writeString(this.id);
    parcel.writeString(this.name);
    parcel.writeInt(this.price);
    parcel.writeInt(this.shippingPrice);
    parcel.writeList(this.thumbImages);
    parcel.writeString(this.urlString);
  }

  /**
   * Elements of a parceled SKU list, such as the nodes of the SKU connection, are recreated
   * through this creator when the list is read back.
   */
  public static final Parcelable.Creator<GraphQLGiftProductSku> CREATOR = new Parcelable.Creator<GraphQLGiftProductSku>() {
    @Override
    public final GraphQLGiftProductSku createFromParcel(Parcel parcel) {
      return new GraphQLGiftProductSku(parcel);
    }

    @Override
    public final GraphQLGiftProductSku[] newArray(int size) {
      return new GraphQLGiftProductSku[size];
    }
  };
}
