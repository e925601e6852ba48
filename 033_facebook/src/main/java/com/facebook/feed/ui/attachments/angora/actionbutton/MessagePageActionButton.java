/*
 * Provides a message button for page stories, one instance per context. It is offered only while
 * an experiment config, read once at construction, is enabled. getView reuses or creates an image
 * button, stores the attachment on it, and shows a Messenger or Messages icon depending on whether
 * Messenger is installed. A tap from a viewer not acting as a page sends a message: through the
 * Messenger share flow when installed, otherwise by opening a page compose URL, then it logs a
 * click event. A viewer acting as a page only sees a toast, which depends on whether they wrote
 * the post.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.abtest.ShowMessageCTAButtonExperiment;
import com.facebook.feed.rows.abtest.ShowMessageCTAButtonExperiment$Config;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.messaging.util.MessengerAppUtils;
import com.facebook.messaging.sharing.sendasmessage.SendAsMessageUtil;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.ui.toaster.Toaster;
import com.facebook.ui.toaster.ToastBuilder;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * An action button which presents a message UI to the user.
 */
@ContextScoped
public class MessagePageActionButton implements AngoraActionButton {
  /**
   * Instance handed out when the context scope has no property bag; it is shared by every such
   * caller.
   */
  private static MessagePageActionButton fallbackInstance;
  /**
   * Both the property-bag key and the lock for lookup-and-create; it is created once under the
   * class lock.
   */
  private static volatile Object scopeLock;

  private final NewsFeedAnalyticsEventBuilder eventBuilder;
  private final Context context;
  /**
   * Taken once in the constructor, so later config changes reach isAvailable only through a new
   * instance.
   */
  private final ShowMessageCTAButtonExperiment$Config config;
  private final IFeedIntentBuilder feedIntentBuilder;
  private final MessengerAppUtils messengerAppUtils;
  private final SendAsMessageUtil sendAsMessageUtil;
  private final AnalyticsLogger analyticsLogger;
  /**
   * Read on every tap, so the check uses whichever viewer context is current at that moment.
   */
  final Provider<ViewerContext> viewerContextProvider;
  final Toaster toaster;

  private static MessagePageActionButton createInstance(InjectorLike injector) {



    return new MessagePageActionButton(
    DefaultAnalyticsLogger.getInstance(injector),
    NewsFeedAnalyticsEventBuilder.getInstance(injector)
    , (injector.getInstance(Context.class)),
    MessengerAppUtils.getInstance(injector),
    injector.getInstance(QuickExperimentController.class)
    , ShowMessageCTAButtonExperiment.getInstance(injector)
    , PagesManagerFeedIntentBuilder.getInstance(injector)
    , SendAsMessageUtil.getInstance(injector),
    ViewerContextMethodAutoProvider.getScopeAwareProvider(injector),
    Toaster.getInstance(injector));
  }

