/*
 * Turns a composer's inputs into a placeholder GraphQLStory that is marked as still posting, and
 * offers static helpers that update such a story once server data arrives. Callers fill the
 * mutable fields through the chained setters (setUser, setPrivacy, setProfileId and
 * setComposition, plus setLinkExtractor when a place is tagged) and then call build, which reads
 * them all. build derives the actor, target profile, tags, places, message and title/subtitle
 * pair, then the media attachments. Titles come from buildStatusText or the minutiae meta text,
 * pass through buildStoryTitle, and get their entity ranges in assembleTextWithEntities.
 * mergeStory, withFeedback and withPostId copy a story and swap in server-side fields.
 */
package com.facebook.feed.util.composer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.bitmaps.BitmapException;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.time.SystemClock;
import com.facebook.common.unicode.CodePointRange;
import com.facebook.common.unicode.RangeConverter;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.Composition;
import com.facebook.composer.metatext.MetaTextBuilder;
import com.facebook.composer.metatext.MinutiaeTemplateMetaTextBuilder;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.FeedOptimisticPublishState;
import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActor$Builder;
import com.facebook.graphql.model.GraphQLAggregatedEntitiesAtRange;
import com.facebook.graphql.model.GraphQLAggregatedEntitiesAtRange$Builder;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCatchallNodeListHelper;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLEntityWithImage;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLImageAtRange;
import com.facebook.graphql.model.GraphQLImageAtRange$Builder;
import com.facebook.graphql.model.GraphQLLocation;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLPageVisitsConnection;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLPrivacyScope$Builder;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLProfile$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLStoryAttachment$Builder;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.parser.GraphQlIdParserUtil;
import com.facebook.ipc.composer.model.OptimisticPostPrivacy;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Builder class that generates a partial GraphQLStory from composer inputs.
 */
public class OptimisticPostStoryBuilder {

  /**
   * Per-post inputs, written by the setters and read by build; a reused builder keeps any field
   * that is not set again, such as a shared story from an earlier post.
   */
  private List<FacebookProfile> taggedProfiles;
  private FacebookPlace place;
  /**
   * Profile the post goes to; build compares it with the user's id to choose between a target
   * profile and the shareable placeholder.
   */
  private long profileId;
  /**
   * Used only when no explicit place is tagged, see makeImplicitPlace.
   */
  private GeoRegion.ImplicitLocation implicitLocation;
  private List<MediaItem> mediaItems;
  private MinutiaeObject minutiae;
  private GraphQLAlbum album;
  private User user;
  private String profileName;
  private String profileImageUrl;
  private OptimisticPostPrivacy privacy;
  private String sessionId;
  private String text;
  /**
   * Ranges for the user's own message text; they are attached only in makeTextWithEntities, not to
   * generated titles.
   */
  private List<GraphQLEntityAtRange> entityRanges;
  private GraphQLStory sharedStory;
  /**
   * Needed by makePlace whenever the composition has a place, so it must be set before build in
   * that case.
   */
  private GraphQLLinkExtractor linkExtractor;

  /**
   * Injected collaborators used for string resources, minutiae meta text, image metadata and video
   * thumbnails.
   */
  private final Context context;
  private final MinutiaeTemplateMetaTextBuilder metaTextBuilder;
  private final BitmapUtils bitmapUtils;
  private ThumbnailMaker thumbnailMaker;

  @Inject
  public OptimisticPostStoryBuilder(
    final Context context,
    final MinutiaeTemplateMetaTextBuilder metaTextBuilder,
    final BitmapUtils bitmapUtils,
    final ThumbnailMaker thumbnailMaker) {

    this.context = context;
    this.metaTextBuilder = metaTextBuilder;
    this.bitmapUtils = bitmapUtils;
    this.thumbnailMaker = thumbnailMaker;
  }

