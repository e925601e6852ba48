/*
 * Represents one edge of the suggested-activities connection: a list of suggestion-mechanism enum
 * values plus the node that holds the activity. The getter never hands out a null list. The
 * Builder constructor turns a null list into an empty one, and getSuggestionMechanisms checks
 * again for instances restored from a Parcel. A Parcel carries the list first and the node second.
 * The visitor descends only into the node, since the enum list holds no models.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel implements PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges, Cloneable {
    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates a typed array
     * of nulls.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel>() {
        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel[] newArray(int i) {
            return new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel[i];
        }
    };
    public int state = 0;
    @JsonProperty("suggestion_mechanisms")
    @Nullable
    final ImmutableList<GraphQLTaggableActivitySuggestionMechanism> suggestionMechanisms;
    @JsonProperty("node")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel node;

    /**
     * Returns the same reference as getNodeModel, widened to the interface; it may be null.
     */
    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node getNode() {
        return getNodeModel();
    }

    /**
     * Chains to the Builder constructor with a fresh Builder, so a missing list still becomes an
     * empty one.
     */
    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel() {
        this(new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<GraphQLTaggableActivitySuggestionMechanism> getSuggestionMechanisms() {
        // Builder-made instances already hold an empty list here, but the Parcel constructor
        // stores whatever the list helper returns, so this check still matters there.
        if (this.suggestionMechanisms == null) {
            return ImmutableList.of();
        }
        return this.suggestionMechanisms;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel getNodeModel() {
        return this.node;
    }

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel(Parcel parcel) {
        // The list is read before the node, matching writeToParcel; the enum class's loader is
        // passed so readArrayList can resolve the list elements.
        this.suggestionMechanisms = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTaggableActivitySuggestionMechanism.class.getClassLoader()));
        // The node class's loader lets readParcelable find its CREATOR; a null node written by
        // writeParcelable is read back as null.
        this.node = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The list goes first and the node second, the same order the Parcel constructor reads
        // them; swapping either side alone would misread the Parcel.
        parcel.writeList(this.suggestionMechanisms);
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the same list and node objects as the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$Builder builder) {
        // A builder left without a list yields an empty ImmutableList. For example, a Builder with
        // only node set produces suggestionMechanisms of size 0, not null.
        if (builder.suggestionMechanisms == null) {
            this.suggestionMechanisms = ImmutableList.of();
        } else {
            this.suggestionMechanisms = builder.suggestionMechanisms;
        }
        // The node is not defaulted and may stay null.
        this.node = builder.node;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Reports SuggestedTaggableActivitiesForPlaceEdge as this model's type.
        return GraphQLObjectType.ObjectType.SuggestedTaggableActivitiesForPlaceEdge;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Only the node is a model to recurse into. A false from visitModel skips it, while
        // afterVisitModel still runs once for this edge.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.node != null) {
                this.node.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
