/*
 * Mutable holder for the five values of a recent search row, filled by chained setters and passed
 * to the public RecentSearchTypeaheadUnit constructor in build. No setter checks its input. The
 * constructor reads id and text crosswise, so the value given to setText becomes the unit's id and
 * the value given to setId becomes its text.
 */
package com.facebook.search.model;

import android.net.Uri;

import com.facebook.graphql.enums.GraphQLObjectType;

public class RecentSearchTypeaheadUnit$Builder {
    private String id;
    private String text;
    private GraphQLObjectType objectType;
    private Uri imageUri;
    private Uri thumbnailUri;

    public final String getId() {
        return this.id;
    }

    public final RecentSearchTypeaheadUnit$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public final String getText() {
        return this.text;
    }

    public final RecentSearchTypeaheadUnit$Builder setText(String text) {
        this.text = text;
        return this;
    }

    public final GraphQLObjectType getObjectType() {
        return this.objectType;
    }

    public final RecentSearchTypeaheadUnit$Builder setObjectType(GraphQLObjectType graphQLObjectType) {
        this.objectType = graphQLObjectType;
        return this;
    }

    public final Uri getImageUri() {
        return this.imageUri;
    }

    public final RecentSearchTypeaheadUnit$Builder setImageUri(Uri uri) {
        this.imageUri = uri;
        return this;
    }

    public final Uri getThumbnailUri() {
        return this.thumbnailUri;
    }

    public final RecentSearchTypeaheadUnit$Builder setThumbnailUri(Uri uri) {
        this.thumbnailUri = uri;
        return this;
    }

    public final RecentSearchTypeaheadUnit build() {
        // The constructor throws NullPointerException if id, text or object type is null, or if
        // the image is null for a type that is not a keyword type.
        return new RecentSearchTypeaheadUnit(this);
    }
}
