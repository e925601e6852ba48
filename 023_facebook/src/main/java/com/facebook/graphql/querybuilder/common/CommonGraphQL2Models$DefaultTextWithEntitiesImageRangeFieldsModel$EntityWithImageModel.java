/*
 * Models an entity that carries an image, holding a nullable nested image model and a nullable
 * object type taken from the "__type__" JSON key. Jackson binds both fields through the annotated
 * serializer and deserializer. The Parcel constructor and writeToParcel copy them between
 * processes, and accept reports them to a visitor. A Parcel carries no field names, so the
 * constructor must read the fields in the order they are written: type first, then image.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesImageRangeFields$EntityWithImage, Cloneable {
  /**
   * Android rebuilds instances through this creator, which calls the protected Parcel constructor.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel$1();
  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel() {
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel(Parcel parcel) {
    // The type is read before the image to mirror writeToParcel; reversing only one side would
    // make each read take the other field's data.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // Passing the image model's class loader lets the Parcel find that class when it unpacks the
    // nested value.
    this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable stores each nested object through its own writeToParcel, and a null field is
    // stored so that it reads back as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(image, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow, so the clone and the original share one image model instance.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModel_EntityWithImageModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Always reports EntityWithImage, whatever value graphqlObjectType holds from the data.
    return GraphQLObjectType.ObjectType.EntityWithImage;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The first argument is the JSON key and the second is the Java field name; for "__type__"
      // the two differ.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("image", "image", image, this);
    }
    visitor.afterVisitModel(this);
  }
}
