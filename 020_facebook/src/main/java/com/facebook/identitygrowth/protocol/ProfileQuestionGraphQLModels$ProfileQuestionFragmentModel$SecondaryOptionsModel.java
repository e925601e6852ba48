/*
 * Holds the secondary options connection of a profile question: an immutable list of edge models
 * plus an optional list prompt text model. Both fields can come from a Builder, from JSON through
 * the annotated serializer and deserializer, or from a Parcel. The Builder constructor and
 * getEdges turn a missing edge list into an empty one, but the prompt stays null when absent.
 * accept visits the edges in list order first, then the prompt, and always finishes with
 * afterVisitModel.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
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
@JsonSerialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelSerializer.class)
@JsonDeserialize(using = ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel implements ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions, Cloneable {
    /**
     * Rebuilds the connection from a Parcel through the private Parcel constructor, which reads
     * the fields in the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel> CREATOR = new Parcelable.Creator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel>() {
        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel createFromParcel(Parcel parcel) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel[] newArray(int i) {
            return new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel[i];
        }
    };

    public int state = 0;

    /**
     * Annotated as nullable, so read it through getEdges, which puts an empty list in place of
     * null.
     */
    @Nullable
    @JsonProperty("edges")
    final ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel> edges;

    /**
     * The prompt shown with the list; it stays null when absent, and unlike the edges it gets no
     * empty default.
     */
    @Nullable
    @JsonProperty("list_prompt")
    final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel listPrompt;

    /**
     * Returns the same object as getListPrompt, typed as the common text interface; it can be
     * null.
     */
    @Override
    @Nullable
    public final CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getListPromptFields() {
        return getListPrompt();
    }

    /**
     * Starts from a fresh Builder: a null edge list becomes empty, and the prompt is copied as the
     * Builder holds it.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel() {
        this(new ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$Builder());
    }

    /**
     * Never returns null. A null field yields ImmutableList.of(), so a connection with no edges
     * reports size 0.
     */
    @Override
    @Nonnull
    public final ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel> getEdges() {
        return this.edges == null ? ImmutableList.of() : this.edges;
    }

    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel getListPrompt() {
        return this.listPrompt;
    }

    /**
     * Shallow copy: the clone shares the edge list and the prompt object with this model.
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
     * Reads the fields in the same order writeToParcel wrote them, edges first and then the
     * prompt. Swapping either side alone would read the list bytes as the prompt.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel(Parcel parcel) {
        super();
        // Each edge is rebuilt through its own CREATOR, found through the edge class's loader, and
        // the list is then made immutable.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel.class.getClassLoader()));
        // A prompt written as null comes back as null.
        this.listPrompt = (CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel.class.getClassLoader());
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * This order, the edge list and then the nullable prompt, is the order the Parcel constructor
     * expects.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.edges);
        parcel.writeParcelable(this.listPrompt, i);
    }

    /**
     * Only the edge list is given an empty default; the prompt is copied as is, null included.
     */
    private ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel(ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$Builder builder) {
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
        this.listPrompt = builder.listPrompt;
    }

    /**
     * Hands out the deserializer's shared field table keyed by JSON name.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ProfileQuestionGraphQLModels_ProfileQuestionFragmentModel_SecondaryOptionsModelDeserializer.fieldsByJsonName;
    }

    /**
     * A fixed tag marking this model as the secondary options connection.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ProfileQuestionSecondaryOptionsConnection;
    }

    /**
     * When visitModel returns true, every edge is visited in list order, then the prompt if it is
     * not null. When it returns false, neither is visited. afterVisitModel runs in both cases.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getEdges() != null) {
                Iterator<ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel$SecondaryOptionsModel$EdgesModel> it = getEdges().iterator();
                while (it.hasNext()) {
                    it.next().accept(graphQLModelVisitor);
                }
            }
            if (getListPrompt() != null) {
                getListPrompt().accept(graphQLModelVisitor);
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
