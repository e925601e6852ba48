package com.facebook.feed.ui.snowflake;

import android.content.Context;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.consumptiongallery.snowflake.SnowflakeHeader;

import javax.annotation.Nullable;

/**
 * Makes the header that the snowflake view shows above the photos of a feed attachment.
 */
public class SnowflakeHeaderFactory {
  private static SnowflakeHeaderFactory instance;

  public static synchronized SnowflakeHeaderFactory getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new SnowflakeHeaderFactory();
    }
    return instance;
  }

  /**
   * A header for the attachment's story; the snowflake view binds it when it shows the photos.
   */
  public SnowflakeHeader create(
      Context context, GraphQLStoryAttachment attachment, StoryRenderContext renderContext) {
    return new SnowflakeHeader(context);
  }
}
