/*
 * Click handler for life event rows in the type picker. It reads the life event model from the
 * clicked view's tag and wraps it in a composer life event model. That model then goes either to
 * the interstitial activity or straight to the composer.
 */
package com.facebook.composer.lifeevent.type;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.facebook.composer.lifeevent.interstitial.ComposerLifeEventInterstitialActivity;
import com.facebook.composer.lifeevent.interstitial.ComposerLifeEventInterstitialFragmentFactory;
import com.facebook.composer.lifeevent.model.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerSourceType;

class ComposerLifeEventTypeActivity$2 implements View.OnClickListener {
  final ComposerLifeEventTypeActivity typeActivity;

  ComposerLifeEventTypeActivity$2(ComposerLifeEventTypeActivity activity) {
    typeActivity = activity;
  }

  @Override
  public void onClick(View view) {
    Object tag = view.getTag();
    // The adapter stores the life event as the row's tag; any other tag, null included, makes the
    // click do nothing.
    if ((tag instanceof FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel)) {
      FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel lifeEvent =
          (FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel) tag;
      ComposerLifeEventModel composerModel = new ComposerLifeEventModel.Builder(lifeEvent).build();
      Activity activity = this.typeActivity;
      ComposerConfiguration config = this.typeActivity.composerConfigurationFactory.create(ComposerSourceType.UNKNOWN);
      // For events with an interstitial, a copy of this activity's intent is pointed at the
      // interstitial activity, and this activity finishes.
      if (ComposerLifeEventInterstitialFragmentFactory.hasInterstitial(lifeEvent)) {
        Intent intent = new Intent(activity.getIntent());
        intent.setComponent(new ComponentName(activity, ComposerLifeEventInterstitialActivity.class));
        intent.putExtra("life_event_model", composerModel);
        intent.putExtra("extra_composer_configuration", config);
        intent.addFlags(33554432);
        this.typeActivity.secureContextHelper.startFacebookActivity(intent, activity);
        activity.finish();
        return;
      }
      // Without an interstitial the composer starts directly, with the life event model set on a
      // copy of the configuration.
      this.typeActivity.composerLauncher.launchComposer(null, config.toBuilder().setLifeEventModel(composerModel).build(), 1756, activity);
    }
  }
}
