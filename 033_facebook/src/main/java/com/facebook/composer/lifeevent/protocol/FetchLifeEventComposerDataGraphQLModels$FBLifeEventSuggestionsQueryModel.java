/*
 * Immutable model of the viewer-level result of the life event suggestions query: one list of
 * LifeEventTypeSuggestionsModel entries. Instances come from a builder, from JSON via the
 * registered deserializer, or from a Parcel via CREATOR. getLifeEventTypeSuggestions hides a null
 * list behind an empty one. The visitor walk visits this model first, then each suggestion, and
 * each suggestion descends into its own icon.
 */
package com.facebook.composer.lifeevent.protocol;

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
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel
        implements FetchLifeEventComposerDataGraphQLInterfaces$FBLifeEventSuggestionsQuery, Cloneable
{

    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel createFromParcel(final Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(parcel);
        }

        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel[] newArray(final int size) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel[size];
        }
    };

    /**
     * The builder constructor never stores null here, but the getter and accept still check for
     * null before using the list.
     */
    @Nullable
    @JsonProperty("life_event_type_suggestions")
    final ImmutableList<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel> lifeEventTypeSuggestions;
    public int cachedHashCode;

    /**
     * Gives an instance built from an empty builder. If that builder's list is null, the builder
     * constructor swaps in an empty list.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder());
    }

    @Nonnull
    public ImmutableList<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel> getLifeEventTypeSuggestions() {
        // Example: with the field null, callers get ImmutableList.of() and can iterate without a
        // null check.
        return (this.lifeEventTypeSuggestions == null) ? ImmutableList.of() : this.lifeEventTypeSuggestions;
    }

    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(final Parcel parcel) {
        // Passes the suggestion class's loader so each element written by writeList can be rebuilt
        // through its own CREATOR, then converts the result to an ImmutableList.
        lifeEventTypeSuggestions = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeList(lifeEventTypeSuggestions);
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same immutable list and suggestion
            // objects.
            return super.clone();
        }
        catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }
    
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$Builder builder) {
        cachedHashCode = 0;
        if (builder.lifeEventTypeSuggestions == null) {
            lifeEventTypeSuggestions = ImmutableList.of();
        }
        else {
            lifeEventTypeSuggestions = builder.lifeEventTypeSuggestions;
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the same map object the deserializer built. Touching it forces that class's
        // static block, which registers the deserializer.
        return FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // The query's root field is viewer, so this result reports the Viewer type.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true and the list is non-null.
        // afterVisitModel runs for this model in every case, after any children.
        if (graphQLModelVisitor.visitModel(this) && this.lifeEventTypeSuggestions != null) {
            for (final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel graphQLVisitableModel : this.lifeEventTypeSuggestions) {
                ((GraphQLVisitableModel)graphQLVisitableModel).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The declared RuntimeException is never returned; it lets clone write throw, so its catch
        // block compiles as ending.
        throw (T) thrown;
    }

}
