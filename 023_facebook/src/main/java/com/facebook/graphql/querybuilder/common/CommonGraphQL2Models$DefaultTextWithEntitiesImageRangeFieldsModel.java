/*
 * Describes a stretch of text that carries an image. The offset and length ints locate the
 * stretch, and entityWithImage holds the nested entity with its image. Jackson maps the three JSON
 * keys, Parcel copying uses the fixed order length, offset, entity, and accept reports the fields
 * in that same order. The nested model is written and read through its own Parcel methods, so this
 * class only controls where that model sits in the stream.
 */
package com.facebook.graphql.querybuilder.common;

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

@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesImageRangeFields, Cloneable {
  /**
   * Android uses this creator, which calls the protected Parcel constructor.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$1();
  @JsonProperty("entity_with_image")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel entityWithImage;
  /**
   * length and offset are primitive ints, so they stay 0 if nothing sets them, while
   * entityWithImage stays null.
   */
  @JsonProperty("length")
  int length;
  @JsonProperty("offset")
  int offset;

  public CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel() {
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel(Parcel parcel) {
    // The order is length, then offset, then entity, matching writeToParcel. With length 4 and
    // offset 10, the Parcel holds 4 and then 10, and reading offset first would swap them. The
    // ranges model uses the opposite order, so each class only has to agree with itself.
    this.length = parcel.readInt();
    this.offset = parcel.readInt();
    this.entityWithImage = (CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesImageRangeFieldsModel$EntityWithImageModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(length);
    parcel.writeInt(offset);
    // The nested model is written last and restored last, through its own writeToParcel and
    // CREATOR.
    parcel.writeParcelable(entityWithImage, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares the same entityWithImage instance with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultTextWithEntitiesImageRangeFieldsModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Reports ImageAtRange as this model's object type.
    return GraphQLObjectType.ObjectType.ImageAtRange;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("length", "length", length, this);
      visitor.visitIntField("offset", "offset", offset, this);
      // The nested model goes to visitModelField, which may receive null when no entity was set.
      visitor.visitModelField("entity_with_image", "entityWithImage", entityWithImage, this);
    }
    visitor.afterVisitModel(this);
  }
}
