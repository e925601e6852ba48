/*
 * Top-level result of the storefront query: the queried object's id, name and GraphQL type, plus
 * its commerce store, which in turn holds the collections. JSON binding runs through the
 * serializer and deserializer named in the annotations. Parcel transport runs through CREATOR, the
 * Parcel constructor and writeToParcel, and traversal runs through accept. The serializer, the
 * parcel code and the visitor all cover the four fields in the same order: id, commerce_store,
 * __type__, name.
 */
package com.facebook.commerce.storefront.graphql;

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

@JsonSerialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModelSerializer.class)
@JsonDeserialize(using = FetchStorefrontQueryModels_FetchStorefrontQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchStorefrontQueryModels$FetchStorefrontQueryModel implements FetchStorefrontQueryInterfaces$FetchStorefrontQuery, Cloneable {
  public static final Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel> CREATOR = new Parcelable.Creator<FetchStorefrontQueryModels$FetchStorefrontQueryModel>() {
    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel createFromParcel(Parcel parcel) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel(parcel);
    }

    @Override
    public FetchStorefrontQueryModels$FetchStorefrontQueryModel[] newArray(int size) {
      return new FetchStorefrontQueryModels$FetchStorefrontQueryModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("commerce_store")
  @Nullable
  FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel commerceStore;
  /**
   * Bound to the JSON key __type__ rather than a key named after the field. The serializer, the
   * deserializer map and accept all use that same key.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  String name;

  public FetchStorefrontQueryModels$FetchStorefrontQueryModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel getCommerceStore() {
    return commerceStore;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  /**
   * Reads in the same order writeToParcel writes: id, store, type, name. Changing one side alone
   * misreads every later field.
   */
  protected FetchStorefrontQueryModels$FetchStorefrontQueryModel(Parcel parcel) {
    this.id = parcel.readString();
    // readParcelable rebuilds the whole nested store, and through it the collections, using each
    // class's CREATOR.
    this.commerceStore = (FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel) parcel.readParcelable(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel.class.getClassLoader());
    // The type is parceled as its own object, so it needs its own class loader here.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // flags are passed down to the nested parcelables so they are written under the same flags as
    // this model.
    parcel.writeString(id);
    parcel.writeParcelable(commerceStore, flags);
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(name);
  }

  /**
   * A shallow copy: the store and type objects are shared between the original and the clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's shared unmodifiable map. Reading it initializes that class and
   * registers the deserializer.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchStorefrontQueryModels_FetchStorefrontQueryModelDeserializer.jsonFields;
  }

  /**
   * afterVisitModel runs whether or not visitModel let the fields be visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("commerce_store", "commerceStore", commerceStore, this);
      // The type goes to visitObjectTypeField, not to a string or model visit, under the __type__
      // key.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("name", "name", name, this);
    }
    visitor.afterVisitModel(this);
  }
}
