/*
 * Holds one search-result edge, a nullable place node, and carries it through JSON, a Parcel and a
 * GraphQL model visitor. The annotated serializer classes handle JSON. The Parcel constructor and
 * writeToParcel move the node across processes, and accept walks it for a visitor.
 */
package com.facebook.places.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults$Edges, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> CREATOR = new PlaceResultsEdgesModelCreator();
    @JsonProperty("node")
    @Nullable
    PlacesGraphQLModels$CheckinPlaceModel node;

    @Override
    public final PlacesGraphQLInterfaces$CheckinPlace getNode() {
        // Returns the same object as getNodeModel, typed as the interface; it is null when no node
        // is set.
        return getNodeModel();
    }

    public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel() {
    }

    @Nullable
    public final PlacesGraphQLModels$CheckinPlaceModel getNodeModel() {
        return this.node;
    }

    protected PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel(Parcel in) {
        // Reads the one value that writeToParcel writes, and a null node comes back as null. The
        // place model's class loader is needed to resolve its class.
        this.node = (PlacesGraphQLModels$CheckinPlaceModel) in.readParcelable(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.node, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same node. The exception cannot arise
            // because the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFieldMap() {
        // Returns a static table of the deserializer that all instances share, not one built per
        // object.
        return PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer.placeResultsEdgesFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchPlaceResultsEdge;
    }

    public final void accept(GraphQLModelVisitor visitor) {
        // visitModel decides whether to descend into the node, and afterVisitModel runs either
        // way; the field is passed under its JSON and Java names, both "node".
        if (visitor.visitModel(this)) {
            visitor.visitModelField("node", "node", this.node, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
