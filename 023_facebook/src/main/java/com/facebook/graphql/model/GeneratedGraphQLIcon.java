/*
 * Abstract base for an icon model with pixel height and width, a name, a scale factor and a URI
 * string. Three ways fill its final fields: Jackson through the deserializer map from
 * getJsonFields, a Parcel via the CREATOR, or a builder. accept reports each primitive and string
 * field to a visitor. Parcelling writes and reads in the fixed order height, name, scale, uri,
 * width.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLIcon implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {
  /**
   * Android locates this static creator by name to rebuild GraphQLIcon from a parcel.
   */
  public static final Parcelable.Creator<GraphQLIcon> CREATOR = new GeneratedGraphQLIcon$1();

  @JsonProperty("height")
  public final int height;

  @JsonProperty("name")
  public final @Nullable String name;

  @JsonProperty("scale")
  public final double scale;

  /**
   * The JSON key is "uri", but the Java field is uriString; the visitor receives both names.
   */
  @JsonProperty("uri")
  public final @Nullable String uriString;

  @JsonProperty("width")
  public final int width;

  @Override
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLIconDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.Icon;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only if visitModel accepts the model; afterVisitModel is called
    // regardless.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("height", "height", height, this);
      visitor.visitStringField("name", "name", name, this);
      visitor.visitDoubleField("scale", "scale", scale, this);
      visitor.visitStringField("uri", "uriString", uriString, this);
      visitor.visitIntField("width", "width", width, this);
    }
    visitor.afterVisitModel(this);
  }

  // The default constructor sets final members to their defaults.
  public GeneratedGraphQLIcon() {
    // Numeric fields default to zero and strings to null, so an unset icon reads as 0 by 0 at
    // scale 0.0.
    this.height = 0;
    this.name = null;
    this.scale = 0.0;
    this.uriString = null;
    this.width = 0;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Must read in writeToParcel's order; for a 48 by 48 icon at scale 2.0 the stream holds int 48,
   * name, double 2.0, uri, int 48.
   */
  protected GeneratedGraphQLIcon(Parcel parcel) {
    this.height = parcel.readInt();
    this.name = parcel.readString();
    this.scale = parcel.readDouble();
    this.uriString = parcel.readString();
    this.width = parcel.readInt();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.height);
    parcel.writeString(this.name);
    parcel.writeDouble(this.scale);
    parcel.writeString(this.uriString);
    parcel.writeInt(this.width);
  }

  /**
   * Copies all five values as they stand, with no defaults substituted, so fields never set on the
   * builder arrive as 0, 0.0 or null.
   */
  protected GeneratedGraphQLIcon(GeneratedGraphQLIcon$Builder builder) {
    this.height = builder.height;
    this.name = builder.name;
    this.scale = builder.scale;
    this.uriString = builder.uriString;
    this.width = builder.width;
  }
}
