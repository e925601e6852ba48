/*
 * Holds one story attachment: title, subtitle and url strings, a list of attachment style enum
 * values, and a nested source model. Each field converts between JSON through the generated
 * serializer and deserializer named in the annotations. writeToParcel and the Parcel constructor
 * share the order title, subtitle, url, styles, source. pack and unpack share slots 0 to 4 in that
 * same order. accept reaches only the source model; the strings and the style list are not
 * visited.
 */
package com.facebook.search.liveconversations.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelDeserializer.class)
@JsonSerialize(using = FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel implements Flattenable, FetchLiveConversationCompactStoryGraphQLInterfaces$LiveConversationsStoryFragment$Attachments, Cloneable {
    /**
     * Android rebuilds attachments through this public static CREATOR field.
     */
    public static final Parcelable.Creator<FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel> CREATOR = new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$1();
    /**
     * Set to 0 by both constructors and unused elsewhere here.
     */
    public int version;
    @JsonProperty("source")
    @Nullable
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel source;
    @JsonProperty("style_list")
    @Nullable
    ImmutableList<GraphQLStoryAttachmentStyle> styleList;
    @JsonProperty("subtitle")
    @Nullable
    String subtitle;
    @JsonProperty("title")
    @Nullable
    String title;
    @JsonProperty("url")
    @Nullable
    String url;

    /**
     * Forwards to the private Parcel constructor; the byte is ignored.
     */
    FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel() {
        this(new FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$Builder());
    }

    /**
     * Must read in writeToParcel's order. The three strings come first, so a misordered read would
     * silently swap text, for example putting the url into title.
     */
    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel(Parcel parcel) {
        this.version = 0;
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.url = parcel.readString();
        // The style list is read with the enum class's loader, and the helper wraps the result as
        // an immutable list.
        this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
        this.source = (FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel) parcel.readParcelable(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.url);
        // writeList records each enum element with a type tag, which readArrayList uses on the way
        // back.
        parcel.writeList(this.styleList);
        parcel.writeParcelable(this.source, i);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the style list and the source model with the
            // original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel(FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$Builder builder) {
        this.version = 0;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.url = builder.url;
        // A null style list from the builder becomes an empty list, so a builder-built attachment
        // reports 0 styles rather than null.
        if (builder.styleList == null) {
            this.styleList = ImmutableList.of();
        } else {
            this.styleList = builder.styleList;
        }
        this.source = builder.source;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The same static deserializer map for every instance.
        return FetchLiveConversationCompactStoryGraphQLModels_LiveConversationsStoryFragmentModel_AttachmentsModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 938;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The source is visited only when visitModel returns true and the source is not null.
        if (graphQLModelVisitor.visitModel(this) && this.source != null) {
            this.source.accept(graphQLModelVisitor);
        }
    }

    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        int titleOffset = flatBufferBuilder.createString(this.title);
        int subtitleOffset = flatBufferBuilder.createString(this.subtitle);
        int urlOffset = flatBufferBuilder.createString(this.url);
        // createEnumList is matched by getEnumList in unpack, and both use slot 3.
        int styleListOffset = flatBufferBuilder.createEnumList(this.styleList);
        int sourceOffset = flatBufferBuilder.createFlattenable(this.source);
        // Five slots, 0 to 4; every offset above is already created before the table opens.
        flatBufferBuilder.startObject(5);
        flatBufferBuilder.addReference(0, titleOffset);
        flatBufferBuilder.addReference(1, subtitleOffset);
        flatBufferBuilder.addReference(2, urlOffset);
        flatBufferBuilder.addReference(3, styleListOffset);
        flatBufferBuilder.addReference(4, sourceOffset);
        return flatBufferBuilder.endObject();
    }

    public final void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.title = mutableFlatBuffer.getString(i, 0);
        this.subtitle = mutableFlatBuffer.getString(i, 1);
        this.url = mutableFlatBuffer.getString(i, 2);
        // Passing the enum class lets the buffer map the stored values back to
        // GraphQLStoryAttachmentStyle constants.
        this.styleList = ImmutableListHelper.toImmutableList(mutableFlatBuffer.getEnumList(i, 3, GraphQLStoryAttachmentStyle.class));
        this.source = mutableFlatBuffer.getFlattenable(i, 4, FetchLiveConversationCompactStoryGraphQLModels$LiveConversationsStoryFragmentModel$AttachmentsModel$SourceModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
