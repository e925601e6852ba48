/*
 * Immutable text with three lists of ranges (aggregated entities, images and entities), filled
 * through the @JsonProperty names, by the builder, or from a Parcel. The Parcel constructor reads
 * the three lists and then the string in exactly the order writeToParcel writes them, and each
 * list passes through ImmutableListHelper.toImmutableList. The no-argument constructor leaves
 * every field null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class GeneratedGraphQLTextWithEntities implements Parcelable {
    public static final Parcelable.Creator<GraphQLTextWithEntities> CREATOR = new GeneratedGraphQLTextWithEntities$1();
    @JsonProperty("aggregated_ranges")
    public final ImmutableList<GraphQLAggregatedEntitiesAtRange> aggregatedRanges;
    @JsonProperty("image_ranges")
    public final ImmutableList<GraphQLImageAtRange> imageRanges;
    @JsonProperty("ranges")
    public final ImmutableList<GraphQLEntityAtRange> ranges;
    @JsonProperty("text")
    public final String text;

    protected GeneratedGraphQLTextWithEntities(Parcel in) {
        // Each readArrayList uses the element class's loader so that the Parcel can rebuild the
        // Parcelable elements stored in the list; a list written as null reads back as null before
        // it reaches the helper.
        List<GraphQLAggregatedEntitiesAtRange> __field_aggregatedRanges = in.readArrayList(GraphQLAggregatedEntitiesAtRange.class.getClassLoader());
        ImmutableList<GraphQLAggregatedEntitiesAtRange> __field_aggregatedRanges_parsed = ImmutableListHelper.toImmutableList(__field_aggregatedRanges);
        aggregatedRanges = __field_aggregatedRanges_parsed;
        List<GraphQLImageAtRange> __field_imageRanges = in.readArrayList(GraphQLImageAtRange.class.getClassLoader());
        ImmutableList<GraphQLImageAtRange> __field_imageRanges_parsed = ImmutableListHelper.toImmutableList(__field_imageRanges);
        imageRanges = __field_imageRanges_parsed;
        List<GraphQLEntityAtRange> __field_ranges = in.readArrayList(GraphQLEntityAtRange.class.getClassLoader());
        ImmutableList<GraphQLEntityAtRange> __field_ranges_parsed = ImmutableListHelper.toImmutableList(__field_ranges);
        ranges = __field_ranges_parsed;
        String __field_text = in.readString();
        String __field_text_parsed = null;
        __field_text_parsed = __field_text;
        text = __field_text_parsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through writeValue, so every element must be a type a
        // Parcel can write, such as a Parcelable.
        dest.writeList(aggregatedRanges);
        dest.writeList(imageRanges);
        dest.writeList(ranges);
        // The string goes last; writeString accepts null, and readString returns it as null.
        dest.writeString(text);
    }

    public GeneratedGraphQLTextWithEntities() {
        this.aggregatedRanges = null;
        this.imageRanges = null;
        this.ranges = null;
        this.text = null;
    }

    protected GeneratedGraphQLTextWithEntities(GeneratedGraphQLTextWithEntities$Builder builder) {
        this.aggregatedRanges = builder.aggregatedRanges;
        this.imageRanges = builder.imageRanges;
        this.ranges = builder.ranges;
        this.text = builder.text;
    }
}
