/*
 * Hosts the icon picker fragment on a screen with a title bar. Callers make the launch intent with
 * createIntent or createSkippableIntent, and both go through buildIntent, which checks its inputs
 * and stores the minutiae object, the icon list and the skip flag as extras. onActivityCreate
 * reads the flag to add a Skip button and, only on first creation, passes the same extras to
 * createFragment. The result is then set either by the fragment when an icon is tapped or by the
 * Skip listener.
 */
package com.facebook.composer.minutiae.iconpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

/**
 * MinutiaeIconPickerActivity lets the user select an icon from among a list of icons they
 * can attach to a minutiae. It puts the minutiae object with the chosen icon into the
 * result intent and finishes with Activity.RESULT_OK.
 *
 * The usual entry point for using this activity is to call
 * createIntent with the element to start for result.
 */
public class MinutiaeIconPickerActivity extends FbFragmentActivity {

  @Override
  public void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    setContentView(R.layout.composer_minutiae_activity);
    FbTitleBarUtil.setUpTitleBar(this);

    FbTitleBar titleBar = (FbTitleBar) findViewById(R.id.titlebar);
    titleBar.setTitle(getString(R.string.minutiae_select_an_icon));

    // The flag defaults to false, so an intent that lacks the extra shows no Skip button.
    if (getIntent().getBooleanExtra("is_skippable", false)) {
      titleBar.setButtonSpecs(ImmutableList.of(TitleBarButtonSpec.newBuilder()
          .setText(getResources().getString(R.string.skip))
          .build()));
      // The listener reads this activity's own intent, so skipping returns the object that was
      // passed in at launch.
      titleBar.setOnToolbarButtonListener(new MinutiaeIconPickerActivity$1(this));
    }

    // On recreation the fragment manager restores the existing fragment, and replacing it here
    // would throw away its restored state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, createFragment(getIntent()))
          .commit();
    }
  }

  @VisibleForTesting
  protected MinutiaeIconPickerFragment createFragment(Intent intent) {
    // Reads back the two extras that buildIntent wrote; newInstance rejects either one if it is
    // null.
    return MinutiaeIconPickerFragment.newInstance(
        intent.getParcelableArrayListExtra("custom_icons"),
        (MinutiaeObject) intent.getParcelableExtra("minutiae_object"));
  }

  public static Intent createIntent(
      Context context,
      MinutiaeObject minutiaeQueryResult,
      ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> iconArrayList) {
    return buildIntent(context, minutiaeQueryResult, iconArrayList, false);
  }

  public static Intent createSkippableIntent(
      Context context,
      MinutiaeObject minutiaeQueryResult,
      ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> iconArrayList) {
    return buildIntent(context, minutiaeQueryResult, iconArrayList, true);
  }

  private static Intent buildIntent(
      Context context,
      MinutiaeObject minutiaeQueryResult,
      ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> iconArrayList,
      boolean skippable) {
    // A null or empty list throws here, so every intent built by this class carries at least one
    // icon for the grid.
    Preconditions.checkNotNull(iconArrayList);
    Preconditions.checkArgument(!iconArrayList.isEmpty());

    Intent intent = new Intent(context, MinutiaeIconPickerActivity.class);
    // checkNotNull returns its argument, so a null object throws before any intent is returned.
    intent.putExtra("minutiae_object", Preconditions.checkNotNull(minutiaeQueryResult));
    intent.putParcelableArrayListExtra(
        "custom_icons", Lists.newArrayList((Iterable) Preconditions.checkNotNull(iconArrayList)));
    intent.putExtra("is_skippable", skippable);
    return intent;
  }
}