  public GraphQLStory build() {
    // privacy must be set before build; user, tagged profiles and media items are dereferenced
    // later, so setUser and setComposition are required too.
    Preconditions.checkNotNull(privacy);
    Preconditions.checkNotNull(context);

    // The user's id is a string parsed to a long; it must be nonzero because makeActor rejects 0.
    long currentUserId = Long.valueOf(user.getId());

    final GraphQLActor actor = makeActor(currentUserId, user.getName(), user.getPictureUrl());
    // Posting to another profile yields a target profile; makeProfile rejects id 0, so a differing
    // profileId must be nonzero, and a missing name or image URL leaves the target null.
    final GraphQLProfile profileViaUser = (profileId == currentUserId) ? null :
      makeProfile(profileId, profileName, profileImageUrl);
    final GraphQLPrivacyScope privacyScope = makePrivacyScope(privacy.iconName);
    ImmutableList<GraphQLProfile> taggedGraphQLProfiles = toGraphQLProfiles(taggedProfiles);
    GraphQLPlace graphQLPlace = makePlace(place);
    // Receives the explicit place so that a tagged place suppresses the implicit one.
    GraphQLPlace graphQLimplicitPlace = makeImplicitPlace(
        implicitLocation, graphQLPlace);
    GraphQLTextWithEntities message = makeTextWithEntities(text);
    GraphQLTextWithEntities title;
    GraphQLTextWithEntities subTitle;

    // Without minutiae the title is built from tags and place; with minutiae it comes from the
    // meta text builder, which also adds image ranges.
    if (minutiae == null) {
      title = buildTextWithEntities(text, actor, taggedGraphQLProfiles, graphQLPlace);
    } else {
      List<GraphQLProfile> taggedProfilesList = (List<GraphQLProfile>) taggedGraphQLProfiles;
      title = buildMinutiaeTextWithEntities(
          text, actor, taggedProfilesList, graphQLPlace);
    }

    // Tried in order: a shared story replaces any title with the share phrase; an album with a
    // description clears both; a message without an album moves the generated text to the
    // subtitle; otherwise the title stays and there is no subtitle. Example: text "hi", one tag,
    // no album or share: the tag phrase becomes subTitle and title is null.
    if (sharedStory != null) {
      title = makeSharedPostTitle(actor);
      subTitle = null;
    } else if (album != null && album.message != null && album.message.text != null) {
      // album description takes complete priority
      title = null;
      subTitle = null;
    } else if (!StringUtil.isEmpty(text) && album == null) {
      // With a message, the generated title moves to the subtitle.
      if (title.text != null) {
        subTitle = title;
        title = null;
      } else {
        title = null;
        subTitle = null;
      }
    } else {
      subTitle = null;
    }

    // Only posts on the user's own profile get the OPTIMISTIC_SHAREABLE placeholder, which
    // makeShareEntity later swaps for one carrying the real post id.
    GraphQLEntity cover = (profileId != Long.valueOf(user.getId())) ? null :
        GraphQLEntity.OPTIMISTIC_SHAREABLE;

    // The placeholder allows comment and like; withFeedback or withPostId replace this feedback
    // later.
    final GraphQLFeedback feedback = new GraphQLFeedback$Builder()
        .setCanViewerComment(true)
        .setCanViewerLike(true)
        .build();

    // One clock read serves both times: creation time in seconds (5500 ms gives 5) and fetch time
    // in milliseconds.
    long now = System.currentTimeMillis();
    return new GraphQLStory$Builder()
      .setActors(ImmutableList.of(actor))
      .setCanViewerDelete(album == null && !startsWithVideo())
      .setCanViewerEdit(album == null && !startsWithVideo())
      .setCreationTime(now/1000)
      .setPlace(graphQLPlace)
      .setImplicitPlace(graphQLimplicitPlace)
      .setMessage(message)
      .setPrivacyScope(privacyScope)
      .setSubtitle(subTitle)
      .setTitle(title)
      .setTargetProfile(profileViaUser)
      .setWithTags(taggedGraphQLProfiles)
      .setFetchTimeMs(now)
      .setPublishState(FeedOptimisticPublishState.POSTING)
      .setFeedback(feedback)
      .setShareable(cover)
      .setAttachedStory(sharedStory)  // null if absent
      .setAttachments(makeAttachments())
      .setActivity(minutiae != null ? minutiae.toGraphQLActivity() : null)
      .setLegacyApiStoryId(album == null ? null : album.id)
      .build();
  }

