/*
 * Models one edge in a place's suggested taggable activities: a nullable node plus a list of
 * suggestion-mechanism enum values. Jackson fills both fields through the generated deserializer
 * named on the class. The Parcel constructor and writeToParcel move them in list-then-node order,
 * and accept walks them for a GraphQLModelVisitor in the same order. The interface getters expose
 * the node and a list that is never null.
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
     * Android finds this static CREATOR by name when unparcelling an edge; renaming it or making
     * it non-static breaks Parcel reads.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel> CREATOR = new PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$1();

    @JsonProperty("node")
    @Nullable

    PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel node;

    /**
     * Starts as an empty immutable list, so an edge built with the no-arg constructor and given no
     * JSON already has an empty list.
     */
    @JsonProperty("suggestion_mechanisms")
    @Nonnull
    ImmutableList<GraphQLTaggableActivitySuggestionMechanism> suggestionMechanisms = ImmutableList.of();

    public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel() {
    }

    @Override
    @Nonnull
    public final ImmutableList<GraphQLTaggableActivitySuggestionMechanism> getSuggestionMechanisms() {
        // Falls back to an empty list when deserialization or unparcelling left the field null;
        // for example, a field set to null yields ImmutableList.of() with size 0. accept and
        // writeToParcel read the field directly and skip this fallback.
        return this.suggestionMechanisms == null ? ImmutableList.of() : this.suggestionMechanisms;
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel getNodeModel() {
        return this.node;
    }

    protected PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel(Parcel parcel) {
        // Reads the list first, matching writeList in writeToParcel; the enum class loader lets
        // the elements resolve. Reading the node before this line would misread the Parcel.
        this.suggestionMechanisms = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTaggableActivitySuggestionMechanism.class.getClassLoader()));
        // The node comes second in the Parcel, and a null node written there reads back as null.
        this.node = (PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means no file descriptors are present in the written content.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The list-then-node order here is the contract with the Parcel constructor; the field
        // declaration order, node first, plays no part.
        parcel.writeList(this.suggestionMechanisms);
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the node object and the list; the list is a Guava
            // ImmutableList, so neither copy can change its contents.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node getNode() {
        // Same object as getNodeModel, typed as the interface; null when no node is set.
        return getNodeModel();
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the shared static field map from the generated deserializer.
        return PlacesGraphQLModels_CheckinPlaceModel_SuggestedTaggableActivitiesModel_EdgesModelDeserializer.fields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Fixed edge type, independent of the field contents.
        return GraphQLObjectType.ObjectType.SuggestedTaggableActivitiesForPlaceEdge;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The list is visited before the node, the same order as the Parcel layout;
            // afterVisitModel below runs even when visitModel returns false.
            visitor.visitListField("suggestion_mechanisms", "suggestionMechanisms", this.suggestionMechanisms, this);
            visitor.visitModelField("node", "node", this.node, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the caught throwable is rethrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
