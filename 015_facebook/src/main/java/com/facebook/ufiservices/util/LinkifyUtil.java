/*
 * Turns GraphQL text-with-entities, actor nodes and page nodes into Android Spannables that carry
 * clickable link spans, custom font spans, color spans, flyout spans and inline images. Text entry
 * points wrap the model text in a SpannableString and pass it to applyRangeSpans for entity ranges
 * and to applyAggregatedRangeSpans for aggregated ranges. Node entry points go through
 * linkifyFormattedNodes or linkifyNodeWithOptions, and most paths end in applySpanForRange, which
 * picks an internal or an external clickable span. The feed-unit methods build spannables only
 * while the model's cached spannables are still null and store the results back on the model. For
 * stories, the header, message, suffix, inline images, continue-reading truncation and info line
 * are built in a fixed order, because later steps read what earlier steps stored.
 */
package com.facebook.ufiservices.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.api.feed.util.FeedUtils;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.unicode.RangeConverter;
import com.facebook.common.unicode.UTF16Range;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.TriState;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLCreativePagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.FeedStorySpannableString;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLAggregatedEntitiesAtRange;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCatchallNode$Builder;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnitItem;
import com.facebook.graphql.model.GraphQLImageAtRange;
import com.facebook.graphql.model.GraphQLLifeEventUnit;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLResearchPollFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLSurveyFeedUnit;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;
import com.facebook.graphql.model.GraphQLPYMLWithLargeImageFeedUnit;
import com.facebook.graphql.model.PagesYouMayLikeFeedUnit;
import com.facebook.graphql.model.ResearchPollFeedUnitViewModel;
import com.facebook.graphql.model.SuggestedPageUnitItemViewModel;
import com.facebook.graphql.model.SurveyFeedUnitViewModel;
import com.facebook.hashtag.annotation.IsHashtagEnabled;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.intent.external.ExternalIntentHandler;
import com.facebook.intent.thirdparty.NativeThirdPartyUriHelper;
import com.facebook.intent.ufiservices.UriIntentGenerator;
import com.facebook.linkify.ILinkifyUtil;
import com.facebook.text.CustomFontUtil;
import com.facebook.text.imagerange.TextWithImageFetcher;
import com.facebook.timeline.intent.ModelBundle;
import com.facebook.ufiservices.annotations.IsContinueReadingBillingEnabled;
import com.facebook.ufiservices.flyout.FlyoutClickSource;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ufiservices.source.UFISource;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Builds clickable, styled spans for feed text.
 */
public class LinkifyUtil implements ILinkifyUtil {
  /**
   * Shared fallback text used wherever a model's text or name is null, so a Spannable can still be
   * built.
   */
  public static final String emptyString = new String();
  private final String targetActorSpacer;
  private final String separator;
  private final String ellipses;
  private final String continueReadingText;
  /**
   * Character limit for text in which more than half the characters are Latin; longer messages get
   * truncated with a continue-reading link in applyContinueReadingAtLength.
   */
  private final int longTextLimit = 350;
  /**
   * Lower limit used when Latin characters are half or fewer of the text.
   */
  private final int shortTextLimit = 150;
  private final String editedText;
  private final String actorAddedPhotosText;
  /**
   * Fetches inline images into a story's title or message asynchronously; see loadImageSpan.
   */
  private final TextWithImageFetcher textWithImageFetcher;
  /**
   * Decides the link color and whether the custom font applies, per story and per range, in
   * applyRangeSpans and applyFlyoutSpan.
   */
  private final EdgeStoryExperimentMay2014Logic edgeStoryExperimentLogic;
  private final ExternalIntentHandler externalIntentHandler;
  private final CustomFontUtil customFontUtil;
  private final GraphQLLinkExtractor linkExtractor;
  final Lazy<CommonEventsBuilder> commonEventsBuilder;
  final Lazy<? extends IFlyoutAnimationHandler> flyoutAnimationHandler;
  final SecureContextHelper secureContextHelper;
  final AnalyticsLogger analyticsLogger;
  final Context context;
  /**
   * Read once per hashtag range in applyRangeSpans; when it yields false, hashtag ranges get no
   * span at all and stay plain text.
   */
  private final Lazy<Boolean> hashtagEnabled;
  /**
   * Compared with UFISource.FEED in applySpanForRange to choose between an internal clickable span
   * with a model bundle and an external one.
   */
  final Lazy<UFISource> ufiSource;
  final Lazy<UriIntentGenerator> uriIntentGenerator;
  final Lazy<UriIntentMapper> uriIntentMapper;
  /**
   * Holds a color resource id, not a resolved color; it is passed to setLinkColor and to the
   * experiment color logic as is.
   */
  private final int linkTextColor;
  final AndroidThreadUtil androidThreadUtil;
  final FbErrorReporter errorReporter;
  final Provider<TriState> continueReadingBillingProvider;
  private final Provider<ComponentName> chromeActivityProvider;

  /**
   * Set to true in the constructor and never changed; it is passed as the decorate or font flag,
   * so the default paths always add the custom font span.
   */
  final boolean underlineEnabled;

  /** The one LinkifyUtil that UFIServicesModule binds. */
  public static LinkifyUtil getInstance(InjectorLike injector) {
    return injector.getInstance(LinkifyUtil.class);
  }

  /**
   * Same binding as getInstance, but resolved only on the first get.
   */
  public static Lazy<LinkifyUtil> getLazy(InjectorLike injector) {
    return injector.getLazy(LinkifyUtil.class);
  }

  /**
   * Stores the injected collaborators and reads the fixed resource strings once, so every later
   * call reuses the strings resolved with the configuration current at construction time.
   */
  public LinkifyUtil(
      Context context,
      Lazy<CommonEventsBuilder> commonEventsBuilder,
      AnalyticsLogger analyticsLogger,
      Lazy<? extends IFlyoutAnimationHandler> flyoutAnimationHandler,
      SecureContextHelper secureContextHelper,
      ExternalIntentHandler externalIntentHandler,
      CustomFontUtil customFontUtil,
      Lazy<UFISource> ufiSource,
      Lazy<UriIntentGenerator> uriIntentGenerator,
      Lazy<UriIntentMapper> uriIntentMapper,
      @IsHashtagEnabled Lazy<Boolean> hashtagEnabled,
      TextWithImageFetcher textWithImageFetcher,
      AndroidThreadUtil androidThreadUtil,
      FbErrorReporter errorReporter,
      GraphQLLinkExtractor linkExtractor,
      @FragmentChromeActivity Provider<ComponentName> chromeActivityProvider,
      EdgeStoryExperimentMay2014Logic edgeStoryExperimentLogic,
      @IsContinueReadingBillingEnabled Provider<TriState> continueReadingBillingProvider) {
    this.context = context;
    this.commonEventsBuilder = commonEventsBuilder;
    this.analyticsLogger = analyticsLogger;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.secureContextHelper = secureContextHelper;
    this.externalIntentHandler = externalIntentHandler;
    this.customFontUtil = customFontUtil;
    this.ufiSource = ufiSource;
    this.uriIntentGenerator = uriIntentGenerator;
    this.uriIntentMapper = uriIntentMapper;
    this.hashtagEnabled = hashtagEnabled;
    this.textWithImageFetcher = textWithImageFetcher;
    this.androidThreadUtil = androidThreadUtil;
    this.errorReporter = errorReporter;
    this.linkExtractor = linkExtractor;
    this.chromeActivityProvider = chromeActivityProvider;
    this.edgeStoryExperimentLogic = edgeStoryExperimentLogic;
    this.continueReadingBillingProvider = continueReadingBillingProvider;
    // Only the resource id is kept; each span resolves it when it sets its color.
    linkTextColor = R.color.feed_story_link_text_color;
    underlineEnabled = true;
    // linkifyActorAndProfile looks this string up again with indexOf, so it must be the same text
    // that buildActorToTargetText inserts.
    targetActorSpacer = this.context.getString(R.string.feed_target_actor_spacer);
    separator = this.context.getString(R.string.ufiservices_separator);
    ellipses = this.context.getResources().getString(R.string.ellipses);
    // Its length is part of the truncation arithmetic in applyContinueReadingAtLength, and it is
    // also the visible text of the link.
    continueReadingText = this.context.getResources().getString(R.string.feed_continue_reading);
    // The text appended to the story info line and the text searched for by applyEditHistorySpan
    // must be this same string, or the edit span is not attached.
    editedText = this.context.getString(R.string.feed_edited);
    actorAddedPhotosText = this.context.getString(R.string.feed_story_actor_added_x_new_photos);
  }

