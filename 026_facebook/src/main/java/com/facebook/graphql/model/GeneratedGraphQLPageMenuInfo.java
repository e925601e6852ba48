/*
 * Holds one nullable URL string as an immutable model that can be written to an Android Parcel,
 * walked by a model visitor and shallow-cloned. The JSON field map comes from the deserializer
 * class, and the Parcel constructor must read fields in the same order writeToParcel writes them.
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

public abstract class GeneratedGraphQLPageMenuInfo implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Typed to the concrete subclass GraphQLPageMenuInfo, so unparceling yields that type rather
   * than this abstract base.
   */
  public static final Parcelable.Creator<GraphQLPageMenuInfo> CREATOR = new GeneratedGraphQLPageMenuInfo$1();
  @JsonProperty("url")
  @Nullable
  public final String urlString;
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPageMenuInfoDeserializer.jsonFieldMap;
  }
  
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.PageMenuInfo;
  }
  
  public void accept(GraphQLModelVisitor visitor) {
    // The URL is reported only when visitModel returns true, but afterVisitModel runs in both
    // cases.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("url", "urlString", this.urlString, this);
    }
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLPageMenuInfo() {
    this.urlString = null;
  }
  
  protected GeneratedGraphQLPageMenuInfo(Parcel parcel) {
    // Reads the single string written by writeToParcel; a null URL is written and read back as
    // null.
    this.urlString = parcel.readString();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.urlString);
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public Object clone() {
    try {
      // Object.clone copies the field reference, so the clone shares the same URL string.
      return super.clone();
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
