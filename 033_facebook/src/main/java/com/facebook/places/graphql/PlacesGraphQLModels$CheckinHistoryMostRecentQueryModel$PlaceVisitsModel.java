/*
 * Holds the list of place-visit nodes returned for the most-recent check-in query, as an immutable
 * list of NodesModel. The builder constructor turns a missing list into an empty one, and getNodes
 * also substitutes an empty list, so callers going through getNodes never see null. The list is
 * parceled with writeList and rebuilt from readArrayList. accept visits each node in list order
 * after this model.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel> CREATOR;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel> nodes;
    /**
     * Public and mutable; only zeroed by the constructors here.
     */
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$1();
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel() {
        this(new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$Builder());
    }

    @Override
    @Nonnull
    public ImmutableList<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel> getNodes() {
        // Null-guarded even though the builder constructor already substitutes an empty list,
        // because the Parcel constructor stores whatever ImmutableListHelper.toImmutableList
        // returns.
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel(Parcel source) {
        this.cachedHashCode = 0;
        // readArrayList uses the NodesModel class loader to recreate each element written by
        // writeList, and the plain list is then converted to an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element through writeValue, which for these Parcelable nodes also
        // stores their class name, letting readArrayList rebuild them.
        dest.writeList(this.nodes);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$Builder builder) {
        this.cachedHashCode = 0;
        // A missing list becomes an empty one, so an instance built with no nodes has size 0
        // rather than a null list.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.UserPlaceVisitsConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            // Each node is cast to GraphQLVisitableModel, so an element that is not visitable
            // throws ClassCastException. With three nodes and visitModel returning true, the calls
            // run visitModel(this), node0, node1, node2, then afterVisitModel(this).
            Iterator iterator = this.nodes.iterator();
            while (iterator.hasNext()) {
                ((GraphQLVisitableModel) iterator.next()).accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