  /**
   * Formats the actor-to-target resource with the literal placeholders "%1$s" and "%2$s" put back
   * in. The result is itself a format string, which linkifyFormattedNodes then fills with the
   * actor and target names, with the spacer fixed between them.
   */
  private String buildActorToTargetText() {
    return StringLocaleUtil.format(
        context.getString(R.string.ufiservices_actor_to_target),
        new Object[] {"%1$s", targetActorSpacer, "%2$s"});
  }

  // Creates the custom font span used to emphasize linked text.
  private MetricAffectingSpan createFontSpan() {
    // A new span object is returned on each call, because setting an already attached span object
    // on a Spannable moves it rather than adding a second one.
    return customFontUtil.getFontSpan();
  }

  /**
   * Uses the empty fallback when the model or its text is null and applies only entity ranges,
   * with no story and a null click source, so no first-entity font is forced. Aggregated ranges
   * are ignored here.
   */
  public Spannable linkifyText(
      GraphQLTextWithEntities textWithEntities,
      int linkTextColor,
      boolean underlineEnabled,
      JsonNode friendlyName) {
    Spannable spannable = SpannableString.valueOf(textWithEntities != null &&
        textWithEntities.text != null ? textWithEntities.text : emptyString);
    applyRangeSpans(
        Optional.<GraphQLStory>absent(),
        textWithEntities,
        null,
        spannable,
        linkTextColor,
        underlineEnabled,
        friendlyName);
    return spannable;
  }

  /**
   * Uses this instance's default color resource and underline flag.
   */
  public Spannable linkifyTextWithDefaults(GraphQLTextWithEntities textWithEntities, JsonNode friendlyName) {
    return linkifyText(
        textWithEntities,
        linkTextColor,
        underlineEnabled,
        friendlyName);
  }

  /**
   * Passes a null tracking node, so the created spans carry no tracking codes.
   */
  public Spannable linkifyTextWithoutNode(
      GraphQLTextWithEntities textWithEntities,
      int linkTextColor,
      boolean underlineEnabled) {
    return linkifyText(
        textWithEntities,
        linkTextColor,
        underlineEnabled,
        null);
  }

  @Override
  public CharSequence linkifyWithTrailingSpace(GraphQLTextWithEntities text) {
    // TextUtils.concat keeps the spans of the linked text and appends an unstyled space after it.
    return  appendSpace(linkifyTextWithDefaults(text, null));
  }

  /**
   * Unlike linkifyText, returns null for a null model and applies both entity spans and aggregated
   * flyout spans; a null text inside the model still yields an empty Spannable.
   */
  public Spannable linkifyFeedUnitText(
      GraphQLTextWithEntities richText,
      FeedUnit feedUnit,
      FlyoutClickSource clickSource,
      JsonNode friendlyName) {
    if (richText == null) {
      return null;
    }
    final String finalText;
    if(richText.text != null) {
      finalText = richText.text;
    }
    else{
      finalText = emptyString;
    }
    return applyFeedUnitLinks(
        feedUnit,
        richText,
        clickSource,
        SpannableString.valueOf(finalText),
        friendlyName);
  }

  /**
   * Copies the text and applies the entity and aggregated range spans of a feed unit to it.
   */
  private Spannable applyFeedUnitLinks(FeedUnit feedUnit, GraphQLTextWithEntities richText,
      FlyoutClickSource clickSource, Spannable text, JsonNode friendlyName) {
    // buildStoryEndSuffix passes an already built Spannable here, so this check guards that path
    // too.
    if (text == null) {
      return null;
    }
    // subSequence on a SpannableString returns a new SpannableString with the spans in range
    // copied, so all later spans go onto the copy and the caller's text, including any color span
    // already set on it, is carried over without being changed.
    text = (Spannable) text.subSequence(0, text.length());
    Optional<GraphQLStory> storyOptional = Optional.absent();
    // Only a GraphQLStory feeds the story-dependent color and font rules; other units, such as
    // life events, pass absent.
    if (feedUnit instanceof GraphQLStory){
      storyOptional = Optional.of((GraphQLStory)feedUnit);
    }

    applyRangeSpansDefault(
        storyOptional,
        richText,
        clickSource,
        text,
        friendlyName);
    // Runs after the entity spans, so flyout spans are added on top of any entity spans that share
    // the same characters.
    applyAggregatedRangeSpans(storyOptional, richText, text, friendlyName);
    return text;
  }

  /**
   * Fills the actor-via-actor resource with both names and links each one; a null actor or target
   * actor throws when its catch-all node is read.
   */
  public Spannable linkifyActorPairText(GraphQLActor actor, GraphQLActor targetActor, JsonNode friendlyName) {
    return linkifyResourceNodes(
        R.string.feed_story_actor1_via_actor2,
        friendlyName,
        linkTextColor,
        true,
        actor.getCatchallNode(),
        targetActor.getCatchallNode());
  }

  /**
   * Builds a one-entity text whose range covers the whole actor name and sends it through the
   * feed-unit path with the TITLE source, so the name gets a link and, as the first entity, the
   * custom font. The UTF-16 span of the name is converted with toCodePointRange, the counterpart
   * of the toUtf16Range calls made later when the spans are set. Returns null when actor is null.
   */
  public Spannable linkifyActorTitle(GraphQLActor actor, FeedUnit feedUnit, JsonNode friendlyName) {
    Spannable spannable = null;
    if (actor != null) {
      GraphQLEntityAtRange actorEntityAtRange = new GraphQLEntityAtRange(
          new GraphQLEntity(actor.getId(), actor.getObjectType(), actor.getUrlString()),
          RangeConverter.toCodePointRange(actor.getName(), new UTF16Range(0, actor.getName().length())));

      spannable = linkifyFeedUnitText(
          new GraphQLTextWithEntities(actor.getName(), Lists.newArrayList(actorEntityAtRange), null, null),
          feedUnit,
          FlyoutClickSource.TITLE,
          friendlyName);
    }
    return spannable;
  }

  /**
   * Indices finds where each node name lands once the placeholders are filled, StringUtil.format
   * fills them, and each found position gets a link to its node. decorateText goes in as
   * alreadyAppliedFont and the true underlineEnabled field as shouldApplyFont, so every linked
   * name gets the font span.
   */
  public Spannable linkifyFormattedNodes(String formattedString, JsonNode friendlyName, int linkTextColor, boolean decorateText, GraphQLCatchallNode... nodes) {

    // Names keep argument order, and getNodeIndex from Indices indexes back into both this array
    // and nodes.
    String[] nodeNames = new String[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      nodeNames[i] = nodes[i].name;
    }

    // Compute where each node name appears within the formatted text.
    LinkifyUtil$Indices indices = new LinkifyUtil$Indices(formattedString, nodeNames);
    List<LinkifyUtil$Indices$Index> nodeIndices = indices.getIndices();

    // Fill the node names into the format string.
    CharSequence result = StringUtil.format(formattedString, nodeNames);

    Spannable retSpannable = SpannableString.valueOf(result);

    for(LinkifyUtil$Indices$Index nodeIndex : nodeIndices) {
      GraphQLCatchallNode node = nodes[nodeIndex.getNodeIndex()];
      // A null link makes applySpanForRange return early, so that name stays plain text with no
      // font.
      String link = linkExtractor.resolveLink(node.objectType, node.id, node.urlString);
      int start = nodeIndex.getStart();
      int end = start + nodeIndex.getLength();
      applySpanForRange(link, start, end, retSpannable, decorateText, linkTextColor, underlineEnabled, friendlyName, node);
    }

    return retSpannable;
  }

  /**
   * Resolves the resource id to its format string and delegates.
   */
  public Spannable linkifyResourceNodes(int format, JsonNode friendlyName, int linkTextColor, boolean decorateText, GraphQLCatchallNode... nodes) {
    return linkifyFormattedNodes(context.getString(format), friendlyName, linkTextColor, decorateText, nodes);
  }

