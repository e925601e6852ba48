/*
 * Builds a local GraphQLStory that stands in for a post while it is still being published, and
 * supplies static helpers that later patch such a story with a real id, feedback or server data.
 * Callers chain setters (user, privacy, composition, profile, link extractor and so on) and then
 * call buildStory, which turns each input into a GraphQL model: actor, target profile, tags,
 * places, privacy scope, text with entity ranges, and media attachments. Generated text goes
 * through buildTitleWithTags or the minutiae meta-text path, then buildTitle, then buildFullText,
 * which locates every mentioned name in the final string to produce entity ranges. All settings
 * live in instance fields and are never reset, so a reused instance carries every earlier value
 * into the next story.
 */
package com.facebook.feed.util.composer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.bitmaps.BitmapException;
import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.time.SystemClock;
import com.facebook.common.unicode.CodePointRange;
import com.facebook.common.unicode.RangeConverter;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.Composition;
import com.facebook.composer.metatext.MetaTextBuilder$ParamsBuilder;
import com.facebook.composer.metatext.MinutiaeTemplateMetaTextBuilder;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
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
import com.facebook.graphql.model.GraphQLEntityWithImage$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLFeedback$Builder;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLImageAtRange;
import com.facebook.graphql.model.GraphQLImageAtRange$Builder;
import com.facebook.graphql.model.GraphQLLocation;
import com.facebook.graphql.model.GraphQLLocation$Builder;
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
import com.facebook.inject.InjectorLike;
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
import javax.inject.Provider;
import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder;
import com.facebook.graphql.model.GraphQLPageVisitsConnection$Builder;

public class OptimisticPostStoryBuilder {
    private final BitmapUtils bitmapUtils;
    private final Context context;
    private GraphQLAlbum album;
    private String attributionText;
    private String composerSessionId;
    private String displayName;
    /**
     * Ranges for the plain message text only; buildTextEntities attaches them unchanged, so they
     * must match the offsets of the composition's plain status text.
     */
    private List<GraphQLEntityAtRange> entityRanges;
    private String imageUrl;
    private GeoRegion.ImplicitLocation implicitLocation;
    /**
     * Required whenever a place is tagged, because buildPlace calls it without a null check.
     */
    private GraphQLLinkExtractor linkExtractor;
    private List<MediaItem> mediaItems;
    private final MinutiaeTemplateMetaTextBuilder metaTextBuilder;
    private MinutiaeObject minutiaeObject;
    private FacebookPlace place;
    private OptimisticPostPrivacy privacy;
    /**
     * Left null, the story is built with the POSTING state.
     */
    private GraphQLFeedOptimisticPublishState publishState;
    /**
     * Id of the timeline being posted to; when it equals the user's id the story gets no toProfile
     * and a placeholder shareable.
     */
    private long profileId;
    private GraphQLStory sharedStory;
    private List<FacebookProfile> taggedProfiles;
    private ThumbnailMaker thumbnailMaker;
    private String text;
    private User user;

    /**
     * Each call constructs a new builder rather than sharing one, which matters because the
     * builder holds per-post state in its fields.
     */
    private static OptimisticPostStoryBuilder createFromInjector(InjectorLike injector) {
        return new OptimisticPostStoryBuilder(injector.getInstance(Context.class), MinutiaeTemplateMetaTextBuilder.getInstance(injector), BitmapUtils.getInstance(injector), ThumbnailMaker.getInstance(injector));
    }

    public static OptimisticPostStoryBuilder getInstance(InjectorLike injector) {
        return createFromInjector(injector);
    }

    /**
     * The provider is created with isLazy false, so it does not enter an injector scope when
     * producing instances.
     */
    public static Provider<OptimisticPostStoryBuilder> getProvider(InjectorLike injector) {
        return new Provider_OptimisticPostStoryBuilder__com_facebook_feed_util_composer_OptimisticPostStoryBuilder__INJECTED_BY_TemplateInjector(injector, false);
    }

    @Inject
    public OptimisticPostStoryBuilder(Context context, MinutiaeTemplateMetaTextBuilder metaTextBuilder, BitmapUtils bitmapUtils, ThumbnailMaker thumbnailMaker) {
        this.context = context;
        this.metaTextBuilder = metaTextBuilder;
        this.bitmapUtils = bitmapUtils;
        this.thumbnailMaker = thumbnailMaker;
    }

