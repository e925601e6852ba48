/*
 * Holds one trending entity: its object type, id, topic name and related article title, all
 * nullable. Values reach it from JSON through the annotated property names, pass through a Parcel,
 * and are offered to a visitor under both JSON and Java names. The Parcel constructor and
 * writeToParcel must agree field by field in order, since the Parcel carries no names.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelSerializer.class)
@JsonDeserialize(using = FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel implements FetchTrendingEntitiesGraphQLInterfaces$FetchTrendingEntities$TrendingEntities$Edges$Node, Cloneable {
  /**
   * Used by Android to recreate the model; createFromParcel calls the protected constructor, and
   * newArray gives a typed array of the requested size filled with nulls.
   */
  public static final Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel>() {
    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel[] newArray(int size) {
      return new FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel[size];
    }
  };
  /**
   * Filled from the JSON "__type__" key, not "graphqlObjectType".
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("trending_topic_name")
  @Nullable
  String trendingTopicName;
  @JsonProperty("related_article_title")
  @Nullable
  String relatedArticleTitle;

  public FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getTrendingTopicName() {
    return trendingTopicName;
  }

  @Nullable
  public String getRelatedArticleTitle() {
    return relatedArticleTitle;
  }

  protected FetchTrendingEntitiesGraphQLModels$FetchTrendingEntitiesModel$TrendingEntitiesModel$EdgesModel$NodeModel(Parcel parcel) {
    // The object type is itself parcelable, so it is read with its own class loader; a null
    // written by writeParcelable reads back as null. The three strings then follow in write order.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.trendingTopicName = parcel.readString();
    this.relatedArticleTitle = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Order here is object type, id, topic name, article title; changing it requires the same
    // change in the Parcel constructor.
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeString(trendingTopicName);
    parcel.writeString(relatedArticleTitle);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same GraphQLObjectType instance as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the trending node deserializer's static field map.
    return FetchTrendingEntitiesGraphQLModels_FetchTrendingEntitiesModel_TrendingEntitiesModel_EdgesModel_NodeModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are reported only if visitModel returns true; afterVisitModel is called in both
    // cases. The object type goes through visitObjectTypeField, the rest as strings.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("trending_topic_name", "trendingTopicName", trendingTopicName, this);
      visitor.visitStringField("related_article_title", "relatedArticleTitle", relatedArticleTitle, this);
    }
    visitor.afterVisitModel(this);
  }
}
