/*
 * Holds one feed unit as many lists of GraphQLSocialWifiFeedUnitItem entries, several
 * GraphQLTextWithEntities titles and a few plain strings. It moves that data between three forms:
 * JSON through the Jackson annotations, a flat buffer through loadFromBuffer and writeToBuffer,
 * and an Android Parcel through the parcel constructor and writeToParcel. Each field has one fixed
 * position, and that position is the same in the flat buffer slot numbering and in the parcel
 * order. Because of this, all four serialization methods must list the fields in the same
 * sequence. accept walks every list entry and every non-null title with a GraphQLModelVisitor, and
 * it skips the strings.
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
 * Abstract, so the objects that CREATOR rebuilds are GraphQLSocialWifiFeedUnit instances and not
 * instances of this type; Cloneable lets clone rely on Object.clone.
 */
public abstract class GeneratedGraphQLSocialWifiFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
    /**
     * Android looks up this public static field by name when unparcelling, and it gets back
     * objects built by GraphQLSocialWifiFeedUnit's parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLSocialWifiFeedUnit> CREATOR = new GeneratedGraphQLSocialWifiFeedUnitCreator();
    /**
     * Starts at 0; writeToBuffer and writeToParcel do not write it, and loadFromBuffer and the
     * parcel constructor do not restore it, so only clone carries it over.
     */
    public int version = 0;

    /**
     * Flat buffer slot 0 and first parcel entry; Jackson takes the key from the annotation, so
     * renaming the field leaves the JSON name unchanged.
     */
    @JsonProperty("apps_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> appsItems;

    /**
     * Slot 1; a single nested model written by reference, and null after the no-argument
     * constructor.
     */
    @JsonProperty("article_chaining_title")
    @Nullable
    private GraphQLTextWithEntities articleChainingTitle;

    /**
     * Slot 2; a plain string that is stored with addString and read with getString, and accept
     * never passes it to a visitor.
     */
    @JsonProperty("cache_id")
    @Nullable
    private String cacheId;

    /**
     * Slot 3; like every item list, it starts as an empty ImmutableList rather than null.
     */
    @JsonProperty("celebs_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> celebsItems;

    /**
     * Slot 4; visited right after the celebs items in accept.
     */
    @JsonProperty("celebs_title")
    @Nullable
    private GraphQLTextWithEntities celebsTitle;

    /**
     * Slot 5; holds the same item type as every other list field, so only its key and slot set it
     * apart.
     */
    @JsonProperty("collections_rating_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> collectionsRatingItems;

    /**
     * Slot 6.
     */
    @JsonProperty("collections_rating_title")
    @Nullable
    private GraphQLTextWithEntities collectionsRatingTitle;

    /**
     * Slot 7; an item list.
     */
    @JsonProperty("creative_pss_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> creativePssItems;

    /**
     * Slot 8; a title model.
     */
    @JsonProperty("creative_pss_title")
    @Nullable
    private GraphQLTextWithEntities creativePssTitle;

    /**
     * Slot 9; an item list.
     */
    @JsonProperty("creative_pyml_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> creativePymlItems;

    /**
     * Slot 10; a title model.
     */
    @JsonProperty("creative_pyml_title")
    @Nullable
    private GraphQLTextWithEntities creativePymlTitle;

    /**
     * Slot 11; a string, so it takes part in JSON, buffer and parcel round trips but not in
     * visiting.
     */
    @JsonProperty("debug_info")
    @Nullable
    private String debugInfo;

    /**
     * Slot 12; there is no matching title field, so accept goes straight on to friendsNearbyItems.
     */
    @JsonProperty("friends_locations_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> friendsLocationsItems;

    /**
     * Slot 13.
     */
    @JsonProperty("friends_nearby_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> friendsNearbyItems;

    /**
     * Slot 14.
     */
    @JsonProperty("friends_nearby_title")
    @Nullable
    private GraphQLTextWithEntities friendsNearbyTitle;

    /**
     * Slot 15; a string that is not visited.
     */
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    private String friendsNearbyTracking;

    /**
     * Slot 16; an item list.
     */
    @JsonProperty("gysj_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> gysjItems;

    /**
     * Slot 17; a title model.
     */
    @JsonProperty("gysj_title")
    @Nullable
    private GraphQLTextWithEntities gysjTitle;

    /**
     * Slot 18; an item list with no title beside it.
     */
    @JsonProperty("ig_pff_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> igPffItems;

    /**
     * Slot 19; its JSON key is the bare items, distinct from every prefixed list key.
     */
    @JsonProperty("items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> items;

    /**
     * Slot 20.
     */
    @JsonProperty("mobile_zero_upsell_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> mobileZeroUpsellItems;

    /**
     * Slot 21.
     */
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    private GraphQLTextWithEntities mobileZeroUpsellTitle;

    /**
     * Slot 22; an item list.
     */
    @JsonProperty("presence_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> presenceItems;

    /**
     * Slot 23; an item list.
     */
    @JsonProperty("pymk_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> pymkItems;

    /**
     * Slot 24; an item list.
     */
    @JsonProperty("pyml_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> pymlItems;

    /**
     * Slot 25; a title model.
     */
    @JsonProperty("pyml_title")
    @Nullable
    private GraphQLTextWithEntities pymlTitle;

    /**
     * Slot 26; an item list.
     */
    @JsonProperty("pyml_with_large_image_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> pymlWithLargeImageItems;

    /**
     * Slot 27; a title model.
     */
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    private GraphQLTextWithEntities pymlWithLargeImageTitle;

    /**
     * Slot 28.
     */
    @JsonProperty("saved_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> savedItems;

    /**
     * Slot 29.
     */
    @JsonProperty("saved_title")
    @Nullable
    private GraphQLTextWithEntities savedTitle;

    /**
     * Slot 30.
     */
    @JsonProperty("social_wifi_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> socialWifiItems;

    /**
     * Slot 31.
     */
    @JsonProperty("social_wifi_title")
    @Nullable
    private GraphQLTextWithEntities socialWifiTitle;

    /**
     * Slot 32; visited by accept, while surveyTracking next to it is not.
     */
    @JsonProperty("survey_title")
    @Nullable
    private GraphQLTextWithEntities surveyTitle;

    /**
     * Slot 33; a string.
     */
    @JsonProperty("survey_tracking")
    @Nullable
    private String surveyTracking;

    /**
     * Slot 34; the unprefixed title, which accept visits after surveyTitle and before
     * trendingGamesItems.
     */
    @JsonProperty("title")
    @Nullable
    private GraphQLTextWithEntities title;

    /**
     * Slot 35; a string.
     */
    @JsonProperty("tracking")
    @Nullable
    private String tracking;

    /**
     * Slot 36; the last item list.
     */
    @JsonProperty("trending_games_items")
    @Nullable
    private ImmutableList<GraphQLSocialWifiFeedUnitItem> trendingGamesItems;

    /**
     * Slot 37; the highest slot, which is why writeToBuffer opens the object with 38 slots.
     */
    @JsonProperty("video_chaining_title")
    @Nullable
    private GraphQLTextWithEntities videoChainingTitle;

    /**
     * Returns the stored list itself; because it is an ImmutableList, a caller cannot change this
     * model through it.
     */
    @Nullable
    @JsonGetter("apps_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getAppsItems() {
        return this.appsItems;
    }

    /**
     * Returns the stored model reference, so any change made to that object is seen by this model
     * as well.
     */
    @Nullable
    @JsonGetter("article_chaining_title")
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    /**
     * A string getter; accept does not call it.
     */
    @Nullable
    @JsonGetter("cache_id")
    public String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    @JsonGetter("celebs_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getCelebsItems() {
        return this.celebsItems;
    }

    @Nullable
    @JsonGetter("celebs_title")
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @Nullable
    @JsonGetter("collections_rating_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getCollectionsRatingItems() {
        return this.collectionsRatingItems;
    }

    @Nullable
    @JsonGetter("collections_rating_title")
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @Nullable
    @JsonGetter("creative_pss_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getCreativePssItems() {
        return this.creativePssItems;
    }

    @Nullable
    @JsonGetter("creative_pss_title")
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @Nullable
    @JsonGetter("creative_pyml_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getCreativePymlItems() {
        return this.creativePymlItems;
    }

    @Nullable
    @JsonGetter("creative_pyml_title")
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    /**
     * Not used by accept; the value is only carried through JSON, the buffer and the parcel.
     */
    @Nullable
    @JsonGetter("debug_info")
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Nullable
    @JsonGetter("friends_locations_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getFriendsLocationsItems() {
        return this.friendsLocationsItems;
    }

    @Nullable
    @JsonGetter("friends_nearby_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getFriendsNearbyItems() {
        return this.friendsNearbyItems;
    }

    @Nullable
    @JsonGetter("friends_nearby_title")
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    /**
     * A string getter, not used by accept.
     */
    @Nullable
    @JsonGetter("friends_nearby_tracking")
    public String getFriendsNearbyTracking() {
        return this.friendsNearbyTracking;
    }

    @Nullable
    @JsonGetter("gysj_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getGysjItems() {
        return this.gysjItems;
    }

    @Nullable
    @JsonGetter("gysj_title")
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @Nullable
    @JsonGetter("ig_pff_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getIgPffItems() {
        return this.igPffItems;
    }

    /**
     * accept reaches items through this getter between the igPffItems and mobileZeroUpsellItems
     * lists, which follows slot order.
     */
    @Nullable
    @JsonGetter("items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getItems() {
        return this.items;
    }

    @Nullable
    @JsonGetter("mobile_zero_upsell_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getMobileZeroUpsellItems() {
        return this.mobileZeroUpsellItems;
    }

    @Nullable
    @JsonGetter("mobile_zero_upsell_title")
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @Nullable
    @JsonGetter("presence_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getPresenceItems() {
        return this.presenceItems;
    }

    @Nullable
    @JsonGetter("pymk_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getPymkItems() {
        return this.pymkItems;
    }

    @Nullable
    @JsonGetter("pyml_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getPymlItems() {
        return this.pymlItems;
    }

    @Nullable
    @JsonGetter("pyml_title")
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @Nullable
    @JsonGetter("pyml_with_large_image_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getPymlWithLargeImageItems() {
        return this.pymlWithLargeImageItems;
    }

    @Nullable
    @JsonGetter("pyml_with_large_image_title")
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @Nullable
    @JsonGetter("saved_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getSavedItems() {
        return this.savedItems;
    }

    @Nullable
    @JsonGetter("saved_title")
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @Nullable
    @JsonGetter("social_wifi_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getSocialWifiItems() {
        return this.socialWifiItems;
    }

    @Nullable
    @JsonGetter("social_wifi_title")
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    @Nullable
    @JsonGetter("survey_title")
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    /**
     * A string getter; only surveyTitle takes part in visiting.
     */
    @Nullable
    @JsonGetter("survey_tracking")
    public String getSurveyTracking() {
        return this.surveyTracking;
    }

    @Nullable
    @JsonGetter("title")
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    /**
     * A string getter, not used by accept.
     */
    @Nullable
    @JsonGetter("tracking")
    public String getTracking() {
        return this.tracking;
    }

    @Nullable
    @JsonGetter("trending_games_items")
    public ImmutableList<GraphQLSocialWifiFeedUnitItem> getTrendingGamesItems() {
        return this.trendingGamesItems;
    }

    /**
     * Getter for the last slot, 37.
     */
    @Nullable
    @JsonGetter("video_chaining_title")
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    /**
     * Every instance returns the same static map held by GraphQLSocialWifiFeedUnitDeserializer,
     * not a copy of its own.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLSocialWifiFeedUnitDeserializer.jsonFields;
    }

    /**
     * A constant tag that does not depend on the object's content.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.SocialWifiFeedUnit;
    }

    @Override // com.facebook.graphql.visitor.GraphQLVisitableModel
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, in slot order, with each list
        // walked element by element and each title visited once.
        if (graphQLModelVisitor.visitModel(this)) {
            // The reads go through the getters and not the fields, so a subclass that overrides a
            // getter changes what is visited; a null list is skipped, and an empty list makes no
            // calls.
            if (getAppsItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> appsItemsIterator = getAppsItems().iterator();
                while (appsItemsIterator.hasNext()) {
                    // Each element's accept gets the same visitor and finishes before the next
                    // element starts.
                    appsItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            // A title is a single model, so one accept call replaces the loop.
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(graphQLModelVisitor);
            }
            if (getCelebsItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> celebsItemsIterator = getCelebsItems().iterator();
                while (celebsItemsIterator.hasNext()) {
                    celebsItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(graphQLModelVisitor);
            }
            if (getCollectionsRatingItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> collectionsRatingItemsIterator = getCollectionsRatingItems().iterator();
                while (collectionsRatingItemsIterator.hasNext()) {
                    collectionsRatingItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePssItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> creativePssItemsIterator = getCreativePssItems().iterator();
                while (creativePssItemsIterator.hasNext()) {
                    creativePssItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePymlItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> creativePymlItemsIterator = getCreativePymlItems().iterator();
                while (creativePymlItemsIterator.hasNext()) {
                    creativePymlItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(graphQLModelVisitor);
            }
            // friendsLocationsItems has no title field, so the next call goes straight to the
            // friends nearby list.
            if (getFriendsLocationsItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> friendsLocationsItemsIterator = getFriendsLocationsItems().iterator();
                while (friendsLocationsItemsIterator.hasNext()) {
                    friendsLocationsItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> friendsNearbyItemsIterator = getFriendsNearbyItems().iterator();
                while (friendsNearbyItemsIterator.hasNext()) {
                    friendsNearbyItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(graphQLModelVisitor);
            }
            if (getGysjItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> gysjItemsIterator = getGysjItems().iterator();
                while (gysjItemsIterator.hasNext()) {
                    gysjItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(graphQLModelVisitor);
            }
            // igPffItems has no title field either.
            if (getIgPffItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> igPffItemsIterator = getIgPffItems().iterator();
                while (igPffItemsIterator.hasNext()) {
                    igPffItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> itemsIterator = getItems().iterator();
                while (itemsIterator.hasNext()) {
                    itemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> mobileZeroUpsellItemsIterator = getMobileZeroUpsellItems().iterator();
                while (mobileZeroUpsellItemsIterator.hasNext()) {
                    mobileZeroUpsellItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(graphQLModelVisitor);
            }
            // The presence, pymk and pyml lists come one after another here because they sit in
            // consecutive slots 22 to 24.
            if (getPresenceItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> presenceItemsIterator = getPresenceItems().iterator();
                while (presenceItemsIterator.hasNext()) {
                    presenceItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getPymkItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> pymkItemsIterator = getPymkItems().iterator();
                while (pymkItemsIterator.hasNext()) {
                    pymkItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getPymlItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> pymlItemsIterator = getPymlItems().iterator();
                while (pymlItemsIterator.hasNext()) {
                    pymlItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getPymlTitle() != null) {
                getPymlTitle().accept(graphQLModelVisitor);
            }
            if (getPymlWithLargeImageItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> pymlWithLargeImageItemsIterator = getPymlWithLargeImageItems().iterator();
                while (pymlWithLargeImageItemsIterator.hasNext()) {
                    pymlWithLargeImageItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(graphQLModelVisitor);
            }
            if (getSavedItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> savedItemsIterator = getSavedItems().iterator();
                while (savedItemsIterator.hasNext()) {
                    savedItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(graphQLModelVisitor);
            }
            if (getSocialWifiItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> socialWifiItemsIterator = getSocialWifiItems().iterator();
                while (socialWifiItemsIterator.hasNext()) {
                    socialWifiItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(graphQLModelVisitor);
            }
            // surveyTitle is visited, but surveyTracking is never handed to the visitor.
            if (getSurveyTitle() != null) {
                getSurveyTitle().accept(graphQLModelVisitor);
            }
            // title at slot 34 is visited here; tracking at slot 35 is a string and is skipped.
            if (getTitle() != null) {
                getTitle().accept(graphQLModelVisitor);
            }
            if (getTrendingGamesItems() != null) {
                Iterator<GraphQLSocialWifiFeedUnitItem> trendingGamesItemsIterator = getTrendingGamesItems().iterator();
                while (trendingGamesItemsIterator.hasNext()) {
                    trendingGamesItemsIterator.next().accept(graphQLModelVisitor);
                }
            }
            // Last child visit, slot 37.
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(graphQLModelVisitor);
            }
        }
        // This sits outside the if, so afterVisitModel runs even when visitModel returned false
        // and no children were visited.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Item lists start empty and titles and strings start null, so a fresh object returns empty
     * lists, never null, from every list getter until JSON, a buffer or a parcel fills it.
     */
    public GeneratedGraphQLSocialWifiFeedUnit() {
        // ImmutableList.of() hands back Guava's shared empty list, so these defaults do not
        // allocate one list per field.
        this.appsItems = ImmutableList.of();
        this.articleChainingTitle = null;
        this.cacheId = null;
        this.celebsItems = ImmutableList.of();
        this.celebsTitle = null;
        this.collectionsRatingItems = ImmutableList.of();
        this.collectionsRatingTitle = null;
        this.creativePssItems = ImmutableList.of();
        this.creativePssTitle = null;
        this.creativePymlItems = ImmutableList.of();
        this.creativePymlTitle = null;
        this.debugInfo = null;
        this.friendsLocationsItems = ImmutableList.of();
        this.friendsNearbyItems = ImmutableList.of();
        this.friendsNearbyTitle = null;
        this.friendsNearbyTracking = null;
        this.gysjItems = ImmutableList.of();
        this.gysjTitle = null;
        this.igPffItems = ImmutableList.of();
        this.items = ImmutableList.of();
        this.mobileZeroUpsellItems = ImmutableList.of();
        this.mobileZeroUpsellTitle = null;
        this.presenceItems = ImmutableList.of();
        this.pymkItems = ImmutableList.of();
        this.pymlItems = ImmutableList.of();
        this.pymlTitle = null;
        this.pymlWithLargeImageItems = ImmutableList.of();
        this.pymlWithLargeImageTitle = null;
        this.savedItems = ImmutableList.of();
        this.savedTitle = null;
        this.socialWifiItems = ImmutableList.of();
        this.socialWifiTitle = null;
        this.surveyTitle = null;
        this.surveyTracking = null;
        this.title = null;
        this.tracking = null;
        this.trendingGamesItems = ImmutableList.of();
        this.videoChainingTitle = null;
    }

    /**
     * Object.clone copies each field as it is, so the clone shares the same immutable lists and
     * the same title objects with the original, and it copies version as well.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow throws the caught throwable as it is, without wrapping it; the outer throw
            // only tells the compiler that this path does not return.
            throw rethrow(thrown);
        }
    }

    /**
     * Fills every field from the table at position i in byteBuffer. Each index passed (0 to 37)
     * must be the slot that writeToBuffer used for the same field. For example, title is read from
     * 34 because writeToBuffer adds titleRef at 34.
     */
    public void loadFromBuffer(ByteBuffer byteBuffer, int i) {
        // Item lists are read as model lists of GraphQLSocialWifiFeedUnitItem and turned into
        // ImmutableList to match the field type.
        this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLSocialWifiFeedUnitItem.class));
        // A single title is read as one GraphQLTextWithEntities model from its slot.
        this.articleChainingTitle = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLTextWithEntities.class);
        // Strings are read straight from their slot, with no model class.
        this.cacheId = FlatBuffer.getString(byteBuffer, i, 2);
        this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 3, GraphQLSocialWifiFeedUnitItem.class));
        this.celebsTitle = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 5, GraphQLSocialWifiFeedUnitItem.class));
        this.collectionsRatingTitle = FlatBuffer.getModel(byteBuffer, i, 6, GraphQLTextWithEntities.class);
        this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 7, GraphQLSocialWifiFeedUnitItem.class));
        this.creativePssTitle = FlatBuffer.getModel(byteBuffer, i, 8, GraphQLTextWithEntities.class);
        this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 9, GraphQLSocialWifiFeedUnitItem.class));
        this.creativePymlTitle = FlatBuffer.getModel(byteBuffer, i, 10, GraphQLTextWithEntities.class);
        this.debugInfo = FlatBuffer.getString(byteBuffer, i, 11);
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 12, GraphQLSocialWifiFeedUnitItem.class));
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 13, GraphQLSocialWifiFeedUnitItem.class));
        this.friendsNearbyTitle = FlatBuffer.getModel(byteBuffer, i, 14, GraphQLTextWithEntities.class);
        this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, i, 15);
        this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 16, GraphQLSocialWifiFeedUnitItem.class));
        this.gysjTitle = FlatBuffer.getModel(byteBuffer, i, 17, GraphQLTextWithEntities.class);
        this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 18, GraphQLSocialWifiFeedUnitItem.class));
        this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 19, GraphQLSocialWifiFeedUnitItem.class));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 20, GraphQLSocialWifiFeedUnitItem.class));
        this.mobileZeroUpsellTitle = FlatBuffer.getModel(byteBuffer, i, 21, GraphQLTextWithEntities.class);
        this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 22, GraphQLSocialWifiFeedUnitItem.class));
        this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 23, GraphQLSocialWifiFeedUnitItem.class));
        this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 24, GraphQLSocialWifiFeedUnitItem.class));
        this.pymlTitle = FlatBuffer.getModel(byteBuffer, i, 25, GraphQLTextWithEntities.class);
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 26, GraphQLSocialWifiFeedUnitItem.class));
        this.pymlWithLargeImageTitle = FlatBuffer.getModel(byteBuffer, i, 27, GraphQLTextWithEntities.class);
        this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 28, GraphQLSocialWifiFeedUnitItem.class));
        this.savedTitle = FlatBuffer.getModel(byteBuffer, i, 29, GraphQLTextWithEntities.class);
        this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 30, GraphQLSocialWifiFeedUnitItem.class));
        this.socialWifiTitle = FlatBuffer.getModel(byteBuffer, i, 31, GraphQLTextWithEntities.class);
        this.surveyTitle = FlatBuffer.getModel(byteBuffer, i, 32, GraphQLTextWithEntities.class);
        this.surveyTracking = FlatBuffer.getString(byteBuffer, i, 33);
        this.title = FlatBuffer.getModel(byteBuffer, i, 34, GraphQLTextWithEntities.class);
        this.tracking = FlatBuffer.getString(byteBuffer, i, 35);
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 36, GraphQLSocialWifiFeedUnitItem.class));
        // Slot 37 is the last index, matching startObject(38) in writeToBuffer.
        this.videoChainingTitle = FlatBuffer.getModel(byteBuffer, i, 37, GraphQLTextWithEntities.class);
    }

    /**
     * Returns the offset that endObject gives for this finished table, so a parent table can refer
     * to it.
     */
    public int writeToBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Every nested list and title is built before startObject, because a flat buffer table
        // cannot be open while its children are still being written; moving any of these calls
        // below startObject would break that order.
        int[] appsItemsRefs = flatBufferBuilder.createModelOffsets(this.appsItems);
        int articleChainingTitleRef = flatBufferBuilder.createFlattenable(this.articleChainingTitle);
        int[] celebsItemsRefs = flatBufferBuilder.createModelOffsets(this.celebsItems);
        int celebsTitleRef = flatBufferBuilder.createFlattenable(this.celebsTitle);
        int[] collectionsRatingItemsRefs = flatBufferBuilder.createModelOffsets(this.collectionsRatingItems);
        int collectionsRatingTitleRef = flatBufferBuilder.createFlattenable(this.collectionsRatingTitle);
        int[] creativePssItemsRefs = flatBufferBuilder.createModelOffsets(this.creativePssItems);
        int creativePssTitleRef = flatBufferBuilder.createFlattenable(this.creativePssTitle);
        int[] creativePymlItemsRefs = flatBufferBuilder.createModelOffsets(this.creativePymlItems);
        int creativePymlTitleRef = flatBufferBuilder.createFlattenable(this.creativePymlTitle);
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
        // Opens a table with 38 slots, numbered 0 to 37, one for each field.
        flatBufferBuilder.startObject(38);
        // Slot numbers follow the order the fields are declared in; changing one here needs the
        // same change in loadFromBuffer, or stored data will be read into the wrong field.
        flatBufferBuilder.addReferences(0, appsItemsRefs);
        flatBufferBuilder.addReference(1, articleChainingTitleRef);
        // Strings go straight to addString inside the open table, unlike models and lists, which
        // need a ref built before startObject.
        flatBufferBuilder.addString(2, this.cacheId);
        flatBufferBuilder.addReferences(3, celebsItemsRefs);
        flatBufferBuilder.addReference(4, celebsTitleRef);
        flatBufferBuilder.addReferences(5, collectionsRatingItemsRefs);
        flatBufferBuilder.addReference(6, collectionsRatingTitleRef);
        flatBufferBuilder.addReferences(7, creativePssItemsRefs);
        flatBufferBuilder.addReference(8, creativePssTitleRef);
        flatBufferBuilder.addReferences(9, creativePymlItemsRefs);
        flatBufferBuilder.addReference(10, creativePymlTitleRef);
        flatBufferBuilder.addString(11, this.debugInfo);
        flatBufferBuilder.addReferences(12, friendsLocationsItemsRefs);
        flatBufferBuilder.addReferences(13, friendsNearbyItemsRefs);
        flatBufferBuilder.addReference(14, friendsNearbyTitleRef);
        flatBufferBuilder.addString(15, this.friendsNearbyTracking);
        flatBufferBuilder.addReferences(16, gysjItemsRefs);
        flatBufferBuilder.addReference(17, gysjTitleRef);
        flatBufferBuilder.addReferences(18, igPffItemsRefs);
        flatBufferBuilder.addReferences(19, itemsRefs);
        flatBufferBuilder.addReferences(20, mobileZeroUpsellItemsRefs);
        flatBufferBuilder.addReference(21, mobileZeroUpsellTitleRef);
        flatBufferBuilder.addReferences(22, presenceItemsRefs);
        flatBufferBuilder.addReferences(23, pymkItemsRefs);
        flatBufferBuilder.addReferences(24, pymlItemsRefs);
        flatBufferBuilder.addReference(25, pymlTitleRef);
        flatBufferBuilder.addReferences(26, pymlWithLargeImageItemsRefs);
        flatBufferBuilder.addReference(27, pymlWithLargeImageTitleRef);
        flatBufferBuilder.addReferences(28, savedItemsRefs);
        flatBufferBuilder.addReference(29, savedTitleRef);
        flatBufferBuilder.addReferences(30, socialWifiItemsRefs);
        flatBufferBuilder.addReference(31, socialWifiTitleRef);
        flatBufferBuilder.addReference(32, surveyTitleRef);
        flatBufferBuilder.addString(33, this.surveyTracking);
        flatBufferBuilder.addReference(34, titleRef);
        flatBufferBuilder.addString(35, this.tracking);
        flatBufferBuilder.addReferences(36, trendingGamesItemsRefs);
        flatBufferBuilder.addReference(37, videoChainingTitleRef);
        // Closes the table opened by startObject(38).
        return flatBufferBuilder.endObject();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A swapped line hands one
     * field's data to another; for example, reading cacheId before articleChainingTitle would read
     * a string where a parcelable was written.
     */
    protected GeneratedGraphQLSocialWifiFeedUnit(Parcel parcel) {
        // readArrayList needs the item class's loader to rebuild each
        // GraphQLSocialWifiFeedUnitItem element.
        this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        // The cast expects a GraphQLTextWithEntities, and a null written by writeParcelable reads
        // back as null.
        this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // Plain strings need no class loader.
        this.cacheId = parcel.readString();
        this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = parcel.readString();
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = parcel.readString();
        this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.igPffItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = parcel.readString();
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = parcel.readString();
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
        // The last read matches the last write, videoChainingTitle, so the parcel position ends
        // just past this object.
        this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes each element by its runtime type, and readArrayList later reverses that
        // using the loader it is given.
        parcel.writeList(this.appsItems);
        parcel.writeParcelable(this.articleChainingTitle, i);
        parcel.writeString(this.cacheId);
        parcel.writeList(this.celebsItems);
        parcel.writeParcelable(this.celebsTitle, i);
        parcel.writeList(this.collectionsRatingItems);
        parcel.writeParcelable(this.collectionsRatingTitle, i);
        parcel.writeList(this.creativePssItems);
        parcel.writeParcelable(this.creativePssTitle, i);
        parcel.writeList(this.creativePymlItems);
        parcel.writeParcelable(this.creativePymlTitle, i);
        parcel.writeString(this.debugInfo);
        parcel.writeList(this.friendsLocationsItems);
        parcel.writeList(this.friendsNearbyItems);
        parcel.writeParcelable(this.friendsNearbyTitle, i);
        parcel.writeString(this.friendsNearbyTracking);
        parcel.writeList(this.gysjItems);
        parcel.writeParcelable(this.gysjTitle, i);
        parcel.writeList(this.igPffItems);
        parcel.writeList(this.items);
        parcel.writeList(this.mobileZeroUpsellItems);
        parcel.writeParcelable(this.mobileZeroUpsellTitle, i);
        parcel.writeList(this.presenceItems);
        parcel.writeList(this.pymkItems);
        parcel.writeList(this.pymlItems);
        parcel.writeParcelable(this.pymlTitle, i);
        parcel.writeList(this.pymlWithLargeImageItems);
        parcel.writeParcelable(this.pymlWithLargeImageTitle, i);
        parcel.writeList(this.savedItems);
        parcel.writeParcelable(this.savedTitle, i);
        parcel.writeList(this.socialWifiItems);
        parcel.writeParcelable(this.socialWifiTitle, i);
        parcel.writeParcelable(this.surveyTitle, i);
        parcel.writeString(this.surveyTracking);
        parcel.writeParcelable(this.title, i);
        parcel.writeString(this.tracking);
        parcel.writeList(this.trendingGamesItems);
        // The last write, which matches the last read in the parcel constructor.
        parcel.writeParcelable(this.videoChainingTitle, i);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as it
        // is; the RuntimeException return type is never produced and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
