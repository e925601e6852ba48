/*
 * Holds a group's purposes connection as one nullable nested model and carries it through Jackson,
 * Android Parcels and a GraphQL visitor walk. writeToParcel writes the nested model as a
 * Parcelable, and the Parcel constructor reads it back with that model's class loader, so the two
 * must stay paired. accept visits this model first. It visits the nested connection only when
 * visitModel returns true and the field is set, and it ends with afterVisitModel in every case.
 */
package com.facebook.groups.feed.protocol;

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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupPurposesInformationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupPurposesInformationModel implements FetchGroupInformationGraphQLInterfaces$GroupPurposesInformation, Cloneable {
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupPurposesInformationModel> CREATOR = new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$Creator();
    public int flags = 0;
    @JsonProperty("group_purposes")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel groupPurposes;

    /**
     * Delegates to a fresh builder, so the field takes whatever a new builder holds instead of
     * being assigned twice.
     */
    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel() {
        this(new FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$Builder());
    }

    FetchGroupInformationGraphQLModels$GroupPurposesInformationModel(Parcel parcel) {
        this.groupPurposes = (FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$GroupPurposesModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.groupPurposes, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one
     * GroupPurposesModel instance.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unlike GroupPurposesModel, no default is applied here: an unset builder field leaves
     * groupPurposes null.
     */
    private FetchGroupInformationGraphQLModels$GroupPurposesInformationModel(FetchGroupInformationGraphQLModels$GroupPurposesInformationModel$Builder builder) {
        this.groupPurposes = builder.groupPurposes;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupPurposesInformationModelDeserializer.fieldMap;
    }

    /**
     * Reports Group for every instance, whatever the nested data holds.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.groupPurposes != null) {
            this.groupPurposes.accept(graphQLModelVisitor);
        }
        // afterVisitModel runs even when descent was skipped, so the visitor's visit and
        // after-visit calls stay paired.
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
