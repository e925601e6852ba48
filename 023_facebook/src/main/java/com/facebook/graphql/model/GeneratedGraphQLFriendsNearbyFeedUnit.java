/*
 * Holds the immutable fields of a friends-nearby feed unit and carries them between three forms:
 * JSON keys named by the @JsonProperty annotations, an Android Parcel, and a walk by a
 * GraphQLModelVisitor. The concrete GraphQLFriendsNearbyFeedUnit is rebuilt through CREATOR, which
 * hands the Parcel to the protected Parcel constructor, and writeToParcel produces the bytes that
 * constructor later consumes. The unit is a set of sections: sixteen lists of
 * GraphQLFriendsNearbyFeedUnitItem entries, most with a matching GraphQLTextWithEntities title,
 * plus string tracking values, three long timestamps and one upsell flag. Fields are declared,
 * visited, written and read in the same order, alphabetical by JSON key, and the Parcel pair works
 * only while that order matches exactly.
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

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLFriendsNearbyFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Parcelable entry point used to rebuild units from a Parcel. It always builds the concrete
     * GraphQLFriendsNearbyFeedUnit, never this abstract base, so that subclass must offer a
     * constructor taking a Parcel.
     */
    public static final Parcelable.Creator<GraphQLFriendsNearbyFeedUnit> CREATOR = new Parcelable.Creator<GraphQLFriendsNearbyFeedUnit>() {
        // Delegates all field reading to the Parcel constructor chain, so the read order lives in
        // one place, the protected constructor below.
        @Override
        public GraphQLFriendsNearbyFeedUnit createFromParcel(Parcel parcel) {
          return new GraphQLFriendsNearbyFeedUnit(parcel);
        }
      
        // Returns an array of the given size with every slot null. The Parcel framework fills it
        // when it unpacks arrays of units.
        @Override
        public GraphQLFriendsNearbyFeedUnit[] newArray(int size) {
          return new GraphQLFriendsNearbyFeedUnit[size];
        }
      };
    @JsonProperty("apps_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> appsItems;
    @JsonProperty("article_chaining_title")
    @Nullable
    public final GraphQLTextWithEntities articleChainingTitle;
    @JsonProperty("cache_id")
    @Nullable
    public final String cacheId;
    @JsonProperty("celebs_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> celebsItems;
    @JsonProperty("celebs_title")
    @Nullable
    public final GraphQLTextWithEntities celebsTitle;
    @JsonProperty("collections_rating_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> collectionsRatingItems;
    @JsonProperty("collections_rating_title")
    @Nullable
    public final GraphQLTextWithEntities collectionsRatingTitle;
    /**
     * This and the other two creation times are plain longs with no unit shown here. Zero is the
     * default when nothing sets them, so zero cannot be told apart from a missing value.
     */
    @JsonProperty("creation_time")
    public final long creationTime;
    @JsonProperty("creative_discovery_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> creativeDiscoveryItems;
    @JsonProperty("creative_discovery_title")
    @Nullable
    public final GraphQLTextWithEntities creativeDiscoveryTitle;
    @JsonProperty("creative_pss_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> creativePssItems;
    @JsonProperty("creative_pss_title")
    @Nullable
    public final GraphQLTextWithEntities creativePssTitle;
    @JsonProperty("creative_pyml_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> creativePymlItems;
    @JsonProperty("creative_pyml_title")
    @Nullable
    public final GraphQLTextWithEntities creativePymlTitle;
    @JsonProperty("debug_info")
    @Nullable
    public final String debugInfo;
    @JsonProperty("discovery_creation_time")
    public final long discoveryCreationTime;
    @JsonProperty("friends_nearby_creation_time")
    public final long friendsNearbyCreationTime;
    /**
     * Travels through a Parcel as one byte, 1 for true and 0 for false, because writeToParcel and
     * the Parcel constructor encode it that way.
     */
    @JsonProperty("friends_nearby_is_upsell")
    public final boolean friendsNearbyIsUpsell;
    @JsonProperty("friends_nearby_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> friendsNearbyItems;
    @JsonProperty("friends_nearby_title")
    @Nullable
    public final GraphQLTextWithEntities friendsNearbyTitle;
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    public final String friendsNearbyTracking;
    @JsonProperty("friends_nearby_upsell_text")
    @Nullable
    public final GraphQLTextWithEntities friendsNearbyUpsellText;
    @JsonProperty("friends_nearby_upsell_title")
    @Nullable
    public final GraphQLTextWithEntities friendsNearbyUpsellTitle;
    @JsonProperty("gysj_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> gysjItems;
    @JsonProperty("gysj_title")
    @Nullable
    public final GraphQLTextWithEntities gysjTitle;
    @JsonProperty("mobile_zero_upsell_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> mobileZeroUpsellItems;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    public final GraphQLTextWithEntities mobileZeroUpsellTitle;
    @JsonProperty("presence_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> presenceItems;
    @JsonProperty("pymk_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymkItems;
    @JsonProperty("pyml_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymlItems;
    @JsonProperty("pyml_title")
    @Nullable
    public final GraphQLTextWithEntities pymlTitle;
    @JsonProperty("pyml_with_large_image_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymlWithLargeImageItems;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    public final GraphQLTextWithEntities pymlWithLargeImageTitle;
    @JsonProperty("saved_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> savedItems;
    @JsonProperty("saved_title")
    @Nullable
    public final GraphQLTextWithEntities savedTitle;
    @JsonProperty("social_wifi_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> socialWifiItems;
    @JsonProperty("social_wifi_title")
    @Nullable
    public final GraphQLTextWithEntities socialWifiTitle;
    @JsonProperty("survey_title")
    @Nullable
    public final GraphQLTextWithEntities surveyTitle;
    @JsonProperty("survey_tracking")
    @Nullable
    public final String surveyTracking;
    /**
     * General title of the whole unit, separate from the per-section titles. Like every
     * GraphQLTextWithEntities field it defaults to null.
     */
    @JsonProperty("title")
    @Nullable
    public final GraphQLTextWithEntities title;
    @JsonProperty("tracking")
    @Nullable
    public final String tracking;
    @JsonProperty("trending_games_items")
    @Nullable
    public final ImmutableList<GraphQLFriendsNearbyFeedUnitItem> trendingGamesItems;
    @JsonProperty("video_chaining_title")
    @Nullable
    public final GraphQLTextWithEntities videoChainingTitle;
  
    /**
     * Hands out the deserializer's static jsonFieldMap itself, so every instance returns the same
     * shared map rather than a copy of its own.
     */
    @Override
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
      return GraphQLFriendsNearbyFeedUnitDeserializer.jsonFieldMap;
    }
  
    /**
     * Fixed type tag used to tell this model apart from other GraphQL models. It does not depend
     * on any field value.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
      return GraphQLObjectType.ObjectType.FriendsNearbyFeedUnit;
    }
  
    /**
     * Visits each field with its JSON key, its Java field name, its value and this model as owner.
     * List, model, string, long and boolean fields each go to their own visitor method.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
      // When visitModel returns false the visitor skips every field of this unit, including the
      // item lists and any nested models inside them.
      if (visitor.visitModel(this)) {
        // Fields are visited in declaration order, so a visitor that records its calls sees the
        // same order as the JSON keys. List fields are passed whole, and any walk into their items
        // is left to the visitor.
        visitor.visitListField("apps_items", "appsItems", appsItems, this);
        visitor.visitModelField("article_chaining_title", "articleChainingTitle", articleChainingTitle, this);
        visitor.visitStringField("cache_id", "cacheId", cacheId, this);
        visitor.visitListField("celebs_items", "celebsItems", celebsItems, this);
        visitor.visitModelField("celebs_title", "celebsTitle", celebsTitle, this);
        visitor.visitListField("collections_rating_items", "collectionsRatingItems", collectionsRatingItems, this);
        visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", collectionsRatingTitle, this);
        visitor.visitLongField("creation_time", "creationTime", creationTime, this);
        visitor.visitListField("creative_discovery_items", "creativeDiscoveryItems", creativeDiscoveryItems, this);
        visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", creativeDiscoveryTitle, this);
        visitor.visitListField("creative_pss_items", "creativePssItems", creativePssItems, this);
        visitor.visitModelField("creative_pss_title", "creativePssTitle", creativePssTitle, this);
        visitor.visitListField("creative_pyml_items", "creativePymlItems", creativePymlItems, this);
        visitor.visitModelField("creative_pyml_title", "creativePymlTitle", creativePymlTitle, this);
        visitor.visitStringField("debug_info", "debugInfo", debugInfo, this);
        visitor.visitLongField("discovery_creation_time", "discoveryCreationTime", discoveryCreationTime, this);
        visitor.visitLongField("friends_nearby_creation_time", "friendsNearbyCreationTime", friendsNearbyCreationTime, this);
        visitor.visitBooleanField("friends_nearby_is_upsell", "friendsNearbyIsUpsell", friendsNearbyIsUpsell, this);
        visitor.visitListField("friends_nearby_items", "friendsNearbyItems", friendsNearbyItems, this);
        visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", friendsNearbyTitle, this);
        visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", friendsNearbyTracking, this);
        visitor.visitModelField("friends_nearby_upsell_text", "friendsNearbyUpsellText", friendsNearbyUpsellText, this);
        visitor.visitModelField("friends_nearby_upsell_title", "friendsNearbyUpsellTitle", friendsNearbyUpsellTitle, this);
        visitor.visitListField("gysj_items", "gysjItems", gysjItems, this);
        visitor.visitModelField("gysj_title", "gysjTitle", gysjTitle, this);
        visitor.visitListField("mobile_zero_upsell_items", "mobileZeroUpsellItems", mobileZeroUpsellItems, this);
        visitor.visitModelField("mobile_zero_upsell_title", "mobileZeroUpsellTitle", mobileZeroUpsellTitle, this);
        visitor.visitListField("presence_items", "presenceItems", presenceItems, this);
        visitor.visitListField("pymk_items", "pymkItems", pymkItems, this);
        visitor.visitListField("pyml_items", "pymlItems", pymlItems, this);
        visitor.visitModelField("pyml_title", "pymlTitle", pymlTitle, this);
        visitor.visitListField("pyml_with_large_image_items", "pymlWithLargeImageItems", pymlWithLargeImageItems, this);
        visitor.visitModelField("pyml_with_large_image_title", "pymlWithLargeImageTitle", pymlWithLargeImageTitle, this);
        visitor.visitListField("saved_items", "savedItems", savedItems, this);
        visitor.visitModelField("saved_title", "savedTitle", savedTitle, this);
        visitor.visitListField("social_wifi_items", "socialWifiItems", socialWifiItems, this);
        visitor.visitModelField("social_wifi_title", "socialWifiTitle", socialWifiTitle, this);
        visitor.visitModelField("survey_title", "surveyTitle", surveyTitle, this);
        visitor.visitStringField("survey_tracking", "surveyTracking", surveyTracking, this);
        visitor.visitModelField("title", "title", title, this);
        visitor.visitStringField("tracking", "tracking", tracking, this);
        visitor.visitListField("trending_games_items", "trendingGamesItems", trendingGamesItems, this);
        visitor.visitModelField("video_chaining_title", "videoChainingTitle", videoChainingTitle, this);
      }
      // Runs whether or not the fields were visited, so a visitor can always pair each visitModel
      // call with exactly one afterVisitModel call.
      visitor.afterVisitModel(this);
    }
  
    /**
     * Builds a unit with every field empty: lists become empty ImmutableLists, text, string and
     * model fields null, longs 0 and the flag false. Each final field needs a value here, so
     * adding a field means adding a default line as well.
     */
    public GeneratedGraphQLFriendsNearbyFeedUnit() {
      // An empty list instead of null lets code that only reads a list and was built this way
      // iterate it without a null check.
      this.appsItems = ImmutableList.of();
      this.articleChainingTitle = null;
      this.cacheId = null;
      this.celebsItems = ImmutableList.of();
      this.celebsTitle = null;
      this.collectionsRatingItems = ImmutableList.of();
      this.collectionsRatingTitle = null;
      // Zero here matches the Java default for long, so nothing in the code marks these times as
      // set.
      this.creationTime = 0;
      this.creativeDiscoveryItems = ImmutableList.of();
      this.creativeDiscoveryTitle = null;
      this.creativePssItems = ImmutableList.of();
      this.creativePssTitle = null;
      this.creativePymlItems = ImmutableList.of();
      this.creativePymlTitle = null;
      this.debugInfo = null;
      this.discoveryCreationTime = 0;
      this.friendsNearbyCreationTime = 0;
      this.friendsNearbyIsUpsell = false;
      this.friendsNearbyItems = ImmutableList.of();
      this.friendsNearbyTitle = null;
      this.friendsNearbyTracking = null;
      this.friendsNearbyUpsellText = null;
      this.friendsNearbyUpsellTitle = null;
      this.gysjItems = ImmutableList.of();
      this.gysjTitle = null;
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
     * Copies through Object.clone, which is shallow: the copy shares the same list, text and
     * string objects. All fields are final and the lists are ImmutableList, so sharing them is how
     * the copy and the original stay equal.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
      return super.clone();
    }
  
    /**
     * Reads the fields in the exact order writeToParcel writes them, one value per field. Moving,
     * adding or removing a line on only one side shifts every later read. For example, a stray
     * extra readLong before creationTime would make creationTime take the bytes of the
     * collections_rating_title entry, and every field after it would read garbage or fail.
     */
    protected GeneratedGraphQLFriendsNearbyFeedUnit(Parcel parcel) {
      // readArrayList needs the item class's ClassLoader to rebuild
      // GraphQLFriendsNearbyFeedUnitItem objects. ImmutableListHelper then turns the resulting
      // ArrayList into the ImmutableList type the field requires.
      this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      // readParcelable returns a plain Parcelable, so the cast to GraphQLTextWithEntities relies
      // on writeToParcel having put that exact type, or null, in this position.
      this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.cacheId = parcel.readString();
      this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.creationTime = parcel.readLong();
      this.creativeDiscoveryItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.debugInfo = parcel.readString();
      this.discoveryCreationTime = parcel.readLong();
      this.friendsNearbyCreationTime = parcel.readLong();
      // Only a byte equal to 1 reads back as true. Written as 1 it yields true, as 0 it yields
      // false, and any other byte value would also yield false.
      this.friendsNearbyIsUpsell = parcel.readByte() == 1;
      this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.friendsNearbyTracking = parcel.readString();
      this.friendsNearbyUpsellText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.friendsNearbyUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.surveyTracking = parcel.readString();
      this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
      this.tracking = parcel.readString();
      this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
      this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }
  
    /**
     * Zero tells the Parcel framework that no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
      return 0;
    }
  
    /**
     * Writes every field in declaration order, using the encoding the Parcel constructor expects:
     * writeList for item lists, writeParcelable with the caller's flags for text, writeString for
     * strings, writeLong for times and one byte for the flag. The flags value i is passed
     * unchanged to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
      // writeList writes the list's length and then each element. Each element is a
      // GraphQLFriendsNearbyFeedUnitItem, so its own writeToParcel runs for it.
      parcel.writeList(this.appsItems);
      // Writes the text's class name followed by its contents, which is what lets readParcelable
      // on the other side pick the right class. A null title is written as a null marker.
      parcel.writeParcelable(this.articleChainingTitle, i);
      parcel.writeString(this.cacheId);
      parcel.writeList(this.celebsItems);
      parcel.writeParcelable(this.celebsTitle, i);
      parcel.writeList(this.collectionsRatingItems);
      parcel.writeParcelable(this.collectionsRatingTitle, i);
      parcel.writeLong(this.creationTime);
      parcel.writeList(this.creativeDiscoveryItems);
      parcel.writeParcelable(this.creativeDiscoveryTitle, i);
      parcel.writeList(this.creativePssItems);
      parcel.writeParcelable(this.creativePssTitle, i);
      parcel.writeList(this.creativePymlItems);
      parcel.writeParcelable(this.creativePymlTitle, i);
      parcel.writeString(this.debugInfo);
      parcel.writeLong(this.discoveryCreationTime);
      parcel.writeLong(this.friendsNearbyCreationTime);
      // The boolean becomes byte 1 or 0, so true round-trips as 1 and then reads back as true.
      parcel.writeByte((byte) (this.friendsNearbyIsUpsell ? 1 : 0));
      parcel.writeList(this.friendsNearbyItems);
      parcel.writeParcelable(this.friendsNearbyTitle, i);
      parcel.writeString(this.friendsNearbyTracking);
      parcel.writeParcelable(this.friendsNearbyUpsellText, i);
      parcel.writeParcelable(this.friendsNearbyUpsellTitle, i);
      parcel.writeList(this.gysjItems);
      parcel.writeParcelable(this.gysjTitle, i);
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
      // The last write must match the last read in the Parcel constructor. Any new field has to be
      // added to both at the same position.
      parcel.writeParcelable(this.videoChainingTitle, i);
    }
  }
