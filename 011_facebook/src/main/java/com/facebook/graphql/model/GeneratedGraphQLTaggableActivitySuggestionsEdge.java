/*
 * Immutable suggestion edge with a cursor, a large icon image, a profile node, a display name, a
 * preview flag, custom icon suggestions and subtext. The fields carry JSON names through
 * @JsonProperty and can also be filled by the builder or from a Parcel. The no-argument
 * constructor leaves the object fields null and the flag false. Unlike the other list fields in
 * these models, customIconSuggestions is copied with ImmutableList.copyOf directly rather than
 * through ImmutableListHelper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLTaggableActivitySuggestionsEdge implements Parcelable {
    public static final Parcelable.Creator<GraphQLTaggableActivitySuggestionsEdge> CREATOR = new GeneratedGraphQLTaggableActivitySuggestionsEdge$1();
    @JsonProperty("cursor")
    public final String cursor;
    @JsonProperty("icon_image_large")
    public final GraphQLImage iconImageLarge;
    @JsonProperty("node")
    public final GraphQLProfile node;
    @JsonProperty("display_name")
    public final String displayName;
    @JsonProperty("show_attachment_preview")
    public final boolean showAttachmentPreview;
    @JsonProperty("custom_icon_suggestions")
    public final ImmutableList<GraphQLTaggableActivityIcon> customIconSuggestions;
    @JsonProperty("subtext")
    public final GraphQLTextWithEntities subtext;

    /**
     * Fields are read in the order writeToParcel writes them: cursor, iconImageLarge, node,
     * displayName, showAttachmentPreview, customIconSuggestions, subtext.
     * Changing the order on only one side breaks the fields that follow.
     */
    protected GeneratedGraphQLTaggableActivitySuggestionsEdge(Parcel in) {
        String __field_cursor = in.readString();
        String __field_cursor_parsed = null;
        __field_cursor_parsed = __field_cursor;
        cursor = __field_cursor_parsed;
        // readParcelable yields null when writeParcelable was given null, so each nested object
        // field here may come back null.
        GraphQLImage __field_iconImageLarge = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_iconImageLarge_parsed = null;
        __field_iconImageLarge_parsed = __field_iconImageLarge;
        iconImageLarge = __field_iconImageLarge_parsed;
        GraphQLProfile __field_node = (GraphQLProfile) in.readParcelable(GraphQLProfile.class.getClassLoader());
        GraphQLProfile __field_node_parsed = null;
        __field_node_parsed = __field_node;
        node = __field_node_parsed;
        displayName = in.readString();
        // The flag travels as one byte, and only a byte equal to 1 reads back as true. For
        // example, true is written as 1 and restored as true, while 0 or any other byte gives
        // false.
        showAttachmentPreview = in.readByte() == 1;
        java.util.List<GraphQLTaggableActivityIcon> icons = in.readArrayList(GraphQLTaggableActivityIcon.class.getClassLoader());
        // A null list from readArrayList stays null; otherwise its elements are copied into an
        // ImmutableList, which throws NullPointerException if any element is null.
        customIconSuggestions = icons == null ? null : ImmutableList.copyOf(icons);
        subtext = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cursor);
        dest.writeParcelable(iconImageLarge, flags);
        dest.writeParcelable(node, flags);
        dest.writeString(displayName);
        dest.writeByte((byte) (showAttachmentPreview ? 1 : 0));
        // writeList records a null list as a marker that readArrayList turns back into null, and
        // the Parcel constructor then keeps customIconSuggestions null.
        dest.writeList(customIconSuggestions);
        dest.writeParcelable(subtext, flags);
    }

    public GeneratedGraphQLTaggableActivitySuggestionsEdge() {
        this.cursor = null;
        this.iconImageLarge = null;
        this.node = null;
        this.displayName = null;
        this.showAttachmentPreview = false;
        this.customIconSuggestions = null;
        this.subtext = null;
    }

    protected GeneratedGraphQLTaggableActivitySuggestionsEdge(GeneratedGraphQLTaggableActivitySuggestionsEdge$Builder builder) {
        this.cursor = builder.cursor;
        this.iconImageLarge = builder.iconImageLarge;
        this.node = builder.node;
        this.displayName = builder.displayName;
        // The builder's boolean defaults to false, so an edge built without assigning
        // showAttachmentPreview gets false.
        this.showAttachmentPreview = builder.showAttachmentPreview;
        this.customIconSuggestions = builder.customIconSuggestions;
        this.subtext = builder.subtext;
    }
}
