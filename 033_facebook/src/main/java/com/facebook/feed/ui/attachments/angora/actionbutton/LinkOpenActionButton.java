/*
 * Provides a call-to-action button that opens an attachment's link, one instance per context.
 * isAvailable asks the feed renderer for the URL of the attachment's link-open action link and
 * also requires a call to action. getView inflates one of two layouts, chosen by an injected
 * Boolean provider, and hands the attachment to LinkOpenActionButtonView to bind. bindButton does
 * the same binding for a button created elsewhere. This button shows no divider.
 */
package com.facebook.feed.ui.attachments.angora.actionbutton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.UseFbButtonForCTA;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.LinkOpenActionButtonView;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * An action button which opens up a link.
 */
@ContextScoped
public class LinkOpenActionButton implements AngoraActionButton {
  /**
   * Instance handed out when the context scope has no property bag; it is shared by every such
   * caller.
   */
  private static LinkOpenActionButton fallbackInstance;
  /**
   * Both the property-bag key and the lock for lookup-and-create; it is created once under the
   * class lock.
   */
  private static volatile Object scopeLock;

  private final Context context;

  private final IFeedUnitRenderer feedUnitRenderer;


  /**
   * Read each time a button is inflated rather than once at construction, so each new button uses
   * the value current then.
   */
  private final Provider<Boolean> useFbButton;

  private static LinkOpenActionButton createInstance(InjectorLike injector) {



    return new LinkOpenActionButton((injector.getInstance(Context.class)),
    DefaultFeedUnitRenderer.getInstance(injector), injector.getProviderWithAnnotation(Boolean.class, UseFbButtonForCTA.class));
  }

  /**
   * Same per-context caching as the other action buttons. It throws ProvisioningException when
   * called with no current context, and restores the scope in finally.
   */
  public static LinkOpenActionButton getInstance(InjectorLike injector) {

    if (scopeLock == null) {
      synchronized (LinkOpenActionButton.class) {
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
      LinkOpenActionButton instance = (LinkOpenActionButton) (null != propertyBag ? propertyBag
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
  public LinkOpenActionButton(
      Context context,
      IFeedUnitRenderer feedUnitRenderer,
      @UseFbButtonForCTA Provider<Boolean> useFbButton) {
    this.context = context;
    this.feedUnitRenderer = feedUnitRenderer;
    this.useFbButton = useFbButton;
  }

  @Override
  public boolean isAvailable(GraphQLStoryAttachment attachment) {
    // Only an action link of type LinkOpenActionLink is looked up. A null or empty URL from the
    // renderer makes the button unavailable, whatever the call to action says.
    GraphQLStoryActionLink link = attachment.getActionLink(
        new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.LinkOpenActionLink});
    return !Strings.isNullOrEmpty(feedUnitRenderer.getLinkUrl(attachment, link))
            && CallToActionUtil.hasCallToAction(attachment);
  }

  @Override
  public View getView(@Nullable View convertView, GraphQLStoryAttachment attachment,
      ViewGroup parentView) {
    View button;
    if (convertView != null) {
      button = convertView;
    } else {
      // Inflating against parentView with attachToRoot false gives the view the parent's layout
      // params but leaves adding it to the caller.
      button = ((LayoutInflater) context.getSystemService(
              Context.LAYOUT_INFLATER_SERVICE)).inflate(
          useFbButton.get() ? R.layout.feed_fbui_style_link_open_button
              : R.layout.feed_angora_attachment_style_link_open_button,
          parentView,
          false);
    }
    ((LinkOpenActionButtonView) button).bindAttachment(attachment);
    return button;
  }

  /**
   * Binds the attachment's link to a button that a row's own layout holds (a
   * LinkOpenActionButtonView).
   */
  public void bindButton(View button, GraphQLStoryAttachment attachment) {
    ((LinkOpenActionButtonView) button).bindAttachment(attachment);
  }

  /**
   * Get the class type of buttons returned by this provider.
   */
  @Override
  public Class<? extends View> getViewClass() {
    return LinkOpenActionButtonView.class;
  }

  /**
   * Should this action button show a divider?
   */
  @Override
  public boolean showsDivider(GraphQLStoryAttachment attachment) {
    // This button never shows a divider.
    return false;
  }
}
