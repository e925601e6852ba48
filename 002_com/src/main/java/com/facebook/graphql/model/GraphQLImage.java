/*
 * Holds an image reference from the graph model and turns its URI string into an android Uri on
 * first request, keeping the parsed value for later calls. The three-argument constructor builds
 * through the builder, so locally made images take the same path as parsed ones, and isValid lets
 * callers skip images with no usable location.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLImageDeserializer.class)
@JsonSerialize(using = GraphQLImageSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLImage extends GeneratedGraphQLImage {
    /**
     * Filled lazily by getUri; neither constructor sets it, so a new or unparceled image parses
     * again on first use.
     */
    @Nullable
    private Uri cachedUri;

    public GraphQLImage() {
    }

    protected GraphQLImage(Parcel _parcel) {
        super(_parcel);
    }

    protected GraphQLImage(GraphQLImage$Builder _builder) {
        super(_builder);
    }

    /**
     * An image of the given URI and size, for stories built on the device.
     */
    public GraphQLImage(String uriString, int width, int height) {
        this(new GraphQLImage$Builder().setUriString(uriString).setWidth(width).setHeight(height));
    }

    public Uri getUri() {
        // A null string returns null without caching anything, so a later call tries again.
        if (this.cachedUri == null) {
            String uriString = getUriString();
            if (uriString == null) {
                return null;
            }
            this.cachedUri = Uri.parse(uriString);
        }
        return this.cachedUri;
    }

    /**
     * True when the image names a location to load it from.
     */
    public boolean isValid() {
        String uriString = getUriString();
        return uriString != null && !uriString.isEmpty();
    }
}
