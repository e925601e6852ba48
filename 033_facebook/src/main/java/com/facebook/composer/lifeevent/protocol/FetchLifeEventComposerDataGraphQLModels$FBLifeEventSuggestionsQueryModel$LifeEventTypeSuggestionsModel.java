/*
 * Immutable model of one life event type suggestion: a description, an icon image and an icon ID,
 * each possibly null. It is filled by a builder, from JSON through the registered deserializer
 * (whose field map ties JSON names to these fields), or from a Parcel through CREATOR. It also
 * supports shallow cloning and a visitor walk that descends into the icon.
 */
package com.facebook.composer.lifeevent.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer.class)
@JsonSerialize(using = FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel
        implements FetchLifeEventComposerDataGraphQLInterfaces$FBLifeEventSuggestionsQuery$LifeEventTypeSuggestions, Cloneable
{
    public static final Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel> CREATOR = new Parcelable.Creator<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel>() {
        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel createFromParcel(final Parcel parcel) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel(parcel);
        }
        
        @Override
        public FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel[] newArray(final int size) {
            return new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel[size];
        }
    };
    @Nullable
    @JsonProperty("description")
    final String description;
    @Nullable
    @JsonProperty("icon")
    final CommonGraphQLModels$DefaultImageFieldsModel icon;
    /**
     * The deserializer's field map finds this field by its Java name iconId, so renaming it breaks
     * that class's static setup.
     */
    @JsonProperty("icon_id")
    @Nullable
    final String iconId;
    /**
     * Starts at 0 in the builder constructor, and by Java default in the Parcel constructor.
     */
    public int cachedHashCode;

    /**
     * Builds an instance from a fresh builder, so the fields take whatever a new builder holds.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel() {
        this(new FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel$Builder());
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getIconId() {
        return iconId;
    }

    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel getIcon() {
        return icon;
    }

    /**
     * Reads description, iconId, then icon, mirroring writeToParcel. This order differs from
     * ComposerLifeEventModel's, so each class must read only parcels it wrote itself.
     */
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel(final Parcel parcel) {
        description = parcel.readString();
        iconId = parcel.readString();
        icon = (CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(description);
        parcel.writeString(iconId);
        parcel.writeParcelable(icon, n);
    }

    @Override
    public Object clone() {
        try {
            // Makes a shallow copy, so the clone shares the same icon object. The catch rethrows
            // whatever super.clone throws, unchanged and unchecked.
            return super.clone();
        }
        catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }
    
    private FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel(final FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel$Builder builder) {
        cachedHashCode = 0;
        description = builder.description;
        iconId = builder.iconId;
        icon = builder.icon;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared map from JSON name to field. Referencing that class
        // runs its static block, which also registers the deserializer.
        return FetchLifeEventComposerDataGraphQLModels_FBLifeEventSuggestionsQueryModel_LifeEventTypeSuggestionsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.LifeEventTypeSuggestion;
    }

    @Override
    public void accept(final GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel decides whether to descend. A null icon is skipped, and
        // afterVisitModel runs either way.
        if (graphQLModelVisitor.visitModel(this) && this.icon != null) {
            this.icon.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw, so the compiler treats the
        // path as ended.
        throw (T) thrown;
    }
}
