/*
 * Singleton service that builds the reaction GraphQL queries, sends them and routes their results.
 * fetchReaction and startReactionQuery turn a request with no trigger input into an empty-request
 * event without any network call. Otherwise sendReactionRequest checks the session id and surface
 * gating, builds the query with buildRequest, runs it, and registers a ReactionSuccessCallback
 * with the tasks manager keyed by session id, then posts a request event and logs the send. The
 * page, single-unit and retrigger fetches each key their task by cursor, unit id or session id.
 * The callbacks read clock, analyticsLogger and eventBus directly, which is why those fields are
 * package-private.
 */
package com.facebook.reaction;

import android.content.Context;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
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
import com.facebook.reaction.abtest.ReactionExperimentController;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;
import com.facebook.reaction.attachment.style.ReactionAttachmentStyleMapper;
import com.facebook.reaction.event.ReactionEventBus;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionEmptyRequestEvent;
import com.facebook.reaction.event.ReactionFetchEvents$ReactionRequestEvent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQL;
import com.facebook.reaction.util.ReactionSurfaceUtil;
import com.facebook.ui.futures.TasksManager;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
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
     * Shared singleton, written only inside getInstance while holding the class lock.
     */
    private static ReactionUtil instance;
    final Clock clock;
    private final GraphQLQueryExecutor queryExecutor;
    private final Provider<String> loggedInUserIdProvider;
    final ReactionAnalyticsLogger analyticsLogger;
    private final ReactionAttachmentStyleMapper attachmentStyleMapper;
    final ReactionEventBus eventBus;
    private final ReactionExperimentController experimentController;
    private final TasksManager<String> tasksManager;
    /**
     * Set once in the constructor to a single entry, the STORY unit style name.
     */
    private final ImmutableList<String> supportedUnitStyles;
    private final GraphQLImageHelper imageHelper;
    private final Context context;
    private final SizeAwareImageUtil sizeAwareImageUtil;

    /**
     * Pulls each dependency from the injector, in the order the constructor takes them.
     */
    private static ReactionUtil createInstance(InjectorLike injectorLike) {
        return new ReactionUtil(SystemClockMethodAutoProvider.getInstance(injectorLike), injectorLike.getInstance(Context.class), GraphQLQueryExecutor.getInstance(injectorLike), GraphQLImageHelper.getInstance(injectorLike), String_LoggedInUserIdMethodAutoProvider.getProvider(injectorLike), ReactionAnalyticsLogger.getInstance(injectorLike), ReactionAttachmentStyleMapper.getInstance(injectorLike), ReactionEventBus.getInstance(injectorLike), ReactionExperimentController.getInstance(injectorLike), TasksManager.getInstance(injectorLike), SizeAwareImageUtil.getInstance(injectorLike));
    }

    // Lazily creates the singleton inside the injector's singleton scope.
    public static ReactionUtil getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ReactionUtil.class) {
            // Once an instance exists the injector is ignored; with a null injector and no
            // instance yet, getInstance returns null.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                // The nested try/finally blocks leave the singleton scope, then restore the
                // previous scope set, even if creation throws.
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    /**
     * The raw TasksManager parameter is stored as a TasksManager keyed by String.
     */
    @Inject
    public ReactionUtil(Clock clock, Context context, GraphQLQueryExecutor graphQLQueryExecutor, GraphQLImageHelper graphQLImageHelper, @LoggedInUserId Provider<String> provider, ReactionAnalyticsLogger reactionAnalyticsLogger, ReactionAttachmentStyleMapper reactionAttachmentStyleMapper, ReactionEventBus reactionEventBus, ReactionExperimentController reactionExperimentController, TasksManager tasksManager, SizeAwareImageUtil sizeAwareImageUtil) {
        this.clock = clock;
        this.context = context;
        this.queryExecutor = graphQLQueryExecutor;
        this.imageHelper = graphQLImageHelper;
        this.loggedInUserIdProvider = provider;
        this.analyticsLogger = reactionAnalyticsLogger;
        this.attachmentStyleMapper = reactionAttachmentStyleMapper;
        this.eventBus = reactionEventBus;
        this.experimentController = reactionExperimentController;
        this.tasksManager = tasksManager;
        this.sizeAwareImageUtil = sizeAwareImageUtil;
        this.supportedUnitStyles = ImmutableList.of(GraphQLReactionUnitStyle.STORY.name());
    }

    /**
     * Sends no query and posts an empty-request event when every trigger input is absent or empty,
     * as isEmptyRequest decides.
     */
    public void fetchReaction(@Nonnull ReactionTriggerInputTriggerData.Surface surface, @Nonnull ReactionTriggerInputTriggerData.RequestType requestType, @Nullable List<String> words, @Nullable ImmutableList<Long> idList, @Nullable String pairFirst, @Nullable String pairSecond, @Nullable Long id, @Nullable String text, @Nullable Set<Long> idSet, @Nullable List<String> values, String sessionId) {
        if (isEmptyRequest(words, idList, pairFirst, pairSecond, id, text, idSet, values)) {
            this.eventBus.post(new ReactionFetchEvents$ReactionEmptyRequestEvent(sessionId));
        } else {
            // The null fills sendReactionRequest's otherValues slot; values goes in the last list
            // slot before the session id.
            sendReactionRequest(surface, requestType, words, idList, pairFirst, pairSecond, id, text, idSet, null, values, sessionId);
        }
    }

    /**
     * A prefetch for a place outside the composer: the place goes as the trigger's id and the
     * story that names it as its value.
     */
    public void startReactionQuery(@Nonnull ReactionQueryParams params, String sessionId, @Nonnull ReactionTriggerInputTriggerData.Surface surface) {
        // With no story id, values is null; if the place id is also null, fetchReaction sees an
        // empty request and posts the empty-request event.
        List<String> values = params.getStoryId() == null ? null : ImmutableList.of(params.getStoryId());
        fetchReaction(surface, ReactionTriggerInputTriggerData.RequestType.PREFETCH, null, null, null, null, params.getPlaceId(), null, null, values, sessionId);
    }

    private void sendReactionRequest(@Nonnull ReactionTriggerInputTriggerData.Surface surface, @Nonnull ReactionTriggerInputTriggerData.RequestType requestType, @Nullable List<String> words, @Nullable ImmutableList<Long> idList, @Nullable String pairFirst, @Nullable String pairSecond, @Nullable Long id, @Nullable String text, @Nullable Set<Long> idSet, @Nullable List<String> otherValues, @Nullable List<String> values, @Nonnull String sessionId) {
        // With a null session id or a disabled surface nothing happens at all: no query, no event
        // and no log.
        if (sessionId != null && isSurfaceEnabled(surface)) {
            // buildRequest takes values before unitIds and otherValues, so the argument order
            // differs from this method's own parameters; unitIds is always null here.
            GraphQLRequest request = buildRequest(sessionId, surface, requestType, words, idList, pairFirst, pairSecond, id, text, idSet, values, null, otherValues);
            ListenableFuture future = this.queryExecutor.execute(request);
            // The callback's start time is read here, just after the query is handed to the
            // executor.
            this.tasksManager.replaceTask(sessionId, future, new ReactionUtil$ReactionSuccessCallback(this, sessionId, surface));
            // The request event and the sent log follow task registration, so they appear only for
            // queries that were actually issued.
            this.eventBus.post(new ReactionFetchEvents$ReactionRequestEvent(sessionId));
            this.analyticsLogger.logRequestSent(sessionId, surface);
        }
    }

    /**
     * Page query with a profile picture size; count is sent as a decimal string, and the task is
     * keyed by cursor.
     */
    public void fetchPage(String id, String cursor, int count, DisposableFutureCallback disposableFutureCallback) {
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.createPageQuery().setId(id).setProfilePicSize(getProfilePicSize()).setCursor(cursor).setCount(Integer.toString(count)));
        ListenableFuture future = this.queryExecutor.execute(request);
        this.tasksManager.replaceTask(cursor, future, disposableFutureCallback);
    }

    public void fetchSingleUnit(@Nonnull String sessionId, @Nonnull ReactionTriggerInputTriggerData.Surface surface, @Nonnull String unitId, @Nonnull DisposableFutureCallback disposableFutureCallback) {
        // A SINGLE_UNIT trigger whose only input is the one unit id; the caller's callback gets
        // the result, and the task is keyed by the unit id.
        GraphQLRequest request = buildRequest(sessionId, surface, ReactionTriggerInputTriggerData.RequestType.SINGLE_UNIT, null, null, null, null, null, null, null, null, ImmutableList.of(unitId), null);
        ListenableFuture future = this.queryExecutor.execute(request);
        this.tasksManager.replaceTask(unitId, future, disposableFutureCallback);
    }

    public void retrigger(String sessionId, Context context) {
        // Unlike sendReactionRequest, there is no session id or surface gating check here; the
        // query uses NETWORK_ONLY caching with a max cache age taken from the experiment
        // controller.
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.createRetriggerQuery().setAttachmentStyles(this.attachmentStyleMapper.getStyleNames()).setSessionId(sessionId).setSurface(ReactionTriggerInputTriggerData.Surface.ANDROID_STORY.name())).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY).setMaxCacheAge(this.experimentController.getRetriggerMaxCacheAge());
        ListenableFuture future = this.queryExecutor.execute(request);
        // Here the request event is posted before the task is registered, the reverse of the order
        // in sendReactionRequest.
        this.eventBus.post(new ReactionFetchEvents$ReactionRequestEvent(sessionId));
        this.tasksManager.replaceTask(sessionId, future, new ReactionUtil$RetriggerResultCallback(this, sessionId, context));
    }

    public void fetchPageAfterOlderTasks(String id, String cursor, int count, DisposableFutureCallback disposableFutureCallback) {
        // Plain page query with no profile picture size, queued through addAfterOlderTasks instead
        // of replaceTask.
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.createPlainPageQuery().setId(id).setCount(Integer.toString(count)).setCursor(cursor));
        ListenableFuture future = this.queryExecutor.execute(request);
        this.tasksManager.addAfterOlderTasks(cursor, future, disposableFutureCallback);
    }

    private String getProfilePicSize() {
        // Reads a pixel dimension from resources on every call and maps it through the image
        // helper; the result is sent as a decimal string.
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.reaction_profile_pic_size);
        return Integer.toString(this.imageHelper.getImageSize(dimensionPixelSize));
    }

    @VisibleForTesting
    GraphQLRequest buildRequest(@Nonnull String sessionId, @Nonnull ReactionTriggerInputTriggerData.Surface surface, @Nonnull ReactionTriggerInputTriggerData.RequestType requestType, @Nullable List<String> words, @Nullable ImmutableList<Long> idList, @Nullable String pairFirst, @Nullable String pairSecond, @Nullable Long id, @Nullable String text, @Nullable Set<Long> idSet, @Nullable List<String> values, @Nullable List<String> unitIds, @Nullable List<String> otherValues) {
        // Each optional input is copied into the trigger data only when present. values, unitIds
        // and otherValues are kept whenever non-null, even when empty, while words, idList and
        // idSet must be non-empty and text non-null and non-empty.
        ReactionTriggerInputTriggerData data = new ReactionTriggerInputTriggerData();
        data.setRequestType(requestType);
        data.setUserId(this.loggedInUserIdProvider.get());
        data.setSurface(surface);
        if (values != null) {
            data.setValues(values);
        }
        if (unitIds != null) {
            data.setUnitIds(unitIds);
        }
        if (CollectionUtil.isNotEmpty(words)) {
            // Words are joined with single spaces, so ["coffee", "near", "me"] becomes "coffee
            // near me".
            data.setWords(Joiner.on(" ").join(words));
        }
        if (CollectionUtil.isNotEmpty(idList)) {
            // Ids are sent as decimal strings, so [12, 34] becomes ["12", "34"].
            List idStrings = Lists.newArrayList();
            Iterator it = idList.iterator();
            while (it.hasNext()) {
                idStrings.add(((Long) it.next()).toString());
            }
            data.setIdList(idStrings);
        }
        // The pair is sent only when both halves are non-null; a lone half is dropped.
        if (!(pairFirst == null || pairSecond == null)) {
            data.setPairFirst(pairFirst);
            data.setPairSecond(pairSecond);
        }
        if (id != null) {
            data.setId(id.toString());
        }
        if (!Strings.isNullOrEmpty(text)) {
            data.setText(text);
        }
        if (CollectionUtil.isNotEmpty(idSet)) {
            List idSetStrings = Lists.newArrayList();
            for (Long setId : idSet) {
                idSetStrings.add(setId.toString());
            }
            data.setIdSet(idSetStrings);
        }
        if (otherValues != null) {
            data.setOtherValues(otherValues);
        }
        int dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.reaction_profile_pic_size_small);
        int smallProfilePicSize = this.imageHelper.getImageSize(dimensionPixelSize);
        // The reaction query gets the session id, trigger data, supported action, attachment and
        // unit styles, both profile picture sizes and the default scale, and is marked
        // FULLY_CACHED.
        GraphQLRequest request = GraphQLRequest.create((TypedGraphQlQueryString) FetchReactionGraphQL.createReactionQuery().setSessionId(sessionId).setTriggerData(data).setActionStyles(ReactionSupportedActionStyles.getSupportedStyles()).setAttachmentStyles(this.attachmentStyleMapper.getStyleNames()).setUnitStyles(this.supportedUnitStyles).setProfilePicSize(getProfilePicSize()).setSmallProfilePicSize(Integer.toString(smallProfilePicSize)).setScale(GraphQlQueryDefaults.getDefaultScale())).setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
        // Image size parameters are added to the request's query parameters after it is created,
        // just before it is returned.
        this.sizeAwareImageUtil.addImageSizeParams(request.getQueryParams());
        return request;
    }

    // Gated surfaces follow their own experiment; the rest are either always on or follow the general one.
    @VisibleForTesting
    boolean isSurfaceEnabled(@Nonnull ReactionTriggerInputTriggerData.Surface surface) {
        // The gated check runs first, so a surface that is both gated and always enabled follows
        // only the gated experiment.
        if (ReactionSurfaceUtil.isGatedSurface(surface)) {
            return this.experimentController.isGatedSurfaceEnabled();
        }
        return ReactionSurfaceUtil.isAlwaysEnabledSurface(surface) || this.experimentController.isRemainingSurfacesEnabled();
    }

    // True when none of the trigger inputs carries a value.
    private boolean isEmptyRequest(@Nullable List<String> words, @Nullable ImmutableList<Long> idList, @Nullable String pairFirst, @Nullable String pairSecond, @Nullable Long id, @Nullable String text, @Nullable Set<Long> idSet, @Nullable List<String> values) {
        // Only the eight trigger inputs count; unit ids and other values are not checked. An empty
        // values list counts as empty here, although buildRequest would send it.
        return CollectionUtil.isEmpty(words) && CollectionUtil.isEmpty(idList) && (pairFirst == null || pairSecond == null) && id == null && Strings.isNullOrEmpty(text) && CollectionUtil.isEmpty(idSet) && CollectionUtil.isEmpty(values);
    }
}
