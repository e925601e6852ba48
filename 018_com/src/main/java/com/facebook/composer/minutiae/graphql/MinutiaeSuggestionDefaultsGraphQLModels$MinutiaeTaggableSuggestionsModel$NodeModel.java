/*
 * Represents the node of a taggable activity suggestion, grouping three optional nested models:
 * the tagged object's fields, the activity, and the activity icon. Each nested value enters
 * through the builder, a Parcel or the JSON deserializer, and stays fixed afterwards because the
 * fields are final. The interface getters return those same fields under interface types,
 * writeToParcel and the Parcel constructor move them in one fixed order, and accept walks them in
 * that order for a GraphQL visitor. Clones are shallow, sharing every nested model with the
 * original.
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

@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelDeserializer.class)
@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel
        implements MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node, Cloneable {
    public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel> CREATOR = new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$1();
    public int modelVersion = 0;
    /**
     * The three JSON-bound fields below are all nullable, and each may be absent independently of
     * the others.
     */
    @JsonProperty("object")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel object;
    @JsonProperty("taggable_activity")
    @Nullable
    final MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel taggableActivity;
    @JsonProperty("taggable_activity_icon")
    @Nullable
    final MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel taggableActivityIcon;

    /**
     * These interface getters return the same nullable fields as getObject, getTaggableActivity
     * and getTaggableActivityIcon, with no conversion.
     */
    @Override
    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableObjectFields getObjectFields() {
        return getObject();
    }

    @Override
    public MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity getActivityFields() {
        return getTaggableActivity();
    }

    @Override
    public MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions$Node$TaggableActivityIcon getActivityIcon() {
        return getTaggableActivityIcon();
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so all three fields take a new
     * builder's values.
     */
    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel() {
        this(new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$Builder());
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel getObject() {
        return object;
    }

    @Nullable
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel getTaggableActivity() {
        return taggableActivity;
    }

    @Nullable
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel getTaggableActivityIcon() {
        return taggableActivityIcon;
    }

    /**
     * Reads object, taggableActivity, then taggableActivityIcon, each with its own class's loader;
     * this order must match writeToParcel exactly, or a value would be read into the wrong field
     * and fail the cast.
     */
    MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel(Parcel parcel) {
        object = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel.class
                .getClassLoader());
        taggableActivity = (MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel) parcel.readParcelable(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class
                .getClassLoader());
        taggableActivityIcon = (MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel) parcel.readParcelable(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel.class
                .getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three nested models in the order the Parcel constructor reads them; a null field
     * is written as a null Parcelable and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(object, i);
        parcel.writeParcelable(taggableActivity, i);
        parcel.writeParcelable(taggableActivityIcon, i);
    }

    /**
     * Shallow copy through Object.clone; any Throwable is passed on through rethrow without a
     * throws clause.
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
     * Copies the builder's three references as they are, with no null replacement or deep copy.
     */
    private MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$Builder builder) {
        object = builder.object;
        taggableActivity = builder.taggableActivity;
        taggableActivityIcon = builder.taggableActivityIcon;
    }

    /**
     * Shares the deserializer's static field table across all instances.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return MinutiaeSuggestionDefaultsGraphQLModels_MinutiaeTaggableSuggestionsModel_NodeModelDeserializer.FIELD_MAP;
    }

    /**
     * Reports the fixed GraphQL type InlineActivity.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.InlineActivity;
    }

    /**
     * Children are visited only when visitModel returns true, in the order object, activity, icon,
     * skipping null ones; afterVisitModel runs even when visitModel returns false.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (object != null) {
                object.accept(visitor);
            }
            if (taggableActivity != null) {
                taggableActivity.accept(visitor);
            }
            if (taggableActivityIcon != null) {
                taggableActivityIcon.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
