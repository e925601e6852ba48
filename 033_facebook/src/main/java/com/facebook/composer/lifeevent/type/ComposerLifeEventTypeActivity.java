/*
 * Hosts the life event type picker screen. newIntent puts an optional model into the "model"
 * extra. onActivityCreate inflates the layout and hands that extra to the fragment declared in it.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;

import javax.annotation.Nullable;

public final class ComposerLifeEventTypeActivity extends FbFragmentActivity {

  public static Intent newIntent(Context context, @Nullable ComposerLifeEventModel model) {
    Intent intent = new Intent(context, ComposerLifeEventTypeActivity.class);
    if (model != null) {
      intent.putExtra("model", model);
    }
    return intent;
  }
  @Override
  public void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.composer_life_event_type_activity);
    ComposerLifeEventTypeFragment fragment = (ComposerLifeEventTypeFragment)
        getSupportFragmentManager().findFragmentById(R.id.life_event_composer_type_fragment);
    // The content view must be set first so that the fragment exists. With no extra,
    // getParcelableExtra returns null and the fragment is given null.
    fragment.setModel((ComposerLifeEventModel) getIntent().getParcelableExtra("model"));
  }
}
