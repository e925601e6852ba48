/*
 * Holds a composer post's state: session and owner ids, attachments, tags, place, status text and
 * publish options. The package-private constructor copies every field from a Composition$Builder;
 * the final fields then stay fixed, while location, tags, text and rating change through setters.
 * Query methods work out the post type, tagged and mentioned ids, page id and readiness from these
 * fields. The object is passed around as a Parcelable, whose write and read orders must match
 * field for field. It is saved as a SerializedComposition by toSerialized, which carries fewer
 * fields, and rebuilt by fromSerialized.
 */
package com.facebook.composer;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.draft.SerializedComposition;
import com.facebook.composer.draft.SerializedComposition$Builder;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLBudgetRecommendationData;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.creativeediting.CreativeEditingLogger$LoggingParameters;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Holds all the input information for the composer.
 */
public class Composition implements Parcelable {
  /**
   * Required: the constructor throws NullPointerException if the builder's session id is null, and
   * the id is carried into SerializedComposition.
   */
  @Nonnull final String sessionId;
  final long ownerId;
  @Nullable final GraphQLAlbum targetAlbum;
  /**
   * Set true by clearLocationAndTags and false by setLocation, and carried through both parcels
   * and serialized drafts.
   */
  boolean xedLocation;
  boolean implicitLocationOn;
  @Nullable GeoRegion.ImplicitLocation implicitLoc;
  boolean userSelectedTags;
  /**
   * Set true by both clearLocationAndTags and setLocation, so either location action marks the
   * place as a user choice.
   */
  boolean userSelectedPlace;
  @Nullable MinutiaeObject minutiaeObject;
  @Nullable final String openGraphActionType;
  @Nullable final String openGraphActionJson;
  final ImmutableList<ComposerAttachment> attachments;
  @Nullable final ProductItemAttachment productItemAttachment;
  /**
   * Edited in place by removeProfiles and addPhotoTags; setTaggedProfiles replaces it with a fresh
   * copy.
   */
  List<FacebookProfile> taggedProfiles;
  @Nullable FacebookPlace taggedPlace;
  int rating;
  /**
   * Holds the string MentionsUtils.toMarkup returns in setStatusText, not the raw text;
   * getPlainStatusText and getMentionedIds work from it.
   */
  @Nonnull String statusText;
  @Nullable String feedMessage;
  @Nullable String shareLink;
  /**
   * Once true, excludesNuxTips returns true, so no NUX tip shows.
   */
  boolean edited;
  final PublishMode publishMode;
  /**
   * Absent means no scheduled time; writeToParcel writes null for absent and the parcel
   * constructor turns null back into absent.
   */
  final Optional<Long> scheduledTime;
  final ImmutableSet<String> removedUrls;
  final ComposerLifeEventModel lifeEventModel;
  final ImmutableList<CreativeEditingLogger$LoggingParameters> loggingParameters;
  final GraphQLBudgetRecommendationData budgetRecommendation;

  /**
   * This should only be called via {@link Composition$Builder#build()} and therefore
   * is package-private.
   */
  Composition(Composition$Builder builder) {
    // checkNotNull makes a null session id or attachment list fail here with NullPointerException
    // rather than later.
    sessionId = Preconditions.checkNotNull(builder.sessionId);
    ownerId = builder.ownerId;
    openGraphActionType = builder.openGraphActionType;
    openGraphActionJson = builder.openGraphActionJson;
    attachments = Preconditions.checkNotNull(builder.attachments);
    // The builder's album is kept only when there are attachments; with none it is dropped and
    // hasTargetAlbum returns false.
    targetAlbum = builder.attachments.isEmpty() ? null : builder.targetAlbum;
    edited = builder.edited;
    taggedPlace = builder.taggedPlace;
    rating = builder.rating;
    statusText = builder.statusText;
    feedMessage = builder.feedMessage;
    shareLink = builder.shareLink;
    xedLocation = builder.xedLocation;
    implicitLocationOn = builder.implicitLocationOn;
    implicitLoc = builder.implicitLoc;
    minutiaeObject = builder.minutiaeObject;
    productItemAttachment = builder.productItemAttachment;
    userSelectedTags = builder.userSelectedTags;
    userSelectedPlace = builder.userSelectedPlace;
    taggedProfiles = builder.taggedProfiles;
    publishMode = builder.publishMode;
    scheduledTime = builder.scheduledTime;
    removedUrls = builder.removedUrls;
    budgetRecommendation = builder.budgetRecommendation;
    lifeEventModel = builder.lifeEventModel;
    loggingParameters = builder.loggingParameters;
  }

