/*
 * Answers the eight feedback operation types declared below and leaves all others to the next
 * handler. registerOperations ties each type to a queue. When an operation arrives, either entry
 * point first asks handleOwn, which matches the type, reads that type's params from the
 * operation's bundle, takes a SingleMethodRunner from the provider and runs the matching method,
 * wrapping its return in a success result. A null from handleOwn is the only signal that the
 * operation is not this handler's. The handler keeps no state beyond its injected collaborators.
 */
package com.facebook.api.ufiservices;

import android.os.Bundle;

import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.api.ufiservices.common.DeleteCommentParams;
import com.facebook.api.ufiservices.common.EditCommentParams;
import com.facebook.api.ufiservices.common.SetNotifyMeParams;
import com.facebook.api.ufiservices.common.ToggleLikeParams;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.LazyAndNormalFilterAdapter;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.lang.annotation.Annotation;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The link of the feed's handler chain that runs the feedback operations (likes, comments,
 * notify-me, event answers) against the server. Each operation's params travel in the bundle
 * under the key its sender writes; every other operation goes on to the next handler.
 */
public class UFIServicesHandler extends LazyAndNormalFilterAdapter {
  /**
   * Post likes and page likes run the same ToggleLikeMethod, with params under the same bundle
   * key; only their type names differ.
   */
  public static final OperationType TOGGLE_POST_LIKE = new OperationType("feed_toggle_post_like");
  public static final OperationType TOGGLE_PAGE_LIKE = new OperationType("feed_toggle_page_like");
  public static final OperationType ADD_COMMENT = new OperationType("feed_add_comment");
  public static final OperationType EDIT_COMMENT = new OperationType("feed_edit_comment");
  public static final OperationType DELETE_COMMENT = new OperationType("feed_delete_comment");
  public static final OperationType SET_NOTIFY_ME = new OperationType("feed_set_notify_me");
  public static final OperationType ADD_PHOTO_ATTACHMENT =
      new OperationType("feed_add_photo_attachment");
  /** The name UFIService sends a join or leave of an event under. */
  public static final OperationType TOGGLE_EVENT_JOIN = new OperationType("toggle_event_join");

  /**
   * Held as a provider, not a runner: handleOwn calls get() once for each operation it runs.
   */
  private final Provider<SingleMethodRunner> singleMethodRunnerProvider;
  /**
   * toggleLikeMethod serves two operation types; each of the other methods serves exactly one.
   */
  private final ToggleLikeMethod toggleLikeMethod;
  private final AddCommentMethod addCommentMethod;
  private final EditCommentMethod editCommentMethod;
  private final DeleteCommentMethod deleteCommentMethod;
  private final SetNotifyMeMethod setNotifyMeMethod;
  private final ToggleEventJoinMethod toggleEventJoinMethod;
  private final AddPhotoAttachmentMethod addPhotoAttachmentMethod;

  /**
   * Only stores the collaborators; no network or method work happens until an operation runs.
   */
  @Inject
  public UFIServicesHandler(
      Provider<SingleMethodRunner> singleMethodRunnerProvider,
      ToggleLikeMethod toggleLikeMethod,
      AddCommentMethod addCommentMethod,
      EditCommentMethod editCommentMethod,
      DeleteCommentMethod deleteCommentMethod,
      SetNotifyMeMethod setNotifyMeMethod,
      ToggleEventJoinMethod toggleEventJoinMethod,
      AddPhotoAttachmentMethod addPhotoAttachmentMethod) {
    this.singleMethodRunnerProvider = singleMethodRunnerProvider;
    this.toggleLikeMethod = toggleLikeMethod;
    this.addCommentMethod = addCommentMethod;
    this.editCommentMethod = editCommentMethod;
    this.deleteCommentMethod = deleteCommentMethod;
    this.setNotifyMeMethod = setNotifyMeMethod;
    this.toggleEventJoinMethod = toggleEventJoinMethod;
    this.addPhotoAttachmentMethod = addPhotoAttachmentMethod;
  }

  /**
   * Builds a new handler on every call, resolving each dependency from the given injector; nothing
   * is cached here.
   */
  public static UFIServicesHandler getInstance(InjectorLike injector) {
    return new UFIServicesHandler(
        SingleMethodRunnerImpl.getProvider(injector),
        ToggleLikeMethod.getInstance(injector),
        AddCommentMethod.getInstance(injector),
        EditCommentMethod.getInstance(injector),
        DeleteCommentMethod.getInstance(injector),
        SetNotifyMeMethod.getInstance(injector),
        ToggleEventJoinMethod.getInstance(injector),
        AddPhotoAttachmentMethod.getInstance(injector));
  }

  /**
   * Defers building until the first get(), then returns that same handler on every later call.
   */
  public static Lazy<UFIServicesHandler> getLazyInstance(final InjectorLike injector) {
    return new Lazy<UFIServicesHandler>() {
      private UFIServicesHandler instance;

      // Synchronized so that two threads calling get() at once cannot both see null and build two
      // handlers.
      @Override
      public synchronized UFIServicesHandler get() {
        if (instance == null) {
          instance = getInstance(injector);
        }
        return instance;
      }
    };
  }

