/*
 * Models the entity that a text range points to: a nullable object type from "__type__" plus
 * nullable id, name, tag and url strings. The getters return the stored fields unchanged. Jackson
 * fills the fields through the annotated serializer and deserializer. The Parcel constructor and
 * writeToParcel copy them in the fixed order type, id, name, tag, url, and accept reports them to
 * a visitor in that same order.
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

@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer.class)
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel implements CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity, Cloneable {
  /**
   * Android rebuilds instances through this creator, which calls the protected Parcel constructor.
   */
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel> CREATOR = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$1();
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("tag")
  @Nullable
  String tag;
  @JsonProperty("url")
  @Nullable
  String url;

  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel() {
  }

  @Override
  @Nullable public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  public String getIdString() {
    // Returns the same id field as getId, so it yields null whenever id is null, even though it
    // carries no nullable annotation.
    return id;
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Override
  @Nullable
  public String getTag() {
    return tag;
  }

  @Override
  @Nullable
  public String getUrl() {
    return url;
  }

  protected CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(Parcel parcel) {
    // The read order must match writeToParcel exactly. Because four strings sit side by side, a
    // reordering would raise no error and would quietly swap values, for example putting the tag
    // into name.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.tag = parcel.readString();
    this.url = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The object type is written with writeParcelable and the strings with writeString; a null
    // value in either form reads back as null.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(tag);
    parcel.writeString(url);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The copy is shallow: the type instance is shared, and the strings are immutable.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Always reports Entity, whatever value graphqlObjectType holds from the data.
    return GraphQLObjectType.ObjectType.Entity;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The five fields are visited only if visitModel returns true, while afterVisitModel is called
    // in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("tag", "tag", tag, this);
      visitor.visitStringField("url", "url", url, this);
    }
    visitor.afterVisitModel(this);
  }
}