  /**
   * Merges an updated version of the story with an existing version of the story. The updated
   * story is the base; the delete permission, creation time and feedback come from the existing
   * story, and a missing legacy story id or title is filled in.
   */
  public static GraphQLStory mergeStory(
      GraphQLStory existingStory,
      GraphQLStory updatedStory,
      String legacyApiStoryId) {

    // The updated story is copied with its id cleared; the legacyApiStoryId argument is used only
    // when the updated story has none of its own.
    return GraphQLStory$Builder.from(updatedStory)
        .setId((String) null)
        .setCanViewerDelete(existingStory.canViewerDelete)
        .setCreationTime(existingStory.creationTime)
        .setLegacyApiStoryId(updatedStory.legacyApiStoryId != null ?
            updatedStory.legacyApiStoryId : legacyApiStoryId)
        .setFeedback(existingStory.getFeedback())

        // Prefer the updated title when present
        .setTitle(updatedStory.title == null ? existingStory.title : updatedStory.title)
        .build();
  }

  /**
   * Returns a copy of the story with the given feedback and a shareable refreshed from the
   * feedback's post id.
   */
  public static GraphQLStory withFeedback(
      final GraphQLStory story, final GraphQLFeedback graphQLFeedback) {
    // The shareable is recomputed rather than kept, so a story whose shareable is not the
    // optimistic placeholder ends up with a null shareable.
    final GraphQLEntity shareable = makeShareEntity(story, graphQLFeedback.legacyApiPostId);
    return GraphQLStory$Builder.from(story).setFeedback(graphQLFeedback).setShareable(shareable).build();
  }

  /**
   * Returns a copy of the story with the given post id applied to its feedback, legacy story id
   * and shareable.
   */
  public static GraphQLStory withPostId(final GraphQLStory story, final String postId) {
    // Feedback is rebuilt from the post id alone, dropping the earlier feedback, and the fetch
    // time is reset to now.
    return GraphQLStory$Builder.from(story)
        .setFeedback(GraphQLFeedback$Builder.withLegacyApiPostId(postId))
        .setFetchTimeMs(SystemClock.get().now())
        .setLegacyApiStoryId(postId)
        .setShareable(
            // We also refresh the shareable if the story was originally published optimistically.
            makeShareEntity(story, postId))
        .build();
  }

  private static GraphQLEntity makeShareEntity(final GraphQLStory story, final String postId) {
    GraphQLEntity entity = null;
    // Matches the placeholder by id; the new entity keeps the placeholder's object type and takes
    // its id from postId via GraphQlIdParserUtil.extractId.
    if (story.shareable != null
        && GraphQLEntity.OPTIMISTIC_SHAREABLE.id.equals(story.shareable.id)) {
      String fakeid = GraphQlIdParserUtil.extractId(postId);
      entity = new GraphQLEntity(fakeid, GraphQLEntity.OPTIMISTIC_SHAREABLE.objectType);
    }
    return entity;
  }

  public static boolean isAlbumStory(GraphQLStory story) {
    // Only the first attachment is checked; makeAttachments marks its wrapper as an album
    // attachment only when the post had an album.
    return story != null && story.hasAttachment() && story.getFirstAttachment().isAlbumAttachment;
  }

  private GraphQLTextWithEntities makeSharedPostTitle(GraphQLActor actor) {
    // The resource is formatted with the actor's display name.
    String shareTitle =
      context.getString(R.string.optimistic_shared_post_default_title, actor.name);
    return new GeneratedGraphQLTextWithEntities.Builder().setText(shareTitle).build();
  }

  private GraphQLTextWithEntities buildTextWithEntities(
      String message, GraphQLActor actor, ImmutableList<GraphQLProfile> taggedGraphQLProfiles,
      GraphQLPlace graphQLPlace) {
    // Builds the tag/place sentence, then links actor, tags and place inside it; no minutiae node
    // or image ranges apply on this path.
    String storyTitle = buildStatusText(
        context, message, actor, taggedGraphQLProfiles, graphQLPlace);
    return assembleTextWithEntities(
        context, storyTitle, actor, taggedGraphQLProfiles, graphQLPlace, null, null, album);
  }

  /** Setter-chain helpers */
  public OptimisticPostStoryBuilder setLinkExtractor(GraphQLLinkExtractor linkExtractor) {
    this.linkExtractor = linkExtractor;
    return this;
  }

  public OptimisticPostStoryBuilder setPrivacy(OptimisticPostPrivacy privacy) {
    this.privacy = privacy;
    return this;
  }

