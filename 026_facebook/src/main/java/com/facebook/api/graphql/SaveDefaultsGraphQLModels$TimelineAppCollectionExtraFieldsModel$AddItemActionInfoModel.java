/*
 * Holds a name string and an optional rich-text tip for one GraphQL object, and moves it between
 * three forms. JSON goes through the Jackson deserializer and serializer named in the annotations.
 * An Android Parcel goes through CREATOR, the protected parcel constructor and writeToParcel.
 * accept walks the fields for a GraphQLModelVisitor. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them, name first and then tip. The field table returned
 * by getJsonFields is static state owned by the deserializer and shared by every instance.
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

@JsonDeserialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel implements SaveDefaultsGraphQLInterfaces$TimelineAppCollectionExtraFields$AddItemActionInfo, Cloneable {
    /**
     * Android rebuilds instances from a parcel by looking up this public static field by the name
     * CREATOR, so renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel> CREATOR = new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel$1();
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("tip")
    @Nullable
    ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel tip;

    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel() {
    }

    /**
     * Reads name, then tip, mirroring writeToParcel; a null written on either side comes back as
     * null.
     */
    protected SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$AddItemActionInfoModel(Parcel parcel) {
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
        return SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_AddItemActionInfoModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TimelineAppCollectionMembershipStateInfo;
    }

    /**
     * Visits name and tip only when visitModel returns true, but afterVisitModel runs in both
     * cases; each field call passes the JSON key and then the Java field name.
     */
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
