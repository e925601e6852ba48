/*
 * Edge in a suggestions connection that pairs a nullable context string with a nullable
 * CheckinPlaceModel node. It converts to JSON through the generated classes named on the type and
 * carries both fields through a Parcel in a fixed order. accept hands visitor traversal on to the
 * node only; the context string is not visited. getCheckinPlace exposes the node through the
 * CheckinPlace interface.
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

@JsonDeserialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel implements PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions$Edges, Cloneable {
    /**
     * Delegates to the Parcel constructor, which expects the context string before the node.
     */
    public static final Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel> CREATOR = new Parcelable.Creator<PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel>() {
        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel(parcel);
        }

        @Override
        public PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel[] newArray(int size) {
            return new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel[size];
        }
    };
    public int hashCache = 0;
    /**
     * Plain text kept alongside the node; nothing in this class reads or changes it beyond passing
     * it through JSON and parcels.
     */
    @JsonProperty("context")
    @Nullable
    final String context;
    @JsonProperty("node")
    @Nullable
    final PlacesGraphQLModels$CheckinPlaceModel node;

    /**
     * Returns the same object as getNode, typed as the interface; this is null when there is no
     * node.
     */
    @Override
    public PlacesGraphQLInterfaces$CheckinPlace getCheckinPlace() {return getNode();}

    /**
     * Delegates to the builder constructor with a fresh builder, so both fields take whatever
     * values that builder holds.
     */
    private PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel() {
        this(new PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel$Builder());
    }

    @Override
    @Nullable
    public String getContext() {
        return context;
    }

    @Nullable
    public PlacesGraphQLModels$CheckinPlaceModel getNode() {
        return node;
    }

    /**
     * Reads context and then node, the order writeToParcel uses; swapping either side would
     * misread the string and node data.
     */
    PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel(Parcel parcel) {
        this.context = parcel.readString();
        this.node = (PlacesGraphQLModels$CheckinPlaceModel) parcel.readParcelable(PlacesGraphQLModels$CheckinPlaceModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the string first and the node second, which must stay in step with the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(context);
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

    private PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel(PlacesGraphQLModels$CheckinSearchQueryModel$SuggestionsModel$EdgesModel$Builder builder) {
        this.context = builder.context;
        this.node = builder.node;
    }

    public
    @Nonnull
    Map<String, FbJsonField> getJsonFields() {
        return PlacesGraphQLModels_CheckinSearchQueryModel_SuggestionsModel_EdgesModelDeserializer.fieldMap;
    }

    /**
     * A fixed type tag for suggestion edges, independent of the context or node values.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.CheckinSuggestionsEdge;
    }

    /**
     * If visitModel returns true and the node is present, the node's accept walks the place and
     * its sub-models. afterVisitModel on this edge runs last in either case.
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