    /**
     * Preconditions beyond the two checks: setUser and setComposition must have run, because the
     * user id, taggedProfiles and mediaItems are dereferenced, and profileId must be non-zero when
     * it differs from the user's id.
     */
    public GraphQLStory buildStory() {
        Preconditions.checkNotNull(this.privacy);
        Preconditions.checkNotNull(this.context);
        // The user id is a string; Long.valueOf throws NumberFormatException if it is not numeric.
        long actorId = Long.valueOf(this.user.getId()).longValue();
        GraphQLActor actor = buildActor(actorId, this.user.getDisplayName(), this.user.getPictureUrl());
        // A post to one's own timeline has no target profile; for another timeline, buildProfile
        // returns null when displayName or imageUrl is missing, which also leaves toProfile empty.
        GraphQLProfile taggedProfile = this.profileId == actorId ? null : buildProfile(this.profileId, this.displayName, this.imageUrl);
        GraphQLPrivacyScope privacy = buildPrivacyScope(this.privacy);
        ImmutableList<GraphQLProfile> tags = toGraphQLProfiles(this.taggedProfiles);
        GraphQLPlace place = buildPlace(this.place);
        // An implicit place is only kept when the user did not tag an explicit place.
        GraphQLPlace implicitPlace = buildImplicitPlace(this.implicitLocation, place);
        // This becomes the story message: the album description if there is one, otherwise the
        // non-blank plain text with the caller's entity ranges, otherwise null.
        GraphQLTextWithEntities builtTextEntities = buildTextEntities(this.text);
        // The generated sentence (name, tags, place, media or minutiae) with its entity ranges;
        // the branches below decide whether it ends up as title, summary or is dropped.
        GraphQLTextWithEntities message = this.minutiaeObject == null ? buildTextWithEntities(this.text, actor, tags, place) : buildMetaTextWithEntities(this.text, actor, tags, place);
        GraphQLTextWithEntities title;
        // Shared story: summary is the default shared-post title only when posting to one's own
        // timeline. Album with description: neither title nor summary. Non-blank text without
        // album: the generated text moves to the title. Every other case keeps it as the summary.
        if (this.sharedStory != null) {
            if (taggedProfile == null) {
                message = buildDefaultTitle(actor);
            } else {
                message = null;
            }
            title = null;
        } else if (this.album != null && this.album.getDescription() != null && this.album.getDescription().getText() != null) {
            message = null;
            title = null;
        } else if (!StringUtil.isBlank(this.text) && this.album == null) {
            if (message.getText() != null) {
                title = message;
                message = null;
            } else {
                message = null;
                title = null;
            }
        } else {
            title = null;
        }
        // The placeholder marks an own-timeline story so withFeedback and withFeedbackText can
        // swap in an entity with the real id later.
        GraphQLEntity entity = this.profileId == Long.valueOf(this.user.getId()).longValue() ? GraphQLEntity.PLACEHOLDER : null;
        GraphQLFeedback feedback = new GraphQLFeedback$Builder().setCanViewerComment(true).setCanViewerLike(true).build();
        // One timestamp serves both fields: creation time is in whole seconds, fetch time in
        // milliseconds, e.g. 123456789 ms gives a creation time of 123456.
        long createTime = System.currentTimeMillis();
        // Editing and deleting are turned off for album posts and for posts whose first media item
        // is a video.
        return new GraphQLStory$Builder().setActors(ImmutableList.of(actor)).setCanViewerEdit(this.album == null && !hasVideoMedia()).setCanViewerDelete(this.album == null && !hasVideoMedia()).setCreationTime(createTime / 1000).setPlace(place).setImplicitPlace(implicitPlace).setMessage(builtTextEntities).setPrivacyScope(privacy).setTitle(title).setSummary(message).setToProfile(taggedProfile).setWithTags(tags).setFetchTimeMs(createTime).setOptimisticPublishState(this.publishState != null ? this.publishState : GraphQLFeedOptimisticPublishState.POSTING).setFeedback(feedback).setShareable(entity).setSharedStory(this.sharedStory).setAttachments(buildAttachments()).setMinutiae(this.minutiaeObject != null ? this.minutiaeObject.getStoryMinutiae() : null).setAlbum(this.album == null ? null : this.album.asStoryAlbum()).setComposerSessionId(this.composerSessionId).setAttributionText(this.attributionText).build();
    }

