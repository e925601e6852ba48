/*
 * Holds one image of a sponsored bookmark with height, name, scale, URI and width. The annotated
 * Jackson classes carry it through JSON, writeToParcel and the Parcel constructor carry it through
 * Android parcels, and accept carries it through GraphQLModelVisitor traversal. All three paths
 * use the same field order: height, name, scale, uri, width.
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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$Image75, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model$1();
    /**
     * height and width are primitive ints and default to 0 when never set.
     */
    @JsonProperty("height")
    int height;
    @JsonProperty("name")
    @Nullable
    String name;
    /**
     * A double here, unlike the int scale of OverallStarRatingModel.
     */
    @JsonProperty("scale")
    double scale;
    @JsonProperty("uri")
    @Nullable
    String uri;
    @JsonProperty("width")
    int width;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model(Parcel in) {
        // The order must match writeToParcel: int, string, double, string, int. For height 64,
        // name null, scale 2.0, a set uri and width 64, the values are read back one by one in
        // exactly that sequence.
        this.height = in.readInt();
        this.name = in.readString();
        this.scale = in.readDouble();
        this.uri = in.readString();
        this.width = in.readInt();
    }

    public final int describeContents() {
        // Zero, since there are no file descriptors.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeString(this.name);
        dest.writeDouble(this.scale);
        dest.writeString(this.uri);
        dest.writeInt(this.width);
    }

    public Object clone() {
        // Object.clone copies the primitives and the two string references.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // This model's deserializer exposes its map as jsonFields; the map is static and shared.
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_Image75ModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Visit calls follow the parcel order and use the method that matches each field's
            // type.
            visitor.visitIntField("height", "height", this.height, this);
            visitor.visitStringField("name", "name", this.name, this);
            visitor.visitDoubleField("scale", "scale", this.scale, this);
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
