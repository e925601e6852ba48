/*
 * Holds one friends-locations feed unit as 41 fields and moves that data between four forms. The
 * fields are 18 lists of GraphQLFriendLocationFeedUnitItem, 16 GraphQLTextWithEntities values,
 * five strings and two long times. Jackson annotations give each field its JSON key. pack and
 * readFromBuffer map each field to a fixed flatbuffer slot from 0 to 40, and the Parcel
 * constructor and writeToParcel copy the same fields in the same sequence. accept walks the nested
 * models for a GraphQLModelVisitor. Each reader must stay in step with its writer: the same slot
 * numbers for the flatbuffer, the same order for the Parcel.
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

/**
 * Abstract, so only a subclass is ever instantiated. Each of the four interfaces is served by its
 * own group of methods below. pack, readFromBuffer and the Parcel methods touch the
 * package-private fields directly; only accept goes through the getters.
 */
public abstract class GeneratedGraphQLFriendsLocationsFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Every list field holds GraphQLFriendLocationFeedUnitItem entries. The no-argument
     * constructor makes each one an empty ImmutableList, while the Parcel and flatbuffer readers
     * assign whatever ImmutableListHelper.toImmutableList returns.
     */
    @JsonProperty("apps_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> appsItems;
    /**
     * Every GraphQLTextWithEntities field starts as null. accept descends into it only when it is
     * non-null, while pack hands it to createFlattenable whatever its value.
     */
    @JsonProperty("article_chaining_title")
    @Nullable
    GraphQLTextWithEntities articleChainingTitle;
    /**
     * Plain string stored at flatbuffer slot 2 through addString and getString. accept never
     * passes strings to the visitor, so this value is invisible to a model walk.
     */
    @JsonProperty("cache_id")
    @Nullable
    String cacheId;
    @JsonProperty("celebs_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> celebsItems;
    @JsonProperty("celebs_title")
    @Nullable
    GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> collectionsRatingItems;
    @JsonProperty("collections_rating_title")
    @Nullable
    GraphQLTextWithEntities collectionsRatingTitle;
    /**
     * Both long times default to 0 in the constructor and use 0 as their flatbuffer default. An
     * absent slot therefore reads back as the same 0 a fresh object has.
     */
    @JsonProperty("creation_time")
    long creationTime;
    @JsonProperty("creative_pss_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> creativePssItems;
    @JsonProperty("creative_pss_title")
    @Nullable
    GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> creativePymlItems;
    @JsonProperty("creative_pyml_title")
    @Nullable
    GraphQLTextWithEntities creativePymlTitle;
    /**
     * Another plain string at slot 12. Like the other strings it sits between visitable fields in
     * field order, but accept skips it.
     */
    @JsonProperty("debug_info")
    @Nullable
    String debugInfo;
    @JsonProperty("footer")
    @Nullable
    GraphQLTextWithEntities footer;
    @JsonProperty("friends_locations_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> friendsLocationsItems;
    /**
     * Second long, at flatbuffer slot 15. Because the Parcel sequence follows the slot numbers,
     * slot n is the (n+1)th value in the Parcel, so this is the 16th value read and written there.
     */
    @JsonProperty("friends_nearby_creation_time")
    long friendsNearbyCreationTime;
    @JsonProperty("friends_nearby_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> friendsNearbyItems;
    @JsonProperty("friends_nearby_title")
    @Nullable
    GraphQLTextWithEntities friendsNearbyTitle;
    /**
     * String at slot 18, the 19th value in the Parcel sequence; read with getString and written
     * with addString.
     */
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    String friendsNearbyTracking;
    @JsonProperty("gysj_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> gysjItems;
    @JsonProperty("gysj_title")
    @Nullable
    GraphQLTextWithEntities gysjTitle;
    @JsonProperty("ig_pff_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> igPffItems;
    /**
     * This list is slot 22, between igPffItems and mobileZeroUpsellItems, and accept visits it in
     * that same position.
     */
    @JsonProperty("items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> items;
    @JsonProperty("mobile_zero_upsell_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> mobileZeroUpsellItems;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("presence_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> presenceItems;
    @JsonProperty("pymk_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> pymkItems;
    @JsonProperty("pyml_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> pymlItems;
    @JsonProperty("pyml_title")
    @Nullable
    GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> pymlWithLargeImageItems;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    GraphQLTextWithEntities pymlWithLargeImageTitle;
    @JsonProperty("saved_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> savedItems;
    @JsonProperty("saved_title")
    @Nullable
    GraphQLTextWithEntities savedTitle;
    @JsonProperty("social_wifi_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> socialWifiItems;
    @JsonProperty("social_wifi_title")
    @Nullable
    GraphQLTextWithEntities socialWifiTitle;
    @JsonProperty("survey_title")
    @Nullable
    GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    @Nullable
    String surveyTracking;
    /**
     * Text at slot 37. accept visits it right after surveyTitle.
     */
    @JsonProperty("title")
    @Nullable
    GraphQLTextWithEntities title;
    /**
     * String at slot 38. It is the only field between title and trendingGamesItems, and accept
     * does not visit it.
     */
    @JsonProperty("tracking")
    @Nullable
    String tracking;
    @JsonProperty("trending_games_items")
    @Nullable
    ImmutableList<GraphQLFriendLocationFeedUnitItem> trendingGamesItems;
    @JsonProperty("video_chaining_title")
    @Nullable
    GraphQLTextWithEntities videoChainingTitle;
    /**
     * Public int starting at 0. Inside writeToParcel the parameter also named flags hides this
     * field, so the value passed on to writeParcelable there is always the caller's argument, not
     * this field.
     */
    public int flags = 0;
    /**
     * Android looks up this static CREATOR to rebuild objects from a Parcel. It produces the
     * concrete GraphQLFriendsLocationsFeedUnit, because this abstract class cannot itself be
     * instantiated.
     */
    public static final Parcelable.Creator<GraphQLFriendsLocationsFeedUnit> CREATOR = new Parcelable.Creator<GraphQLFriendsLocationsFeedUnit>() {
        @Override // android.os.Parcelable.Creator
        public GraphQLFriendsLocationsFeedUnit createFromParcel(Parcel in) {
            // Hands the Parcel to the subclass constructor that takes a Parcel. That constructor
            // must consume the values in the exact order writeToParcel wrote them.
            return new GraphQLFriendsLocationsFeedUnit(in);
        }

        @Override // android.os.Parcelable.Creator
        public GraphQLFriendsLocationsFeedUnit[] newArray(int size) {
            // Used by the Parcelable machinery to size arrays of these units; every slot of the
            // returned array starts null.
            return new GraphQLFriendsLocationsFeedUnit[size];
        }
    };

    @JsonGetter("apps_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getAppsItems() {
        return this.appsItems;
    }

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

    @JsonGetter("celebs_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getCelebsItems() {
        return this.celebsItems;
    }

    @JsonGetter("celebs_title")
    @Nullable
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @JsonGetter("collections_rating_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getCollectionsRatingItems() {
        return this.collectionsRatingItems;
    }

    @JsonGetter("collections_rating_title")
    @Nullable
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @JsonGetter("creation_time")
    public long getCreationTime() {
        return this.creationTime;
    }

    @JsonGetter("creative_pss_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getCreativePssItems() {
        return this.creativePssItems;
    }

    @JsonGetter("creative_pss_title")
    @Nullable
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @JsonGetter("creative_pyml_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getCreativePymlItems() {
        return this.creativePymlItems;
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

    @JsonGetter("footer")
    @Nullable
    public GraphQLTextWithEntities getFooter() {
        return this.footer;
    }

    @JsonGetter("friends_locations_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getFriendsLocationsItems() {
        return this.friendsLocationsItems;
    }

    @JsonGetter("friends_nearby_creation_time")
    public long getFriendsNearbyCreationTime() {
        return this.friendsNearbyCreationTime;
    }

    @JsonGetter("friends_nearby_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getFriendsNearbyItems() {
        return this.friendsNearbyItems;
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

    @JsonGetter("gysj_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getGysjItems() {
        return this.gysjItems;
    }

    @JsonGetter("gysj_title")
    @Nullable
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @JsonGetter("ig_pff_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getIgPffItems() {
        return this.igPffItems;
    }

    @JsonGetter("items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getItems() {
        return this.items;
    }

    @JsonGetter("mobile_zero_upsell_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getMobileZeroUpsellItems() {
        return this.mobileZeroUpsellItems;
    }

    @JsonGetter("mobile_zero_upsell_title")
    @Nullable
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @JsonGetter("presence_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getPresenceItems() {
        return this.presenceItems;
    }

    @JsonGetter("pymk_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getPymkItems() {
        return this.pymkItems;
    }

    @JsonGetter("pyml_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getPymlItems() {
        return this.pymlItems;
    }

    @JsonGetter("pyml_title")
    @Nullable
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @JsonGetter("pyml_with_large_image_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getPymlWithLargeImageItems() {
        return this.pymlWithLargeImageItems;
    }

    @JsonGetter("pyml_with_large_image_title")
    @Nullable
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @JsonGetter("saved_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getSavedItems() {
        return this.savedItems;
    }

    @JsonGetter("saved_title")
    @Nullable
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @JsonGetter("social_wifi_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getSocialWifiItems() {
        return this.socialWifiItems;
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

    @JsonGetter("trending_games_items")
    @Nullable
    public ImmutableList<GraphQLFriendLocationFeedUnitItem> getTrendingGamesItems() {
        return this.trendingGamesItems;
    }

    @JsonGetter("video_chaining_title")
    @Nullable
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    /**
     * Returns the static map held by GraphQLFriendsLocationsFeedUnitDeserializer, so every
     * instance hands back that one map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLFriendsLocationsFeedUnitDeserializer.jsonFields;
    }

    /**
     * Fixed type tag naming this model FriendsLocationsFeedUnit; it does not depend on any field's
     * value.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.FriendsLocationsFeedUnit;
    }

    /**
     * Calls visitModel first and walks the children only when it returns true. afterVisitModel
     * runs in both cases. For example, a visitor that returns false for this unit sees visitModel
     * and afterVisitModel but none of the items or titles.
     */
    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited in field order, skipping strings and longs: apps items first, then
        // the article chaining title, and so on down to the video chaining title.
        if (graphQLModelVisitor.visitModel(this)) {
            // Each list is null-checked before iterating, so a null list is skipped rather than
            // throwing. An empty list simply yields no calls.
            if (getAppsItems() != null) {
                // The raw Iterator returns Object, so each element is cast to
                // GraphQLVisitableModel. Items must implement that interface for the cast to
                // succeed.
                Iterator iterator = getAppsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            // Text fields are visited as single models. Strings and longs such as cacheId or
            // creationTime are never handed to the visitor.
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(graphQLModelVisitor);
            }
            if (getCelebsItems() != null) {
                Iterator iterator = getCelebsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(graphQLModelVisitor);
            }
            if (getCollectionsRatingItems() != null) {
                Iterator iterator = getCollectionsRatingItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePssItems() != null) {
                Iterator iterator = getCreativePssItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePymlItems() != null) {
                Iterator iterator = getCreativePymlItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(graphQLModelVisitor);
            }
            // debugInfo lies between creativePymlTitle and footer in field order but is not
            // visited, since it is a String.
            if (getFooter() != null) {
                getFooter().accept(graphQLModelVisitor);
            }
            if (getFriendsLocationsItems() != null) {
                Iterator iterator = getFriendsLocationsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyItems() != null) {
                Iterator iterator = getFriendsNearbyItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(graphQLModelVisitor);
            }
            if (getGysjItems() != null) {
                Iterator iterator = getGysjItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(graphQLModelVisitor);
            }
            if (getIgPffItems() != null) {
                Iterator iterator = getIgPffItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            // The generic items list is walked after igPffItems, matching its slot 22 position.
            if (getItems() != null) {
                Iterator iterator = getItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellItems() != null) {
                Iterator iterator = getMobileZeroUpsellItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(graphQLModelVisitor);
            }
            if (getPresenceItems() != null) {
                Iterator iterator = getPresenceItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymkItems() != null) {
                Iterator iterator = getPymkItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlItems() != null) {
                Iterator iterator = getPymlItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlTitle() != null) {
                getPymlTitle().accept(graphQLModelVisitor);
            }
            if (getPymlWithLargeImageItems() != null) {
                Iterator iterator = getPymlWithLargeImageItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(graphQLModelVisitor);
            }
            if (getSavedItems() != null) {
                Iterator iterator = getSavedItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(graphQLModelVisitor);
            }
            if (getSocialWifiItems() != null) {
                Iterator iterator = getSocialWifiItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(graphQLModelVisitor);
            }
            // surveyTitle is visited here; surveyTracking, the string that follows it in field
            // order, is not.
            if (getSurveyTitle() != null) {
                getSurveyTitle().accept(graphQLModelVisitor);
            }
            if (getTitle() != null) {
                getTitle().accept(graphQLModelVisitor);
            }
            if (getTrendingGamesItems() != null) {
                Iterator iterator = getTrendingGamesItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(graphQLModelVisitor);
            }
        }
        // Runs whether or not the children were walked, so a visitor can pair every visitModel
        // call with this one.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Starts every list empty and every other reference null. List getters on a fresh instance
     * therefore return empty lists, while title and string getters return null.
     */
    public GeneratedGraphQLFriendsLocationsFeedUnit() {
        // One empty ImmutableList instance is shared by all 18 list fields. Sharing it is harmless
        // because Guava's ImmutableList cannot be modified.
        ImmutableList emptyList = ImmutableList.of();
        this.appsItems = emptyList;
        // References that are not lists start null, so code reading a fresh object must check
        // titles and strings before use.
        this.articleChainingTitle = null;
        this.cacheId = null;
        this.celebsItems = emptyList;
        this.celebsTitle = null;
        this.collectionsRatingItems = emptyList;
        this.collectionsRatingTitle = null;
        // Explicit 0L matches both the Java default and the flatbuffer default used in pack and
        // readFromBuffer.
        this.creationTime = 0L;
        this.creativePssItems = emptyList;
        this.creativePssTitle = null;
        this.creativePymlItems = emptyList;
        this.creativePymlTitle = null;
        this.debugInfo = null;
        this.footer = null;
        this.friendsLocationsItems = emptyList;
        this.friendsNearbyCreationTime = 0L;
        this.friendsNearbyItems = emptyList;
        this.friendsNearbyTitle = null;
        this.friendsNearbyTracking = null;
        this.gysjItems = emptyList;
        this.gysjTitle = null;
        this.igPffItems = emptyList;
        this.items = emptyList;
        this.mobileZeroUpsellItems = emptyList;
        this.mobileZeroUpsellTitle = null;
        this.presenceItems = emptyList;
        this.pymkItems = emptyList;
        this.pymlItems = emptyList;
        this.pymlTitle = null;
        this.pymlWithLargeImageItems = emptyList;
        this.pymlWithLargeImageTitle = null;
        this.savedItems = emptyList;
        this.savedTitle = null;
        this.socialWifiItems = emptyList;
        this.socialWifiTitle = null;
        this.surveyTitle = null;
        this.surveyTracking = null;
        this.title = null;
        this.tracking = null;
        this.trendingGamesItems = emptyList;
        this.videoChainingTitle = null;
    }

    /**
     * Object.clone makes a shallow copy. The copy shares the same lists and nested model objects
     * as the original, and the flags field is copied by value.
     */
    @Override
    public Object clone() {
        try {
            // Legal because the class implements Cloneable; without it Object.clone would throw
            // CloneNotSupportedException.
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow passes any failure up unchanged. The throw in front tells the compiler this
            // branch never returns a value.
            throw rethrow(throwable);
        }
    }

    /**
     * Fills all 41 fields from the flatbuffer table at position i in byteBuffer, replacing what
     * the constructor set. Slot n holds the same field pack wrote at slot n; for example
     * celebsTitle is slot 4 in both methods.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        // List slots are read as model lists of GraphQLFriendLocationFeedUnitItem and converted to
        // ImmutableList by ImmutableListHelper. The class argument tells FlatBuffer which model
        // type to read.
        this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLFriendLocationFeedUnitItem.class));
        // Single text models are read with getModel, given the GraphQLTextWithEntities class for
        // the table stored at that slot.
        this.articleChainingTitle = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLTextWithEntities.class);
        // Strings are read directly from their slot, with no model class involved.
        this.cacheId = FlatBuffer.getString(byteBuffer, i, 2);
        this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 3, GraphQLFriendLocationFeedUnitItem.class));
        this.celebsTitle = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 5, GraphQLFriendLocationFeedUnitItem.class));
        this.collectionsRatingTitle = FlatBuffer.getModel(byteBuffer, i, 6, GraphQLTextWithEntities.class);
        // Slot 7 is read with 0L as the value for an absent entry, the same default pack passes to
        // addLong.
        this.creationTime = FlatBuffer.getLong(byteBuffer, i, 7, 0L);
        this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 8, GraphQLFriendLocationFeedUnitItem.class));
        this.creativePssTitle = FlatBuffer.getModel(byteBuffer, i, 9, GraphQLTextWithEntities.class);
        this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 10, GraphQLFriendLocationFeedUnitItem.class));
        this.creativePymlTitle = FlatBuffer.getModel(byteBuffer, i, 11, GraphQLTextWithEntities.class);
        this.debugInfo = FlatBuffer.getString(byteBuffer, i, 12);
        this.footer = FlatBuffer.getModel(byteBuffer, i, 13, GraphQLTextWithEntities.class);
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 14, GraphQLFriendLocationFeedUnitItem.class));
        this.friendsNearbyCreationTime = FlatBuffer.getLong(byteBuffer, i, 15, 0L);
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 16, GraphQLFriendLocationFeedUnitItem.class));
        this.friendsNearbyTitle = FlatBuffer.getModel(byteBuffer, i, 17, GraphQLTextWithEntities.class);
        this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, i, 18);
        this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 19, GraphQLFriendLocationFeedUnitItem.class));
        this.gysjTitle = FlatBuffer.getModel(byteBuffer, i, 20, GraphQLTextWithEntities.class);
        this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 21, GraphQLFriendLocationFeedUnitItem.class));
        // items is slot 22. Changing any slot number here without the same change in pack would
        // load one field's data into another.
        this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 22, GraphQLFriendLocationFeedUnitItem.class));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 23, GraphQLFriendLocationFeedUnitItem.class));
        this.mobileZeroUpsellTitle = FlatBuffer.getModel(byteBuffer, i, 24, GraphQLTextWithEntities.class);
        this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 25, GraphQLFriendLocationFeedUnitItem.class));
        this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 26, GraphQLFriendLocationFeedUnitItem.class));
        this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 27, GraphQLFriendLocationFeedUnitItem.class));
        this.pymlTitle = FlatBuffer.getModel(byteBuffer, i, 28, GraphQLTextWithEntities.class);
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 29, GraphQLFriendLocationFeedUnitItem.class));
        this.pymlWithLargeImageTitle = FlatBuffer.getModel(byteBuffer, i, 30, GraphQLTextWithEntities.class);
        this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 31, GraphQLFriendLocationFeedUnitItem.class));
        this.savedTitle = FlatBuffer.getModel(byteBuffer, i, 32, GraphQLTextWithEntities.class);
        this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 33, GraphQLFriendLocationFeedUnitItem.class));
        this.socialWifiTitle = FlatBuffer.getModel(byteBuffer, i, 34, GraphQLTextWithEntities.class);
        this.surveyTitle = FlatBuffer.getModel(byteBuffer, i, 35, GraphQLTextWithEntities.class);
        this.surveyTracking = FlatBuffer.getString(byteBuffer, i, 36);
        this.title = FlatBuffer.getModel(byteBuffer, i, 37, GraphQLTextWithEntities.class);
        this.tracking = FlatBuffer.getString(byteBuffer, i, 38);
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 39, GraphQLFriendLocationFeedUnitItem.class));
        // Slot 40 is the last one read; slots 0 to 40 make the 41 that startObject(41) reserves in
        // pack.
        this.videoChainingTitle = FlatBuffer.getModel(byteBuffer, i, 40, GraphQLTextWithEntities.class);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, which is also the flatbuffer slot
     * order. Reordering either method alone makes each read consume another field's data. For
     * example, creationTime is the 8th value; if it were moved, readLong would meet data written
     * by writeList.
     */
    protected GeneratedGraphQLFriendsLocationsFeedUnit(Parcel in) {
        // readArrayList rebuilds elements with the item class's loader, and Android's Parcel
        // returns null for a list written as null. The result then goes through
        // ImmutableListHelper.
        this.appsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        // readParcelable returns null where writeParcelable wrote null, so null titles survive the
        // round trip. The cast assumes the written object was a GraphQLTextWithEntities.
        this.articleChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // readString returns null when writeString was given null, so null strings round-trip as
        // null.
        this.cacheId = in.readString();
        this.celebsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.celebsTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.collectionsRatingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // 8th value read, matching the writeLong of creationTime after collectionsRatingTitle.
        this.creationTime = in.readLong();
        this.creativePssItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.creativePssTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.creativePymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = in.readString();
        this.footer = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        // 16th value read, matching the second writeLong; a read of the wrong width here would
        // shift every later field.
        this.friendsNearbyCreationTime = in.readLong();
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = in.readString();
        this.gysjItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.gysjTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.igPffItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.items = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.presenceItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.pymkItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.pymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.pymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.savedTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        this.socialWifiTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = in.readString();
        this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = in.readString();
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLFriendLocationFeedUnitItem.class.getClassLoader()));
        // Last value read, matching the final writeParcelable. Nothing else may follow in
        // writeToParcel without a read added here.
        this.videoChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * Writes this unit as one flatbuffer table and returns that table's offset. Every child list
     * and text model is serialized first, because a FlatBuffers table can only reference objects
     * already in the buffer. The table is opened only after all child offsets are known.
     */
    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // createModelOffsets serializes each list element and returns one offset per element,
        // which addReferences stores later.
        int[] appsItemsRefs = flatBufferBuilder.createModelOffsets(this.appsItems);
        // createFlattenable serializes one nested model and returns its offset for addReference.
        int articleChainingTitleRef = flatBufferBuilder.createFlattenable(this.articleChainingTitle);
        int[] celebsItemsRefs = flatBufferBuilder.createModelOffsets(this.celebsItems);
        int celebsTitleRef = flatBufferBuilder.createFlattenable(this.celebsTitle);
        int[] collectionsRatingItemsRefs = flatBufferBuilder.createModelOffsets(this.collectionsRatingItems);
        int collectionsRatingTitleRef = flatBufferBuilder.createFlattenable(this.collectionsRatingTitle);
        int[] creativePssItemsRefs = flatBufferBuilder.createModelOffsets(this.creativePssItems);
        int creativePssTitleRef = flatBufferBuilder.createFlattenable(this.creativePssTitle);
        int[] creativePymlItemsRefs = flatBufferBuilder.createModelOffsets(this.creativePymlItems);
        int creativePymlTitleRef = flatBufferBuilder.createFlattenable(this.creativePymlTitle);
        int footerRef = flatBufferBuilder.createFlattenable(this.footer);
        int[] friendsLocationsItemsRefs = flatBufferBuilder.createModelOffsets(this.friendsLocationsItems);
        int[] friendsNearbyItemsRefs = flatBufferBuilder.createModelOffsets(this.friendsNearbyItems);
        int friendsNearbyTitleRef = flatBufferBuilder.createFlattenable(this.friendsNearbyTitle);
        int[] gysjItemsRefs = flatBufferBuilder.createModelOffsets(this.gysjItems);
        int gysjTitleRef = flatBufferBuilder.createFlattenable(this.gysjTitle);
        int[] igPffItemsRefs = flatBufferBuilder.createModelOffsets(this.igPffItems);
        int[] itemsRefs = flatBufferBuilder.createModelOffsets(this.items);
        int[] mobileZeroUpsellItemsRefs = flatBufferBuilder.createModelOffsets(this.mobileZeroUpsellItems);
        int mobileZeroUpsellTitleRef = flatBufferBuilder.createFlattenable(this.mobileZeroUpsellTitle);
        int[] presenceItemsRefs = flatBufferBuilder.createModelOffsets(this.presenceItems);
        int[] pymkItemsRefs = flatBufferBuilder.createModelOffsets(this.pymkItems);
        int[] pymlItemsRefs = flatBufferBuilder.createModelOffsets(this.pymlItems);
        int pymlTitleRef = flatBufferBuilder.createFlattenable(this.pymlTitle);
        int[] pymlWithLargeImageItemsRefs = flatBufferBuilder.createModelOffsets(this.pymlWithLargeImageItems);
        int pymlWithLargeImageTitleRef = flatBufferBuilder.createFlattenable(this.pymlWithLargeImageTitle);
        int[] savedItemsRefs = flatBufferBuilder.createModelOffsets(this.savedItems);
        int savedTitleRef = flatBufferBuilder.createFlattenable(this.savedTitle);
        int[] socialWifiItemsRefs = flatBufferBuilder.createModelOffsets(this.socialWifiItems);
        int socialWifiTitleRef = flatBufferBuilder.createFlattenable(this.socialWifiTitle);
        int surveyTitleRef = flatBufferBuilder.createFlattenable(this.surveyTitle);
        int titleRef = flatBufferBuilder.createFlattenable(this.title);
        int[] trendingGamesItemsRefs = flatBufferBuilder.createModelOffsets(this.trendingGamesItems);
        int videoChainingTitleRef = flatBufferBuilder.createFlattenable(this.videoChainingTitle);
        // Opens a table with 41 slots, numbered 0 to 40. Adding a field needs a new slot index, a
        // matching line in readFromBuffer and a larger count here.
        flatBufferBuilder.startObject(41);
        // Slot numbers here must equal those used in readFromBuffer. Fields are added in ascending
        // slot order, the same order as the field declarations.
        flatBufferBuilder.addReferences(0, appsItemsRefs);
        flatBufferBuilder.addReference(1, articleChainingTitleRef);
        // Strings go straight to addString while the table is open, unlike the models, whose
        // offsets were created beforehand.
        flatBufferBuilder.addString(2, this.cacheId);
        flatBufferBuilder.addReferences(3, celebsItemsRefs);
        flatBufferBuilder.addReference(4, celebsTitleRef);
        flatBufferBuilder.addReferences(5, collectionsRatingItemsRefs);
        flatBufferBuilder.addReference(6, collectionsRatingTitleRef);
        // 0L is this slot's default, mirrored by getLong in readFromBuffer, so a zero time and a
        // missing slot read back alike.
        flatBufferBuilder.addLong(7, this.creationTime, 0L);
        flatBufferBuilder.addReferences(8, creativePssItemsRefs);
        flatBufferBuilder.addReference(9, creativePssTitleRef);
        flatBufferBuilder.addReferences(10, creativePymlItemsRefs);
        flatBufferBuilder.addReference(11, creativePymlTitleRef);
        flatBufferBuilder.addString(12, this.debugInfo);
        flatBufferBuilder.addReference(13, footerRef);
        flatBufferBuilder.addReferences(14, friendsLocationsItemsRefs);
        flatBufferBuilder.addLong(15, this.friendsNearbyCreationTime, 0L);
        flatBufferBuilder.addReferences(16, friendsNearbyItemsRefs);
        flatBufferBuilder.addReference(17, friendsNearbyTitleRef);
        flatBufferBuilder.addString(18, this.friendsNearbyTracking);
        flatBufferBuilder.addReferences(19, gysjItemsRefs);
        flatBufferBuilder.addReference(20, gysjTitleRef);
        flatBufferBuilder.addReferences(21, igPffItemsRefs);
        flatBufferBuilder.addReferences(22, itemsRefs);
        flatBufferBuilder.addReferences(23, mobileZeroUpsellItemsRefs);
        flatBufferBuilder.addReference(24, mobileZeroUpsellTitleRef);
        flatBufferBuilder.addReferences(25, presenceItemsRefs);
        flatBufferBuilder.addReferences(26, pymkItemsRefs);
        flatBufferBuilder.addReferences(27, pymlItemsRefs);
        flatBufferBuilder.addReference(28, pymlTitleRef);
        flatBufferBuilder.addReferences(29, pymlWithLargeImageItemsRefs);
        flatBufferBuilder.addReference(30, pymlWithLargeImageTitleRef);
        flatBufferBuilder.addReferences(31, savedItemsRefs);
        flatBufferBuilder.addReference(32, savedTitleRef);
        flatBufferBuilder.addReferences(33, socialWifiItemsRefs);
        flatBufferBuilder.addReference(34, socialWifiTitleRef);
        flatBufferBuilder.addReference(35, surveyTitleRef);
        flatBufferBuilder.addString(36, this.surveyTracking);
        flatBufferBuilder.addReference(37, titleRef);
        flatBufferBuilder.addString(38, this.tracking);
        flatBufferBuilder.addReferences(39, trendingGamesItemsRefs);
        flatBufferBuilder.addReference(40, videoChainingTitleRef);
        // Closes the table and returns its offset, which a parent can store as a reference to this
        // unit.
        return flatBufferBuilder.endObject();
    }

    /**
     * 0 means no file descriptors are flagged in this object's Parcel contents.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 41 fields in the order the Parcel constructor reads them; any change here needs
     * the same change there.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // writeList writes each element with Parcel.writeValue, so every item must be a type
        // Parcel can write, such as a Parcelable. A null list is written as a null marker.
        out.writeList(this.appsItems);
        // writeParcelable records the object's class name before its data so readParcelable can
        // find its CREATOR. A null title is written as a marker.
        out.writeParcelable(this.articleChainingTitle, flags);
        // writeString accepts null, and the reader gets null back.
        out.writeString(this.cacheId);
        out.writeList(this.celebsItems);
        out.writeParcelable(this.celebsTitle, flags);
        out.writeList(this.collectionsRatingItems);
        out.writeParcelable(this.collectionsRatingTitle, flags);
        // 8th value written; the constructor reads it back with readLong at the same position.
        out.writeLong(this.creationTime);
        out.writeList(this.creativePssItems);
        out.writeParcelable(this.creativePssTitle, flags);
        out.writeList(this.creativePymlItems);
        out.writeParcelable(this.creativePymlTitle, flags);
        out.writeString(this.debugInfo);
        out.writeParcelable(this.footer, flags);
        out.writeList(this.friendsLocationsItems);
        out.writeLong(this.friendsNearbyCreationTime);
        out.writeList(this.friendsNearbyItems);
        out.writeParcelable(this.friendsNearbyTitle, flags);
        out.writeString(this.friendsNearbyTracking);
        out.writeList(this.gysjItems);
        out.writeParcelable(this.gysjTitle, flags);
        out.writeList(this.igPffItems);
        out.writeList(this.items);
        out.writeList(this.mobileZeroUpsellItems);
        out.writeParcelable(this.mobileZeroUpsellTitle, flags);
        out.writeList(this.presenceItems);
        out.writeList(this.pymkItems);
        out.writeList(this.pymlItems);
        out.writeParcelable(this.pymlTitle, flags);
        out.writeList(this.pymlWithLargeImageItems);
        out.writeParcelable(this.pymlWithLargeImageTitle, flags);
        out.writeList(this.savedItems);
        out.writeParcelable(this.savedTitle, flags);
        out.writeList(this.socialWifiItems);
        out.writeParcelable(this.socialWifiTitle, flags);
        out.writeParcelable(this.surveyTitle, flags);
        out.writeString(this.surveyTracking);
        out.writeParcelable(this.title, flags);
        out.writeString(this.tracking);
        out.writeList(this.trendingGamesItems);
        // Last value written, the counterpart of the final readParcelable in the constructor.
        out.writeParcelable(this.videoChainingTitle, flags);
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this unchecked cast does nothing and the original throwable,
        // checked or not, is thrown as it is. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
