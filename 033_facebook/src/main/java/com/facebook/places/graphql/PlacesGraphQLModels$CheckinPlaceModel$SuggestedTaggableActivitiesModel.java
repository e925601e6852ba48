/*
 * Holds the connection of suggested activities for a check-in place as an immutable list of edge
 * models. It is the root from which the visitor walks edge, node and activity in turn. Like the
 * edge model, it replaces a null list with an empty one when built and checks again in getEdges
 * for instances restored from a Parcel. The Parcel form is a single list written with writeList
 * and read back with the edge class's loader.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel implements PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities, Cloneable {
    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates a typed array
     * of nulls.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel[] newArray(int i) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel[i];
        }
    };
    public int state = 0;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> edges;

    /**
     * Chains to the Builder constructor with a fresh Builder, so edges starts as an empty list
     * when the Builder has none.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> getEdges() {
        // Instances from the Parcel constructor keep whatever the list helper returned, so callers
        // rely on this check to get an empty list rather than null.
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel(Parcel parcel) {
        // readArrayList needs the edge class's loader to rebuild each element as an edge model
        // before the result is handed to ImmutableListHelper.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeList writes each edge through Parcel's generic value encoding, which the Parcel
        // constructor reverses with readArrayList.
        parcel.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same edges list object.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$Builder builder) {
        // A Builder with no edges gives an empty list of size 0, so getEdges on such an instance
        // returns it directly.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports SuggestedTaggableActivitiesForPlaceConnection as this model's type.
        return GraphQLObjectType.ObjectType.SuggestedTaggableActivitiesForPlaceConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Take one edge whose node has an activity. The calls run as visitModel on this
        // connection, the edge, the node and the activity, then afterVisitModel on the activity,
        // node, edge and this connection. A false here skips every edge, but afterVisitModel still
        // runs.
        if (graphQLModelVisitor.visitModel(this)) {
            // Builder-made instances never hold null here, but Parcel-made ones may, so the list
            // is checked before iterating.
            if (this.edges != null) {
                // Edges are visited in list order, each element cast to GraphQLVisitableModel to
                // reach its accept.
                Iterator it = this.edges.iterator();
                while (it.hasNext()) {
                    ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
