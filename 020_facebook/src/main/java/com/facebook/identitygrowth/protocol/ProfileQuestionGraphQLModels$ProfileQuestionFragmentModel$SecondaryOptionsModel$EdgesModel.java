/*
 * Holds one edge of the profile question's secondary options connection: an immutable wrapper
 * around one option node, which may be null. The node can come from a Builder, from JSON through
 * the annotated serializer and deserializer, or from a Parcel. It leaves through writeToParcel or
 * JSON. getNodeFragment exposes the same node under its interface type. accept hands a visitor on
 * to the node only when the visitor chooses to descend.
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
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelSerializer.class)
@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions$Edges, Cloneable {
    /**
     * Rebuilds edges from a Parcel, reading exactly the one field that writeToParcel wrote.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel>() {
        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel[i];
        }
    };

    public int state = 0;

    /**
     * Stays null when the edge carries no option; readers either check for null or pass it
     * through.
     */
    @Nullable
    @JsonProperty("node")
    final ProfileQuestionGraphQLModels$OptionNodeFragmentModel node;

    /**
     * Returns the same object as getNode, typed as the option node interface for callers that only
     * know the fragment interface.
     */
    @Override
    public final ProfileQuestionGraphQLInterfaces$OptionNodeFragment getNodeFragment() {
        return getNode();
    }

    /**
     * Takes the node from a fresh Builder, so the edge holds whatever node a new Builder starts
     * with.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel() {
        this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel$Builder());
    }

    @Nullable
    public final ProfileQuestionGraphQLModels$OptionNodeFragmentModel getNode() {
        return this.node;
    }

    /**
     * Shallow copy: the clone shares the node reference with this edge, and the catch only
     * rethrows.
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
     * Reads back the single nullable parcelable from writeToParcel, using the option node class's
     * loader to resolve its type; a null written there comes back as null.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel(Parcel parcel) {
        this.node = (ProfileQuestionGraphQLModels$OptionNodeFragmentModel) parcel.readParcelable(ProfileQuestionGraphQLModels$OptionNodeFragmentModel.class.getClassLoader());
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes only the node and forwards the flags to the node's own writeToParcel.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.node, i);
    }

    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }

    /**
     * Hands out the deserializer's shared field table keyed by JSON name, not a copy for this
     * instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModel_EdgesModelDeserializer.fieldsByJsonName;
    }

    /**
     * A fixed tag marking this model as a secondary options edge, whatever its node holds.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProfileQuestionSecondaryOptionsEdge;
    }

    /**
     * Descends into the node only when visitModel returns true and the node is not null.
     * afterVisitModel runs in every case, so the visit is always closed.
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
        // The cast to T is erased at run time, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
