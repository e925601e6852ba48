/*
 * Holds one nullable GraphQLSavedDashboardSectionType value for a GraphQL object and carries it
 * through JSON, Android parcels and visitors. Jackson maps the JSON key section_type to the
 * sectionType field through the annotated deserializer and serializer. Parcel round trips rely on
 * Java serialization of the enum, because writeToParcel and the protected constructor use
 * writeSerializable and readSerializable. accept reports the field to a GraphQLModelVisitor as an
 * enum.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedDashboardSectionType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelDeserializer.class)
@JsonSerialize(using = SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel implements SaveDefaultsGraphQLInterfaces$TimelineAppCollectionExtraFields$SavedDashboardSection, Cloneable {
    /**
     * Android's Parcel finds this field by name when recreating the model, so it must stay public,
     * static and called CREATOR.
     */
    public static final Parcelable.Creator<SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel> CREATOR = new SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel$1();
    @JsonProperty("section_type")
    @Nullable
    GraphQLSavedDashboardSectionType sectionType;

    public SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel() {
    }

    protected SaveDefaultsGraphQLModels$TimelineAppCollectionExtraFieldsModel$SavedDashboardSectionModel(Parcel parcel) {
        // readSerializable returns Object, hence the cast; a null section type written by
        // writeToParcel comes back as null.
        this.sectionType = (GraphQLSavedDashboardSectionType) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Java enums are Serializable, so the value is written as a serialized object rather than
        // by ordinal or name.
        parcel.writeSerializable(this.sectionType);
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
        return SaveDefaultsGraphQLModels_TimelineAppCollectionExtraFieldsModel_SavedDashboardSectionModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Reports SavedDashboardSection, unlike the other models in this document, which report
        // TimelineAppCollectionMembershipStateInfo.
        return GraphQLObjectType.ObjectType.SavedDashboardSection;
    }

    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            // The first key is the JSON name section_type and the second is the Java field name
            // sectionType.
            graphQLModelVisitor.visitEnumField("section_type", "sectionType", this.sectionType, this);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
