/*
 * Base GraphQL model for a life event unit: nullable nested models, three strings, one boolean and
 * a photo list, exposed through Jackson-annotated getters. Its fields are filled by the no-arg
 * constructor (nulls, false and an empty photo list), by the builder constructor, by the Parcel
 * constructor, or by readFromBuffer from a flat buffer. They leave through writeToParcel or
 * packIntoBuffer. Each read/write pair must keep the same field order or slot numbers, because
 * readers take values back purely by position. accept walks the nested models for a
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
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLLifeEventUnit implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Android looks up this public static CREATOR field to unparcel the model; it builds each
   * GraphQLLifeEventUnit straight from the parcel.
   */
  public static final Parcelable.Creator<GraphQLLifeEventUnit> CREATOR = new GeneratedGraphQLLifeEventUnit$1();
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;
  public int count = 0;
  /**
   * Fields are declared in the same order as the flat buffer slots 0 to 29 and the parcel write
   * order, which keeps the three serialization paths easy to line up.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;
  /**
   * canViewerDelete is the only primitive property. In both the flat buffer and the parcel it
   * travels as a single byte: 1 for true, 0 for false.
   */
  @JsonProperty("can_viewer_delete")
  private boolean canViewerDelete;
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
  @JsonProperty("feedback")
  @Nullable
  private GraphQLFeedback feedback;
  @JsonProperty("friends_nearby_title")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;
  @JsonProperty("gysj_title")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;
  @JsonProperty("icon")
  @Deprecated
  @Nullable
  private GraphQLIcon icon;
  @JsonProperty("icon_image")
  @Nullable
  private GraphQLImage iconImage;
  /**
   * id is also what getIdText returns. It and the other two strings are left out of accept, since
   * they are not models.
   */
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("legacy_api_life_event_id")
  @Deprecated
  @Nullable
  private String legacyApiLifeEventId;
  @JsonProperty("message")
  @Nullable
  private GraphQLTextWithEntities message;
  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("place")
  @Nullable
  private GraphQLPlace place;
  @JsonProperty("privacy_scope")
  @Nullable
  private GraphQLPrivacyScope privacyScope;
  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("saved_title")
  @Nullable
  private GraphQLTextWithEntities savedTitle;
  @JsonProperty("short_summary")
  @Nullable
  private GraphQLTextWithEntities shortSummary;
  @JsonProperty("social_wifi_title")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;
  @JsonProperty("subtitle")
  @Nullable
  private GraphQLTextWithEntities subtitle;
  @JsonProperty("summary")
  @Nullable
  private GraphQLTextWithEntities summary;
  @JsonProperty("survey_title")
  @Nullable
  private GraphQLTextWithEntities surveyTitle;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("under_subtitle")
  @Nullable
  private GraphQLTextWithEntities underSubtitle;
  /**
   * The no-arg and builder constructors both set unitPhotos to an empty list rather than null.
   */
  @JsonProperty("unit_photos")
  @Nullable
  private ImmutableList<GraphQLPhoto> unitPhotos;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  /**
   * Getters return the stored references directly, not copies.
   */
  @Nullable
  @JsonGetter("article_chaining_title")
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return this.articleChainingTitle;
  }

  @JsonGetter("can_viewer_delete")
  public boolean getCanViewerDelete() {
    return this.canViewerDelete;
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
  @JsonGetter("feedback")
  public GraphQLFeedback getFeedback() {
    return this.feedback;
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
  @JsonGetter("icon")
  public GraphQLIcon getIcon() {
    return this.icon;
  }

  @Nullable
  @JsonGetter("icon_image")
  public GraphQLImage getIconImage() {
    return this.iconImage;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("legacy_api_life_event_id")
  public String getLegacyApiLifeEventId() {
    return this.legacyApiLifeEventId;
  }

  @Nullable
  @JsonGetter("message")
  public GraphQLTextWithEntities getMessage() {
    return this.message;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("place")
  public GraphQLPlace getPlace() {
    return this.place;
  }

  @Nullable
  @JsonGetter("privacy_scope")
  public GraphQLPrivacyScope getPrivacyScope() {
    return this.privacyScope;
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
  @JsonGetter("subtitle")
  public GraphQLTextWithEntities getSubtitle() {
    return this.subtitle;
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
  @JsonGetter("under_subtitle")
  public GraphQLTextWithEntities getUnderSubtitle() {
    return this.underSubtitle;
  }

  @Nullable
  @JsonGetter("unit_photos")
  public ImmutableList<GraphQLPhoto> getUnitPhotos() {
    return this.unitPhotos;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  @Nullable
  public String getIdText() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLLifeEventUnitDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.LifeEventUnit;
  }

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
      if (getFeedback() != null) {
        getFeedback().accept(visitor);
      }
      if (getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(visitor);
      }
      if (getGysjTitle() != null) {
        getGysjTitle().accept(visitor);
      }
      if (getIcon() != null) {
        getIcon().accept(visitor);
      }
      if (getIconImage() != null) {
        getIconImage().accept(visitor);
      }
      if (getMessage() != null) {
        getMessage().accept(visitor);
      }
      if (getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(visitor);
      }
      if (getPlace() != null) {
        getPlace().accept(visitor);
      }
      if (getPrivacyScope() != null) {
        getPrivacyScope().accept(visitor);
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
      if (getSubtitle() != null) {
        getSubtitle().accept(visitor);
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
      if (getUnderSubtitle() != null) {
        getUnderSubtitle().accept(visitor);
      }
      if (getUnitPhotos() != null) {
        // The elements need no null check, because Guava's ImmutableList never holds null
        // elements. The loop variable's type requires GraphQLPhoto to be a GraphQLVisitableModel.
        for (GraphQLVisitableModel unitPhotosItem : getUnitPhotos()) {
          unitPhotosItem.accept(visitor);
        }
      }
      if (getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Sets up the empty state: every reference is null except unitPhotos, which is an empty list,
   * and canViewerDelete is false.
   */
  public GeneratedGraphQLLifeEventUnit() {
    this.articleChainingTitle = null;
    this.canViewerDelete = false;
    this.celebsTitle = null;
    this.collectionsRatingTitle = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.feedback = null;
    this.friendsNearbyTitle = null;
    this.gysjTitle = null;
    this.icon = null;
    this.iconImage = null;
    this.id = null;
    this.legacyApiLifeEventId = null;
    this.message = null;
    this.mobileZeroUpsellTitle = null;
    this.place = null;
    this.privacyScope = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageTitle = null;
    this.savedTitle = null;
    this.shortSummary = null;
    this.socialWifiTitle = null;
    this.subtitle = null;
    this.summary = null;
    this.surveyTitle = null;
    this.title = null;
    this.underSubtitle = null;
    this.unitPhotos = ImmutableList.of();
    this.urlString = null;
    this.videoChainingTitle = null;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable thrown) {
      // This throw keyword exists only for the compiler: rethrow never returns, so control cannot
      // fall through here without a return.
      throw rethrow(thrown);
    }
  }
  @Override
  public int describeContents() { return 0; }

  /**
   * Reads property N from slot N of the table at position in bb, using slots 0 to 29 in field
   * declaration order. The numbers must match those used in packIntoBuffer; a mismatch would put a
   * value into the wrong field or read it as the wrong type.
   */
  public void readFromBuffer(ByteBuffer bb, int position) {
    articleChainingTitle = FlatBuffer.getModel(bb, position, 0, GraphQLTextWithEntities.class);

    // Only a stored byte equal to 1 gives true. Any other value, including the 0 passed here as
    // the fallback argument, gives false.
    canViewerDelete = FlatBuffer.getByte(bb, position, 1, (byte) 0) == (byte) 1;

    celebsTitle = FlatBuffer.getModel(bb, position, 2, GraphQLTextWithEntities.class);

    collectionsRatingTitle = FlatBuffer.getModel(bb, position, 3, GraphQLTextWithEntities.class);

    creativePssTitle = FlatBuffer.getModel(bb, position, 4, GraphQLTextWithEntities.class);

    creativePymlTitle = FlatBuffer.getModel(bb, position, 5, GraphQLTextWithEntities.class);

    feedback = FlatBuffer.getModel(bb, position, 6, GraphQLFeedback.class);

    friendsNearbyTitle = FlatBuffer.getModel(bb, position, 7, GraphQLTextWithEntities.class);

    gysjTitle = FlatBuffer.getModel(bb, position, 8, GraphQLTextWithEntities.class);

    icon = FlatBuffer.getModel(bb, position, 9, GraphQLIcon.class);

    iconImage = FlatBuffer.getModel(bb, position, 10, GraphQLImage.class);

    // Slots 11, 12 and 28 hold id, legacyApiLifeEventId and urlString. They are read with
    // getString rather than as models.
    id = FlatBuffer.getString(bb, position, 11);

    legacyApiLifeEventId = FlatBuffer.getString(bb, position, 12);

    message = FlatBuffer.getModel(bb, position, 13, GraphQLTextWithEntities.class);

    mobileZeroUpsellTitle = FlatBuffer.getModel(bb, position, 14, GraphQLTextWithEntities.class);

    place = FlatBuffer.getModel(bb, position, 15, GraphQLPlace.class);

    privacyScope = FlatBuffer.getModel(bb, position, 16, GraphQLPrivacyScope.class);

    pymlTitle = FlatBuffer.getModel(bb, position, 17, GraphQLTextWithEntities.class);

    pymlWithLargeImageTitle = FlatBuffer.getModel(bb, position, 18, GraphQLTextWithEntities.class);

    savedTitle = FlatBuffer.getModel(bb, position, 19, GraphQLTextWithEntities.class);

    shortSummary = FlatBuffer.getModel(bb, position, 20, GraphQLTextWithEntities.class);

    socialWifiTitle = FlatBuffer.getModel(bb, position, 21, GraphQLTextWithEntities.class);

    subtitle = FlatBuffer.getModel(bb, position, 22, GraphQLTextWithEntities.class);

    summary = FlatBuffer.getModel(bb, position, 23, GraphQLTextWithEntities.class);

    surveyTitle = FlatBuffer.getModel(bb, position, 24, GraphQLTextWithEntities.class);

    title = FlatBuffer.getModel(bb, position, 25, GraphQLTextWithEntities.class);

    underSubtitle = FlatBuffer.getModel(bb, position, 26, GraphQLTextWithEntities.class);

    // Slot 27 holds a list of photo models. It is read with getModelList and wrapped by
    // ImmutableListHelper so the field keeps its ImmutableList type.
    unitPhotos = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, position, 27, GraphQLPhoto.class));

    urlString = FlatBuffer.getString(bb, position, 28);

    videoChainingTitle = FlatBuffer.getModel(bb, position, 29, GraphQLTextWithEntities.class);

  }

  /**
   * Writes this model as one table in builder and returns the offset that endObject gives, the
   * same kind of int a parent passes to addReference. Every nested model and the photo list is
   * written first, before startObject. This follows the flat buffer rule that child objects are
   * finished before their parent table is opened, so each slot can only point at an object already
   * in the builder.
   */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    int articleChainingTitleOffset = builder.createFlattenable(articleChainingTitle);
    int celebsTitleOffset = builder.createFlattenable(celebsTitle);
    int collectionsRatingTitleOffset = builder.createFlattenable(collectionsRatingTitle);
    int creativePssTitleOffset = builder.createFlattenable(creativePssTitle);
    int creativePymlTitleOffset = builder.createFlattenable(creativePymlTitle);
    int feedbackOffset = builder.createFlattenable(feedback);
    int friendsNearbyTitleOffset = builder.createFlattenable(friendsNearbyTitle);
    int gysjTitleOffset = builder.createFlattenable(gysjTitle);
    int iconOffset = builder.createFlattenable(icon);
    int iconImageOffset = builder.createFlattenable(iconImage);
    int messageOffset = builder.createFlattenable(message);
    int mobileZeroUpsellTitleOffset = builder.createFlattenable(mobileZeroUpsellTitle);
    int placeOffset = builder.createFlattenable(place);
    int privacyScopeOffset = builder.createFlattenable(privacyScope);
    int pymlTitleOffset = builder.createFlattenable(pymlTitle);
    int pymlWithLargeImageTitleOffset = builder.createFlattenable(pymlWithLargeImageTitle);
    int savedTitleOffset = builder.createFlattenable(savedTitle);
    int shortSummaryOffset = builder.createFlattenable(shortSummary);
    int socialWifiTitleOffset = builder.createFlattenable(socialWifiTitle);
    int subtitleOffset = builder.createFlattenable(subtitle);
    int summaryOffset = builder.createFlattenable(summary);
    int surveyTitleOffset = builder.createFlattenable(surveyTitle);
    int titleOffset = builder.createFlattenable(title);
    int underSubtitleOffset = builder.createFlattenable(underSubtitle);
    int[] unitPhotosOffsets = builder.createModelOffsets(unitPhotos);
    int videoChainingTitleOffset = builder.createFlattenable(videoChainingTitle);
    // 30 slots, one per field, in the same order as readFromBuffer
    builder.startObject(30);
    builder.addReference(0, articleChainingTitleOffset);
    // The trailing 0 matches the fallback that readFromBuffer passes for slot 1, so true is
    // written as 1 and false as 0 on both sides.
    builder.addByte(1, (byte) (canViewerDelete ? 1 : 0), 0);
    builder.addReference(2, celebsTitleOffset);
    builder.addReference(3, collectionsRatingTitleOffset);
    builder.addReference(4, creativePssTitleOffset);
    builder.addReference(5, creativePymlTitleOffset);
    builder.addReference(6, feedbackOffset);
    builder.addReference(7, friendsNearbyTitleOffset);
    builder.addReference(8, gysjTitleOffset);
    builder.addReference(9, iconOffset);
    builder.addReference(10, iconImageOffset);
    // Strings are added by value inside the open table, unlike the nested models, which are
    // referenced through offsets made beforehand.
    builder.addString(11, this.id);
    builder.addString(12, this.legacyApiLifeEventId);
    builder.addReference(13, messageOffset);
    builder.addReference(14, mobileZeroUpsellTitleOffset);
    builder.addReference(15, placeOffset);
    builder.addReference(16, privacyScopeOffset);
    builder.addReference(17, pymlTitleOffset);
    builder.addReference(18, pymlWithLargeImageTitleOffset);
    builder.addReference(19, savedTitleOffset);
    builder.addReference(20, shortSummaryOffset);
    builder.addReference(21, socialWifiTitleOffset);
    builder.addReference(22, subtitleOffset);
    builder.addReference(23, summaryOffset);
    builder.addReference(24, surveyTitleOffset);
    builder.addReference(25, titleOffset);
    builder.addReference(26, underSubtitleOffset);
    // addReferences stores the whole array of photo offsets under slot 27, matching getModelList
    // on the read side.
    builder.addReferences(27, unitPhotosOffsets);
    builder.addString(28, this.urlString);
    builder.addReference(29, videoChainingTitleOffset);
    return builder.endObject();
  }


  /**
   * Reads the fields in exactly the order writeToParcel writes them. Parcel data carries no field
   * names, so reordering or adding a field on only one side shifts every later read onto the wrong
   * value. Each nested model is loaded with its own class's ClassLoader.
   */
  protected GeneratedGraphQLLifeEventUnit(Parcel $parcel) {
    this.articleChainingTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Mirrors writeByte in writeToParcel: 1 means true, and any other byte means false.
    this.canViewerDelete = $parcel.readByte() == 1;
    this.celebsTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.feedback = (GraphQLFeedback)$parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.friendsNearbyTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.gysjTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.icon = (GraphQLIcon)$parcel.readParcelable(GraphQLIcon.class.getClassLoader());
    this.iconImage = (GraphQLImage)$parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = $parcel.readString();
    this.legacyApiLifeEventId = $parcel.readString();
    this.message = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.place = (GraphQLPlace)$parcel.readParcelable(GraphQLPlace.class.getClassLoader());
    this.privacyScope = (GraphQLPrivacyScope)$parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.pymlTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.shortSummary = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.subtitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.title = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.underSubtitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // The list written by writeList comes back as an ArrayList and is turned into an
    // ImmutableList. GraphQLPhoto's ClassLoader is used to recreate its elements.
    this.unitPhotos = ImmutableListHelper.toImmutableList($parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
    this.urlString = $parcel.readString();
    this.videoChainingTitle = (GraphQLTextWithEntities)$parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel $parcel, int flags) {
    $parcel.writeParcelable(articleChainingTitle, flags);
    $parcel.writeByte((byte) (canViewerDelete ? 1 : 0));
    $parcel.writeParcelable(celebsTitle, flags);
    $parcel.writeParcelable(collectionsRatingTitle, flags);
    $parcel.writeParcelable(creativePssTitle, flags);
    $parcel.writeParcelable(creativePymlTitle, flags);
    $parcel.writeParcelable(feedback, flags);
    $parcel.writeParcelable(friendsNearbyTitle, flags);
    $parcel.writeParcelable(gysjTitle, flags);
    $parcel.writeParcelable(icon, flags);
    $parcel.writeParcelable(iconImage, flags);
    $parcel.writeString(id);
    $parcel.writeString(legacyApiLifeEventId);
    $parcel.writeParcelable(message, flags);
    $parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    $parcel.writeParcelable(place, flags);
    $parcel.writeParcelable(privacyScope, flags);
    $parcel.writeParcelable(pymlTitle, flags);
    $parcel.writeParcelable(pymlWithLargeImageTitle, flags);
    $parcel.writeParcelable(savedTitle, flags);
    $parcel.writeParcelable(shortSummary, flags);
    $parcel.writeParcelable(socialWifiTitle, flags);
    $parcel.writeParcelable(subtitle, flags);
    $parcel.writeParcelable(summary, flags);
    $parcel.writeParcelable(surveyTitle, flags);
    $parcel.writeParcelable(title, flags);
    $parcel.writeParcelable(underSubtitle, flags);
    // unitPhotos is written as a generic list, so each photo is stored with a type marker from
    // Parcel and read back by readArrayList.
    $parcel.writeList(unitPhotos);
    $parcel.writeString(urlString);
    $parcel.writeParcelable(videoChainingTitle, flags);
  }

  /**
   * Takes every value from the builder by reference, without copying, so nested models are shared
   * between the builder and the model.
   */
  protected GeneratedGraphQLLifeEventUnit(GeneratedGraphQLLifeEventUnit$Builder builder) {
    articleChainingTitle = builder.articleChainingTitle;
    canViewerDelete = builder.canViewerDelete;
    celebsTitle = builder.celebsTitle;
    collectionsRatingTitle = builder.collectionsRatingTitle;
    creativePssTitle = builder.creativePssTitle;
    creativePymlTitle = builder.creativePymlTitle;
    feedback = builder.feedback;
    friendsNearbyTitle = builder.friendsNearbyTitle;
    gysjTitle = builder.gysjTitle;
    icon = builder.icon;
    iconImage = builder.iconImage;
    id = builder.id;
    legacyApiLifeEventId = builder.legacyApiLifeEventId;
    message = builder.message;
    mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    place = builder.place;
    privacyScope = builder.privacyScope;
    pymlTitle = builder.pymlTitle;
    pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    savedTitle = builder.savedTitle;
    shortSummary = builder.shortSummary;
    socialWifiTitle = builder.socialWifiTitle;
    subtitle = builder.subtitle;
    summary = builder.summary;
    surveyTitle = builder.surveyTitle;
    title = builder.title;
    underSubtitle = builder.underSubtitle;
    // A builder whose unitPhotos is null yields an empty list here. For example, after a caller
    // sets builder.unitPhotos = null, getUnitPhotos still returns a list of size 0 and the photo
    // loop in accept runs zero times.
    unitPhotos = builder.unitPhotos == null ? ImmutableList.of() : builder.unitPhotos;
    urlString = builder.urlString;
    videoChainingTitle = builder.videoChainingTitle;
  }

  // Throws the given throwable unchanged, even when it is a checked exception
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it never throws ClassCastException. Callers can
    // let T be inferred as an unchecked type, which lets checked exceptions pass without a throws
    // clause.
    throw (T) thrown;
  }
}