  /**
   * Same per-context caching as the other action buttons. It throws ProvisioningException when
   * called with no current context, and restores the scope in finally.
   */
  public static MessagePageActionButton getInstance(InjectorLike injector) {

    if (scopeLock == null) {
      synchronized (MessagePageActionButton.class) {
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

    synchronized (scopeLock) {
      MessagePageActionButton instance = (MessagePageActionButton) (null != propertyBag ?
          propertyBag.getProperty(scopeLock) : fallbackInstance);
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

  @Inject
  public MessagePageActionButton(
      AnalyticsLogger analyticsLogger,
      NewsFeedAnalyticsEventBuilder eventBuilder,
      Context context,
      MessengerAppUtils messengerAppUtils,
      QuickExperimentController quickExperimentController,
      ShowMessageCTAButtonExperiment quickExperiment,
      IFeedIntentBuilder feedIntentBuilder,
      SendAsMessageUtil sendAsMessageUtil,
      Provider<ViewerContext> viewerContextProvider,
      Toaster toaster) {
    this.analyticsLogger = analyticsLogger;
    this.eventBuilder = eventBuilder;
    this.context = context;
    this.messengerAppUtils = messengerAppUtils;
    // The experiment config is resolved through the controller here, once.
    this.config = quickExperimentController.getConfig(quickExperiment);
    this.feedIntentBuilder = feedIntentBuilder;
    this.sendAsMessageUtil = sendAsMessageUtil;
    this.viewerContextProvider = viewerContextProvider;
    this.toaster = toaster;
  }

  @Override
  public boolean isAvailable(GraphQLStoryAttachment attachment) {
    // Depends only on the experiment, never on the attachment.
    return config.isEnabled();
  }

  @Override
  public View getView(
        View convertView, GraphQLStoryAttachment attachment, ViewGroup parentView) {
    GenericActionButtonImageView button;
    if (convertView != null) {
      button = (GenericActionButtonImageView) convertView;
    } else {
      button = new GenericActionButtonImageView(context);
    }

    // A new listener is attached on each bind, replacing any listener from an earlier bind of a
    // recycled view.
    attachClickListener(button);
    button.setAttachment(attachment);

    // The install check runs on every bind, so the icon follows the Messenger app being installed
    // or removed.
    boolean isMessengerInstalled = isMessengerInstalled();
    button.setImageResource(isMessengerInstalled
        ? R.drawable.cta_messenger : R.drawable.cta_messages);
    return button;
  }

  @Override
  /**
   * Get the class type of buttons returned by this provider.
   */
  public Class<? extends View> getViewClass() {
    return GenericActionButtonImageView.class;
  }

  @Override
  /**
   * Should this action button show a divider?
   */
  public boolean showsDivider(GraphQLStoryAttachment attachment) {
    return true;
  }

  /**
   * The listener reads the attachment from the tapped view, which getView has set just after this
   * call.
   */
  private void attachClickListener(View button) {
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GraphQLStoryAttachment attachment = ((GenericActionButtonImageView) v).getAttachment();
        GraphQLStory messageStory = attachment.getParentStory();

        ViewerContext viewerContext = viewerContextProvider.get();

        // A viewer not acting as a page sends a message. A viewer acting as a page is only shown a
        // toast.
        if (!viewerContext.isPageContext()) {
          sendMessage(messageStory);
        } else {
          // With no primary actor, authorId is null and equals returns false, so the others-post
          // toast is shown. If viewer id and author id match, the self-post toast is shown.
          String authorId = messageStory.getPrimaryActor() == null
              ? null : messageStory.getPrimaryActor().getId();

          if (viewerContext.getUserId().equals(authorId)) {
            toaster.show(new ToastBuilder(R.string.pages_manager_self_post_message_cta_tap));
          } else {
            toaster.show(new ToastBuilder(R.string.pages_manager_others_post_message_cta_tap));
          }
        }
      }
    });
  }

  /**
   * Returns silently, with nothing logged, when the story has no primary actor, no actor id or no
   * owner profile id.
   */
  private void sendMessage(GraphQLStory messageStory) {
    GraphQLActor graphQLActor = messageStory.getPrimaryActor();
    if (graphQLActor == null) {
      return;
    }
    String actorId = graphQLActor.getId();
    String pageId = messageStory.getOwnerProfile() == null
        ? null : messageStory.getOwnerProfile().getProfileId();
    String pageName = graphQLActor.getName();

    if (actorId == null || pageId == null) {
      return;
    }

    boolean hasMessengerInstalled = isMessengerInstalled();

    if (hasMessengerInstalled) {
      // The actor id is parsed as a long, so a non-numeric id makes Long.valueOf throw
      // NumberFormatException.
      sendAsMessageUtil.sendAsMessage(
          messageStory,
          context,
          pageName,
          Long.valueOf(actorId).longValue(),
          pageId);
    } else {
      // The compose URL is filled from the pageMessageCompose template with the owner profile id,
      // the same id already checked as pageId.
      String url = StringLocaleUtil.format(
          FBLinks.pageMessageCompose,
          new Object[]{messageStory.getOwnerProfile().getProfileId()});
      feedIntentBuilder.handleUrl(context, url);
    }
    // Logged after either path, and it records whether Messenger was used.
    HoneyClientEvent event = eventBuilder.buildMessageClickEvent(
        messageStory.getTracking(),
        hasMessengerInstalled,
        actorId,
        pageId);
    analyticsLogger.reportEvent(event);
  }

  /**
   * Messenger counts only when it is installed at version 16.0 or later.
   */
  private boolean isMessengerInstalled() {
    // Messenger counts only when both checks pass; the version check is evaluated first.
    return messengerAppUtils.isVersionAtLeast("16.0")
        && messengerAppUtils.isMessengerAppInstalled();
  }
}
