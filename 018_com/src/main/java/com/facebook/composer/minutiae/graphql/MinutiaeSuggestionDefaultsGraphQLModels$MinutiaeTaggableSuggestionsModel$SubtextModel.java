/*
 * Holds the optional subtext string of a taggable activity suggestion and moves it through JSON,
 * Android Parcels and the GraphQL visitor. The single final text field is set once, by the builder
 * or by the Parcel constructor, and writeToParcel and the Parcel constructor move that one string.
 * It has no nested models, so accept reports only the model itself.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelDeserializer.class)
@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel
        implements MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Subtext, Cloneable {
    public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel> CREATOR = new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel$1();
    public int modelVersion = 0;
    /**
     * Nullable; bound to the JSON key text.
     */
    @JsonProperty("text")
    @Nullable
    final String text;

    /**
     * Delegates to the builder constructor with a fresh builder, so text takes a new builder's
     * value.
     */
    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel() {
        this(new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel$Builder());
    }

    @Override
    @Nullable
    public String getText() {
        return text;
    }

    /**
     * readString mirrors writeString, so a null string written by writeToParcel comes back as
     * null.
     */
    MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel(Parcel parcel) {
        text = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(text);
    }

    /**
     * Shallow copy through Object.clone; the String is shared, and strings are immutable, so
     * sharing it changes nothing.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel$Builder builder) {
        text = builder.text;
    }

    /**
     * Returns the deserializer's static fieldsByJsonName map, shared by every instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_SubtextModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    /**
     * The result of visitModel is not checked because there are no children to skip;
     * afterVisitModel always follows.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
