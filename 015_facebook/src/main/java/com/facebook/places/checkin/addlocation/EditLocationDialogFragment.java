/*
 * Shows an indeterminate progress dialog while a story's location is added or removed. The factory
 * methods store the story and an is_add flag in the arguments, and onActivityCreated reads them to
 * choose a path: open the place picker, resubmit a place restored from saved state, or request
 * removal at once. A picked place becomes a GraphQL place and is passed, with the story, to the
 * injected runner along with a callback built around this fragment. The runner's delivery is
 * paused, resumed and torn down with the fragment's own lifecycle.
 */
package com.facebook.places.checkin.addlocation;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLLocation$Builder;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.places.common.MockDeps;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class EditLocationDialogFragment extends FbDialogFragment {
  static final Class<?> TAG = EditLocationDialogFragment.class;

  /**
   * Place chosen in the picker; it is saved under picked_place so a recreated fragment can submit
   * it without reopening the picker.
   */
  private FacebookPlace pickedPlace = null;

  private EditLocationRunner runner;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final ProgressDialog progressDialog = new ProgressDialog(getContext());
    progressDialog.setMessage(getContext().getString(
        R.string.generic_updating));
    progressDialog.setIndeterminate(true);
    return progressDialog;
  }

  /**
   * Prefers an instance registered with MockDeps and uses the injected runner only when MockDeps
   * resolves to null.
   */
  @Inject
  public final void injectRunner(EditLocationRunner runner) {
    // Test Injection
    this.runner = MockDeps.resolve(EditLocationRunner.class, null);
    // Runtime Injection
    if (this.runner == null) {
      this.runner = runner;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen here, before onActivityCreated and onResume use the runner.
    FbInjector.inject(EditLocationDialogFragment.class, this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      pickedPlace = savedInstanceState.getParcelable("picked_place");
    }

    // A missing is_add defaults to true, so arguments without the flag take the add path.
    boolean addLocation = getArguments().getBoolean("is_add", true);
    if (addLocation) {
      // After recreation, a restored place is submitted again; with no place but saved state, the
      // picker is not started a second time.
      if (pickedPlace != null) {
        submitPickedPlace();
      } else if (savedInstanceState == null) {
        // let the user pick a place first; the result comes back in
        // onActivityResult()
        Intent pendingActivityIntent = new Intent();
        pendingActivityIntent.setClassName(getContext(),
            "com.facebook.places.checkin.activity.SelectAtTagActivity");

        startActivityForResult(pendingActivityIntent, 1);
      }
    } else {
      // Edit mode removes the location directly, with no picker.
      runEdit(EditLocationParams.newRemoveLocation(getStory()));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the picker launched in onActivityCreated; pickedPlace is stored first
    // so onSaveInstanceState can also see it.
    if (requestCode == 1
        && resultCode == Activity.RESULT_OK) {
      pickedPlace = data.getParcelableExtra("extra_place");
      // Edit story with new location
      submitPickedPlace();
      return;
    }

    // picker was cancelled
    if (resultCode == Activity.RESULT_CANCELED) {
      // A cancelled picker closes the progress dialog; any other non-OK result leaves it showing.
      dismiss();
    }
  }

  private void submitPickedPlace() {
    Preconditions.checkNotNull(pickedPlace);
    // The page id is sent as a string, alongside the picked name and coordinates.
    runEdit(EditLocationParams.newEditLocation(
        getStory(),
        new GraphQLPlace$Builder()
            .setId(String.valueOf(pickedPlace.mPageId))
            .setName(pickedPlace.mName)
            .setLocation(new GraphQLLocation$Builder().setLatitude(pickedPlace.mLatitude)
                .setLongitude(pickedPlace.mLongitude).build())
            .build()));
  }

  private void runEdit(EditLocationParams editLocationParams) {
    // Throws NullPointerException before any request is made if the story has no id.
    Preconditions.checkNotNull(editLocationParams.getStory().getId());
    runner.editLocation(editLocationParams, new EditLocationDialogFragment$1(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Results are delivered only between onResume and onPause. onDestroy cancels any pending work.
    runner.resume();
  }

  @Override
  public void onPause() {
    super.onPause();
    runner.pause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    runner.destroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Stores null when nothing was picked, which onActivityCreated then treats as no place.
    outState.putParcelable("picked_place", pickedPlace);
  }

  private GraphQLStory getStory() {
    return (GraphQLStory) getArguments().getParcelable("story");
  }

  public static EditLocationDialogFragment newAddLocationFragment(GraphQLStory story) {
    EditLocationDialogFragment dialogFragment = new EditLocationDialogFragment();

    Bundle args = new Bundle();
    args.putBoolean("is_add", true);
    args.putParcelable("story", story);

    dialogFragment.setArguments(args);
    return dialogFragment;
  }

  /**
   * Sets is_add to false, so onActivityCreated asks for removal of the story's location instead of
   * opening the picker.
   */
  public static EditLocationDialogFragment newEditLocationFragment(GraphQLStory story) {
    EditLocationDialogFragment dialogFragment = new EditLocationDialogFragment();

    Bundle args = new Bundle();
    args.putBoolean("is_add", false);
    args.putParcelable("story", story);

    dialogFragment.setArguments(args);
    return dialogFragment;
  }
}
