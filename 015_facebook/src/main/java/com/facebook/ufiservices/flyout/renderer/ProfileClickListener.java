/*
 * Click handler shared by the views that DefaultFlyoutRenderer binds. It reads the profile, the
 * analytics event and the extras from the view's tags. It then logs the event and starts an
 * ACTION_VIEW intent on the profile's link, with the profile in the intent's extras.
 */
package com.facebook.ufiservices.flyout.renderer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.timeline.intent.ModelBundle;
import com.google.common.base.Strings;

class ProfileClickListener implements View.OnClickListener {
  final DefaultFlyoutRenderer renderer;

  ProfileClickListener(DefaultFlyoutRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void onClick(View v) {
    GraphQLProfile profile = (GraphQLProfile) v.getTag(R.id.fb_profile);
    String location = renderer.getProfileLink(profile);
    // If the link is null or empty, the click does nothing, and no event is logged or started.
    if (!Strings.isNullOrEmpty(location)) {
      HoneyClientEvent honeyEvent = (HoneyClientEvent) v.getTag(R.id.honey_client_event);
      renderer.analyticsLogger.reportEvent(honeyEvent);
      Uri data = Uri.parse(location);
      Intent intent = new Intent(Intent.ACTION_VIEW).setData(data);
      Bundle extras = (Bundle) v.getTag(R.id.fb_profile_extras);
      // When extras were bound, the profile is added to that same Bundle on each click.
      if (extras == null) {
        extras = new Bundle();
      }
      // ModelBundle.putProfile writes the profile into the extras before they are copied onto the
      // intent.
      ModelBundle.putProfile(extras, profile);
      intent.putExtras(extras);
      renderer.secureContextHelper.startFacebookActivity(intent, v.getContext());
    }
  }
}
