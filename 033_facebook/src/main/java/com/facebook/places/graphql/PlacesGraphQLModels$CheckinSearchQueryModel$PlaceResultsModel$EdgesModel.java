/*
 * Edge in a place-results connection that holds one nullable CheckinPlaceModel node. It converts
 * to and from JSON through the generated classes named on the type. It writes its single node to a
 * Parcel and reads it back in the constructor used by CREATOR. accept hands visitor traversal on
 * to the node, and getCheckinPlace exposes the same node through the CheckinPlace interface.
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
    /**
     * Creates edges through the Parcel constructor, which reads the one field that writeToParcel
     * writes.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel>() {
        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel[] newArray(int size) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel[size];
        }
    };
    public int hashCache = 0;
    @JsonProperty("node")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel node;

    /**
     * Returns the node typed as the interface; this is null when the edge has no node.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinPlace getCheckinPlace() {return getNode();}

    /**
     * Delegates to the builder constructor with a fresh builder, so node starts as whatever that
     * builder holds.
     */
    private PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel() {
        this(new PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel$Builder());
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel getNode() {
        return node;
    }

    /**
     * Reads the node with CheckinPlaceModel's class loader; a node written as null reads back as
     * null.
     */
    PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel(Parcel parcel) {
        this.node = (PlacesGraphQLModels$CheckinPlaceModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The node writes its own fields through its writeToParcel, so the whole place, with its
        // sub-models, is nested inside this edge's parcel data.
        parcel.writeParcelable(node, flags);
    }

    /**
     * Makes a shallow copy, so the clone shares the same node instance; any throwable is rethrown
     * unchanged through rethrow.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel(PlacesGraphQLModels$CheckinSearchQueryModel$PlaceResultsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    public
    @Nonnull
    Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_PlaceResultsModel_EdgesModelDeserializer.fieldMap;
    }

    /**
     * A fixed type tag for this edge kind, independent of any JSON content.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSearchPlaceResultsEdge;
    }

    /**
     * If visitModel returns true and the node is present, the node's own accept walks the place
     * and its sub-models. afterVisitModel on this edge runs last whether or not it descended.
     */
    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        if (modelVisitor.visitModel(this)) {
            if (this.node != null) {
                this.node.accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
