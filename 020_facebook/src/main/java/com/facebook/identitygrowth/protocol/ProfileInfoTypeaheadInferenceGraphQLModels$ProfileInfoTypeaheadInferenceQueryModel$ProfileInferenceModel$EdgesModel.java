/*
 * Holds one edge of the profile typeahead inference results, with a single nullable typeahead
 * result page node. It is filled from JSON by the named deserializer, from a Parcel by the
 * package-private constructor, or from a Builder that copies node as is. The node is exposed as
 * its concrete model and, through getTypeaheadResultPage, as its interface type. Parcel I/O
 * carries only the node, and accept visits this edge before its node.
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

@JsonDeserialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel implements ProfileInfoTypeaheadInferenceGraphQLInterfaces$ProfileInfoTypeaheadInferenceQuery$ProfileInference$Edges, Cloneable {
    /**
     * Static creator that Android looks up to read this edge back from a Parcel.
     */
    public static final Parcelable.Creator<ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel> CREATOR = new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel$1();
    public int cachedHash = 0;
    @JsonProperty("node")
    @Nullable
    final ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel node;

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel() {
        // Delegates to the Builder constructor with a new Builder, so node takes that Builder's
        // initial value.
        this(new ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel$Builder());
    }

    @Nullable
    public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel getNode() {
        return this.node;
    }

    @Override
    public ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage getTypeaheadResultPage() {
        return getNode();
    }

    ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel(Parcel parcel) {
        // Reads the one slot written by writeToParcel, resolving the class with the
        // TypeaheadResultPageModel class loader; the cast expects that type or null.
        this.node = (ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel) parcel.readParcelable(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only the node, passing the flags on to it.
        parcel.writeParcelable(this.node, i);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so node is shared with the clone.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, which is the same object for every
        // instance.
        return ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.TimelineProfileTypeaheadInferenceEdge;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into node only when visitModel returns true and node is not null.
        // afterVisitModel follows in either case.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast to T lets a checked throwable escape without being declared.
        throw (T) thrown;
    }
}
