/*
 * Describes a gift product SKU with text, price and image data bound to JSON keys by Jackson
 * annotations, and exposes its id through getId. The eight final fields are filled either with
 * defaults by the no-argument constructor or from an Android parcel. writeToParcel must emit them
 * in the exact order the parcel constructor reads them: string, list, two strings, two ints, list,
 * string. accept reports every field to a GraphQLModelVisitor through visitField, between
 * enterModel and exitModel.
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

public abstract class GeneratedGraphQLGiftProductSku
   implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel,Cloneable {
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Nullable
  private GraphQLNode cachedNode = null;
  @Nullable
  private GraphQLEntity cachedEntity = null;
  @JsonProperty("description")
  @Nullable
  public final String description;
  @JsonProperty("full_images")
  @Nullable
  public final ImmutableList<GraphQLImage> fullImages;
  @JsonProperty("id")
  @Nullable
  public final String id;
  @JsonProperty("name")
  @Nullable
  public final String name;
  @JsonProperty("price")
  public final int price;
  @JsonProperty("shipping_price")
  public final int shippingPrice;
  @JsonProperty("thumb_images")
  @Nullable
  public final ImmutableList<GraphQLImage> thumbImages;
  @JsonProperty("url")
  @Nullable
  public final String urlString;
  /**
   * Returns the id field as is; it stays null for an instance made by the no-argument constructor.
   */
  @Nullable
   public String getId() {
    return id;
  }
@Nonnull
  public Map<String,FbJsonField> getJsonFieldMap(){
    return GraphQLGiftProductSkuDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.GiftProductSku;
  }
    /**
     * Fields reach the visitor only when enterModel returns true. exitModel is called in every
     * case, so each enter is paired with an exit.
     */
    public void accept(GraphQLModelVisitor graphQLVisitor) {
  if (graphQLVisitor.enterModel(this)) {
    graphQLVisitor.visitField("description","description",description,this);
    graphQLVisitor.visitField("full_images","fullImages",fullImages,this);
    graphQLVisitor.visitField("id","id",id,this);
    graphQLVisitor.visitField("name","name",name,this);
    graphQLVisitor.visitField("price","price",price,this);
    graphQLVisitor.visitField("shipping_price","shippingPrice",shippingPrice,this);
    graphQLVisitor.visitField("thumb_images","thumbImages",thumbImages,this);
    graphQLVisitor.visitField("url","urlString",urlString,this);
  }
  graphQLVisitor.exitModel(this);
    }
  /**
   * Defaults differ by type: strings are null, both prices are 0, and the two image lists are
   * empty ImmutableList instances rather than null, so code iterating them on this path needs no
   * null check.
   */
  public GeneratedGraphQLGiftProductSku() {
    super();
    description = null;
    fullImages = ImmutableList.of();
    id = null;
    name = null;
    price = 0;
    shippingPrice = 0;
    thumbImages = ImmutableList.of();
    urlString = null;
  }
  /**
   * Each image list is read as an ArrayList with GraphQLImage's class loader and then turned into
   * an ImmutableList by ImmutableListHelper. The read order must match writeToParcel exactly;
   * swapping price and shippingPrice on one side would silently swap their values.
   */
  protected GeneratedGraphQLGiftProductSku(Parcel parcel) {
    super();
    description = parcel.readString();
    fullImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    id = parcel.readString();
    name = parcel.readString();
    price = parcel.readInt();
    shippingPrice = parcel.readInt();
    thumbImages = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLImage.class.getClassLoader()));
    urlString = parcel.readString();
  }
public static final Parcelable.Creator<GraphQLGiftProductSku> CREATOR = new GeneratedGraphQLGiftProductSku$1();
  
    /**
     * writeList records each image along with its type, which is why the reading side must supply
     * GraphQLImage's class loader.
     */
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(description);
      parcel.writeList(fullImages);
      parcel.writeString(id);
      parcel.writeString(name);
      parcel.writeInt(price);
      parcel.writeInt(shippingPrice);
      parcel.writeList(thumbImages);
      parcel.writeString(urlString);
    }

  public int describeContents() {
    return 0;
  }

  // Rethrows the throwable unchanged without having to declare it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
