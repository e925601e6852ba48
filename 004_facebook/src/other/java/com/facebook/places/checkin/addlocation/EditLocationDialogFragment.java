/*
 * Shows an indeterminate progress dialog while a story's location is changed, and closes it when
 * the edit ends. A factory method stores the edit type and the story in the arguments.
 * onActivityCreated then either submits an edit at once or, for Add Location, first starts a place
 * picker and waits for onActivityResult. Every submission goes through submitEdit to the injected
 * EditLocationRunner, whose executor follows this fragment's resume, pause and stop, and whose
 * callback dismisses the dialog.
 */
package com.facebook.places.checkin.addlocation;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.graphql.model.GraphQLLocation;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.places.common.MockDeps;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * A progress dialog for editing the location on a story.
 * In the Add Location case, requests the user select a place (via SelectAtTagActivity),
 * and then updates the story with the selected place.
 */
public class EditLocationDialogFragment extends FbDialogFragment {
  static final Class<?> TAG = EditLocationDialogFragment.class;

  /**
   * Place chosen in the picker; kept across recreation by onSaveInstanceState under
   * "picked_place".
   */
  private FacebookPlace pickedPlace = null;
  private EditLocationRunner editLocationRunner;
  private FbObjectMapper objectMapper;

  /**
   * Values of the "edit_type" argument; 0 means the argument was never set and fails the check in
   * onActivityCreated.
   */
  static final int ADD_LOACTION = 1;
  static final int EDIT_LOCATION = 2;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    final ProgressDialog pd = new ProgressDialog(getContext());
    pd.setMessage(getContext().getString(R.string.generic_updating));
    pd.setIndeterminate(true);
    return pd;
  }

  @Inject
  private void inject(EditLocationRunner editLocationRunner,
      FbObjectMapper objectMapper) {
    // A non-null result from MockDeps.getMock takes precedence over the injected runner.
    this.editLocationRunner = (EditLocationRunner) MockDeps.getMock(EditLocationRunner.class);
    if (this.editLocationRunner == null) {
      this.editLocationRunner = editLocationRunner;
    }
    this.objectMapper = objectMapper;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectSelf(this);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Restoring here lets a recreated fragment submit with the place already picked instead of
    // opening the picker again.
    if (savedInstanceState != null) {
      pickedPlace = savedInstanceState.getParcelable("picked_place");
    }

    int editType = getArguments().getInt("edit_type");
    Preconditions.checkState(editType != 0);

    if (editType == ADD_LOACTION) {
      if (pickedPlace != null) {
        editWithPickedPlace();
      } else if (savedInstanceState == null) {
        Intent intent = new Intent();
        intent.setClassName(
                getContext(),
                "com.facebook.places.checkin.activity.SelectAtTagActivity");
        // Request code 1 is the one onActivityResult matches before it reads the chosen place.
        startActivityForResult(intent, 1);
      }
    } else {
      GraphQLStory story = getStory();
      EditLocationParams editLocationParams = EditLocationParams.forStory(story);
      submitEdit(editLocationParams);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      pickedPlace = data.getParcelableExtra("extra_place");
      editWithPickedPlace();
    }
    // Any cancelled result closes the dialog, whatever the request code.
    if (resultCode == Activity.RESULT_CANCELED) {
      this.dismiss();
    }
  }

  private void editWithPickedPlace() {
    Preconditions.checkNotNull(pickedPlace);
    GraphQLStory story = getStory();

    // The page id becomes the place id as a string, e.g. 12345 gives "12345"; the name and
    // coordinates are copied as they are.
    GraphQLPlace updateGraphQLPlace = new GraphQLPlace$Builder()
        .setId(String.valueOf(pickedPlace.mPageId))
        .setName(pickedPlace.mName)
        .setLocation(new GraphQLLocation(pickedPlace.mLatitude, pickedPlace.mLongitude))
        .build();

    EditLocationParams editLocationParams = EditLocationParams.forStoryAndPlace(story, updateGraphQLPlace);
    submitEdit(editLocationParams);
  }

  private void submitEdit(EditLocationParams params) {
    // A story without an id fails here before any request is sent.
    Preconditions.checkNotNull(params.getStory().getId());

    // The EditLocationDialogFragment$1 callback broadcasts the updated story or logs the failure,
    // then dismisses this dialog either way.
    editLocationRunner.submit(params, new EditLocationDialogFragment$1(this));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // These lifecycle calls go to the runner's executor, so its work pauses and resumes with the
    // fragment.
    editLocationRunner.resume();
  }

  @Override
  public final void onPause() {
    super.onPause();
    editLocationRunner.pause();
  }

  @Override
  public final void onStop() {
    super.onStop();
    editLocationRunner.stop();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("picked_place", pickedPlace);
  }

  private GraphQLStory getStory() {
    return getArguments().getParcelable("story");
  }

  /**
   * Both factories store the story under "story" and differ only in the edit type.
   */
  public static EditLocationDialogFragment newAddLocation(
      GraphQLStory story) {
    EditLocationDialogFragment fragment = new EditLocationDialogFragment();
    Bundle args = new Bundle();
    args.putInt("edit_type", ADD_LOACTION);
    args.putParcelable("story", story);
    fragment.setArguments(args);
    return fragment;
  }

  public static EditLocationDialogFragment newEditLocation(
      GraphQLStory story) {
    EditLocationDialogFragment fragment = new EditLocationDialogFragment();
    Bundle args = new Bundle();
    args.putInt("edit_type", EDIT_LOCATION);
    args.putParcelable("story", story);
    fragment.setArguments(args);
    return fragment;
  }

  private static <T extends InjectableComponentWithContext> void injectSelf(
      T instance) {
    injectMembers(instance, instance.getContext());
  }

  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((EditLocationDialogFragment)target)
        .inject(EditLocationRunner
                .getInstance(injector),
            FbObjectMapper
                .getInstance(injector));
  }
}
