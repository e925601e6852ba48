/*
 * Carries the image of one product item, a DefaultImageFieldsModel that may be null. Jackson fills
 * it through the deserializer named in its annotation. It can also cross a Parcel as a single
 * value, written with writeValue and read back with readValue and a cast, and it lets a GraphQL
 * visitor descend into the image. The field map it reports is the deserializer's static one, so
 * the JSON names are kept in one place.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A product item: its image at the asked size.
 */
@JsonDeserialize(using = PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds an instance from a Parcel through the protected parcel constructor; newArray only
   * allocates an empty array of the given size.
   */
  public static final Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel>() {
    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel[] newArray(int size) {
      return new PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel[size];
    }
  };
  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;

  public PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel() {
  }

  protected PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel(Parcel parcel) {
    // The image class's loader lets readValue rebuild the image; a null that writeValue wrote
    // reads back as null.
    this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readValue(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getImage() {
    return image;
  }

  @Override
  public int describeContents() {
    // Returns 0: nothing in the parcel is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue tags the value with its type, and the parcel constructor depends on that tag when
    // it calls readValue.
    parcel.writeValue(image);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone points at the same image object rather than a copy of it.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The visitor descends into the image only when visitModel returns true; afterVisitModel is
    // called either way, so each visit is closed.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
