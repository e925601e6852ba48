/*
 * Carries an optional name and an optional rich-text tip for one GraphQL object, with the same
 * fields and behavior as AddItemActionInfoModel in this document. Data enters from JSON via the
 * annotated Jackson deserializer, or from an Android Parcel via CREATOR and the protected
 * constructor. It leaves via the serializer or writeToParcel. accept exposes both fields to a
 * GraphQLModelVisitor. The parcel layout is name then tip, and reading and writing must keep that
 * order.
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

@JsonDeserialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddedItemStateInfoModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddedItemStateInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel implements SaveDefaultsGraphQLInterfaces$TimelineAppCollectionExtraFields$AddedItemStateInfo, Cloneable {
    /**
     * Must stay public, static and named CREATOR, since Android's Parcel looks it up by that name
     * to recreate the model.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel> CREATOR = new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel$1();
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("tip")
    @Nullable
    ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel tip;

    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel() {
    }

    /**
     * Field order here must match writeToParcel: first a string, then a parcelable tip loaded with
     * its own class's loader.
     */
    protected SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddedItemStateInfoModel(Parcel parcel) {
        this.name = parcel.readString();
        this.tip = (ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel) parcel.readParcelable(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // writeParcelable records the tip's class before its contents, which is what lets
        // readParcelable rebuild it; a null tip is written as a null marker.
        parcel.writeParcelable(this.tip, i);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static table, so every instance hands out the same map.
        return SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddedItemStateInfoModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports TimelineAppCollectionMembershipStateInfo, the same type that the add-item and
        // remove-item models in this document return.
        return GraphQLObjectType.ObjectType.TimelineAppCollectionMembershipStateInfo;
    }

    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitStringField("name", "name", this.name, this);
            graphQLModelVisitor.visitModelField("tip", "tip", this.tip, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
