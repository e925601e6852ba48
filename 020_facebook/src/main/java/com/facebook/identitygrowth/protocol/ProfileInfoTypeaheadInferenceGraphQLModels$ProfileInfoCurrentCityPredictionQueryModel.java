/*
 * Root of the current-city prediction query result, tagged as the Viewer object type, holding one
 * nullable predictions connection. Data reaches it from JSON through the named deserializer, from
 * a Parcel, or from a Builder whose field is copied without a default, so
 * getCurrentCityPredictions may return null. Parcel I/O writes and reads that single connection. A
 * visit starts here, descends into the connection, its edges and their nodes, and closes with
 * afterVisitModel at each level.
 */
package com.facebook.identitygrowth.protocol;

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

@JsonDeserialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel implements ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoCurrentCityPredictionQuery, Cloneable {
    /**
     * Creator that Android uses to recreate this root from a Parcel.
     */
    public static final Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel> CREATOR = new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$1();
    public int cachedHash = 0;
    @JsonProperty("current_city_predictions")
    @Nullable
    final ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel currentCityPredictions;

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel() {
        // A fresh Builder supplies the field, so currentCityPredictions is whatever a new Builder
        // holds there.
        this(new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$Builder());
    }

    @Nullable
    public ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel getCurrentCityPredictions() {
        return this.currentCityPredictions;
    }

    ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel(Parcel parcel) {
        // Reads back the single parcelable written by writeToParcel, using the connection model's
        // class loader to resolve it.
        this.currentCityPredictions = (ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel) parcel.readParcelable(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The connection is the only value written, and it writes its own edge list in turn.
        parcel.writeParcelable(this.currentCityPredictions, i);
    }

    @Override
    public Object clone() {
        try {
            // The clone is shallow and shares the same connection instance.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$Builder builder) {
        this.currentCityPredictions = builder.currentCityPredictions;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // The root is tagged Viewer rather than a prediction-specific type.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The walk descends only when the visitor accepts this node and a connection is present.
        if (graphQLModelVisitor.visitModel(this) && this.currentCityPredictions != null) {
            this.currentCityPredictions.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows the caught throwable unchanged through an erased cast.
        throw (T) thrown;
    }
}
