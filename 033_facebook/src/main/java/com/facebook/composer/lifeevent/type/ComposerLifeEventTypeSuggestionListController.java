/*
 * Handles taps on the life event type suggestion list. It returns the tapped model to whoever
 * started the hosting activity and then closes that activity; long clicks are disabled.
 */
package com.facebook.composer.lifeevent.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.inject.Assisted;
import com.facebook.widget.compositeadapter.CompositeAdapter$Controller;

import javax.inject.Inject;

public class ComposerLifeEventTypeSuggestionListController implements CompositeAdapter$Controller {

  private final Activity activity;

  @Inject
  public ComposerLifeEventTypeSuggestionListController(@Assisted Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(Context context, View view, Object object) {
    Intent intent = new Intent();
    // The tapped item is cast to ComposerLifeEventModel, so the list must hold only those. It is
    // returned under "life_event_model" with RESULT_OK, and finish then closes the activity.
    intent.putExtra("life_event_model", (ComposerLifeEventModel) object);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  @Override
  public boolean isItemClickable(int position) {
    return true;
  }

  @Override
  public boolean isItemLongClickable(int position) {
    return false;
  }

  @Override
  public void onItemLongClick(Context context, View view, Object object) { }
}
