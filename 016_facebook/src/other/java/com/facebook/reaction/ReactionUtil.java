/*
 * Builds and starts the GraphQL queries behind reaction units, and reports their progress on a
 * shared event bus. triggerFetch is the gated entry point: it needs a reaction tag and an enabled
 * experiment, and it turns a request that carries no trigger data into an empty-request event
 * without calling the network. Each query is run by the executor and handed to the tasks manager
 * under a string key, together with a callback. The callbacks built here read the clock, event bus
 * and analytics logger through package-visible fields. One shared instance is created lazily
 * through the injector, inside the singleton scope.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.common.futures.DisposableFutureCallback;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLReactionUnitStyle;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.graphql.util.GraphQLImageHelper;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.photos.data.protocol.SizeAwareImageUtil;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment;
import com.facebook.reaction.abtest.ReactionComposerQuickExperiment$Config;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;
import com.facebook.reaction.attachment.style.ReactionAttachmentStyleMapper;
import com.facebook.reaction.event.ReactionEventBus;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionEmptyRequestEvent;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionRequestEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQL;
import com.facebook.ui.futures.TasksManager;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ReactionUtil {

  /**
   * Written only inside the class-locked block in getInstance; once set, it is never replaced.
   */
  private static ReactionUtil instance;

  /**
   * The clock, analytics logger and event bus are package-visible so the two result callbacks can
   * read them through their util reference.
   */
  final Clock clock;
  private final Context context;
  private final GraphQLQueryExecutor queryExecutor;
  private final GraphQLImageHelper imageHelper;
  private final Provider<String> loggedInUserIdProvider;
  final ReactionAnalyticsLogger analyticsLogger;
  private final QuickExperimentController quickExperimentController;
  private final ReactionSupportedActionStyles supportedActionStyles;
  private final ReactionAttachmentStyleMapper attachmentStyleMapper;
  /**
   * Every reaction query built by buildRequest advertises just the STORY unit style.
   */
  private final ImmutableList<String> defaultUnitStyles;
  private final ReactionComposerQuickExperiment composerQuickExperiment;
  final ReactionEventBus eventBus;
  private final TasksManager<String> tasksManager;
  private final SizeAwareImageUtil sizeAwareImageUtil;

  private static ReactionUtil createInstance(InjectorLike injector) {
    return new ReactionUtil((Clock) SystemClockMethodAutoProvider.getInstance(injector), (Context) injector.getInstance(Context.class), (GraphQLQueryExecutor) GraphQLQueryExecutor.getInstance(injector), (GraphQLImageHelper) GraphQLImageHelper.getInstance(injector), LoggedInUserModule.LoggedInUserIdProvider.getProvider(injector), (QuickExperimentController) injector.getInstance(QuickExperimentController.class), (ReactionAnalyticsLogger) ReactionAnalyticsLogger.getInstance(injector), (ReactionSupportedActionStyles) ReactionSupportedActionStyles.getInstance(injector), (ReactionAttachmentStyleMapper) ReactionAttachmentStyleMapper.getInstance(injector), (ReactionComposerQuickExperiment) ReactionComposerQuickExperiment.getInstance(injector), (ReactionEventBus) ReactionEventBus.getInstance(injector), (TasksManager) TasksManager.getInstance(injector), (SizeAwareImageUtil) SizeAwareImageUtil.getInstance(injector));
  }

  /**
   * Returns null if no instance exists yet and the injector is null. Otherwise the first call with
   * an injector builds the instance while holding the class lock, so two threads cannot both
   * create one.
   */
  public static ReactionUtil getInstance(@Nullable InjectorLike injector) {
    synchronized (ReactionUtil.class) {
      if (instance == null && injector != null) {
        // The shared instance is built inside the singleton scope; both scopes are restored afterwards.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    ReactionUtil reactionUtil = instance;
    return reactionUtil;
  }

  /**
   * The tasks manager arrives raw and is stored as TasksManager<String>, because every task here
   * is keyed by a string: a reaction tag, an attachment style or a unit id.
   */
  @Inject
  public ReactionUtil(Clock clock, Context context, GraphQLQueryExecutor queryExecutor, GraphQLImageHelper imageHelper, @LoggedInUserId Provider<String> loggedInUserIdProvider, QuickExperimentController quickExperimentController, ReactionAnalyticsLogger analyticsLogger, ReactionSupportedActionStyles supportedActionStyles, ReactionAttachmentStyleMapper attachmentStyleMapper, ReactionComposerQuickExperiment composerQuickExperiment, ReactionEventBus eventBus, TasksManager tasksManager, SizeAwareImageUtil sizeAwareImageUtil) {
    this.clock = clock;
    this.context = context;
    this.queryExecutor = queryExecutor;
    this.imageHelper = imageHelper;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.quickExperimentController = quickExperimentController;
    this.analyticsLogger = analyticsLogger;
    this.supportedActionStyles = supportedActionStyles;
    this.attachmentStyleMapper = attachmentStyleMapper;
    this.composerQuickExperiment = composerQuickExperiment;
    this.eventBus = eventBus;
    this.tasksManager = tasksManager;
    this.sizeAwareImageUtil = sizeAwareImageUtil;
    this.defaultUnitStyles = ImmutableList.of(GraphQLReactionUnitStyle.STORY.name());
  }

  /**
   * Does nothing when reactionTag is null or the experiment is off. The experiment check still
   * logs exposure, because the tag test runs first and short-circuits only when the tag is null.
   */
  public void triggerFetch(@Nonnull ReactionTriggerInputTriggerData.RequestType requestType, @Nullable ImmutableList<Long> reactionUnitIDs, @Nullable String storyID, @Nullable String feedbackID, @Nullable Long pageID, @Nullable String locationExtra, @Nullable Set<Long> mentionedSuggestedProfileIDs, @Nullable List<String> reactionUnitStyles, String reactionTag) {
    if (reactionTag == null || !isQuickExperimentEnabled()) {
      return;
    }
    // If none of the inputs would add trigger data, only an empty-request event is posted, so
    // listeners learn that no query will follow.
    if (isEmptyRequest(reactionUnitIDs, storyID, feedbackID, pageID, locationExtra, mentionedSuggestedProfileIDs)) {
      this.eventBus.post(new ReactionFetchEvents$ReactionEmptyRequestEvent(reactionTag));
      return;
    }
    GraphQLRequest request = buildRequest(ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER, requestType, reactionUnitIDs, storyID, feedbackID, pageID, locationExtra, mentionedSuggestedProfileIDs, reactionUnitStyles, null);
    ListenableFuture future = this.queryExecutor.execute(request);
    // The task is started before the request event is posted under the same tag. The result
    // callback measures elapsed time from this point.
    this.tasksManager.startTask(reactionTag, future, new ReactionUtil$ReactionSuccessCallback(this, reactionTag));
    this.eventBus.post(new ReactionFetchEvents$ReactionRequestEvent(reactionTag));
  }

  /**
   * Asks for one unit sized to the given width and to the device's profile picture size. The task
   * is keyed by attachment style, and the caller's callback receives the raw result.
   */
  public void fetchReactionWithSize(String unitId, String attachmentStyle, int width, DisposableFutureCallback callback) {
    GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.reactionWithSizeQuery().setUnitId(unitId).setProfilePicSize(getProfilePicSize()).setAttachmentStyle(attachmentStyle).setWidth(Integer.toString(width)));
    ListenableFuture future = this.queryExecutor.execute(request);
    this.tasksManager.startTask(attachmentStyle, future, callback);
  }

  /**
   * Builds a SINGLE_UNIT composer request through buildRequest, so the actor and the size settings
   * are filled in. The task is keyed by the unit id, and no events are posted here.
   */
  public void fetchSingleUnit(String reactionUnitId, DisposableFutureCallback callback) {
    GraphQLRequest request = buildRequest(ReactionTriggerInputTriggerData.Surface.ANDROID_COMPOSER, ReactionTriggerInputTriggerData.RequestType.SINGLE_UNIT, null, null, null, null, null, null, null, ImmutableList.of(reactionUnitId));
    ListenableFuture future = this.queryExecutor.execute(request);
    this.tasksManager.startTask(reactionUnitId, future, callback);
  }

  public void retriggerReaction(String attachmentStyle, Context context) {
    // This is the one request here that may be served from cache. The maximum cache age comes from
    // the experiment config, when one is present.
    GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.retriggerQuery().setSupportedAttachmentStyles(this.attachmentStyleMapper.getSupportedStyles()).setAttachmentStyle(attachmentStyle).setSurface(ReactionTriggerInputTriggerData.Surface.ANDROID_STORY.name())).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    if (this.quickExperimentController.getConfig(this.composerQuickExperiment) != null) {
      // getQuickExperimentValue casts the config without a null check, so it is called only after
      // the check above.
      request = request.setMaxCacheAge(getQuickExperimentValue());
    }
    ListenableFuture future = this.queryExecutor.execute(request);
    // Here the request event is posted before the task starts, which is the reverse of
    // triggerFetch. Both use the attachment style as tag and key.
    this.eventBus.post(new ReactionFetchEvents$ReactionRequestEvent(attachmentStyle));
    this.tasksManager.startTask(attachmentStyle, future, new ReactionUtil$RetriggerResultCallback(this, attachmentStyle, context));
  }

  /**
   * Like fetchReactionWithSize, but it sends no profile picture size. The task is likewise keyed
   * by attachment style.
   */
  public void fetchReactionAlternate(String unitId, String attachmentStyle, int width, DisposableFutureCallback callback) {
    GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.reactionAlternateQuery().setUnitId(unitId).setWidth(Integer.toString(width)).setAttachmentStyle(attachmentStyle));
    ListenableFuture future = this.queryExecutor.execute(request);
    this.tasksManager.startTask(attachmentStyle, future, callback);
  }

  /**
   * Reads the reaction_profile_pic_size dimension in pixels, maps it through the image helper and
   * returns the result as a decimal string for the query.
   */
  private String getProfilePicSize() {
    int profilePicSize = this.context.getResources().getDimensionPixelSize(R.dimen.reaction_profile_pic_size);
    return Integer.toString(this.imageHelper.getImageSize(profilePicSize));
  }

  /**
   * Fills the trigger data with only the inputs that are present, and always adds the logged-in
   * actor and the surface. It then wraps the trigger in a network-only reaction query with the
   * supported styles and image sizes.
   */
  private GraphQLRequest buildRequest(@Nonnull ReactionTriggerInputTriggerData.Surface surface, @Nonnull ReactionTriggerInputTriggerData.RequestType triggerType, @Nullable ImmutableList<Long> reactionUnitIDs, @Nullable String storyID, @Nullable String feedbackID, @Nullable Long pageID, @Nullable String locationExtra, @Nullable Set<Long> mentionedSuggestedProfileIDs, @Nullable List<String> reactionUnitStyles, @Nullable List<String> excludedReactionStyle) {
    List<String> reactionUnitIDsStr;
    ReactionTriggerInputTriggerData trigger = new ReactionTriggerInputTriggerData();
    trigger.setRequestType(triggerType);
    trigger.setActorId((String) this.loggedInUserIdProvider.get());
    trigger.setSurface(surface);
    if (reactionUnitStyles != null) {
      trigger.setUnitStyles(reactionUnitStyles);
    }
    if (excludedReactionStyle != null) {
      trigger.setExcludedUnitStyles(excludedReactionStyle);
    }
    // Unit ids are sent as strings. For example, [12, 34] becomes ["12", "34"], in list order. A
    // null or empty list leaves the field unset.
    if (CollectionUtil.isNotEmpty(reactionUnitIDs)) {
      reactionUnitIDsStr = Lists.newArrayList();
      for (Long id : reactionUnitIDs) {
        reactionUnitIDsStr.add(id.toString());
      }
      trigger.setUnitIds(reactionUnitIDsStr);
    }
    // The story and feedback ids are set only as a pair. If one of them is null, neither is sent,
    // which matches how isEmptyRequest treats them.
    if (!(storyID == null || feedbackID == null)) {
      trigger.setStoryId(storyID);
      trigger.setFeedbackId(feedbackID);
    }
    if (pageID != null) {
      trigger.setPageId(pageID.toString());
    }
    if (!Strings.isNullOrEmpty(locationExtra)) {
      trigger.setLocationExtra(locationExtra);
    }
    // The list variable is reused for the mentioned profile ids, which follow the set's iteration
    // order.
    if (CollectionUtil.isNotEmpty(mentionedSuggestedProfileIDs)) {
      reactionUnitIDsStr = Lists.newArrayList();
      for (Long mentionedSuggestedProfileID : mentionedSuggestedProfileIDs) {
        reactionUnitIDsStr.add(mentionedSuggestedProfileID.toString());
      }
      trigger.setMentionedProfileIds(reactionUnitIDsStr);
    }
    // The thumbnail size uses the smaller dimension, but goes through the same image helper
    // mapping as the profile picture size.
    int attachmentThumbSize = this.context.getResources().getDimensionPixelSize(R.dimen.reaction_profile_pic_size_small);
    int attachmentThumbSizePixels = this.imageHelper.getImageSize(attachmentThumbSize);
    GraphQLRequest jsonQuery = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.reactionQuery().setTriggerData(trigger).setSupportedActionStyles(this.supportedActionStyles.getStyles()).setSupportedAttachmentStyles(this.attachmentStyleMapper.getSupportedStyles()).setSupportedUnitStyles(this.defaultUnitStyles).setProfilePicSize(getProfilePicSize()).setThumbnailSize(Integer.toString(attachmentThumbSizePixels)).setQueryDefaults(GraphQlQueryDefaults.get())).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    // Applies size-aware image sizes to the parameters of the finished query, after all the other
    // settings.
    this.sizeAwareImageUtil.applyImageSizes(jsonQuery.getQueryParams());
    return jsonQuery;
  }

  /**
   * Every call logs an exposure, even when the config is null. It returns true only when a config
   * exists and its enabled flag is set.
   */
  @VisibleForTesting
  protected boolean isQuickExperimentEnabled() {
    boolean enabled = false;
    ReactionComposerQuickExperiment$Config c = (ReactionComposerQuickExperiment$Config) this.quickExperimentController.getConfig(this.composerQuickExperiment);
    this.quickExperimentController.logExposure(this.composerQuickExperiment);
    if (c != null && c.enabled) {
      enabled = true;
    }
    return enabled;
  }

  /**
   * Logs an exposure and may return null when no config is available.
   */
  public ReactionComposerQuickExperiment$Config getQuickExperimentConfig() {
    ReactionComposerQuickExperiment$Config config = (ReactionComposerQuickExperiment$Config) this.quickExperimentController.getConfig(this.composerQuickExperiment);
    this.quickExperimentController.logExposure(this.composerQuickExperiment);
    return config;
  }

  private long getQuickExperimentValue() {
    return ((ReactionComposerQuickExperiment$Config) this.quickExperimentController.getConfig(this.composerQuickExperiment)).maxCacheAge;
  }

  /**
   * True only when every input is absent. For example, a story id of "s" with a null feedback id
   * and nothing else still counts as empty, because a lone story id is never sent.
   */
  private boolean isEmptyRequest(@Nullable ImmutableList<Long> reactionUnitIDs, @Nullable String storyID, @Nullable String feedbackID, @Nullable Long pageID, @Nullable String locationExtra, @Nullable Set<Long> mentionedSuggestedProfileIds) {
    return CollectionUtil.isEmpty(reactionUnitIDs) && (storyID == null || feedbackID == null) && pageID == null && Strings.isNullOrEmpty(locationExtra) && CollectionUtil.isEmpty(mentionedSuggestedProfileIds);
  }
}
