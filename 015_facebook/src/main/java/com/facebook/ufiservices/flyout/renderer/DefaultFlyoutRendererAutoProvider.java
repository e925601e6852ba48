/*
 * Injection provider that constructs a new DefaultFlyoutRenderer on each request. It takes the
 * Activity, SecureContextHelper, AnalyticsLogger and GraphQLLinkExtractor from the injector, in
 * constructor order. provide() only delegates to create().
 */
package com.facebook.ufiservices.flyout.renderer;

import android.app.Activity;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.inject.AbstractProvider;

/**
 * Constructs a new {@link DefaultFlyoutRenderer}
 */
public final class DefaultFlyoutRendererAutoProvider extends AbstractProvider<DefaultFlyoutRenderer> {
  @Override
  public Object provide() {
    return create();
  }

  public DefaultFlyoutRenderer create() {
    return new DefaultFlyoutRenderer(
      getInstance(Activity.class),
      getInstance(SecureContextHelper.class),
      getInstance(AnalyticsLogger.class),
      getInstance(GraphQLLinkExtractor.class));
  }
}
