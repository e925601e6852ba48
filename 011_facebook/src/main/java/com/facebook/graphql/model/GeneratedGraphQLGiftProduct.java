/*
 * Models a gift product with text fields, three image lists, a price range, two flags, render mode
 * strings and a nested SKU connection, and supports Android parcels. writeToParcel and the parcel
 * constructor walk the same seventeen fields in the same order, so a change on one side must be
 * mirrored on the other. The private node and entity fields are neither JSON-bound nor parceled,
 * and both constructors set them to null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGiftProduct implements Parcelable {
  @JsonProperty("brand")
  public final String brand;

  @JsonProperty("choose_sku_line")
  public final String chooseSkuLine;

  @JsonProperty("choose_sku_sentence")
  public final String chooseSkuSentence;

  @JsonProperty("description")
  public final String description;

  @JsonProperty("display_name")
  public final String displayName;

  @JsonProperty("full_images")
  public final ImmutableList<GraphQLImage> fullImages;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("images")
  public final ImmutableList<GraphQLImage> images;

  /**
   * maxPrice and minPrice are plain ints kept as received; nothing here checks that minPrice is at
   * most maxPrice.
   */
  @JsonProperty("max_price")
  public final int maxPrice;

  @JsonProperty("min_price")
  public final int minPrice;

  @JsonProperty("must_pick_sku")
  public final boolean mustPickSku;

  @JsonProperty("name")
  public final String name;

  private GraphQLNode node;

  private GraphQLEntity entity;

  @JsonProperty("render_modes")
  public final ImmutableList<String> renderModes;

  @JsonProperty("sender_must_prepay")
  public final boolean senderMustPrepay;

  @JsonProperty("skus")
  public final GraphQLGiftProductSkusConnection skus;

  @JsonProperty("thumb_images")
  public final ImmutableList<GraphQLImage> thumbImages;

  @JsonProperty("url")
  public final String urlString;

  public GeneratedGraphQLGiftProduct() {
    this.node = null;
    this.entity = null;
    this.brand = null;
    this.chooseSkuLine = null;
    this.chooseSkuSentence = null;
    this.description = null;
    this.displayName = null;
    this.fullImages = null;
    this.id = null;
    this.images = null;
    this.maxPrice = 0;
    this.minPrice = 0;
    this.mustPickSku = false;
    this.name = null;
    this.renderModes = null;
    this.senderMustPrepay = false;
    this.skus = null;
    this.thumbImages = null;
    this.urlString = null;
  }

  /**
   * Rebuilds the product from a parcel in write order: strings, image lists, two ints, a flag
   * byte, more strings and lists, a second flag byte, the SKU parcelable, then the last list and
   * URL. A single mismatch shifts every later read.
   */
  protected GeneratedGraphQLGiftProduct(Parcel parcel) {
    this.node = null;
    this.entity = null;
    this.brand = parcel.readString();
    this.chooseSkuLine = parcel.readString();
    this.chooseSkuSentence = parcel.readString();
    this.description = parcel.readString();
    this.displayName = parcel.readString();
    // Each image list uses GraphQLImage's class loader so the parceled image objects can be
    // recreated.
    this.fullImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.id = parcel.readString();
    this.images = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.maxPrice = parcel.readInt();
    this.minPrice = parcel.readInt();
    // Booleans travel as one byte: exactly 1 gives true and any other value gives false, matching
    // the 1 or 0 written by writeToParcel.
    if (parcel.readByte() == (byte) 1) {
      this.mustPickSku = true;
    } else {
      this.mustPickSku = false;
    }
    this.name = parcel.readString();
    this.renderModes = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
    if (parcel.readByte() == (byte) 1) {
      this.senderMustPrepay = true;
    } else {
      this.senderMustPrepay = false;
    }
    // The SKU connection is read as a parcelable whose class name precedes its data, rebuilt
    // through GraphQLGiftProductSkusConnection's creator; a null written on the other side comes
    // back as null.
    this.skus = (GraphQLGiftProductSkusConnection) parcel.readParcelable(GraphQLGiftProductSkusConnection.class.getClassLoader());
    this.thumbImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.brand);
    parcel.writeString(this.chooseSkuLine);
    parcel.writeString(this.chooseSkuSentence);
    parcel.writeString(this.description);
    parcel.writeString(this.displayName);
    parcel.writeList(this.fullImages);
    parcel.writeString(this.id);
    parcel.writeList(this.images);
    parcel.writeInt(this.maxPrice);
    parcel.writeInt(this.minPrice);
    // true becomes byte 1 and false byte 0; the reader treats only 1 as true.
    parcel.writeByte((byte) (this.mustPickSku ? 1 : 0));
    parcel.writeString(this.name);
    parcel.writeList(this.renderModes);
    parcel.writeByte((byte) (this.senderMustPrepay ? 1 : 0));
    parcel.writeParcelable(this.skus, flags);
    parcel.writeList(this.thumbImages);
    parcel.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLGiftProduct> CREATOR = new Parcelable.Creator<GraphQLGiftProduct>() {
    @Override
    public final GraphQLGiftProduct createFromParcel(Parcel parcel) {
      return new GraphQLGiftProduct(parcel);
    }

    @Override
    public final GraphQLGiftProduct[] newArray(int size) {
      return new GraphQLGiftProduct[size];
    }
  };
}
