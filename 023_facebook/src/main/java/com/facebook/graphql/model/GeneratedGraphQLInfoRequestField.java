/*
 * Abstract base for an info request field model: a field type and status enum, a name, a request
 * URL string and a deprecated URL string. Jackson binds the fields through the deserializer map
 * from getJsonFields, and accept reports each one to a visitor with the visit method for enums or
 * strings. The Parcel constructor and writeToParcel form a pair: enums go through Java
 * serialization and strings as plain strings, in the order fieldType, name, requestUrlString,
 * status, urlString.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldStatus;
import com.facebook.graphql.enums.GraphQLInfoRequestFieldType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLInfoRequestField implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {
  /**
   * Static creator, found by Android by name, that rebuilds the concrete GraphQLInfoRequestField.
   */
  public static final Parcelable.Creator<GraphQLInfoRequestField> CREATOR = new GeneratedGraphQLInfoRequestField$1();

  /**
   * Not marked Nullable; the default constructor puts in the unset sentinel rather than null.
   */
  @JsonProperty("field_type")
  public final GraphQLInfoRequestFieldType fieldType;

  @JsonProperty("name")
  public final @Nullable String name;

  @JsonProperty("request_url")
  public final @Nullable String requestUrlString;

  @JsonProperty("status")
  public final GraphQLInfoRequestFieldStatus status;

  /**
   * Although deprecated, this field is still parcelled and visited, so removing it means changing
   * the read, the write and accept together.
   */
  @Deprecated
  @JsonProperty("url")
  public final @Nullable String urlString;

  @Override
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLInfoRequestFieldDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.InfoRequestField;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Enum fields go to visitEnumField and strings to visitStringField, but only after visitModel
    // returns true; afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitEnumField("field_type", "fieldType", fieldType, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitStringField("request_url", "requestUrlString", requestUrlString, this);
      visitor.visitEnumField("status", "status", status, this);
      visitor.visitStringField("url", "urlString", urlString, this);
    }
    visitor.afterVisitModel(this);
  }

  // The default constructor sets final members to their defaults.
  public GeneratedGraphQLInfoRequestField() {
    // Both enums default to UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so a default model reports an
    // unknown type and status instead of null.
    this.fieldType = GraphQLInfoRequestFieldType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.name = null;
    this.requestUrlString = null;
    this.status = GraphQLInfoRequestFieldStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    this.urlString = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLInfoRequestField(Parcel parcel) {
    // Enums are read back with readSerializable and cast, so the read order must match the writes
    // exactly or the cast fails with ClassCastException.
    this.fieldType = (GraphQLInfoRequestFieldType)parcel.readSerializable();
    this.name = parcel.readString();
    this.requestUrlString = parcel.readString();
    this.status = (GraphQLInfoRequestFieldStatus)parcel.readSerializable();
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeSerializable stores each enum in Java serialized form; any null written here comes back
    // as null, not as the unset sentinel.
    parcel.writeSerializable(this.fieldType);
    parcel.writeString(this.name);
    parcel.writeString(this.requestUrlString);
    parcel.writeSerializable(this.status);
    parcel.writeString(this.urlString);
  }
}
