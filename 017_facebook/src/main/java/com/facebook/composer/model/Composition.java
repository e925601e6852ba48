/*
 * Holds one composed post (text with mentions, attachments, place and location, tags, minutiae,
 * rating, publish and budget options, creative-editing data) as a Parcelable value. Instances come
 * only from the nested Builder, either fresh or from toBuilder(), so edits happen by copying into
 * a Builder and building again. The instance is passed between components as a Parcel:
 * writeToParcel and the Parcel constructor must read and write fields in the same order. serialize
 * and fromSerialized convert to and from SerializedComposition for drafts, carrying only a subset
 * of the fields.
 */
package com.facebook.composer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.attachments.AttachmentUtils;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.draft.SerializedComposition;
import com.facebook.composer.draft.SerializedComposition$Builder;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.graphql.model.GraphQLCurrencyQuantity;
import com.facebook.graphql.model.GraphQLCurrencyQuantity$Builder;
import com.facebook.graphql.model.GraphQLHelper;
import com.facebook.graphql.model.GraphQLInterval;
import com.facebook.graphql.model.GraphQLInterval$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.creativeediting.CreativeEditingLogger$LoggingParameters;
import com.facebook.photos.creativeediting.analytics.CreativeEditingUsageParams;
import com.facebook.photos.tagging.store.TagStore;
import com.facebook.photos.tagging.store.TagStoreCopy;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Represents a composed post.
 */
public class Composition implements Parcelable {

  /**
   * Parcelable factory that Android uses to rebuild a Composition, through the private Parcel
   * constructor, from data written by writeToParcel.
   */
  public static final Creator<Composition> CREATOR = new Creator<Composition>() {
    @Override
    public Composition createFromParcel(Parcel in) {
      return new Composition(in);
    }

    @Override
    public Composition[] newArray(int size) {
      return new Composition[size];
    }
  };
  /**
   * Author of the post; getAllTaggedUserIds drops this id so the owner is never reported as
   * tagged.
   */
  final long ownerId;
  /**
   * The only non-final field: setTextWithEntities replaces it in place, and fromSerialized assigns
   * it after build because the Builder has no setter for it.
   */
  GraphQLTextWithEntities textWithEntities;
  final ImmutableList<ComposerAttachment> attachments;
  @Nullable
  final GraphQLAlbum album;
  final boolean draft;
  @Nullable
  final FacebookPlace place;
  @Nullable
  final String locationText;
  final int rating;
  final boolean locationDisabled;
  @Nullable
  final GeoRegion.ImplicitLocation implicitLocation;
  @Nullable
  final MinutiaeObject minutiae;
  @Nullable
  final ProductItemAttachment productItem;
  final boolean tagsAllowed;
  final boolean hasTaggedPlace;
  final ImmutableList<FacebookProfile> taggedProfiles;
  final PublishMode publishMode;
  final Optional<Long> scheduledTime;
  /**
   * Kept as a set, so a URL appears at most once; parcelled as a string list and rebuilt into a
   * set.
   */
  final ImmutableSet<String> removedUrls; // serialized into drafts
  final GraphQLBudgetRecommendationData budget;
  final ComposerLifeEventModel lifeEvent;
  final ImmutableList<CreativeEditingLogger$LoggingParameters> loggingParameters;
  final ImmutableMap<String, CreativeEditingUsageParams> usageParams;

