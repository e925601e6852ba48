package com.facebook.ufiservices.flyout.renderer;

import android.os.Bundle;
import android.view.View;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLProfile;

/**
 * Binds the profile views of a flyout so that a click opens the profile and logs the event.
 */
public interface IFlyoutRenderer {
  void bindProfileClick(View view, GraphQLProfile profile, HoneyClientEvent honeyEvent);

  void bindProfileClick(
      View view, GraphQLProfile profile, HoneyClientEvent honeyEvent, Bundle extras);
}
