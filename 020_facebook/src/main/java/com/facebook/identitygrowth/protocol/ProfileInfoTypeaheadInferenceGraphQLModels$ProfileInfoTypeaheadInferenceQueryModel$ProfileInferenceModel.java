/*
 * Holds the connection of profile inference edges as an immutable list. A Builder whose edges are
 * null gives the empty ImmutableList, and getEdges returns an empty list for a null field, so
 * iteration never needs a null check. The list is written with writeList and read back as an
 * ArrayList converted to an ImmutableList, keeping its order. A visitor sees the connection, then
 * each edge in order, then afterVisitModel.
 */
package com.facebook.identitygrowth.protocol;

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

@JsonDeserialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel implements ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoTypeaheadInferenceQuery$ProfileInference, Cloneable {
    /**
     * Static creator that Android uses to rebuild this connection from a Parcel.
     */
    public static final Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel> CREATOR = new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$1();
    public int cachedHash = 0;
    @JsonProperty("edges")
    @Nullable
    final ImmutableList<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel> edges;

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel() {
        this(new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$Builder());
    }

    @Nonnull
    public ImmutableList<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel> getEdges() {
        // The Parcel constructor stores the converter's result without its own check, so this
        // getter turns null into an empty list.
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel(Parcel parcel) {
        // The EdgesModel class loader lets the parcelable edges be rebuilt, and readArrayList
        // keeps the order that writeList produced.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list and its size as one value; a null list is written as a null marker.
        parcel.writeList(this.edges);
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the same immutable list.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$Builder builder) {
        // For example, a Builder with edges null yields getEdges().size() of 0 instead of a stored
        // null.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineProfileTypeaheadInferenceConnection;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            // The raw Iterator yields Objects, so each one is cast to GraphQLVisitableModel before
            // it is visited.
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Closes the visit even when visitModel declined to descend.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the caught throwable unchanged, using an unchecked erased cast.
        throw (T) thrown;
    }
}
