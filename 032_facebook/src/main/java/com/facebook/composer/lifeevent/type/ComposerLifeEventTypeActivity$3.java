/*
 * Title bar listener that treats every toolbar button press as a back press. It ignores the
 * button's id, so cancel and back both go through onBackPressed.
 */
package com.facebook.composer.lifeevent.type;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class ComposerLifeEventTypeActivity$3 extends FbTitleBar.OnToolbarButtonListener {
  final ComposerLifeEventTypeActivity typeActivity;

  ComposerLifeEventTypeActivity$3(ComposerLifeEventTypeActivity activity) {
    typeActivity = activity;
  }

  public final void onToolbarButtonClick(View view, TitleBarButtonSpec buttonSpec) {
    this.typeActivity.onBackPressed();
  }
}
