/*
 * Holds one edge of the profile question's inferences connection: an immutable wrapper around one
 * inference-with-explanation node, which may be null. The node can come from a Builder, from JSON
 * through the serializer and deserializer classes named in the annotations, or from a Parcel. It
 * leaves through writeToParcel or JSON. getNodeFragment hands out the same node under its
 * interface type. accept passes a visitor on to the node only when the visitor chooses to descend.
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

@AutoGenJsonSerializer
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelSerializer.class)
@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$Inferences$Edges, Cloneable {
    /**
     * Rebuilds edges on the receiving side of a Parcel, so createFromParcel must read exactly what
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel>() {
        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel[i];
        }
    };

    public int state = 0;

    /**
     * Stays null when the edge carries no node; every method below either checks for null or
     * passes it through unchanged.
     */
    @Nullable
    @JsonProperty("node")
    final ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel node;

    /**
     * Returns the very object getNode returns, typed as the interface so callers of the fragment
     * interface need not know the concrete model.
     */
    @Override
    public final ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment getNodeFragment() {
        return getNode();
    }

    /**
     * Takes the node from a fresh Builder, so the edge holds whatever node a new Builder starts
     * with.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel() {
        this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel$Builder());
    }

    @Nullable
    public final ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel getNode() {
        return this.node;
    }

    /**
     * Shallow copy: the clone shares the node reference with this edge. Because the class
     * implements Cloneable, Object.clone does not throw here, and the catch only rethrows.
     */
    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads back the one parcelable that writeToParcel wrote, so a null node comes back as null.
     * The node class's loader is passed so the nested model type can be resolved.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel(Parcel parcel) {
        this.node = (ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel) parcel.readParcelable(ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel.class.getClassLoader());
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes only the node, as a nullable parcelable, and forwards the flags so the node writes
     * itself the same way.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    /**
     * Hands out the deserializer's shared table of fields keyed by JSON name; the map belongs to
     * that class, not to this instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModel_EdgesModelDeserializer.fieldsByJsonName;
    }

    /**
     * A fixed tag marking this model as an inferences edge, whatever its node holds.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProfileQuestionInferencesEdge;
    }

    /**
     * visitModel decides whether to descend. When it returns false the node is skipped, but
     * afterVisitModel still runs, so each visit is always closed. A null node is not visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getNode() != null) {
                getNode().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