  /**
   * Produces "actor spacer target" with both names linked, then colors one character at the first
   * occurrence of the spacer light gray. A null actor or profile throws when its catch-all node is
   * read.
   */
  public Spannable linkifyActorAndProfile(GraphQLActor actor, GraphQLProfile profile, JsonNode friendlyName) {
    String charSequence = buildActorToTargetText();
    Spannable spannable = linkifyFormattedNodes(charSequence, friendlyName, linkTextColor, true, actor.getCatchallNode(), profile.getCatchallNode());

    // Color the spacer between actor and target gray.
    int greaterThanPosition = spannable.toString().indexOf(targetActorSpacer);
    // When the spacer is not found, the text is returned without the gray span.
    if (greaterThanPosition > -1) {
      spannable.setSpan(
          new ForegroundColorSpan(context.getResources().getColor(
              R.color.feed_story_light_gray_text_color)),
          greaterThanPosition,
          greaterThanPosition + 1,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    return spannable;
  }


  /**
   * Forces decoration on, which adds the custom font span over the whole name.
   */
  public Spannable linkifyNode(GraphQLCatchallNode node, JsonNode friendlyName) {
    return linkifyNodeWithOptions(node, friendlyName, linkTextColor, true);
  }

  /**
   * Same as linkifyNode, but with a caller-chosen color resource.
   */
  public Spannable linkifyNodeWithColor(GraphQLCatchallNode node, JsonNode friendlyName, int linkTextColor){
    return linkifyNodeWithOptions(node, friendlyName, linkTextColor, true);
  }

  /**
   * Uses the underlineEnabled field, which is true, so it currently matches linkifyNode.
   */
  public Spannable linkifyNodeDefault(GraphQLCatchallNode node, JsonNode friendlyName) {
    return linkifyNodeWithOptions(node, friendlyName, linkTextColor, underlineEnabled);
  }

  /**
   * The parameter named format holds a count. It is formatted into the added-photos string while
   * "%1$s" is put back, giving a format string whose placeholder then takes the node name. For
   * example, linkifyStory passes the photo count of a story with three photos, and the result is
   * the actor name linked inside the three-photos text.
   */
  public Spannable linkifyNodeWithFormat(GraphQLCatchallNode node, int format, JsonNode friendlyName) {

    if (node == null){
      return null;
    }

    String result = StringLocaleUtil.format(
        actorAddedPhotosText,
        new Object[]{"%1$s", format});

    return linkifyFormattedNodes(result, friendlyName, linkTextColor, true, node);
  }

  /**
   * Attaches a special font to all tappable phrases.
   */
  private Spannable applyEntitySpans(GraphQLTextWithEntities richText) {
    Spannable newText = SpannableString.valueOf(richText != null && richText.text != null ? richText.text : emptyString);

    // When ranges is null, this returns before the aggregated ranges are read, so those get no
    // font either.
    if (richText.ranges == null) {
      return newText;
    }

    if (richText.ranges != null && richText.ranges.size() > 0) {
      ArrayList<GraphQLEntityAtRange> ranges = Lists.newArrayList(richText.ranges);
      for (GraphQLEntityAtRange range : ranges) {
        // Uses the same filter as applyRangeSpans: a range without an entity or an object type is
        // skipped.
        if (range.getEntity() != null && range.getEntity().getObjectType() != null) {
          // Range offsets are converted against the raw model text, so they index the same
          // characters as newText, which was built from that text.
          UTF16Range utf16Range = RangeConverter.toUtf16Range(richText.text, range.getRange());
          newText.setSpan(createFontSpan(), utf16Range.getOffset(),
              utf16Range.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }
    }

    if (richText.aggregatedRanges != null && richText.aggregatedRanges.size() > 0) {
      ArrayList<GraphQLAggregatedEntitiesAtRange> aggregatedRanges = Lists.newArrayList(richText.aggregatedRanges);
      for (GraphQLAggregatedEntitiesAtRange currentAggregatedRange : aggregatedRanges) {
        UTF16Range utf16Range = RangeConverter.toUtf16Range(richText.text, currentAggregatedRange.getRange());
        newText.setSpan(createFontSpan(), utf16Range.getOffset(),
            utf16Range.getEnd(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    return newText;
  }

  /**
   * Chooses among three outcomes. Any non-empty aggregated list gives font-only emphasis with no
   * links. Both lists null, or both present and empty, gives plain text. Every other mix is
   * linkified. For example, ranges empty with aggregatedRanges null falls to linkifyText, which
   * adds no spans because the list is empty.
   */
  public Spannable linkifyEntitiesOrSpans(GraphQLTextWithEntities richText,
      int linkTextColor, boolean underlineEnabled, JsonNode friendlyName) {
    if (richText == null) {
      return null;
    }

    Spannable text;
    // If there are any aggregated ranges, don't associate any spans with them; however
    // still add custom typeface defined by CustomFontUtil
    if (richText.aggregatedRanges != null && richText.aggregatedRanges.size() > 0) {
      text = applyEntitySpans(richText);
    // If there are no ranges and no aggregated ranges, return the plain text.
    } else if ((richText.ranges == null && richText.aggregatedRanges == null) ||
        (richText.ranges != null && richText.ranges.size() == 0 &&
        richText.aggregatedRanges != null && richText.aggregatedRanges.size() == 0)) {
      text = SpannableString.valueOf(
          richText != null && richText.text != null ? richText.text : emptyString);
    } else {
      // Otherwise build the spans for the ranges
      text = linkifyText(
          richText,
          linkTextColor,
          underlineEnabled,
          friendlyName);
    }
    return text;
  }

  /**
   * Uses the black color resource and decoration on, not the instance default color.
   */
  public Spannable linkifyEntitiesDefault(GraphQLTextWithEntities richText, JsonNode friendlyName) {
    return linkifyEntitiesOrSpans(richText, R.color.black, true, friendlyName);
  }

  /**
   * Links the whole node name as one range. decorateText goes in as shouldApplyFont with
   * alreadyAppliedFont false, so it alone decides the font span. Returns null for a null node.
   */
  public Spannable linkifyNodeWithOptions(GraphQLCatchallNode node, JsonNode friendlyName, int linkTextColor, boolean decorateText) {

    if (node == null){
      return null;
    }

    // Fall back to empty text when the node has no name
    String nodeName = (node.name != null) ? node.name : emptyString;

    // linkExtractor picks the link from the type, id and URL; a null result leaves the name
    // unlinked.
    String link = linkExtractor.resolveLink(node.objectType, node.id, node.urlString);
    Spannable spannable = SpannableString.valueOf(nodeName);
    applySpanForRange(link, 0, nodeName.length(), spannable, false, linkTextColor, decorateText, friendlyName, node);
    return spannable;
  }

  public CharSequence appendSpace(Spannable spannable) {
    return TextUtils.concat(spannable, " ");
  }

  /**
   * Returns " end-symbol " in dark gray followed by the linked suffix, or null for a null suffix.
   * The gray span is set on suffixText before applyFeedUnitLinks copies it, so the copy keeps both
   * the color and the link spans. A null story turns into an absent Optional there.
   */
  public Spannable buildStoryEndSuffix(GraphQLTextWithEntities suffix, GraphQLStory story, FlyoutClickSource clickSource, Resources resources, JsonNode friendlyName) {
    if (suffix == null) {
      return null;
    }
    Spannable suffixText = SpannableString.valueOf(suffix != null && suffix.text != null ? suffix.text : emptyString);
    suffixText.setSpan(
        new ForegroundColorSpan(resources.getColor(R.color.feed_story_dark_gray_text_color)),
        0,
        suffixText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    Spannable spannableSuffix = applyFeedUnitLinks(
        story,
        suffix,
        clickSource,
        suffixText,
        friendlyName);
    SpannableStringBuilder linkedSuffix = new SpannableStringBuilder();
    linkedSuffix.append(" ");
    linkedSuffix.append(SpannableString.valueOf(resources.getString(R.string.feed_end_story_symbol)));
    linkedSuffix.append(" ");

    // Set before the suffix is appended, and with EXCLUSIVE_EXCLUSIVE, so the gray covers only the
    // three-character prefix and does not grow over the appended text.
    linkedSuffix.setSpan(
        new ForegroundColorSpan(resources.getColor(R.color.feed_story_dark_gray_text_color)),
        0,
        linkedSuffix.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // SpannableStringBuilder.append copies the spans of the appended text, so the links and colors
    // of the suffix are kept.
    linkedSuffix.append(spannableSuffix);

    return  linkedSuffix;

  }

  @Override
  public CharSequence linkifySuffix(GraphQLTextWithEntities suffix) {
    // Runs with no story and no tracking codes, so the suffix links carry no story context.
    return buildStoryEndSuffix(suffix, null, FlyoutClickSource.SUFFIX, context.getResources(), null);
  }

  /**
   * Linkifies the story, its attached story and all of its sub-stories.
   */
  public void linkifyStoryTree(GraphQLStory story, @Nullable String actorProfileId, @Nullable String viaProfileId) {
    // linkifyStory accepts null, so a story without an attached story passes through here.
    linkifyStory(story, actorProfileId, viaProfileId);
    linkifyStory(story.getAttachedStory(), actorProfileId, viaProfileId);

    if (story.getSubstoryCount() > 0) {
      // Only sub-stories are walked recursively; the attached story is linkified, but its own
      // sub-stories and attached story are not.
      for (GraphQLStory subStory : story.getSubstories()) {
        linkifyStoryTree(subStory, actorProfileId, viaProfileId);
      }
    }
  }

  /**
   * Linkifies every suggested page item of the unit.
   */
  public void linkifyCreativePagesUnit(GraphQLCreativePagesYouMayLikeFeedUnit creativePagesUnit) {
    // Each item goes through linkifySuggestedPageModel, which skips items that already have a
    // title or subtitle.
    if (creativePagesUnit.getSuggestedPageItems() != null) {
      for (SuggestedPageUnitItemViewModel unit : creativePagesUnit.getSuggestedPageItems()) {
        linkifySuggestedPageModel(unit);
      }
    }
  }

  /**
   * Uses linkifySuggestedPageModelNode, which behaves the same as linkifySuggestedPageModel.
   */
  public void linkifyPymlLargeImageUnit(GraphQLPYMLWithLargeImageFeedUnit pymlLargeImageUnit) {
    if (pymlLargeImageUnit.getItems() != null) {
      for (SuggestedPageUnitItemViewModel unit : pymlLargeImageUnit.getItems()) {
        linkifySuggestedPageModelNode(unit);
      }
    }
  }

  public void linkifyPagesUnit(PagesYouMayLikeFeedUnit pagesUnit) {
    if (pagesUnit.getItems() != null) {
      for (SuggestedPageUnitItemViewModel unit : pagesUnit.getItems()) {
        linkifySuggestedPageUnitPage(unit);
        // Runs for every item on every call, including items that were already linkified, so the
        // association always mirrors the unit's current value.
        unit.setAssociation(pagesUnit.getAssociation());
      }
    }
  }

  public void linkifyPremiumVideosUnit(GraphQLPremiumVideosFeedUnit premiumVideosUnit) {
    // The same null-title check is repeated inside linkifyPremiumUnitPage.
    if (premiumVideosUnit != null && premiumVideosUnit.getTitleSpannable() == null) {
      linkifyPremiumUnitPage(premiumVideosUnit);
    }
  }

  public void linkifyGroupsUnit(GraphQLGroupsYouShouldJoinFeedUnit groupsUnit) {
    if (groupsUnit.getItems() != null) {
      // Items whose context spannable is already set are skipped in linkifyGroupsItem.
      for (GraphQLGroupsYouShouldJoinFeedUnitItem unit : groupsUnit.getItems()) {
        linkifyGroupsItem(unit);
      }
    }
  }

  public void linkifySurveyUnit(GraphQLSurveyFeedUnit surveyUnit) {
    SurveyFeedUnitViewModel model = surveyUnit.getViewModel();
    // Only the subtitle is linkified; the unit counts as done once the view model holds a subtitle
    // spannable.
    if (model != null && model.getSubtitleSpannable() == null) {
      surveyUnit.getTitle();
      ArrayNode friendlyName = surveyUnit.getTrackingCodes();

      GraphQLTextWithEntities subtitle = surveyUnit.getSubtitle();

      if (subtitle != null && subtitle.text != null) {
        Spannable linkedSubtitle = SpannableString.valueOf(subtitle.text);
        applyRangeSpansDefault(
            Optional.<GraphQLStory>absent(),
            subtitle,
            FlyoutClickSource.SUBTITLE,
            linkedSubtitle,
            surveyUnit.getTrackingCodes());

        // Stored before the aggregated spans are added; the next call mutates this same object, so
        // the stored value still ends up with the flyout spans.
        surveyUnit.getViewModel().setSubtitleSpannable(linkedSubtitle);
        applyAggregatedRangeSpans(Optional.<GraphQLStory>absent(), subtitle, linkedSubtitle, friendlyName);
      }
    }
  }

  public void linkifyResearchPollUnit(GraphQLResearchPollFeedUnit researchPollFeedUnit) {
    ResearchPollFeedUnitViewModel model = researchPollFeedUnit.getViewModel();
    if (model != null && model.getTitleSpannable() == null) {
      GraphQLActor owningActor = researchPollFeedUnit.getOwner();
      // Fills the poll title resource with the owner's linked name and no tracking codes; a null
      // owner throws when its catch-all node is read.
      Spannable using =
          linkifyResourceNodes(
              R.string.research_poll_feed_unit_title,
              null,
              linkTextColor,
              true,
              owningActor.getCatchallNode());
      model.setTitleSpannable(using);
    }
  }

  public void linkifyLifeEventUnit(GraphQLLifeEventUnit lifeEventUnit) {
    if (lifeEventUnit != null) {
      Spannable title = lifeEventUnit.getLeadSpannable();
      Spannable subtitle = lifeEventUnit.getSecondSpannable();
      Spannable summary = lifeEventUnit.getThirdSpannable();
      Spannable undersubtitle = lifeEventUnit.getFourthSpannable();

      // Only linkify when nothing has been linkified yet
      if (title == null && subtitle == null && summary == null && undersubtitle == null){
        if (lifeEventUnit.getTitle() != null){
          Spannable feedUnitTitle = linkifyFeedUnitText(lifeEventUnit.getTitle(), lifeEventUnit, FlyoutClickSource.TITLE, null);
          lifeEventUnit.setLeadSpannable(feedUnitTitle);
        }
        if (lifeEventUnit.getSubtitle() != null){
          Spannable feedUnitSubtitle = linkifyFeedUnitText(lifeEventUnit.getSubtitle(), lifeEventUnit, FlyoutClickSource.SUBTITLE, null);
          lifeEventUnit.setSecondSpannable(feedUnitSubtitle);
        }
        if (lifeEventUnit.getUnderSubtitle() != null) {
          Spannable feedUnitUnderSubtitle = linkifyFeedUnitText(lifeEventUnit.getUnderSubtitle(), lifeEventUnit, FlyoutClickSource.SUBTITLE, null);
          lifeEventUnit.setThirdSpannable(feedUnitUnderSubtitle);
        }
        if (lifeEventUnit.getMessage() != null){
          Spannable feedUnitText = linkifyFeedUnitText(lifeEventUnit.getMessage(), lifeEventUnit, FlyoutClickSource.MESSAGE, null);
          lifeEventUnit.setFourthSpannable(feedUnitText);
        }
      }
    }
  }
  /**
   * Calls linkifyStory with no profile ids, so neither the target nor the via actor is suppressed.
   */
  public void linkifyStorySafely(@Nullable GraphQLStory story) {
    try {
      linkifyStory(story, null, null);
    } catch (IndexOutOfBoundsException e) {
      // An IndexOutOfBoundsException, typically from a range that does not fit the text, is
      // soft-reported with the story's serialized form when there is one, then rethrown unchanged,
      // since Throwables.propagate rethrows RuntimeExceptions as they are.
      if (story != null && story.getSerialized() != null){
        errorReporter.softReport("IndexOutOfBounds during spannableCreation", "serialized:" + story.getSerialized());
      }
      Throwables.propagate(e);
    }
  }

  /**
   * Picks the header by priority: the explicit title, then the actor title for a third-party actor
   * URL, then "actor spacer target", then "actor via actor", and last the actor name, with a photo
   * count when needed. It then builds the message with its suffix, wraps both in
   * FeedStorySpannableString, loads the images, adds continue-reading truncation and builds the
   * info line. Nothing is done when any of the three cached spannables is already set.
   */
  public void linkifyStory(GraphQLStory story, @Nullable String actorProfileId, @Nullable String viaProfileId) {
    if (story != null) {
      Spannable title = story.getSpannableHeader();
      Spannable message = story.getSpannableMessage();
      Spannable suffix = story.getSpannableTruncatedMessage();

      // Only linkify when nothing has been linkified yet
      if (title == null && message == null && suffix == null) {
        // The tracking codes go to every span built for this story, so clicks can be logged
        // against it.
        ArrayNode friendlyName = story.getTrackingCodes();

        if (story.getTitle() != null) {
          title = linkifyFeedUnitText(story.getTitle(), story, FlyoutClickSource.TITLE, friendlyName);
          story.setSpannableHeader(title);
        }

        GraphQLActor actor = story.getPrimaryActor();
        if (title == null && actor != null) {
          // This and the later header rules run only while title is still null, so each rule fills
          // the header only when no earlier one did.
          if (NativeThirdPartyUriHelper.isThirdPartyUri(actor.getUrlString())) {
             title = linkifyActorTitle(actor, story, friendlyName);
             story.setSpannableHeader(title);
          }
        }

        // no title and explicit target (e.g. "actor>target")
        if (title == null && story.getTitle() == null && story.getTo() != null && actor != null) {
          // A target equal to actorProfileId is left out, so the header falls through to the later
          // rules. A null actorProfileId never equals the target's id, so the target is shown.
          if (!story.getTo().id.equals(actorProfileId) && actorProfileId != emptyString) {
            title = linkifyActorAndProfile(actor, story.getTo(), friendlyName);
            story.setSpannableHeader(title);
          }
        }

        // no title and a via actor
        if (title == null && story.getTitle() == null && story.getVia() != null && actor != null) {
          // Same rule for the via actor against viaProfileId.
          if (!story.getVia().getId().equals(viaProfileId) && viaProfileId != emptyString) {
            title = linkifyActorPairText(actor, story.getVia(), friendlyName);
            story.setSpannableHeader(title);
          }
        }

        if (title == null && actor != null) {
          // Stories with fewer than two photos, or whose photos all have a grid layout, get the
          // plain actor name. For example, three photos with one lacking a layout take the count
          // branch below.
          if (!FeedMultiPhotoGridHelper.hasAtLeastTwoPhotos(story) || FeedMultiPhotoGridHelper.allPhotosHaveLayout(story)) {
            title = linkifyNode(actor.getCatchallNode(), friendlyName);
          } else {
            // Several photos without a grid layout: include the photo count in the title.
            title = linkifyNodeWithFormat(actor.getCatchallNode(), story.getPhotos().size(), friendlyName);
          }
          story.setSpannableHeader(title);
        }

        if (story.getMessage() != null) {
          message = linkifyFeedUnitText(story.getMessage(), story, FlyoutClickSource.MESSAGE, friendlyName);

          if (story.getSuffix() != null) {
            // The suffix is appended to the linked message, so the stored message ends with "
            // end-symbol suffix"; valueOf turns the concatenated result back into a Spannable.
            message = SpannableString.valueOf(TextUtils.concat(message, buildStoryEndSuffix(story.getSuffix(), story, FlyoutClickSource.SUFFIX, context.getResources(), friendlyName)));
          }

          story.setSpannableMessage(message);
        }

        // The wrapping must come before applyImageRanges, which casts the stored header and
        // message to FeedStorySpannableString.
        if (story.getSpannableHeader() != null) {
          story.setSpannableHeader(new FeedStorySpannableString(story.getSpannableHeader()));
        }

        if (story.getSpannableMessage() != null) {
          story.setSpannableMessage(new FeedStorySpannableString(story.getSpannableMessage()));
        }

        // Image loading is asynchronous; the image spans reach the stored FeedStorySpannableString
        // objects later, through the fetch callback.
        applyImageRanges(story);

        // Add a continue reading link when the message is long.
        if(story.getMessage() != null) {
          // The length tested against the limit is the message text alone, without the suffix.
          // Example: a 400-char message text with a 20-char suffix is tested as 400, which exceeds
          // the 350 limit for mostly Latin text. The spannable passed still includes the suffix
          // and end symbol.
          int trimLength = story.getMessage().text.length();
          // message here is the local linked message including the suffix; a null result means no
          // truncation, and the truncated field then stays null.
          Spannable newSpan = applyContinueReadingAtLength(
              message,
              trimLength,
              new LinkifyUtil$StoryContinueReadingSpan(this, story, context, secureContextHelper));
          if (newSpan != null) {
            story.setSpannableTruncatedMessage(newSpan);
          }
        }

        // Build the story info line (time, via, place).
        buildStoryText(story);
      }
    }
  }

  /**
   * Removes all internal clickable spans from a Spannable.
   */
  public static void removeClickableSpans(Spannable spannable) {
    if (spannable != null) {
      // getSpans returns an array, so removing spans inside the loop does not disturb the
      // iteration; spans of other types, including external link spans, stay.
      LinkifyUtil$InternalClickableSpan[] spans = spannable.getSpans(0, spannable.length(), LinkifyUtil$InternalClickableSpan.class);
      for (LinkifyUtil$InternalClickableSpan span : spans) {
        spannable.removeSpan(span);
      }
    }
  }

  @Override
  public Spannable addContinueReading(CharSequence charSequence, View.OnClickListener target) {
    // The full text length is the length tested, so this returns null when the text does not need
    // truncating.
    ContinueReadingSpan continueReadingSpan = new ContinueReadingSpan(context, target);
    return applyContinueReading(charSequence, continueReadingSpan);
  }

  private Spannable applyContinueReading(CharSequence message, ContinueReadingSpan target) {
    return applyContinueReadingAtLength(message, message.length(), target);
  }

  /**
   * Truncates the text and appends a "continue reading" link when it is longer than the limit.
   * @return the truncated text with the link, or null when no truncation is needed
   */
  private Spannable applyContinueReadingAtLength(CharSequence charSequence, int messageLength, ContinueReadingSpan continueReadingSpan) {
    // Mostly Latin text gets the longer limit.
    int trimLength;
    // The Latin test runs on the whole text, including any suffix, while messageLength may cover
    // only the message.
    if (isMostlyLatin(charSequence.toString())) {
      trimLength = longTextLimit;
    } else {
      trimLength = shortTextLimit;
    }

    // Decide whether we should apply the continue reading span.
    if (messageLength > trimLength) {
      // The cut point is the length of the first trimLength characters after trim, so trailing
      // whitespace before the cut is dropped. For example, a limit of 350 where the last two of
      // those characters are spaces gives 348, and the ellipsis follows character 348 directly.
      int firstBreak = charSequence.toString().substring(0, trimLength).trim().length();
      // Skip the link when it would not hide anything.
      if(firstBreak + continueReadingText.length() >= messageLength) {
        return null;
      }

      Spannable continueReading = SpannableString.valueOf(continueReadingText);
      continueReading.setSpan(continueReadingSpan, 0, continueReadingText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Return the trimmed message + the continue reading link.
      CharSequence newMessage = TextUtils.concat(
          charSequence.subSequence(0, firstBreak), ellipses, continueReading);
      return SpannableString.valueOf(newMessage);
    } else {
      return null;
    }
  }

  /**
   * Counts UTF-16 chars and returns true as soon as the Latin count is strictly more than half the
   * length. For "abc" followed by two CJK characters, half is 2.5, and after 'c' the count is 3,
   * so the result is true; "ab" followed by two CJK characters stays at 2 and returns false. An
   * empty string returns false.
   */
  private boolean isMostlyLatin(String inputString) {
    int latinCount = 0;
    double halfLength = inputString.length() * .5;
    for (int i = 0; i < inputString.length(); i++) {
      if (isLatinCharacter(inputString.charAt(i))) {
        latinCount++;
        if (latinCount > halfLength) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns true if the character belongs to one of the basic Latin blocks.
   */
  private boolean isLatinCharacter(char c) {
    // Spaces, digits and ASCII punctuation are in BASIC_LATIN, so they count as Latin. A surrogate
    // char falls in a surrogate block, so a supplementary character counts as two non-Latin chars.
    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
    if (     (block == Character.UnicodeBlock.BASIC_LATIN) ||
             (block == Character.UnicodeBlock.LATIN_1_SUPPLEMENT) ||
             (block == Character.UnicodeBlock.LATIN_EXTENDED_A) ||
             (block == Character.UnicodeBlock.LATIN_EXTENDED_B)) {
      return true;
    } else {
      return false;
    }
  }

  public void linkifySuggestedPageModel(SuggestedPageUnitItemViewModel unit) {
    if (unit != null) {
      Spannable title = unit.getSpannableTitle();
      Spannable subtitle = unit.getSpannableSubtitle();

      if (title == null && subtitle == null) {
        // A missing page leaves the title null, but the subtitle is still built.
        GraphQLCatchallNode page = unit.getPage() == null ? null : unit.getPage().getCatchallNode();
        ArrayNode friendlyName = unit.getTrackingCodes();

        if (title == null && page != null) {
          title = linkifyNode(page, friendlyName);
          unit.setSpannableTitle(title);
        }

        GraphQLTextWithEntities subtitleGraphQl = unit.getTextWithEntities();
        if (subtitleGraphQl != null && subtitleGraphQl.text != null) {
          SpannableString linkedSubtitle = SpannableString.valueOf(subtitleGraphQl.text);

          applyRangeSpansDefault(
              Optional.<GraphQLStory>absent(),
              subtitleGraphQl,
              FlyoutClickSource.SUBTITLE,
              linkedSubtitle,
              unit.getTrackingCodes());
          // Stored before the aggregated spans are added; the same object is mutated afterward, so
          // the stored subtitle gets the flyout spans.
          unit.setSpannableSubtitle(linkedSubtitle);
          applyAggregatedRangeSpans(Optional.<GraphQLStory>absent(), subtitleGraphQl, linkedSubtitle, friendlyName);
        }
      }
    }
  }

  /**
   * Behaves the same as linkifySuggestedPageModel: the page name becomes the title, and the
   * subtitle gets entity and aggregated spans.
   */
  public void linkifySuggestedPageModelNode(SuggestedPageUnitItemViewModel unit) {
    if (unit != null) {
      Spannable title = unit.getSpannableTitle();
      Spannable subtitle = unit.getSpannableSubtitle();

      if (title == null && subtitle == null) {
        GraphQLCatchallNode page = unit.getPage() == null ? null : unit.getPage().getCatchallNode();

        ArrayNode friendlyName = unit.getTrackingCodes();

        if (page != null) {
          title = linkifyNode(page, friendlyName);
          unit.setSpannableTitle(title);
        }

        GraphQLTextWithEntities subtitleGraphQl = unit.getTextWithEntities();
        if (subtitleGraphQl != null && subtitleGraphQl.text != null) {
          SpannableString linkedSubtitle = SpannableString.valueOf(subtitleGraphQl.text);
          applyRangeSpansDefault(
              Optional.<GraphQLStory>absent(),
              subtitleGraphQl,
              FlyoutClickSource.SUBTITLE,
              linkedSubtitle,
              unit.getTrackingCodes());
          unit.setSpannableSubtitle(linkedSubtitle);
          applyAggregatedRangeSpans(Optional.<GraphQLStory>absent(), subtitleGraphQl, linkedSubtitle, friendlyName);
        }
      }
    }
  }

  /**
   * Builds only the title from the page name; nothing is done when the page is missing or a title
   * already exists.
   */
  public void linkifyPremiumUnitPage(GraphQLPremiumVideosFeedUnit premiumUnit) {
      if (premiumUnit != null) {
      Spannable title = premiumUnit.getTitleSpannable();

      if (title == null) {
        GraphQLPage page = premiumUnit.getPage();
        ArrayNode friendlyName = premiumUnit.getTrackingCodes();

        if (title == null && page != null) {
          premiumUnit.setTitleSpannable(linkifyNode(page.getCatchallNode(), friendlyName));
        }
      }
    }
  }

  /**
   * Linkifies the page name and subtitle of a suggested page item.
   */
  public void linkifySuggestedPageUnitPage(SuggestedPageUnitItemViewModel unit) {
      // Reads from unit before any null check, so a null unit throws here.
      Spannable title = unit.getSpannableTitle();
      Spannable subtitle = unit.getSpannableSubtitle();


      if (title == null && subtitle == null) {
        GraphQLPage page = unit.getPage();
        ArrayNode friendlyName = unit.getTrackingCodes();

        if (title == null && page != null) {
          unit.setSpannableTitle(linkifyNode(page.getCatchallNode(), friendlyName));
        }

        GraphQLTextWithEntities subtitleGraphQl = unit.getTextWithEntities();
        if (subtitleGraphQl != null && subtitleGraphQl.text != null) {
          SpannableString linkedSubtitle = SpannableString.valueOf(subtitleGraphQl.text);
          applyRangeSpansDefault(
              Optional.<GraphQLStory>absent(),
              subtitleGraphQl,
              FlyoutClickSource.SUBTITLE,
              linkedSubtitle,
              unit.getTrackingCodes());
          unit.setSpannableSubtitle(linkedSubtitle);
          applyAggregatedRangeSpans(Optional.<GraphQLStory>absent(), subtitleGraphQl, linkedSubtitle, friendlyName);
        }
      }
  }

  public void linkifyGroupsItem(GraphQLGroupsYouShouldJoinFeedUnitItem unit) {
    // The context spannable acts as the done marker; a missing context text leaves it null, so
    // later calls try again.
    if (unit.getContextSpannable() == null) {

      if(unit.getItemContext() != null && unit.getItemContext().text != null) {
        SpannableString linkedSubtitle = SpannableString.valueOf(unit.getItemContext().text);
        applyRangeSpansDefault(
            Optional.<GraphQLStory>absent(),
            unit.getItemContext(),
            FlyoutClickSource.SUBTITLE,
            linkedSubtitle,
            unit.getTrackingCodes());
        // Set before the aggregated spans are added; the same object is mutated afterward.
        unit.setContextSpannable(linkedSubtitle);
        ArrayNode friendlyName = unit.getTrackingCodes();
        applyAggregatedRangeSpans(Optional.<GraphQLStory>absent(), unit.getItemContext(), linkedSubtitle, friendlyName);
      }
    }
  }

  /**
   * Builds the story info line (time, via, place and edited marker) and stores it on the story.
   */
  public Spannable buildStoryText(GraphQLStory story) {
    Preconditions.checkNotNull(story);

    Spannable representationText = null;

    // A hidden-info story, or a story with sub-stories and no info of its own, stores null, which
    // clears any info line built earlier.
    if (story.shouldHideInfo() || (story.getSubstoryCount() > 0 && !story.hasOwnInfo())) {
      // Clear any previous info text.
      story.setSpannableStoryInfo(representationText);
      return representationText;
    }

    String info = "";
    String via = story.getApplication() == null ? null : story.getApplication().name;
    // Hiding via only drops the application name; the place and the time are still shown.
    if (story.shouldHideVia()) {
      via = null;
    }

    String nearText = getImplicitPlaceName(story);
    StringBuilder dynamicStoryInfo = new StringBuilder();

    if (story.showsTime()) {
      dynamicStoryInfo.append("%s");

      if (via != null && nearText != null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_time_via_near, "", via, nearText));
      } else if (via != null && nearText == null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_time_via, "", via));
      } else if (via == null && nearText != null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_time_near, "", nearText));
      }
    } else {

      if (via != null && nearText != null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_via_near, via, nearText));
      } else if (via != null && nearText == null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_via, via));
      } else if (via == null && nearText != null) {
        dynamicStoryInfo.append(context.getString(R.string.feed_story_info_near, nearText));
      }
    }

    // Non-positive creation times add no timestamp. When other text is already present, the
    // timestamp follows a space, the separator and another space.
    if (story.getCreationTime() > 0) {
      String timestamp = FeedUtils.formatPublishTime(context, story.getCreationTime());

      if (dynamicStoryInfo.length() > 0) {
        dynamicStoryInfo.append(StringLocaleUtil.format(" %s %s", new Object[] {separator, timestamp}));
      } else {
        dynamicStoryInfo.append(timestamp);
      }
    }

    // The edited marker is appended as text here, and applyEditHistorySpan later finds it by
    // searching for that same text.
    if (LinkifyUtil$EditHistorySpan.hasEditHistory(story)) {
      if (dynamicStoryInfo.length() > 0) {
        dynamicStoryInfo.append(StringLocaleUtil.format(" %s", new Object[] {editedText}));
      } else {
        dynamicStoryInfo.append(editedText);
      }
    }

    // The trailing space is added only when a privacy scope exists.
    appendPrivacySeparator(story, dynamicStoryInfo);

    info = dynamicStoryInfo.toString();
    representationText = new SpannableStringBuilder(info);
    // Both span helpers find their text by its first occurrence in the finished string, so they
    // must run after the whole line is assembled.
    applyExternalLinkSpan(story, (SpannableStringBuilder) representationText, via);
    applyEditHistorySpan(story, ((SpannableStringBuilder) representationText));
    story.setSpannableStoryInfo(representationText);
    return representationText;
  }

  /**
   * Returns the implicit place name, or null when there is none or it is hidden.
   */
  public String getImplicitPlaceName(GraphQLStory story) {
    return story.getImplicitPlace() != null && !story.hidesImplicitPlace() ? story.getImplicitPlace().getName() : null;
  }

  /**
   * Appends a space for the privacy icon when the story has a privacy scope.
   */
  private void appendPrivacySeparator(GraphQLStory story, StringBuilder dynamicStoryInfo) {
    if (story.getPrivacyScope() != null) {
      dynamicStoryInfo.append(" ");
    }
  }

  /**
   * Marks the edited text with an edit history span.
   * @return true if applied
   */
  private Boolean applyEditHistorySpan(GraphQLStory story, SpannableStringBuilder representationText) {
    // The span covers exactly the first occurrence of the edited text; buildStoryText ignores the
    // return value.
    int editedIndex = representationText.toString().indexOf(editedText);
    if (editedIndex == -1) {
      return false;
    }

    // Tapping is handled by the edit history span, which receives the story, the error reporter
    // and the chrome activity component.
    LinkifyUtil$EditHistorySpan span = new LinkifyUtil$EditHistorySpan(story, context.getResources(), secureContextHelper, errorReporter, chromeActivityProvider);

    representationText.setSpan(span, editedIndex, editedIndex + editedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return true;
  }

  /**
   * Links the application name in the info line to the application's URL; a null or empty name, a
   * name not found in the text, or an empty URL leaves the line unlinked.
   */
  private Boolean applyExternalLinkSpan(GraphQLStory story, SpannableStringBuilder representationText, String externalApplicationName) {

    if (Strings.isNullOrEmpty(externalApplicationName)) {
      return false;
    }

    int externalIndex = representationText.toString().indexOf(externalApplicationName);
    if (externalIndex == -1) {
      return false;
    }

    String externalUrl = story.getApplication().urlString;
    if (Strings.isNullOrEmpty(externalUrl)) {
      return false;
    }

    representationText.setSpan(new LinkifyUtil$ExternalClickableSpan(this, externalUrl, externalIntentHandler, context, story.getTrackingCodes()), externalIndex, externalIndex + externalApplicationName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return true;
  }

  private void applyRangeSpans(
      Optional<GraphQLStory> story,
      GraphQLTextWithEntities richText,
      FlyoutClickSource clickSource,
      Spannable newText,
      int linkTextColor,
      boolean decorateText,
      JsonNode friendlyName) {

    // A null ranges list means no entity spans; aggregated ranges are handled separately by the
    // callers.
    if(richText == null || richText.ranges == null){
      return;
    }

    // Resolved once per call from the story, then shared by every range that is not an external
    // URL.
    int storyLinkColor = edgeStoryExperimentLogic.resolveTextColor(story, linkTextColor);
    // Assigning the inline entities. Make a copy so we don't mutate the original.
    List<GraphQLEntityAtRange> ranges = Lists.newArrayList(richText.ranges);

    // The copy is sorted, and the first-entity font rule below follows this sorted order.
    Collections.sort(ranges);

    // With the TITLE source, the first processed entity gets the font even when shouldApplyFont is
    // false.
    boolean alreadyAppliedClientFont = FlyoutClickSource.TITLE.equals(clickSource);

    for (GraphQLEntityAtRange range : ranges) {
      if (range.getEntity() == null || range.getEntity().getObjectType() == null) {
        continue;
      }

      GraphQLObjectType.ObjectType type = range.getEntity().getObjectType().getObjectType();

      // External links use the blue link color and are not decorated.
      int customLinkColor = storyLinkColor;
      boolean customUnderlineEnabled = decorateText;
      // External URL ranges get the blue color resource and a false decoration flag, which is then
      // handed to resolveVisibility.
      if (type == GraphQLObjectType.ObjectType.ExternalUrl) {
        customUnderlineEnabled = false;
        customLinkColor = R.color.feed_story_blue_text_color;
      }
      boolean shouldApplyFont = edgeStoryExperimentLogic.resolveVisibility(story, range, customUnderlineEnabled);

      // The rpc check comes first, so an entity whose URL has that prefix goes to
      // applyEntityUrlSpan even when it is a hashtag. That path receives only shouldApplyFont, so
      // the first-entity font flag has no effect on it.
      if (isFbRpcEntity(range.getEntity())) {
        applyEntityUrlSpan(richText.text, range, newText, customLinkColor, shouldApplyFont, friendlyName);
      } else if (type == GraphQLObjectType.ObjectType.Hashtag) {
        if (!hashtagEnabled.get()) {
          // This skip happens before the flag reset below, so when hashtags are off, the
          // first-entity font passes on to the next entity.
          continue;
        }
        applyHashtagSpan(richText, range, newText, alreadyAppliedClientFont, customLinkColor, shouldApplyFont, friendlyName);
      } else {
        // convertRangeSafely soft-reports the text and offsets before rethrowing, so a bad range
        // stops the whole linkify call.
        UTF16Range utf16Range = convertRangeSafely(richText.text, range);
        int start = utf16Range.getOffset();
        int end = utf16Range.getEnd();
        String link = linkExtractor.getEntityLink(range);
        // The node built from the entity lets applySpanForRange put it into the model bundle of an
        // internal span.
        applySpanForRange(link, start, end, newText, alreadyAppliedClientFont, customLinkColor, shouldApplyFont, friendlyName, buildNodeFromEntity(range.getEntity()));
      }

      // Only assign font on the first entity.
      if (alreadyAppliedClientFont == true) {
        alreadyAppliedClientFont = false;
      }
    }
  }

  private void applyRangeSpansDefault(
      Optional<GraphQLStory> story,
      GraphQLTextWithEntities richText,
      FlyoutClickSource clickSource,
      Spannable newText,
      JsonNode friendlyName) {
    applyRangeSpans(story, richText, clickSource, newText, linkTextColor, underlineEnabled, friendlyName);
  }

  private void applySpanForRange(String link, int start, int end, Spannable newText, boolean alreadyAppliedFont, int linkTextColor, boolean shouldApplyFont, JsonNode friendlyName, GraphQLCatchallNode node) {
    // A null link adds neither a clickable span nor a font span.
    if (link == null) {
      return;
    }
    LinkifyUtil$ClickableEntitySpanWithCallback clickableSpan = null;
    // An internal span is used only in the feed source, for a non-null node whose type is neither
    // an external URL nor an Open Graph object; every other case opens the link through the
    // external intent handler.
    if (node != null && Objects.equal(ufiSource.get(), UFISource.FEED) &&
        node.objectType.getObjectType() != GraphQLObjectType.ObjectType.ExternalUrl &&
        node.objectType.getObjectType() != GraphQLObjectType.ObjectType.OpenGraphObject) {
      Bundle modelBundle = new Bundle();
      ModelBundle.putCatchallNode(modelBundle, node);
      // The span is built with ObjectType.Unknown and a bundle holding the node, for the screen
      // that opens on tap.
      clickableSpan = new LinkifyUtil$InternalClickableSpan(this, link, secureContextHelper, context, friendlyName, GraphQLObjectType.ObjectType.Unknown, null, node, modelBundle);
    }
    else{
      clickableSpan = new LinkifyUtil$ExternalClickableSpan(this, link, externalIntentHandler, context, friendlyName);
    }
    clickableSpan.setLinkColor(linkTextColor);
    newText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Either flag is enough to add the font span over the same range.
    if (alreadyAppliedFont || shouldApplyFont) {
      newText.setSpan(createFontSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }

  private void applyHashtagSpan(GraphQLTextWithEntities richText, GraphQLEntityAtRange range, Spannable newText, boolean alreadyAppliedFont, int linkTextColor, boolean shouldApplyFont, JsonNode friendlyName) {
    final GraphQLEntity entity = range.getEntity();
    // A hashtag entity without a tag gets no span.
    if (entity == null || entity.getTag() == null) {
      return;
    }

    LinkifyUtil$InternalClickableSpan clickableSpan = new LinkifyUtil$InternalClickableSpan(this,
        linkExtractor.getEntityLink(range),
        secureContextHelper, context, friendlyName,
        GraphQLObjectType.ObjectType.Hashtag,
        entity,
        /* node */ null,
        /* bundle */ null);

    UTF16Range utf16Range = convertRangeSafely(richText.text, range);
    int start = utf16Range.getOffset();
    int end = utf16Range.getEnd();
    clickableSpan.setLinkColor(linkTextColor);
    newText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    if (alreadyAppliedFont || shouldApplyFont) {
      // The font span starts one character later than the clickable span, so the first character,
      // for example the leading # of "#tag", keeps the regular font while still being tappable.
      newText.setSpan(createFontSpan(), start +1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
  }



  /**
   * Callers must have checked that the object type is non-null, because the second test reads it.
   * True when the first Android URL starts with "fbrpc", when the type is TimelineAppCollection,
   * or when the URL starts with "fbrpc".
   */
  private static boolean isFbRpcEntity(GraphQLEntity entity) {
    if (entity.getAndroidUrls() != null
      && !entity.getAndroidUrls().isEmpty()
      && !StringUtil.isEmpty((CharSequence) entity.getAndroidUrls().get(0))
      && entity.getAndroidUrls().get(0).startsWith("fbrpc")) {
      return true;
    }
    if (entity.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.TimelineAppCollection) {
      return true;
    }
    if (!StringUtil.isEmpty((CharSequence) entity.getUrl())
      && entity.getUrl().startsWith("fbrpc")) {
      return true;
    }
    return false;
  }

  private void applyEntityUrlSpan(String text, GraphQLEntityAtRange range, Spannable newText, int customLinkColor, boolean decorateText, JsonNode friendlyName) {
    if (range == null || range.getEntity() == null || range.getEntity().getObjectType() == null || !isFbRpcEntity(range.getEntity())) {
      return;
    }
    // Priority 1: this is a collection
    String link = null;
    // Link priority: a collection uses its URL, otherwise the first Android URL, otherwise the
    // URL. For example, a non-collection entity with Android URLs and a URL uses the first Android
    // URL.
    if (range.getEntity().getObjectType().getObjectType() == GraphQLObjectType.ObjectType.TimelineAppCollection) {
      link = range.getEntity().getUrl();
    } else if (range.getEntity().getAndroidUrls() != null
        && !range.getEntity().getAndroidUrls().isEmpty()) {
      link = range.getEntity().getAndroidUrls().get(0);
    } else if (range.getEntity().getUrl() != null) {
      link = range.getEntity().getUrl();
    }

    // An empty chosen link, such as a collection without a URL, adds no span.
    if (StringUtil.isEmpty((CharSequence) link)) {
      return;
    }

    // This span type takes the entity's real object type, so updateClickableSpanCallbacks can
    // filter it by type.
    LinkifyUtil$ClickableEntitySpanWithCallback def = new LinkifyUtil$ClickableEntitySpanWithCallback(this, link, context, friendlyName, range.getEntity().getObjectType().getObjectType(), range.getEntity());
    def.setLinkColor(customLinkColor);
    UTF16Range utf16Range = RangeConverter.toUtf16Range(text, range.getRange());
    int start = utf16Range.getOffset();
    int end = utf16Range.getEnd();
    newText.setSpan(def, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Here decorateText is the shouldApplyFont value resolved by the caller.
    if (decorateText) {
      newText.setSpan(createFontSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
 }

  /**
   * Applies flyout spans for the aggregated ranges of the text. No custom font is attached here.
   */
  private void applyAggregatedRangeSpans(
      Optional<GraphQLStory> story,
      GraphQLTextWithEntities richText,
      Spannable newText,
      JsonNode friendlyName) {

    // Only the first aggregated range and its first sample entity are checked. For example, when
    // that first sample has a null name, no aggregated range gets a flyout span, even if later
    // ones have names.
    if (!hasAggregatedSampleName(richText)) {
      return;
    }

    List<GraphQLAggregatedEntitiesAtRange> aggregatedRanges = Lists.newArrayList(richText.aggregatedRanges); // copy before sorting
    // Sorting a copy leaves the model's list order untouched.
    Collections.sort(aggregatedRanges);

    for (GraphQLAggregatedEntitiesAtRange currentAggregatedRange : aggregatedRanges) {
      UTF16Range utf16Range = RangeConverter.toUtf16Range(richText.text, currentAggregatedRange.getRange());
      int startLocation = utf16Range.getOffset();
      int endLocation  = utf16Range.getEnd();

      applyFlyoutSpan(story, currentAggregatedRange.getSampleEntities(), startLocation, endLocation, newText, friendlyName);
    }
  }

  private void applyFlyoutSpan(Optional<GraphQLStory> story, ImmutableList<GraphQLEntity> entities, int startLocation, int endLocation, Spannable newText, JsonNode friendlyName) {

    // Uses the instance's default color, not a caller-supplied one, so custom colors passed to the
    // text methods do not reach flyouts.
    int storyLinkColor = edgeStoryExperimentLogic.resolveTextColor(story, linkTextColor);

    LinkifyUtil$FlyoutSpanNoUnderline flyoutSpan = new LinkifyUtil$FlyoutSpanNoUnderline(this, entities, friendlyName, storyLinkColor);

    newText.setSpan(flyoutSpan, startLocation, endLocation, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Only the first image range of the suffix and the first image range of the title are loaded.
   */
  private void applyImageRanges(GraphQLStory story) {
    // Apply inline image to message suffix, if available
    if (story.getSuffix() != null
      && story.getSpannableMessage() != null
      && story.getSuffix().imageRanges != null
      && (!story.getSuffix().imageRanges.isEmpty())) {
      GraphQLImageAtRange imageAtRange = story.getSuffix().imageRanges.get(0);
      UTF16Range range = RangeConverter.toUtf16Range(story.getSuffix().text, imageAtRange.getRange());
      FeedStorySpannableString message = (FeedStorySpannableString) story.getSpannableMessage();
      // The suffix text sits at the end of the stored message, so its ranges are shifted by the
      // difference in length. For example, a 120-character message with a 20-character suffix
      // gives an offset of 100, and an image at suffix offset 5 lands at 105.
      int messageOffset = message.length() - story.getSuffix().text.length();
      loadImageSpan(imageAtRange, message, range,
          messageOffset, story, false);
    }
    // Apply inline image to title, if available
    if (story.getTitle() != null
      && story.getTitle().imageRanges != null
      && (!story.getTitle().imageRanges.isEmpty())) {
      GraphQLImageAtRange imageAtRange = story.getTitle().imageRanges.get(0);
      UTF16Range range = RangeConverter.toUtf16Range(story.getTitle().text, imageAtRange.getRange());
      // The cast relies on linkifyStory having wrapped the header; a non-null title always
      // produces a header there.
      FeedStorySpannableString title = (FeedStorySpannableString) story.getSpannableHeader();

      loadImageSpan(imageAtRange, title, range,
        0 /* title - not offset */, story, true);
    }
  }

  private void loadImageSpan(
      GraphQLImageAtRange imageAtRange,
      FeedStorySpannableString content,
      UTF16Range range,
      int contentSpanOffset,
      GraphQLStory story,
      boolean useMargin) {
    Uri imageUri = imageAtRange.entityWithImage.image.getUri();
    // The large text size is passed so the fetched image can be sized to the text.
    float textSize = context.getResources().getDimensionPixelSize(R.dimen.fbui_text_size_large);
    UTF16Range actualRange = new UTF16Range(range.getOffset() + contentSpanOffset, range.getLength());
    // The callback runs on whatever thread completes the fetch, because it uses the direct
    // executor.
    Futures.addCallback(
        textWithImageFetcher.fetchImageIntoText(content, actualRange, imageUri, textSize),
        new LinkifyUtil$1(this, useMargin, story, content, imageUri),
        MoreExecutors.directExecutor());
  }

  /**
   * A page entity reuses the page's own catch-all node; other entities get a node built from their
   * id, location, name, URL, type and profile picture, and null gives null.
   */
  private GraphQLCatchallNode buildNodeFromEntity(GraphQLEntity entity) {
    return entity == null ?
        null :
        entity.getPage() == null ?
            new GraphQLCatchallNode$Builder().setId(entity.getId()).setLocation(entity.getLocation()).setName(entity.getName()).setUrlString(entity.getUrl()).setObjectType(entity.getObjectType()).setProfilePicture(entity.getProfilePicture()).build():
            entity.getPage().getCatchallNode();
  }

  private boolean hasAggregatedSampleName(GraphQLTextWithEntities richText) {
    return richText.aggregatedRanges != null &&
        richText.aggregatedRanges.size() != 0 &&
        richText.aggregatedRanges.get(0) != null &&
        richText.aggregatedRanges.get(0).getSampleEntities() != null &&
        richText.aggregatedRanges.get(0).getSampleEntities().get(0) != null &&
        richText.aggregatedRanges.get(0).getSampleEntities().get(0).getName() != null;
  }

  /**
   * The catch block always rethrows after reporting, so this method never returns null.
   */
  private UTF16Range convertRangeSafely(String text,  GraphQLEntityAtRange range) {
    UTF16Range utf16Range = null;
    try {
      utf16Range = RangeConverter.toUtf16Range(text, range.getRange());
    } catch (IndexOutOfBoundsException e) {
      errorReporter.softReport("RangeConverter UTF16 Index Out Of Bounds",
          "Text:" + text + " offset:" + range.getRange().getOffset() + " length:" + range.getRange().getLength());
      Throwables.propagate(e);
    }
    return utf16Range;
  }

  /**
   * Sets the callback on every clickable entity span of the Spannable whose type is allowed,
   * and clears it on the others. With no allowed types given, every span gets the callback.
   */
  public static void updateClickableSpanCallbacks(Spannable spannable,
      LinkifyUtil$ClickableSpanCallback callback, GraphQLObjectType.ObjectType... allowedTypes) {

    // Only spans of the callback-capable class are visited; spans of other types keep no callback
    // and are left alone.
    for (LinkifyUtil$ClickableEntitySpanWithCallback span : spannable.getSpans(0, spannable.length(), LinkifyUtil$ClickableEntitySpanWithCallback.class)) {
      boolean setCallback = true;
      if (allowedTypes != null && allowedTypes.length > 0) {
        setCallback = false;
        GraphQLObjectType.ObjectType type = span.getObjectType();
        for (GraphQLObjectType.ObjectType otherType : allowedTypes) {
          if (type == otherType) {
            setCallback = true;
            break;
          }
        }
      }
      // A null callback argument clears the callback on every visited span.
      span.setCallback(setCallback ?  callback : null);
    }
  }

  /**
   * Check whether a view is tagged with a sponsored tag.
   */
  static boolean hasSponsoredTag(View view) {
    Object tag = view.getTag(R.id.is_sponsored);

    // Only a Boolean tag with the value true counts; a missing tag or a tag of any other type
    // gives false.
    if (tag instanceof Boolean && (Boolean) tag) {
      return true;
    }
    return false;
  }
}