  @Nonnull
  public String getSessionId() {
    return sessionId;
  }

  public boolean isEdited() {
    return edited;
  }

  public void setEdited(boolean edited) {
    this.edited = edited;
  }

  public long getOwnerId() {
    return ownerId;
  }

  /**
   * Open Graph wins only when both the action type and the JSON are non-empty; otherwise the
   * attachments decide. Example: one photo plus one video gives VIDEO, because the video check
   * runs before the count; two photos give MULTIPLE_PHOTOS and one photo gives SINGLE_PHOTO.
   */
  public Composition$Type getType() {
    if (!Strings.isNullOrEmpty(openGraphActionJson) &&
        !Strings.isNullOrEmpty(openGraphActionType)) {
      return Composition$Type.OPEN_GRAPH_ACTION;
    }

    if (attachments.isEmpty()) {
      return Composition$Type.NO_ATTACHMENTS;
    } else if (hasVideo()) {
      return Composition$Type.VIDEO;
    } else if (attachments.size() == 1) {
      return Composition$Type.SINGLE_PHOTO;
    } else {
      return Composition$Type.MULTIPLE_PHOTOS;
    }
  }

  public boolean hasAttachments() {
    return !attachments.isEmpty();
  }

  /**
   * True for one or more attachments with no video among them, so a mixed photo-and-video list is
   * not counted.
   */
  public boolean hasPhotoAttachments() {
    return hasAttachments() && !hasVideo();
  }

  @Nullable
  public GraphQLAlbum getTargetAlbum() {
    return targetAlbum;
  }

  public boolean hasTargetAlbum() {
    return targetAlbum != null;
  }

  /**
   * Builds a file URI from the path of the first video attachment's media item; null when there is
   * no video.
   */
  @Nullable
  public Uri getVideoUri() {
    ComposerAttachment attachment = findVideoAttachment(attachments);
    return attachment != null && attachment.getMediaItem() != null
        ? Uri.fromFile(new File(attachment.getMediaItem().getPath()))
        : null;
  }

  @Nullable
  private static ComposerAttachment findVideoAttachment(
      @Nonnull ImmutableList<ComposerAttachment> attachments) {
    // Returns the first match in list order; null entries and entries without a media item are
    // skipped instead of throwing.
    for (ComposerAttachment a : attachments) {
      if (a != null &&
          a.getMediaItem() != null &&
          a.getMediaItem().getType() == MediaItem.MediaType.VIDEO) {
        return a;
      }
    }
    return null;
  }

  public boolean hasVideo() {
    return findVideoAttachment(attachments) != null;
  }

  public ImmutableList<ComposerAttachment> getAttachments() {
    return attachments;
  }

  /**
   * Keeps the original order and drops attachments whose isLocal is false.
   */
  public ImmutableList<ComposerAttachment> getLocalAttachments() {
    ImmutableList.Builder<ComposerAttachment> local = ImmutableList.builder();
    for (ComposerAttachment a : attachments) {
      if (a.isLocal()) {
        local.add(a);
      }
    }
    return local.build();
  }

  /**
   * Only local attachments of type PHOTO are included; each such media item is cast to PhotoItem,
   * so a PHOTO item of another class would throw ClassCastException.
   */
  public List<PhotoItem> getPhotoItems() {
    List<PhotoItem> items = Lists.newArrayList();

    for (ComposerAttachment attachment : getAttachments()) {
      if (attachment.isLocal()) {
        MediaItem item = attachment.getMediaItem();
        if (item.getType() == MediaItem.MediaType.PHOTO) {
          items.add((PhotoItem) item);
        }
      }
    }

    return items;
  }

