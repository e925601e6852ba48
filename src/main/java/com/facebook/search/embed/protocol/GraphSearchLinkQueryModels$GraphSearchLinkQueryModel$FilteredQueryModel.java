/*
 * Holds the filtered query of a graph search link answer: its id, session id and results
 * connection. The generated Jackson deserializer fills these from "id", "session_id" and
 * "results". As a Parcelable, its parcel constructor reads the three fields in the order
 * writeToParcel writes them. accept walks the same fields for a GraphQLModelVisitor, and every
 * field may be null.
 */
package com.facebook.search.embed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The filtered query a graph search link runs: its id, the search session and the results.
 */
@JsonSerialize(using = GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelSerializer.class)
@JsonDeserialize(using = GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Parcel.readParcelable uses this CREATOR to rebuild the type, including when the parent query
   * model reads its filtered query back.
   */
  public static final Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel> CREATOR = new Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel>() {
    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel createFromParcel(Parcel parcel) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel(parcel);
    }

    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel[] newArray(int size) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("session_id")
  @Nullable
  String sessionId;
  @JsonProperty("results")
  @Nullable
  GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel results;

  public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getSessionId() {
    return sessionId;
  }

  @Nullable
  public GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel getResults() {
    return results;
  }

  /**
   * The reads must match writeToParcel exactly: two strings, then the results parcelable. Swapping
   * the order on either side would exchange the id and the session id.
   */
  protected GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel(Parcel parcel) {
    this.id = parcel.readString();
    this.sessionId = parcel.readString();
    // readParcelable returns null where null was written, so a missing results connection survives
    // the round trip.
    this.results = (GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel) parcel.readParcelable(GraphSearchLinkQueryModels$GraphSearchLinkResultsConnectionFragmentModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(sessionId);
    parcel.writeParcelable(results, flags);
  }

  /**
   * super.clone makes a shallow copy, so the clone shares its results object with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphSearchLinkQueryModels_GraphSearchLinkQueryModel_FilteredQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The fields are visited only when visitModel returns true, but afterVisitModel runs either
    // way. Each field call passes the JSON key first, then the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("session_id", "sessionId", sessionId, this);
      visitor.visitModelField("results", "results", results, this);
    }
    visitor.afterVisitModel(this);
  }
}
