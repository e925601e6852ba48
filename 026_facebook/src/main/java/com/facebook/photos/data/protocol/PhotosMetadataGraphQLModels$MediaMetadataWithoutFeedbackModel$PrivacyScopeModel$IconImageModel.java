/*
 * Holds the icon image of a privacy scope as a single URI string. It converts that string to and
 * from GraphQLImage, an Android parcel and JSON under the key "uri". A GraphQLModelVisitor sees
 * the URI as the model's only string field.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_PrivacyScopeModel_IconImageModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_PrivacyScopeModel_IconImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$PrivacyScope$IconImage, Cloneable {

    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel$1();

    /**
     * Kept as a plain string, not parsed; null when the response has no uri.
     */
    @JsonProperty("uri")
    @Nullable
    String uri;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel() {
        super();
    }

    /**
     * Passes the field to the builder unchanged, null included.
     */
    public GraphQLImage toGraphQLImage() {
        GraphQLImage$Builder builder = new GraphQLImage$Builder();
        builder.setUriString(this.uri);
        return builder.build();
    }

    /**
     * Returns null for a null image; otherwise it reads the image's uriString field directly, not
     * through a getter.
     */
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel fromGraphQLImage(GraphQLImage image) {
        if (image == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel(image.uriString);
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel(String uri) {
        this.uri = uri;
    }

    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$PrivacyScopeModel$IconImageModel(Parcel in) {
        // Reads the one string writeToParcel writes; a null uri comes back as null.
        this.uri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, but the only field is an immutable String, so the clone and this
            // object cannot affect each other.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_PrivacyScopeModel_IconImageModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Image;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // The URI is visited only when visitModel returns true; afterVisitModel runs either way.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("uri", "uri", this.uri, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
