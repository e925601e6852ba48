/*
 * Holds one int count and carries it between Jackson JSON, an Android Parcel, a one-slot flat
 * buffer table and a builder. Because count is a primitive it has no null state: a default-built
 * model holds the builder's count, which starts at 0. Each format stores just the int. For visitor
 * traversal the model is a leaf. getGraphQLType returns the same number as PhotoResultModel.
 */
package com.facebook.orca.sharedimagelog.graphql;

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

@FragmentModelWithoutBridge
@JsonDeserialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.class)
@JsonSerialize(using = SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel implements Flattenable, SharedImageHistoryQueryInterfaces$SubsequentSharedPhotos$ImageCount, Cloneable {
    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Parcelable.Creator<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> CREATOR = new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$1();
    public int flags = 0;
    @JsonProperty("count")
    int count;

    public final int getCount() {
        return this.count;
    }

    public SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel() {
        this(new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder());
    }

    /**
     * Package-private entry point for the creator class. The byte argument only picks this
     * overload.
     */
    SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(Parcel p, byte unused) {
        this(p);
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(Parcel p) {
        // Reads the four-byte int written by writeToParcel. The two must change together, or the
        // count is taken from the wrong bytes.
        this.count = p.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
    }

    @Override
    public final Object clone() {
        // Shallow copy. The only field is a primitive, so the clone is fully independent.
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword lets the compiler accept the branch without
            // a return value.
            throw rethrow(thrown);
        }
    }

    private SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel$Builder builder) {
        this.count = builder.count;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Every instance returns the same static map held by the generated deserializer.
        return SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer.fieldMap;
    }

    public final int getGraphQLType() {
        return 566;
    }

    @Override
    public final void acceptVisitor(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visit(this);
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // No string or child table has to be built first, so the table is opened right away. The
        // int is stored directly in slot 0.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addInt(0, this.count);
        return flatBufferBuilder.endObject();
    }

    public final void readFromFlatBuffer(MutableFlatBuffer flatBuffer, int __offset) {
        // Reads the int from slot 0, the slot toFlatBuffer fills.
        this.count = flatBuffer.getInt(__offset, 0);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
