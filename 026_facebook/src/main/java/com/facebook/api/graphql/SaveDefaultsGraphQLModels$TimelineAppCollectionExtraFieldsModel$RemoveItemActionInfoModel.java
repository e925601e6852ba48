/*
 * Wraps a single optional rich-text tip for one GraphQL object and converts it between JSON, an
 * Android Parcel and a visitor walk. Jackson handles JSON through the deserializer and serializer
 * named in the annotations, and getJsonFields hands out that deserializer's static field table.
 * For parcels, CREATOR calls the protected constructor, which reads the one value that
 * writeToParcel writes. Unlike AddItemActionInfoModel, this class has no name field, so its parcel
 * layout holds only the tip.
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

@JsonDeserialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_RemoveItemActionInfoModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_RemoveItemActionInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel implements SaveDefaultsGraphQLInterfaces$TimelineAppCollectionExtraFields$RemoveItemActionInfo, Cloneable {
    /**
     * Android resolves this public static CREATOR field by name when unparceling, so it must keep
     * that name.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel> CREATOR = new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel$1();
    @JsonProperty("tip")
    @Nullable
    ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel tip;

    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel() {
    }

    protected SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$RemoveItemActionInfoModel(Parcel parcel) {
        // Loads the tip with its own class's loader; a tip written as null reads back as null.
        this.tip = (ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel) parcel.readParcelable(ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Passes the caller's flags through to the nested tip unchanged.
        parcel.writeParcelable(this.tip, i);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original point at the same tip.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_RemoveItemActionInfoModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimelineAppCollectionMembershipStateInfo;
    }

    /**
     * Only the tip is visited, and only if visitModel returns true; afterVisitModel is called
     * either way.
     */
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            graphQLModelVisitor.visitModelField("tip", "tip", this.tip, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
