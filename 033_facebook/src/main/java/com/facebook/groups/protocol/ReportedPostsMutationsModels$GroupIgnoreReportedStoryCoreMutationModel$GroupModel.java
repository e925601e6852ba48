/*
 * Holds a group's nullable id and can be built from a Builder, from a Parcel, or by the paired
 * JSON deserializer, whose field map ties the JSON key "id" to the id field. Parcelling writes and
 * reads that one string in the same order. JSON output goes through the serializer named in the
 * annotations. accept reports the model to a visitor and has no nested models to descend into.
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

@JsonDeserialize(using = ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelDeserializer.class)
@JsonSerialize(using = ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel implements ReportedPostsMutationsInterfaces$GroupIgnoreReportedStoryCoreMutation$Group, Cloneable {
    /**
     * Parcelable creator that Android uses when reading instances of this model back from a
     * Parcel.
     */
    public static final Parcelable.Creator<ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel> CREATOR = new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel$1();
    public int state = 0;
    @JsonProperty("id")
    @Nullable
    final String id;

    /**
     * No-argument constructor; it routes through a fresh Builder so that id is always taken from a
     * builder rather than left unassigned.
     */
    private ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel() {
        this(new ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel$Builder());
    }

    /**
     * Reads exactly one string to match the single writeString in writeToParcel; the two must
     * change together or parcelled data will misalign.
     */
    ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    /**
     * Shallow copy through Object.clone. Because the class implements Cloneable, the catch exists
     * only for the checked exception, which rethrow$ passes on unwrapped.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel(ReportedPostsMutationsModels$GroupIgnoreReportedStoryCoreMutationModel$GroupModel$Builder builder) {
        this.id = builder.id;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's shared, unmodifiable key-to-field map, so the model and the
     * deserializer agree on the single key "id".
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ReportedPostsMutationsModels_GroupIgnoreReportedStoryCoreMutationModel_GroupModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    /**
     * A group has no nested models, so the result of visitModel is ignored and afterVisitModel is
     * always called after it.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
