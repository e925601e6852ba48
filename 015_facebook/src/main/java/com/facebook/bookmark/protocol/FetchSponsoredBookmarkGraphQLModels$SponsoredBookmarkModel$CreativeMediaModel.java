/*
 * Holds a sponsored bookmark's creative media: its GraphQL object type and an optional ImageModel.
 * The annotated Jackson classes handle JSON, and writeToParcel and the Parcel constructor handle
 * Android parcelling in the order type, then image. accept handles traversal and hands the nested
 * image to the visitor as a model field.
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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark$CreativeMedia, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$1();
    /**
     * Read from the JSON key __type__. getObjectType ignores it and always returns Media.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    /**
     * Null is allowed and is carried through a parcel as a null marker.
     */
    @JsonProperty("image")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel image;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel(Parcel in) {
        // Reads type first and image second, matching writeToParcel. Each class loader lets the
        // Parcel find that class's CREATOR, so the image comes back through ImageModel's creator
        // and Parcel constructor.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.image = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        // Passing the flags on lets the nested ImageModel see the same write flags.
        dest.writeParcelable(this.image, flags);
    }

    public Object clone() {
        // Makes a shallow copy, so the clone shares the same ImageModel instance. Changes to the
        // image through either copy show in both.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Media;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            // The image is handed to visitModelField, and the visitor decides whether to descend
            // into it.
            visitor.visitModelField("image", "image", this.image, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
