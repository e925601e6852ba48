/*
 * Holds one edge of the current-city prediction results, which is a single nullable node of
 * typeahead result page data. An instance is built in one of three ways: from JSON through the
 * deserializer named on the class, from a Parcel through the package-private constructor, or from
 * a Builder whose node is copied as is. The node is exposed as its concrete model and also,
 * through getTypeaheadResultPage, as its interface type. Parcel writing and reading carry only the
 * node, and accept hands a visitor this edge first and then its node.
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

@JsonDeserialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel implements ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoCurrentCityPredictionQuery$CurrentCityPredictions$Edges, Cloneable {
    /**
     * Static Parcelable creator that Android looks up by this field name when it reads an instance
     * back from a Parcel.
     */
    public static final Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel> CREATOR = new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel$1();
    public int cachedHash = 0;
    @JsonProperty("node")
    @Nullable
    final ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel node;

    /**
     * Runs the Builder constructor on a fresh Builder, so node takes whatever a new Builder holds
     * in that field.
     */
    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel() {
        this(new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel$Builder());
    }

    @Nullable
    public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel getNode() {
        return this.node;
    }

    @Override
    public ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getTypeaheadResultPage() {
        return getNode();
    }

    ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel(Parcel parcel) {
        // Reads the single parcelable that writeToParcel wrote, resolving its class with the
        // TypeaheadResultPageModel class loader. The cast assumes the slot holds that type or
        // null.
        this.node = (ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel) parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes node as the only value and passes the flags through, so the Parcel constructor
        // reads back exactly this one slot.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same node instance.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoCurrentCityPredictionQueryModel$CurrentCityPredictionsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoCurrentCityPredictionQueryModel_CurrentCityPredictionsModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.CurrentCityPredictionsEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The node is visited only when visitModel returns true and node is set. afterVisitModel
        // runs whether or not the node was visited.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
