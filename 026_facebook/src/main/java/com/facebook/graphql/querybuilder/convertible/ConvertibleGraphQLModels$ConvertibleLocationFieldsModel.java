/*
 * Holds a latitude and longitude pair as doubles and moves it between JSON, Android Parcels and a
 * GraphQL model visitor. Jackson uses the serializer and deserializer named in the annotations.
 * The CREATOR rebuilds an instance from a Parcel through the protected constructor, and
 * writeToParcel writes the same two doubles in the same order. accept reports both coordinates to
 * a visitor.
 */
package com.facebook.graphql.querybuilder.convertible;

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

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleLocationFieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleLocationFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleLocationFieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleLocationFields,
    Cloneable {

  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleLocationFieldsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleLocationFieldsModel$1();

  public ConvertibleGraphQLModels$ConvertibleLocationFieldsModel() {}

  /**
   * Reads latitude, then longitude, the order writeToParcel writes them. Both values are doubles,
   * so swapping the order on either side would silently exchange the coordinates without any
   * error.
   */
  protected ConvertibleGraphQLModels$ConvertibleLocationFieldsModel(Parcel in) {
    latitude = in.readDouble();
    longitude = in.readDouble();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeDouble(latitude);
    p.writeDouble(longitude);
  }

  @Override
  public Object clone() {
    // Object.clone gives a field-by-field copy, and both fields are primitives, so the copy does
    // not depend on the original. Any throwable, including CloneNotSupportedException, escapes
    // through rethrow$ without being wrapped.
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleLocationFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Location;
  }

  /**
   * The two fields are visited only when visitModel returns true, but afterVisitModel runs in both
   * cases.
   */
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitDoubleField("latitude", "latitude", latitude, this);
      visitor.visitDoubleField("longitude", "longitude", longitude, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to the erased type parameter is unchecked, so the original throwable propagates
    // unchanged. The method never returns; its RuntimeException return type only lets callers
    // write throw.
    throw (T) thrown;
  }
}
