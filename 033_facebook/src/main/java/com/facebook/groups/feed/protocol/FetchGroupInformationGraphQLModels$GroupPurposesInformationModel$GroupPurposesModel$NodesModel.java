/*
 * Carries one group purpose option: three nullable strings (purpose type, purpose name, default
 * group name) and a nullable visibility enum, passed between Jackson, Android Parcels and the
 * GraphQL visitor. The Parcel constructor and writeToParcel share a fixed field order that differs
 * from declaration order. Any new field must therefore go at the same position in both. accept
 * visits only this model, because it holds no nested models.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel implements FetchGroupInformationGraphQLInterfaces$GroupPurposesInformation$GroupPurposes$Nodes, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel$Creator();
    public int flags = 0;
    @JsonProperty("default_group_name")
    @Nullable
    final String defaultGroupName;
    @JsonProperty("purpose_name")
    @Nullable
    final String purposeName;
    @JsonProperty("purpose_type")
    @Nullable
    final String purposeType;
    @JsonProperty("visibility")
    @Nullable
    final GraphQLGroupVisibility visibility;

    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel$Builder());
    }

    /**
     * Order must mirror writeToParcel: type, name, default group name, visibility. Swapping two
     * reads would silently put, for example, the purpose name into purposeType, since both are
     * strings.
     */
    FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel(Parcel parcel) {
        this.purposeType = parcel.readString();
        this.purposeName = parcel.readString();
        this.defaultGroupName = parcel.readString();
        // The enum travels through Java serialization, so a null visibility round-trips as null.
        // The cast restores the GraphQLGroupVisibility type.
        this.visibility = (GraphQLGroupVisibility) parcel.readSerializable();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.purposeType);
        parcel.writeString(this.purposeName);
        parcel.writeString(this.defaultGroupName);
        parcel.writeSerializable(this.visibility);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            // Writing throw before the call tells the compiler the catch block cannot fall
            // through; rethrow itself never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies the builder's values as they are, with no defaults applied, so unset strings stay
     * null.
     */
    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel$NodesModel$Builder builder) {
        this.purposeType = builder.purposeType;
        this.purposeName = builder.purposeName;
        this.defaultGroupName = builder.defaultGroupName;
        this.visibility = builder.visibility;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static field map, one instance shared by every NodesModel
        // object rather than a per-object copy.
        return FetchGroupInformationGraphQLModels_GroupPurposesInformationModel_GroupPurposesModel_NodesModelDeserializer.fieldMap;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupPurpose;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Visits this leaf and closes it at once. The result of visitModel is ignored because
        // there are no children to skip.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
