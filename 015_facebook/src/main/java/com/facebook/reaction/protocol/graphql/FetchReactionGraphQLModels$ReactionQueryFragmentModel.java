/*
 * Exposes two nested models under the ReactionTrigger object type through plain getters, binds
 * them to the reaction_units and reaction_results JSON keys, and reports them to a
 * GraphQLModelVisitor. Neither getter supplies a default, so callers must check for null. Any new
 * field has to be added to writeToParcel, the Parcel constructor and accept together.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Wraps the optional reaction_units connection and the optional reaction_results (the session's
 * units). Its Parcel form is those two nested parcelables, in that order.
 */
@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionQueryFragmentModel implements FetchReactionGraphQLInterfaces$ReactionQueryFragment, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks this public static field up by name when it rebuilds the model from a Parcel.
     */
    public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionQueryFragmentModel> CREATOR = new FetchReactionGraphQLModels$ReactionQueryFragmentModel$1();
    @JsonProperty("reaction_units")
    @Nullable
    FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel reactionUnits;

    @JsonProperty("reaction_results")
    @Nullable
    FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel reactionResults;

    public FetchReactionGraphQLModels$ReactionQueryFragmentModel() {
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel getReactionUnits() {
        return this.reactionUnits;
    }

    @Nullable
    public final FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel getReactionResults() {
        return this.reactionResults;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each value's class name before its body and writes a null marker
        // for a null field, so either model may be absent.
        dest.writeParcelable(this.reactionUnits, flags);
        // Swapping these two writes without swapping the reads would make each read parse the
        // other model's bytes.
        dest.writeParcelable(this.reactionResults, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone points at the same two nested model objects.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The map is a static field of the deserializer, shared by every instance.
        return FetchReactionGraphQLModels_ReactionQueryFragmentModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.ReactionTrigger;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The first argument is the JSON key and the second the Java field name. When visitModel
        // returns false neither field is visited, yet afterVisitModel still runs.
        if (visitor.visitModel(this)) {
            visitor.visitModelField("reaction_units", "reactionUnits", this.reactionUnits, this);
            visitor.visitModelField("reaction_results", "reactionResults", this.reactionResults, this);
        }
        visitor.afterVisitModel(this);
    }

    protected FetchReactionGraphQLModels$ReactionQueryFragmentModel(Parcel source) {
        // Each declared type's class loader resolves the class name stored by writeParcelable; a
        // stream holding another type fails the cast with ClassCastException.
        this.reactionUnits = (FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel) source.readParcelable(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionUnitsModel.class.getClassLoader());
        this.reactionResults = (FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel) source.readParcelable(FetchReactionGraphQLModels$ReactionQueryFragmentModel$ReactionResultsModel.class.getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the original throwable propagates unchanged while the
        // compiler sees no checked exception.
        throw (T) thrown;
    }
}
