/*
 * Holds one travel welcome feed unit whose values can come from three sources: Jackson JSON
 * binding through the annotated fields, a flatbuffer attached with initBuffer, or an Android
 * Parcel read by the protected constructor. Each getter returns its field if set; otherwise, when
 * a buffer is attached, it reads one slot from 0 to 21 and caches the result, so all three sources
 * meet in the getters. pack and writeToParcel read every value back through those getters, which
 * is how buffer-backed data is carried into a new flatbuffer or parcel. accept walks the
 * object-valued fields for a visitor, and CREATOR builds the concrete
 * GraphQLTravelWelcomeFeedUnit.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTravelWelcomeFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Backing flatbuffer and the position of this unit's table inside it. Both stay unset until
   * initBuffer runs, and while buffer is null every getter just returns its field.
   */
  private ByteBuffer buffer;
  private int bufferOffset;
  /**
   * Public and returned by getTrackingId, but pack, writeToParcel and the Parcel constructor never
   * touch it. It is therefore not carried across a flatbuffer or parcel round trip, and a copy
   * made that way starts at 0.
   */
  public int trackingId;

  @JsonProperty("articleChainingTitle")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;

  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;

  @JsonProperty("celebsTitle")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;

  @JsonProperty("creativePymlTitle")
  @Nullable
  private GraphQLTextWithEntities creativePymlTitle;

  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;

  @JsonProperty("friendsNearbyTitle")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;

  @JsonProperty("friendsNearbyTracking")
  @Nullable
  private String friendsNearbyTracking;

  @JsonProperty("gysjTitle")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;

  @JsonProperty("hideable_token")
  @Nullable
  private String hideableToken;

  @JsonProperty("icon_image")
  @Nullable
  private GraphQLImage iconImage;

  @JsonProperty("mobileZeroUpsellTitle")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;

  @JsonProperty("pymlTitle")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;

  @JsonProperty("pymlWithLargeImageTitle")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;

  @JsonProperty("savedTitle")
  @Nullable
  private GraphQLTextWithEntities savedTitle;

  @JsonProperty("socialWifiTitle")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;

  @JsonProperty("surveyHideableToken")
  @Nullable
  private String surveyHideableToken;

  @JsonProperty("surveyTitle")
  @Nullable
  private GraphQLTextWithEntities surveyTitle;

  @JsonProperty("surveyTracking")
  @Nullable
  private String surveyTracking;

  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;

  @JsonProperty("tracking")
  @Nullable
  private String tracking;

  @JsonProperty("travel_slideshow")
  @Nullable
  private GraphQLTravelSlideshow travelSlideshow;

  @JsonProperty("videoChainingTitle")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  @Nullable
  @JsonGetter("articleChainingTitle")
  public GraphQLTextWithEntities getArticleChainingTitle() {
    // Lazy read: a non-null field wins over the buffer, so values set by JSON binding or the
    // Parcel constructor are never replaced. Slot 0 must match addReference(0, ...) in pack. A
    // null result is not remembered, so while the slot stays empty each call repeats the lookup.
    if (buffer != null && articleChainingTitle == null) {
      articleChainingTitle = FlatBuffer.getModel(buffer, bufferOffset, 0, GraphQLTextWithEntities.class);
    }
    return articleChainingTitle;
  }

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    // Strings use getString instead of getModel. Slot 1 here pairs with addReference(1, ...) in
    // pack, and every getter's slot number follows the same field order from 0 to 21.
    if (buffer != null && cacheId == null) {
      cacheId = FlatBuffer.getString(buffer, bufferOffset, 1);
    }
    return cacheId;
  }

  @Nullable
  @JsonGetter("celebsTitle")
  public GraphQLTextWithEntities getCelebsTitle() {
    if (buffer != null && celebsTitle == null) {
      celebsTitle = FlatBuffer.getModel(buffer, bufferOffset, 2, GraphQLTextWithEntities.class);
    }
    return celebsTitle;
  }

  @Nullable
  @JsonGetter("creativePymlTitle")
  public GraphQLTextWithEntities getCreativePymlTitle() {
    if (buffer != null && creativePymlTitle == null) {
      creativePymlTitle = FlatBuffer.getModel(buffer, bufferOffset, 3, GraphQLTextWithEntities.class);
    }
    return creativePymlTitle;
  }

  @Nullable
  @JsonGetter("debug_info")
  public String getDebugInfo() {
    if (buffer != null && debugInfo == null) {
      debugInfo = FlatBuffer.getString(buffer, bufferOffset, 4);
    }
    return debugInfo;
  }

  @Nullable
  @JsonGetter("friendsNearbyTitle")
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    if (buffer != null && friendsNearbyTitle == null) {
      friendsNearbyTitle = FlatBuffer.getModel(buffer, bufferOffset, 5, GraphQLTextWithEntities.class);
    }
    return friendsNearbyTitle;
  }

  @Nullable
  @JsonGetter("friendsNearbyTracking")
  public String getFriendsNearbyTracking() {
    if (buffer != null && friendsNearbyTracking == null) {
      friendsNearbyTracking = FlatBuffer.getString(buffer, bufferOffset, 6);
    }
    return friendsNearbyTracking;
  }

  @Nullable
  @JsonGetter("gysjTitle")
  public GraphQLTextWithEntities getGysjTitle() {
    if (buffer != null && gysjTitle == null) {
      gysjTitle = FlatBuffer.getModel(buffer, bufferOffset, 7, GraphQLTextWithEntities.class);
    }
    return gysjTitle;
  }

  @Nullable
  @JsonGetter("hideable_token")
  public String getHideableToken() {
    if (buffer != null && hideableToken == null) {
      hideableToken = FlatBuffer.getString(buffer, bufferOffset, 8);
    }
    return hideableToken;
  }

  @Nullable
  @JsonGetter("icon_image")
  public GraphQLImage getIconImage() {
    // The only GraphQLImage slot, index 9. The class passed to getModel decides what type is
    // built, so it must agree with the type packed at index 9.
    if (buffer != null && iconImage == null) {
      iconImage = FlatBuffer.getModel(buffer, bufferOffset, 9, GraphQLImage.class);
    }
    return iconImage;
  }

  @Nullable
  @JsonGetter("mobileZeroUpsellTitle")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    if (buffer != null && mobileZeroUpsellTitle == null) {
      mobileZeroUpsellTitle = FlatBuffer.getModel(buffer, bufferOffset, 10, GraphQLTextWithEntities.class);
    }
    return mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("pymlTitle")
  public GraphQLTextWithEntities getPymlTitle() {
    if (buffer != null && pymlTitle == null) {
      pymlTitle = FlatBuffer.getModel(buffer, bufferOffset, 11, GraphQLTextWithEntities.class);
    }
    return pymlTitle;
  }

  @Nullable
  @JsonGetter("pymlWithLargeImageTitle")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    if (buffer != null && pymlWithLargeImageTitle == null) {
      pymlWithLargeImageTitle = FlatBuffer.getModel(buffer, bufferOffset, 12, GraphQLTextWithEntities.class);
    }
    return pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("savedTitle")
  public GraphQLTextWithEntities getSavedTitle() {
    if (buffer != null && savedTitle == null) {
      savedTitle = FlatBuffer.getModel(buffer, bufferOffset, 13, GraphQLTextWithEntities.class);
    }
    return savedTitle;
  }

  @Nullable
  @JsonGetter("socialWifiTitle")
  public GraphQLTextWithEntities getSocialWifiTitle() {
    if (buffer != null && socialWifiTitle == null) {
      socialWifiTitle = FlatBuffer.getModel(buffer, bufferOffset, 14, GraphQLTextWithEntities.class);
    }
    return socialWifiTitle;
  }

  @Nullable
  @JsonGetter("surveyHideableToken")
  public String getSurveyHideableToken() {
    if (buffer != null && surveyHideableToken == null) {
      surveyHideableToken = FlatBuffer.getString(buffer, bufferOffset, 15);
    }
    return surveyHideableToken;
  }

  @Nullable
  @JsonGetter("surveyTitle")
  public GraphQLTextWithEntities getSurveyTitle() {
    if (buffer != null && surveyTitle == null) {
      surveyTitle = FlatBuffer.getModel(buffer, bufferOffset, 16, GraphQLTextWithEntities.class);
    }
    return surveyTitle;
  }

  @Nullable
  @JsonGetter("surveyTracking")
  public String getSurveyTracking() {
    if (buffer != null && surveyTracking == null) {
      surveyTracking = FlatBuffer.getString(buffer, bufferOffset, 17);
    }
    return surveyTracking;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    if (buffer != null && title == null) {
      title = FlatBuffer.getModel(buffer, bufferOffset, 18, GraphQLTextWithEntities.class);
    }
    return title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    if (buffer != null && tracking == null) {
      tracking = FlatBuffer.getString(buffer, bufferOffset, 19);
    }
    return tracking;
  }

  @Nullable
  @JsonGetter("travel_slideshow")
  public GraphQLTravelSlideshow getTravelSlideshow() {
    if (buffer != null && travelSlideshow == null) {
      // Slot 20 is read as GraphQLTravelSlideshow, the only field of that type. Like the others,
      // it is cached after the first non-null read.
      travelSlideshow = FlatBuffer.getModel(buffer, bufferOffset, 20, GraphQLTravelSlideshow.class);
    }
    return travelSlideshow;
  }

  @Nullable
  @JsonGetter("videoChainingTitle")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    if (buffer != null && videoChainingTitle == null) {
      // Slot 21 is the last index. Adding a field means a new index 22, a matching addReference in
      // pack and a larger startObject count.
      videoChainingTitle = FlatBuffer.getModel(buffer, bufferOffset, 21, GraphQLTextWithEntities.class);
    }
    return videoChainingTitle;
  }

  @Nonnull
  public Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
    // Returns the static map held by GraphQLTravelWelcomeFeedUnitDeserializer, so every instance
    // shares one map object instead of building its own.
    return GraphQLTravelWelcomeFeedUnitDeserializer.fieldNameToJsonFieldMap;
  }

  public int getGraphQLType() {
    // Fixed type code for this model. It is the same for every instance and depends on no field.
    return 999;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true for this unit, so a visitor can skip
    // the whole subtree by returning false.
    if (visitor.visitModel(this)) {
      // recurse through GraphQL object fields
      if (this.getArticleChainingTitle() != null) {
        this.getArticleChainingTitle().accept(visitor);
      }
      if (this.getCelebsTitle() != null) {
        this.getCelebsTitle().accept(visitor);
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
      if (this.getIconImage() != null) {
        this.getIconImage().accept(visitor);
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
      if (this.getTravelSlideshow() != null) {
        this.getTravelSlideshow().accept(visitor);
      }
      if (this.getVideoChainingTitle() != null) {
        this.getVideoChainingTitle().accept(visitor);
      }
    }
  }

  /**
   * Leaves every field null and no buffer attached, so all getters return null until JSON binding
   * sets fields or initBuffer is called.
   */
  public GeneratedGraphQLTravelWelcomeFeedUnit() {
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy. The clone shares the same buffer, offset and cached
      // child objects, so changing a child through one copy is visible through the other.
      return super.clone();
    } catch (Throwable thrown) {
      // Since the class implements Cloneable, super.clone is not expected to throw. Anything it
      // does throw is passed on unchanged instead of being wrapped.
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * Fields that already hold values keep them, because getters consult the buffer only for null
   * fields. Attach the buffer before any getter is called if the buffer is meant to be the source.
   */
  public void initBuffer(ByteBuffer buffer, int bufOffset) {
    this.buffer = buffer;
    this.bufferOffset = bufOffset;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Every child string and object is written before startObject opens the table, since a
    // flatbuffer table cannot have nested values written while it is open. Reading through the
    // getters means buffer-backed values are copied even if they were never read before.
    int articleChainingTitleOffset = flatBufferBuilder.createFlattenable(getArticleChainingTitle());
    int cacheIdOffset = flatBufferBuilder.createString(getCacheId());
    int celebsTitleOffset = flatBufferBuilder.createFlattenable(getCelebsTitle());
    int creativePymlTitleOffset = flatBufferBuilder.createFlattenable(getCreativePymlTitle());
    int debugInfoOffset = flatBufferBuilder.createString(getDebugInfo());
    int friendsNearbyTitleOffset = flatBufferBuilder.createFlattenable(getFriendsNearbyTitle());
    int friendsNearbyTrackingOffset = flatBufferBuilder.createString(getFriendsNearbyTracking());
    int gysjTitleOffset = flatBufferBuilder.createFlattenable(getGysjTitle());
    int hideableTokenOffset = flatBufferBuilder.createString(getHideableToken());
    int iconImageOffset = flatBufferBuilder.createFlattenable(getIconImage());
    int mobileZeroUpsellTitleOffset = flatBufferBuilder.createFlattenable(getMobileZeroUpsellTitle());
    int pymlTitleOffset = flatBufferBuilder.createFlattenable(getPymlTitle());
    int pymlWithLargeImageTitleOffset = flatBufferBuilder.createFlattenable(getPymlWithLargeImageTitle());
    int savedTitleOffset = flatBufferBuilder.createFlattenable(getSavedTitle());
    int socialWifiTitleOffset = flatBufferBuilder.createFlattenable(getSocialWifiTitle());
    int surveyHideableTokenOffset = flatBufferBuilder.createString(getSurveyHideableToken());
    int surveyTitleOffset = flatBufferBuilder.createFlattenable(getSurveyTitle());
    int surveyTrackingOffset = flatBufferBuilder.createString(getSurveyTracking());
    int titleOffset = flatBufferBuilder.createFlattenable(getTitle());
    int trackingOffset = flatBufferBuilder.createString(getTracking());
    int travelSlideshowOffset = flatBufferBuilder.createFlattenable(getTravelSlideshow());
    int videoChainingTitleOffset = flatBufferBuilder.createFlattenable(getVideoChainingTitle());
    // 22 is the slot count and must cover the highest index, 21. Each addReference index below
    // must equal the slot the matching getter reads; for example, cache_id is written at 1 and
    // getCacheId reads slot 1.
    flatBufferBuilder.startObject(22);
    flatBufferBuilder.addReference(0, articleChainingTitleOffset);
    flatBufferBuilder.addReference(1, cacheIdOffset);
    flatBufferBuilder.addReference(2, celebsTitleOffset);
    flatBufferBuilder.addReference(3, creativePymlTitleOffset);
    flatBufferBuilder.addReference(4, debugInfoOffset);
    flatBufferBuilder.addReference(5, friendsNearbyTitleOffset);
    flatBufferBuilder.addReference(6, friendsNearbyTrackingOffset);
    flatBufferBuilder.addReference(7, gysjTitleOffset);
    flatBufferBuilder.addReference(8, hideableTokenOffset);
    flatBufferBuilder.addReference(9, iconImageOffset);
    flatBufferBuilder.addReference(10, mobileZeroUpsellTitleOffset);
    flatBufferBuilder.addReference(11, pymlTitleOffset);
    flatBufferBuilder.addReference(12, pymlWithLargeImageTitleOffset);
    flatBufferBuilder.addReference(13, savedTitleOffset);
    flatBufferBuilder.addReference(14, socialWifiTitleOffset);
    flatBufferBuilder.addReference(15, surveyHideableTokenOffset);
    flatBufferBuilder.addReference(16, surveyTitleOffset);
    flatBufferBuilder.addReference(17, surveyTrackingOffset);
    flatBufferBuilder.addReference(18, titleOffset);
    flatBufferBuilder.addReference(19, trackingOffset);
    flatBufferBuilder.addReference(20, travelSlideshowOffset);
    flatBufferBuilder.addReference(21, videoChainingTitleOffset);
    // endObject closes the table, and its result is what pack returns as this unit's offset in the
    // builder.
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads the 22 values in exactly the order writeToParcel writes them; reordering either side
   * shifts every later value into the wrong field. No buffer is set here, so afterwards the
   * getters return these values directly.
   */
  protected GeneratedGraphQLTravelWelcomeFeedUnit(Parcel parcel) {
    // Each nested object is read with its own class's loader so the Parcel can find its Creator.
    // An object written as null comes back as null.
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.hideableToken = parcel.readString();
    this.iconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyHideableToken = parcel.readString();
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.travelSlideshow = (GraphQLTravelSlideshow) parcel.readParcelable(GraphQLTravelSlideshow.class.getClassLoader());
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes through the getters, not the fields, so values still held only in the buffer are
    // resolved and included. flags is passed to each nested object unchanged.
    parcel.writeParcelable(this.getArticleChainingTitle(), flags);
    parcel.writeString(this.getCacheId());
    parcel.writeParcelable(this.getCelebsTitle(), flags);
    parcel.writeParcelable(this.getCreativePymlTitle(), flags);
    parcel.writeString(this.getDebugInfo());
    parcel.writeParcelable(this.getFriendsNearbyTitle(), flags);
    parcel.writeString(this.getFriendsNearbyTracking());
    parcel.writeParcelable(this.getGysjTitle(), flags);
    parcel.writeString(this.getHideableToken());
    parcel.writeParcelable(this.getIconImage(), flags);
    parcel.writeParcelable(this.getMobileZeroUpsellTitle(), flags);
    parcel.writeParcelable(this.getPymlTitle(), flags);
    parcel.writeParcelable(this.getPymlWithLargeImageTitle(), flags);
    parcel.writeParcelable(this.getSavedTitle(), flags);
    parcel.writeParcelable(this.getSocialWifiTitle(), flags);
    parcel.writeString(this.getSurveyHideableToken());
    parcel.writeParcelable(this.getSurveyTitle(), flags);
    parcel.writeString(this.getSurveyTracking());
    parcel.writeParcelable(this.getTitle(), flags);
    parcel.writeString(this.getTracking());
    parcel.writeParcelable(this.getTravelSlideshow(), flags);
    parcel.writeParcelable(this.getVideoChainingTitle(), flags);
  }

  @Override
  public int describeContents() {
    // 0 means the contents hold no file descriptors, which fits since only strings and nested
    // parcelables are written.
    return 0;
  }

  public int getTrackingId() {
    // Returns the public trackingId field as is; nothing in this class sets it.
    return this.trackingId;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as is
    // while the compiler sees no checked exception. The RuntimeException return type only lets
    // callers write throw in front of the call.
    throw (T) thrown;
  }

  /**
   * Parcel entry point that Android requires. It builds the concrete GraphQLTravelWelcomeFeedUnit
   * because this abstract class cannot be instantiated, and it relies on that subclass having a
   * constructor that takes a Parcel.
   */
  public static final Parcelable.Creator<GraphQLTravelWelcomeFeedUnit> CREATOR = new Parcelable.Creator<GraphQLTravelWelcomeFeedUnit>() {
    public GraphQLTravelWelcomeFeedUnit createFromParcel(Parcel source) {
      return new GraphQLTravelWelcomeFeedUnit(source);
    }

    public GraphQLTravelWelcomeFeedUnit[] newArray(int size) {
      // Returns an array of nulls of the requested size, which Parcel then fills when it reads an
      // array of these units.
      return new GraphQLTravelWelcomeFeedUnit[size];
    }
  };
}
