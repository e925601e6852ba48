/*
 * Describes one span, given as offset and length, together with the entity it points at, and
 * converts it into a GraphQLEntityAtRange whose entity is built by the nested EntityModel. The
 * text-with-entities model holds a list of these, so a full conversion flows from the text model
 * to each range and on to its entity. Parcel writing and visitor traversal handle offset, then
 * length, then entity, with the entity treated as a nested model.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLEntityAtRange$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel
    implements ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields$Ranges,
        Cloneable {

  /**
   * A primitive, so it is never null; it keeps the default 0 unless a deserializer, the parcel
   * constructor or package code sets it.
   */
  @JsonProperty("offset")
  int offset;

  @JsonProperty("length")
  int length;

  @JsonProperty("entity")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel entity;

  /**
   * Example: offset 6, length 3 and an entity with id "42" give an EntityAtRange with those two
   * numbers and a GraphQLEntity built from that entity. With a null entity, setEntity is never
   * called and the builder's own default stays.
   */
  public GraphQLEntityAtRange toGraphQLEntityAtRange() {
    GraphQLEntityAtRange$Builder builder = new GraphQLEntityAtRange$Builder();

    builder.setOffset(this.offset);
    builder.setLength(this.length);
    if (this.entity != null) {
      builder.setEntity(this.entity.toGraphQLEntity());
    }

    return builder.build();
  }

  public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel() {}

  /**
   * Reads offset, length, entity in the order writeToParcel writes them. The entity is read with
   * EntityModel's class loader so its CREATOR can be found, and a null written by writeParcelable
   * comes back as null.
   */
  protected ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel(
      Parcel in) {
    this.offset = in.readInt();
    this.length = in.readInt();
    this.entity = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel) in.readParcelable(
      ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.offset);
    dest.writeInt(this.length);
    dest.writeParcelable(this.entity, flags);
  }

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel> CREATOR = 
    new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel>() {

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel createFromParcel(
          Parcel source) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel(source);
      }

      @Override
      public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel[] newArray(
          int size) {
        return new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel$RangesModel[size];
      }
    };

  /**
   * Shallow copy: the clone shares the same EntityModel instance, so changing a field of the
   * clone's entity also changes the original's.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleTextWithEntitiesLongFieldsModel_RangesModelDeserializer.FIELDS;
  }

  /**
   * Always EntityAtRange, independent of field values.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.EntityAtRange;
  }

  /**
   * The entity goes through visitModelField even when it is null, leaving the visitor to decide
   * whether to descend into it. afterVisitModel runs even when visitModel returns false.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("offset", "offset", this.offset, this);
      visitor.visitIntField("length", "length", this.length, this);
      visitor.visitModelField("entity", "entity", this.entity, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
