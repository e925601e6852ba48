/*
 * Supplies the join button shown on event attachments, one instance per Android context.
 * isAvailable limits it to event-style attachments whose target is an event. getView reuses or
 * creates an EventActionButtonView, shows the start day and the current join state, and wires a
 * click handler. A click flips the icon at once, sends a toggle-join request through UFIService
 * and tracks the future in FuturesManager. On success the cached joined flag is flipped; on a
 * service error the icon is redrawn from the unchanged flag. Either way the future is removed from
 * the manager.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.ToggleEventJoinParams;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.futures.FutureAndCallbackHolder;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ufiservices.UFIService;
import com.facebook.ui.futures.FuturesManager;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Date;

import javax.annotation.Nullable;
import javax.inject.Inject;

@ContextScoped
public class JoinEventActionButton implements AngoraActionButton {
  /**
   * Instance handed out when the context scope has no property bag; it is shared by every such
   * caller.
   */
  private static JoinEventActionButton fallbackInstance;
  /**
   * Created once under the class lock. It is both the property-bag key and the monitor for
   * lookup-and-create, and volatile lets the unlocked first check see a fully built object.
   */
  private static volatile Object scopeLock;


  private final Context context;

  private final AttachmentStyleUtil attachmentStyleUtil;
  final AndroidThreadUtil androidThreadUtil;
  final UFIService ufiService;
  final FuturesManager futuresManager;

  private static JoinEventActionButton createInstance(InjectorLike injector) {



    return new JoinEventActionButton((injector.getInstance(Context.class)),
    AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injector)
    , DefaultAndroidThreadUtil.getInstance(injector), UFIService.getInstance(injector), FuturesManager.getInstance(injector));
  }

  /**
   * Returns the instance stored in the current context's property bag, creating it on first use.
   * It throws ProvisioningException when no context is on the injector's thread stack. The scope
   * entered here is restored in the finally block even when that exception is thrown.
   */
  public static JoinEventActionButton getInstance(InjectorLike injector) {

    if (scopeLock == null) {
      synchronized (JoinEventActionButton.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }

    ScopeSet _ss = ScopeSet.get();
    byte _prevSet = _ss.enterScope((byte) 8);
    try {

    final Context context = injector.getInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called context scoped provider outside of context scope");
    }

    final PropertyBag propertyBag = injector.getInstance(ContextScope.class).getPropertyBag(context);

    // Lookup and creation share one lock, so two threads in the same context cannot each build an
    // instance.
    synchronized (scopeLock) {
      JoinEventActionButton instance = (JoinEventActionButton) (null != propertyBag ? propertyBag
          .getProperty(scopeLock) : fallbackInstance);
      if (instance == null) {
        instance = createInstance(injector);

        if (null != propertyBag) {
          propertyBag.setProperty(scopeLock, instance);
        } else {
          fallbackInstance = instance;
        }
      }

      return instance;
    }

    } finally {
      _ss.exitScope(_prevSet);
    }
  }

  @Inject public JoinEventActionButton(Context context,
      @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil, AndroidThreadUtil androidThreadUtil,
      UFIService ufiService, FuturesManager futuresManager) {
    this.context = context;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.androidThreadUtil = androidThreadUtil;
    this.ufiService = ufiService;
    this.futuresManager = futuresManager;
  }

  @Override
  public boolean isAvailable(GraphQLStoryAttachment attachment) {
    // Ensure we have an event and that it's on an event card
    if (attachmentStyleUtil.getStyle(attachment) != GraphQLStoryAttachmentStyle.EVENT
        || !attachment.hasTarget() || !attachment.getTarget().isEvent()) {
      return false;
    }

    return true;
  }

  @Override
  public View getView(@Nullable View button, final GraphQLStoryAttachment attachment,
      ViewGroup parentView) {
    final EventActionButtonView eventView;
    if (button != null) {
      eventView = (EventActionButtonView) button;
    } else {
      eventView = new EventActionButtonView(context);
    }

    if (attachment.getTarget().hasEventTimeRange()) {
      final Date date = attachment.getTarget().getEventTimeRange().getStartDate();
      if (date != null) {
        // The "dd" pattern gives a two-digit day of month, so an event starting on the 5th shows
        // "05".
        eventView.setText(DateFormat.format("dd", date));
      }
    }

    // The icon is set from the model on every bind, so a recycled view never keeps another event's
    // state.
    updateButtonState(attachment.getTarget().isViewerJoined(), eventView);

    eventView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View view) {
        // The icon changes before the request is sent, but the model flag is not. The request
        // therefore asks for the opposite of the stored flag. Example: not joined, so the icon
        // becomes the checkmark and setJoined(true) is sent.
        updateButtonState(!attachment.getTarget().isViewerJoined(), eventView);
        FeedbackLoggingParams feedbackLoggingParams =
            new FeedbackLoggingParams(attachment.getTracking(), null, AnalyticsTag.UNKNOWN);
        final ListenableFuture<OperationResult> future =
            ufiService.toggleEventJoin((ToggleEventJoinParams.builder()
                .setEventId(attachment.getTarget().getId())
                .setJoined(!attachment.getTarget().isViewerJoined())
                .setFeedbackLoggingParams(feedbackLoggingParams)
                .build()));

        OperationResultFutureCallback callback = new OperationResultFutureCallback() {

          @Override
          public void onSuccessfulResult(OperationResult result) {
            // Only now is the model flag flipped to match the state the icon already shows.
            attachment.getTarget().setViewerJoined(!attachment.getTarget().isViewerJoined());
            futuresManager.removeFuture(future);
          }

          @Override
          protected void onServiceException(ServiceException e) {
            // The flag was never changed, so redrawing from it undoes the change made at click
            // time.
            updateButtonState(attachment.getTarget().isViewerJoined(), eventView);
            futuresManager.removeFuture(future);
          }
        };

        // The callback touches views, so addUiThreadCallback runs it on the UI thread. The holder
        // keeps the pending call registered with FuturesManager until a callback removes it.
        futuresManager.addHolder(FutureAndCallbackHolder.of(future, callback));
        androidThreadUtil.addUiThreadCallback(future, callback);

      }
    });
    return eventView;
  }

  /**
   * Get the class type of buttons returned by this provider.
   */
  @Override
  public Class<? extends View> getViewClass() {
    return EventActionButtonView.class;
  }

  /**
   * Should this action button show a divider?
   */
  @Override
  public boolean showsDivider(GraphQLStoryAttachment attachment) {
    return true;
  }

  /**
   * Shared by bind, click and error paths, so every place draws the two states the same way.
   */
  final void updateButtonState(boolean isJoined, EventActionButtonView eventView) {
    if (isJoined) {
      // Joined: show a checkmark and hide the date and plus sign.
      eventView.setImageResource(R.drawable.feed_check_icon);
      eventView.hideDateAndPlus();
    } else {
      // Not joined: show the plus sign (via a fallback drawable) and the date.
      eventView.setImageResource(R.drawable.attachment_event_join_icon_fallback);
      eventView.showDateAndPlus();
    }
  }
}
