/*
 * Wraps one place visit: a single nullable CheckinPlaceModel, used as the element type of the
 * visits list in the most-recent check-in query. It is created from a builder, from JSON via the
 * annotated generated serializer and deserializer, or from a Parcel, where the place is written
 * and read as a nested Parcelable. During the visitor walk, control passes from this node into its
 * place when the visitor asks for children.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModel_NodesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel implements PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery$PlaceVisits$Nodes, Cloneable {
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel> CREATOR;
    @JsonProperty("place")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel place;
    /**
     * Public and mutable; each constructor shown resets it to 0.
     */
    public int cachedHashCode;

    static {
        CREATOR = new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel$1();
    }

    @Override
    public PlacesGraphQLInterfaces$CheckinPlace getPlace() {
        // Returns the concrete CheckinPlaceModel typed as the interface, or null when no place was
        // set.
        return getPlaceModel();
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel() {
        this(new PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel$Builder());
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel getPlaceModel() {
        return this.place;
    }

    PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel(Parcel source) {
        this.cachedHashCode = 0;
        // A null written by writeToParcel reads back as null, so a node without a place
        // round-trips unchanged. The class loader lets the nested model's Creator be resolved.
        this.place = (PlacesGraphQLModels$CheckinPlaceModel) source.readParcelable(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.place, flags);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original point to the same place instance.
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel(PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel$PlaceVisitsModel$NodesModel$Builder builder) {
        this.cachedHashCode = 0;
        this.place = builder.place;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinHistoryMostRecentQueryModel_PlaceVisitsModel_NodesModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reported as a PlaceVisit, matching the node's role in the visits list.
        return GraphQLObjectType.ObjectType.PlaceVisit;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The place is visited only if visitModel returns true and the place is non-null;
        // afterVisitModel is called for this node either way.
        if (modelVisitor.visitModel(this) && this.place != null) {
            this.place.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
