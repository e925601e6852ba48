/*
 * Interface a minutiae fragment implements so RidgeFragmentController can read its suggestion
 * adapter, optional views, configuration, editing state and activity. The Optional methods let a
 * host leave out the list, megaphone stub or edit text.
 */
package com.facebook.composer.minutiae.ridge;

import android.app.Activity;
import android.widget.EditText;

import com.facebook.composer.minutiae.MinutiaeSuggestionAdapter;
import com.facebook.composer.minutiae.MinutiaeTagPickerActivity$MinutiaeFragment;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.composer.minutiae.view.RidgeRefreshableListViewContainer;
import com.facebook.fbui.widget.megaphone.Megaphone;
import com.facebook.widget.ViewStubHelper;
import com.google.common.base.Optional;

public interface RidgeHost extends MinutiaeTagPickerActivity$MinutiaeFragment {
  /**
   * When true, the controller stores loaded suggestions as pending instead of applying them.
   */
  public boolean isEditing();
  public MinutiaeConfiguration getConfiguration();
  public MinutiaeSuggestionAdapter getSuggestionAdapter();
  /**
   * An absent stub means the controller never tries to show the opt-in megaphone.
   */
  public Optional<ViewStubHelper<Megaphone>> getMegaphoneStub();
  public Optional<RidgeRefreshableListViewContainer> getListViewContainer();
  public Activity getActivity();
  /**
   * Checked before any new-user prompt is shown.
   */
  public boolean isNuxEligible();
  public Optional<EditText> getEditText();
  public Optional<MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> getTaggableActivity();
}
