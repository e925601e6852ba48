/*
 * Holds one entity referenced from a text range (its GraphQL type, id, name, tag and url), filled
 * in by the generated JSON deserializer, by a Parcel, or by direct field access within the
 * package. toGraphQLEntity copies the five fields onto a GraphQLEntity builder, and the enclosing
 * range model calls it while building a GraphQLEntityAtRange. Parcel writing and reading must keep
 * the same field order, and accept walks the same five fields for a visitor.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntity$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel
    implements ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields$Ranges$Entity,
        Cloneable {

  /**
   * Mapped from the JSON key "__type__" rather than a key named after the field; getType returns
   * it.
   */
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

  /**
   * Each field, null or not, is passed straight to its builder setter; url goes to setUrlString.
   */
  public GraphQLEntity toGraphQLEntity() {
    GraphQLEntity$Builder builder = new GraphQLEntity$Builder();

    builder.setObjectType(this.graphqlObjectType);
    builder.setId(this.id);
    builder.setName(this.name);
    builder.setTag(this.tag);
    builder.setUrlString(this.url);

    return builder.build();
  }

  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel() {}

  /**
   * Reads fields in exactly the order writeToParcel writes them: type, id, name, tag, url.
   * Reordering either side shifts every later value into the wrong field.
   */
  protected ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(
      Parcel in) {
    // The class loader of GraphQLObjectType is passed so the parcel can recreate the stored type
    // object.
    this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(
      GraphQLObjectType.class.getClassLoader());
    this.id = in.readString();
    this.name = in.readString();
    this.tag = in.readString();
    this.url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.graphqlObjectType, flags);
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.tag);
    dest.writeString(this.url);
  }

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel> CREATOR = 
    new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel>() {

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel createFromParcel(
          Parcel source) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(source);
      }

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[] newArray(
          int size) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[size];
      }
    };

  /**
   * Object.clone gives a shallow copy, so the type object is shared with the original; the strings
   * are immutable, so sharing them has no effect.
   */
  @Override
  public Object clone() {
    try {
      // Any throwable from Object.clone is rethrown unchanged through sneakyThrow, so clone needs
      // no throws clause.
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer.FIELDS;
  }

  public String getId() {
    return this.id;
  }

  @Override
  @Nullable
  public GraphQLObjectType getType() {
    return this.graphqlObjectType;
  }

  @Override
  @Nullable
  public String getName() {
    return this.name;
  }

  /**
   * Always Entity, whatever value graphqlObjectType holds.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Entity;
  }

  /**
   * When visitModel returns false the five field visits are skipped, but afterVisitModel is still
   * called, so a visitor always gets a matching end call. Each field visit passes the JSON key,
   * the Java field name, the value and this model.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
      visitor.visitStringField("id", "id", this.id, this);
      visitor.visitStringField("name", "name", this.name, this);
      visitor.visitStringField("tag", "tag", this.tag, this);
      visitor.visitStringField("url", "url", this.url, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so the original throwable escapes as is. The RuntimeException
    // return type only lets callers write throw sneakyThrow(e) and pass flow analysis.
    throw (T) thrown;
  }

  @Override
  public String getUrl() {
    return url;
  }
}
