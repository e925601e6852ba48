/*
 * Holds one survey question (a write-in flag, text, type, response options and subquestion labels)
 * and converts it between JSON, through Jackson annotations and a deserializer field table, a
 * nine-slot flat buffer table, and an Android parcel. readFromBuffer and appendToBuilder share the
 * slot numbers 0 to 8, and the parcel constructor must read in writeToParcel's order. Both list
 * fields start as empty immutable lists. accept passes a visitor to the body, the message and each
 * list element.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLStructuredSurveyQuestion implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * The framework uses this field to rebuild parcelled questions; it creates the concrete
     * GraphQLStructuredSurveyQuestion subclass.
     */
    public static final Parcelable.Creator<GraphQLStructuredSurveyQuestion> CREATOR = new GeneratedGraphQLStructuredSurveyQuestion$1();
    public int cachedOffset = 0;
    @Nullable
    private GraphQLEntity entity = null;
    @Nullable
    private GraphQLNode node = null;
    /**
     * Stored as the byte 1 or 0 in both the flat buffer and the parcel form.
     */
    @JsonProperty("allow_write_in_response")
    private boolean allowWriteInResponse;
    @JsonProperty("body")
    @Nullable
    private GraphQLTextWithEntities body;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("message")
    @Nullable
    private GraphQLTextWithEntities message;
    @JsonProperty("name")
    @Nullable
    private String name;
    /**
     * Not marked nullable; the no-arg constructor sets it to the enum's unset value.
     */
    @JsonProperty("question_class")
    private GraphQLStructuredSurveyQuestionType questionClass;
    @JsonProperty("response_options")
    @Nullable
    private ImmutableList<GraphQLStructuredSurveyResponseOption> responseOptions;
    @JsonProperty("subquestion_labels")
    @Nullable
    private ImmutableList<GraphQLTextWithEntities> subquestionLabels;
    @JsonProperty("url")
    @Nullable
    private String urlString;

    @JsonGetter("allow_write_in_response")
    public boolean getAllowWriteInResponse() {
        return this.allowWriteInResponse;
    }

    @JsonGetter("body")
    @Nullable
    public GraphQLTextWithEntities getBody() {
        return this.body;
    }

    @JsonGetter("id")
    @Nullable
    public String getId() {
        return this.id;
    }

    @JsonGetter("message")
    @Nullable
    public GraphQLTextWithEntities getMessage() {
        return this.message;
    }

    @JsonGetter("name")
    @Nullable
    public String getName() {
        return this.name;
    }

    @JsonGetter("question_class")
    public GraphQLStructuredSurveyQuestionType getQuestionClass() {
        return this.questionClass;
    }

    @JsonGetter("response_options")
    @Nullable
    public ImmutableList<GraphQLStructuredSurveyResponseOption> getResponseOptions() {
        return this.responseOptions;
    }

    @JsonGetter("subquestion_labels")
    @Nullable
    public ImmutableList<GraphQLTextWithEntities> getSubquestionLabels() {
        return this.subquestionLabels;
    }

    @JsonGetter("url")
    @Nullable
    public String getUrl() {
        return this.urlString;
    }

    /**
     * Returns the deserializer's shared static field table, not a per-instance map.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLStructuredSurveyQuestionDeserializer.JSON_FIELDS;
    }

    /**
     * Returns the same id field as getId.
     */
    @Nullable
    public String getQuestionId() {
        return this.id;
    }

    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurveyQuestion;
    }

    /**
     * The lists start as ImmutableList.of() rather than null, so a fresh instance can be iterated
     * at once, and questionClass starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
     */
    public GeneratedGraphQLStructuredSurveyQuestion() {
        this.allowWriteInResponse = false;
        this.body = null;
        this.id = null;
        this.message = null;
        this.name = null;
        this.questionClass = GraphQLStructuredSurveyQuestionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.responseOptions = ImmutableList.of();
        this.subquestionLabels = ImmutableList.of();
        this.urlString = null;
    }

    /**
     * Shallow copy: the clone shares the text models and both immutable lists with this object.
     * Unexpected throwables are rethrown unchecked.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads the table at position i using the slot map of appendToBuilder: 0 flag, 1 body, 2 id, 3
     * message, 4 name, 5 question type, 6 options, 7 labels, 8 URL.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        // Only a stored byte of exactly 1 reads as true; an absent slot yields the default 0,
        // which reads as false.
        this.allowWriteInResponse = FlatBuffer.getByte(byteBuffer, i, 0, (byte) 0) == 1;
        this.body = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLTextWithEntities.class);
        this.id = FlatBuffer.getString(byteBuffer, i, 2);
        this.message = FlatBuffer.getModel(byteBuffer, i, 3, GraphQLTextWithEntities.class);
        this.name = FlatBuffer.getString(byteBuffer, i, 4);
        this.questionClass = FlatBuffer.getEnum(byteBuffer, i, 5, GraphQLStructuredSurveyQuestionType.class);
        // The model lists in slots 6 and 7 are turned into ImmutableLists by ImmutableListHelper.
        this.responseOptions = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 6, GraphQLStructuredSurveyResponseOption.class));
        this.subquestionLabels = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 7, GraphQLTextWithEntities.class));
        this.urlString = FlatBuffer.getString(byteBuffer, i, 8);
    }

    /**
     * The two text models and both lists are written before startObject(9) so their offsets exist
     * when the table refers to them; 9 is the slot count, 0 to 8.
     */
    public int appendToBuilder(FlatBufferBuilder flatBufferBuilder) {
        int bodyOffset = flatBufferBuilder.createFlattenable(this.body);
        int messageOffset = flatBufferBuilder.createFlattenable(this.message);
        int[] responseOptionsOffsets = flatBufferBuilder.createModelOffsets(this.responseOptions);
        int[] subquestionLabelsOffsets = flatBufferBuilder.createModelOffsets(this.subquestionLabels);
        flatBufferBuilder.startObject(9);
        // The boolean becomes byte 1 or 0, with 0 as the default value, which matches the decoding
        // in readFromBuffer.
        flatBufferBuilder.addByte(0, (byte) (this.allowWriteInResponse ? 1 : 0), 0);
        flatBufferBuilder.addReference(1, bodyOffset);
        flatBufferBuilder.addString(2, this.id);
        flatBufferBuilder.addReference(3, messageOffset);
        flatBufferBuilder.addString(4, this.name);
        flatBufferBuilder.addEnum(5, this.questionClass);
        flatBufferBuilder.addReferences(6, responseOptionsOffsets);
        flatBufferBuilder.addReferences(7, subquestionLabelsOffsets);
        flatBufferBuilder.addString(8, this.urlString);
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads in writeToParcel's order (flag byte, body, id, message, name, type, the two lists,
     * URL); any change to one side must be made on the other.
     */
    protected GeneratedGraphQLStructuredSurveyQuestion(Parcel parcel) {
        this.allowWriteInResponse = parcel.readByte() == 1;
        this.body = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.id = parcel.readString();
        this.message = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.name = parcel.readString();
        this.questionClass = (GraphQLStructuredSurveyQuestionType) parcel.readSerializable();
        // readArrayList uses each element class's loader so the parcelled options and labels can
        // be rebuilt, and the result is wrapped as an ImmutableList.
        this.responseOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStructuredSurveyResponseOption.class.getClassLoader()));
        this.subquestionLabels = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTextWithEntities.class.getClassLoader()));
        this.urlString = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(this.allowWriteInResponse ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.body, i);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.message, i);
        parcel.writeString(this.name);
        parcel.writeSerializable(this.questionClass);
        parcel.writeList(this.responseOptions);
        parcel.writeList(this.subquestionLabels);
        parcel.writeString(this.urlString);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Children are visited only when visitModel returns true: body, message, then each response
     * option and each subquestion label in list order. afterVisitModel runs in every case.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (getBody() != null) {
                GraphQLTextWithEntities body = getBody();
                body.accept(graphQLModelVisitor);
            }
            if (getMessage() != null) {
                GraphQLTextWithEntities message = getMessage();
                message.accept(graphQLModelVisitor);
            }
            if (getResponseOptions() != null) {
                // Each element is cast to GraphQLVisitableModel so its own accept can carry the
                // visitor further down.
                Iterator responseOptionIterator = getResponseOptions().iterator();
                while (responseOptionIterator.hasNext()) {
                    GraphQLVisitableModel responseOption = (GraphQLVisitableModel) responseOptionIterator.next();
                    responseOption.accept(graphQLModelVisitor);
                }
            }
            if (getSubquestionLabels() != null) {
                Iterator subquestionLabelIterator = getSubquestionLabels().iterator();
                while (subquestionLabelIterator.hasNext()) {
                    GraphQLVisitableModel subquestionLabel = (GraphQLVisitableModel) subquestionLabelIterator.next();
                    subquestionLabel.accept(graphQLModelVisitor);
                }
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows the given throwable unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
