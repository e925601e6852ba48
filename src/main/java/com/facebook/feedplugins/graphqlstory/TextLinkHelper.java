package com.facebook.feedplugins.graphqlstory;

import android.view.View;

import com.facebook.feed.logging.TrackingCodesLogger;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the links in a story row's text the story's tracking codes, so a tap on a link logs them.
 */
@Singleton
public class TextLinkHelper {

  private static TextLinkHelper sInstance;

  private final TrackingCodesLogger trackingCodesLogger;

  @Inject
  public TextLinkHelper(TrackingCodesLogger trackingCodesLogger) {
    this.trackingCodesLogger = trackingCodesLogger;
  }

  public static TextLinkHelper getInstance(InjectorLike injector) {
    synchronized (TextLinkHelper.class) {
      if (sInstance == null) {
        sInstance = new TextLinkHelper(TrackingCodesLogger.getInstance(injector));
      }
      return sInstance;
    }
  }

  /**
   * Tags the bound view with the story's tracking codes; a recycled view loses them on unbind.
   */
  public <V extends View> Binder<V> createBinder(final GraphQLStory story) {
    return new BaseBinder<V>() {
      @Override
      public void bind(V view) {
        trackingCodesLogger.attachTrackingCodes(view, story);
      }

      @Override
      public void unbind(V view) {
        trackingCodesLogger.setTrackingCodes(view, null);
      }
    };
  }
}
