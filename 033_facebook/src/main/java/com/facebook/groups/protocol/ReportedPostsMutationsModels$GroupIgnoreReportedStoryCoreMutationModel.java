/*
 * Holds the response payload of the ignore-reported-story mutation, which wraps one nullable
 * nested group model. It is created from a Builder, from a Parcel, or by the paired JSON
 * deserializer that maps the key "group" onto the group field. It is written to JSON by the paired
 * serializer. The nested group travels with it: writeToParcel nests it as a Parcelable, and accept
 * passes a visitor down into it.
 */
package com.facebook.groups.protocol;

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

@JsonDeserialize(using = ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelDeserializer.class)
@JsonSerialize(using = ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel implements ReportedPostsMutationsInterfaces$GroupIgnoreReportedStoryCoreMutation, Cloneable {
    /**
     * Parcelable creator that Android uses when reading this payload back from a Parcel.
     */
    public static final Parcelable.Creator<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel> CREATOR = new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$1();
    public int state = 0;
    @JsonProperty("group")
    @Nullable
    final ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel group;

    private ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel() {
        this(new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$Builder());
    }

    /**
     * Uses the group model's class loader so that readParcelable can resolve the nested class; a
     * null group written by writeToParcel reads back as null.
     */
    ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel(Parcel parcel) {
        this.group = (ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel) parcel.readParcelable(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.group, i);
    }

    /**
     * Shallow clone: the copy and the original share the same group instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Takes the group reference that the builder holds; nothing is copied here.
     */
    private ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$Builder builder) {
        this.group = builder.group;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModelDeserializer.fieldMap;
    }

    /**
     * Reports the payload's own GraphQL type, distinct from the Group type that the nested model
     * reports.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GroupIgnoreReportedStoryResponsePayload;
    }

    /**
     * Descends into group only when visitModel returns true and group is non-null. For example, on
     * a false return the group is skipped, yet afterVisitModel still runs for this payload.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this) && this.group != null) {
            this.group.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
