/*
 * Makes profile views open the profile's link when clicked. bindProfileClick stores the profile,
 * an analytics event and optional extras as tags on the view, then attaches one shared
 * ProfileClickListener. On a click, that listener reads the tags back and uses this renderer's
 * logger, its context helper and getProfileLink.
 */
package com.facebook.ufiservices.flyout.renderer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLProfile;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Default {@link IFlyoutRenderer} that makes profile views open the profile's link when clicked.
 */
public class DefaultFlyoutRenderer implements IFlyoutRenderer {
  /**
   * These fields are package-private, and ProfileClickListener reads secureContextHelper and
   * analyticsLogger through its renderer reference.
   */
  final Context context;
  final SecureContextHelper secureContextHelper;
  final AnalyticsLogger analyticsLogger;

  private final View.OnClickListener profileClickListener;
  private final View.OnClickListener altClickListener;
  private final GraphQLLinkExtractor linkExtractor;

  @Inject
  public DefaultFlyoutRenderer(
      Activity context,
      SecureContextHelper secureContextHelper,
      AnalyticsLogger analyticsLogger,
      GraphQLLinkExtractor linkExtractor) {
    this.context = context;
    this.secureContextHelper = secureContextHelper;
    this.analyticsLogger = analyticsLogger;
    this.linkExtractor = linkExtractor;
    // A single listener serves every bound view, because all per-view data comes from the view's
    // tags.
    this.profileClickListener = new ProfileClickListener(this);
    this.altClickListener = new View.OnClickListener() { @Override public void onClick(View view) {
    }};
  }

  @Override
  public void bindProfileClick(View view, GraphQLProfile profile, HoneyClientEvent honeyEvent) {
    bindProfileClick(view, profile, honeyEvent, null);
  }

  @Override
  public void bindProfileClick(View view, GraphQLProfile profile, HoneyClientEvent honeyEvent, Bundle extras) {
    // A null profile clears any click listener already on the view, so an earlier binding stops
    // firing. A null view is ignored.
    if (view == null || profile == null) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    } else {
      view.setTag(R.id.honey_client_event, honeyEvent);
      view.setTag(R.id.fb_profile, profile);
      // Extras may be null. In that case the listener creates a new Bundle on each click.
      view.setTag(R.id.fb_profile_extras, extras);
      view.setOnClickListener(profileClickListener);
    }
  }

  final String getProfileLink(GraphQLProfile profile) {
    // Throws NullPointerException for a null profile. Otherwise it resolves the link from the
    // profile's objectType and id.
    Preconditions.checkNotNull(profile);
    return linkExtractor.getLink(profile.objectType, profile.id);
  }
}
