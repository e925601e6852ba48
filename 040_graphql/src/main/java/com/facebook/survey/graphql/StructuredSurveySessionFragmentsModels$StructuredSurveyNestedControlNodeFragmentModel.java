/*
 * Holds one control node of a structured survey's page flow: a default branch page index, branch
 * question and subquestion identifiers, a direct next page, a list of candidate next pages, a qe
 * next page index, a node type, and a nested branch response map. An instance is filled in one of
 * four ways: from a builder, from an Android Parcel, from a flatbuffer table, or by Jackson
 * through the annotated deserializer. It can be written back out through writeToParcel, pack, or
 * the annotated serializer. The Parcel read order must mirror writeToParcel exactly, and the slot
 * numbers in initFromBuffer must mirror those in pack. accept passes a visitor to the nested
 * response map only after the visitor accepts this node.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer.class) @JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel implements Flattenable, StructuredSurveySessionFragmentsInterfaces$StructuredSurveyNestedControlNodeFragment, Cloneable {
    /**
     * Delegates to a fresh builder, so each field takes the value that builder starts with, except
     * that a null candidate-page list becomes an empty list.
     */
    public StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$Builder builder) {
        this.branchDefaultPageIndex = builder.branchDefaultPageIndex;
        this.branchQuestionId = builder.branchQuestionId;
        this.branchSubquestionIndex = builder.branchSubquestionIndex;
        this.directNextPageIndex = builder.directNextPageIndex;
        // A null list from the builder is replaced with an empty ImmutableList, so an instance
        // built this way never holds null here.
        if (builder.randomNextPageIndices == null) {
            this.randomNextPageIndices = ImmutableList.of();
        } else {
            this.randomNextPageIndices = builder.randomNextPageIndices;
        }
        this.qeNextPageIndex = builder.qeNextPageIndex;
        this.nodeType = builder.nodeType;
        this.branchResponseMap = builder.branchResponseMap;
    }

    public int flatbufferOffset = 0;
    @JsonProperty("branch_default_page_index")
    int branchDefaultPageIndex;
    @JsonProperty("branch_question_id")
    @Nullable
    String branchQuestionId;
    @JsonProperty("branch_subquestion_index")
    @Nullable
    String branchSubquestionIndex;
    @JsonProperty("direct_next_page_index")
    @Nullable
    String directNextPageIndex;
    @JsonProperty("random_next_page_indices")
    @Nullable
    ImmutableList<Integer> randomNextPageIndices;
    @JsonProperty("qe_next_page_index")
    int qeNextPageIndex;
    @JsonProperty("node_type")
    @Nullable
    String nodeType;
    @JsonProperty("branch_response_map")
    @Nullable
    StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel branchResponseMap;


    /**
     * Android finds this static CREATOR by convention when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel$1();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the Parcel format: int, three strings, list, int, string,
        // parcelable. The Parcel constructor reads the values back in exactly this order, so any
        // field added or reordered here must change there too.
        parcel.writeInt(branchDefaultPageIndex);
        parcel.writeString(branchQuestionId);
        parcel.writeString(branchSubquestionIndex);
        parcel.writeString(directNextPageIndex);
        parcel.writeList(randomNextPageIndices);
        parcel.writeInt(qeNextPageIndex);
        parcel.writeString(nodeType);
        parcel.writeParcelable(branchResponseMap, flags);
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one it forwards to.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(Parcel source, byte b) {
        this(source);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyNestedControlNodeFragmentModel(Parcel source) {
        this.branchDefaultPageIndex = source.readInt();
        this.branchQuestionId = source.readString();
        this.branchSubquestionIndex = source.readString();
        this.directNextPageIndex = source.readString();
        // Integer's class loader is enough because the list written by writeList holds only boxed
        // Integers.
        this.randomNextPageIndices = ImmutableListHelper.toImmutableList(source.readArrayList(Integer.class.getClassLoader()));
        this.qeNextPageIndex = source.readInt();
        this.nodeType = source.readString();
        // The nested model's own class loader is passed so readParcelable can resolve its type
        // when unparcelling.
        this.branchResponseMap = (StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel) source.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class.getClassLoader());
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the nested response map and
            // the list with this instance. The class implements Cloneable, so
            // CloneNotSupportedException is not expected; the catch only converts the checked
            // exception.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance shares the same field table.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyNestedControlNodeFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 953;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Whether the response map is visited depends on visitModel's return value; false stops
        // the walk at this node.
        if (visitor.visitModel(this)) {
            if (this.branchResponseMap != null) {
                this.branchResponseMap.accept(visitor);
            }
        }
    }


    /**
     * Strings, the int list and the nested table are all created before startObject, because a
     * flatbuffer builder cannot start another object while a table is open. Their offsets are kept
     * and referenced once the table is open.
     */
    public final int pack(FlatBufferBuilder builder) {
        int offset_0 = builder.createString(this.branchQuestionId);
        int offset_1 = builder.createString(this.branchSubquestionIndex);
        int offset_2 = builder.createString(this.directNextPageIndex);
        int offset_3 = builder.createIntList(this.randomNextPageIndices);
        int offset_4 = builder.createString(this.nodeType);
        int offset_5 = builder.createFlattenable(this.branchResponseMap);

        // Eight slots, numbered 0 to 7. The two ints are stored inline, and each other field is
        // stored as a reference to an offset created above. endObject returns this table's offset
        // for a parent to reference.
        builder.startObject(8);
        builder.addInt(0, this.branchDefaultPageIndex);
        builder.addReference(1, offset_0);
        builder.addReference(2, offset_1);
        builder.addReference(3, offset_2);
        builder.addReference(4, offset_3);
        builder.addInt(5, this.qeNextPageIndex);
        builder.addReference(6, offset_4);
        builder.addReference(7, offset_5);
        return builder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Slot numbers mirror pack: ints at 0 and 5, strings at 1, 2, 3 and 6, the int list at 4,
        // and the nested table at 7. Changing a slot in only one of the two methods would read the
        // wrong field.
        this.branchDefaultPageIndex = buffer.getInt(offset, 0);
        this.branchQuestionId = buffer.getString(offset, 1);
        this.branchSubquestionIndex = buffer.getString(offset, 2);
        this.directNextPageIndex = buffer.getString(offset, 3);
        this.randomNextPageIndices = ImmutableListHelper.toImmutableList(buffer.getIntList(offset, 4));
        this.qeNextPageIndex = buffer.getInt(offset, 5);
        this.nodeType = buffer.getString(offset, 6);
        this.branchResponseMap = (StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel) buffer.getFlattenable(offset, 7, StructuredSurveySessionFragmentsModels$StructuredSurveyBranchNodeResponseMapFragmentModel.class);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable escapes
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
