/*
 * Holds one edge of the survey questions connection: a required flag, an optional order for
 * showing answer choices, and the question node the edge points to. It moves through JSON via the
 * annotated Jackson classes. It moves through Parcels via writeToParcel and the Parcel
 * constructor, which use the same field order. It passes a GraphQLModelVisitor down to its node.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredSurveyResponseOptionOrder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionsFragment$Edges, Cloneable {
    /**
     * Android reads this static field to recreate edges from a Parcel.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$1();
    /**
     * Starts at 0 on both construction paths; nothing shown here updates it.
     */
    public int cachedHashCode;
    /**
     * A plain boolean, so it cannot be null; false unless the Builder or data sets it.
     */
    @JsonProperty("is_required")
    final boolean isRequired;
    @Nullable
    @JsonProperty("node")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel node;
    /**
     * A nullable enum, written with Java serialization when the edge is put into a Parcel.
     */
    @Nullable
    @JsonProperty("response_option_order")
    final GraphQLStructuredSurveyResponseOptionOrder responseOptionOrder;

    /**
     * Delegates to the builder constructor with a fresh Builder, so no separate field defaults
     * live here.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$Builder());
    }

    /**
     * Reads in write order: flag byte, option order, then node. Only the byte value 1 reads back
     * as true.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.isRequired = parcel.readByte() == (byte) 1;
        this.responseOptionOrder = (GraphQLStructuredSurveyResponseOptionOrder) parcel.readSerializable();
        // The node class loader lets the nested question be rebuilt; a node written as null reads
        // back as null.
        this.node = (StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel) parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel.class.getClassLoader());
    }

    /**
     * Copies the Builder's three values as they are. There are no list fields here, so no
     * empty-list substitution is needed.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$Builder builder) {
        this.isRequired = builder.isRequired;
        this.responseOptionOrder = builder.responseOptionOrder;
        this.node = builder.node;
    }

    @Override
    public final int describeContents() {
        // 0 tells Android the edge carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.isRequired ? 1 : 0));
        parcel.writeSerializable(this.responseOptionOrder);
        // The node is nested with the same flags, and its own writeToParcel then writes its id,
        // flag, type, body and two lists.
        parcel.writeParcelable(this.node, i);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The returned map is shared static state of the deserializer class, not per-edge data.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurveyQuestionsEdge;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into the node only when visitModel returns true and a node exists. The node
        // then walks its own body, answer choices and labels.
        if (graphQLModelVisitor.visitModel(this) && this.node != null) {
            this.node.accept(graphQLModelVisitor);
        }
        // Always called, so a visitor sees a closing call for every edge, including edges with no
        // node.
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone points at the same node object as the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the throwable unchanged, with no wrapping.
        throw (T) thrown;
    }
}
