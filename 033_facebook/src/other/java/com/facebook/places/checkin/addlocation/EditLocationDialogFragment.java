/*
 * Shows an indeterminate progress dialog while a story's place is changed or removed. Its
 * arguments carry the story and an edit type. Type 1 opens the place picker for a result and
 * submits the chosen place; type 2 removes the location at once. The picked place is saved across
 * recreation, so a restored fragment resubmits it instead of reopening the picker. The runner's
 * queue is paused, resumed and cancelled in step with the fragment's lifecycle.
 */
package com.facebook.places.checkin.addlocation;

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

public class EditLocationDialogFragment extends FbDialogFragment {
    /**
     * Log tag that the callback class in this package also uses.
     */
    static final Class<?> TAG = EditLocationDialogFragment.class;
    /**
     * Stays null until the picker returns a place or saved state restores one.
     */
    private FacebookPlace pickedPlace = null;
    private FbObjectMapper objectMapper;
    private EditLocationRunner editLocationRunner;

    /**
     * Builds a spinner-only dialog with an updating message; the edit itself is started from
     * onActivityCreated.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage(getContext().getString(R.string.generic_updating));
        dialog.setIndeterminate(true);
        return dialog;
    }

    @Inject
    public final void inject(EditLocationRunner editLocationRunner, FbObjectMapper objectMapper) {
        // A mock runner, when registered, takes the place of the injected one.
        this.editLocationRunner = MockDeps.get(EditLocationRunner.class);
        if (this.editLocationRunner == null) {
            this.editLocationRunner = editLocationRunner;
        }
        this.objectMapper = objectMapper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, so the runner is set before onActivityCreated starts an edit and
        // before onResume calls resume.
        injectFragment(EditLocationDialogFragment.class, this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // "picked_place" must match the key written in onSaveInstanceState().
            this.pickedPlace = (FacebookPlace) savedInstanceState.getParcelable("picked_place");
        }
        // Missing arguments make getInt return 0, which the next check rejects. Any value other
        // than 1 is treated as removal.
        int editType = getArguments().getInt("edit_type");
        Preconditions.checkState(editType != 0);
        if (editType == 1) {
            if (this.pickedPlace != null) {
                submitPickedPlace();
            } else if (savedInstanceState == null) {
                Intent intent = new Intent();
                intent.setClassName(getContext(), "com.facebook.places.checkin.activity.SelectAtTagActivity");
                // Request code 1 is the value onActivityResult matches.
                startActivityForResult(intent, 1);
            }
        } else {
            editLocation(EditLocationParams.newRemoveLocation(getStory()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; only an OK result for request 1 submits a place.
        if (requestCode == 1 && resultCode == -1) {
            this.pickedPlace = (FacebookPlace) data.getParcelableExtra("extra_place");
            submitPickedPlace();
        }
        // 0 is Activity.RESULT_CANCELED. Cancelling closes the dialog without an edit, and this
        // check ignores the request code.
        if (resultCode == 0) {
            dismiss();
        }
    }

    private void submitPickedPlace() {
        Preconditions.checkNotNull(this.pickedPlace);
        // The page id becomes the string id, for example page 123 becomes "123". Name and
        // latitude/longitude are copied across.
        editLocation(EditLocationParams.newEditLocation(getStory(), new GraphQLPlace$Builder().setId(String.valueOf(this.pickedPlace.mPageId)).setName(this.pickedPlace.mName).setLocation(new GraphQLLocation(this.pickedPlace.mLatitude, this.pickedPlace.mLongitude)).build()));
    }

    private void editLocation(EditLocationParams params) {
        // Preconditions.checkNotNull throws NullPointerException when the story has no id, which
        // the later refetch needs to look the story up.
        Preconditions.checkNotNull(params.getStory().getId());
        this.editLocationRunner.editLocation(params, new EditLocationDialogFragment_1(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.editLocationRunner.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Holds queued edit steps while the fragment is not in the foreground; onResume releases
        // them.
        this.editLocationRunner.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels unfinished edit steps; the runner is not used after this.
        this.editLocationRunner.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null pickedPlace is saved as null, which onActivityCreated reads back as no pick.
        outState.putParcelable("picked_place", this.pickedPlace);
    }

    private GraphQLStory getStory() {
        return (GraphQLStory) getArguments().getParcelable("story");
    }

    /**
     * Edit type 1 makes onActivityCreated open the place picker.
     */
    public static EditLocationDialogFragment newEditLocationInstance(GraphQLStory story) {
        EditLocationDialogFragment fragment = new EditLocationDialogFragment();
        Bundle args = new Bundle();
        args.putInt("edit_type", 1);
        args.putParcelable("story", story);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edit type 2 makes onActivityCreated remove the location without showing a picker.
     */
    public static EditLocationDialogFragment newRemoveLocationInstance(GraphQLStory story) {
        EditLocationDialogFragment fragment = new EditLocationDialogFragment();
        Bundle args = new Bundle();
        args.putInt("edit_type", 2);
        args.putParcelable("story", story);
        fragment.setArguments(args);
        return fragment;
    }

    private static <T extends InjectableComponentWithContext> void injectFragment(Class<T> clazz, T fragment) {
        injectFragment(clazz, fragment, fragment.getContext());
    }

    /**
     * Resolves the injector from the context and calls inject directly. The object is cast to
     * EditLocationDialogFragment, so only that type may be passed.
     */
    private static void injectFragment(Class clazz, Object fragment, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((EditLocationDialogFragment) fragment).inject((EditLocationRunner) EditLocationRunner.getInstance(injector), (FbObjectMapper) FbObjectMapper.getInstance(injector));
    }
}
