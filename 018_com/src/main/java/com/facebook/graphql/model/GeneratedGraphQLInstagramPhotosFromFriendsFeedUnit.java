/*
 * Holds one GraphQL feed unit made of eighteen item lists, fifteen rich-text titles and five
 * strings, and moves it between four forms. JSON goes through Jackson annotations and the
 * deserializer's field map, a flat buffer through packIntoBuilder and readFromBuffer, and an
 * Android Parcel through writeToParcel and the Parcel constructor. A visitor walks it through
 * accept. Each writer and its reader must agree on field order: in the buffer by slot index 0 to
 * 37, in the parcel by the order of calls. The class is abstract, and CREATOR builds the concrete
 * subclass.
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
 * Abstract, so instances come from the concrete subclass that CREATOR builds. Implementing
 * Cloneable lets Object.clone in clone() copy the object instead of throwing
 * CloneNotSupportedException. The fields have package access, so code in this package can assign
 * them without going through the getters.
 */
public abstract class GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

    /**
     * Each item list holds elements of the item class. The no-argument constructor starts it as an
     * empty ImmutableList, and it is restored from a buffer slot or a parcel list. accept casts
     * every element to GraphQLVisitableModel, so each element's runtime type must implement that
     * interface or the walk fails with ClassCastException.
     */
    @Nullable
    @JsonProperty("apps_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> appsItems;

    /**
     * Each GraphQLTextWithEntities field is a nested model. It starts as null, is written into its
     * own table by createFlattenable and referenced from this one, travels in a parcel through
     * writeParcelable, and is visited by accept when non-null.
     */
    @Nullable
    @JsonProperty("article_chaining_title")
    GraphQLTextWithEntities articleChainingTitle;

    /**
     * The five String fields are cacheId, debugInfo, friendsNearbyTracking, surveyTracking and
     * tracking. They are stored with addString and read back with FlatBuffer.getString, and accept
     * does not visit them because they are not models.
     */
    @Nullable
    @JsonProperty("cache_id")
    String cacheId;

    @Nullable
    @JsonProperty("celebs_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> celebsItems;

    @Nullable
    @JsonProperty("celebs_title")
    GraphQLTextWithEntities celebsTitle;

    @Nullable
    @JsonProperty("collections_rating_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> collectionsRatingItems;

    @Nullable
    @JsonProperty("collections_rating_title")
    GraphQLTextWithEntities collectionsRatingTitle;

    @Nullable
    @JsonProperty("creative_pss_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> creativePssItems;

    @Nullable
    @JsonProperty("creative_pss_title")
    GraphQLTextWithEntities creativePssTitle;

    @Nullable
    @JsonProperty("creative_pyml_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> creativePymlItems;

    @Nullable
    @JsonProperty("creative_pyml_title")
    GraphQLTextWithEntities creativePymlTitle;

    @Nullable
    @JsonProperty("debug_info")
    String debugInfo;

    @Nullable
    @JsonProperty("friends_locations_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> friendsLocationsItems;

    @Nullable
    @JsonProperty("friends_nearby_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> friendsNearbyItems;

    @Nullable
    @JsonProperty("friends_nearby_title")
    GraphQLTextWithEntities friendsNearbyTitle;

    @Nullable
    @JsonProperty("friends_nearby_tracking")
    String friendsNearbyTracking;

    @Nullable
    @JsonProperty("gysj_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> gysjItems;

    @Nullable
    @JsonProperty("gysj_title")
    GraphQLTextWithEntities gysjTitle;

    @Nullable
    @JsonProperty("ig_pff_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> igPffItems;

    /**
     * Slot numbers follow declaration order counted from zero. items is the twentieth field, so it
     * uses slot 19 in both readFromBuffer and packIntoBuilder.
     */
    @Nullable
    @JsonProperty("items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> items;

    @Nullable
    @JsonProperty("mobile_zero_upsell_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> mobileZeroUpsellItems;

    @Nullable
    @JsonProperty("mobile_zero_upsell_title")
    GraphQLTextWithEntities mobileZeroUpsellTitle;

    @Nullable
    @JsonProperty("presence_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> presenceItems;

    @Nullable
    @JsonProperty("pymk_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> pymkItems;

    @Nullable
    @JsonProperty("pyml_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> pymlItems;

    @Nullable
    @JsonProperty("pyml_title")
    GraphQLTextWithEntities pymlTitle;

    @Nullable
    @JsonProperty("pyml_with_large_image_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> pymlWithLargeImageItems;

    @Nullable
    @JsonProperty("pyml_with_large_image_title")
    GraphQLTextWithEntities pymlWithLargeImageTitle;

    @Nullable
    @JsonProperty("saved_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> savedItems;

    @Nullable
    @JsonProperty("saved_title")
    GraphQLTextWithEntities savedTitle;

    @Nullable
    @JsonProperty("social_wifi_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> socialWifiItems;

    @Nullable
    @JsonProperty("social_wifi_title")
    GraphQLTextWithEntities socialWifiTitle;

    @Nullable
    @JsonProperty("survey_title")
    GraphQLTextWithEntities surveyTitle;

    @Nullable
    @JsonProperty("survey_tracking")
    String surveyTracking;

    /**
     * The visitor reaches this title after surveyTitle and before trendingGamesItems. That matches
     * its place among the declared fields.
     */
    @Nullable
    @JsonProperty("title")
    GraphQLTextWithEntities title;

    @Nullable
    @JsonProperty("tracking")
    String tracking;

    @Nullable
    @JsonProperty("trending_games_items")
    ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> trendingGamesItems;

    @Nullable
    @JsonProperty("video_chaining_title")
    GraphQLTextWithEntities videoChainingTitle;
    /**
     * Public and starts at zero. No method in this class reads it or writes it into a parcel or
     * buffer, so its value does not survive a round trip through either.
     */
    public int flags = 0;
  /**
   * Android finds a Parcelable's public static field named CREATOR by reflection when reading a
   * parcel, so the name and the static modifier must stay. It produces the concrete subclass, not
   * this abstract type, and one creator instance serves every read.
   */
  public static final Parcelable.Creator<GraphQLInstagramPhotosFromFriendsFeedUnit> CREATOR = new GraphQLInstagramPhotosFromFriendsFeedUnitCreator();

    @JsonGetter("apps_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getAppsItems() {
        return this.appsItems;
    }

    @JsonGetter("article_chaining_title")
    public @Nullable GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    @JsonGetter("cache_id")
    public @Nullable String getCacheId() {
        return this.cacheId;
    }

    @JsonGetter("celebs_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getCelebsItems() {
        return this.celebsItems;
    }

    @JsonGetter("celebs_title")
    public @Nullable GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @JsonGetter("collections_rating_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getCollectionsRatingItems() {
        return this.collectionsRatingItems;
    }

    @JsonGetter("collections_rating_title")
    public @Nullable GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @JsonGetter("creative_pss_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getCreativePssItems() {
        return this.creativePssItems;
    }

    @JsonGetter("creative_pss_title")
    public @Nullable GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @JsonGetter("creative_pyml_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getCreativePymlItems() {
        return this.creativePymlItems;
    }

    @JsonGetter("creative_pyml_title")
    public @Nullable GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    @JsonGetter("debug_info")
    public @Nullable String getDebugInfo() {
        return this.debugInfo;
    }

    @JsonGetter("friends_locations_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getFriendsLocationsItems() {
        return this.friendsLocationsItems;
    }

    @JsonGetter("friends_nearby_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getFriendsNearbyItems() {
        return this.friendsNearbyItems;
    }

    @JsonGetter("friends_nearby_title")
    public @Nullable GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    @JsonGetter("friends_nearby_tracking")
    public @Nullable String getFriendsNearbyTracking() {
        return this.friendsNearbyTracking;
    }

    @JsonGetter("gysj_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getGysjItems() {
        return this.gysjItems;
    }

    @JsonGetter("gysj_title")
    public @Nullable GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @JsonGetter("ig_pff_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getIgPffItems() {
        return this.igPffItems;
    }

    @JsonGetter("items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getItems() {
        return this.items;
    }

    @JsonGetter("mobile_zero_upsell_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getMobileZeroUpsellItems() {
        return this.mobileZeroUpsellItems;
    }

    @JsonGetter("mobile_zero_upsell_title")
    public @Nullable GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @JsonGetter("presence_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getPresenceItems() {
        return this.presenceItems;
    }

    @JsonGetter("pymk_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getPymkItems() {
        return this.pymkItems;
    }

    @JsonGetter("pyml_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getPymlItems() {
        return this.pymlItems;
    }

    @JsonGetter("pyml_title")
    public @Nullable GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @JsonGetter("pyml_with_large_image_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getPymlWithLargeImageItems() {
        return this.pymlWithLargeImageItems;
    }

    @JsonGetter("pyml_with_large_image_title")
    public @Nullable GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @JsonGetter("saved_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getSavedItems() {
        return this.savedItems;
    }

    @JsonGetter("saved_title")
    public @Nullable GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @JsonGetter("social_wifi_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getSocialWifiItems() {
        return this.socialWifiItems;
    }

    @JsonGetter("social_wifi_title")
    public @Nullable GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    @JsonGetter("survey_title")
    public @Nullable GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    @JsonGetter("survey_tracking")
    public @Nullable String getSurveyTracking() {
        return this.surveyTracking;
    }

    @JsonGetter("title")
    public @Nullable GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @JsonGetter("tracking")
    public @Nullable String getTracking() {
        return this.tracking;
    }

    @JsonGetter("trending_games_items")
    public @Nullable ImmutableList<GraphQLInstagramPhotosFromFriendsFeedUnitItem> getTrendingGamesItems() {
        return this.trendingGamesItems;
    }

    @JsonGetter("video_chaining_title")
    public @Nullable GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    /**
     * Returns the static map held by the deserializer class. Every instance gets the same map
     * object, keyed by strings and holding FbJsonField entries.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLInstagramPhotosFromFriendsFeedUnitDeserializer.jsonFields;
    }

    /**
     * A constant type tag that does not depend on field contents, so two instances with different
     * data report the same ObjectType.
     */
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.InstagramPhotosFromFriendsFeedUnit;
    }

    /**
     * Walks the model tree depth-first. visitModel decides whether children are entered, each
     * non-null title and each element of each non-null list gets the same visitor in declaration
     * order, and afterVisitModel ends the visit. Of the 38 fields, the 33 model-typed ones (18
     * lists and 15 titles) are visited. Children are reached through the getters, so a subclass
     * that overrides a getter changes what is visited.
     */
    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // A false result skips all 33 children, but afterVisitModel below still runs. So each
        // visitModel call on this node is paired with one afterVisitModel call.
        if (graphQLModelVisitor.visitModel(this)) {
            // A null list is skipped, while an empty list passes the check and its loop runs zero
            // times. The getter is called twice, once for the check and once for the iterator,
            // which relies on it returning the same list both times.
            if (getAppsItems() != null) {
                Iterator appsItemIterator = getAppsItems().iterator();
                // The raw Iterator yields Object, hence the cast before accept. Each element
                // recurses into its own accept with the shared visitor, so its children are
                // visited before the next element.
                while (appsItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) appsItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            // A single title is visited only when non-null, at its declared position between
            // celebsItems' neighbour appsItems and celebsItems.
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(graphQLModelVisitor);
            }
            if (getCelebsItems() != null) {
                Iterator celebsItemIterator = getCelebsItems().iterator();
                while (celebsItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) celebsItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(graphQLModelVisitor);
            }
            if (getCollectionsRatingItems() != null) {
                Iterator collectionsRatingItemIterator = getCollectionsRatingItems().iterator();
                while (collectionsRatingItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) collectionsRatingItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePssItems() != null) {
                Iterator creativePssItemIterator = getCreativePssItems().iterator();
                while (creativePssItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) creativePssItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().accept(graphQLModelVisitor);
            }
            if (getCreativePymlItems() != null) {
                Iterator creativePymlItemIterator = getCreativePymlItems().iterator();
                while (creativePymlItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) creativePymlItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(graphQLModelVisitor);
            }
            if (getFriendsLocationsItems() != null) {
                Iterator friendsLocationsItemIterator = getFriendsLocationsItems().iterator();
                while (friendsLocationsItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) friendsLocationsItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyItems() != null) {
                Iterator friendsNearbyItemIterator = getFriendsNearbyItems().iterator();
                while (friendsNearbyItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) friendsNearbyItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(graphQLModelVisitor);
            }
            if (getGysjItems() != null) {
                Iterator gysjItemIterator = getGysjItems().iterator();
                while (gysjItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) gysjItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(graphQLModelVisitor);
            }
            if (getIgPffItems() != null) {
                Iterator igPffItemIterator = getIgPffItems().iterator();
                while (igPffItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) igPffItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            // items is visited between igPffItems and mobileZeroUpsellItems. A visitor that
            // depends on callback order sees this declaration-order sequence.
            if (getItems() != null) {
                Iterator itemIterator = getItems().iterator();
                while (itemIterator.hasNext()) {
                    ((GraphQLVisitableModel) itemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellItems() != null) {
                Iterator mobileZeroUpsellItemIterator = getMobileZeroUpsellItems().iterator();
                while (mobileZeroUpsellItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) mobileZeroUpsellItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(graphQLModelVisitor);
            }
            if (getPresenceItems() != null) {
                Iterator presenceItemIterator = getPresenceItems().iterator();
                while (presenceItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) presenceItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymkItems() != null) {
                Iterator pymkItemIterator = getPymkItems().iterator();
                while (pymkItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) pymkItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlItems() != null) {
                Iterator pymlItemIterator = getPymlItems().iterator();
                while (pymlItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) pymlItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlTitle() != null) {
                getPymlTitle().accept(graphQLModelVisitor);
            }
            if (getPymlWithLargeImageItems() != null) {
                Iterator pymlWithLargeImageItemIterator = getPymlWithLargeImageItems().iterator();
                while (pymlWithLargeImageItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) pymlWithLargeImageItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(graphQLModelVisitor);
            }
            if (getSavedItems() != null) {
                Iterator savedItemIterator = getSavedItems().iterator();
                while (savedItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) savedItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(graphQLModelVisitor);
            }
            if (getSocialWifiItems() != null) {
                Iterator socialWifiItemIterator = getSocialWifiItems().iterator();
                while (socialWifiItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) socialWifiItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().accept(graphQLModelVisitor);
            }
            // surveyTitle is visited, but the string surveyTracking declared after it produces no
            // callback, nor do the other strings.
            if (getSurveyTitle() != null) {
                getSurveyTitle().accept(graphQLModelVisitor);
            }
            if (getTitle() != null) {
                getTitle().accept(graphQLModelVisitor);
            }
            if (getTrendingGamesItems() != null) {
                Iterator trendingGamesItemIterator = getTrendingGamesItems().iterator();
                while (trendingGamesItemIterator.hasNext()) {
                    ((GraphQLVisitableModel) trendingGamesItemIterator.next()).accept(graphQLModelVisitor);
                }
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(graphQLModelVisitor);
            }
        }
        // Runs whether visitModel returned true or false.
        graphQLModelVisitor.afterVisitModel(this);
    }

    /**
     * Starts every list as the shared empty ImmutableList.of() and every title and string as null,
     * so a new instance has non-null lists until readFromBuffer overwrites them. The Parcel
     * constructor does not call this one, so its fields get only what it reads.
     */
    public GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit() {
        // Lists default to empty rather than null, so a fresh instance's list getters return an
        // empty list and accept runs an empty loop instead of skipping.
        this.appsItems = ImmutableList.of();
        // Titles and strings default to null, so accept skips them and packIntoBuilder passes null
        // to createFlattenable or addString.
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
     * Returns a shallow copy made by Object.clone. The copy holds the same list and title
     * references and the same flags value, so both objects share their nested models.
     */
    @Override
    public Object clone() {
        try {
            // Because the class implements Cloneable, this call copies rather than throwing
            // CloneNotSupportedException. The catch still routes any throwable through rethrow
            // unchanged.
            return super.clone();
        } catch (Throwable throwable) {
            // throw is written before rethrow so the compiler treats this path as ending. rethrow
            // itself throws the original throwable and never returns a value.
            throw rethrow(throwable);
        }
    }

    /**
     * i is the position of this model's table inside byteBuffer. Each field is read from the slot
     * index packIntoBuilder gave it, 0 to 37 in declaration order. Every field is assigned, so
     * values set before the call, including the constructor's empty lists, are replaced by
     * whatever the buffer yields.
     */
    public void readFromBuffer(ByteBuffer byteBuffer, int i) {
        // List slots are read with getModelList for the item class and turned into an
        // ImmutableList by ImmutableListHelper. Slot 0 is appsItems, the first declared field,
        // matching addReferences(0, appsItemsOffsets).
        this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.articleChainingTitle = FlatBuffer.getModel(byteBuffer, i, 1, GraphQLTextWithEntities.class);
        // Strings come from their own slot with getString. Slot 2 matches addString(2, cacheId) in
        // packIntoBuilder.
        this.cacheId = FlatBuffer.getString(byteBuffer, i, 2);
        this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 3, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.celebsTitle = FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 5, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.collectionsRatingTitle = FlatBuffer.getModel(byteBuffer, i, 6, GraphQLTextWithEntities.class);
        this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 7, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.creativePssTitle = FlatBuffer.getModel(byteBuffer, i, 8, GraphQLTextWithEntities.class);
        this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 9, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.creativePymlTitle = FlatBuffer.getModel(byteBuffer, i, 10, GraphQLTextWithEntities.class);
        this.debugInfo = FlatBuffer.getString(byteBuffer, i, 11);
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 12, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 13, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.friendsNearbyTitle = FlatBuffer.getModel(byteBuffer, i, 14, GraphQLTextWithEntities.class);
        this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, i, 15);
        this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 16, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.gysjTitle = FlatBuffer.getModel(byteBuffer, i, 17, GraphQLTextWithEntities.class);
        this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 18, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        // Slot 19 matches addReferences(19, itemsOffsets). Shifting either index alone would load
        // another field's list here.
        this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 19, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 20, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.mobileZeroUpsellTitle = FlatBuffer.getModel(byteBuffer, i, 21, GraphQLTextWithEntities.class);
        this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 22, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 23, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 24, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.pymlTitle = FlatBuffer.getModel(byteBuffer, i, 25, GraphQLTextWithEntities.class);
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 26, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.pymlWithLargeImageTitle = FlatBuffer.getModel(byteBuffer, i, 27, GraphQLTextWithEntities.class);
        this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 28, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.savedTitle = FlatBuffer.getModel(byteBuffer, i, 29, GraphQLTextWithEntities.class);
        this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 30, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        this.socialWifiTitle = FlatBuffer.getModel(byteBuffer, i, 31, GraphQLTextWithEntities.class);
        this.surveyTitle = FlatBuffer.getModel(byteBuffer, i, 32, GraphQLTextWithEntities.class);
        this.surveyTracking = FlatBuffer.getString(byteBuffer, i, 33);
        this.title = FlatBuffer.getModel(byteBuffer, i, 34, GraphQLTextWithEntities.class);
        // tracking is the last of the five string slots (2, 11, 15, 33, 35).
        this.tracking = FlatBuffer.getString(byteBuffer, i, 35);
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 36, GraphQLInstagramPhotosFromFriendsFeedUnitItem.class));
        // Slot 37 is the last one, which matches startObject(38): 38 slots numbered 0 to 37. A new
        // field would take slot 38 here and in packIntoBuilder, and the object size would become
        // 39.
        this.videoChainingTitle = FlatBuffer.getModel(byteBuffer, i, 37, GraphQLTextWithEntities.class);
    }

    /**
     * Writes this model into flatBufferBuilder and returns its table offset from endObject, in two
     * phases. First every nested item and title is written and its offset kept. Then one table of
     * 38 slots is opened and filled with those offsets and the five strings.
     */
    public int packIntoBuilder(FlatBufferBuilder flatBufferBuilder) {
        // createModelOffsets writes each list element and returns one offset per element. All 33
        // offset calls finish before startObject, so no nested object is written while the table
        // is open.
        int[] appsItemsOffsets = flatBufferBuilder.createModelOffsets(this.appsItems);
        int articleChainingTitleOffset = flatBufferBuilder.createFlattenable(this.articleChainingTitle);
        int[] celebsItemsOffsets = flatBufferBuilder.createModelOffsets(this.celebsItems);
        int celebsTitleOffset = flatBufferBuilder.createFlattenable(this.celebsTitle);
        int[] collectionsRatingItemsOffsets = flatBufferBuilder.createModelOffsets(this.collectionsRatingItems);
        int collectionsRatingTitleOffset = flatBufferBuilder.createFlattenable(this.collectionsRatingTitle);
        int[] creativePssItemsOffsets = flatBufferBuilder.createModelOffsets(this.creativePssItems);
        int creativePssTitleOffset = flatBufferBuilder.createFlattenable(this.creativePssTitle);
        int[] creativePymlItemsOffsets = flatBufferBuilder.createModelOffsets(this.creativePymlItems);
        int creativePymlTitleOffset = flatBufferBuilder.createFlattenable(this.creativePymlTitle);
        int[] friendsLocationsItemsOffsets = flatBufferBuilder.createModelOffsets(this.friendsLocationsItems);
        int[] friendsNearbyItemsOffsets = flatBufferBuilder.createModelOffsets(this.friendsNearbyItems);
        int friendsNearbyTitleOffset = flatBufferBuilder.createFlattenable(this.friendsNearbyTitle);
        int[] gysjItemsOffsets = flatBufferBuilder.createModelOffsets(this.gysjItems);
        int gysjTitleOffset = flatBufferBuilder.createFlattenable(this.gysjTitle);
        int[] igPffItemsOffsets = flatBufferBuilder.createModelOffsets(this.igPffItems);
        int[] itemsOffsets = flatBufferBuilder.createModelOffsets(this.items);
        int[] mobileZeroUpsellItemsOffsets = flatBufferBuilder.createModelOffsets(this.mobileZeroUpsellItems);
        int mobileZeroUpsellTitleOffset = flatBufferBuilder.createFlattenable(this.mobileZeroUpsellTitle);
        int[] presenceItemsOffsets = flatBufferBuilder.createModelOffsets(this.presenceItems);
        int[] pymkItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymkItems);
        int[] pymlItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymlItems);
        int pymlTitleOffset = flatBufferBuilder.createFlattenable(this.pymlTitle);
        int[] pymlWithLargeImageItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymlWithLargeImageItems);
        int pymlWithLargeImageTitleOffset = flatBufferBuilder.createFlattenable(this.pymlWithLargeImageTitle);
        int[] savedItemsOffsets = flatBufferBuilder.createModelOffsets(this.savedItems);
        int savedTitleOffset = flatBufferBuilder.createFlattenable(this.savedTitle);
        int[] socialWifiItemsOffsets = flatBufferBuilder.createModelOffsets(this.socialWifiItems);
        int socialWifiTitleOffset = flatBufferBuilder.createFlattenable(this.socialWifiTitle);
        int surveyTitleOffset = flatBufferBuilder.createFlattenable(this.surveyTitle);
        int titleOffset = flatBufferBuilder.createFlattenable(this.title);
        int[] trendingGamesItemsOffsets = flatBufferBuilder.createModelOffsets(this.trendingGamesItems);
        // The last nested offset, for videoChainingTitle, completes the first phase; strings need
        // no offset here.
        int videoChainingTitleOffset = flatBufferBuilder.createFlattenable(this.videoChainingTitle);
        // 38 is the slot count. It must cover the highest index used below, 37, and agree with the
        // indices readFromBuffer reads.
        flatBufferBuilder.startObject(38);
        // addReferences stores a list of child offsets in a slot, and addReference stores one
        // child offset. Slot numbers here must equal those in readFromBuffer; for example, slot 1
        // is read back with getModel as articleChainingTitle.
        flatBufferBuilder.addReferences(0, appsItemsOffsets);
        flatBufferBuilder.addReference(1, articleChainingTitleOffset);
        // Strings are passed by value, inside the open table, rather than as a prepared offset.
        // Slots 2, 11, 15, 33 and 35 hold the five strings.
        flatBufferBuilder.addString(2, this.cacheId);
        flatBufferBuilder.addReferences(3, celebsItemsOffsets);
        flatBufferBuilder.addReference(4, celebsTitleOffset);
        flatBufferBuilder.addReferences(5, collectionsRatingItemsOffsets);
        flatBufferBuilder.addReference(6, collectionsRatingTitleOffset);
        flatBufferBuilder.addReferences(7, creativePssItemsOffsets);
        flatBufferBuilder.addReference(8, creativePssTitleOffset);
        flatBufferBuilder.addReferences(9, creativePymlItemsOffsets);
        flatBufferBuilder.addReference(10, creativePymlTitleOffset);
        flatBufferBuilder.addString(11, this.debugInfo);
        flatBufferBuilder.addReferences(12, friendsLocationsItemsOffsets);
        flatBufferBuilder.addReferences(13, friendsNearbyItemsOffsets);
        flatBufferBuilder.addReference(14, friendsNearbyTitleOffset);
        flatBufferBuilder.addString(15, this.friendsNearbyTracking);
        flatBufferBuilder.addReferences(16, gysjItemsOffsets);
        flatBufferBuilder.addReference(17, gysjTitleOffset);
        flatBufferBuilder.addReferences(18, igPffItemsOffsets);
        flatBufferBuilder.addReferences(19, itemsOffsets);
        flatBufferBuilder.addReferences(20, mobileZeroUpsellItemsOffsets);
        flatBufferBuilder.addReference(21, mobileZeroUpsellTitleOffset);
        flatBufferBuilder.addReferences(22, presenceItemsOffsets);
        flatBufferBuilder.addReferences(23, pymkItemsOffsets);
        flatBufferBuilder.addReferences(24, pymlItemsOffsets);
        flatBufferBuilder.addReference(25, pymlTitleOffset);
        flatBufferBuilder.addReferences(26, pymlWithLargeImageItemsOffsets);
        flatBufferBuilder.addReference(27, pymlWithLargeImageTitleOffset);
        flatBufferBuilder.addReferences(28, savedItemsOffsets);
        flatBufferBuilder.addReference(29, savedTitleOffset);
        flatBufferBuilder.addReferences(30, socialWifiItemsOffsets);
        flatBufferBuilder.addReference(31, socialWifiTitleOffset);
        flatBufferBuilder.addReference(32, surveyTitleOffset);
        flatBufferBuilder.addString(33, this.surveyTracking);
        flatBufferBuilder.addReference(34, titleOffset);
        flatBufferBuilder.addString(35, this.tracking);
        flatBufferBuilder.addReferences(36, trendingGamesItemsOffsets);
        // Slot 37, the last, ends the same declaration order readFromBuffer follows.
        flatBufferBuilder.addReference(37, videoChainingTitleOffset);
        // endObject closes the table, and the caller stores the returned offset to reference this
        // model.
        return flatBufferBuilder.endObject();
    }

    /**
     * Rebuilds the fields from a parcel in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so swapping two lines in either method makes every later read take
     * the wrong data.
     */
    protected GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit(Parcel parcel) {
        // readArrayList needs the item class's loader to resolve the Parcelable class names stored
        // with each element. It returns null for a list written as null, and the raw ArrayList
        // goes to ImmutableListHelper.
        this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        // readParcelable reads the class name that writeParcelable stored and builds the object
        // through that class's CREATOR. A title written as null comes back as null, so the cast
        // needs no check.
        this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // A string written as null reads back as null.
        this.cacheId = parcel.readString();
        this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = parcel.readString();
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = parcel.readString();
        this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.igPffItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = parcel.readString();
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = parcel.readString();
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInstagramPhotosFromFriendsFeedUnitItem.class.getClassLoader()));
        // The last read matches the last write, writeParcelable(videoChainingTitle), so a full
        // parcel leaves nothing unread for this model.
        this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * Zero means the parcel carries no file descriptors; it holds only lists, nested parcelables
     * and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 38 fields in declaration order, which the Parcel constructor reads in the same
     * sequence. The flags argument i is passed to each nested writeParcelable so the titles are
     * written under the same flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeList writes the size, then each element through writeValue, so each item must be a
        // type Parcel can write, such as a Parcelable. A null list is written as a size of -1.
        parcel.writeList(this.appsItems);
        // writeParcelable stores the class name before the object's data, which is what lets
        // readParcelable pick the right CREATOR on the way back.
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
        parcel.writeParcelable(this.videoChainingTitle, i);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked exception type, and the cast to T is
        // erased, so the original throwable is thrown unchanged and no ClassCastException occurs.
        // The declared return value is never produced.
        throw (T) thrown;
    }
}