  public OptimisticPostStoryBuilder setEntityRanges(List<GraphQLEntityAtRange> entityRanges) {
    this.entityRanges = entityRanges;
    return this;
  }

  public OptimisticPostStoryBuilder setUser(User user) {
    // Null is rejected here since build reads the user's id, name and picture URL.
    Preconditions.checkNotNull(user);
    this.user = user;
    return this;
  }

  public OptimisticPostStoryBuilder setProfileName(String profileName) {
    this.profileName = profileName;
    return this;
  }

  public OptimisticPostStoryBuilder setProfileImageUrl(String profileImageUrl) {
    this.profileImageUrl = profileImageUrl;
    return this;
  }

  public OptimisticPostStoryBuilder setImplicitLocation(
      GeoRegion.ImplicitLocation implicitLocation) {
    this.implicitLocation = implicitLocation;
    return this;
  }

  public OptimisticPostStoryBuilder setProfileId(long profileId) {
    this.profileId = profileId;
    return this;
  }

  public OptimisticPostStoryBuilder setComposition(Composition composition) {
    // Copies the composition's fields; build needs the tagged profiles and media items to be
    // non-null lists.
    sessionId = composition.getSessionId();
    taggedProfiles = composition.getTaggedProfiles();
    place = composition.getPlace();
    minutiae = composition.getMinutiae();
    mediaItems = composition.getMediaItems();
    album = composition.getAlbum();
    text = composition.getText();
    return this;
  }

  public OptimisticPostStoryBuilder setSharedStory(GraphQLStory sharedStory) {
    this.sharedStory = sharedStory;
    return this;
  }

  private ImmutableList<GraphQLProfile> toGraphQLProfiles(List<FacebookProfile> taggedProfiles) {
    // Keeps input order and skips profiles lacking a name or image URL, so three tags with one
    // missing a picture give two; a profile id of 0 throws.
    Preconditions.checkNotNull(taggedProfiles);
    List<GraphQLProfile> graphQLProfiles = Lists.newArrayListWithExpectedSize(taggedProfiles.size());

    for (FacebookProfile taggedProfile : taggedProfiles) {
      GraphQLProfile graphQlTaggedProfile = makeProfile(
          taggedProfile.mId, taggedProfile.mDisplayName, taggedProfile.mImageUrl);
      if (graphQlTaggedProfile != null) {
        graphQLProfiles.add(graphQlTaggedProfile);
      }
    }

    return ImmutableList.copyOf(graphQLProfiles);
  }

