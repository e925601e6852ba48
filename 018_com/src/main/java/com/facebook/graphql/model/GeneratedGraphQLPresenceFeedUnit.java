/*
 * Holds a presence feed unit's data in public, nullable fields: eighteen lists of
 * GraphQLPresenceFeedUnitItem, fifteen GraphQLTextWithEntities titles and five strings. The same
 * object can be sent through an Android Parcel, copied by clone, and walked by a
 * GraphQLModelVisitor. JSON keys map to the fields through Jackson annotations, and
 * getJsonFieldMap hands out the deserializer's field table. writeToParcel and the Parcel
 * constructor handle every field in one fixed sequence, so the two must change together. accept
 * asks the visitor whether to descend, then walks each non-null list and title in field order, and
 * ends with afterVisitModel whether or not it descended.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract, so objects come from a concrete subclass; the fields are public and non-final, so any
 * code holding an instance can replace one, including with null, which is why accept null-checks
 * each child before visiting it.
 */
public abstract class GeneratedGraphQLPresenceFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android finds this static field by the name CREATOR when unparcelling; it is typed to
     * GraphQLPresenceFeedUnit, so a parcel rebuilds that concrete type rather than this abstract
     * base.
     */
    public static final Parcelable.Creator<GraphQLPresenceFeedUnit> CREATOR = new GeneratedGraphQLPresenceFeedUnit$1();
    @JsonProperty("apps_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> appsItems;
    /**
     * Title fields are GraphQLTextWithEntities values; accept calls accept on each non-null one
     * and the Parcel path passes them to writeParcelable and readParcelable, so this type has to
     * stay both visitable and Parcelable.
     */
    @JsonProperty("article_chaining_title")
    @Nullable
    public GraphQLTextWithEntities articleChainingTitle;
    /**
     * One of five plain String fields, with debugInfo, friendsNearbyTracking, surveyTracking and
     * tracking; they are parcelled with writeString, and accept never visits them, since it only
     * walks lists and titles.
     */
    @JsonProperty("cache_id")
    @Nullable
    public String cacheId;
    @JsonProperty("celebs_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> celebsItems;
    @JsonProperty("celebs_title")
    @Nullable
    public GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> collectionsRatingItems;
    @JsonProperty("collections_rating_title")
    @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle;
    @JsonProperty("creative_pss_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> creativePssItems;
    @JsonProperty("creative_pss_title")
    @Nullable
    public GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> creativePymlItems;
    @JsonProperty("creative_pyml_title")
    @Nullable
    public GraphQLTextWithEntities creativePymlTitle;
    @JsonProperty("debug_info")
    @Nullable
    public String debugInfo;
    @JsonProperty("friends_locations_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> friendsLocationsItems;
    @JsonProperty("friends_nearby_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> friendsNearbyItems;
    @JsonProperty("friends_nearby_title")
    @Nullable
    public GraphQLTextWithEntities friendsNearbyTitle;
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    public String friendsNearbyTracking;
    @JsonProperty("gysj_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> gysjItems;
    @JsonProperty("gysj_title")
    @Nullable
    public GraphQLTextWithEntities gysjTitle;
    @JsonProperty("ig_pff_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> igPffItems;
    @JsonProperty("items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> items;
    @JsonProperty("mobile_zero_upsell_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> mobileZeroUpsellItems;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    public GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("presence_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> presenceItems;
    @JsonProperty("pymk_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> pymkItems;
    @JsonProperty("pyml_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> pymlItems;
    @JsonProperty("pyml_title")
    @Nullable
    public GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> pymlWithLargeImageItems;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
    @JsonProperty("saved_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> savedItems;
    @JsonProperty("saved_title")
    @Nullable
    public GraphQLTextWithEntities savedTitle;
    @JsonProperty("social_wifi_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> socialWifiItems;
    @JsonProperty("social_wifi_title")
    @Nullable
    public GraphQLTextWithEntities socialWifiTitle;
    @JsonProperty("survey_title")
    @Nullable
    public GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    @Nullable
    public String surveyTracking;
    @JsonProperty("title")
    @Nullable
    public GraphQLTextWithEntities title;
    @JsonProperty("tracking")
    @Nullable
    public String tracking;
    @JsonProperty("trending_games_items")
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> trendingGamesItems;
    @JsonProperty("video_chaining_title")
    @Nullable
    public GraphQLTextWithEntities videoChainingTitle;

    /**
     * Getters hand back the stored reference itself, with no copy; a list comes back as a Guava
     * ImmutableList that callers cannot change, and any getter may return null, because the public
     * fields can be set to null directly.
     */
    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getAppsItems() {
        return this.appsItems;
    }

    @Nullable
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getCelebsItems() {
        return this.celebsItems;
    }

    @Nullable
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getCollectionsRatingItems() {
        return this.collectionsRatingItems;
    }

    @Nullable
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getCreativePssItems() {
        return this.creativePssItems;
    }

    @Nullable
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getCreativePymlItems() {
        return this.creativePymlItems;
    }

    @Nullable
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    @Nullable
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getFriendsLocationsItems() {
        return this.friendsLocationsItems;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getFriendsNearbyItems() {
        return this.friendsNearbyItems;
    }

    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getGysjItems() {
        return this.gysjItems;
    }

    @Nullable
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getIgPffItems() {
        return this.igPffItems;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getItems() {
        return this.items;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getMobileZeroUpsellItems() {
        return this.mobileZeroUpsellItems;
    }

    @Nullable
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getPresenceItems() {
        return this.presenceItems;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getPymkItems() {
        return this.pymkItems;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getPymlItems() {
        return this.pymlItems;
    }

    @Nullable
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getPymlWithLargeImageItems() {
        return this.pymlWithLargeImageItems;
    }

    @Nullable
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getSavedItems() {
        return this.savedItems;
    }

    @Nullable
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getSocialWifiItems() {
        return this.socialWifiItems;
    }

    @Nullable
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nullable
    public ImmutableList<GraphQLPresenceFeedUnitItem> getTrendingGamesItems() {
        return this.trendingGamesItems;
    }

    @Nullable
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    /**
     * Returns the deserializer's static map, so all instances share one field table rather than
     * holding a map each.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFieldMap() {
        return GraphQLPresenceFeedUnitDeserializer.fieldMap;
    }

    /**
     * Fixed type tag, the same for every instance whatever its fields hold.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PresenceFeedUnit;
    }

    /**
     * Depth-first walk: for a unit holding two appsItems and, besides those, only a title, the
     * calls run visitModel(unit), item0.accept, item1.accept, title.accept, then
     * afterVisitModel(unit); empty or null fields add no calls.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, no child is visited at all, but afterVisitModel below
        // still runs.
        if (visitor.visitModel(this)) {
            // Each check reads through the getter, so a subclass that overrides a getter changes
            // what is walked; a null list is skipped, and an empty one, the constructor default,
            // visits nothing.
            if (getAppsItems() != null) {
                // The raw Iterator yields Object, so each element is cast to
                // GraphQLVisitableModel; any element not implementing that interface would make
                // the walk throw ClassCastException.
                Iterator iterator = getAppsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            // Lists and titles are interleaved in the same alphabetical order as the fields, so a
            // visitor that collects children sees celebsItems before celebsTitle, for example;
            // moving a block here changes that order for every visitor.
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().accept(visitor);
            }
            if (getCelebsItems() != null) {
                Iterator iterator = getCelebsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().accept(visitor);
            }
            if (getCollectionsRatingItems() != null) {
                Iterator iterator = getCollectionsRatingItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().accept(visitor);
            }
            if (getCreativePssItems() != null) {
                Iterator iterator = getCreativePssItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().accept(visitor);
            }
            if (getCreativePymlItems() != null) {
                Iterator iterator = getCreativePymlItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().accept(visitor);
            }
            if (getFriendsLocationsItems() != null) {
                Iterator iterator = getFriendsLocationsItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getFriendsNearbyItems() != null) {
                Iterator iterator = getFriendsNearbyItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().accept(visitor);
            }
            if (getGysjItems() != null) {
                Iterator iterator = getGysjItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getGysjTitle() != null) {
                getGysjTitle().accept(visitor);
            }
            if (getIgPffItems() != null) {
                Iterator iterator = getIgPffItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getItems() != null) {
                Iterator iterator = getItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getMobileZeroUpsellItems() != null) {
                Iterator iterator = getMobileZeroUpsellItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().accept(visitor);
            }
            if (getPresenceItems() != null) {
                Iterator iterator = getPresenceItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPymkItems() != null) {
                Iterator iterator = getPymkItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPymlItems() != null) {
                Iterator iterator = getPymlItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPymlTitle() != null) {
                getPymlTitle().accept(visitor);
            }
            if (getPymlWithLargeImageItems() != null) {
                Iterator iterator = getPymlWithLargeImageItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().accept(visitor);
            }
            if (getSavedItems() != null) {
                Iterator iterator = getSavedItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getSavedTitle() != null) {
                getSavedTitle().accept(visitor);
            }
            if (getSocialWifiItems() != null) {
                Iterator iterator = getSocialWifiItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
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
            if (getTrendingGamesItems() != null) {
                Iterator iterator = getTrendingGamesItems().iterator();
                while (iterator.hasNext()) {
                    ((GraphQLVisitableModel) iterator.next()).accept(visitor);
                }
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().accept(visitor);
            }
        }
        // Sits outside the if, so every visitModel call gets a matching afterVisitModel, including
        // one that returned false.
        visitor.afterVisitModel(this);
    }

    /**
     * Lists start as empty ImmutableLists and every title and string as null, so a fresh unit
     * iterates as having no items, while its titles and strings still need null checks.
     */
    public GeneratedGraphQLPresenceFeedUnit() {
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
     * Shallow copy through Object.clone: the copy gets the same list, title and string references
     * as the original, so reassigning a field on one leaves the other alone, but both point at the
     * same title objects.
     */
    @Override
    public Object clone() {
        try {
            // Object.clone throws CloneNotSupportedException only for classes lacking Cloneable,
            // which this class implements; any throwable that does arise is rethrown unchanged
            // through sneakyThrow.
            return super.clone();
        } catch (Throwable t) {
            // The leading throw lets the compiler see that this path ends the method, although
            // sneakyThrow always throws before it could return.
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel stores
     * values by position with no field names; swapping two reads, such as articleChainingTitle and
     * cacheId, would have readString consume the bytes of a parcelable and misread every field
     * after it.
     */
    protected GeneratedGraphQLPresenceFeedUnit(Parcel in) {
        // The GraphQLPresenceFeedUnitItem class loader lets readArrayList resolve the element
        // classes that writeList recorded; the plain ArrayList is then turned into an
        // ImmutableList to match the field type.
        this.appsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        // Android's writeParcelable records a null title as null and readParcelable returns null
        // for it, so an absent title stays absent after the round trip.
        this.articleChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // writeString and readString keep null apart from an empty string, so a missing cacheId is
        // not turned into an empty one.
        this.cacheId = in.readString();
        this.celebsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.celebsTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.collectionsRatingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePssItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.creativePssTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.creativePymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.debugInfo = in.readString();
        this.friendsLocationsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.friendsNearbyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = in.readString();
        this.gysjItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.gysjTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.igPffItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.items = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.presenceItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.pymkItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.pymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.pymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.savedItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.savedTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.socialWifiTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = in.readString();
        this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.tracking = in.readString();
        this.trendingGamesItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
        this.videoChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    /**
     * flags is passed on to each nested writeParcelable so titles see the same write context;
     * writeList writes each list element by its runtime type, which the reader then resolves with
     * the item class loader.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.appsItems);
        out.writeParcelable(this.articleChainingTitle, flags);
        out.writeString(this.cacheId);
        out.writeList(this.celebsItems);
        out.writeParcelable(this.celebsTitle, flags);
        out.writeList(this.collectionsRatingItems);
        out.writeParcelable(this.collectionsRatingTitle, flags);
        out.writeList(this.creativePssItems);
        out.writeParcelable(this.creativePssTitle, flags);
        out.writeList(this.creativePymlItems);
        out.writeParcelable(this.creativePymlTitle, flags);
        out.writeString(this.debugInfo);
        out.writeList(this.friendsLocationsItems);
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
        // The last value written must stay the last one read; a new field added anywhere here
        // needs a read at the same position in the Parcel constructor.
        out.writeParcelable(this.videoChainingTitle, flags);
    }

    /**
     * Reports no special contents such as file descriptors; the values written here are lists,
     * parcelables and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Rethrows any throwable without declaring it, so clone() needs no throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it causes no ClassCastException, and the original
        // throwable, checked or unchecked, leaves this method as it came in.
        throw (T) thrown;
    }
}
