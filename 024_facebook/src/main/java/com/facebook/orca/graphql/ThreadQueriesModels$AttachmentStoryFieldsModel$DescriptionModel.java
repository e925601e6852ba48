/*
 * Wraps one nullable text string for an attachment story's description and moves it through JSON
 * (by the serializer and deserializer named in the annotations), an Android Parcel, and a one-slot
 * flat buffer table. The field is filled by the Builder, by the Parcel constructor or by unpack,
 * and getText returns it as stored. getText gives null whenever the source supplied no text.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Description, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel createFromParcel(Parcel parcel) {
            // Goes through the package-visible constructor, whose byte argument is ignored and
            // which forwards to the private Parcel constructor.
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel[i];
        }
    };
    public int cachedOffset;
    @Nullable
    @JsonProperty("text")
    String text;

    ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel() {
        // Takes its text from a new Builder, so the model starts with whatever text that Builder
        // holds by default.
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder());
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(Parcel parcel) {
        this.cachedOffset = 0;
        // The single read matches the single writeString in writeToParcel, and the two must stay
        // in the same order if fields are added.
        this.text = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // A null text is written as a null string, and readString then returns null again, so
        // absence is preserved.
        parcel.writeString(this.text);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // The copy is shallow, so the clone refers to the same String object as the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder builder) {
        this.cachedOffset = 0;
        this.text = builder.text;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map directly, so all instances share one map object.
        return ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 1069;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is added to the buffer before startObject opens the table, so its offset is
        // ready for slot 0.
        int textOffset = flatBufferBuilder.createString(this.text);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        // The returned table offset is what a parent records when it nests this model.
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i, the same slot pack fills.
        this.text = mutableFlatBuffer.getString(i, 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the caught Throwable leaves clone unchanged and
        // undeclared.
        throw (T) thrown;
    }
}
