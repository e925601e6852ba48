/*
 * Shows one comment, fetched by its ids, together with its replies, and keeps a single
 * GraphQLComment field as the value the base class reads and writes through the Feedbackable
 * hooks. newInstance puts the params parcelable into the arguments, and onFragmentCreate injects
 * the collaborators and reads the params back. fetchInitialData and reload go through
 * fetchComment, which runs the request under the tasks manager; on success updateComment stores
 * the result and bindFeedbackable builds or refreshes the adapter and the paged reply collection.
 * Like events from the event bus rebuild the comment or a reply with toggled feedback and push the
 * result back into the adapter. Several methods dereference the comment without a null check, so
 * they need a comment to be loaded first.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragmentWithExtraData;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.api.ufiservices.FetchSingleCommentParams;
import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.bugreporter.activity.FragmentWithDebugInfo;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.feed.util.event.DataSetEvents;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLComment$Builder;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.intent.notifications.INotificationRenderer;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.tagging.graphql.data.CommentTaggingDataSource;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEvents$CommentReplyDoneEvent;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.OnDrawListenerSet;
import com.facebook.widget.titlebar.HasTitleBar;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import com.facebook.feed.permalink.PermalinkAdapter;

/**
 * Fragment for rendering a single comment and its replies in the permalink view.
 * The comment is fetched from the server using the given comment permalink params.
 */
