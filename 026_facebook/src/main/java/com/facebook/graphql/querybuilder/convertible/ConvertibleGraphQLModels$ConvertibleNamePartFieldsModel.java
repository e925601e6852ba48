/*
 * Describes one piece of a name as an optional part string plus an integer offset and length, and
 * moves it between JSON, Android Parcels and a GraphQL model visitor. Instances come back from a
 * Parcel through CREATOR, a ConvertibleNamePartFieldsModel$1, which calls the protected
 * constructor. That constructor reads part, offset and length in exactly the order writeToParcel
 * writes them.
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
import javax.annotation.Nullable;

@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleNamePartFieldsModelDeserializer.class)
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleNamePartFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel
    implements ConvertibleGraphQLInterfaces$ConvertibleNamePartFields, Cloneable {

  @JsonProperty("part")
  @Nullable
  String part;
  @JsonProperty("offset")
  int offset;
  @JsonProperty("length")
  int length;

  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel> CREATOR =
      new ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel$1();

  public ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel() {}

  protected ConvertibleGraphQLModels$ConvertibleNamePartFieldsModel(Parcel in) {
    part = in.readString();
    // offset and length are both ints, so reading them in the wrong order would swap their values
    // without any error.
    offset = in.readInt();
    length = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(part);
    p.writeInt(offset);
    p.writeInt(length);
  }

  @Override
  public Object clone() {
    try {
      // The fields are one String and two ints, so the shallow copy from Object.clone shares
      // nothing mutable.
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleNamePartFieldsModelDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.NamePart;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the three fields are visited, and afterVisitModel is called
    // either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("part", "part", part, this);
      visitor.visitIntField("offset", "offset", offset, this);
      visitor.visitIntField("length", "length", length, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast lets any throwable leave clone unwrapped; nothing is ever returned.
    throw (T) thrown;
  }
}
