/*
 * Holds a gift product's values as final fields, set from JSON, from defaults or from a Parcel:
 * strings, three image lists, two price ints, two booleans, a list of render-mode strings and a
 * SKU connection. visit passes each field to visitField in alphabetical JSON-name order, but only
 * when enterModel returns true; exitModel runs in every case. writeToParcel and the Parcel
 * constructor walk the seventeen fields in one shared order, so the two must change together.
 * clone gives a shallow copy that shares the lists and the SKU connection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLGiftProduct implements
  Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  @JsonProperty("brand")
  @Nullable
  public final String brand;

  @JsonProperty("choose_sku_line")
  @Nullable
  public final String chooseSkuLine;

  @JsonProperty("choose_sku_sentence")
  @Nullable
  public final String chooseSkuSentence;

  @JsonProperty("description")
  @Nullable
  public final String description;

  @JsonProperty("display_name")
  @Nullable
  public final String displayName;

  @JsonProperty("full_images")
  @Nullable
  public final ImmutableList<com.facebook.graphql.model.GraphQLImage> fullImages;

  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("images")
  @Nullable
  public final ImmutableList<com.facebook.graphql.model.GraphQLImage> images;

  /**
   * Nothing here checks that minPrice is at most maxPrice; both default to 0.
   */
  @JsonProperty("max_price")
  public final int maxPrice;

  @JsonProperty("min_price")
  public final int minPrice;

  @JsonProperty("must_pick_sku")
  public final boolean mustPickSku;

  @JsonProperty("name")
  @Nullable
  public final String name;

  @JsonProperty("render_modes")
  @Nullable
  public final ImmutableList<String> renderModes;

  @JsonProperty("sender_must_prepay")
  public final boolean senderMustPrepay;

  /**
   * The only single nested model field, and null by default, unlike the list fields, which default
   * to empty.
   */
  @JsonProperty("skus")
  @Nullable
  public final GraphQLGiftProductSkusConnection skus;

  @JsonProperty("thumb_images")
  @Nullable
  public final ImmutableList<com.facebook.graphql.model.GraphQLImage> thumbImages;

  @JsonProperty("url")
  @Nullable
  public final String urlString;


  @Nullable
  public String getId() {
    return this.id;
  }

  private @Nullable GraphQLNode node = null;
  private @Nullable GraphQLEntity entity = null;

  public @Nonnull
  Map<String, FbJsonField> getJsonFields() {
    return GraphQLGiftProductDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GiftProduct;
  }

  public void visit(GraphQLModelVisitor visitor) {
    if (visitor.enterModel(this)) {
      visitor.visitField("brand", "brand", brand, this);
      visitor.visitField("choose_sku_line", "chooseSkuLine", chooseSkuLine, this);
      visitor.visitField("choose_sku_sentence", "chooseSkuSentence", chooseSkuSentence, this);
      visitor.visitField("description", "description", description, this);
      visitor.visitField("display_name", "displayName", displayName, this);
      visitor.visitField("full_images", "fullImages", fullImages, this);
      visitor.visitField("id", "id", id, this);
      visitor.visitField("images", "images", images, this);
      visitor.visitField("max_price", "maxPrice", maxPrice, this);
      visitor.visitField("min_price", "minPrice", minPrice, this);
      visitor.visitField("must_pick_sku", "mustPickSku", mustPickSku, this);
      visitor.visitField("name", "name", name, this);
      visitor.visitField("render_modes", "renderModes", renderModes, this);
      visitor.visitField("sender_must_prepay", "senderMustPrepay", senderMustPrepay, this);
      visitor.visitField("skus", "skus", skus, this);
      visitor.visitField("thumb_images", "thumbImages", thumbImages, this);
      visitor.visitField("url", "urlString", urlString, this);
    }
    visitor.exitModel(this);
  }

  /**
   * Every list field starts as an empty ImmutableList and every string, plus skus, as null, so
   * fullImages, images, thumbImages and renderModes can be iterated on a default instance without
   * a null check.
   */
  public GeneratedGraphQLGiftProduct() {
    this.brand = null;
    this.chooseSkuLine = null;
    this.chooseSkuSentence = null;
    this.description = null;
    this.displayName = null;
    this.fullImages = ImmutableList.of();
    this.id = null;
    this.images = ImmutableList.of();
    this.maxPrice = 0;
    this.minPrice = 0;
    this.mustPickSku = false;
    this.name = null;
    this.renderModes = ImmutableList.of();
    this.senderMustPrepay = false;
    this.skus = null;
    this.thumbImages = ImmutableList.of();
    this.urlString = null;
  }

  @Override
  public Object clone() {
    // Object.clone copies references only, so the copy and this object share the same lists and
    // SKU connection.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw GeneratedGraphQLGiftProduct.<RuntimeException>sneakyThrow(e);
    }
  }

  // Rethrows the given throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLGiftProduct> CREATOR = new Parcelable.Creator<GraphQLGiftProduct>() {
    @Override
    public GraphQLGiftProduct createFromParcel(Parcel source) {
      return new GraphQLGiftProduct(source);
    }

    @Override
    public GraphQLGiftProduct[] newArray(int size) {
      return new GraphQLGiftProduct[size];
    }
  };

  protected GeneratedGraphQLGiftProduct(Parcel in) {
    this.brand = in.readString();
    this.chooseSkuLine = in.readString();
    this.chooseSkuSentence = in.readString();
    this.description = in.readString();
    this.displayName = in.readString();
    // Each image list is read with GraphQLImage's class loader so Parcel can rebuild its elements;
    // the three image lists sit in separate slots and must keep their positions.
    this.fullImages = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.id = in.readString();
    this.images = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.maxPrice = in.readInt();
    this.minPrice = in.readInt();
    // Only a byte of 1 reads as true; writeToParcel writes 1 or 0.
    this.mustPickSku = (in.readByte() == 1);
    this.name = in.readString();
    // String.class.getClassLoader() returns null here, and Parcel restores string elements from
    // their type tags without needing a loader.
    this.renderModes = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.senderMustPrepay = (in.readByte() == 1);
    // readParcelable finds the class from the name that writeParcelable stored, using this loader;
    // a null skus that was written reads back as null.
    this.skus = in.readParcelable(GraphQLGiftProductSkusConnection.class.getClassLoader());
    this.thumbImages = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLImage.class.getClassLoader()));
    this.urlString = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The writes follow the same seventeen-slot order as the Parcel constructor; for example,
    // writing minPrice before maxPrice would swap the two prices on the reading side with no
    // error.
    dest.writeString(this.brand);
    dest.writeString(this.chooseSkuLine);
    dest.writeString(this.chooseSkuSentence);
    dest.writeString(this.description);
    dest.writeString(this.displayName);
    dest.writeList(this.fullImages);
    dest.writeString(this.id);
    dest.writeList(this.images);
    dest.writeInt(this.maxPrice);
    dest.writeInt(this.minPrice);
    // Each boolean goes out as one byte, 1 for true and 0 for false, and is read back by
    // comparison with 1.
    dest.writeByte((byte) (this.mustPickSku ? 1 : 0));
    dest.writeString(this.name);
    dest.writeList(this.renderModes);
    dest.writeByte((byte) (this.senderMustPrepay ? 1 : 0));
    // The incoming flags are passed on, so the SKU connection writes itself with the same
    // Parcelable write flags as this object.
    dest.writeParcelable(this.skus, flags);
    dest.writeList(this.thumbImages);
    dest.writeString(this.urlString);
  }
}
