/*
 * Holds one collection of a store as read from the storefront query: an id, a name and a nested
 * model of its product items. JSON goes in and out through the serializer and deserializer named
 * in the annotations. The Parcel constructor and writeToParcel carry the same three fields between
 * Android components in one fixed order: id, product items, name. accept reports the fields to a
 * visitor in that same order, and getJsonFields hands out the deserializer's shared field map.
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

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery$CommerceStore$CommerceCollections, Cloneable {
  /**
   * Android rebuilds a collection from a Parcel through this static CREATOR, including when the
   * store model's readArrayList meets one as a list element.
   */
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel[size];
    }
  };
  /**
   * Field names here must match the strings the deserializer passes to getDeclaredField. That
   * lookup is by reflection, so a rename still compiles but fails when the deserializer class
   * loads.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("collection_product_items")
  @Nullable
  FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel collectionProductItems;
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves all three fields null, so every getter returns null until something fills them.
   */
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel getCollectionProductItems() {
    return collectionProductItems;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads id, product items and name in exactly the order writeToParcel writes them. Reordering
   * either side alone shifts every later read onto the wrong data.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel(Parcel parcel) {
    this.id = parcel.readString();
    // The nested model's class loader lets readParcelable resolve its CREATOR; a null written by
    // writeParcelable comes back as null.
    this.collectionProductItems = (FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel) parcel.readParcelable(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel.class.getClassLoader());
    this.name = parcel.readString();
  }

  /**
   * Zero, because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(collectionProductItems, flags);
    parcel.writeString(name);
  }

  /**
   * Object.clone copies field references only, so a clone shares its product-items model with the
   * original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static, unmodifiable map, not a copy. Reading it also initializes
   * that class, whose static block registers the deserializer.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModelDeserializer.jsonFields;
  }

  /**
   * visitModel decides whether the fields are visited. afterVisitModel runs either way, so each
   * visitModel call is matched by one afterVisitModel call.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key, then the Java field name, the value and this model.
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("collection_product_items", "collectionProductItems", collectionProductItems, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
