/*
 * Holds one structured survey question: its id, whether a write-in answer is allowed, its question
 * type, body and message text, its response options, and its subquestion labels. An instance comes
 * from a builder, a Parcel, a flatbuffer table, or Jackson's annotated deserializer. It goes back
 * out through writeToParcel, pack, or the serializer. Each read path must mirror its matching
 * write path in order or slot number. accept walks the nested text models and the option models,
 * and getPrimaryKey exposes the id.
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
import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer.class) @JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel implements Flattenable, StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionFragment, Cloneable {
    /**
     * Delegates to a fresh builder; if that builder holds null for either list, it becomes an
     * empty list.
     */
    public StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$Builder builder) {
        this.id = builder.id;
        this.allowWriteInResponse = builder.allowWriteInResponse;
        this.questionClass = builder.questionClass;
        this.body = builder.body;
        this.message = builder.message;
        // Both lists are normalized from null to an empty ImmutableList, so a builder-made
        // instance can be iterated without a null check.
        if (builder.responseOptions == null) {
            this.responseOptions = ImmutableList.of();
        } else {
            this.responseOptions = builder.responseOptions;
        }
        if (builder.subquestionLabels == null) {
            this.subquestionLabels = ImmutableList.of();
        } else {
            this.subquestionLabels = builder.subquestionLabels;
        }
    }

    public int flatbufferOffset = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("allow_write_in_response")
    boolean allowWriteInResponse;
    @JsonProperty("question_class")
    @Nullable
    GraphQLStructuredSurveyQuestionType questionClass;
    @JsonProperty("body")
    @Nullable
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel body;
    @JsonProperty("message")
    @Nullable
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel message;
    @JsonProperty("response_options")
    @Nullable
    ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel> responseOptions;
    @JsonProperty("subquestion_labels")
    @Nullable
    ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;

    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel$1();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel order is string, byte, serializable enum, two parcelables, two lists. The
        // Parcel constructor reads them back in exactly this order.
        parcel.writeString(id);
        // The boolean is written as byte 1 or 0, because Parcel's API used here has no boolean
        // writer.
        parcel.writeByte((byte) (allowWriteInResponse ? 1 : 0));
        // The question type enum is written with Java serialization, and readSerializable casts it
        // back.
        parcel.writeSerializable(questionClass);
        parcel.writeParcelable(body, flags);
        parcel.writeParcelable(message, flags);
        parcel.writeList(responseOptions);
        parcel.writeList(subquestionLabels);
    }

    /**
     * The byte argument is ignored; it only makes this package-visible constructor's signature
     * differ from the private one.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(Parcel source, byte b) {
        this(source);
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionFragmentModel(Parcel source) {
        this.id = source.readString();
        // Only byte 1 reads as true; any other byte value reads as false.
        this.allowWriteInResponse = (source.readByte() == 1);
        this.questionClass = (GraphQLStructuredSurveyQuestionType) source.readSerializable();
        this.body = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) source.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.message = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) source.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        // Each list is read with its element type's class loader so readArrayList can rebuild the
        // parcelled elements.
        this.responseOptions = ImmutableListHelper.toImmutableList(source.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class.getClassLoader()));
        this.subquestionLabels = ImmutableListHelper.toImmutableList(source.readArrayList(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader()));
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // The question's id doubles as its primary key and may be null.
        return this.id;
    }

    @Override
    public final Object clone() {
        try {
            // This is a shallow copy, so the clone shares the body, message and both lists with
            // the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionFragmentModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 957;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // If the visitor accepts this node, the children are visited in this order: body, message,
        // each response option, then each subquestion label.
        if (visitor.visitModel(this)) {
            if (this.body != null) {
                this.body.accept(visitor);
            }
            if (this.message != null) {
                this.message.accept(visitor);
            }
            if (this.responseOptions != null) {
                for (GraphQLVisitableModel item : this.responseOptions) {
                    item.accept(visitor);
                }
            }
            if (this.subquestionLabels != null) {
                for (GraphQLVisitableModel item_1 : this.subquestionLabels) {
                    item_1.accept(visitor);
                }
            }
        }
    }


    /**
     * All child objects (the id string, the enum, two text tables and two lists of tables) are
     * created before startObject, because the builder cannot nest object construction inside an
     * open table.
     */
    public final int pack(FlatBufferBuilder builder) {
        int offset_0 = builder.createString(this.id);
        // The enum is written through createEnum, and initFromBuffer reads slot 2 back as a string
        // and converts it with fromString.
        int offset_1 = builder.createEnum(this.questionClass);
        int offset_2 = builder.createFlattenable(this.body);
        int offset_3 = builder.createFlattenable(this.message);
        int offset_4 = builder.createFlattenableList(this.responseOptions);
        int offset_5 = builder.createFlattenableList(this.subquestionLabels);

        // Seven slots, 0 to 6. Only the write-in flag at slot 1 is stored inline, as a byte; every
        // other slot refers to an offset built above.
        builder.startObject(7);
        builder.addReference(0, offset_0);
        builder.addByte(1, (byte) (this.allowWriteInResponse ? 1 : 0));
        builder.addReference(2, offset_1);
        builder.addReference(3, offset_2);
        builder.addReference(4, offset_3);
        builder.addReference(5, offset_4);
        builder.addReference(6, offset_5);
        return builder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Slot numbers mirror pack exactly: id 0, flag 1, type 2, body 3, message 4, options 5,
        // labels 6.
        this.id = buffer.getString(offset, 0);
        // As with the Parcel form, only byte 1 decodes to true.
        this.allowWriteInResponse = buffer.getByte(offset, 1) == 1;
        this.questionClass = GraphQLStructuredSurveyQuestionType.fromString(buffer.getString(offset, 2));
        this.body = buffer.getFlattenable(offset, 3, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        this.message = buffer.getFlattenable(offset, 4, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        this.responseOptions = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 5, StructuredSurveySessionFragmentsModels$StructuredSurveyResponseOptionFragmentModel.class));
        this.subquestionLabels = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(offset, 6, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked throwable leave without a throws
        // clause. The method always throws.
        throw (T) thrown;
    }
}
