/*
 * Holds one celebrations feed unit as public final, nullable fields and moves it between three
 * forms: JSON, whose keys are set by the @JsonProperty annotations and whose field table comes
 * from GraphQLCelebrationsFeedUnitDeserializer; Android Parcels; and a walk by a
 * GraphQLModelVisitor. The no-arg constructor gives each list field an empty ImmutableList and
 * every other field null. The Parcel constructor and writeToParcel handle the same fields in one
 * fixed order, sorted by JSON key, so the two must always be changed together. The class is
 * abstract, and CREATOR builds the concrete GraphQLCelebrationsFeedUnit from a Parcel. Every list
 * holds GraphQLCelebrationsFeedUnitItem entries.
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

/**
 * Cloneable is implemented so that super.clone() in clone() can succeed. GraphQLVisitableModel
 * supplies the accept, getJsonFields and getModelObjectType contract that is met below.
 */
public abstract class GeneratedGraphQLCelebrationsFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {

	@JsonProperty("apps_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> appsItems;

	/**
	 * Title fields are GraphQLTextWithEntities models and stay null when absent. Most *_title keys
	 * have a matching *_items list, but article_chaining_title, survey_title and
	 * video_chaining_title do not.
	 */
	@JsonProperty("article_chaining_title")
	@Nullable
	public final GraphQLTextWithEntities articleChainingTitle;

	/**
	 * String fields default to null. Parcel.writeString and readString carry a null across as
	 * null, so these fields round-trip unchanged.
	 */
	@JsonProperty("cache_id")
	@Nullable
	public final String cacheId;

	@JsonProperty("celebs_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> celebsItems;

	@JsonProperty("celebs_title")
	@Nullable
	public final GraphQLTextWithEntities celebsTitle;

	@JsonProperty("collections_rating_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> collectionsRatingItems;

	@JsonProperty("collections_rating_title")
	@Nullable
	public final GraphQLTextWithEntities collectionsRatingTitle;

	@JsonProperty("creative_discovery_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> creativeDiscoveryItems;

	@JsonProperty("creative_discovery_title")
	@Nullable
	public final GraphQLTextWithEntities creativeDiscoveryTitle;

	@JsonProperty("creative_pss_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> creativePssItems;

	@JsonProperty("creative_pss_title")
	@Nullable
	public final GraphQLTextWithEntities creativePssTitle;

	@JsonProperty("creative_pyml_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> creativePymlItems;

	@JsonProperty("creative_pyml_title")
	@Nullable
	public final GraphQLTextWithEntities creativePymlTitle;

	@JsonProperty("debug_info")
	@Nullable
	public final String debugInfo;

	@JsonProperty("friends_nearby_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> friendsNearbyItems;

	@JsonProperty("friends_nearby_title")
	@Nullable
	public final GraphQLTextWithEntities friendsNearbyTitle;

	/**
	 * friends_nearby is the one group that has an items list, a title and a tracking string.
	 */
	@JsonProperty("friends_nearby_tracking")
	@Nullable
	public final String friendsNearbyTracking;

	@JsonProperty("gysj_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> gysjItems;

	@JsonProperty("gysj_title")
	@Nullable
	public final GraphQLTextWithEntities gysjTitle;

	@JsonProperty("mobile_zero_upsell_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> mobileZeroUpsellItems;

	@JsonProperty("mobile_zero_upsell_title")
	@Nullable
	public final GraphQLTextWithEntities mobileZeroUpsellTitle;

	/**
	 * presence_items, pymk_items, apps_items and trending_games_items have no matching *_title
	 * field in this class.
	 */
	@JsonProperty("presence_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> presenceItems;

	@JsonProperty("pymk_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> pymkItems;

	@JsonProperty("pyml_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> pymlItems;

	@JsonProperty("pyml_title")
	@Nullable
	public final GraphQLTextWithEntities pymlTitle;

	@JsonProperty("pyml_with_large_image_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> pymlWithLargeImageItems;

	@JsonProperty("pyml_with_large_image_title")
	@Nullable
	public final GraphQLTextWithEntities pymlWithLargeImageTitle;

	@JsonProperty("saved_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> savedItems;

	@JsonProperty("saved_title")
	@Nullable
	public final GraphQLTextWithEntities savedTitle;

	@JsonProperty("social_wifi_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> socialWifiItems;

	@JsonProperty("social_wifi_title")
	@Nullable
	public final GraphQLTextWithEntities socialWifiTitle;

	/**
	 * The survey group pairs a title with a tracking string and has no items list.
	 */
	@JsonProperty("survey_title")
	@Nullable
	public final GraphQLTextWithEntities surveyTitle;

	@JsonProperty("survey_tracking")
	@Nullable
	public final String surveyTracking;

	/**
	 * The unprefixed title and tracking sit at their alphabetical key position like every other
	 * field. Keeping one position in accept, both constructors and writeToParcel makes the Parcel
	 * read and write orders easy to compare line by line.
	 */
	@JsonProperty("title")
	@Nullable
	public final GraphQLTextWithEntities title;

	@JsonProperty("tracking")
	@Nullable
	public final String tracking;

	@JsonProperty("trending_games_items")
	@Nullable
	public final ImmutableList<GraphQLCelebrationsFeedUnitItem> trendingGamesItems;

	@JsonProperty("video_chaining_title")
	@Nullable
	public final GraphQLTextWithEntities videoChainingTitle;

	/**
	 * Returns the static jsonFields map of the deserializer class, so every instance hands back
	 * the same shared map rather than building one per object.
	 */
	@Override
	@Nonnull
	public Map<String, FbJsonField> getJsonFields() {
		return GraphQLCelebrationsFeedUnitDeserializer.jsonFields;
	}

	/**
	 * The type tag is fixed for the class and does not depend on any field value.
	 */
	@Override
	public GraphQLObjectType.ObjectType getModelObjectType() {
		return GraphQLObjectType.ObjectType.CelebrationsFeedUnit;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void accept(GraphQLModelVisitor visitor) {
		// visitModel decides whether the fields are walked at all. If it returns false, the only
		// calls the visitor receives are visitModel and then afterVisitModel, so its before and
		// after calls stay paired either way.
		if (visitor.visitModel(this)) {
			// Each call passes the JSON key, the Java field name, the value (null passed as is)
			// and this as the owner. The visit method is chosen by field type: visitListField for
			// item lists, visitModelField for GraphQLTextWithEntities titles, and visitStringField
			// for strings.
			visitor.visitListField("apps_items", "appsItems", appsItems, this);
			visitor.visitModelField("article_chaining_title", "articleChainingTitle", articleChainingTitle, this);
			visitor.visitStringField("cache_id", "cacheId", cacheId, this);
			visitor.visitListField("celebs_items", "celebsItems", celebsItems, this);
			visitor.visitModelField("celebs_title", "celebsTitle", celebsTitle, this);
			visitor.visitListField("collections_rating_items", "collectionsRatingItems", collectionsRatingItems, this);
			visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", collectionsRatingTitle, this);
			visitor.visitListField("creative_discovery_items", "creativeDiscoveryItems", creativeDiscoveryItems, this);
			visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", creativeDiscoveryTitle, this);
			visitor.visitListField("creative_pss_items", "creativePssItems", creativePssItems, this);
			visitor.visitModelField("creative_pss_title", "creativePssTitle", creativePssTitle, this);
			visitor.visitListField("creative_pyml_items", "creativePymlItems", creativePymlItems, this);
			visitor.visitModelField("creative_pyml_title", "creativePymlTitle", creativePymlTitle, this);
			visitor.visitStringField("debug_info", "debugInfo", debugInfo, this);
			visitor.visitListField("friends_nearby_items", "friendsNearbyItems", friendsNearbyItems, this);
			visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", friendsNearbyTitle, this);
			visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", friendsNearbyTracking, this);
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
		// This call sits outside the if so it runs whether or not the fields were visited.
		visitor.afterVisitModel(this);
	}

	/**
	 * Builds an empty unit. Because the fields are final, this constructor and the Parcel
	 * constructor are the only places in this code that assign them.
	 */
	public GeneratedGraphQLCelebrationsFeedUnit() {
		appsItems = ImmutableList.of();
		articleChainingTitle = null;
		cacheId = null;
		celebsItems = ImmutableList.of();
		celebsTitle = null;
		collectionsRatingItems = ImmutableList.of();
		collectionsRatingTitle = null;
		creativeDiscoveryItems = ImmutableList.of();
		creativeDiscoveryTitle = null;
		creativePssItems = ImmutableList.of();
		creativePssTitle = null;
		creativePymlItems = ImmutableList.of();
		creativePymlTitle = null;
		debugInfo = null;
		friendsNearbyItems = ImmutableList.of();
		friendsNearbyTitle = null;
		friendsNearbyTracking = null;
		gysjItems = ImmutableList.of();
		gysjTitle = null;
		mobileZeroUpsellItems = ImmutableList.of();
		mobileZeroUpsellTitle = null;
		presenceItems = ImmutableList.of();
		pymkItems = ImmutableList.of();
		pymlItems = ImmutableList.of();
		pymlTitle = null;
		pymlWithLargeImageItems = ImmutableList.of();
		pymlWithLargeImageTitle = null;
		savedItems = ImmutableList.of();
		savedTitle = null;
		socialWifiItems = ImmutableList.of();
		socialWifiTitle = null;
		surveyTitle = null;
		surveyTracking = null;
		title = null;
		tracking = null;
		trendingGamesItems = ImmutableList.of();
		videoChainingTitle = null;
	}

	/**
	 * Object.clone makes a shallow, field-by-field copy, so the clone shares the same list and
	 * title objects as the original. The lists are immutable, but a change to a shared
	 * GraphQLTextWithEntities would be seen through both objects.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// clone() does not call a constructor, so ImmutableList fields
		// are not initialized to empty if they are null.
		return super.clone();
	}

	/**
	 * A Parcel stores no field names, so each read takes the next value in the stream. The reads
	 * must follow writeToParcel exactly: list, parcelable, string for appsItems,
	 * articleChainingTitle and cacheId, and so on. If the first two reads were swapped,
	 * readParcelable would parse the list's bytes, and every later field would be misread.
	 */
	protected GeneratedGraphQLCelebrationsFeedUnit(Parcel parcel) {
		// The item class's loader lets readArrayList find GraphQLCelebrationsFeedUnitItem's
		// CREATOR when rebuilding each element. toImmutableList then turns the mutable ArrayList
		// into an ImmutableList.
		appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		cacheId = parcel.readString();
		celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		creativeDiscoveryItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		debugInfo = parcel.readString();
		friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		friendsNearbyTracking = parcel.readString();
		gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		surveyTracking = parcel.readString();
		title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
		tracking = parcel.readString();
		trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
		videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
	}

	/**
	 * Returning 0 reports that no special contents, such as file descriptors, are written by
	 * writeToParcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes lists with writeList, title models with writeParcelable (passing flags through) and
	 * strings with writeString, in key order. This sequence is the only contract with the Parcel
	 * constructor, so adding, removing or moving a field here needs the same change there.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeList(appsItems);
		parcel.writeParcelable(articleChainingTitle, flags);
		parcel.writeString(cacheId);
		parcel.writeList(celebsItems);
		parcel.writeParcelable(celebsTitle, flags);
		parcel.writeList(collectionsRatingItems);
		parcel.writeParcelable(collectionsRatingTitle, flags);
		parcel.writeList(creativeDiscoveryItems);
		parcel.writeParcelable(creativeDiscoveryTitle, flags);
		parcel.writeList(creativePssItems);
		parcel.writeParcelable(creativePssTitle, flags);
		parcel.writeList(creativePymlItems);
		parcel.writeParcelable(creativePymlTitle, flags);
		parcel.writeString(debugInfo);
		parcel.writeList(friendsNearbyItems);
		parcel.writeParcelable(friendsNearbyTitle, flags);
		parcel.writeString(friendsNearbyTracking);
		parcel.writeList(gysjItems);
		parcel.writeParcelable(gysjTitle, flags);
		parcel.writeList(mobileZeroUpsellItems);
		parcel.writeParcelable(mobileZeroUpsellTitle, flags);
		parcel.writeList(presenceItems);
		parcel.writeList(pymkItems);
		parcel.writeList(pymlItems);
		parcel.writeParcelable(pymlTitle, flags);
		parcel.writeList(pymlWithLargeImageItems);
		parcel.writeParcelable(pymlWithLargeImageTitle, flags);
		parcel.writeList(savedItems);
		parcel.writeParcelable(savedTitle, flags);
		parcel.writeList(socialWifiItems);
		parcel.writeParcelable(socialWifiTitle, flags);
		parcel.writeParcelable(surveyTitle, flags);
		parcel.writeString(surveyTracking);
		parcel.writeParcelable(title, flags);
		parcel.writeString(tracking);
		parcel.writeList(trendingGamesItems);
		parcel.writeParcelable(videoChainingTitle, flags);
	}


	/**
	 * Android's unparcelling looks up the static CREATOR. Because this class is abstract, the
	 * creator is typed to the concrete GraphQLCelebrationsFeedUnit and calls that class's Parcel
	 * constructor, which fills these fields through the protected constructor above.
	 */
	public static final Parcelable.Creator<GraphQLCelebrationsFeedUnit> CREATOR = new Parcelable.Creator<GraphQLCelebrationsFeedUnit>() {
		@Override
		public GraphQLCelebrationsFeedUnit createFromParcel(Parcel parcel) {
			return new GraphQLCelebrationsFeedUnit(parcel);
		}

		@Override
		public GraphQLCelebrationsFeedUnit[] newArray(int size) {
			return new GraphQLCelebrationsFeedUnit[size];
		}
	};
}