  private GraphQLProfile makeProfile(long profileId, String profileName, String profileImageUrl) {
    // A null result means the profile is absent; the image gets 0 by 0 dimensions and the object
    // type is set to User.
    Preconditions.checkArgument(profileId != 0);
    if (profileName == null || profileImageUrl == null) return null;
    GraphQLImage graphQLImage = new GraphQLImage(profileImageUrl, 0, 0);
    GraphQLProfile$Builder profileBuilder = new GraphQLProfile$Builder();
    profileBuilder.setId(String.valueOf(profileId));
    profileBuilder.setName(profileName);
    profileBuilder.setProfilePicture(graphQLImage);
    GraphQLObjectType objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.User);
    profileBuilder.setObjectType(objectType);
    return profileBuilder.build();
  }

  private GraphQLActor makeActor(long currentUserId, String profileName, String profileImageUrl) {
    // Mirrors makeProfile but yields an actor; an id of 0 throws.
    Preconditions.checkArgument(currentUserId != 0);
    if (profileName == null || profileImageUrl == null) return null;
    GraphQLImage graphQLImage = new GraphQLImage(profileImageUrl, 0, 0);
    GraphQLActor$Builder actorBuilder = new GraphQLActor$Builder();
    actorBuilder.setId(String.valueOf(currentUserId));
    actorBuilder.setName(profileName);
    actorBuilder.setProfilePicture(graphQLImage);
    GraphQLObjectType objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.User);
    actorBuilder.setObjectType(objectType);
    return actorBuilder.build();
  }

  private GraphQLPlace makePlace(FacebookPlace place) {
    // The object type is Event when the place carries event info and Page otherwise, and the same
    // type picks the link from linkExtractor.
    GraphQLPlace graphQlPlace = null;
    if (place == null) {
      return null;
    }
    GraphQLImage graphQLImage = new GraphQLImage(place.mPicUrl, 0, 0);
    GraphQLObjectType objectType = new GraphQLObjectType(
        place.getEventInfo() != null ?
            GraphQLObjectType.ObjectType.Event : GraphQLObjectType.ObjectType.Page);
    graphQlPlace = new GraphQLPlace$Builder()
        .setId(String.valueOf(place.mPageId))
        .setName(place.mName)
        .setProfilePicture(graphQLImage)
        .setObjectType(objectType)
        .setLocation(new GraphQLLocation(place.mLatitude, place.mLongitude))
        .setUrl(linkExtractor.getLinkForType(
            objectType,
            place.mPageId))
        .setPageVisits(new GraphQLPageVisitsConnection.Builder().build())
        .build();
    return graphQlPlace;
  }

  private GraphQLPlace makeImplicitPlace(GeoRegion.ImplicitLocation implicitLocation,
      GraphQLPlace graphQLPlace) {
    GraphQLPlace graphQlImplicitPlace = null;
    // Place tag has precedence over implicit location.
    if (implicitLocation != null && graphQLPlace == null) {
      graphQlImplicitPlace = new GraphQLPlace$Builder()
        .setId(String.valueOf(implicitLocation.pageId))
        .setName(implicitLocation.label)
        .build();
    }

    return graphQlImplicitPlace;
  }

  private GraphQLPrivacyScope makePrivacyScope(
      String iconName) {
    // Every optimistic privacy must carry an icon name, or this throws.
    Preconditions.checkNotNull(iconName);
    return new GraphQLPrivacyScope$Builder()
        .setIconName(iconName)
        .build();
  }

  private GraphQLTextWithEntities assembleTextWithEntities(
      Context context,
      String title,
      GraphQLActor actor,
      List<GraphQLProfile> taggedGraphQLProfiles,
      GraphQLPlace place,
      @Nullable MinutiaeObject minutia,
      @Nullable List<GraphQLImageAtRange> images,
      @Nullable GraphQLAlbum album) {

    // Computed first; it is non-empty only for three or more tags, when the title holds an others
    // label.
    List<GraphQLAggregatedEntitiesAtRange> aggregatedProfiles =
      buildAggregatedEntities(context, title, taggedGraphQLProfiles);

    // Order is actor, tags, place, then any minutiae object node; findEntityRanges searches in
    // this order, which decides which entity claims a repeated name.
    List<GraphQLCatchallNode> entities = Lists.newArrayList(actor.toCatchallNode());
    entities.addAll(GraphQLCatchallNodeListHelper.fromProfiles(taggedGraphQLProfiles));

    if (place != null) {
      entities.add(place.toCatchallNode());
    }

    if (minutia != null) {
      // The minutiae object node is linked only when it carries a non-empty id.
      GraphQLCatchallNode friendNode = minutia.getObjectNode();
      if (friendNode != null && !Strings.isNullOrEmpty(friendNode.id)) {
        entities.add(friendNode);
      }
    }

    List<GraphQLEntityAtRange> entityRanges =
        findEntityRanges(title, entities);

    // Special-case handling for album: link the album title inside the story title.
    if (album != null && album.title != null && album.title.text != null && album.message == null) {
      entityRanges.add(new GraphQLEntityAtRange(
          album.toEntity(),
          RangeConverter.toCodePointRange(
              title,
              new UTF16Range(title.indexOf(album.title.text), album.title.text.length()))));
    }

    // images is non-null only on the minutiae path.
    return new GraphQLTextWithEntities(title, entityRanges, images, aggregatedProfiles);
  }

  private List<GraphQLEntityAtRange> findEntityRanges(
      String title, List<GraphQLCatchallNode> entities) {
    // Returned as a mutable list because assembleTextWithEntities may append the album range.
    List<GraphQLEntityAtRange> entityRanges = Lists.newArrayList();

    // Without a title there are no ranges to find.
    if (title != null) {
      // Maps each entity name to the index of its last match in the title.
      HashMap<String, Integer> usedTagIndices = Maps.newHashMap();

      for (GraphQLCatchallNode entity : entities) {
        // If the tag has already been utilized once in the title, begin its subsequent search from
        // the previous match index to prevent highlighting the first instance multiple times.
        int lastMatchedIndex = usedTagIndices.containsKey(entity.name) ?
            usedTagIndices.get(entity.name) + 1 : 0;
        // Example: title "Sam with Sam" and two entities named "Sam": the first matches at 0, the
        // second searches from 1 and matches at 9.
        int nextMatchedIndex = title.indexOf(entity.name, lastMatchedIndex);
        // Entities whose name is absent from the title get no range.
        if (nextMatchedIndex != -1) {
          GraphQLEntity convertedEntity = toEntity(entity);
          entityRanges.add(new GraphQLEntityAtRange(convertedEntity,
              RangeConverter.toCodePointRange(
                  title,
                  new UTF16Range(nextMatchedIndex, entity.name.length()))));
          usedTagIndices.put(entity.name, nextMatchedIndex);
        }
      }
    }
    return entityRanges;
  }

  private List<GraphQLAggregatedEntitiesAtRange> buildAggregatedEntities(
      Context context, String title, List<GraphQLProfile> taggedGraphQLProfiles) {
    List<GraphQLAggregatedEntitiesAtRange> aggregatedEntities = Lists.newArrayList();

    // The label exists only for three or more tags; e.g. four tags give count 3, sample entities
    // are tags two to four, and the range covers the label's first occurrence.
    String label = buildOthersLabel(context, taggedGraphQLProfiles);
    if (label != null && title.indexOf(label) != -1) {
      CodePointRange cpRange = RangeConverter.toCodePointRange(
          title, new UTF16Range(title.indexOf(label), label.length()));
      aggregatedEntities.add(new GraphQLAggregatedEntitiesAtRange$Builder()
        .setOffset(cpRange.getOffset())
        .setLength(cpRange.getLength())
        .setCount(taggedGraphQLProfiles.size() - 1)
        .setSampleEntities(GraphQLEntity.fromProfiles(taggedGraphQLProfiles.subList(
          1, taggedGraphQLProfiles.size())))
        .build()
      );
    }

    return aggregatedEntities;
  }

  private String buildStoryTitle(Context context, String baseObject, GraphQLActor actor, String title) {
    // title holds the tag/place phrase or meta text; album posts replace it with the album
    // description, or else with an album phrase whose plural form follows the media count.
    if (album != null) {
      if (album.message != null && album.message.text != null) {
        title = album.message.text;
      } else {
        title = context.getResources().getQuantityString(
            R.plurals.status_photo_added_to_album_title,
            mediaItems.size(), actor.name, album.title.text, mediaItems.size());
      }
    } else {
      // Only a post without a message gets a generated title
      if (StringUtil.isEmpty(baseObject)) {
        if (mediaItems.isEmpty()) {
          title = context.getString(
              R.string.status_tagged_title, actor.name, title);
        } else if (mediaItems.get(0).getType() == MediaItem.MediaType.VIDEO) {
          if (title == null) {
            // "X added a new video"
            title = context.getString(R.string.status_video_added_title, actor.name);
          } else {
            title = context.getString(R.string.status_video_added_tagged_title,
                                      actor.name,
                                      title);
          }
        } else {
          if (title == null) {
            // we don't need the baseObject here (it will be empty)
            title = context.getResources().getQuantityString(
                R.plurals.status_photo_added_title,
                mediaItems.size(), actor.name, mediaItems.size());
          } else {
            title = context.getResources().getQuantityString(
                R.plurals.status_photo_added_tagged_title,
                mediaItems.size(), actor.name, title, mediaItems.size());
          }
        }
      } else {
        // With a message the phrase is kept as is, except that an empty phrase becomes null.
        title = StringUtil.isEmpty(title) ? null : title;
      }
    }
    return title;
  }

  private String buildStatusText(Context context,
                                      String baseObject,
                                      GraphQLActor actor,
                                      List<GraphQLProfile> taggedGraphQLProfiles,
                                      GraphQLPlace place) {
    String title = null;
    // One tag gives the name, two give both names joined, more give the first name plus the others
    // label; e.g. four tags use the first name and the label for 3.
    if (taggedGraphQLProfiles.size() > 0) {
      if (taggedGraphQLProfiles.size() == 1) {
        title = taggedGraphQLProfiles.get(0).name;
      } else if (taggedGraphQLProfiles.size() == 2) {
        title = context.getString(
          R.string.status_tagged_x_and_y, taggedGraphQLProfiles.get(0).name,
            taggedGraphQLProfiles.get(1).name);
      } else {
        title = context.getString(
            R.string.status_tagged_x_and_others,
            taggedGraphQLProfiles.get(0).name,
            buildOthersLabel(context, taggedGraphQLProfiles));
      }
    }

    // The place name is added to the tag part; with neither tags nor place the title stays null
    // and only buildStoryTitle may produce text.
    if (title != null && place != null) {
      title = context.getString(
        R.string.status_tagged_with_at, title, place.name);
    } else if (title != null && place == null) {
      title = context.getString(
        R.string.status_tagged_with, title);
    } else if (title == null && place != null) {
      title = context.getString(R.string.status_tagged_at, place.name);
    }
    title = buildStoryTitle(context, baseObject, actor, title);
    return title;
  }

  private GraphQLTextWithEntities buildMinutiaeTextWithEntities(
      String baseObject,
      GraphQLActor actor,
      @Nonnull List<GraphQLProfile> taggedGraphQLProfiles,
      GraphQLPlace place) {
    // Built from the first tag's name, the tag count, the composition's FacebookPlace field rather
    // than the GraphQLPlace argument, and the minutiae; linkify keeps links as Uri spans.
    SpannableStringBuilder metaText = metaTextBuilder.buildMetaText(
      new MetaTextBuilder.ParamsBuilder()
        .setTaggedName(taggedGraphQLProfiles.isEmpty() ? null : taggedGraphQLProfiles.get(0).name)
        .setTaggedCount(taggedGraphQLProfiles.size())
        .setCapitalize(false)
        .setLinkify(true)
        .setPlace(this.place)
        .setMinutiae(minutiae)
        .build());

    // buildStoryTitle may wrap the meta text or replace it entirely, for example with an album
    // phrase.
    String title = buildStoryTitle(context, baseObject, actor, metaText.toString());

    // Turn each Uri span into an image range.
    Uri[] spans = metaText.getSpans(0, metaText.length(), Uri.class);
    ImmutableList.Builder<GraphQLImageAtRange> imageBuilder = ImmutableList.builder();
    for (Uri span : spans) {
      // Only the image, offset and length are taken from each span.
      int beginPosition = title.indexOf(metaText.toString());
      final int startAt = beginPosition + metaText.getSpanStart(span);
      final int endAt = beginPosition + metaText.getSpanEnd(span);
      imageBuilder.add(
        new GraphQLImageAtRange$Builder()
          .setLength(endAt - startAt)
          .setOffset(startAt)
          .setEntityWithImage(GraphQLEntityWithImage.fromUri(span))
          .build());
    }

    return assembleTextWithEntities(
      context, title, actor, taggedGraphQLProfiles,
      place, minutiae, imageBuilder.build(), album);
  }

  private GraphQLTextWithEntities makeTextWithEntities(String text) {
    // An album description has priority and carries no ranges; otherwise an album post or an empty
    // message has no message at all.
    if (album != null && album.message != null && album.message.text != null) {
      // Display the photo description if that exists.
      return new GraphQLTextWithEntities(album.message.text, null, null, null);
    } else if (StringUtil.isEmpty(text) || album != null) {
      return null;
    }
    // The user's own text carries the ranges passed to setEntityRanges.
    return new GraphQLTextWithEntities(text, entityRanges, null, null);
  }

  private String buildOthersLabel(Context context, List<GraphQLProfile> taggedGraphQLProfiles) {
    // Null for two or fewer tags; otherwise the plural form for all tags but the first, e.g. five
    // tags give the form for 4.
    return taggedGraphQLProfiles.size() > 2 ? context.getResources().getQuantityString(
          R.plurals.status_tagged_others,
          taggedGraphQLProfiles.size() - 1, taggedGraphQLProfiles.size() - 1) : null;
  }

  private GraphQLEntity toEntity(GraphQLCatchallNode node) {
    // A null node maps to a null entity; only the id and object type are carried over.
    return (node == null) ? null : new GraphQLEntity(node.id, node.objectType);
  }

  private GraphQLStoryAttachment makeAttachment(MediaItem mediaItem) {
    GraphQLImage image = null;
    // Photos point at the local file, with dimensions read from the file.
    if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      String filePath = mediaItem.getFilePath();
      Uri fileUri = Uri.fromFile(new File(filePath));
      int orientation = bitmapUtils.getRotation(context, fileUri);
      // An unknown rotation of -1 is treated as unrotated.
      if (orientation == -1) {
        orientation = 0;
      }
      Dimension d = bitmapUtils.getImageDimensions(filePath);
      // Rotations of 90 or 270 swap the sides, so a 4000 by 3000 file rotated 90 is shown as 3000
      // wide and 4000 high.
      int width = (orientation % 180 == 0) ? d.width : d.height;
      int height = (orientation % 180 == 0) ? d.height : d.width;
      image = new GraphQLImage$Builder()
          .setUri(fileUri.toString())
          .setWidth(width)
          .setHeight(height)
          .build();
    } else if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
      // Videos get a square thumbnail at the large composer thumbnail size, saved as a JPEG at
      // quality 100.
      Resources res = context.getResources();

      // Videos get a square thumbnail at the large composer thumbnail size. It is written as JPEG
      // to a cache file named by the session id and the video's path.
      int dimensionSize =
          res.getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_size);
      Bitmap thumbnail =
          thumbnailMaker.createThumbnail(mediaItem, dimensionSize, dimensionSize);
      // The cache file name combines the session id and the hash of the video's path, so videos in
      // one session with different path hashes get separate files.
      File cacheFile =
          new File(context.getCacheDir(), "temp_video_thumbnail_" + sessionId + "_"
              + mediaItem.getFilePath().hashCode());
      try {
        bitmapUtils.compressToFile(thumbnail, Bitmap.CompressFormat.JPEG, 100, cacheFile);
      } catch (BitmapException e) {
      }

      // The image points at the cache file with the thumbnail's square size.
      image = new GraphQLImage$Builder()
          .setUri(Uri.fromFile(cacheFile).toString())
          .setWidth(dimensionSize)
          .setHeight(dimensionSize)
          .build();
    }

    final GraphQLObjectType.ObjectType type;
    // Any media type other than video is labelled a photo here.
    if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
      type = GraphQLObjectType.ObjectType.Video;
    } else {
      type = GraphQLObjectType.ObjectType.Photo;
    }
    final GraphQLMedia media = new GraphQLMedia$Builder()
        .setImage(image)
        .setObjectType(new GraphQLObjectType(type))
        .setLocalFilePath(mediaItem.getFilePath()) // local path to file
        .build();
    GraphQLStoryAttachmentStyle style = mediaItem.getType() == MediaItem.MediaType.VIDEO
        ? GraphQLStoryAttachmentStyle.VIDEO
        : GraphQLStoryAttachmentStyle.PHOTO;
    // Marked optimistic with the literal URL "unknown" and no action links.
    return new GraphQLStoryAttachment$Builder()
        .setIsOptimistic(true)
        .setUrl("unknown")
        .setMedia(media)
        .setActionLinks(ImmutableList.of())
        .setStyleList(ImmutableList.of(style))
        .build();
  }

  private ImmutableList<GraphQLStoryAttachment> makeAttachments() {
    // No media means the story has no attachments at all.
    if (mediaItems.isEmpty()) {
      return null;
    }
    ImmutableList.Builder<GraphQLStoryAttachment> subAttachments = ImmutableList.builder();
    for (MediaItem mediaItem : mediaItems) {
      subAttachments.add(makeAttachment(mediaItem));
    }

    // An album or several media items are wrapped in one ALBUM-style attachment holding each item
    // as a subattachment; e.g. three photos without an album give one wrapper whose
    // isAlbumAttachment is false.
    if (album != null || mediaItems.size() > 1) {
      return ImmutableList.of(new GraphQLStoryAttachment$Builder()
        .setIsOptimistic(true)
        .setIsAlbumAttachment(album != null)
        .setUrl("unknown")
        .setMedia((GraphQLMedia)null)
        .setActionLinks(ImmutableList.of())
        .setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.ALBUM))
        .setSubattachments(subAttachments.build())
        .build()
      );
    } else {
      return subAttachments.build();
    }
  }

  private boolean startsWithVideo() {
    // Only the first media item is considered, so a video later in the list does not count.
    return !mediaItems.isEmpty() && mediaItems.get(0).getType() == MediaItem.MediaType.VIDEO;
  }
}
