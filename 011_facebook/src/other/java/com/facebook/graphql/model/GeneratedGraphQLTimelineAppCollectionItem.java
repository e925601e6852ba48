/*
 * Immutable timeline app collection item holding feedback, an id, a node, a privacy scope, a URL,
 * seven image variants and four text-with-entities fields. The public final fields carry the JSON
 * names given by @JsonProperty. The Parcel constructor and writeToParcel move all sixteen fields
 * in one shared order. The no-argument constructor sets every field to null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLTimelineAppCollectionItem implements Parcelable {
    /**
     * Android reads this static creator to rebuild GraphQLTimelineAppCollectionItem objects from a
     * Parcel.
     */
    public static final Parcelable.Creator<GraphQLTimelineAppCollectionItem> CREATOR = new GeneratedGraphQLTimelineAppCollectionItem$1();
    private GraphQLNode graphQLNode = null;
    private GraphQLEntity graphQLEntity = null;
    @JsonProperty("feedback")
    public final GraphQLFeedback feedback;
    /**
     * Seven fields share the GraphQLImage type (icon, plain, high, low, medium, list and table
     * images), so reordering them in only one Parcel method would hand one image's data to another
     * field without any error.
     */
    @JsonProperty("icon_image")
    public final GraphQLImage iconImage;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("image")
    public final GraphQLImage image;
    @JsonProperty("image_high")
    public final GraphQLImage imageHigh;
    @JsonProperty("image_low")
    public final GraphQLImage imageLow;
    @JsonProperty("image_medium")
    public final GraphQLImage imageMedium;
    @JsonProperty("list_image")
    public final GraphQLImage listImage;
    @JsonProperty("node")
    public final GraphQLNode node;
    @JsonProperty("privacy_scope")
    public final GraphQLPrivacyScope privacyScope;
    /**
     * shortSummary, subtitle, summary and title all use GraphQLTextWithEntities and, like the
     * images, rely only on their position to stay apart in the Parcel.
     */
    @JsonProperty("short_summary")
    public final GraphQLTextWithEntities shortSummary;
    @JsonProperty("subtitle")
    public final GraphQLTextWithEntities subtitle;
    @JsonProperty("summary")
    public final GraphQLTextWithEntities summary;
    @JsonProperty("table_image")
    public final GraphQLImage tableImage;
    @JsonProperty("title")
    public final GraphQLTextWithEntities title;
    /**
     * Bound to the url JSON key and kept as an unparsed string.
     */
    @JsonProperty("url")
    public final String urlString;

    protected GeneratedGraphQLTimelineAppCollectionItem(Parcel in) {
        // Each nested object goes through readParcelable with its class's loader; a null written
        // by writeParcelable returns as null, and the _parsed copy just forwards the value.
        GraphQLFeedback __field_feedback = (GraphQLFeedback) in.readParcelable(GraphQLFeedback.class.getClassLoader());
        GraphQLFeedback __field_feedback_parsed = null;
        __field_feedback_parsed = __field_feedback;
        feedback = __field_feedback_parsed;
        GraphQLImage __field_iconImage = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_iconImage_parsed = null;
        __field_iconImage_parsed = __field_iconImage;
        iconImage = __field_iconImage_parsed;
        // id is the only string besides urlString and is read third, matching its third slot in
        // writeToParcel.
        String __field_id = in.readString();
        String __field_id_parsed = null;
        __field_id_parsed = __field_id;
        id = __field_id_parsed;
        GraphQLImage __field_image = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_image_parsed = null;
        __field_image_parsed = __field_image;
        image = __field_image_parsed;
        // The image sizes are read high, low, medium, which is the order they are written rather
        // than ascending size.
        GraphQLImage __field_imageHigh = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_imageHigh_parsed = null;
        __field_imageHigh_parsed = __field_imageHigh;
        imageHigh = __field_imageHigh_parsed;
        GraphQLImage __field_imageLow = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_imageLow_parsed = null;
        __field_imageLow_parsed = __field_imageLow;
        imageLow = __field_imageLow_parsed;
        GraphQLImage __field_imageMedium = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_imageMedium_parsed = null;
        __field_imageMedium_parsed = __field_imageMedium;
        imageMedium = __field_imageMedium_parsed;
        GraphQLImage __field_listImage = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_listImage_parsed = null;
        __field_listImage_parsed = __field_listImage;
        listImage = __field_listImage_parsed;
        // node is read with the GraphQLNode loader, and readParcelable instantiates whatever class
        // name was written, so an instance of a subclass can come back.
        GraphQLNode __field_node = (GraphQLNode) in.readParcelable(GraphQLNode.class.getClassLoader());
        GraphQLNode __field_node_parsed = null;
        __field_node_parsed = __field_node;
        node = __field_node_parsed;
        GraphQLPrivacyScope __field_privacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        GraphQLPrivacyScope __field_privacyScope_parsed = null;
        __field_privacyScope_parsed = __field_privacyScope;
        privacyScope = __field_privacyScope_parsed;
        GraphQLTextWithEntities __field_shortSummary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        GraphQLTextWithEntities __field_shortSummary_parsed = null;
        __field_shortSummary_parsed = __field_shortSummary;
        shortSummary = __field_shortSummary_parsed;
        GraphQLTextWithEntities __field_subtitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        GraphQLTextWithEntities __field_subtitle_parsed = null;
        __field_subtitle_parsed = __field_subtitle;
        subtitle = __field_subtitle_parsed;
        GraphQLTextWithEntities __field_summary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        GraphQLTextWithEntities __field_summary_parsed = null;
        __field_summary_parsed = __field_summary;
        summary = __field_summary_parsed;
        // tableImage sits between summary and title, so the image and text fields are interleaved
        // rather than grouped in the stream.
        GraphQLImage __field_tableImage = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        GraphQLImage __field_tableImage_parsed = null;
        __field_tableImage_parsed = __field_tableImage;
        tableImage = __field_tableImage_parsed;
        GraphQLTextWithEntities __field_title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        GraphQLTextWithEntities __field_title_parsed = null;
        __field_title_parsed = __field_title;
        title = __field_title_parsed;
        // This final readString consumes the last value that writeToParcel produced; anything
        // appended on the writer side must also be read after it.
        String __field_urlString = in.readString();
        String __field_urlString_parsed = null;
        __field_urlString_parsed = __field_urlString;
        urlString = __field_urlString_parsed;
    }

    /**
     * Returns 0, so no file descriptors are declared for this object's flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields in the constructor's read order; nested objects go through
     * writeParcelable, which records each object's class name ahead of its data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feedback, flags);
        dest.writeParcelable(iconImage, flags);
        dest.writeString(id);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(imageHigh, flags);
        dest.writeParcelable(imageLow, flags);
        dest.writeParcelable(imageMedium, flags);
        dest.writeParcelable(listImage, flags);
        dest.writeParcelable(node, flags);
        dest.writeParcelable(privacyScope, flags);
        dest.writeParcelable(shortSummary, flags);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(summary, flags);
        dest.writeParcelable(tableImage, flags);
        dest.writeParcelable(title, flags);
        dest.writeString(urlString);
    }

    /**
     * Every field, including id and node, starts null; there are no primitive fields here, so no
     * default other than null is involved.
     */
    public GeneratedGraphQLTimelineAppCollectionItem() {
        this.feedback = null;
        this.iconImage = null;
        this.id = null;
        this.image = null;
        this.imageHigh = null;
        this.imageLow = null;
        this.imageMedium = null;
        this.listImage = null;
        this.node = null;
        this.privacyScope = null;
        this.shortSummary = null;
        this.subtitle = null;
        this.summary = null;
        this.tableImage = null;
        this.title = null;
        this.urlString = null;
    }
}
