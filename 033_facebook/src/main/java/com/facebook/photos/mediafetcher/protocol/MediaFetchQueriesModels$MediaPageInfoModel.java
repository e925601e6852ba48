/*
 * Pagination state shared by the media connections: three optional cursor strings and two flags
 * telling whether more pages exist after or before the current one. Instances are built from JSON,
 * a Builder, or a Parcel. The parcel layout is fixed as delta cursor, end cursor, next-page byte,
 * previous-page byte, start cursor. Only the end cursor and the next-page flag have getters here.
 * accept has no children, so it only brackets this model with visitModel and afterVisitModel.
 */
package com.facebook.photos.mediafetcher.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = MediaFetchQueriesModels_MediaPageInfoModelDeserializer.class)
@JsonSerialize(using = MediaFetchQueriesModels_MediaPageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class MediaFetchQueriesModels$MediaPageInfoModel implements MediaFetchQueriesInterfaces$MediaPageInfo, Cloneable {
    /**
     * Static creator Android uses to rebuild page info, including when it is nested inside a
     * connection's parcel.
     */
    public static final Parcelable.Creator<MediaFetchQueriesModels$MediaPageInfoModel> CREATOR = new Parcelable.Creator<MediaFetchQueriesModels$MediaPageInfoModel>() {
        @Override
        public MediaFetchQueriesModels$MediaPageInfoModel createFromParcel(Parcel in) {
            return new MediaFetchQueriesModels$MediaPageInfoModel(in);
        }

        @Override
        public MediaFetchQueriesModels$MediaPageInfoModel[] newArray(int size) {
            // Allocates a null-filled array of the requested size.
            return new MediaFetchQueriesModels$MediaPageInfoModel[size];
        }
    };
    public int cachedHashCode;
    @Nullable
    @JsonProperty("delta_cursor")
    final String deltaCursor;
    @Nullable
    @JsonProperty("end_cursor")
    final String endCursor;
    @JsonProperty("has_next_page")
    final boolean hasNextPage;
    @JsonProperty("has_previous_page")
    final boolean hasPreviousPage;
    @Nullable
    @JsonProperty("start_cursor")
    final String startCursor;

    /**
     * Builds from a fresh Builder, copying all five values unchanged.
     */
    private MediaFetchQueriesModels$MediaPageInfoModel() {
        this(new MediaFetchQueriesModels$MediaPageInfoModel$Builder());
    }

    @Override
    @Nullable
    public final String getEndCursor() {
        // Returns the end cursor as stored; null when absent.
        return this.endCursor;
    }

    @Override
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    /**
     * Package-private, so other classes in this package can build page info from a Parcel.
     */
    MediaFetchQueriesModels$MediaPageInfoModel(Parcel in) {
        this.cachedHashCode = 0;
        // The three strings and two bytes must be read in the exact order writeToParcel writes
        // them; a shift would put cursor bytes into the wrong field.
        this.deltaCursor = in.readString();
        this.endCursor = in.readString();
        // Only a byte equal to 1 yields true, and any other value reads as false.
        this.hasNextPage = in.readByte() == 1;
        this.hasPreviousPage = in.readByte() == 1;
        this.startCursor = in.readString();
    }

    @Override
    public final int describeContents() {
        // Zero: none of the parcelled values are file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        byte nextPageByte;
        // Starts at 1 and is lowered to 0 further down when hasPreviousPage is false.
        byte previousPageByte = (byte) 1;
        parcel.writeString(this.deltaCursor);
        parcel.writeString(this.endCursor);
        // Each boolean is encoded as one byte. For example, hasNextPage true and hasPreviousPage
        // false are written as 1 then 0, and the Parcel constructor reads them back as true and
        // false.
        if (this.hasNextPage) {
            nextPageByte = (byte) 1;
        } else {
            nextPageByte = (byte) 0;
        }
        parcel.writeByte(nextPageByte);
        if (!this.hasPreviousPage) {
            previousPageByte = (byte) 0;
        }
        parcel.writeByte(previousPageByte);
        // The start cursor is written last, so the reader takes it after both flag bytes.
        parcel.writeString(this.startCursor);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy; the strings are shared, and the booleans are copied by value.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    MediaFetchQueriesModels$MediaPageInfoModel(MediaFetchQueriesModels$MediaPageInfoModel$Builder builder) {
        this.cachedHashCode = 0;
        this.deltaCursor = builder.deltaCursor;
        this.endCursor = builder.endCursor;
        // Booleans are copied from the Builder as they are; there is no null handling for the
        // cursors either.
        this.hasNextPage = builder.hasNextPage;
        this.hasPreviousPage = builder.hasPreviousPage;
        this.startCursor = builder.startCursor;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName map.
        return MediaFetchQueriesModels_MediaPageInfoModelDeserializer.fieldsByJsonName;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // Tags this model as PageInfo.
        return GraphQLObjectType.ObjectType.PageInfo;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The return value of visitModel is ignored because there are no children to skip;
        // afterVisitModel always follows.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
