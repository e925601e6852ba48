/*
 * Holds a digital goods feed unit as 23 nullable fields and moves it between several forms: JSON
 * through the Jackson annotations, an Android Parcel, a flat buffer table, and the builder in the
 * sibling file. The Parcel, flat buffer and builder paths all handle the fields in the same
 * alphabetical order. The Parcel and flat buffer readers only work while they match their writers
 * in that order or slot index exactly. The class is abstract, so a subclass is built from a
 * builder, from a Parcel through CREATOR, or with defaults that readFromBuffer can overwrite.
 * accept walks a visitor over the non-null nested text objects and each list item.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLDigitalGoodsFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    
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

    
    @JsonProperty("creative_pss_title")
    @Nullable
    private GraphQLTextWithEntities creativePssTitle;

    
    @JsonProperty("creative_pyml_title")
    @Nullable
    private GraphQLTextWithEntities creativePymlTitle;

    
    @JsonProperty("debug_info")
    @Nullable
    private String debugInfo;

    
    /**
     * Among all fields, only this one gets a non-null default: an empty list from the no-argument
     * and builder constructors when no value is given.
     */
    @JsonProperty("digital_goods_items")
    @Nullable
    private ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;

    
    /**
     * Although deprecated, this field is still written and read in every form, at flat buffer slot
     * 8 and ninth in the Parcel order.
     */
    @JsonProperty("feed_unit_pagination_identifier")
    @Deprecated
    @Nullable
    private String feedUnitPaginationIdentifier;

    
    @JsonProperty("friends_nearby_title")
    @Nullable
    private GraphQLTextWithEntities friendsNearbyTitle;

    
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    private String friendsNearbyTracking;

    
    @JsonProperty("gysj_title")
    @Nullable
    private GraphQLTextWithEntities gysjTitle;

    
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    private GraphQLTextWithEntities mobileZeroUpsellTitle;

    
    @JsonProperty("pyml_title")
    @Nullable
    private GraphQLTextWithEntities pymlTitle;

    
    @JsonProperty("pyml_with_large_image_feed_unit_pagination_identifier")
    @Deprecated
    @Nullable
    private String pymlWithLargeImageFeedUnitPaginationIdentifier;

    
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    private GraphQLTextWithEntities pymlWithLargeImageTitle;

    
    @JsonProperty("saved_title")
    @Nullable
    private GraphQLTextWithEntities savedTitle;

    
    @JsonProperty("social_wifi_title")
    @Nullable
    private GraphQLTextWithEntities socialWifiTitle;

    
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

    
    @JsonProperty("video_chaining_title")
    @Nullable
    private GraphQLTextWithEntities videoChainingTitle;

    public int flags = 0;

    /**
     * Android locates a Parcelable's creator through a static field with this exact name, so
     * renaming it would break unparceling.
     */
    public static final Creator<GraphQLDigitalGoodsFeedUnit> CREATOR = new GeneratedGraphQLDigitalGoodsFeedUnit$1();

    /**
     * Each getter returns the stored reference itself, with no copy, so callers and builders made
     * by fromUnit share the nested objects.
     */
    @JsonGetter("article_chaining_title")
    @Nullable
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    @JsonGetter("cache_id")
    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }

    @JsonGetter("celebs_title")
    @Nullable
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @JsonGetter("collections_rating_title")
    @Nullable
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @JsonGetter("creative_pss_title")
    @Nullable
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @JsonGetter("creative_pyml_title")
    @Nullable
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    @JsonGetter("debug_info")
    @Nullable
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @JsonGetter("digital_goods_items")
    @Nullable
    public ImmutableList<GraphQLDigitalGoodFeedUnitItem> getDigitalGoodsItems() {
        return this.digitalGoodsItems;
    }

    @JsonGetter("feed_unit_pagination_identifier")
    @Nullable
    public String getFeedUnitPaginationIdentifier() {
        return this.feedUnitPaginationIdentifier;
    }

    @JsonGetter("friends_nearby_title")
    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    @JsonGetter("friends_nearby_tracking")
    @Nullable
    public String getFriendsNearbyTracking() {
        return this.friendsNearbyTracking;
    }

    @JsonGetter("gysj_title")
    @Nullable
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @JsonGetter("mobile_zero_upsell_title")
    @Nullable
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @JsonGetter("pyml_title")
    @Nullable
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @JsonGetter("pyml_with_large_image_feed_unit_pagination_identifier")
    @Nullable
    public String getPymlWithLargeImageFeedUnitPaginationIdentifier() {
        return this.pymlWithLargeImageFeedUnitPaginationIdentifier;
    }

    @JsonGetter("pyml_with_large_image_title")
    @Nullable
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @JsonGetter("saved_title")
    @Nullable
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @JsonGetter("social_wifi_title")
    @Nullable
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    @JsonGetter("survey_title")
    @Nullable
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    @JsonGetter("survey_tracking")
    @Nullable
    public String getSurveyTracking() {
        return this.surveyTracking;
    }

    @JsonGetter("title")
    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @JsonGetter("tracking")
    @Nullable
    public String getTracking() {
        return this.tracking;
    }

    @JsonGetter("video_chaining_title")
    @Nullable
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    /**
     * Returns the deserializer's static map, so every instance shares one field table rather than
     * building its own.
     */
    @Nonnull
    public Map<String,FbJsonField> getJsonFields(){
        return GraphQLDigitalGoodsFeedUnitDeserializer.jsonFields;
    }

    /**
     * Returns the same constant for every instance, letting generic code identify the model's type
     * without using instanceof.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.DigitalGoodsFeedUnit;
    }
    /**
     * Visits the model, then visits the children only if the visitor agrees. Strings are never
     * visited; only GraphQLTextWithEntities values and list items are.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, none of the children are visited, but endVisitModel below
        // still runs, so every visitModel call is paired with exactly one endVisitModel.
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
            // Each list item is visited in list order; an empty list visits nothing.
            if (getDigitalGoodsItems() != null) {
                Iterator<GraphQLDigitalGoodFeedUnitItem> iter = getDigitalGoodsItems().iterator();
                while(iter.hasNext()) {
                    iter.next().accept(visitor);
                }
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
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(visitor);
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
        // Runs after all children have been visited, so a visitor can treat it as the closing
        // point of this model's subtree.
        visitor.endVisitModel(this);
    }

    /**
     * Gives every field its empty state: the item list becomes an empty immutable list and all 22
     * other fields are null.
     */
    public GeneratedGraphQLDigitalGoodsFeedUnit(){
        this.articleChainingTitle = null;
        this.cacheId = null;
        this.celebsTitle = null;
        this.collectionsRatingTitle = null;
        this.creativePssTitle = null;
        this.creativePymlTitle = null;
        this.debugInfo = null;
        this.digitalGoodsItems = ImmutableList.of();
        this.feedUnitPaginationIdentifier = null;
        this.friendsNearbyTitle = null;
        this.friendsNearbyTracking = null;
        this.gysjTitle = null;
        this.mobileZeroUpsellTitle = null;
        this.pymlTitle = null;
        this.pymlWithLargeImageFeedUnitPaginationIdentifier = null;
        this.pymlWithLargeImageTitle = null;
        this.savedTitle = null;
        this.socialWifiTitle = null;
        this.surveyTitle = null;
        this.surveyTracking = null;
        this.title = null;
        this.tracking = null;
        this.videoChainingTitle = null;
    }

    /**
     * Returns a shallow copy via Object.clone: the copy shares every nested object and the list
     * with the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // Since the class implements Cloneable, super.clone should not fail. The throw keyword
            // is there because sneakyThrow never returns normally, and without it the compiler
            // would require a return value on this path.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads each field from its fixed slot in the table at _offset. The slot numbers must equal
     * those used in serialize, for example cacheId at 1 and title at 20; a shifted number would
     * put one field's data into another.
     */
    public void readFromBuffer(ByteBuffer _bb, int _offset) {
        this.articleChainingTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 0, GraphQLTextWithEntities.class);
        this.cacheId = FlatBuffer.getString(_bb, _offset, 1);
        this.celebsTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 2, GraphQLTextWithEntities.class);
        this.collectionsRatingTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 3, GraphQLTextWithEntities.class);
        this.creativePssTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 4, GraphQLTextWithEntities.class);
        this.creativePymlTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 5, GraphQLTextWithEntities.class);
        this.debugInfo = FlatBuffer.getString(_bb, _offset, 6);
        // The item list is read at slot 7 as a list of GraphQLDigitalGoodFeedUnitItem and then
        // converted to an ImmutableList by the helper.
        this.digitalGoodsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getFlattenableList(_bb, _offset, 7, GraphQLDigitalGoodFeedUnitItem.class));
        this.feedUnitPaginationIdentifier = FlatBuffer.getString(_bb, _offset, 8);
        this.friendsNearbyTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 9, GraphQLTextWithEntities.class);
        this.friendsNearbyTracking = FlatBuffer.getString(_bb, _offset, 10);
        this.gysjTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 11, GraphQLTextWithEntities.class);
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 12, GraphQLTextWithEntities.class);
        this.pymlTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 13, GraphQLTextWithEntities.class);
        this.pymlWithLargeImageFeedUnitPaginationIdentifier = FlatBuffer.getString(_bb, _offset, 14);
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 15, GraphQLTextWithEntities.class);
        this.savedTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 16, GraphQLTextWithEntities.class);
        this.socialWifiTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 17, GraphQLTextWithEntities.class);
        this.surveyTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 18, GraphQLTextWithEntities.class);
        this.surveyTracking = FlatBuffer.getString(_bb, _offset, 19);
        this.title = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 20, GraphQLTextWithEntities.class);
        this.tracking = FlatBuffer.getString(_bb, _offset, 21);
        this.videoChainingTitle = (GraphQLTextWithEntities) FlatBuffer.getFlattenable(_bb, _offset, 22, GraphQLTextWithEntities.class);
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes this model as one flat buffer table and returns its offset, which a parent table can
     * store as a reference.
     */
    public int serialize(FlatBufferBuilder flatBuilder) {
        // Nested objects and the item list are written before startTable, and their offsets are
        // kept so the open table can refer to data that already exists in the buffer.
        int articleChainingTitleOffset = flatBuilder.writeFlattenable(articleChainingTitle);
        int celebsTitleOffset = flatBuilder.writeFlattenable(celebsTitle);
        int collectionsRatingTitleOffset = flatBuilder.writeFlattenable(collectionsRatingTitle);
        int creativePssTitleOffset = flatBuilder.writeFlattenable(creativePssTitle);
        int creativePymlTitleOffset = flatBuilder.writeFlattenable(creativePymlTitle);
        int[] digitalGoodsItemsOffsetArray = flatBuilder.writeFlattenableList(digitalGoodsItems);
        int friendsNearbyTitleOffset = flatBuilder.writeFlattenable(friendsNearbyTitle);
        int gysjTitleOffset = flatBuilder.writeFlattenable(gysjTitle);
        int mobileZeroUpsellTitleOffset = flatBuilder.writeFlattenable(mobileZeroUpsellTitle);
        int pymlTitleOffset = flatBuilder.writeFlattenable(pymlTitle);
        int pymlWithLargeImageTitleOffset = flatBuilder.writeFlattenable(pymlWithLargeImageTitle);
        int savedTitleOffset = flatBuilder.writeFlattenable(savedTitle);
        int socialWifiTitleOffset = flatBuilder.writeFlattenable(socialWifiTitle);
        int surveyTitleOffset = flatBuilder.writeFlattenable(surveyTitle);
        int titleOffset = flatBuilder.writeFlattenable(title);
        int videoChainingTitleOffset = flatBuilder.writeFlattenable(videoChainingTitle);
        // The table has 23 slots, numbered 0 to 22, one per field; adding a field means raising
        // this count and giving it the next free index in both this method and readFromBuffer.
        flatBuilder.startTable(23);
        flatBuilder.addReference(0, articleChainingTitleOffset);
        flatBuilder.addString(1, cacheId);
        flatBuilder.addReference(2, celebsTitleOffset);
        flatBuilder.addReference(3, collectionsRatingTitleOffset);
        flatBuilder.addReference(4, creativePssTitleOffset);
        flatBuilder.addReference(5, creativePymlTitleOffset);
        flatBuilder.addString(6, debugInfo);
        // The item offsets collected above are stored as one array reference at slot 7, matching
        // getFlattenableList in readFromBuffer.
        flatBuilder.addReferenceArray(7, digitalGoodsItemsOffsetArray);
        flatBuilder.addString(8, feedUnitPaginationIdentifier);
        flatBuilder.addReference(9, friendsNearbyTitleOffset);
        flatBuilder.addString(10, friendsNearbyTracking);
        flatBuilder.addReference(11, gysjTitleOffset);
        flatBuilder.addReference(12, mobileZeroUpsellTitleOffset);
        flatBuilder.addReference(13, pymlTitleOffset);
        flatBuilder.addString(14, pymlWithLargeImageFeedUnitPaginationIdentifier);
        flatBuilder.addReference(15, pymlWithLargeImageTitleOffset);
        flatBuilder.addReference(16, savedTitleOffset);
        flatBuilder.addReference(17, socialWifiTitleOffset);
        flatBuilder.addReference(18, surveyTitleOffset);
        flatBuilder.addString(19, surveyTracking);
        flatBuilder.addReference(20, titleOffset);
        flatBuilder.addString(21, tracking);
        flatBuilder.addReference(22, videoChainingTitleOffset);
        // Closes the table; the result is what a caller passes to addReference when this unit is
        // nested in another table.
        return flatBuilder.endTable();
    }

    /**
     * A Parcel has no field tags, so the reads must follow writeToParcel's exact order. For
     * example, reading cacheId first would treat the bytes of articleChainingTitle as a string and
     * shift every later field.
     */
    protected GeneratedGraphQLDigitalGoodsFeedUnit(Parcel source) {
        // The class loader of GraphQLTextWithEntities is passed so the Parcel can resolve that
        // type's creator when rebuilding each nested title.
        this.articleChainingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.cacheId = source.readString();
        this.celebsTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = source.readString();
        // Reads back the list written by writeList and wraps it as an ImmutableList to match the
        // field's type.
        this.digitalGoodsItems = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader()));
        this.feedUnitPaginationIdentifier = source.readString();
        this.friendsNearbyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = source.readString();
        this.gysjTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageFeedUnitPaginationIdentifier = source.readString();
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = source.readString();
        this.title = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = source.readString();
        this.videoChainingTitle = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * Writes the 23 fields in alphabetical order; the Parcel constructor reads them back in that
     * same order.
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
        // writeList records each item using the Parcel's generic value encoding, which
        // readArrayList in the Parcel constructor reverses.
        parcel.writeList(this.digitalGoodsItems);
        parcel.writeString(this.feedUnitPaginationIdentifier);
        parcel.writeParcelable(this.friendsNearbyTitle, flags);
        parcel.writeString(this.friendsNearbyTracking);
        parcel.writeParcelable(this.gysjTitle, flags);
        parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
        parcel.writeParcelable(this.pymlTitle, flags);
        parcel.writeString(this.pymlWithLargeImageFeedUnitPaginationIdentifier);
        parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
        parcel.writeParcelable(this.savedTitle, flags);
        parcel.writeParcelable(this.socialWifiTitle, flags);
        parcel.writeParcelable(this.surveyTitle, flags);
        parcel.writeString(this.surveyTracking);
        parcel.writeParcelable(this.title, flags);
        parcel.writeString(this.tracking);
        parcel.writeParcelable(this.videoChainingTitle, flags);
    }

    /**
     * Takes each value from the builder by reference, with no copy, so later changes to the
     * builder's nested objects are seen by this model.
     */
    protected GeneratedGraphQLDigitalGoodsFeedUnit(GeneratedGraphQLDigitalGoodsFeedUnit$Builder builder) {
        this.articleChainingTitle = builder.articleChainingTitle;
        this.cacheId = builder.cacheId;
        this.celebsTitle = builder.celebsTitle;
        this.collectionsRatingTitle = builder.collectionsRatingTitle;
        this.creativePssTitle = builder.creativePssTitle;
        this.creativePymlTitle = builder.creativePymlTitle;
        this.debugInfo = builder.debugInfo;
        // Turns a null list into an empty one, so a model built from a builder always returns a
        // non-null list from getDigitalGoodsItems.
        if (builder.digitalGoodsItems == null) {
            this.digitalGoodsItems = ImmutableList.of();
        } else {
            this.digitalGoodsItems = builder.digitalGoodsItems;
        }
        this.feedUnitPaginationIdentifier = builder.feedUnitPaginationIdentifier;
        this.friendsNearbyTitle = builder.friendsNearbyTitle;
        this.friendsNearbyTracking = builder.friendsNearbyTracking;
        this.gysjTitle = builder.gysjTitle;
        this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
        this.pymlTitle = builder.pymlTitle;
        this.pymlWithLargeImageFeedUnitPaginationIdentifier = builder.pymlWithLargeImageFeedUnitPaginationIdentifier;
        this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
        this.savedTitle = builder.savedTitle;
        this.socialWifiTitle = builder.socialWifiTitle;
        this.surveyTitle = builder.surveyTitle;
        this.surveyTracking = builder.surveyTracking;
        this.title = builder.title;
        this.tracking = builder.tracking;
        this.videoChainingTitle = builder.videoChainingTitle;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged and never causes a ClassCastException here.
        throw (T) thrown;
    }
}
