/*
 * Holds a two-dimensional vector as x and y doubles and converts it in both directions:
 * toGraphQLVect2 builds a GraphQLVect2, and fromGraphQLVect2 builds a model from one. It is filled
 * by the generated JSON deserializer, by the two-argument constructor, or from a Parcel whose
 * reader is the separate creator class assigned to CREATOR.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLVect2;
import com.facebook.graphql.model.GraphQLVect2$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleVect2FieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleVect2FieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleVect2FieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleVect2Fields,
        Cloneable {

  @JsonProperty("x")
  double x;

  @JsonProperty("y")
  double y;

  public GraphQLVect2 toGraphQLVect2() {
    GraphQLVect2$Builder builder = new GraphQLVect2$Builder();

    builder.setX(this.x);
    builder.setY(this.y);

    return builder.build();
  }

  /**
   * Returns null for null input instead of throwing; otherwise it copies getX and getY. A vector
   * (1.5, -2.0) yields a model with x 1.5 and y -2.0, and toGraphQLVect2 on that model builds a
   * vector with the same values.
   */
  public static ConvertibleGraphQLModels$ConvertibleVect2FieldsModel fromGraphQLVect2(
      GraphQLVect2 vect) {

    return vect == null ? null :
      new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(vect.getX(), vect.getY());
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel() {}

  public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Reads x, then y, matching writeToParcel; changing either order alone would swap the two
   * coordinates.
   */
  protected ConvertibleGraphQLModels$ConvertibleVect2FieldsModel(Parcel in) {
    this.x = in.readDouble();
    this.y = in.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.x);
    dest.writeDouble(this.y);
  }

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleVect2FieldsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleVect2FieldsModel$1();

  /**
   * Both fields are primitives, so the shallow copy from Object.clone shares nothing with the
   * original.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the deserializer's static jsonFields map itself, so every instance hands out the same
   * map object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleVect2FieldsModelDeserializer.jsonFields;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Vect2;
  }

  /**
   * afterVisitModel runs even when visitModel returns false and the two coordinate visits are
   * skipped.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("x", "x", this.x, this);
      visitor.visitDoubleField("y", "y", this.y, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
