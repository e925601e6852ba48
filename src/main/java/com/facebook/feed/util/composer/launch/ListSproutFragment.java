package com.facebook.feed.util.composer.launch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The list form of the composer sprout: one row per fab, labelled with its description; picking a
 * row closes the list and runs that fab's action.
 */
public class ListSproutFragment extends FbDialogFragment {
  SproutAnalyticsLogger$SproutSource source;
  String sessionId;
  ImmutableList<FabSpec> fabSpecs;

  /**
   * The fields are set directly, so an instance the system recreates has none; it closes itself
   * instead of showing an empty list.
   */
  public static ListSproutFragment newInstance(
      SproutAnalyticsLogger$SproutSource source, String sessionId, ImmutableList<FabSpec> fabSpecs) {
    ListSproutFragment fragment = new ListSproutFragment();
    fragment.source = source;
    fragment.sessionId = sessionId;
    fragment.fabSpecs = fabSpecs;
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (fabSpecs == null) {
      setShowsDialog(false);
      dismissAllowingStateLoss();
    }
  }

  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    CharSequence[] labels = new CharSequence[fabSpecs.size()];
    for (int i = 0; i < labels.length; i++) {
      labels[i] = fabSpecs.get(i).getDescription();
    }
    return new AlertDialog.Builder(getActivity())
        .setItems(labels, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dismiss();
            fabSpecs.get(which).getAction().run();
          }
        })
        .create();
  }
}
