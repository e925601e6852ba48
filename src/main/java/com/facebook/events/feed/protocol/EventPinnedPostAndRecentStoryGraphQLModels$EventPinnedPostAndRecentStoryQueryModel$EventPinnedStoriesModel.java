/*
 * One page of story edges plus its page info, mapped to and from GraphQL JSON by the generated
 * serializer and deserializer named in the annotations. The query model uses this same type for
 * both of its story connections, so a change here affects both. Instances pass between components
 * through Parcel: the parcel constructor reads the two fields in the order writeToParcel writes
 * them. Model visitors reach the fields through accept.
 */
package com.facebook.events.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelSerializer.class)
@JsonDeserialize(using = EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances through the protected parcel constructor. newArray only allocates an array
   * of nulls, as the Parcelable contract expects.
   */
  public static final Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel> CREATOR = new Parcelable.Creator<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel>() {
    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel createFromParcel(Parcel parcel) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel(parcel);
    }

    @Override
    public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel[] newArray(int size) {
      return new EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel[size];
    }
  };
  /**
   * Null until deserialization or unparceling sets it. The getter hands out this same reference,
   * and callers cannot change it because it is an ImmutableList.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel> edges;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;

  public EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel() {
  }

  @Nullable
  public ImmutableList<EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel> getEdges() {
    return edges;
  }

  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  protected EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel(Parcel parcel) {
    // The edge model's class loader lets readArrayList rebuild each parcelled edge. The ArrayList
    // it returns is converted to match the ImmutableList field type.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventPinnedPostAndRecentStoryGraphQLModels$EventPinnedPostAndRecentStoryQueryModel$EventPinnedStoriesModel$EdgesModel.class.getClassLoader()));
    // Must stay second: Parcel has no field names, so reads follow the write order in
    // writeToParcel exactly, edges first and then page info.
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList records each edge's class so readArrayList can rebuild it. Any reordering here
    // must be mirrored in the parcel constructor.
    parcel.writeList(edges);
    parcel.writeParcelable(pageInfo, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies field references only, so a clone shares the edge list and the page info
    // object with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The map comes from the generated deserializer, so it describes the JSON keys that
    // deserializer handles, not the values held in this instance.
    return EventPinnedPostAndRecentStoryGraphQLModels_EventPinnedPostAndRecentStoryQueryModel_EventPinnedStoriesModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, and afterVisitModel runs either way,
    // so a visitor can skip the children and still see this model end. In each visit call the
    // first argument is the JSON key and the second is the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitListField("edges", "edges", edges, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    }
    visitor.afterVisitModel(this);
  }
}
