/*
 * A button that shows an attachment's open-link action when the link is meant to be shown as a
 * text button. Each constructor fills the renderer from the injector tied to the view's context.
 * bindAttachment checks the link, then lets the renderer bind the click and shows the link's
 * title, or hides the button when any check fails.
 */
package com.facebook.feed.ui.attachments.angora;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbButton;
import com.google.common.base.Strings;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class LinkOpenActionButtonView extends FbButton {
  /**
   * Set directly by injectFromContext during construction, before any bindAttachment call.
   */
  @Inject
  IFeedUnitRenderer feedUnitRenderer;

  public LinkOpenActionButtonView(Context context) {
    super(context);
    initialize();
  }

  public LinkOpenActionButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  private void initialize() {
    injectView(LinkOpenActionButtonView.class, this);
  }

  public void bindAttachment(@Nonnull GraphQLStoryAttachment attachment) {
    final GraphQLStoryActionLink openActionButton =
        attachment.getActionLink(GraphQLObjectType.ObjectType.LinkOpenActionLink);
    // All three must hold; for example, a link with a title but another call-to-action style
    // leaves the button hidden.
    if (openActionButton != null &&
            !Strings.isNullOrEmpty(openActionButton.getTitle()) &&
            openActionButton.getCallToActionStyle() == GraphQLCallToActionStyle.BUTTON_WITH_TEXT_ONLY) {
      // The renderer binds the link's action to this button before its text is set and it is
      // shown.
      feedUnitRenderer.bindActionLink(this, attachment, openActionButton);
      setText(openActionButton.getTitle());
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }
  }
private static <T extends View> void injectView(Class<T> clazz, T instance) {
  injectFromContext(clazz, instance, instance.getContext());
}

private static void injectFromContext(
  Class<? extends View> clazz,
  Object instance,
  Context context) {
  // Writes the renderer for this context straight into the field, since this class has no setter.
  FbInjector injector = FbInjector.get(context);
  ((LinkOpenActionButtonView)instance).feedUnitRenderer = DefaultFeedUnitRenderer.getInstance(injector);
}
}
