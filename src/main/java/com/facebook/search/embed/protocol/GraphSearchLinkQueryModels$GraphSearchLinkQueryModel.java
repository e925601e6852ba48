/*
 * Wraps the top-level answer of a graph search link query, whose single field "filtered_query"
 * holds the FilteredQueryModel. Jackson fills it through the generated deserializer. Parcel moves
 * it by nesting the child model's own parcel form, and accept hands the child field to a
 * GraphQLModelVisitor. The field may be null on every path.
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
 * The answer to a graph search link query: the filtered query it runs.
 */
@JsonSerialize(using = GraphSearchLinkQueryModels_GraphSearchLinkQueryModelSerializer.class)
@JsonDeserialize(using = GraphSearchLinkQueryModels_GraphSearchLinkQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class GraphSearchLinkQueryModels$GraphSearchLinkQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel> CREATOR = new Parcelable.Creator<GraphSearchLinkQueryModels$GraphSearchLinkQueryModel>() {
    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel createFromParcel(Parcel parcel) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkQueryModel(parcel);
    }

    @Override
    public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel[] newArray(int size) {
      return new GraphSearchLinkQueryModels$GraphSearchLinkQueryModel[size];
    }
  };
  @JsonProperty("filtered_query")
  @Nullable
  GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel filteredQuery;

  public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel() {
  }

  @Nullable
  public GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel getFilteredQuery() {
    return filteredQuery;
  }

  protected GraphSearchLinkQueryModels$GraphSearchLinkQueryModel(Parcel parcel) {
    // Reads the child with the child class's loader, which rebuilds it through the child's
    // CREATOR. A null written by writeToParcel comes back as null.
    this.filteredQuery = (GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel) parcel.readParcelable(GraphSearchLinkQueryModels$GraphSearchLinkQueryModel$FilteredQueryModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flags are passed on to the child so that it writes itself in the same parcel context.
    // This single write must mirror the single read in the parcel constructor.
    parcel.writeParcelable(filteredQuery, flags);
  }

  /**
   * The copy is shallow, so the clone and the original share one filtered query object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphSearchLinkQueryModels_GraphSearchLinkQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Whether the child gets visited depends on visitModel, while afterVisitModel always runs. The
    // visitor receives the JSON key and the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("filtered_query", "filteredQuery", filteredQuery, this);
    }
    visitor.afterVisitModel(this);
  }
}
