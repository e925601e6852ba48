/*
 * Holds one boolean, whether posts by others are shown, and moves it between three forms: an
 * Android Parcel as a single byte, a flat buffer as a one-slot table, and JSON through the
 * generated serializer and deserializer named in the annotations. Instances come from a Builder or
 * a Parcel, or are filled in place by populateFromBuffer. The Parcel and flat buffer paths both
 * encode true as 1 and false as 0.
 */
package com.facebook.pages.identity.protocol.graphql;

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

@AutoGenJsonDeserializer
@JsonDeserialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelDeserializer.class)
@JsonSerialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelSerializer.class)
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel implements Flattenable, PostsByOthersCardGraphQLInterfaces$PostsByOthersCardQuery$AdminDisplayPreference, Cloneable {
    /**
     * Lets Android recreate the model from a Parcel written by writeToParcel, and allocate typed
     * arrays of it.
     */
    public static final Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel> CREATOR = new Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel>() {
        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel createFromParcel(Parcel parcel) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(parcel);
        }

        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel[] newArray(int size) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel[size];
        }
    };
    public int flatBufferOffset;
    @JsonProperty("show_posts_by_others")
    boolean showPostsByOthers;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Takes its field value from a freshly made Builder, so the default is whatever that Builder
     * starts with.
     */
    public PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel() {
        this(new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder());
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(Parcel parcel) {
        this.flatBufferOffset = 0;
        // Only a byte equal to 1 reads as true; this must stay in step with writeToParcel, which
        // writes exactly one byte.
        this.showPostsByOthers = parcel.readByte() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (this.showPostsByOthers ? 1 : 0));
    }

    public final boolean getShowPostsByOthers() {
        return this.showPostsByOthers;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder) {
        this.flatBufferOffset = 0;
        this.showPostsByOthers = postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel$Builder.showPostsByOthers;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModel_AdminDisplayPreferenceModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 657;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Opens a table with one field slot; slot 0 holds the flag as a byte, and the returned
        // offset is what a parent stores as its reference to this object.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addByte(0, (byte) (this.showPostsByOthers ? 1 : 0));
        return flatBufferBuilder.endObject();
    }

    public final void populateFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Reads slot 0 of the table at offset i, the same slot toFlatBuffer writes; any stored
        // value other than 1 gives false.
        this.showPostsByOthers = mutableFlatBuffer.getByte(i, 0) == 1;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged even when it is checked;
        // the RuntimeException return type only lets callers write throw so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
