/*
 * Wraps the list of suggested-taggable-activity edges for a place, the level directly above
 * EdgesModel. Its single edges list travels through the Jackson deserializer and serializer named
 * on the class, through a Parcel as one written list, and through a GraphQLModelVisitor as a list
 * field. getEdges never returns null.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelSerializer.class)

@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel implements PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities, Cloneable {
    /**
     * Android reads this static CREATOR by name to rebuild the connection from a Parcel.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$1();

    @JsonProperty("edges")
    @Nonnull
    ImmutableList<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> edges = ImmutableList.of();

    public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel() {
    }

    @Override
    @Nonnull
    public final ImmutableList<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> getEdges() {
        // Returns ImmutableList.of() when the field is null, so a connection whose edges were set
        // to null reports size 0 to callers.
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    protected PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel(Parcel parcel) {
        // The EdgesModel class loader lets readArrayList rebuild each parcelled edge;
        // toImmutableList converts the ArrayList into the field's immutable type.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList writes each edge in list order, which the Parcel constructor reads back
        // unchanged.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same immutable list and the same edge objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer.fields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed connection type, not taken from the data.
        return GraphQLObjectType.ObjectType.SuggestedTaggableActivitiesForPlaceConnection;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The edges list is reported as a single list field; afterVisitModel runs whether or
            // not visitModel returned true.
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to an erased T lets a checked throwable leave clone undeclared.
        throw (T) thrown;
    }
}