public class CommentPermalinkFragment extends BasePermalinkFragment implements
    AnalyticsFragmentWithExtraData, FragmentWithDebugInfo, OnDrawListenerSet.OnDrawListener {
  /**
   * The comment on screen, null until the first fetch returns one; feedback changes replace it
   * with a rebuilt copy from GraphQLComment$Builder rather than changing it in place.
   */
  GraphQLComment comment;
  /**
   * Created lazily in bindFeedbackable from the comment cache and cleared whenever a different
   * comment is bound.
   */
  PagedCommentCollection commentCollection;
  /**
   * Built once by setupAdapter; later binds only hand it the current comment through setComment.
   */
  CommentPermalinkAdapter adapter;

  private IFeedIntentBuilder feedIntentBuilder;
  private CommentTaggingDataSource taggingDataSource;
  private UfiEvents.LikeClickedEventSubscriber likeClickSubscriber;
  private UfiEvents.CommentLikeClickedEventSubscriber commentLikeClickedSubscriber;
  private DataSetEvents.DataSetUpdatedEventSubscriber dataSetUpdatedSubscriber;
  private UfiEvents.RootCommentLikeClickedEventSubscriber rootCommentLikeClickedSubscriber;
  private PermalinkAdapterUtil permalinkAdapterUtil;
  private ObjectMapper objectMapper;
  /**
   * Tasks are keyed by name, so replaceTask lets a new fetch take over from one still pending
   * under the same key.
   */
  private TasksManager<String> tasksManager;
  private INotificationRenderer notificationRenderer;
  /**
   * Read from the arguments in onFragmentCreate; it supplies the ids for the first fetch, the
   * analytics extra data and the failed-post notification intent.
   */
  private FetchSingleCommentParams params;
  FeedbackMutator feedbackMutator;

  /**
   * Each constant's name is used as a task key in tasksManager.
   */
  public enum Tasks {
    FETCH_COMMENT_PERMALINK_GRAPHQL
  }

  /**
   * Creates an instance of the fragment with the arguments supplied as parsed from the given
   * comment permalink params.
   *
   * @param commentParams the parameters for a comment permalink
   */
  public static CommentPermalinkFragment newInstance(FetchSingleCommentParams commentParams) {
    Preconditions.checkNotNull(commentParams, "Comment params are type is required");

    CommentPermalinkFragment commentPermalinkFragment = new CommentPermalinkFragment();

    Bundle args = new Bundle();
    // This key must match the one read back in onFragmentCreate, or params ends up null.
    args.putParcelable("permalink_param", commentParams);
    commentPermalinkFragment.setArguments(args);

    return commentPermalinkFragment;
  }

  @Override
  protected PermalinkAdapter getPermalinkAdapter() {
    return getAdapter();
  }

  @Override
  protected Feedbackable getFeedbackable() {
    return getComment();
  }

  @Override
  protected Feedbackable updateFeedbackable(Feedbackable feedbackable,
      GraphQLFeedback graphQLFeedback) {
    return applyFeedback(feedbackable, graphQLFeedback);
  }

  @Override
  protected Feedbackable createFeedbackableWithFeedback(GraphQLFeedback feedback) {
    return buildCommentWithFeedback(feedback);
  }

  @Inject
  public final void setDependencies(
      IFeedIntentBuilder feedIntentBuilder,
      CommentTaggingDataSource taggingDataSource,
      ObjectMapper objectMapper,
      TasksManager tasksManager,
      INotificationRenderer notificationRenderer,
      FeedbackMutator feedbackMutator,
      PermalinkAdapterUtil permalinkAdapterUtil) {
    this.feedIntentBuilder = feedIntentBuilder;
    this.taggingDataSource = taggingDataSource;
    this.objectMapper = objectMapper;
    this.tasksManager = tasksManager;
    this.notificationRenderer = notificationRenderer;
    this.feedbackMutator = feedbackMutator;
    this.permalinkAdapterUtil = permalinkAdapterUtil;
  }

  protected GraphQLComment getComment() {
    return comment;
  }

  @Override
  protected void setFeedbackable(Feedbackable feedbackable) {
    comment = (GraphQLComment) feedbackable;
  }

  @Nullable
  @Override
  protected Long getGroupId() {
    // Walks comment, then parent story, then its target; a null at any step gives null, and only a
    // Group target yields an id.
    if (comment == null || comment.getParentStory() == null
        || comment.getParentStory().getTo() == null) {
      return null;
    }
    if (comment.getParentStory().getTo().getObjectType()
        == GraphQLObjectType.ObjectType.Group) {
      // Long.parseLong throws NumberFormatException if the target id is not a decimal number.
      return Long.parseLong(comment.getParentStory().getTo().getId());
    }
    return null;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection runs before anything else uses the collaborators, and it takes its context from
    // the fragment itself.
    injectFromContext(CommentPermalinkFragment.class, this);
    params = (FetchSingleCommentParams) getArguments().getParcelable("permalink_param");
  }

  @Override
  public void onStart() {
    super.onStart();
    HasTitleBar titleBar = getHostInterface(HasTitleBar.class);
    if (titleBar != null) {
      titleBar.setTitleRes(R.string.comments_permalink_fragment_title);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Sends the current feedback, which is null if no comment ever loaded, so subscribers can pick
    // up likes and replies made here.
    getEventBus().post(new FlyoutEvents$CommentReplyDoneEvent(getFeedback()));
  }


  private void fetchComment(String commentID, String feedbackId) {
    Preconditions.checkNotNull(commentID);
    Preconditions.checkNotNull(feedbackId);
    // Returns while a load is in flight, so repeated calls do not stack requests.
    if (isLoading()) {
      return;
    }
    setLoading(true);
    ListenableFuture<GraphQLComment> getFeedAsyncFuture = getCommentFetcher().fetchComment(
        feedbackId, commentID);
    AbstractDisposableFutureCallback<GraphQLComment> getFeedAsyncCallback =
        new AbstractDisposableFutureCallback<GraphQLComment>() {
          @Override
          protected void onSuccessfulResult(GraphQLComment graphQLComment) {
            // Callbacks can arrive after the fragment is detached; these checks drop the result
            // then without touching views.
            if (!isAdded()) {
              return;
            }
            if (getContext() == null) {
              return;
            }
            // Stop loading before setting the comment.
            stopLoading();
            // With no list view there is nowhere to bind, so the result is dropped after the
            // spinner has already stopped.
            if (getListView() == null) {
              return;
            }
            // A null result keeps the earlier comment, and bindFeedback then binds whichever
            // comment is current.
            updateComment(graphQLComment);
            if (comment != null) {
              bindFeedback(comment.getFeedback());
            }

          }

          @Override
          protected void onNonCancellationFailure(Throwable error) {
            if (!isAdded()) {
              return;
            }
            if (getContext() == null) {
              return;
            }
            stopLoading();
            // Only service errors other than CONNECTION_FAILURE show the load error; connection
            // failures and any other throwable just stop loading.
            if (error instanceof ServiceException) {
              ServiceException e = (ServiceException) error;
              if (e.getErrorCode() != ErrorCode.CONNECTION_FAILURE) {
                showLoadError();
              }
            }
          }

          @Override
          protected void onCancel(CancellationException cancellation) {
            stopLoading();
          }
        };

    // Registered under one fixed key, so a later fetch replaces an earlier one instead of running
    // alongside it.
    tasksManager.replaceTask(
        Tasks.FETCH_COMMENT_PERMALINK_GRAPHQL.name(),
        getFeedAsyncFuture,
        getFeedAsyncCallback
    );

    if (getLoadingView() != null) {
      getLoadingView().showLoading();
    }
  }

  @Override
  public GraphQLFeedback getFeedback() {
    return comment == null ? null : comment.getFeedback();
  }


  @Override
  protected void setFeedback(GraphQLFeedback feedback) {
    // No-op when nothing is loaded or the feedback is null; otherwise the field becomes a copy
    // carrying the new feedback.
    if (comment == null || feedback == null) {
      return;
    }
    comment = GraphQLComment$Builder.from(comment).setFeedback(feedback).build();
  }


  @Override
  protected int getWriteReplyInPageVoiceRes() {
    return R.string.commenter_write_reply_in_page_voice;
  }

  @Override
  protected int getDeletingReplyRes() {
    return R.string.feed_deleting_reply;
  }

  protected GraphQLComment buildCommentWithFeedback(GraphQLFeedback feedback) {
    // Unlike setFeedback there is no null guard, so this needs a loaded comment; it returns the
    // copy without storing it.
    return GraphQLComment$Builder.from(comment).setFeedback(feedback).build();
  }

  private void updateComment(@Nullable GraphQLComment graphQLComment) {
    if (graphQLComment != null) {
      this.comment = graphQLComment;
      bindFeedbackable(comment);
    }
  }

  @Override
  protected void fetchInitialData() {
    fetchComment(params.getCommentId(), params.getFeedbackId());
  }

  @Override
  protected void reload(boolean resetFeed) {
    // With no comment, or one without an id, there is nothing to refetch, so the base reload takes
    // over.
    if (comment == null) {
      super.reload(resetFeed);
    } else if (comment.getId() == null) {
      super.reload(resetFeed);
    } else {
      // Refetches with the loaded comment's own ids rather than params, and needs its feedback to
      // be non-null.
      fetchComment(comment.getId(), comment.getFeedback().getId());
    }
  }

  @Override
  protected boolean canComment() {
    // Throws if no comment has loaded yet; the same holds for getTrackingCodes below.
    return comment.canViewerComment();
  }

  @Override
  protected ArrayNode getTrackingCodes() {
    return comment.getTrackingCodes();
  }

  @Override
  protected void setupAdapter() {
    // An existing adapter is reused and only told about the current comment.
    if (adapter != null) {
      adapter.setComment(comment);
    } else {
      adapter = new CommentPermalinkAdapter(getContext(), comment, commentCollection,
          permalinkAdapterUtil);
      adapter.setTaggingDataSource(taggingDataSource);
      adapter.setMoreCommentsClickListener(new View.OnClickListener() {
        // Invoked by the adapter when more comments are requested.
        @Override
        public void onClick(View view) {
        }
      });
    }
  }

  @Override
  protected void bindFeedbackable(Feedbackable feedbackable) {
    GraphQLComment graphQLComment = (GraphQLComment) feedbackable;
    // Binding is skipped when there is no context or the hosting activity is gone or finishing.
    if (getContext() == null) {
      return;
    }
    if (getHostingActivity() == null || getHostingActivity().isFinishing()) {
      return;
    }

    // Throws if the field is still null, even when a non-null argument was passed.
    Preconditions.checkNotNull(this.comment);
    if (commentCollection == null) {
      commentCollection = new PagedCommentCollection(getCommentCache());
    }

    // updateComment stores the comment before calling this, so argument and field are equal there;
    // the rebuild branch then runs only while adapter is null, on the first load, and later loads
    // just call setComment.
    if (adapter == null || (graphQLComment != null && !Objects.equal(this.comment,
        graphQLComment))) {
      // Clears replies left from the previous comment before the adapter is set up and attached
      // again.
      commentCollection.clear();
      setupAdapter();
      attachAdapter();
    } else {
      adapter.setComment(this.comment);
    }
    // The base class always receives the field, not the argument.
    super.bindFeedbackable(this.comment);
  }

  protected CommentPermalinkAdapter getAdapter() {
    return adapter;
  }

  @Override
  protected PagedCommentCollection getCommentCollection() {
    return commentCollection;
  }

  @Override
  public AnalyticsTag getAnalyticsTag() {
    return AnalyticsTag.STORY_VIEW;
  }

  @Override
  public Map<String, Object> getExtraData() {
    // ImmutableMap.of rejects null values, so both ids in params must be non-null here.
    return ImmutableMap.of(
        "permalink_comment_id",
        params.getCommentId(),
        "permalink_comment_feedback_id",
        params.getFeedbackId());
  }

  /**
   * Toggles the like on entryPoint's feedback, makes entryPoint the current comment, and hands the
   * comment from before the change plus the toggled feedback to onLikeToggled.
   */
  private void updateCommentLike(GraphQLComment entryPoint) {
    GraphQLComment origComment = comment;
    GraphQLFeedback updateFeedback = feedbackMutator.toggleLike(entryPoint.getFeedback(),
        getViewer());
    comment = entryPoint;
    onLikeToggled(origComment, updateFeedback, "permalink_comment_like");
  }

  protected GraphQLComment applyFeedback(Feedbackable feedbackable, GraphQLFeedback updateFeedback) {
    GraphQLComment graphQLComment = (GraphQLComment) feedbackable;
    // A null comment or one without feedback is soft-reported and returned as it is, so null stays
    // null.
    if (graphQLComment == null || graphQLComment.getFeedback() == null) {
      // This local string shadows the field; it holds either the placeholder text or the comment's
      // id for the report.
      String comment = "Comment is Null";
      if (graphQLComment != null) {
        comment = graphQLComment.getId();
      }
      getSoftErrorReporter().softReport(
          "NoFeedbackTarget",
          "Updating feedback for comment with no feedback target: ".concat(comment));
      return graphQLComment;
    }
    // The update applies only when the feedback ids match; for example, a comment with feedback id
    // f1 takes an update with id f1 as a rebuilt copy, while an update with id f2 is reported and
    // the comment comes back unchanged.
    if (!Objects.equal(updateFeedback.getId(), graphQLComment.getFeedback().getId())) {
      getSoftErrorReporter().softReport("IncorrectFeedbackTarget",
          "Attempting to update incorrect feedback target: ".concat(updateFeedback.getId())
      );
    } else {
      graphQLComment = GraphQLComment$Builder.from(graphQLComment).setFeedback(updateFeedback)
          .build();
    }
    return graphQLComment;
  }

  @Override
  public ImmutableMap<String, String> getDebugInfo() {
    StringBuilder debugString = new StringBuilder();

    // The pretty printer gives the serialized comment one field per line in the debug report.
    ObjectWriter writer = objectMapper.writer().withDefaultPrettyPrinter();

    if (comment != null) {
      debugString.append("\nGraphQL response:\n");
      try {
        debugString.append(writer.writeValueAsString(comment));
      } catch (IOException e) {
        // If serialization fails, the report falls back to the comment's id and cache id.
        debugString.append("ID: ").append(comment.getId()).append(", cache_id: ")
            .append(comment.getCacheId());
      }
      debugString.append("\n");
    }

    // With no comment loaded, the map holds an empty string under this key.
    return ImmutableMap.of("PermalinkStoryDebugInfo", debugString.toString());
  }

  // Used to trigger notification to link failed comment intent.
  @Override
  protected void onCommentPostFailed(PendingCommentInputEntry entry) {
    // Without the intent builder, the renderer or the params, no notification is shown.
    if (feedIntentBuilder == null || notificationRenderer == null || params == null) {
      return;
    }
    Intent intent = feedIntentBuilder.getCommentPermalinkIntent(params.getCommentId(),
        params.getFeedbackId());
    // The failed entry travels inside the notification intent under this extra key.
    intent.putExtra("failed_encoded_comment_extra", entry);
    notificationRenderer.showNotification(intent);
  }

  @Override
  protected ImmutableList<GraphQLComment> getComments() {
    // Gives null when either the comment or its feedback is missing, otherwise the feedback's
    // comment list.
    return getComment() != null && getComment().getFeedback() != null
        ? getComment().getFeedback().getCommentList() : null;
  }

  @Override
  protected CommentOrderType getCommentOrderType() {
    return CommentOrderType.CHRONOLOGICAL_ORDER;
  }

  @Override
  protected void registerEventSubscribers() {
    // Reads the comment directly, so subscribers can only be registered once a comment has loaded;
    // the story-like subscriber is added only if the viewer could like when this runs.
    if (comment.canViewerLike()) {
      // Each subscriber is created once and reused, so later calls register the same instances
      // again.
      if (likeClickSubscriber == null) {
        likeClickSubscriber = new UfiEvents.LikeClickedEventSubscriber() {
          @Override
          public void onEvent(UfiEvents.LikeClickedEvent event) {
            // Checks again at event time, because the comment may have changed since registration.
            if (comment == null || !comment.canViewerLike()) {
              return;
            }
            updateCommentLike(comment);
          }
        };
      }
      addEventSubscriber(likeClickSubscriber);
    }

    if (commentLikeClickedSubscriber == null) {
      commentLikeClickedSubscriber =
        new UfiEvents.CommentLikeClickedEventSubscriber() {
          @Override
          public void onEvent(UfiEvents.CommentLikeClickedEvent event) {
            if (commentCollection == null) {
              return;
            }
            // For a reply, the toggled feedback goes onto a copy of that reply, which replaces it
            // in the collection; the root comment is then set on the adapter so the list redraws.
            GraphQLComment eventComment = event.comment;
            GraphQLFeedback updateFeeback = feedbackMutator.toggleLike(
                eventComment.getFeedback(), getViewer());
            eventComment = GraphQLComment$Builder.from(eventComment).setFeedback(updateFeeback)
                .build();
            commentCollection.updateComment(eventComment);
            adapter.setComment(comment);
            // The root comment, not the reply, is passed to onLikeToggled.
            onLikeToggled(comment, updateFeeback, "permalink_comment_like");
          }
        };
    }
    addEventSubscriber(commentLikeClickedSubscriber);

    if (dataSetUpdatedSubscriber == null) {
      dataSetUpdatedSubscriber =
        new DataSetEvents.DataSetUpdatedEventSubscriber() {
          @Override
          public void onEvent(DataSetEvents.DataSetUpdatedEvent event) {
            if (adapter != null) {
              adapter.setComment(comment);
            }
          }
        };
    }
    addEventSubscriber((FbEventSubscriber) dataSetUpdatedSubscriber);

    if (rootCommentLikeClickedSubscriber == null) {
      rootCommentLikeClickedSubscriber = new UfiEvents.RootCommentLikeClickedEventSubscriber() {
        @Override
        public void onEvent(UfiEvents.RootCommentLikeClickedEvent event) {
          if (comment == null || adapter == null) {
            return;
          }

          // The toggle starts from the event comment's feedback, but the result is written onto
          // the current root comment.
          GraphQLFeedback feedback = event.comment.getFeedback();

          GraphQLFeedback updateFeedback = feedbackMutator.toggleLike(feedback, getViewer());
          comment = GraphQLComment$Builder.from(comment).setFeedback(updateFeedback).build();
          adapter.setComment(comment);
          onLikeToggled(comment, updateFeedback, "permalink_comment_like");
        }
      };
    }
    addEventSubscriber(rootCommentLikeClickedSubscriber);

    super.registerEventSubscribers();
  }

  private static <T extends InjectableComponentWithContext> void injectFromContext(
      Class<T> componentClass, T component) {
    // Resolves dependencies with the context of the component itself.
    injectDependencies(componentClass, component, component.getContext());
  }

  private static void injectDependencies(Class componentClass, Object component, Context context) {
    // Each collaborator is taken from the injector in the order setDependencies declares them; the
    // cast means this helper only works for this fragment class.
    FbInjector injector = FbInjector.get(context);
    ((CommentPermalinkFragment) component).setDependencies(
        (IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(injector),
        CommentTaggingDataSource.getInstance(injector),
        (ObjectMapper) FbObjectMapper.getInstance(injector),
        TasksManager.getInstance(injector),
        injector.getInstance(INotificationRenderer.class),
        FeedbackMutator.getInstance(injector),
        PermalinkAdapterUtil.fromInjector(injector));
  }
}
