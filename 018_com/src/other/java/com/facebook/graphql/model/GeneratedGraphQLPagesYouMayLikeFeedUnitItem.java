/*
 * Holds one pages-you-may-like feed item: two strings (hideable token and tracking) and four
 * nested models (like sentence, profile page, social context and sponsored data). All six are
 * optional and null on a fresh instance. The item converts between JSON through Jackson
 * annotations, a six-slot flatbuffer table, an Android Parcel, and a visitor walk. Flatbuffer
 * slots 0 to 5 and the Parcel order follow the same field sequence, from hideable token first to
 * tracking last, so reads and writes must change together. The visitor reaches the four nested
 * models but not the two strings.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLPagesYouMayLikeFeedUnitItem implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel, and it returns the
     * concrete subclass rather than this abstract type.
     */
    public static final Parcelable.Creator<GraphQLPagesYouMayLikeFeedUnitItem> CREATOR = new GeneratedGraphQLPagesYouMayLikeFeedUnitItemCreator();
    public int cacheId = 0;
    @JsonProperty("hideable_token")
    @Nullable
    private String hideableToken;
    @JsonProperty("like_sentence")
    @Nullable
    private GraphQLTextWithEntities likeSentence;
    @JsonProperty("profile")
    @Nullable
    private GraphQLPage profile;
    @JsonProperty("social_context")
    @Nullable
    private GraphQLTextWithEntities socialContext;
    @JsonProperty("sponsored_data")
    @Nullable
    private GraphQLSponsoredData sponsoredData;
    @JsonProperty("tracking")
    @Nullable
    private String tracking;

    @Nullable
    @JsonGetter("hideable_token")
    public String getHideableToken() {
        return this.hideableToken;
    }

    @Nullable
    @JsonGetter("like_sentence")
    public GraphQLTextWithEntities getLikeSentence() {
        return this.likeSentence;
    }

    @Nullable
    @JsonGetter("profile")
    public GraphQLPage getProfile() {
        return this.profile;
    }

    @Nullable
    @JsonGetter("social_context")
    public GraphQLTextWithEntities getSocialContext() {
        return this.socialContext;
    }

    @Nullable
    @JsonGetter("sponsored_data")
    public GraphQLSponsoredData getSponsoredData() {
        return this.sponsoredData;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLPagesYouMayLikeFeedUnitItemDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.PagesYouMayLikeFeedUnitItem;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // Nested models are visited in field order only when visitModel returns true, and each
        // null child is skipped; endVisitModel is the closing call and runs whether or not the
        // children were visited.
        if (visitor.visitModel(this)) {
            if (getLikeSentence() != null) {
                getLikeSentence().accept(visitor);
            }
            if (getProfile() != null) {
                getProfile().accept(visitor);
            }
            if (getSocialContext() != null) {
                getSocialContext().accept(visitor);
            }
            if (getSponsoredData() != null) {
                getSponsoredData().accept(visitor);
            }
        }
        visitor.endVisitModel(this);
    }

    public GeneratedGraphQLPagesYouMayLikeFeedUnitItem() {
        this.hideableToken = null;
        this.likeSentence = null;
        this.profile = null;
        this.socialContext = null;
        this.sponsoredData = null;
        this.tracking = null;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the nested page, text and
            // sponsored-data objects.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void loadFromBuffer(ByteBuffer _bb, int _pos) {
        // Strings come from slots 0 and 5 and nested models from slots 1 to 4, and each index must
        // match the one used in appendToBuilder.
        this.hideableToken = FlatBuffer.getString(_bb, _pos, 0);
        this.likeSentence = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _pos, 1, GraphQLTextWithEntities.class);
        this.profile = (GraphQLPage) FlatBuffer.getFlattenable(_bb, _pos, 2, GraphQLPage.class);
        this.socialContext = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _pos, 3, GraphQLTextWithEntities.class);
        this.sponsoredData = (GraphQLSponsoredData) FlatBuffer.getFlattenable(_bb, _pos, 4, GraphQLSponsoredData.class);
        this.tracking = FlatBuffer.getString(_bb, _pos, 5);
    }

    public int appendToBuilder(FlatBufferBuilder __builder) {
        // Offsets for the four nested models are created before startObject because a flatbuffer
        // table must be finished before another is begun; the two strings go in inside the table
        // through addString.
        int likeSentenceOffset = __builder.createOffset(this.likeSentence);
        int profileOffset = __builder.createOffset(this.profile);
        int socialContextOffset = __builder.createOffset(this.socialContext);
        int sponsoredDataOffset = __builder.createOffset(this.sponsoredData);
        __builder.startObject(6);
        __builder.addString(0, this.hideableToken);
        __builder.addOffset(1, likeSentenceOffset);
        __builder.addOffset(2, profileOffset);
        __builder.addOffset(3, socialContextOffset);
        __builder.addOffset(4, sponsoredDataOffset);
        __builder.addString(5, this.tracking);
        return __builder.endObject();
    }

    protected GeneratedGraphQLPagesYouMayLikeFeedUnitItem(Parcel source) {
        // Reads must follow writeToParcel exactly (hideable token, like sentence, profile, social
        // context, sponsored data, tracking), and reordering either side would misread the stream.
        this.hideableToken = source.readString();
        this.likeSentence = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.profile = (GraphQLPage) source.readParcelable(GraphQLPage.class.getClassLoader());
        this.socialContext = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.sponsoredData = (GraphQLSponsoredData) source.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        this.tracking = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hideableToken);
        // writeParcelable records each nested model's class, so the matching readParcelable can
        // rebuild it with the class loader it is given.
        dest.writeParcelable(this.likeSentence, flags);
        dest.writeParcelable(this.profile, flags);
        dest.writeParcelable(this.socialContext, flags);
        dest.writeParcelable(this.sponsoredData, flags);
        dest.writeString(this.tracking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows the given throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