  /**
   * Collects attachment ids in list order, using the same local-and-PHOTO filter as getPhotoItems.
   */
  public List<Integer> getPhotoIds() {
    List<Integer> ids = Lists.newArrayList();

    for (ComposerAttachment attachment : getAttachments()) {
      if (attachment.isLocal()) {
        if (attachment.getMediaItem().getType() == MediaItem.MediaType.PHOTO) {
          ids.add(attachment.getId());
        }
      }
    }
    return ids;
  }

  public List<MediaItem> getMediaItems() {
    ArrayList<MediaItem> items = Lists.newArrayList();
    for (ComposerAttachment attachment : getLocalAttachments()) {
      items.add(attachment.getMediaItem());
    }
    return items;
  }

  private boolean hasRemoteAttachments() {
    // Uses the same remote test as Composition$AttachmentRemotePredicate, so null entries don't
    // count.
    return attachments != null && Iterables.any(attachments, new Composition$AttachmentRemotePredicate());
  }

  @Nullable
  /** Whether the post has a place the user tagged. */
  public boolean hasLocation() {
    return taggedPlace != null;
  }

  public FacebookPlace getTaggedPlace() {
    return taggedPlace;
  }

  public void setTaggedPlace(@Nullable FacebookPlace place) {
    taggedPlace = place;
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public String getPlainStatusText() {
    return MentionsUtils.stripMentions(statusText);
  }

  /**
   * Get IDs of people currently mentioned in the status text.
   */
  public ImmutableList<Long> getMentionedIds() {
    return MentionsUtils.extractMentionIds(statusText);
  }

  public String getStatusText() {
    return statusText;
  }

  /**
   * The incoming CharSequence, spans included, is wrapped in a SpannableStringBuilder and
   * converted to markup; getStatusText then returns that markup, not the text passed in.
   */
  public void setStatusText(CharSequence statusText) {
    this.statusText = MentionsUtils.toMarkup(new SpannableStringBuilder(statusText));
  }

  public String getFeedMessage() {
    return feedMessage;
  }

  public void setFeedMessage(String feedMessage) {
    this.feedMessage = feedMessage;
  }

  public String getShareLink() {
    return shareLink;
  }

  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  public boolean isXedLocation() {
    return xedLocation;
  }

  public boolean isImplicitLocationOn() {
    return implicitLocationOn;
  }

  public void setImplicitLocationOn(boolean implicitLocationOn) {
    this.implicitLocationOn = implicitLocationOn;
  }

  @Nullable
  public GeoRegion.ImplicitLocation getImplicitLoc() {
    return implicitLoc;
  }

  public void setImplicitLoc(@Nullable GeoRegion.ImplicitLocation implicitLoc) {
    this.implicitLoc = implicitLoc;
  }

  public void setMinutiaeObject(@Nullable MinutiaeObject minutiaeObject) {
    this.minutiaeObject = minutiaeObject;
  }

  public MinutiaeObject getMinutiaeObject() {
    return minutiaeObject;
  }

  public ProductItemAttachment getProductItemAttachment() {
    return productItemAttachment;
  }

  public PublishMode getPublishMode() {
    return publishMode;
  }

  public Optional<Long> getScheduledTime() {
    return scheduledTime;
  }

  public GraphQLBudgetRecommendationData getBudgetRecommendation() {
    return budgetRecommendation;
  }

  /**
   * True only when all three checks pass; evaluation stops at the first mismatch.
   */
  public boolean matches(MinutiaeObject minutiaeObject,
                  List<FacebookProfile> taggedProfiles,
                  FacebookPlace taggedPlace) {
    return matchesMinutiae(minutiaeObject) &&
           matchesTaggedProfiles(taggedProfiles) &&
           matchesPlace(taggedPlace);
  }

  /**
   * The same reference matches, including both null; exactly one null does not; otherwise
   * isEquivalentTo decides.
   */
  public boolean matchesMinutiae(MinutiaeObject other) {
    if (getMinutiaeObject() == other) {
      return true;
    }
    if (getMinutiaeObject() == null || other == null) {
      return false;
    }
    return getMinutiaeObject().isEquivalentTo(other);
  }

  /**
   * Compares sets of profile ids, so order and duplicates are ignored. Example: stored profiles
   * with ids 5 and 7 match a list with ids 7, 5, 5. A null list throws NullPointerException.
   */
  public boolean matchesTaggedProfiles(List<FacebookProfile> taggedProfiles) {
    Set<Long> idSet = Sets.newHashSet();
    for (FacebookProfile profile : taggedProfiles) {
      idSet.add(profile.mId);
    }
    return getTaggedUserIds().equals(idSet);
  }

  /**
   * Two places match when they are the same object, both null, or share mPageId; no other field of
   * the place is compared.
   */
  public boolean matchesPlace(FacebookPlace place) {
    if (getTaggedPlace() == place) {
      return true;
    }
    if (getTaggedPlace() == null || place == null) {
      return false;
    }
    return getTaggedPlace().mPageId == place.mPageId;
  }

  /**
   * Looks only at status text, attachments, tagged place, tagged profiles and minutiae, so a
   * composition holding just a rating or an implicit location still counts as empty.
   */
  public boolean isEmpty() {
    return getStatusText().isEmpty() &&
           getAttachments().isEmpty() &&
           getTaggedPlace() == null &&
           getTaggedProfiles().isEmpty() &&
           getMinutiaeObject() == null;
  }

  public ComposerLifeEventModel getLifeEventModel() {
    return lifeEventModel;
  }

  public ImmutableList<CreativeEditingLogger$LoggingParameters> getLoggingParameters() {
    return loggingParameters;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering a
   * field on one side without the other shifts every later read.
   */
  private Composition(Parcel in) {
    sessionId = in.readString();
    ownerId = in.readLong();
    attachments = ImmutableList.copyOf(in.readArrayList(MediaItem.class.getClassLoader()));
    targetAlbum = in.readParcelable(GraphQLAlbum.class.getClassLoader());
    taggedPlace = in.readParcelable(FacebookPlace.class.getClassLoader());
    // Booleans travel as ints, and any non-zero value reads as true.
    xedLocation = in.readInt() != 0;
    implicitLocationOn = in.readInt() != 0;
    implicitLoc = in.readParcelable(GeoRegion.ImplicitLocation.class.getClassLoader());
    userSelectedTags = in.readInt() != 0;
    userSelectedPlace = in.readInt() != 0;
    minutiaeObject = in.readParcelable(MinutiaeObject.class.getClassLoader());
    productItemAttachment = in.readParcelable(ProductItemAttachment.class.getClassLoader());
    taggedProfiles = Lists.newArrayList();
    in.readTypedList(taggedProfiles, FacebookProfile.CREATOR);
    rating = in.readInt();
    statusText = in.readString();
    feedMessage = in.readString();
    shareLink = in.readString();
    // edited alone uses ParcelUtil's bool helpers, so the read here must stay paired with
    // ParcelUtil.writeBool on the write side.
    edited = ParcelUtil.readBool(in);
    openGraphActionType = in.readString();
    openGraphActionJson = in.readString();
    publishMode = (PublishMode) in.readSerializable();
    // A null written for an absent scheduled time comes back as Optional.absent().
    scheduledTime = Optional.fromNullable((Long) in.readSerializable());
    ArrayList<String> urls = Lists.newArrayList();
    in.readStringList(urls);
    // removedUrls was written as a list; copying it into an ImmutableSet drops any duplicates and
    // keeps first-seen order.
    removedUrls = ImmutableSet.copyOf(urls);
    budgetRecommendation = in.readParcelable(GraphQLBudgetRecommendationData.class.getClassLoader());
    lifeEventModel = in.readParcelable(ComposerLifeEventModel.class.getClassLoader());
    loggingParameters =
        ImmutableList.copyOf(in.readArrayList(CreativeEditingLogger$LoggingParameters.class
            .getClassLoader()));
  }

  /**
   * Android's Parcel machinery looks up this static CREATOR field; createFromParcel hands the
   * parcel to the private constructor.
   */
  public static final Parcelable.Creator<Composition> CREATOR =
      new Parcelable.Creator<Composition>() {
        public Composition createFromParcel(Parcel in) {
          return new Composition(in);
        }

        public Composition[] newArray(int size) {
          return new Composition[size];
        }
      };

  public int describeContents() {
    return 0;
  }

  /**
   * The order here defines the layout the Parcel constructor reads back; flags is not used, and
   * nested parcelables are written with flags 0.
   */
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(sessionId);
    out.writeLong(ownerId);
    out.writeList(attachments);
    out.writeParcelable(targetAlbum, 0);
    out.writeParcelable(taggedPlace, 0);
    out.writeInt(xedLocation ? 1 : 0);
    out.writeInt(implicitLocationOn ? 1 : 0);
    out.writeParcelable(implicitLoc, 0);
    out.writeInt(userSelectedTags ? 1 : 0);
    out.writeInt(userSelectedPlace ? 1 : 0);
    out.writeParcelable(minutiaeObject, 0);
    out.writeParcelable(productItemAttachment, 0);
    out.writeTypedList(taggedProfiles);
    out.writeInt(rating);
    out.writeString(statusText);
    out.writeString(feedMessage);
    out.writeString(shareLink);
    ParcelUtil.writeBool(out, edited);
    out.writeString(openGraphActionType);
    out.writeString(openGraphActionJson);
    out.writeSerializable(publishMode);
    // The Optional itself is not written; orNull writes either the Long or null.
    out.writeSerializable(scheduledTime.orNull());
    out.writeStringList(removedUrls.asList());
    out.writeParcelable(budgetRecommendation, 0);
    out.writeParcelable(lifeEventModel, 0);
    out.writeList(loggingParameters);
  }

  public String getOpenGraphActionJson() {
    return openGraphActionJson;
  }

  public String getOpenGraphActionType() {
    return openGraphActionType;
  }

  public void setUserSelectedTags(boolean userSelectedTags) {
    this.userSelectedTags = userSelectedTags;
  }

  public boolean isUserSelectedTags() {
    return userSelectedTags;
  }

  public boolean isUserSelectedPlace() {
    return userSelectedPlace;
  }

  /**
   * Requires a tagged place that carries event info; an implicit location never counts.
   */
  public boolean hasEventInfo() {
    return getTaggedPlace() != null && getTaggedPlace().getEventInfo() != null;
  }

  public boolean hasMinutiae() {
    return minutiaeObject != null;
  }

  /**
   * NUX tips are for a composer the user has not worked in yet: once the user has edited the
   * composition, no tip shows.
   */
  public boolean excludesNuxTips() {
    return edited;
  }

  /**
   * The publish mode tip introduces the selector; a composition whose mode the user has already
   * changed from NORMAL (scheduled or draft) doesn't get it.
   */
  public boolean excludesPublishModeNux() {
    return publishMode != null && publishMode != PublishMode.NORMAL;
  }

  /**
   * The Ridge tip offers to fill in what the user is listening to; a composition that already
   * has content (text, attachments, place, tags or minutiae) doesn't get it.
   */
  public boolean excludesRidgeNux() {
    return !isEmpty();
  }

  /**
   * A product item counts only when it is present and both isValid and isComplete hold.
   */
  public boolean hasValidProductItem() {
    return productItemAttachment != null && productItemAttachment.isValid()
        && productItemAttachment.isComplete();
  }

  /**
   * Get details of our page tag if it exists. If not, we attempt
   * to retrieve page info from our implicitly tagged location
   */
  public long getPageId() {
    // Starts at -1, which is returned when there is no tagged place and the implicit location is
    // off or unset.
    long pageId = -1;

    // An explicit tag wins even when an implicit location is also on. Example: a tagged place with
    // page 42 and an implicit location with page 7 gives 42.
    if (getTaggedPlace() != null) {
      pageId = getTaggedPlace().mPageId;
    } else if (isImplicitLocationOn() && getImplicitLoc() != null) {
      pageId = getImplicitLoc().pageId;
    }
    return pageId;
  }

  /**
   * Clears only location state and leaves tagged profiles as they are; afterwards getPageId
   * returns -1 and hasLocation returns false.
   */
  public void clearLocationAndTags() {
    userSelectedPlace = true;
    xedLocation = true;
    setTaggedPlace(null);
    setImplicitLoc(null);
    setImplicitLocationOn(false);
  }

  /**
   * A null argument leaves the existing tagged place or implicit location unchanged, but
   * xedLocation is always reset to false and userSelectedPlace set true. Passing only an implicit
   * location turns implicit location on without clearing an earlier tagged place.
   */
  public void setLocation(FacebookPlace facebookPlace, GeoRegion.ImplicitLocation implicitLocation) {
    userSelectedPlace = true;
    xedLocation = false;
    if (facebookPlace != null) {
      setTaggedPlace(facebookPlace);
    }
    if (implicitLocation != null) {
      setImplicitLocationOn(true);
      setImplicitLoc(implicitLocation);
    }
  }

  public boolean isReadyToPost() {
    // Remote attachments, or local ones whose media isn't ready, block posting.
    if (hasRemoteAttachments()) {
      return false;
    }

    // Every local attachment's media item must report isReady; the first one that doesn't ends the
    // check with false.
    for (ComposerAttachment attachment : getLocalAttachments()) {
      if (!attachment.getMediaItem().isReady()) {
        return false;
      }
    }

    return true;
  }

  /**
   * Gets the set of user ids that were tagged or mentioned in the status text, without the
   * owner of the composition.
   */
  @Nonnull
  public ImmutableSet<Long> getTaggedAndMentionedIds() {
    // Union of tagged profile ids and mentioned ids, minus the owner. Example: tagged 5 and 7,
    // mentioned 7 and 9, owner 5 gives 7 and 9.
    Set<Long> idSet = Sets.newHashSet();
    for (FacebookProfile profile : taggedProfiles) {
      idSet.add(profile.mId);
    }
    idSet.addAll(getMentionedIds());
    // Removing the owner after the union drops them whether they were tagged, mentioned or both.
    idSet.remove(ownerId);
    return ImmutableSet.copyOf(idSet);
  }

  /**
   * Gets the set of user ids that were tagged.
   */
  @Nonnull
  public Set<Long> getTaggedUserIds() {
    // Builds a fresh mutable set on each call, so changes to it don't reach taggedProfiles.
    Set<Long> idSet = Sets.newHashSet();
    for (FacebookProfile profile : taggedProfiles) {
      idSet.add(profile.mId);
    }
    return idSet;
  }

  public List<FacebookProfile> getTaggedProfiles() {
    return taggedProfiles;
  }

  public ImmutableSet<String> getRemovedUrls() {
    return removedUrls;
  }

  public void setTaggedProfiles(List<FacebookProfile> taggedProfiles) {
    // Copies into a new ArrayList, so later changes to the caller's list don't affect this
    // composition, and the stored list supports the in-place edits of removeProfiles and
    // addPhotoTags.
    this.taggedProfiles = Lists.newArrayList(taggedProfiles);
  }

  /**
   * Removes matching profiles in place through the iterator rather than in a for-each loop, which
   * would throw ConcurrentModificationException on removal.
   */
  public void removeProfiles(Set<Long> idsToRemove) {
    Iterator<FacebookProfile> iter = taggedProfiles.iterator();
    while (iter.hasNext()) {
      if (idsToRemove.contains(iter.next().mId)) {
        iter.remove();
      }
    }
  }

  /**
   * Appends a profile for each photo-tag user not already tagged; tagIds grows as profiles are
   * added, so two photo tags for one user add only one profile. Existing profiles keep their order
   * and new ones follow in photo-tag order.
   */
  public void addPhotoTags(List<FacebookPhotoTag> photoTags) {
    Set<Long> tagIds = Sets.newHashSet();
    for (FacebookProfile curTaggedProfile : taggedProfiles) {
      tagIds.add(curTaggedProfile.mId);
    }
    for (FacebookPhotoTag photoTag : photoTags) {
      if (!tagIds.contains(photoTag.getUserId())) {
        tagIds.add(photoTag.getUserId());
        taggedProfiles.add(new FacebookProfile(photoTag.getUserId(),
            photoTag.getName(), photoTag.getPicUrl(), 0));
      }
    }
  }

  /**
   * Creates a SerializedComposition from this composition.
   */
  public SerializedComposition toSerialized() {
    // Converts each attachment through its own toSerialized, keeping list order.
    ImmutableList.Builder serialized = ImmutableList.builder();

    for (ComposerAttachment attachment : getAttachments()) {
      serialized.add(attachment.toSerialized());
    }

    // ownerId, edited, feedMessage, shareLink, publishMode, scheduledTime, the budget
    // recommendation, the life event model and the logging parameters are not written here;
    // fromSerialized takes ownerId back as an argument.
    return new SerializedComposition$Builder()
        .setSessionId(sessionId)
        .setEncodedStatusText(statusText)
        .setAttachments(serialized.build())
        .setMinutiaeObject(minutiaeObject)
        .setProductItemAttachment(productItemAttachment)
        .setTargetAlbum(targetAlbum)
        .setTaggedPlace(taggedPlace)
        .setRating(rating)
        .setXedLocation(xedLocation)
        .setImplicitLocationOn(implicitLocationOn)
        .setImplicitLoc(implicitLoc)
        .setUserSelectedTags(userSelectedTags)
        .setUserSelectedPlace(userSelectedPlace)
        .setOpenGraphActionType(openGraphActionType)
        .setOpenGraphActionJson(openGraphActionJson)
        .setTaggedProfiles(ImmutableList.copyOf(taggedProfiles))
        .setRemovedURLs(ImmutableList.copyOf(removedUrls))
        .build();
  }

  /**
   * Rebuilds a composition from a saved draft; the caller supplies the owner id, and attachments
   * are recreated through mediaItemFactory.
   */
  public static Composition fromSerialized(
      SerializedComposition serialized,
      long ownerId,
      MediaItemFactory mediaItemFactory) {

    ImmutableList<ComposerAttachment> attachments =
        ComposerAttachment.fromSerialized(serialized.attachments, mediaItemFactory);

    // Only final fields go through the builder; when the draft has no attachments, the constructor
    // drops the serialized target album.
    Composition composition = new Composition$Builder(serialized.sessionId, ownerId)
      .setOpenGraphActionType(serialized.openGraphActionType)
      .setOpenGraphActionJson(serialized.openGraphActionJson)
      .setAttachments(attachments)
      .setProductItemAttachment(serialized.productItemAttachment)
      .setTargetAlbum(serialized.targetAlbum)
      .setRemovedUrls(ImmutableSet.copyOf(serialized.removedURLs))
      .build();

    // The remaining fields are assigned directly after build; the status text is already markup,
    // so it is copied as is rather than passed through setStatusText.
    composition.statusText = serialized.encodedStatusText;
    composition.minutiaeObject = serialized.minutiaeObject;
    composition.taggedPlace = serialized.taggedPlace;
    composition.rating = serialized.rating;
    composition.xedLocation = serialized.xedLocation;
    composition.implicitLocationOn = serialized.implicitLocationOn;
    composition.implicitLoc = serialized.implicitLoc;
    composition.userSelectedTags = serialized.userSelectedTags;
    composition.userSelectedPlace = serialized.userSelectedPlace;
    // Copied into a new list so the composition can edit its tagged profiles in place.
    composition.taggedProfiles = Lists.newArrayList(serialized.taggedProfiles);
    return composition;
  }

  public Composition$Builder toBuilder() {
    return new Composition$Builder(this);
  }
}