  /**
   * Copies the Builder field by field; attachments must be non-null, and the album is kept only
   * when there is at least one attachment, so a Builder with an album but an empty list yields
   * getAlbum() == null and hasAlbum() == false.
   */
  private Composition(Builder builder) {
    ownerId = builder.ownerId;
    attachments = Preconditions.checkNotNull(builder.attachments);
    album = builder.attachments.isEmpty() ? null : builder.album;
    draft = builder.draft;
    place = builder.place;
    locationText = builder.locationText;
    rating = builder.rating;
    textWithEntities = builder.textWithEntities;
    locationDisabled = builder.locationDisabled;
    implicitLocation = builder.implicitLocation;
    minutiae = builder.minutiae;
    productItem = builder.productItem;
    tagsAllowed = builder.tagsAllowed;
    hasTaggedPlace = builder.hasTaggedPlace;
    taggedProfiles = builder.taggedProfiles;
    publishMode = builder.publishMode;
    scheduledTime = builder.scheduledTime;
    removedUrls = builder.removedUrls;
    budget = builder.budget;
    lifeEvent = builder.lifeEvent;
    loggingParameters = builder.loggingParameters;
    usageParams = builder.usageParams;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; moving, adding or removing a read
   * here without the same change there shifts every later field.
   */
  private Composition(Parcel in) {
    ownerId = in.readLong();
    attachments = ImmutableList.copyOf(in.readArrayList(MediaItem.class.getClassLoader()));
    album = (GraphQLAlbum) in.readParcelable(GraphQLAlbum.class.getClassLoader());
    place = (FacebookPlace) in.readParcelable(FacebookPlace.class.getClassLoader());
    locationText = in.readString();
    locationDisabled = (in.readInt() != 0);
    implicitLocation = (GeoRegion.ImplicitLocation) in.readParcelable(GeoRegion.ImplicitLocation.class.getClassLoader());
    tagsAllowed = (in.readInt() != 0);
    hasTaggedPlace = (in.readInt() != 0);
    minutiae = (MinutiaeObject) in.readParcelable(MinutiaeObject.class.getClassLoader());
    productItem = (ProductItemAttachment) in.readParcelable(ProductItemAttachment.class.getClassLoader());
    taggedProfiles = ParcelUtil.readImmutableList(in, FacebookProfile.CREATOR);
    rating = in.readInt();
    textWithEntities = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    draft = ParcelUtil.readBool(in);
    publishMode = (PublishMode) in.readSerializable();
    // writeToParcel stores absent as null, so fromNullable turns a null back into
    // Optional.absent().
    scheduledTime = Optional.fromNullable((Long) in.readSerializable());
    // readStringList fills a caller-supplied list, so an empty list is created first and then
    // copied into an immutable set.
    List<String> removedUrlsList = Lists.newArrayList();
    in.readStringList(removedUrlsList);
    removedUrls = ImmutableSet.copyOf(removedUrlsList);
    budget = (GraphQLBudgetRecommendationData) in.readParcelable(GraphQLBudgetRecommendationData.class.getClassLoader());
    lifeEvent = (ComposerLifeEventModel) in.readParcelable(ComposerLifeEventModel.class.getClassLoader());
    loggingParameters = ImmutableList.copyOf(in.readArrayList(CreativeEditingLogger$LoggingParameters.class.getClassLoader()));
    usageParams = ImmutableMap.copyOf(in.readHashMap(CreativeEditingUsageParams.class.getClassLoader()));
  }

  public final boolean isDraft() {
    return draft;
  }

  @Deprecated
  public final long getOwnerId() {
    return ownerId;
  }

  /**
   * Checks are ordered: an empty list is NO_ATTACHMENTS before anything else, any video wins over
   * the count, and only then is the number of photos used, so one photo gives SINGLE_PHOTO and
   * three give MULTIPLE_PHOTOS.
   */
  public final Type getType() {
    if (attachments.isEmpty()) {
      return Type.NO_ATTACHMENTS;
    } else if (AttachmentUtils.containsVideo(getAttachments())) {
      return Type.VIDEO;
    }

    return attachments.size() == 1 ? Type.SINGLE_PHOTO : Type.MULTIPLE_PHOTOS;
  }

  @Nullable
  public final GraphQLAlbum getAlbum() {
    return album;
  }

  public final boolean hasAlbum() {
    return this.album != null;
  }

  public final ImmutableList<ComposerAttachment> getAttachments() {
    return this.attachments;
  }

  /**
   * Returns a local path for each attachment in this composition.
   *
   * For edited photos the edited versions are preferred over the original file.
   *
   * @return local paths of the attachments
   */
  public final List<String> getPhotoPaths() {
    // Yields exactly one path per attachment, in attachment order.
    List<String> paths = Lists.newArrayList();

    for (ComposerAttachment item : getAttachments()) {
      // Only a local photo that carries edit data can use an edited file; remote items, videos and
      // unedited photos go straight to the media item path.
      if (item.isLocal() &&
          item.getMediaItem().getType() == MediaItem.MediaType.PHOTO &&
          item.getEditData() != null) {
        // Preference order is edited file, then crop file, then the original, so a photo that was
        // only cropped yields the crop path.
        if (item.getEditData().getEditedUri() != null) {
          paths.add(item.getEditData().getEditedUri().getPath());
        } else if (item.getEditData().getCropUri() != null) {
          paths.add(item.getEditData().getCropUri().getPath());
        } else {
          paths.add(item.getMediaItem().getPath());
        }
      } else {
        paths.add(item.getMediaItem().getPath());
      }
    }

    return paths;
  }

  /**
   * @return The {@link FacebookPlace} the user has tagged for this post, if there is one.
   */
  @Nullable
  public final FacebookPlace getPlace() {
    return place;
  }

  /**
   * @return The location specified in this post, if there is one.
   */
  @Nullable
  public final String getLocationText() {
    return locationText;
  }

  /**
   * @return The rating
   */
  public final int getRating() {
    return rating;
  }

  /**
   * @return The text of this post
   */
  public final String getText() {
    // Reads through textWithEntities; Builder starts it as an empty text, so a freshly built
    // composition returns that text rather than failing.
    return textWithEntities.getText();
  }

  public final ImmutableList<Long> getMentionedIds() {
    return MentionsUtils.getMentionedIds(textWithEntities);
  }

  public final GraphQLTextWithEntities getTextWithEntities() {
    return textWithEntities;
  }

  public final String getMentionsText() {
    return MentionsUtils.getMentionsText(textWithEntities);
  }

  public final void setTextWithEntities(GraphQLTextWithEntities textWithEntities) {
    this.textWithEntities = textWithEntities;
  }

  /**
   * Indicates if the user disabled the location.
   */
  public final boolean isLocationDisabled() {
    return locationDisabled;
  }

  @Nullable
  public final GeoRegion.ImplicitLocation getImplicitLocation() {
    return implicitLocation;
  }

  public final MinutiaeObject getMinutiae() {
    return minutiae;
  }

  public final ProductItemAttachment getProductItem() {
    return productItem;
  }

  public final PublishMode getPublishMode() {
    return publishMode;
  }

  public final Optional<Long> getScheduledTime() {
    return scheduledTime;
  }

  public final GraphQLBudgetRecommendationData getBudget() {
    return budget;
  }

  /**
   * True only when there is no text, no attachments, no place, no location text, no tagged
   * profiles and no minutiae; rating, album, product item, budget and life event do not count, so
   * a composition holding only a rating is still empty.
   */
  public final boolean isEmpty() {
    return StringUtil.isEmpty(getText())
        && getAttachments().isEmpty()
        && getPlace() == null
        && getLocationText() == null
        && getTaggedProfiles().isEmpty()
        && getMinutiae() == null;
  }

  public final ComposerLifeEventModel getLifeEvent() {
    return lifeEvent;
  }

  public final ImmutableList<CreativeEditingLogger$LoggingParameters> getLoggingParameters() {
    return loggingParameters;
  }

  public final ImmutableMap<String, CreativeEditingUsageParams> getUsageParams() {
    return usageParams;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Write order here is the wire format shared with the Parcel constructor; both must change
   * together.
   */
  @Override
  public void writeToParcel(Parcel out, int i) {
    out.writeLong(ownerId);
    out.writeList(attachments);
    out.writeParcelable(album, 0);
    out.writeParcelable(place, 0);
    out.writeString(locationText);
    out.writeInt(this.locationDisabled ? 1 : 0);
    out.writeParcelable(implicitLocation, 0);
    out.writeInt(tagsAllowed ? 1 : 0);
    out.writeInt(hasTaggedPlace ? 1 : 0);
    out.writeParcelable(minutiae, 0);
    out.writeParcelable(productItem, 0);
    out.writeTypedList(taggedProfiles);
    out.writeInt(rating);
    out.writeParcelable(textWithEntities, i);
    ParcelUtil.writeBool(out, draft);
    out.writeSerializable(publishMode);
    // Optional is not serializable here, so an absent time is written as null and restored as
    // absent on read.
    out.writeSerializable(scheduledTime.orNull());
    out.writeStringList(removedUrls.asList());
    out.writeParcelable(budget, 0);
    out.writeParcelable(lifeEvent, 0);
    out.writeList(loggingParameters);
    out.writeMap(usageParams);
  }

  public final boolean isTagsAllowed() {
    return this.tagsAllowed;
  }

  public final boolean isTaggedPlace() {
    return this.hasTaggedPlace;
  }

  public final boolean hasMinutiae() {
    return minutiae != null;
  }

  /**
   * An explicitly chosen place wins over the implicit location; with neither, the result is -1, so
   * callers can test for a negative id.
   */
  public final long getPageId() {
    long pageId = -1L;
    if (getPlace() != null) {
      pageId = getPlace().mPageId;
    } else if (getImplicitLocation() != null) {
      pageId = getImplicitLocation().pageId;
    }
    return pageId;
  }

  /**
   * Returns the place name only for a place whose page id is 0; a place with a real page id, or no
   * place at all, returns null.
   */
  @Nullable
  public final String getPlaceIdentifier() {
    if (getPlace() != null && getPlace().mPageId == 0L) {
      return getPlace().getName();
    }
    return null;
  }

  /**
   * Merges the ids of structured tagged profiles with the entity ids found in the text, then
   * removes the owner. For example, profiles 5 and 7, text entities 7 and 9 and owner 9 give {5,
   * 7}.
   */
  public final ImmutableSet<Long> getAllTaggedUserIds() {
    Set<Long> ids = Sets.newHashSet();
    for (FacebookProfile profile : taggedProfiles) {
      ids.add(profile.mId);
    }

    // Entity type code passed to MentionsUtils.getEntityIds to choose which text entities count as
    // tagged users.
    ImmutableSet<Integer> types = ImmutableSet.of(1401);
    ImmutableList<Long> taggedUserIdsOfTextWithEntities = MentionsUtils.getEntityIds(getTextWithEntities(), types);
    ids.addAll(taggedUserIdsOfTextWithEntities);

    ids.remove(ownerId);
    return ImmutableSet.copyOf(ids);
  }

  /**
   * Gets the structured tagged user ids (does not include entity tagging in text)
   */
  public final Set<Long> getTaggedUserIds() {
    // Unlike getAllTaggedUserIds, this ignores the text entities, keeps the owner if tagged, and
    // returns a mutable set built on each call.
    Set<Long> ids = Sets.newHashSet();
    for (FacebookProfile profile : taggedProfiles) {
      ids.add(profile.mId);
    }
    return ids;
  }

  public final ImmutableList<FacebookProfile> getTaggedProfiles() {
    return taggedProfiles;
  }

  public final ImmutableSet<String> getRemovedUrls() {
    return removedUrls;
  }

  /**
   * Builds the draft form; each attachment is converted with the given tag copy. Draft flag,
   * publish mode, scheduled time, budget, life event, creative-editing data and owner id are not
   * written, so they are lost on a round trip through fromSerialized.
   */
  public final SerializedComposition serialize(TagStoreCopy tagCopy) {
    ImmutableList.Builder serializedAttachments = ImmutableList.builder();
    for (ComposerAttachment attachment : getAttachments()) {
      serializedAttachments.add(attachment.toSerializable(tagCopy));
    }
    return new SerializedComposition$Builder()
        .setTextWithEntities(textWithEntities)
        .setAttachments(serializedAttachments.build())
        .setMinutiaeObject(minutiae)
        .setProductItemAttachment(productItem)
        .setTargetAlbum(album)
        .setTaggedPlace(place)
        .setTextOnlyPlace(locationText)
        .setRating(rating)
        .setXedLocation(locationDisabled)
        .setImplicitLoc(implicitLocation)
        .setUserSelectedTags(tagsAllowed)
        .setUserSelectedPlace(hasTaggedPlace)
        .setTaggedProfiles(taggedProfiles)
        .setRemovedURLs(ImmutableList.copyOf(removedUrls))
        .build();
  }

  /**
   * Rebuilds a composition from a draft with an owner id supplied by the caller; fields the draft
   * does not hold take the Builder defaults, such as PublishMode.NORMAL and an absent scheduled
   * time.
   */
  public static Composition fromSerialized(SerializedComposition composition,
      long ownerId,
      MediaItemFactory mediaItemFactory,
      TagStore tagStore) {
    ImmutableList<ComposerAttachment> composerAttachments =
            ComposerAttachment.fromSerializable(composition.attachments, mediaItemFactory, tagStore);

    // Uses the private setLocationDisabled and setHasTaggedPlace so the draft's flags are restored
    // as stored, rather than recomputed as setTaggedPlace or clearLocation would.
    Composition deserializedComposition = new Builder(ownerId)
        .setAttachments(composerAttachments)
        .setProductItem(composition.productItemAttachment)
        .setAlbum(composition.targetAlbum)
        .setRemovedUrls(ImmutableSet.copyOf(composition.removedURLs))
        .setRating(composition.rating)
        .setMinutiae(composition.minutiaeObject)
        .setTagsAllowed(composition.userSelectedTags)
        .setPlace(composition.taggedPlace)
        .setLocationText(composition.textOnlyPlace)
        .setLocationDisabled(composition.xedLocation)
        .setImplicitLocation(composition.implicitLoc)
        .setHasTaggedPlace(composition.userSelectedPlace)
        .setTaggedProfiles(composition.taggedProfiles)
        .build();
    // Set after build because Builder offers no text setter; the field is non-final for this
    // reason.
    deserializedComposition.textWithEntities = composition.textWithEntities;
    return deserializedComposition;
  }

  /**
   * Starting point for any change: the Builder copies every field, and build produces a new
   * instance, leaving this one untouched.
   */
  public final Builder toBuilder() {
    return new Builder(this);
  }

  public enum Type {
    NO_ATTACHMENTS,
    SINGLE_PHOTO,
    MULTIPLE_PHOTOS,
    VIDEO
  }

  /**
   * Mutable staging area for a Composition; setters return this for chaining and build may be
   * called repeatedly, each time producing a new instance from the current values.
   */
  public static class Builder {
    long ownerId;
    /**
     * Defaults to an empty text so getText and the mention helpers have a value even when no text
     * was set.
     */
    GraphQLTextWithEntities textWithEntities = GraphQLHelper.createTextWithEntities("");
    ImmutableList<ComposerAttachment> attachments = ImmutableList.of();
    @Nullable
    GraphQLAlbum album = null;
    boolean draft;
    FacebookPlace place;
    String locationText;
    int rating;
    boolean locationDisabled;
    GeoRegion.ImplicitLocation implicitLocation;
    MinutiaeObject minutiae;
    ProductItemAttachment productItem;
    boolean tagsAllowed;
    boolean hasTaggedPlace;
    ImmutableList<FacebookProfile> taggedProfiles = ImmutableList.of();
    PublishMode publishMode = PublishMode.NORMAL;
    Optional<Long> scheduledTime = Optional.absent();
    ImmutableSet<String> removedUrls;
    GraphQLBudgetRecommendationData budget;
    ComposerLifeEventModel lifeEvent;
    ImmutableList<CreativeEditingLogger$LoggingParameters> loggingParameters = ImmutableList.of();
    ImmutableMap<String, CreativeEditingUsageParams> usageParams = ImmutableMap.of();

    /**
     * Starts an empty composition for the owner with no tagged profiles and no removed URLs.
     */
    public Builder(long ownerId) {
      this.ownerId = ownerId;
      this.taggedProfiles = ImmutableList.of();
      this.removedUrls = ImmutableSet.of();
    }

    /**
     * Copies every field of an existing composition, so values not changed afterwards carry over
     * unchanged into the next build.
     */
    public Builder(Composition composition) {
      this.ownerId = composition.ownerId;
      this.attachments = composition.attachments;
      this.album = composition.album;
      this.draft = composition.draft;
      this.place = composition.place;
      this.locationText = composition.locationText;
      this.rating = composition.rating;
      this.textWithEntities = composition.textWithEntities;
      this.locationDisabled = composition.locationDisabled;
      this.implicitLocation = composition.implicitLocation;
      this.minutiae = composition.minutiae;
      this.productItem = composition.productItem;
      this.tagsAllowed = composition.tagsAllowed;
      this.hasTaggedPlace = composition.hasTaggedPlace;
      this.taggedProfiles = composition.taggedProfiles;
      this.publishMode = composition.publishMode;
      this.scheduledTime = composition.scheduledTime;
      this.removedUrls = composition.removedUrls;
      this.budget = composition.budget;
      this.lifeEvent = composition.lifeEvent;
      this.loggingParameters = composition.loggingParameters;
      this.usageParams = composition.usageParams;
    }

    /**
     * A video is allowed only as the sole attachment: a list with a video and any other item fails
     * checkArgument, while any number of photos passes.
     */
    public final Builder setAttachments(ImmutableList<ComposerAttachment> attachments) {
      Preconditions.checkArgument(AttachmentUtils.getVideoAttachment(attachments) == null || attachments.size() == 1);
      this.attachments = Preconditions.checkNotNull(attachments);
      return this;
    }

    public final Builder setAlbum(GraphQLAlbum album) {
      this.album = album;
      return this;
    }

    public final Builder setProductItem(ProductItemAttachment productItem) {
      this.productItem = productItem;
      return this;
    }

    public final Builder setPublishMode(PublishMode publishMode) {
      this.publishMode = publishMode;
      return this;
    }

    /**
     * When disabled the time argument is ignored and the schedule is cleared, so
     * setScheduledTime(false, x) and no call at all build the same composition.
     */
    public final Builder setScheduledTime(boolean enabled, long scheduledTime) {
      if (enabled) {
        this.scheduledTime = Optional.of(scheduledTime);
      } else {
        this.scheduledTime = Optional.absent();
      }
      return this;
    }

    public final Builder setRemovedUrls(ImmutableSet<String> urls) {
      this.removedUrls = urls;
      return this;
    }

    public final Builder setRating(int rating) {
      this.rating = rating;
      return this;
    }

    public final Builder setMinutiae(MinutiaeObject minutiaeObject) {
      this.minutiae = minutiaeObject;
      return this;
    }

    public final Builder markDraft() {
      this.draft = true;
      return this;
    }

    public final Builder setTagsAllowed(boolean tagsAllowed) {
      this.tagsAllowed = tagsAllowed;
      return this;
    }

    /**
     * A non-positive amount clears the budget, so setBudget(0, 7, currency) removes any earlier
     * budget. Otherwise amount and currency become a currency quantity, combined with the duration
     * and an interval whose value is 0.
     */
    public final Builder setBudget(long amount, int duration, String currency) {
      if (amount <= 0) {
        this.budget = null;
      } else {
        GraphQLCurrencyQuantity currencyQuantity = new GraphQLCurrencyQuantity$Builder()
            .setAmount(amount)
            .setCurrency(currency)
            .build();

        GraphQLInterval recurrenceInterval = new GraphQLInterval$Builder()
            .setValue(0)
            .build();

        this.budget = new GraphQLBudgetRecommendationData.Builder()
            .setDuration(duration)
            .setBudget(currencyQuantity)
            .setInterval(recurrenceInterval)
            .build();
      }

      return this;
    }

    public final Builder setLifeEvent(ComposerLifeEventModel lifeEvent) {
      this.lifeEvent = lifeEvent;
      return this;
    }

    public final Builder setLoggingParameters(ImmutableList<CreativeEditingLogger$LoggingParameters> loggingParameters) {
      this.loggingParameters = loggingParameters;
      return this;
    }

    public final Builder setUsageParams(ImmutableMap<String, CreativeEditingUsageParams> usageParams) {
      this.usageParams = usageParams;
      return this;
    }

    public final Builder setPlace(@Nullable FacebookPlace place) {
      this.place = place;
      return this;
    }

    public final Builder setLocationText(@Nullable String text) {
      this.locationText = text;
      return this;
    }

    public final Builder setImplicitLocation(@Nullable GeoRegion.ImplicitLocation implicitLocation) {
      this.implicitLocation = implicitLocation;
      return this;
    }

    /**
     * Choosing a place re-enables location. A null place leaves any previous place but marks it as
     * not user-selected; a null implicit location keeps the previous one.
     */
    public final Builder setTaggedPlace(FacebookPlace place, GeoRegion.ImplicitLocation implicitLocation) {
      this.locationDisabled = false;

      this.hasTaggedPlace = false;
      if (place != null) {
        this.place = place;
        this.hasTaggedPlace = true;
      }
      if (implicitLocation != null) {
        this.implicitLocation = implicitLocation;
      }
      return this;
    }

    /**
     * Turns location off and clears every location field together, so no stale place, implicit
     * location or text is built after the user removes location.
     */
    public final Builder clearLocation() {
      this.locationDisabled = true;

      this.hasTaggedPlace = false;
      this.place = null;
      this.implicitLocation = null;
      this.locationText = null;
      return this;
    }

    /**
     * Only fromSerialized uses this, to restore the stored flag without touching other location
     * fields.
     */
    private Builder setLocationDisabled(boolean locationDisabled) {
      this.locationDisabled = locationDisabled;
      return this;
    }

    private Builder setHasTaggedPlace(boolean hasTaggedPlace) {
      this.hasTaggedPlace = hasTaggedPlace;
      return this;
    }

    /**
     * Null is rejected here because getTaggedUserIds, getAllTaggedUserIds and isEmpty iterate or
     * query the list without a null check.
     */
    public final Builder setTaggedProfiles(ImmutableList<FacebookProfile> taggedProfiles) {
      this.taggedProfiles = Preconditions.checkNotNull(taggedProfiles);
      return this;
    }

    /**
     * Appends a profile for each tag whose user is not yet tagged, keeping existing profiles first
     * and in order. Existing ids 1 with tags for users 1, 2 and 2 yield the old profile 1 plus one
     * new profile for 2.
     */
    public final Builder addTaggedUsers(ImmutableList<Tag> tags) {
      Set<Long> taggedUserIds = Sets.newHashSet();
      for (FacebookProfile profile: taggedProfiles) {
        taggedUserIds.add(profile.mId);
      }

      ImmutableList.Builder<FacebookProfile> builder = ImmutableList.builder();
      builder.addAll(taggedProfiles);
      for (Tag tag: tags) {
        if (!taggedUserIds.contains(tag.getUserId())) {
          // Recording the id here also stops duplicates within the same tag list, not just against
          // profiles already present.
          taggedUserIds.add(tag.getUserId());
          builder.add(new FacebookProfile(tag.getUserId(), tag.getName().getDisplayName(), tag.getImageUrl(), 0));
        }
      }
      taggedProfiles = builder.build();
      return this;
    }

    /**
     * Keeps, in order, every profile whose id is not in the given set; ids not currently tagged
     * are ignored.
     */
    public final Builder removeTaggedUsers(ImmutableSet<Long> toRemoves) {
      ImmutableList.Builder<FacebookProfile> builder = ImmutableList.builder();
      for (FacebookProfile profile: taggedProfiles) {
        if (!toRemoves.contains(profile.mId)) {
          builder.add(profile);
        }
      }
      taggedProfiles = builder.build();
      return this;
    }

    /**
     * Only non-null attachments are checked here; the constructor also drops the album when the
     * attachment list is empty.
     */
    public final Composition build() {
      return new Composition(this);
    }
  }


}
