/*
 * Immutable holder for an add-item action's name and a nested tip text model. It is filled from a
 * Builder, from JSON through the annotated deserializer and serializer, or from a Parcel read in
 * the same order that writeToParcel writes. accept visits this model and then the tip, and clone
 * gives a shallow copy.
 */
package com.facebook.api.graphql;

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

@JsonDeserialize(using = SaveDefaultsGraphQLModels_SavableTimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_SavableTimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel implements Cloneable, SaveDefaultsGraphQLInterfaces$SavableTimelineAppCollectionExtraFields$AddItemActionInfo {
    /**
     * createFromParcel defers to the private Parcel constructor, where the field order is fixed.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel> CREATOR = new Parcelable.Creator<SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel>() {
        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel createFromParcel(Parcel parcel) {
            return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel[] newArray(int i) {
            return new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel[i];
        }
    };
    /**
     * Set to zero by every constructor; no code in this class changes it afterwards.
     */
    public int cachedHash;
    @JsonProperty("name")
    @Nullable
    final String name;
    @JsonProperty("tip")
    @Nullable
    final ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel tip;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Builds from a fresh builder, so name and tip take that builder's initial values.
     */
    private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel() {
        this(new SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel$Builder());
    }

    /**
     * Copies name and tip from the builder into final fields once.
     */
    private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel$Builder builder) {
        this.cachedHash = 0;
        this.name = builder.name;
        this.tip = builder.tip;
    }

    /**
     * Reads name and then tip, mirroring writeToParcel. If the two steps were swapped on only one
     * side, the string read would land on the tip's Parcelable data.
     */
    private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel(Parcel parcel) {
        this.cachedHash = 0;
        this.name = parcel.readString();
        this.tip = (ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel) parcel.readParcelable(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The order name then tip must match the Parcel constructor; the flags in i pass on to the
        // tip.
        parcel.writeString(this.name);
        parcel.writeParcelable(this.tip, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Cloneable is implemented, so no CloneNotSupportedException arises; any throwable is
            // rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, shared by all instances.
        return SaveDefaultsGraphQLModels_SavableTimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimelineAppCollectionMembershipStateInfo;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor goes into the tip only when visitModel returns true and the tip is non-null;
        // afterVisitModel runs either way.
        boolean visitModel = graphQLModelVisitor.visitModel(this);
        if (visitModel && this.tip != null) {
            this.tip.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets a checked throwable leave without a throws clause at the call site.
        throw (T) thrown;
    }
}