  /** Routes every operation this handler runs to the given queue. */
  public static void registerOperations(
      BlueServiceRegistry registry, Class<? extends Annotation> queue) {
    // The eight types registered here are exactly the eight that handleOwn runs; a type added to
    // one list belongs in the other.
    registry.register(TOGGLE_POST_LIKE, queue);
    registry.register(TOGGLE_PAGE_LIKE, queue);
    registry.register(ADD_COMMENT, queue);
    registry.register(EDIT_COMMENT, queue);
    registry.register(DELETE_COMMENT, queue);
    registry.register(SET_NOTIFY_ME, queue);
    registry.register(TOGGLE_EVENT_JOIN, queue);
    registry.register(ADD_PHOTO_ATTACHMENT, queue);
  }

  /**
   * Eager variant: the next handler already exists, so it is used directly when handleOwn returns
   * null.
   */
  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler next)
      throws Exception {
    // Params go on to the next handler untouched when this handler does not claim them.
    OperationResult result = handleOwn(params);
    return result != null ? result : next.handleOperation(params);
  }

  @Override
  public OperationResult handleOperationLazy(
      OperationParams params, Lazy<? extends BlueServiceHandler> next) throws Exception {
    OperationResult result = handleOwn(params);
    // The next handler is only made when this one does not run the operation.
    return result != null ? result : next.get().handleOperation(params);
  }

  /** Runs the operation when it is one of this handler's; null otherwise. */
  private OperationResult handleOwn(OperationParams params) throws Exception {
    // Reads the type and bundle once; each branch below pulls its own params from the bundle under
    // a key fixed for that type.
    OperationType type = params.getType();
    Bundle bundle = params.getBundle();
    SingleMethodRunner runner;
    if (TOGGLE_POST_LIKE.equals(type) || TOGGLE_PAGE_LIKE.equals(type)) {
      // Bundle.getParcelable returns null when the key is absent, so a sender that writes under
      // another key hands the method null params.
      ToggleLikeParams toggleLikeParams = bundle.getParcelable("toggleLikeParams");
      runner = singleMethodRunnerProvider.get();
      // The method's return is turned into a string here, while the ADD_COMMENT and
      // ADD_PHOTO_ATTACHMENT branches pass their return as it is.
      return OperationResult.forSuccess(runner.run(toggleLikeMethod, toggleLikeParams).toString());
    } else if (ADD_COMMENT.equals(type)) {
      AddCommentParams addCommentParams = bundle.getParcelable("addCommentParams");
      runner = singleMethodRunnerProvider.get();
      // The id of the new comment is the result: the sender puts it on its optimistic comment.
      return OperationResult.forSuccess(runner.run(addCommentMethod, addCommentParams));
    } else if (EDIT_COMMENT.equals(type)) {
      EditCommentParams editCommentParams = bundle.getParcelable("editCommentParams");
      runner = singleMethodRunnerProvider.get();
      return OperationResult.forSuccess(runner.run(editCommentMethod, editCommentParams).toString());
    } else if (DELETE_COMMENT.equals(type)) {
      DeleteCommentParams deleteCommentParams = bundle.getParcelable("deleteCommentParams");
      runner = singleMethodRunnerProvider.get();
      return OperationResult.forSuccess(runner.run(deleteCommentMethod, deleteCommentParams).toString());
    } else if (SET_NOTIFY_ME.equals(type)) {
      SetNotifyMeParams setNotifyMeParams = bundle.getParcelable("setNotifyMeParams");
      runner = singleMethodRunnerProvider.get();
      return OperationResult.forSuccess(runner.run(setNotifyMeMethod, setNotifyMeParams).toString());
    } else if (TOGGLE_EVENT_JOIN.equals(type)) {
      // Joins and leaves both arrive under this one type, so the handler does not tell them apart;
      // it passes the params on as read.
      ToggleEventJoinParams toggleEventJoinParams = bundle.getParcelable("toggleEventJoinParams");
      runner = singleMethodRunnerProvider.get();
      return OperationResult.forSuccess(
          runner.run(toggleEventJoinMethod, toggleEventJoinParams).toString());
    } else if (ADD_PHOTO_ATTACHMENT.equals(type)) {
      AddPhotoAttachmentParams addPhotoAttachmentParams =
          bundle.getParcelable("addPhotoAttachmentParams");
      runner = singleMethodRunnerProvider.get();
      // The photo's id is the result: the comment sent next names it as its attachment.
      return OperationResult.forSuccess(runner.run(addPhotoAttachmentMethod, addPhotoAttachmentParams));
    }
    // Every unmatched type ends here; both callers read null as not handled and forward the
    // operation.
    return null;
  }
}