    /**
     * Starts from originalStory and overlays creation time, privacy, publish state and composer
     * session from story; the cache id is cleared, the id falls back to eventText when
     * originalStory has none, and originalStory's summary is kept unless it is null.
     */
    public static GraphQLStory copyStory(GraphQLStory story, GraphQLStory originalStory, String eventText) {
        return GraphQLStory$Builder.fromStory(originalStory).setCacheId((String) null).setCreationTime(story.getCreationTime()).setPrivacyScope(story.getPrivacyScope()).setId(originalStory.getId() != null ? originalStory.getId() : eventText).setOptimisticPublishState(story.getOptimisticPublishState()).setSummary(originalStory.getSummary() == null ? story.getSummary() : originalStory.getSummary()).setComposerSessionId(story.getComposerSessionId()).build();
    }

    public static GraphQLStory withFeedback(GraphQLStory story, GraphQLFeedback feedback) {
        // The shareable is recomputed from the feedback's post id, so the placeholder is replaced
        // by an entity carrying that parsed id.
        return GraphQLStory$Builder.fromStory(story).setFeedback(feedback).setShareable(buildEntity(story, feedback.getPostId())).build();
    }

    public static GraphQLStory withFeedbackText(GraphQLStory story, String eventText) {
        // eventText serves at once as story id, feedback id and, after parsing, the shareable's
        // id; the fetch time is refreshed to the current clock.
        return GraphQLStory$Builder.fromStory(story).setFeedback(GraphQLFeedback$Builder.buildFromId(eventText)).setFetchTimeMs(SystemClock.get().now()).setId(eventText).setShareable(buildEntity(story, eventText)).build();
    }

    // Swaps the placeholder shareable for one that carries the parsed id.
    private static GraphQLEntity buildEntity(GraphQLStory story, String eventText) {
        GraphQLEntity graphQLEntity = null;
        // The placeholder is recognised by its id; the new entity keeps the placeholder's object
        // type and gets the parsed id. In every other case the method returns null, and callers
        // pass that to setShareable.
        if (story.getShareable() != null && GraphQLEntity.PLACEHOLDER.getId().equals(story.getShareable().getId())) {
            graphQLEntity = new GraphQLEntity(GraphQlIdParserUtil.parseId(eventText), GraphQLEntity.PLACEHOLDER.getObjectType(), null);
        }
        return graphQLEntity;
    }

    public static boolean isVideoStory(GraphQLStory story) {
        // Only the first attachment is inspected; a null story or missing attachment gives false.
        return story != null && story.getFirstAttachment() != null
            && story.getFirstAttachment().hasMedia() && story.getFirstAttachment().isVideo();
    }

    private GraphQLTextWithEntities buildDefaultTitle(GraphQLActor actor) {
        // Formats the actor's name into the localized default title; the result has no entity
        // ranges.
        String defaultTitle = this.context.getString(R.string.optimistic_shared_post_default_title, new Object[]{actor.getName()});
        return new GeneratedGraphQLTextWithEntities$Builder().setText(defaultTitle).build();
    }

