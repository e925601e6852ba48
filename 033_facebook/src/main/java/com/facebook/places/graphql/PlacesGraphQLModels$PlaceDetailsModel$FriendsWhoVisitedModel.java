/*
 * Holds the friends who visited a place as an immutable Guava list of friend models. The Builder
 * constructor turns a null list into an empty one, and getNodes does the same on read, so callers
 * of getNodes never receive null. The list travels through a Parcel as a plain list and is wrapped
 * back into an immutable list on read. Visitor traversal walks each friend in list order.
 */
package com.facebook.places.graphql;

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

import lombok.SneakyThrows;

@JsonDeserialize(using = PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel implements PlacesGraphQLInterfaces$PlaceDetails$FriendsWhoVisited, Cloneable {
    /**
     * Android reads this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel> CREATOR = new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$ParcelCreator();
    public int flags;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> nodes;

    /**
     * Builds from a fresh Builder, so the list follows the null-to-empty rule of the Builder
     * constructor.
     */
    private PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel() {
        this(new PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel> getNodes() {
        // A null field, however it was set, reads as an empty list of size 0, so callers can
        // iterate without a null check.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel(Parcel parcel) {
        this.flags = 0;
        // readArrayList needs the friend model's class loader to rebuild each element, and the
        // helper then converts the result to an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList writes the elements in list order, matching the readArrayList call in the
        // Parcel constructor.
        parcel.writeList(this.nodes);
    }

    @Override
    @SneakyThrows
    public final Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same list and friend models.
        return super.clone();
    }

    private PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel(PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel$Builder builder) {
        this.flags = 0;
        // A null builder list becomes ImmutableList.of(), so instances built this way always hold
        // a non-null list.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_PlaceDetailsModel_FriendsWhoVisitedModelDeserializer.jsonFieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FriendsWhoVisitedConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Friends are visited in list order only when visitModel returns true. The null check
        // covers the Parcel path, where nodes comes from the helper rather than being defaulted.
        if (graphQLModelVisitor.visitModel(this) && this.nodes != null) {
            for (Iterator iterator = this.nodes.iterator(); iterator.hasNext();) {
                GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                model.accept(graphQLModelVisitor);
            }
        }
        // afterVisitModel runs whether or not the children were visited.
        graphQLModelVisitor.afterVisitModel(this);
    }
}
