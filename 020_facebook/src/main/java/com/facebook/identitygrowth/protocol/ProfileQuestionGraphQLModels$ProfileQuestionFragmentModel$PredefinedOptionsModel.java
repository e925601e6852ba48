/*
 * Holds the predefined options of a profile question as an immutable list of option node models,
 * kept directly rather than wrapped in edges. Nodes can come from a Builder, from JSON through the
 * annotated serializer and deserializer, or from a Parcel. The Builder constructor and getNodes
 * both turn a missing list into an empty one. accept walks a visitor through the nodes in list
 * order, and afterVisitModel closes the visit.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonSerializer
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelSerializer.class)
@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$PredefinedOptions, Cloneable {
    /**
     * Rebuilds the options from a Parcel through the private Parcel constructor, which must mirror
     * writeToParcel.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel>() {
        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel[i];
        }
    };

    public int state = 0;

    /**
     * Annotated as nullable, so read it through getNodes, which puts an empty list in place of
     * null.
     */
    @Nullable
    @JsonProperty("nodes")
    final ImmutableList<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> nodes;

    /**
     * Starts from a fresh Builder; a null node list there becomes an empty list in the Builder
     * constructor.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel() {
        this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel$Builder());
    }

    /**
     * Never returns null. A null field yields ImmutableList.of(), so a question with no predefined
     * options reports size 0.
     */
    @Override
    @Nonnull
    public final ImmutableList<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> getNodes() {
        return this.nodes == null ? ImmutableList.of() : this.nodes;
    }

    /**
     * Shallow copy: the clone shares the same immutable node list and the node objects in it.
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
     * Reads the list that writeList wrote. The option node class's loader lets each element be
     * rebuilt through its own CREATOR before the list is made immutable.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel(Parcel parcel) {
        super();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileQuestionGraphQLModels$OptionNodeFragmentModel.class.getClassLoader()));
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the nodes as a generic list, each one through its own writeToParcel.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    /**
     * Replaces a null builder list with an empty one, so built models never hold null nodes.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$PredefinedOptionsModel$Builder builder) {
        if (builder.nodes == null) {
            this.nodes = ImmutableList.of();
        } else {
            this.nodes = builder.nodes;
        }
    }

    /**
     * Hands out the deserializer's shared field table keyed by JSON name.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_PredefinedOptionsModelDeserializer.fieldsByJsonName;
    }

    /**
     * A fixed tag marking this model as the options connection.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProfileQuestionOptionsConnection;
    }

    /**
     * Visits each option node in list order only when visitModel returns true. afterVisitModel
     * runs whether or not the nodes were visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && getNodes() != null) {
            Iterator<ProfileQuestionGraphQLModels$OptionNodeFragmentModel> it = getNodes().iterator();
            while (it.hasNext()) {
                it.next().accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it, so clone() needs no throws clause.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the caught throwable leaves clone unchanged and unwrapped.
        throw (T) thrown;
    }
}