    private GraphQLTextWithEntities buildTextWithEntities(String text, GraphQLActor actor, ImmutableList<GraphQLProfile> tags, GraphQLPlace place) {
        // No minutiae and no inline image ranges are passed, so ranges come only from the actor,
        // tags, place and album title.
        return buildFullText(this.context, buildTitleWithTags(this.context, text, actor, tags, place), actor, tags, place, null, null, this.album);
    }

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
        // A null user fails immediately here rather than later in buildStory.
        Preconditions.checkNotNull(user);
        this.user = user;
        return this;
    }

    public OptimisticPostStoryBuilder setDisplayName(String name) {
        this.displayName = name;
        return this;
    }

    public OptimisticPostStoryBuilder setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public OptimisticPostStoryBuilder setImplicitLocation(GeoRegion.ImplicitLocation implicitLocation) {
        this.implicitLocation = implicitLocation;
        return this;
    }

    public OptimisticPostStoryBuilder setProfileId(long profileId) {
        this.profileId = profileId;
        return this;
    }

    /**
     * Copies seven composition fields at once; buildStory needs this call since taggedProfiles and
     * mediaItems come only from here.
     */
    public OptimisticPostStoryBuilder setComposition(Composition composition) {
        this.composerSessionId = composition.getSessionId();
        this.taggedProfiles = composition.getTaggedProfiles();
        this.place = composition.getTaggedPlace();
        this.minutiaeObject = composition.getMinutiaeObject();
        this.mediaItems = composition.getMediaItems();
        this.album = composition.getTargetAlbum();
        this.text = composition.getPlainStatusText();
        return this;
    }

    public OptimisticPostStoryBuilder setSharedStory(GraphQLStory sharedStory) {
        this.sharedStory = sharedStory;
        return this;
    }

    public OptimisticPostStoryBuilder setAttributionText(String attributionText) {
        this.attributionText = attributionText;
        return this;
    }

    public OptimisticPostStoryBuilder setPublishState(GraphQLFeedOptimisticPublishState publishState) {
        this.publishState = publishState;
        return this;
    }

    private ImmutableList<GraphQLProfile> toGraphQLProfiles(List<FacebookProfile> profiles) {
        // Profiles missing a name or image URL are skipped, so the list can be shorter than the
        // input while keeping its order; an id of zero throws IllegalArgumentException.
        Preconditions.checkNotNull(profiles);
        List<GraphQLProfile> graphqlProfiles = Lists.newArrayListWithExpectedSize(profiles.size());
        for (FacebookProfile profile : profiles) {
            GraphQLProfile graphqlProfile = buildProfile(profile.mId, profile.mDisplayName, profile.mImageUrl);
            if (graphqlProfile != null) {
                graphqlProfiles.add(graphqlProfile);
            }
        }
        return ImmutableList.copyOf(graphqlProfiles);
    }

    private GraphQLProfile buildProfile(long profileId, String name, String imageUrl) {
        // A zero id throws; a missing name or image URL yields null instead of a partial profile.
        Preconditions.checkArgument(profileId != 0);
        if (name == null || imageUrl == null) {
            return null;
        }
        // The picture is recorded with zero width and height, as only its URL is known.
        GraphQLImage builtImage = new GraphQLImage(imageUrl, 0, 0);
        GraphQLProfile$Builder builder = new GraphQLProfile$Builder();
        builder.setId(String.valueOf(profileId));
        builder.setName(name);
        builder.setProfilePicture(builtImage);
        builder.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User));
        return builder.build();
    }

    private GraphQLActor buildActor(long userId, String name, String imageUrl) {
        // Same rules as buildProfile: zero id throws, missing name or image URL returns null.
        Preconditions.checkArgument(userId != 0);
        if (name == null || imageUrl == null) {
            return null;
        }
        GraphQLImage builtImage = new GraphQLImage(imageUrl, 0, 0);
        com.facebook.graphql.model.GraphQLActor$Builder builder = new com.facebook.graphql.model.GraphQLActor$Builder();
        builder.setId(String.valueOf(userId));
        builder.setName(name);
        builder.setProfilePicture(builtImage);
        builder.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User));
        return builder.build();
    }

    private GraphQLPlace buildPlace(FacebookPlace place) {
        if (place == null) {
            return null;
        }
        GraphQLObjectType.ObjectType eventOrPage;
        GraphQLImage builtImage = new GraphQLImage(place.mPicUrl, 0, 0);
        // A place that carries event info is typed as an Event, any other as a Page; that type is
        // also passed to the link extractor.
        if (place.getEventInfo() != null) {
            eventOrPage = GraphQLObjectType.ObjectType.Event;
        } else {
            eventOrPage = GraphQLObjectType.ObjectType.Page;
        }
        GraphQLObjectType placeType = new GraphQLObjectType(eventOrPage);
        com.facebook.graphql.model.GraphQLPlace$Builder builder = new com.facebook.graphql.model.GraphQLPlace$Builder();
        builder.setId(String.valueOf(place.mPageId));
        builder.setName(place.mName);
        builder.setProfilePicture(builtImage);
        builder.setObjectType(placeType);
        builder.setLocation(new GraphQLLocation$Builder().setLatitude(place.mLatitude).setLongitude(place.mLongitude).build());
        builder.setUrlString(this.linkExtractor.getLink(placeType, Long.valueOf(place.mPageId)));
        // An empty page-visits connection is attached rather than leaving the field unset.
        builder.setPageVisits(new GraphQLPageVisitsConnection$Builder().build());
        return builder.build();
    }

    private GraphQLPlace buildImplicitPlace(GeoRegion.ImplicitLocation implicitLocation, GraphQLPlace currentPlace) {
        // Returns null when there is no implicit location or an explicit place was tagged, so the
        // two never appear together.
        if (implicitLocation == null || currentPlace != null) {
            return null;
        }
        com.facebook.graphql.model.GraphQLPlace$Builder builder = new com.facebook.graphql.model.GraphQLPlace$Builder();
        builder.setId(String.valueOf(implicitLocation.pageId));
        builder.setName(implicitLocation.label);
        return builder.build();
    }

    private GraphQLPrivacyScope buildPrivacyScope(OptimisticPostPrivacy postPrivacy) {
        Preconditions.checkNotNull(postPrivacy);
        com.facebook.graphql.model.GraphQLPrivacyScope$Builder builder = new com.facebook.graphql.model.GraphQLPrivacyScope$Builder();
        // Only the label and icon name are filled in from the post privacy.
        builder.setLabel(postPrivacy.label);
        com.facebook.graphql.model.GraphQLIcon$Builder icon = new com.facebook.graphql.model.GraphQLIcon$Builder();
        icon.name = postPrivacy.iconName;
        builder.icon = icon.build();
        return builder.build();
    }

    private GraphQLTextWithEntities buildFullText(Context context, String text, GraphQLActor actor, List<GraphQLProfile> tags, GraphQLPlace place, @Nullable MinutiaeObject minutiaeObject, @Nullable List<GraphQLImageAtRange> inlineStyleRanges, @Nullable GraphQLAlbum album) {
        // Node order sets the search order in findEntityRanges: actor first, then tags, then
        // place, then the minutiae node, which is kept only when its id is non-empty.
        List<GraphQLCatchallNode> catchallNodes = Lists.newArrayList(actor.getCatchallNode());
        catchallNodes.addAll(GraphQLCatchallNodeListHelper.fromProfiles(tags));
        if (place != null) {
            catchallNodes.add(place.getCatchallNode());
        }
        if (minutiaeObject != null) {
            GraphQLCatchallNode minutiaeNode = minutiaeObject.getCatchallNode();
            if (minutiaeNode != null && !Strings.isNullOrEmpty(minutiaeNode.getId())) {
                catchallNodes.add(minutiaeNode);
            }
        }
        List<GraphQLEntityAtRange> entityRanges = findEntityRanges(text, catchallNodes);
        // The album title gets a range only when the album has title text and no description,
        // which is the case where buildTitle put that title into the text.
        if (!(album == null || album.getTitle() == null || album.getTitle().getText() == null || album.getDescription() != null)) {
            entityRanges.add(new GraphQLEntityAtRange(album.getEntity(), RangeConverter.toCodePointRange(text, new UTF16Range(text.indexOf(album.getTitle().getText()), album.getTitle().getText().length()))));
        }
        // The aggregated range covers the "others" phrase used when three or more people are
        // tagged.
        return new GraphQLTextWithEntities(text, entityRanges, inlineStyleRanges, buildAggregatedEntities(context, text, tags));
    }

    /**
     * Each node name is located with a plain substring search and its UTF-16 offset converted to a
     * code point range; names absent from the text get no range, and null text yields an empty
     * list.
     */
    private List<GraphQLEntityAtRange> findEntityRanges(String text, List<GraphQLCatchallNode> allNodes) {
        List<GraphQLEntityAtRange> entityRanges = Lists.newArrayList();
        if (text != null) {
            int offset;
            HashMap<String, Integer> textSearchIndices = Maps.newHashMap();
            for (GraphQLCatchallNode node : allNodes) {
                // A repeated name is searched for after its previous match.
                if (textSearchIndices.containsKey(node.name)) {
                    offset = textSearchIndices.get(node.name).intValue() + 1;
                } else {
                    offset = 0;
                }
                // Example: two tags named "Ann" in "Ann and Ann": the first is found at 0 and
                // recorded, the second is searched from 1 and found at 8.
                int nodeStartPosition = text.indexOf(node.name, offset);
                if (nodeStartPosition != -1) {
                    entityRanges.add(new GraphQLEntityAtRange(buildCatchallEntity(node), RangeConverter.toCodePointRange(text, new UTF16Range(nodeStartPosition, node.name.length()))));
                    textSearchIndices.put(node.name, Integer.valueOf(nodeStartPosition));
                }
            }
        }
        return entityRanges;
    }

    /**
     * Produces a range only when buildOthersTagText returns text that appears in the string.
     * Example: four tags give "3 others", count 3, and the last three tags as sample entities.
     */
    private List<GraphQLAggregatedEntitiesAtRange> buildAggregatedEntities(Context context, String text, List<GraphQLProfile> tags) {
        List<GraphQLAggregatedEntitiesAtRange> ranges = Lists.newArrayList();
        String othersText = buildOthersTagText(context, tags);
        if (!(othersText == null || text.indexOf(othersText) == -1)) {
            CodePointRange codePointRange = RangeConverter.toCodePointRange(text, new UTF16Range(text.indexOf(othersText), othersText.length()));
            ranges.add(new GraphQLAggregatedEntitiesAtRange$Builder().setOffset(codePointRange.getOffset()).setLength(codePointRange.getLength()).setCount(tags.size() - 1).setSampleEntities(GraphQLEntity.fromProfiles(tags.subList(1, tags.size()))).build());
        }
        return ranges;
    }

    /**
     * Chooses the generated sentence. Album: its description, or a pluralised "added photos to
     * album" line. Non-blank text: only the tag sentence (or null). Blank text: the actor's name
     * or a tagged line with no media, a video line when the first item is a video, else a
     * pluralised photo line.
     */
    private String buildTitle(Context context, String text, GraphQLActor actor, String tagSentence) {
        if (this.album != null) {
            if (this.album.getDescription() == null || this.album.getDescription().getText() == null) {
                // The media count both picks the plural form and fills the count argument, e.g. 3
                // items select the plural variant with "3".
                return context.getResources().getQuantityString(R.plurals.status_photo_added_to_album_title, this.mediaItems.size(), new Object[]{actor.getName(), this.album.getTitle().getText(), Integer.valueOf(this.mediaItems.size())});
            }
            return this.album.getDescription().getText();
        } else if (!StringUtil.isBlank(text)) {
            return !StringUtil.isBlank(tagSentence) ? tagSentence : null;
        } else {
            if (this.mediaItems.isEmpty()) {
                // An empty or null tag sentence gives just the actor's name.
                if (StringUtil.isEmpty(tagSentence)) {
                    return actor.getName();
                }
                return context.getString(R.string.status_tagged_title, new Object[]{actor.getName(), tagSentence});
            } else if (this.mediaItems.get(0).getType() == MediaItem.MediaType.VIDEO) {
                if (tagSentence == null) {
                    return context.getString(R.string.status_video_added_title, new Object[]{actor.getName()});
                }
                return context.getString(R.string.status_video_added_tagged_title, new Object[]{actor.getName(), tagSentence});
            } else if (tagSentence == null) {
                return context.getResources().getQuantityString(R.plurals.status_photo_added_title, this.mediaItems.size(), new Object[]{actor.getName(), Integer.valueOf(this.mediaItems.size())});
            } else {
                return context.getResources().getQuantityString(R.plurals.status_photo_added_tagged_title, this.mediaItems.size(), new Object[]{actor.getName(), tagSentence, Integer.valueOf(this.mediaItems.size())});
            }
        }
    }

    private String buildTitleWithTags(Context context, String text, GraphQLActor actor, List<GraphQLProfile> tags, GraphQLPlace place) {
        String graphqlTagSentence = null;
        // One tag gives the name, two give "x and y", three or more give "x and" plus the others
        // phrase from buildOthersTagText.
        if (tags.size() > 0) {
            if (tags.size() == 1) {
                graphqlTagSentence = tags.get(0).getName();
            } else if (tags.size() == 2) {
                graphqlTagSentence = context.getString(R.string.status_tagged_x_and_y, new Object[]{tags.get(0).getName(), tags.get(1).getName()});
            } else {
                graphqlTagSentence = context.getString(R.string.status_tagged_x_and_others, new Object[]{tags.get(0).getName(), buildOthersTagText(context, tags)});
            }
        }
        String tagSentence;
        // Combines tags and place: both give the "with ... at ..." string, tags alone "with ...",
        // place alone "at ...", neither gives null. Example: tags A, B, C and place P give
        // with-at("A and 2 others", P).
        if (graphqlTagSentence == null || place == null) {
            if (graphqlTagSentence != null && place == null) {
                tagSentence = context.getString(R.string.status_tagged_with, new Object[]{graphqlTagSentence});
            } else if (graphqlTagSentence != null || place == null) {
                tagSentence = null;
            } else {
                tagSentence = context.getString(R.string.status_tagged_at, new Object[]{place.getName()});
            }
        } else {
            tagSentence = context.getString(R.string.status_tagged_with_at, new Object[]{graphqlTagSentence, place.getName()});
        }
        return buildTitle(context, text, actor, tagSentence);
    }

    private GraphQLTextWithEntities buildMetaTextWithEntities(String message, GraphQLActor actor, @Nonnull List<GraphQLProfile> tags, GraphQLPlace place) {
        // The meta text is built from the stored FacebookPlace and minutiae object, not from the
        // place argument, which is only used for entity ranges below.
        SpannableStringBuilder metaText = this.metaTextBuilder.build(new MetaTextBuilder$ParamsBuilder().setPrimaryName(tags.isEmpty() ? null : tags.get(0).getName()).setTaggedCount(tags.size()).setPrefixSeparator(false).setShowIcon(true).setPlace(this.place).setMinutiaeObject(this.minutiaeObject).build());
        // The meta text is passed as the tag sentence, so for non-blank text the title is the meta
        // text itself.
        String title = buildTitle(this.context, message, actor, metaText.toString());
        // Uri spans in the meta text mark inline icons; each becomes an image range in the final
        // title.
        Uri[] images = metaText.getSpans(0, metaText.length(), Uri.class);
        ImmutableList.Builder<GraphQLImageAtRange> inlineStyleRanges = ImmutableList.builder();
        for (Uri image : images) {
            // Span positions are relative to the meta text, which sits inside the title.
            int startTemplateIndex = title.indexOf(metaText.toString());
            // Example: meta text found at title index 6 with a span from 0 to 1 gives offset 6 and
            // length 1.
            int startIndex = metaText.getSpanStart(image) + startTemplateIndex;
            int endIndex = startTemplateIndex + metaText.getSpanEnd(image);
            inlineStyleRanges.add(new GraphQLImageAtRange$Builder().setLength(endIndex - startIndex).setOffset(startIndex).setEntityWithImage(new GraphQLEntityWithImage$Builder().setImage(new GraphQLImage(image.toString(), 0, 0)).build()).build());
        }
        return buildFullText(this.context, title, actor, tags, place, this.minutiaeObject, inlineStyleRanges.build(), this.album);
    }

    private GraphQLTextWithEntities buildTextEntities(String message) {
        // An album description takes priority over the typed text; an album without description,
        // or blank text, yields no message.
        if (this.album != null && this.album.getDescription() != null && this.album.getDescription().getText() != null) {
            return new GraphQLTextWithEntities(this.album.getDescription().getText(), null, null, null);
        }
        if (!StringUtil.isBlank(message) && this.album == null) {
            return new GraphQLTextWithEntities(message, this.entityRanges, null, null);
        }
        return null;
    }

    private String buildOthersTagText(Context context, List<GraphQLProfile> tags) {
        // Two or fewer tags are listed by name, so there is no "others" phrase.
        if (tags.size() <= 2) {
            return null;
        }
        // The count excludes the first tag, which is named explicitly: five tags give quantity 4.
        return context.getResources().getQuantityString(R.plurals.status_tagged_others, tags.size() - 1, new Object[]{Integer.valueOf(tags.size() - 1)});
    }

    private GraphQLEntity buildCatchallEntity(GraphQLCatchallNode node) {
        // The entity takes the node's id and object type; a null node gives null.
        return node == null ? null : new GraphQLEntity(node.getId(), node.objectType, null);
    }

    private GraphQLStoryAttachment buildMediaAttachment(MediaItem mediaItem) {
        GraphQLImage graphqlImage = null;
        int rotationDegrees;
        Dimension dimension;
        int width;
        int height;
        File grayThumbnailFile;
        com.facebook.graphql.model.GraphQLImage$Builder builder;
        if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
            String mediaPath = mediaItem.getPath();
            Uri mediaUri = Uri.fromFile(new File(mediaPath));
            rotationDegrees = this.bitmapUtils.getRotation(this.context, mediaUri);
            // A rotation of -1 is treated as no rotation.
            if (rotationDegrees == -1) {
                rotationDegrees = 0;
            }
            dimension = this.bitmapUtils.getImageDimensions(mediaPath);
            // For 90 or 270 degrees width and height are swapped, e.g. a 4000x3000 image rotated
            // 90 gives width 3000 and height 4000.
            if (rotationDegrees % 180 == 0) {
                width = dimension.width;
            } else {
                width = dimension.height;
            }
            if (rotationDegrees % 180 == 0) {
                height = dimension.height;
            } else {
                height = dimension.width;
            }
            graphqlImage = new com.facebook.graphql.model.GraphQLImage$Builder().setUriString(mediaUri.toString()).setWidth(width).setHeight(height).build();
        } else if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
            // Video thumbnails are square, sized by a dimension resource in pixels.
            int thumbnailSize = this.context.getResources().getDimensionPixelSize(R.dimen.composer_attachment_large_thumbnails_size);
            Bitmap bitmap = this.thumbnailMaker.createThumbnail(mediaItem, new BitmapResizingParam(mediaItem.getOrientation(), thumbnailSize));
            // The file name depends on the session id and the video path, so each video in a
            // session gets its own file. A failed save is ignored, and the URI still points at
            // this file.
            grayThumbnailFile = new File(this.context.getCacheDir(), "temp_video_thumbnail_" + this.composerSessionId + "_" + mediaItem.getPath().hashCode());
            try {
                // Written as JPEG at quality 100.
                this.bitmapUtils.compressToFile(bitmap, Bitmap.CompressFormat.JPEG, 100, grayThumbnailFile);
            } catch (BitmapException e) {
            }
            builder = new com.facebook.graphql.model.GraphQLImage$Builder().setUriString(Uri.fromFile(grayThumbnailFile).toString());
            builder.setWidth(thumbnailSize);
            graphqlImage = builder.setHeight(thumbnailSize).build();
        }
        // Any type other than video is labelled Photo; an item that is neither photo nor video has
        // no image and gets width and height 1.
        GraphQLObjectType.ObjectType type = GraphQLObjectType.ObjectType.Photo;
        if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
            type = GraphQLObjectType.ObjectType.Video;
        }
        com.facebook.graphql.model.GraphQLMedia$Builder mediaBuilder = new com.facebook.graphql.model.GraphQLMedia$Builder();
        mediaBuilder.setImage(graphqlImage);
        mediaBuilder.setObjectType(new GraphQLObjectType(type));
        // The local file path serves as the media id, as no server id exists yet.
        mediaBuilder.setId(mediaItem.getPath());
        mediaBuilder.setWidth(graphqlImage != null ? graphqlImage.getWidth() : 1);
        mediaBuilder.setHeight(graphqlImage != null ? graphqlImage.getHeight() : 1);
        GraphQLMedia graphqlMedia = mediaBuilder.build();
        GraphQLStoryAttachmentStyle style = GraphQLStoryAttachmentStyle.PHOTO;
        if (mediaItem.getType() == MediaItem.MediaType.VIDEO) {
            style = GraphQLStoryAttachmentStyle.VIDEO;
        }
        GraphQLStoryAttachment$Builder attachmentBuilder = new GraphQLStoryAttachment$Builder();
        // Marked as local media with a literal "unknown" URL and no action links.
        attachmentBuilder.setIsMediaLocal(true);
        attachmentBuilder.setUrlString("unknown");
        attachmentBuilder.setMedia(graphqlMedia);
        attachmentBuilder.setActionLinks(ImmutableList.of());
        attachmentBuilder.setStyleList(ImmutableList.of(style));
        return attachmentBuilder.build();
    }

    private ImmutableList<GraphQLStoryAttachment> buildAttachments() {
        // No media means null attachments rather than an empty list.
        if (this.mediaItems.isEmpty()) {
            return null;
        }
        ImmutableList.Builder<GraphQLStoryAttachment> mediaAttachmentsBuilder = ImmutableList.builder();
        for (MediaItem mediaItem : this.mediaItems) {
            mediaAttachmentsBuilder.add(buildMediaAttachment(mediaItem));
        }
        // One item without an album is returned as a single attachment; an album or several items
        // are wrapped in one ALBUM attachment whose album flag is true only when a target album is
        // set. Example: two photos and no album give an ALBUM wrapper with the flag false.
        if (this.album != null || this.mediaItems.size() != 1) {
            return ImmutableList.of(new GraphQLStoryAttachment$Builder().setIsMediaLocal(true).setIsAlbumAttachment(this.album != null).setUrlString("unknown").setMedia((GraphQLMedia) null).setActionLinks(ImmutableList.of()).setStyleList(ImmutableList.of(GraphQLStoryAttachmentStyle.ALBUM)).setSubattachments(mediaAttachmentsBuilder.build()).build());
        }
        return mediaAttachmentsBuilder.build();
    }

    private boolean hasVideoMedia() {
        // Only the first media item decides whether the post counts as a video.
        return !this.mediaItems.isEmpty() && this.mediaItems.get(0).getType() == MediaItem.MediaType.VIDEO;
    }
}
