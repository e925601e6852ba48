/*
 * Holds a single nested connection of TV airings for a page role. Jackson fills it from the
 * tv_airings key, and the Parcel constructor and writeToParcel round-trip it as one nested
 * parcelable. accept offers it to a visitor as a model field. A default-constructed role holds
 * null.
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

public abstract class GeneratedGraphQLTvAirablePageRole implements Parcelable, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTvAirablePageRole>
      CREATOR = new GeneratedGraphQLTvAirablePageRole$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvAirablePageRoleDeserializer.jsonFields;
  }

  @JsonProperty("tv_airings")
  @Nullable
  public final GraphQLTVAiringsForPageConnection tvAirings;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvAirablePageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("tv_airings", "tvAirings", tvAirings, this);

    }
    visitor.afterVisitModel(this);
  }


  public GeneratedGraphQLTvAirablePageRole() {
    tvAirings = null;

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLTvAirablePageRole(Parcel source) {
    // Uses the nested class's loader so the parcelable can be instantiated, and a null written by
    // writeToParcel reads back as null.
    tvAirings = (GraphQLTVAiringsForPageConnection) source.readParcelable(GraphQLTVAiringsForPageConnection.class.getClassLoader());

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed through so the nested connection parcels itself under the caller's
    // write flags.
    dest.writeParcelable(tvAirings, flags);
  }

}
