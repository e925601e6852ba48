/*
 * Holds the edge list of a ReactionUnitsConnection object and carries it through JSON binding
 * under the edges key, Android Parcels and GraphQLModelVisitor walks. The field starts as an empty
 * ImmutableList and the Parcel constructor replaces it. getEdges maps a null back to an empty
 * list. writeToParcel and the Parcel constructor pass the edges as one list, so they must change
 * together.
 */
package com.facebook.reaction.protocol.graphql;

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

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel implements FetchReactionGraphQLInterfaces$ReactionQueryFragment$ReactionUnits, GraphQLVisitableModel, Cloneable {
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel> CREATOR = new FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$1();
    @JsonProperty("edges")
    @Nonnull
    ImmutableList<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel> edges = ImmutableList.of();

    public FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel() {
    }

    @Nonnull
    public final ImmutableList<FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel> getEdges() {
        // @Nonnull is not enforced, so a null stored in the package-private field is answered with
        // an empty list rather than passed on.
        if (this.edges == null) {
            return ImmutableList.of();
        }
        return this.edges;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeList requires each edge to be a value Parcel can write; the constructor below reads
        // the list back with readArrayList.
        dest.writeList(this.edges);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same edges list.
            return super.clone();
        } catch (Throwable throwable) {
            // CloneNotSupportedException cannot occur because the class implements Cloneable;
            // anything else is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchReactionGraphQLModels_ReactionQueryFragmentModel_ReactionUnitsModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ReactionUnitsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If visitModel returns false the edges are skipped, but afterVisitModel below still runs
        // so each visit is closed.
        if (visitor.visitModel(this)) {
            visitor.visitListField("edges", "edges", this.edges, this);
        }
        visitor.afterVisitModel(this);
    }

    protected FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel(Parcel source) {
        // The edge model's class loader lets readArrayList resolve the element classes written by
        // writeToParcel.
        this.edges = ImmutableListHelper.toImmutableList(source.readArrayList(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel$EdgesModel.class.getClassLoader()));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
