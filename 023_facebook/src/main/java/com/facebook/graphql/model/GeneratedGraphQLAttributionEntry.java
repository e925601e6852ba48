/*
 * Immutable base model for an attribution entry, holding a rich-text attribution and a source
 * enum. Instances come from JSON through the deserializer's jsonFieldMap, from a parcel through
 * GeneratedGraphQLAttributionEntry$1, or from the no-arg constructor's defaults. accept walks both
 * fields for a visitor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLAttributionSource;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLAttributionEntry implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * The read side is GeneratedGraphQLAttributionEntry$1, which passes the parcel to the
   * GraphQLAttributionEntry Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLAttributionEntry> CREATOR =
      new GeneratedGraphQLAttributionEntry$1();

  @JsonProperty("attribution")
  @Nullable
  public final GraphQLTextWithEntities attribution;

  @JsonProperty("source")
  public final GraphQLAttributionSource source;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAttributionEntryDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AttributionEntry;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs even when visitModel returns false. Each field call passes the JSON
    // key, then the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("attribution", "attribution", attribution, this);
      visitor.visitEnumField("source", "source", source, this);
    }
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAttributionEntry() {
    attribution = null;
    // The default is the unrecognized-value sentinel rather than null, so source is non-null on
    // this path.
    source = GraphQLAttributionSource.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLAttributionEntry(Parcel in) {
    // Reads must mirror the order in writeToParcel: attribution first, then source.
    attribution = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    source = (GraphQLAttributionSource) in.readSerializable();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.attribution, flags);
    dest.writeSerializable(this.source);
  }
}
