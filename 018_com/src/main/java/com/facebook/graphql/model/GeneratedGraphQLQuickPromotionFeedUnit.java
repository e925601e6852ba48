/*
 * Holds the fields of a quick promotion feed unit and converts them between three forms. The
 * fields are optional rich-text titles, two plain strings and a list of items. JSON goes through
 * Jackson annotations, a FlatBuffer table through pack and initFromBuffer, and an Android Parcel
 * through the Parcel constructor and writeToParcel. Each read and write pair depends on a fixed
 * field order: slot numbers 0 to 17 in the buffer and position in the Parcel. A field that is
 * added or moved must change both sides together. accept walks the nested models for a
 * GraphQLModelVisitor, and clone gives a shallow copy.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The class is abstract, so objects read from a Parcel through CREATOR are always the concrete
 * GraphQLQuickPromotionFeedUnit.
 */
public abstract class GeneratedGraphQLQuickPromotionFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

	/**
	 * Each field's JsonProperty name matches the JsonGetter name of its getter, so a value read
	 * from JSON under a key is written back under the same key. Any field may be null.
	 */
	@JsonProperty("article_chaining_title")
	@Nullable
	private GraphQLTextWithEntities articleChainingTitle;
	/**
	 * cacheId is one of only two plain strings. In the buffer it sits in slot 1 and is written
	 * with addString, not as a prebuilt reference.
	 */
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
	@JsonProperty("friends_nearby_title")
	@Nullable
	private GraphQLTextWithEntities friendsNearbyTitle;
	@JsonProperty("gysj_title")
	@Nullable
	private GraphQLTextWithEntities gysjTitle;
	@JsonProperty("mobile_zero_upsell_title")
	@Nullable
	private GraphQLTextWithEntities mobileZeroUpsellTitle;
	@JsonProperty("pyml_title")
	@Nullable
	private GraphQLTextWithEntities pymlTitle;
	@JsonProperty("pyml_with_large_image_title")
	@Nullable
	private GraphQLTextWithEntities pymlWithLargeImageTitle;
	/**
	 * This is the only list field. The no-argument constructor starts it as an empty list, but the
	 * buffer and Parcel paths replace it with whatever ImmutableListHelper returns.
	 */
	@JsonProperty("quick_promotion_items")
	@Nullable
	private ImmutableList<GraphQLQuickPromotionFeedUnitItem> quickPromotionItems;
	@JsonProperty("saved_title")
	@Nullable
	private GraphQLTextWithEntities savedTitle;
	@JsonProperty("social_wifi_title")
	@Nullable
	private GraphQLTextWithEntities socialWifiTitle;
	@JsonProperty("survey_title")
	@Nullable
	private GraphQLTextWithEntities surveyTitle;
	@JsonProperty("title")
	@Nullable
	private GraphQLTextWithEntities title;
	@JsonProperty("video_chaining_title")
	@Nullable
	private GraphQLTextWithEntities videoChainingTitle;

	/**
	 * Getters return the stored reference without copying. accept reads the model fields through
	 * these getters, so a subclass that overrides one changes what the visitor walks.
	 */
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

	/**
	 * Returns the same ImmutableList held by the field; callers cannot change it, because
	 * ImmutableList rejects mutation.
	 */
	@Nullable
	@JsonGetter("quick_promotion_items")
	public ImmutableList<GraphQLQuickPromotionFeedUnitItem> getQuickPromotionItems() {
		return this.quickPromotionItems;
	}

	@Nullable
	@JsonGetter("saved_title")
	public GraphQLTextWithEntities getSavedTitle() {
		return this.savedTitle;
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

	@Nullable
	@JsonGetter("title")
	public GraphQLTextWithEntities getTitle() {
		return this.title;
	}

	@Nullable
	@JsonGetter("video_chaining_title")
	public GraphQLTextWithEntities getVideoChainingTitle() {
		return this.videoChainingTitle;
	}
  /**
   * Android looks up this static field when it rebuilds objects from a Parcel. The creator builds
   * the concrete subclass, not this abstract type.
   */
  public static final Creator<GraphQLQuickPromotionFeedUnit> CREATOR = new GeneratedGraphQLQuickPromotionFeedUnitCreator();

  public int version = 0;


  /**
   * Every title and string starts as null, but the item list starts empty. Code iterating the
   * items of a fresh object therefore sees zero entries instead of null.
   */
  public GeneratedGraphQLQuickPromotionFeedUnit() {

        articleChainingTitle = null;
        cacheId = null;
        celebsTitle = null;
        collectionsRatingTitle = null;
        creativePssTitle = null;
        creativePymlTitle = null;
        debugInfo = null;
        friendsNearbyTitle = null;
        gysjTitle = null;
        mobileZeroUpsellTitle = null;
        pymlTitle = null;
        pymlWithLargeImageTitle = null;
        quickPromotionItems = ImmutableList.of();
        savedTitle = null;
        socialWifiTitle = null;
        surveyTitle = null;
        title = null;
        videoChainingTitle = null;
  }

  /**
   * Object.clone copies field references, so the copy shares its title objects and item list with
   * the original. Because the class implements Cloneable, CloneNotSupportedException is not
   * expected here.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // sneakyThrow never returns normally. The throw keyword only lets the method compile without
      // a return value, and the checked exception escapes unwrapped.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reads each field from the table at dataOffset by slot index. The indexes must match those in
   * pack: slot 5 returns what pack stored from creativePymlTitle.
   */
  public void initFromBuffer(ByteBuffer buf, int dataOffset) {

        articleChainingTitle = FlatBuffer.getModel(buf, dataOffset, 0, GraphQLTextWithEntities.class);
        cacheId = FlatBuffer.getString(buf, dataOffset, 1);
        celebsTitle = FlatBuffer.getModel(buf, dataOffset, 2, GraphQLTextWithEntities.class);
        collectionsRatingTitle = FlatBuffer.getModel(buf, dataOffset, 3, GraphQLTextWithEntities.class);
        creativePssTitle = FlatBuffer.getModel(buf, dataOffset, 4, GraphQLTextWithEntities.class);
        creativePymlTitle = FlatBuffer.getModel(buf, dataOffset, 5, GraphQLTextWithEntities.class);
        debugInfo = FlatBuffer.getString(buf, dataOffset, 6);
        friendsNearbyTitle = FlatBuffer.getModel(buf, dataOffset, 7, GraphQLTextWithEntities.class);
        gysjTitle = FlatBuffer.getModel(buf, dataOffset, 8, GraphQLTextWithEntities.class);
        mobileZeroUpsellTitle = FlatBuffer.getModel(buf, dataOffset, 9, GraphQLTextWithEntities.class);
        pymlTitle = FlatBuffer.getModel(buf, dataOffset, 10, GraphQLTextWithEntities.class);
        pymlWithLargeImageTitle = FlatBuffer.getModel(buf, dataOffset, 11, GraphQLTextWithEntities.class);
        // The model list from slot 12 is turned into an ImmutableList so the field keeps its
        // declared type.
        quickPromotionItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buf, dataOffset, 12, GraphQLQuickPromotionFeedUnitItem.class));
        savedTitle = FlatBuffer.getModel(buf, dataOffset, 13, GraphQLTextWithEntities.class);
        socialWifiTitle = FlatBuffer.getModel(buf, dataOffset, 14, GraphQLTextWithEntities.class);
        surveyTitle = FlatBuffer.getModel(buf, dataOffset, 15, GraphQLTextWithEntities.class);
        title = FlatBuffer.getModel(buf, dataOffset, 16, GraphQLTextWithEntities.class);
        videoChainingTitle = FlatBuffer.getModel(buf, dataOffset, 17, GraphQLTextWithEntities.class);
  }


  /**
   * Writes this object as an 18-slot table and returns the table offset from endObject. A parent's
   * pack can store that offset as a reference.
   */
  public int pack(FlatBufferBuilder builder) {
    int offset = 0;

    // Objects need to have been converted to offsets first
        int articleChainingTitleOffset = builder.createFlattenable(articleChainingTitle);
        // Each nested title is built here, before startObject opens this table, so its offset
        // already exists when addReference stores it.
        int celebsTitleOffset = builder.createFlattenable(celebsTitle);
        int collectionsRatingTitleOffset = builder.createFlattenable(collectionsRatingTitle);
        int creativePssTitleOffset = builder.createFlattenable(creativePssTitle);
        int creativePymlTitleOffset = builder.createFlattenable(creativePymlTitle);
        int friendsNearbyTitleOffset = builder.createFlattenable(friendsNearbyTitle);
        int gysjTitleOffset = builder.createFlattenable(gysjTitle);
        int mobileZeroUpsellTitleOffset = builder.createFlattenable(mobileZeroUpsellTitle);
        int pymlTitleOffset = builder.createFlattenable(pymlTitle);
        int pymlWithLargeImageTitleOffset = builder.createFlattenable(pymlWithLargeImageTitle);
        // createModelOffsets gives one offset per item. addReferences stores them under slot 12,
        // which initFromBuffer reads back with getModelList.
        int[] quickPromotionItemsOffsets = builder.createModelOffsets(quickPromotionItems);
        int savedTitleOffset = builder.createFlattenable(savedTitle);
        int socialWifiTitleOffset = builder.createFlattenable(socialWifiTitle);
        int surveyTitleOffset = builder.createFlattenable(surveyTitle);
        int titleOffset = builder.createFlattenable(title);
        int videoChainingTitleOffset = builder.createFlattenable(videoChainingTitle);
        // 18 is the slot count, one per field, with indexes 0 to 17. A new field needs a higher
        // count and the next index in both pack and initFromBuffer.
        builder.startObject(18);
        builder.addReference(0, articleChainingTitleOffset);
        // Strings are passed as values rather than offsets, so cacheId and debugInfo need no step
        // before startObject.
        builder.addString(1, cacheId);
        builder.addReference(2, celebsTitleOffset);
        builder.addReference(3, collectionsRatingTitleOffset);
        builder.addReference(4, creativePssTitleOffset);
        builder.addReference(5, creativePymlTitleOffset);
        builder.addString(6, debugInfo);
        builder.addReference(7, friendsNearbyTitleOffset);
        builder.addReference(8, gysjTitleOffset);
        builder.addReference(9, mobileZeroUpsellTitleOffset);
        builder.addReference(10, pymlTitleOffset);
        builder.addReference(11, pymlWithLargeImageTitleOffset);
        builder.addReferences(12, quickPromotionItemsOffsets);
        builder.addReference(13, savedTitleOffset);
        builder.addReference(14, socialWifiTitleOffset);
        builder.addReference(15, surveyTitleOffset);
        builder.addReference(16, titleOffset);
        builder.addReference(17, videoChainingTitleOffset);
    offset = builder.endObject();
    return offset;
  }

  /**
   * Parcel data carries no field names, only order. Each read here must match the write at the
   * same position in writeToParcel: the second read gets cacheId because cacheId is written
   * second.
   */
  protected GeneratedGraphQLQuickPromotionFeedUnit(Parcel parcel) {
    articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    cacheId = parcel.readString();
    celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    debugInfo = parcel.readString();
    friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // The item class loader lets readArrayList rebuild the elements that writeList stored.
    quickPromotionItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLQuickPromotionFeedUnitItem.class.getClassLoader()));
    savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(articleChainingTitle, flags);
    parcel.writeString(cacheId);
    parcel.writeParcelable(celebsTitle, flags);
    parcel.writeParcelable(collectionsRatingTitle, flags);
    parcel.writeParcelable(creativePssTitle, flags);
    parcel.writeParcelable(creativePymlTitle, flags);
    parcel.writeString(debugInfo);
    parcel.writeParcelable(friendsNearbyTitle, flags);
    parcel.writeParcelable(gysjTitle, flags);
    parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    parcel.writeParcelable(pymlTitle, flags);
    parcel.writeParcelable(pymlWithLargeImageTitle, flags);
    // writeList encodes a null list differently from an empty one, so the reading side can tell
    // which was sent.
    parcel.writeList(quickPromotionItems);
    parcel.writeParcelable(savedTitle, flags);
    parcel.writeParcelable(socialWifiTitle, flags);
    parcel.writeParcelable(surveyTitle, flags);
    parcel.writeParcelable(title, flags);
    parcel.writeParcelable(videoChainingTitle, flags);
  }

  /**
   * 0 declares that the flattened form holds no file descriptors or other special objects.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the deserializer's shared static field map, not a map per instance.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
	return GraphQLQuickPromotionFeedUnitDeserializer.jsonFields;
  }

  /**
   * The type tag is the same for every instance, whatever its field values.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.QuickPromotionFeedUnit;
  }



  /**
   * Children are visited only when visitModel returns true. afterVisitModel runs either way, so
   * each visitModel call is paired with exactly one afterVisitModel. cacheId and debugInfo are
   * strings and are not visited.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {

		if (this.getArticleChainingTitle() != null) {
			this.getArticleChainingTitle().accept(visitor);
		}

		if (this.getCelebsTitle() != null) {
			this.getCelebsTitle().accept(visitor);
		}

		if (this.getCollectionsRatingTitle() != null) {
			this.getCollectionsRatingTitle().accept(visitor);
		}

		if (this.getCreativePssTitle() != null) {
			this.getCreativePssTitle().accept(visitor);
		}

		if (this.getCreativePymlTitle() != null) {
			this.getCreativePymlTitle().accept(visitor);
		}

		if (this.getFriendsNearbyTitle() != null) {
			this.getFriendsNearbyTitle().accept(visitor);
		}

		if (this.getGysjTitle() != null) {
			this.getGysjTitle().accept(visitor);
		}

		if (this.getMobileZeroUpsellTitle() != null) {
			this.getMobileZeroUpsellTitle().accept(visitor);
		}

		if (this.getPymlTitle() != null) {
			this.getPymlTitle().accept(visitor);
		}

		if (this.getPymlWithLargeImageTitle() != null) {
			this.getPymlWithLargeImageTitle().accept(visitor);
		}

		// Each item is cast to GraphQLVisitableModel, so every element must implement that
		// interface or the walk throws ClassCastException. Items are visited in list order, after
		// pymlWithLargeImageTitle and before savedTitle.
		if (this.getQuickPromotionItems() != null) {
			for (GraphQLQuickPromotionFeedUnitItem objectField : this.getQuickPromotionItems()) {
				((GraphQLVisitableModel) objectField).accept(visitor);
			}
		}

		if (this.getSavedTitle() != null) {
			this.getSavedTitle().accept(visitor);
		}

		if (this.getSocialWifiTitle() != null) {
			this.getSocialWifiTitle().accept(visitor);
		}

		if (this.getSurveyTitle() != null) {
			this.getSurveyTitle().accept(visitor);
		}

		if (this.getTitle() != null) {
			this.getTitle().accept(visitor);
		}

		if (this.getVideoChainingTitle() != null) {
			this.getVideoChainingTitle().accept(visitor);
		}
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no check happens and the original throwable is thrown
    // unchanged.
    throw (T) thrown;
  }


}
