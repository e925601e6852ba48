/*
 * Carries one action link of an attachment story: a title, a url and an optional GraphQL object
 * type, all nullable. The three values travel through JSON via the annotated serializer and
 * deserializer, through a Parcel in the fixed order type, title, url, and through a three-slot
 * flat buffer table. The Parcel keeps the GraphQLObjectType as a Parcelable object. The flat
 * buffer path stores only its getName() string and rebuilds the type from that name in unpack.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(parcel, (byte) 0);
        }

        @Override // android.os.Parcelable.Creator
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel[i];
        }
    };
    /**
     * Set to 0 on construction and copied as-is by clone.
     */
    public int cachedOffset;
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    @Nullable
    @JsonProperty("title")
    String title;
    @Nullable
    @JsonProperty("url")
    String url;

    ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(Parcel parcel) {
        this.cachedOffset = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.title = parcel.readString();
        // Must mirror writeToParcel exactly: type first, then title, then url. Swapping two reads
        // would put the title into url.
        this.url = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable accepts a null type and readParcelable gives null back, so a missing
        // type survives the Parcel round trip.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }

    @Override // java.lang.Object
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel$Builder builder) {
        this.cachedOffset = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.title = builder.title;
        this.url = builder.url;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The map is a static field of the deserializer, so every instance returns that same map
        // object.
        return ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 973;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        graphQLModelVisitor.visitModel(this);
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int titleOffset = flatBufferBuilder.createString(this.title);
        int urlOffset = flatBufferBuilder.createString(this.url);
        // The ternary turns a missing type into a null name instead of calling getName on null.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // All three strings are created before the table is opened, and startObject(3) reserves
        // slots 0 through 2.
        flatBufferBuilder.startObject(3);
        // Slot layout is title 0, url 1, type name 2, and unpack reads by the same indexes.
        // Reordering here without changing unpack would swap the values, for example the url would
        // come back as the title.
        flatBufferBuilder.addReference(0, titleOffset);
        flatBufferBuilder.addReference(1, urlOffset);
        flatBufferBuilder.addReference(2, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.title = mutableFlatBuffer.getString(i, 0);
        this.url = mutableFlatBuffer.getString(i, 1);
        // The type name comes from slot 2, the last slot pack writes.
        String typeName = mutableFlatBuffer.getString(i, 2);
        // When slot 2 gives no name, the current graphqlObjectType stays as it is rather than
        // being set to null.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets clone pass on any Throwable without declaring or wrapping it; the compiler treats T
        // as unchecked at the call site.
        throw (T) thrown;
    }
}
