/*
 * Holds the inferences connection of a profile question as an immutable list of edge models. Edges
 * can come from a Builder, from JSON through the annotated serializer and deserializer, or from a
 * Parcel. The Builder constructor and getEdges both turn a missing list into an empty one, so
 * callers always get a list they can iterate. accept hands a visitor each edge in list order, and
 * each edge passes it on to its node.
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
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModelSerializer.class)
@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$Inferences, Cloneable {
    /**
     * Rebuilds the connection from a Parcel through the private Parcel constructor, which must
     * mirror writeToParcel.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel>() {
        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel[i];
        }
    };

    public int state = 0;

    /**
     * Annotated as nullable, so read it through getEdges, which puts an empty list in place of
     * null.
     */
    @Nullable
    @JsonProperty("edges")
    final ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel> edges;

    /**
     * Delegates to the Builder constructor with a fresh Builder; a null list there becomes an
     * empty list, not null.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel() {
        this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$Builder());
    }

    /**
     * Never returns null. For a null field it returns ImmutableList.of(), so a connection with no
     * edges reports size 0.
     */
    @Override
    @Nonnull
    public final ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel> getEdges() {
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    /**
     * Shallow copy: the clone shares the same immutable edge list, and so the same edge objects.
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
     * Reads the list that writeList wrote. The edge class's loader is passed so each element is
     * rebuilt through the edge's CREATOR, and the result is then made into an immutable list.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel(Parcel parcel) {
        super();
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel.class.getClassLoader()));
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the edges as a generic list. Each edge is a Parcelable, so it is written through its
     * own writeToParcel.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.edges);
    }

    /**
     * Replaces a null builder list with an empty one, so models built this way never hold null
     * edges.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$Builder builder) {
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    /**
     * Hands out the deserializer's shared field map, not a copy for this instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_InferencesModelDeserializer.fieldMap;
    }

    /**
     * A fixed tag marking this model as the inferences connection.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProfileQuestionInferencesConnection;
    }

    /**
     * Visits each edge in list order only when visitModel returns true. With no edges the loop
     * does nothing, and afterVisitModel runs in every case.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && getEdges() != null) {
            Iterator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$InferencesModel$EdgesModel> it = getEdges().iterator();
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
