/*
 * Holds the most-visited places connection as an immutable list of CheckinPlaceModel, with no
 * per-visit wrapper between the list and the places. It is built from a builder, from JSON via the
 * annotated generated serializer and deserializer, or from a Parcel using writeList and
 * readArrayList. The builder constructor replaces a missing list with an empty one, but getNodes
 * returns the field as stored, so the null guard lives only in construction. accept visits each
 * place in list order.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel implements PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery$MostVisitedPlaces, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel> CREATOR;
    @JsonProperty("nodes")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$CheckinPlaceModel> nodes;
    /**
     * Public and mutable; zeroed by each constructor that sets fields.
     */
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel$1();
    }

    private PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel() {
        this(new PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel$Builder());
    }

    PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel(Parcel source) {
        this.cachedHashCode = 0;
        // Elements are recreated with the CheckinPlaceModel class loader, and the result of
        // ImmutableListHelper.toImmutableList is stored with no empty-list substitute.
        this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    private PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel(PlacesGraphQLModels$CheckinHistoryMostVisitedQueryModel$MostVisitedPlacesModel$Builder builder) {
        this.cachedHashCode = 0;
        // Null becomes an empty list, so a builder without nodes yields a model whose getNodes
        // returns a list of size 0.
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    @Override
    @Nullable
    public ImmutableList<PlacesGraphQLModels$CheckinPlaceModel> getNodes() {
        // Returns the field unchanged, with no fallback to an empty list, so callers must handle
        // the null that the annotation allows.
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFields map, shared by every instance.
        return PlacesGraphQLModels_CheckinHistoryMostVisitedQueryModel_MostVisitedPlacesModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.UserMostVisitedPlacesConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this) && this.nodes != null) {
            // Each place is cast to GraphQLVisitableModel and visited in order. For example, with
            // two places and visitModel returning true, the order is visitModel(this), place0,
            // place1, afterVisitModel(this); if visitModel returns false, no place is visited.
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
