/*
 * Shows a dialog listing ChooserOption entries and acts on the one tapped. newInstance stores the
 * options in the fragment arguments, and onCreate reads them back and fetches the bug reporter,
 * context helper and analytics logger from the injector. onCreateContentView binds the list to an
 * adapter and to the click listener, which uses those package-visible fields. onDestroyView
 * detaches the list.
 */
package com.facebook.bugreporter.activity.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.bugreporter.BugReporter;
import com.facebook.bugreporter.analytics.BugReporterAnalyticsLogger;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.dialog.FBUiAlertDialogFragment;
import com.facebook.inject.FbInjector;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public class ChooserFragment extends FBUiAlertDialogFragment {
  private ListView listView;
  /**
   * Package-visible so the adapter and click listener classes in this package can reach it and the
   * services below.
   */
  ImmutableList<ChooserOption> options;
  BugReporter bugReporter;
  SecureContextHelper secureContextHelper;
  BugReporterAnalyticsLogger analyticsLogger;

  public static ChooserFragment newInstance(ImmutableList<ChooserOption> options) {
    Preconditions.checkNotNull(options);

    Bundle b = new Bundle();
    // The options go into the arguments as a parcelable list, so they are restored when the system
    // recreates the fragment.
    b.putParcelableArrayList("CHOOSER_OPTIONS", Lists.newArrayList(options));

    ChooserFragment fragment = new ChooserFragment();
    fragment.setArguments(b);
    fragment.getDialogParams().setTitle(R.string.bug_report_button_title);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Copied into an immutable list in the same order as the list given to newInstance.
    options = ImmutableList.copyOf(getArguments().getParcelableArrayList("CHOOSER_OPTIONS"));

    FbInjector injector = FbInjector.get(getContext());
    this.bugReporter = injector.getInstance(BugReporter.class);
    this.secureContextHelper = injector.getInstance(SecureContextHelper.class);
    this.analyticsLogger = injector.getInstance(BugReporterAnalyticsLogger.class);
  }

  @Override
  public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    listView = (ListView) inflater.inflate(
        R.layout.chooser_fragment,
        container,
        false);

    listView.setAdapter(new ChooserFragment$ChooserAdapter(this, inflater));
    listView.setOnItemClickListener(new ChooserFragment$1(this));
    getDialog().setTitle(R.string.bug_report_button_title);
    return listView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The list is removed from its parent and the reference is dropped, so the old view is not
    // kept after the fragment's view is destroyed.
    if (listView != null) {
      ViewParent listParent = listView.getParent();
      if (listParent instanceof ViewGroup) {
        ((ViewGroup) listParent).removeView(listView);
      }
      listView = null;
    }
  }
}
