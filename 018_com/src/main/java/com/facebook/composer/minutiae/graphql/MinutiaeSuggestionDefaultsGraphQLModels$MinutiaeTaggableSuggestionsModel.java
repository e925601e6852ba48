/*
 * Represents one suggested taggable activity: its display name, suggestion mechanisms, a tracking
 * string, custom icon suggestions, a nested node and a subtext. The builder constructor replaces
 * null lists with empty ones, and the list getters apply the same fallback, so callers get an
 * empty list rather than null even for values set by other paths. writeToParcel and the Parcel
 * constructor move the six fields in one fixed order. accept walks the icon list, then node, then
 * subtext for a GraphQL visitor, while getSuggestionData exposes the tracking string.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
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

@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelDeserializer.class)
@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel
        implements MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions, Cloneable {
    public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel> CREATOR = new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$1();
    public int modelVersion = 0;
    @JsonProperty("display_name")
    @Nullable
    final String displayName;
    /**
     * The builder constructor never leaves this null, but the Parcel constructor assigns it
     * without a null check; getSuggestionMechanisms covers that case.
     */
    @JsonProperty("suggestion_mechanisms")
    @Nullable
    final ImmutableList<GraphQLTaggableActivitySuggestionMechanism> suggestionMechanisms;
    @JsonProperty("tracking")
    @Nullable
    final String tracking;
    /**
     * Same null rules as suggestionMechanisms; unlike that list, its elements are visited by
     * accept.
     */
    @JsonProperty("custom_icon_suggestions")
    @Nullable
    final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> customIconSuggestions;
    @JsonProperty("node")
    @Nullable
    final MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel node;
    @JsonProperty("subtext")
    @Nullable
    final MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel subtext;

    /**
     * These interface getters return the node and subtext fields unchanged and may return null.
     */
    @Override
    public MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node getNode() {
        return getNodeModel();
    }

    @Override
    public MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Subtext getSubtext() {
        return getSubtextModel();
    }

    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel() {
        this(new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$Builder());
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Example: with the field null, the result is ImmutableList.of(), of size 0; with a non-null
     * list, that same list is returned.
     */
    @Override
    @Nonnull
    public ImmutableList<GraphQLTaggableActivitySuggestionMechanism> getSuggestionMechanisms() {
        return suggestionMechanisms == null ? ImmutableList.of() : suggestionMechanisms;
    }

    @Override
    @Nonnull
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> getCustomIconSuggestions() {
        return customIconSuggestions == null ? ImmutableList.of() : customIconSuggestions;
    }

    @Nullable
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel getNodeModel() {
        return node;
    }

    @Nullable
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel getSubtextModel() {
        return subtext;
    }

    /**
     * Reads displayName, mechanisms, tracking, icons, node, then subtext, in the exact order
     * writeToParcel writes them; the two lists are read with readArrayList and wrapped by
     * ImmutableListHelper.toImmutableList.
     */
    MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel(Parcel parcel) {
        displayName = parcel.readString();
        suggestionMechanisms = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTaggableActivitySuggestionMechanism.class
                .getClassLoader()));
        tracking = parcel.readString();
        customIconSuggestions = ImmutableListHelper.toImmutableList(parcel.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeIconModel.class
                .getClassLoader()));
        node = (MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel) parcel.readParcelable(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel.class
                .getClassLoader());
        subtext = (MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel) parcel.readParcelable(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel.class
                .getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists go through writeList, which encodes each element with Parcel's generic value encoding;
     * the order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(displayName);
        parcel.writeList(suggestionMechanisms);
        parcel.writeString(tracking);
        parcel.writeList(customIconSuggestions);
        parcel.writeParcelable(node, i);
        parcel.writeParcelable(subtext, i);
    }

    /**
     * Shallow copy: both lists and the nested models are shared with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * A null list from the builder becomes an empty list; for example, a builder with
     * customIconSuggestions null yields a model whose field holds ImmutableList.of(). The other
     * fields are copied as given, null included.
     */
    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$Builder builder) {
        displayName = builder.displayName;
        if (builder.suggestionMechanisms == null) {
            suggestionMechanisms = ImmutableList.of();
        } else {
            suggestionMechanisms = builder.suggestionMechanisms;
        }
        tracking = builder.tracking;
        if (builder.customIconSuggestions == null) {
            customIconSuggestions = ImmutableList.of();
        } else {
            customIconSuggestions = builder.customIconSuggestions;
        }
        node = builder.node;
        subtext = builder.subtext;
    }

    /**
     * Returns the shared static field table from the generated deserializer.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModelDeserializer.FIELD_MAP;
    }

    /**
     * Reports the fixed GraphQL type SuggestedTaggableActivitiesEdge.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.SuggestedTaggableActivitiesEdge;
    }

    /**
     * When visitModel returns true, each custom icon is visited, then node, then subtext;
     * suggestionMechanisms and the strings are not visited. afterVisitModel runs even when
     * visitModel returns false.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (customIconSuggestions != null) {
                for (Iterator iterator = customIconSuggestions.iterator(); iterator.hasNext();) {
                    // Each element is cast to GraphQLVisitableModel, since the raw iterator yields
                    // Object.
                    GraphQLVisitableModel model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
            if (node != null) {
                node.accept(visitor);
            }
            if (subtext != null) {
                subtext.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The suggestion's tracking data, sent back when the suggestion is used. */
    @Nullable
    public String getSuggestionData() {
        // Returns the same nullable value as the JSON field tracking, with no conversion.
        return tracking;
    }
}
