/*
 * Builds the plain rows of a feedback flyout straight from the given context, with nothing cached,
 * so each call returns a new view. Only the comment row is given the flyout type; the header and
 * liker rows are built without it.
 */
package com.facebook.ufiservices.flyout.views;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

import javax.inject.Inject;

/**
 * The plain rows: comments without attachments, the header, likers and entities.
 */
public class DefaultFlyoutViewFactory implements FlyoutViewFactory {

  @Inject
  public DefaultFlyoutViewFactory() {
  }

  /**
   * Ignores the injector and returns a new factory on each call, since the factory holds no state.
   */
  public static DefaultFlyoutViewFactory getInstance(InjectorLike injector) {
    return new DefaultFlyoutViewFactory();
  }

  @Override
  public FlyoutCommentView createCommentView(
      Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
    return new FlyoutCommentView(context, flyoutType);
  }

  @Override
  public FlyoutHeaderView createHeaderView(
      Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
    // The flyout type is not passed on, so every flyout type gets the same header row.
    return new FlyoutHeaderView(context);
  }

  @Override
  public FlyoutLikerView createLikerView(
      Context context, UFIFlyoutFragment$FlyoutType flyoutType) {
    return new FlyoutLikerView(context);
  }

  @Override
  public FlyoutEntityView createEntityView(Context context) {
    return new FlyoutEntityView(context);
  }
}
