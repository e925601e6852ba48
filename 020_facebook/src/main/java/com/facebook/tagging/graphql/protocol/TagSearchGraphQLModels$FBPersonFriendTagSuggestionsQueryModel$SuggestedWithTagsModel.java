/*
 * Holds the connection of friend-tag suggestions: a tracking string and a list of edges, each
 * wrapping one suggested person. The builder constructor replaces a null edge list with an empty
 * one, and getEdges applies the same fallback when reading, so getEdges never returns null.
 * Parcels carry the tracking string first and the edge list second. accept descends into every
 * edge in list order when the visitor allows it.
 */
package com.facebook.tagging.graphql.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModelDeserializer.class)
@JsonSerialize(using = TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel
    implements TagSearchGraphQLInterfaces$FBPersonFriendTagSuggestionsQuery$SuggestedWithTags, Cloneable {
  /**
   * Android rebuilds connections through this creator, which delegates to the private Parcel
   * constructor; newArray allocates a typed array.
   */
  public static final Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel> CREATOR = new Parcelable.Creator<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel>() {
    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel createFromParcel(Parcel parcel) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel(parcel);
    }

    public final TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel[] newArray(int size) {
      return new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel[size];
    }
  };
  /**
   * Not parcelled, so a rebuilt instance starts at 0.
   */
  public int flags = 0;
  @JsonProperty("tracking")
  @Nullable
  final String tracking;
  /**
   * Declared nullable; both getEdges and accept check it before use.
   */
  @JsonProperty("edges")
  @Nullable
  final ImmutableList<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel> edges;

  /**
   * Goes through the builder constructor, so even a fresh builder with no edges yields an empty
   * list rather than null.
   */
  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel() {
    this(new TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$Builder());
  }

  @Override
  @Nullable
  public String getTracking() {
    return this.tracking;
  }

  @Override
  @Nonnull
  public ImmutableList<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel> getEdges() {
    // Example: an instance whose edges field is null returns ImmutableList.of(), an empty list, so
    // callers can loop over the result without a null check.
    return this.edges == null ? ImmutableList.of() : this.edges;
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel(Parcel parcel) {
    this.tracking = parcel.readString();
    // readArrayList rebuilds the list with the edge class's loader so each element's creator can
    // be found, and the result is converted to an ImmutableList; tracking is read first to match
    // writeToParcel.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.tracking);
    // writeList writes each edge in list order, and the edges are written as parcelables through
    // their own writeToParcel.
    parcel.writeList(this.edges);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the clone shares the same immutable edge list and the same edge objects.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel(TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$Builder builder) {
    this.tracking = builder.tracking;
    // Normalizes a missing list: a builder with null edges yields an instance whose edges field is
    // an empty list.
    if (builder.edges == null) {
      this.edges = ImmutableList.of();
    } else {
      this.edges = builder.edges;
    }
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Static field map from the deserializer, common to all instances.
    return TagSearchGraphQLModels_FBPersonFriendTagSuggestionsQueryModel_SuggestedWithTagsModelDeserializer.FIELD_MAP;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Every instance reports SuggestedWithTagsConnection.
    return GraphQLObjectType.ObjectType.SuggestedWithTagsConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Descends only when visitModel returns true and the list is non-null; each edge, together
    // with its node and picture, is walked fully before the next edge begins.
    if (visitor.visitModel(this) && this.edges != null) {
      for (Iterator iterator = this.edges.iterator(); iterator.hasNext();) {
        // The raw iterator yields Object, so each element is cast before accept is called; an
        // element of another type would throw ClassCastException here.
        GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
        model.accept(visitor);
      }
    }
    // Runs whether or not the edges were visited, closing this connection's visit last.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Rethrows through an erased cast so no checked exception needs declaring.
    throw (T) thrown;
  }
}
