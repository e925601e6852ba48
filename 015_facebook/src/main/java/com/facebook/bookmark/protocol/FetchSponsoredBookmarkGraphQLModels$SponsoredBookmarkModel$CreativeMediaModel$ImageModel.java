/*
 * Describes the image of a sponsored bookmark's creative media: pixel height and width plus a
 * nullable URI. JSON uses the annotated Jackson classes. Parcelling writes height, uri and width
 * in that order, the Parcel constructor reads the same order, and accept visits the fields in that
 * order too.
 */
package com.facebook.bookmark.protocol;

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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$CreativeMedia$Image, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel$1();
    /**
     * A primitive field, so it defaults to 0 when never set.
     */
    @JsonProperty("height")
    int height;
    @JsonProperty("uri")
    @Nullable
    String uri;
    @JsonProperty("width")
    int width;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel(Parcel in) {
        // The read order int, string, int mirrors writeToParcel. With height 100, uri null and
        // width 200, the parcel holds 100, a null string marker, then 200; reading in any other
        // order would mix them up.
        this.height = in.readInt();
        this.uri = in.readString();
        this.width = in.readInt();
    }

    public final int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeString(this.uri);
        dest.writeInt(this.width);
    }

    public Object clone() {
        // Object.clone copies the two ints and the string reference.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName map, which all instances share.
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Each field goes through the visit method that matches its Java type.
            visitor.visitIntField("height", "height", this.height, this);
            visitor.visitStringField("uri", "uri", this.uri, this);
            visitor.visitIntField("width", "width", this.width, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
