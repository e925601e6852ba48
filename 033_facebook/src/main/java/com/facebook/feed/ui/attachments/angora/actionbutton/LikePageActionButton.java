/*
 * Renders a like-page image button and reports each tap on the feed event bus, one instance per
 * context. The constructor builds a single click listener shared by every button. getView stores
 * the attachment on the view, and the listener reads it back from there, so the listener holds no
 * per-view state. When the page is not yet liked, a tap shows the pressed icon with a pop
 * animation. A PageLikeClickedEvent is posted in either case; the page's like flag is not changed
 * in this class.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.ui.animation.LikeIconPopAnimationHelper;
import com.facebook.feed.renderer.DataSetUpdatedAnimationManager;
import com.facebook.feed.renderer.FeedAnimatorListener;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

/**
 * A button that likes a page.
 */
@ContextScoped
public class LikePageActionButton implements AngoraActionButton {
  /**
   * Instance handed out when the context scope has no property bag; it is shared by every such
   * caller.
   */
  private static LikePageActionButton fallbackInstance;
  /**
   * Both the property-bag key and the lock for lookup-and-create; it is created once under the
   * class lock.
   */
  private static volatile Object scopeLock;

  private final Context context;
  /**
   * Built once and attached to every button this instance returns.
   */
  private final View.OnClickListener clickListener;
  final DataSetUpdatedAnimationManager animationManager;
  final FeedEventBus eventBus;

  private static LikePageActionButton createInstance(InjectorLike injector) {



    return new LikePageActionButton((injector.getInstance(Context.class))
    , DataSetUpdatedAnimationManager.getInstance(injector)
    , FeedEventBus.getInstance(injector));
  }

  /**
   * Same per-context caching as the other action buttons. It throws ProvisioningException when
   * called with no current context, and restores the scope in finally.
   */
  public static LikePageActionButton getInstance(InjectorLike injector) {

    if (scopeLock == null) {
      synchronized (LikePageActionButton.class) {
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
      LikePageActionButton instance = (LikePageActionButton) (null != propertyBag ? propertyBag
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

  @Inject
  public LikePageActionButton(
      Context context,
      DataSetUpdatedAnimationManager animationManager,
      FeedEventBus eventBus) {
    this.context = context;
    this.animationManager = animationManager;
    this.eventBus = eventBus;
    this.clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tapped view must be a GenericActionButtonImageView whose attachment was set by
        // getView.
        GenericActionButtonImageView b = (GenericActionButtonImageView) v;
        GraphQLStoryAttachment attachment = b.getAttachment();
        GraphQLStory likeStory = attachment.getParentStory();

        // If the attachment has no parent story, the tap does nothing: no icon change and no
        // event.
        if (likeStory != null) {
          FeedUnit hScrollOrVideoOwnerFeedUnit = likeStory.getParentFeedUnit();
          // When the story is itself held by another story, the event names that outer story
          // instead.
          if (hScrollOrVideoOwnerFeedUnit != null
              && hScrollOrVideoOwnerFeedUnit instanceof GraphQLStory) {
            likeStory = (GraphQLStory) hScrollOrVideoOwnerFeedUnit;
          }

          // The pressed icon and animation appear only for a page not yet liked. If it is already
          // liked, the tap still posts the event but changes nothing visible here.
          if (!attachment.getActionLink(GraphQLObjectType.ObjectType.LikePageActionLink).getPage().getDoesViewerLike()) {
            ((ImageView) v).setImageResource(R.drawable.feed_like_icon_pressed_angora);
            LikeIconPopAnimationHelper.playPopAnimation(
                v,
                new FeedAnimatorListener(animationManager,
                    DataSetUpdatedAnimationManager.buildAnimationKey("page_like",
                        attachment.getActionLink(GraphQLObjectType.ObjectType.LikePageActionLink).getPage().getId())));
          }

          eventBus.post(new UfiEvents.PageLikeClickedEvent(
              likeStory.getId(),
              attachment.getActionLink(GraphQLObjectType.ObjectType.LikePageActionLink).getPage().getId(),
                  likeStory.getFeedback() != null ? likeStory.getFeedback().getId() : null,
              AnalyticsTag.UNKNOWN));
        }
      }
    };
  }

  @Override
  public boolean isAvailable(GraphQLStoryAttachment attachment) {
    // Offered for every attachment, with no check of its own.
    return true;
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

    // setAttachment is needed on each bind, since the shared listener finds the attachment only
    // through the view.
    button.setOnClickListener(clickListener);
    button.setAttachment(attachment);

    // The icon follows the page's like flag on every bind, which resets recycled views.
    boolean liked = attachment.getActionLink(GraphQLObjectType.ObjectType.LikePageActionLink).getPage().getDoesViewerLike();
    int drawableResId = liked
        ? R.drawable.feed_like_icon_pressed_angora
        : R.drawable.feed_like_icon_angora;

    button.setImageResource(drawableResId);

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
}
