/*
 * Base model of an article-chaining feed unit, holding 25 nullable values: text-with-entities
 * titles and summaries, several strings, and one suggested-content connection. Values enter and
 * leave through four paths: Jackson JSON through the @JsonProperty keys and the deserializer's
 * field map, FlatBuffer through pack and readFromBuffer with slots 0 to 24, Android Parcel through
 * writeToParcel and the Parcel constructor, and the builder constructor. Slot numbers in pack and
 * readFromBuffer must match each other, and the parcel write and read orders must match each
 * other. Each constructor sets node and entity to null and cachedFlags to 0, and none of the four
 * paths carries them over. accept walks the non-null nested models for a visitor.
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
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLArticleChainingFeedUnit implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Android locates this static CREATOR when unparceling; it produces
     * GraphQLArticleChainingFeedUnit instances through the Parcel constructor.
     */
    public static final Creator<GraphQLArticleChainingFeedUnit> CREATOR = new GeneratedGraphQLArticleChainingFeedUnitCreator();
    @JsonProperty("article_chaining_title")
    @Nullable
    private GraphQLTextWithEntities articleChainingTitle;
    @JsonProperty("cache_id")
    @Nullable
    private String cacheId;
    @JsonProperty("celebs_title")
    @Nullable
    private GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_title")
    @Nullable
    private GraphQLTextWithEntities collectionsRatingTitle;
    /**
     * Set to 0 by every constructor and copied unchanged by clone. No serialization path in this
     * class stores it, so a parceled, packed or built copy always starts again at 0.
     */
    public int cachedFlags;
    @JsonProperty("creative_pss_title")
    @Nullable
    private GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_title")
    @Nullable
    private GraphQLTextWithEntities creativePymlTitle;
    @JsonProperty("debug_info")
    @Nullable
    private String debugInfo;
    @JsonProperty("friends_nearby_title")
    @Nullable
    private GraphQLTextWithEntities friendsNearbyTitle;
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    private String friendsNearbyTracking;
    @JsonProperty("gysj_title")
    @Nullable
    private GraphQLTextWithEntities gysjTitle;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    private GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("pyml_title")
    @Nullable
    private GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    private GraphQLTextWithEntities pymlWithLargeImageTitle;
    @Nullable
    private GraphQLNode node;
    @JsonProperty("saved_title")
    @Nullable
    private GraphQLTextWithEntities savedTitle;
    @JsonProperty("short_summary")
    @Nullable
    private GraphQLTextWithEntities shortSummary;
    @JsonProperty("social_wifi_title")
    @Nullable
    private GraphQLTextWithEntities socialWifiTitle;
    @JsonProperty("suggested_content")
    @Nullable
    private GraphQLSuggestedContentConnection suggestedContent;
    @JsonProperty("summary")
    @Nullable
    private GraphQLTextWithEntities summary;
    @Nullable
    private GraphQLEntity entity;
    @JsonProperty("survey_title")
    @Nullable
    private GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    @Nullable
    private String surveyTracking;
    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;
    @JsonProperty("tracking")
    @Nullable
    private String tracking;
    /**
     * The JSON key is "url" while the field is urlString, so searches by key and by field name
     * give different results.
     */
    @JsonProperty("url")
    @Nullable
    private String urlString;
    @JsonProperty("video_chaining_title")
    @Nullable
    private GraphQLTextWithEntities videoChainingTitle;

    @Nullable
    @JsonGetter("article_chaining_title")
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    @Nullable
    @JsonGetter("cache_id")
    public String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    @JsonGetter("celebs_title")
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @Nullable
    @JsonGetter("collections_rating_title")
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @Nullable
    @JsonGetter("creative_pss_title")
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @Nullable
    @JsonGetter("creative_pyml_title")
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    @Nullable
    @JsonGetter("debug_info")
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Nullable
    @JsonGetter("friends_nearby_title")
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    @Nullable
    @JsonGetter("gysj_title")
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @Nullable
    @JsonGetter("mobile_zero_upsell_title")
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @Nullable
    @JsonGetter("pyml_title")
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @Nullable
    @JsonGetter("pyml_with_large_image_title")
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @Nullable
    @JsonGetter("saved_title")
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @Nullable
    @JsonGetter("short_summary")
    public GraphQLTextWithEntities getShortSummary() {
        return this.shortSummary;
    }

    @Nullable
    @JsonGetter("social_wifi_title")
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    @Nullable
    @JsonGetter("suggested_content")
    public GraphQLSuggestedContentConnection getSuggestedContent() {
        return this.suggestedContent;
    }

    @Nullable
    @JsonGetter("summary")
    public GraphQLTextWithEntities getSummary() {
        return this.summary;
    }

    @Nullable
    @JsonGetter("survey_title")
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    @Nullable
    @JsonGetter("title")
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nullable
    @JsonGetter("video_chaining_title")
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static map, so every instance hands out the same map object
     * rather than building one of its own.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLArticleChainingFeedUnitDeserializer.jsonFieldMap;
    }

    /**
     * Fixed tag for this model kind, returned no matter which fields are set.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.ArticleChainingFeedUnit;
    }

    /**
     * visitModel decides whether the 18 nested model fields (the text-with-entities titles and
     * summaries plus suggested content) are visited, in declaration order; null ones are skipped.
     * String fields are never passed to the visitor.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(visitor);
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(visitor);
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().accept(visitor);
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().accept(visitor);
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(visitor);
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(visitor);
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(visitor);
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(visitor);
            }
            if (getPymlTitle() != null) {
                getPymlTitle().accept(visitor);
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(visitor);
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(visitor);
            }
            if (getShortSummary() != null) {
                getShortSummary().accept(visitor);
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(visitor);
            }
            if (getSuggestedContent() != null) {
                getSuggestedContent().accept(visitor);
            }
            if (getSummary() != null) {
                getSummary().accept(visitor);
            }
            if (getSurveyTitle() != null) {
                getSurveyTitle().accept(visitor);
            }
            if (getTitle() != null) {
                getTitle().accept(visitor);
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(visitor);
            }
        }
        // Runs whether or not visitModel returned true, so a visitor that skips children still
        // gets its closing callback for this model.
        visitor.afterVisitModel(this);
    }

    /**
     * Builds an empty instance with every value null and cachedFlags 0, ready to be filled
     * afterwards, for example by readFromBuffer.
     */
    public GeneratedGraphQLArticleChainingFeedUnit() {
        this.node = null;
        this.entity = null;
        this.cachedFlags = 0;
        this.articleChainingTitle = null;
        this.cacheId = null;
        this.celebsTitle = null;
        this.collectionsRatingTitle = null;
        this.creativePssTitle = null;
        this.creativePymlTitle = null;
        this.debugInfo = null;
        this.friendsNearbyTitle = null;
        this.friendsNearbyTracking = null;
        this.gysjTitle = null;
        this.id = null;
        this.mobileZeroUpsellTitle = null;
        this.pymlTitle = null;
        this.pymlWithLargeImageTitle = null;
        this.savedTitle = null;
        this.shortSummary = null;
        this.socialWifiTitle = null;
        this.suggestedContent = null;
        this.summary = null;
        this.surveyTitle = null;
        this.surveyTracking = null;
        this.title = null;
        this.tracking = null;
        this.urlString = null;
        this.videoChainingTitle = null;
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the same nested model and string
     * instances and copies cachedFlags, node and entity as they are.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // sneakyRethrow throws on its own; the outer throw only lets the compiler treat this
            // branch as ending, so clone needs no return after it.
            throw sneakyRethrow(e);
        }
    }

    /**
     * Reads each field from the slot number that pack wrote it to. For example slot 10 is read as
     * a string into id and slot 17 as a GraphQLSuggestedContentConnection; a mismatch with pack
     * would put data in the wrong field or decode it as the wrong type. _adjust is passed
     * unchanged to every FlatBuffer call.
     */
    public void readFromBuffer(ByteBuffer _bb, int _adjust) {
        this.articleChainingTitle = FlatBuffer.getModel(_bb, _adjust, 0, GraphQLTextWithEntities.class);
        this.cacheId = FlatBuffer.getString(_bb, _adjust, 1);
        this.celebsTitle = FlatBuffer.getModel(_bb, _adjust, 2, GraphQLTextWithEntities.class);
        this.collectionsRatingTitle = FlatBuffer.getModel(_bb, _adjust, 3, GraphQLTextWithEntities.class);
        this.creativePssTitle = FlatBuffer.getModel(_bb, _adjust, 4, GraphQLTextWithEntities.class);
        this.creativePymlTitle = FlatBuffer.getModel(_bb, _adjust, 5, GraphQLTextWithEntities.class);
        this.debugInfo = FlatBuffer.getString(_bb, _adjust, 6);
        this.friendsNearbyTitle = FlatBuffer.getModel(_bb, _adjust, 7, GraphQLTextWithEntities.class);
        this.friendsNearbyTracking = FlatBuffer.getString(_bb, _adjust, 8);
        this.gysjTitle = FlatBuffer.getModel(_bb, _adjust, 9, GraphQLTextWithEntities.class);
        this.id = FlatBuffer.getString(_bb, _adjust, 10);
        this.mobileZeroUpsellTitle = FlatBuffer.getModel(_bb, _adjust, 11, GraphQLTextWithEntities.class);
        this.pymlTitle = FlatBuffer.getModel(_bb, _adjust, 12, GraphQLTextWithEntities.class);
        this.pymlWithLargeImageTitle = FlatBuffer.getModel(_bb, _adjust, 13, GraphQLTextWithEntities.class);
        this.savedTitle = FlatBuffer.getModel(_bb, _adjust, 14, GraphQLTextWithEntities.class);
        this.shortSummary = FlatBuffer.getModel(_bb, _adjust, 15, GraphQLTextWithEntities.class);
        this.socialWifiTitle = FlatBuffer.getModel(_bb, _adjust, 16, GraphQLTextWithEntities.class);
        this.suggestedContent = FlatBuffer.getModel(_bb, _adjust, 17, GraphQLSuggestedContentConnection.class);
        this.summary = FlatBuffer.getModel(_bb, _adjust, 18, GraphQLTextWithEntities.class);
        this.surveyTitle = FlatBuffer.getModel(_bb, _adjust, 19, GraphQLTextWithEntities.class);
        this.surveyTracking = FlatBuffer.getString(_bb, _adjust, 20);
        this.title = FlatBuffer.getModel(_bb, _adjust, 21, GraphQLTextWithEntities.class);
        this.tracking = FlatBuffer.getString(_bb, _adjust, 22);
        this.urlString = FlatBuffer.getString(_bb, _adjust, 23);
        this.videoChainingTitle = FlatBuffer.getModel(_bb, _adjust, 24, GraphQLTextWithEntities.class);
    }

    /**
     * Nested models are serialized first and their offsets kept, because a FlatBuffer table cannot
     * be started while child objects are still being written; strings are added inside the table
     * by addString. endObject returns the offset of this table for the caller to reference.
     */
    public int pack(FlatBufferBuilder builder) {
        int articleChainingTitleOffset = builder.createFlattenable(this.articleChainingTitle);
        int celebsTitleOffset = builder.createFlattenable(this.celebsTitle);
        int collectionsRatingTitleOffset = builder.createFlattenable(this.collectionsRatingTitle);
        int creativePssTitleOffset = builder.createFlattenable(this.creativePssTitle);
        int creativePymlTitleOffset = builder.createFlattenable(this.creativePymlTitle);
        int friendsNearbyTitleOffset = builder.createFlattenable(this.friendsNearbyTitle);
        int gysjTitleOffset = builder.createFlattenable(this.gysjTitle);
        int mobileZeroUpsellTitleOffset = builder.createFlattenable(this.mobileZeroUpsellTitle);
        int pymlTitleOffset = builder.createFlattenable(this.pymlTitle);
        int pymlWithLargeImageTitleOffset = builder.createFlattenable(this.pymlWithLargeImageTitle);
        int savedTitleOffset = builder.createFlattenable(this.savedTitle);
        int shortSummaryOffset = builder.createFlattenable(this.shortSummary);
        int socialWifiTitleOffset = builder.createFlattenable(this.socialWifiTitle);
        int suggestedContentOffset = builder.createFlattenable(this.suggestedContent);
        int summaryOffset = builder.createFlattenable(this.summary);
        int surveyTitleOffset = builder.createFlattenable(this.surveyTitle);
        int titleOffset = builder.createFlattenable(this.title);
        int videoChainingTitleOffset = builder.createFlattenable(this.videoChainingTitle);
        // 25 slots cover indices 0 to 24. A new field needs this count raised and the next index
        // used here and in readFromBuffer.
        builder.startObject(25);
        builder.addReference(0, articleChainingTitleOffset);
        builder.addString(1, this.cacheId);
        builder.addReference(2, celebsTitleOffset);
        builder.addReference(3, collectionsRatingTitleOffset);
        builder.addReference(4, creativePssTitleOffset);
        builder.addReference(5, creativePymlTitleOffset);
        builder.addString(6, this.debugInfo);
        builder.addReference(7, friendsNearbyTitleOffset);
        builder.addString(8, this.friendsNearbyTracking);
        builder.addReference(9, gysjTitleOffset);
        builder.addString(10, this.id);
        builder.addReference(11, mobileZeroUpsellTitleOffset);
        builder.addReference(12, pymlTitleOffset);
        builder.addReference(13, pymlWithLargeImageTitleOffset);
        builder.addReference(14, savedTitleOffset);
        builder.addReference(15, shortSummaryOffset);
        builder.addReference(16, socialWifiTitleOffset);
        builder.addReference(17, suggestedContentOffset);
        builder.addReference(18, summaryOffset);
        builder.addReference(19, surveyTitleOffset);
        builder.addString(20, this.surveyTracking);
        builder.addReference(21, titleOffset);
        builder.addString(22, this.tracking);
        builder.addString(23, this.urlString);
        builder.addReference(24, videoChainingTitleOffset);
        return builder.endObject();
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Each nested model is read with
     * the class loader of its expected type, and strings with readString; swapping any two lines
     * would hand one field's bytes to another.
     */
    protected GeneratedGraphQLArticleChainingFeedUnit(Parcel source) {
        this.node = null;
        this.entity = null;
        this.cachedFlags = 0;
        this.articleChainingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.cacheId = source.readString();
        this.celebsTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = source.readString();
        this.friendsNearbyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = source.readString();
        this.gysjTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.id = source.readString();
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.shortSummary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suggestedContent = (GraphQLSuggestedContentConnection) source.readParcelable(GraphQLSuggestedContentConnection.class.getClassLoader());
        this.summary = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = source.readString();
        this.title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = source.readString();
        this.urlString = source.readString();
        this.videoChainingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * 0 means the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the format read back by the Parcel constructor; flags is
     * forwarded to every nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.articleChainingTitle, flags);
        parcel.writeString(this.cacheId);
        parcel.writeParcelable(this.celebsTitle, flags);
        parcel.writeParcelable(this.collectionsRatingTitle, flags);
        parcel.writeParcelable(this.creativePssTitle, flags);
        parcel.writeParcelable(this.creativePymlTitle, flags);
        parcel.writeString(this.debugInfo);
        parcel.writeParcelable(this.friendsNearbyTitle, flags);
        parcel.writeString(this.friendsNearbyTracking);
        parcel.writeParcelable(this.gysjTitle, flags);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
        parcel.writeParcelable(this.pymlTitle, flags);
        parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
        parcel.writeParcelable(this.savedTitle, flags);
        parcel.writeParcelable(this.shortSummary, flags);
        parcel.writeParcelable(this.socialWifiTitle, flags);
        parcel.writeParcelable(this.suggestedContent, flags);
        parcel.writeParcelable(this.summary, flags);
        parcel.writeParcelable(this.surveyTitle, flags);
        parcel.writeString(this.surveyTracking);
        parcel.writeParcelable(this.title, flags);
        parcel.writeString(this.tracking);
        parcel.writeString(this.urlString);
        parcel.writeParcelable(this.videoChainingTitle, flags);
    }

    /**
     * Copies references from the builder, so later reassignment of a builder field does not change
     * this model, but nested objects are the same instances the builder held.
     */
    protected GeneratedGraphQLArticleChainingFeedUnit(GeneratedGraphQLArticleChainingFeedUnit$Builder builder) {
        this.node = null;
        this.entity = null;
        this.cachedFlags = 0;
        this.articleChainingTitle = builder.articleChainingTitle;
        this.cacheId = builder.cacheId;
        this.celebsTitle = builder.celebsTitle;
        this.collectionsRatingTitle = builder.collectionsRatingTitle;
        this.creativePssTitle = builder.creativePssTitle;
        this.creativePymlTitle = builder.creativePymlTitle;
        this.debugInfo = builder.debugInfo;
        this.friendsNearbyTitle = builder.friendsNearbyTitle;
        this.friendsNearbyTracking = builder.friendsNearbyTracking;
        this.gysjTitle = builder.gysjTitle;
        this.id = builder.id;
        this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
        this.pymlTitle = builder.pymlTitle;
        this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
        this.savedTitle = builder.savedTitle;
        this.shortSummary = builder.shortSummary;
        this.socialWifiTitle = builder.socialWifiTitle;
        this.suggestedContent = builder.suggestedContent;
        this.summary = builder.summary;
        this.surveyTitle = builder.surveyTitle;
        this.surveyTracking = builder.surveyTracking;
        this.title = builder.title;
        this.tracking = builder.tracking;
        this.urlString = builder.urlString;
        this.videoChainingTitle = builder.videoChainingTitle;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no conversion happens at runtime; the checked
        // exception propagates as-is, while at the call site T is inferred as RuntimeException and
        // no throws clause is required.
        throw (T) thrown;
    }
}
