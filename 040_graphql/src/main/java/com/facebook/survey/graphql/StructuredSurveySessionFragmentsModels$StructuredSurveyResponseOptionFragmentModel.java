/*
 * Holds one answer choice of a structured survey question: a string value and the text shown for
 * it. It is filled from a builder, a Parcel, a flatbuffer table, or Jackson's annotated
 * deserializer. It is written back through writeToParcel, pack, or the serializer. Each read path
 * mirrors its write path in order or slot number. accept forwards the visitor to the option text.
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
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer.class) @JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel implements Flattenable, StructuredSurveySessionFragmentsInterfaces$StructuredSurveyResponseOptionFragment, Cloneable {
    /**
     * Delegates to a fresh builder, so both fields start with whatever that builder holds; no null
     * substitution is done here.
     */
    public StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$Builder builder) {
        this.optionValue = builder.optionValue;
        this.optionText = builder.optionText;
    }

    public int flatbufferOffset = 0;
    @JsonProperty("option_value")
    @Nullable
    String optionValue;
    @JsonProperty("option_text")
    @Nullable
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel optionText;

    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel$1();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel format is the value string followed by the text parcelable. The Parcel
        // constructor reads them in the same order.
        parcel.writeString(optionValue);
        parcel.writeParcelable(optionText, flags);
    }

    /**
     * The byte argument is unused and only separates this constructor's signature from the private
     * Parcel constructor.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(Parcel source, byte b) {
        this(source);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel(Parcel source) {
        this.optionValue = source.readString();
        // The text model's own class loader lets readParcelable resolve the nested type.
        this.optionText = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) source.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    @Override
    public final Object clone() {
        try {
            // This is a shallow copy; the clone shares the optionText model with the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveyResponseOptionFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 959;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The text is visited only when visitModel returns true for this option.
        if (visitor.visitModel(this)) {
            if (this.optionText != null) {
                this.optionText.accept(visitor);
            }
        }
    }


    /**
     * The string and the nested text table are created before startObject, since no other object
     * can be built while this table is open.
     */
    public final int pack(FlatBufferBuilder builder) {
        int offset_0 = builder.createString(this.optionValue);
        int offset_1 = builder.createFlattenable(this.optionText);

        // Two slots: 0 holds the value string reference, and 1 holds the text table reference.
        // endObject returns the offset a parent list or table refers to.
        builder.startObject(2);
        builder.addReference(0, offset_0);
        builder.addReference(1, offset_1);
        return builder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Slots 0 and 1 must match the slot numbers used in pack.
        this.optionValue = buffer.getString(offset, 0);
        this.optionText = buffer.getFlattenable(offset, 1, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at runtime and the throwable is rethrown as is.
        throw (T) thrown;
    }
}
