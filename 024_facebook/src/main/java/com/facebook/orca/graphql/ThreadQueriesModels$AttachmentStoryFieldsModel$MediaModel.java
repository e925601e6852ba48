/*
 * Describes the media of an attachment story: an optional GraphQL object type plus a nested image
 * model holding the uri. Parcel, flat buffer and visitor calls each handle this model first and
 * then pass on to the image, so the image's own methods decide its inner layout. In the flat
 * buffer table the image is a child table in slot 0 and the type is stored as its name in slot 1.
 * On unpack, the type is rebuilt from that name.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Media, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel[i];
        }
    };
    /**
     * Set to 0 by both constructors and copied by clone.
     */
    public int cachedOffset;
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("image")
    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel image;

    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // The order, type then image, matches writeToParcel. The image is rebuilt through its own
        // CREATOR, found with ImageModel's class loader.
        this.image = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        // The image writes itself into the same Parcel, and a null image is written as null and
        // read back as null.
        parcel.writeParcelable(this.image, i);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            // The copy is shallow, so the clone and the original share one ImageModel; changing
            // that image through one shows up in the other.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$Builder builder) {
        this.cachedOffset = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.image = builder.image;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 551;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The image is visited only when visitModel returns true for this model, so a visitor can
        // stop the descent by returning false. A null image ends the walk here.
        if (graphQLModelVisitor.visitModel(this) && this.image != null) {
            this.image.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The image is packed first into its own table, and the type name string is also created
        // before this table is opened. For example, with a non-null image, imageOffset is the
        // offset that ImageModel.pack returns.
        int imageOffset = flatBufferBuilder.createFlattenable(this.image);
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Two slots are reserved: 0 for the image table and 1 for the type name.
        flatBufferBuilder.startObject(2);
        // These indexes must match unpack, which reads the image from slot 0 and the name from
        // slot 1.
        flatBufferBuilder.addReference(0, imageOffset);
        flatBufferBuilder.addReference(1, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Rebuilds the nested model from the table referenced in slot 0, and the class argument
        // tells getFlattenable which model type to create.
        this.image = mutableFlatBuffer.getFlattenable(i, 0, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel.class);
        String typeName = mutableFlatBuffer.getString(i, 1);
        // A missing name leaves graphqlObjectType unchanged rather than clearing it. A present
        // name becomes a new GraphQLObjectType built from that string alone.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes on the Throwable caught in clone without declaring it, since the compiler sees T
        // as unchecked.
        throw (T) thrown;
    }
}
