/*
 * Shows a single-choice list of audiences and ends its activity with RESULT_OK and the tapped
 * option. newInstance stores the extras as arguments, and onCreateView builds the list and its
 * adapter. onActivityCreated then shows the given audiences, or the current one alone while a
 * fetch runs. The fetch's callback replaces the list on the UI thread. A tap goes to finishWith,
 * which sends back the option and the story ids from the arguments.
 */
package com.facebook.privacy.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.facebook.widget.listview.BetterListView;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Lists the audiences a post may have and answers with the one the user taps. The audiences are
 * the ones the arguments give; without them, the viewer's privacy options are fetched (the
 * "fetch_privacy_options" operation) and, until they come, the current audience alone is listed.
 */
public class EditPrivacyFragment extends FbFragment {
  /**
   * The rows' options, by position; the click handler indexes this list, so it must match the
   * adapter's rows one for one.
   */
  private final List<GraphQLPrivacyOption> options = Lists.newArrayList();
  /**
   * Comes from the arguments; when they have none, the fetch's selected option fills it in. The
   * row whose option matches it is checked.
   */
  @Nullable private GraphQLPrivacyOption selectedOption;
  @Nullable private ArrayAdapter<String> adapter;
  @Nullable private BetterListView listView;
  /**
   * The fetch in flight, or null; onDestroyView cancels it.
   */
  @Nullable private ListenableFuture<OperationResult> pendingFetch;

  public static EditPrivacyFragment newInstance(@Nullable Bundle extras) {
    EditPrivacyFragment fragment = new EditPrivacyFragment();
    // Always sets a bundle, so the later getArguments calls never return null.
    fragment.setArguments(extras != null ? extras : new Bundle());
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.edit_privacy_fragment, container, false);
    listView = (BetterListView) contentView.findViewById(R.id.list_view);
    adapter = new ArrayAdapter<String>(
        getContext(), android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
    listView.setAdapter(adapter);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is valid here because showOptions adds rows in the same order as options.
        finishWith(options.get(position));
      }
    });
    return contentView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle args = getArguments();
    // Null for a story's intent, which carries only the story ids and the offered options.
    selectedOption = args.getParcelable(EditPrivacyIntentBuilder.EXTRA_PRIVACY_OPTION);
    ArrayList<GraphQLPrivacyOption> given =
        args.getParcelableArrayList(EditPrivacyIntentBuilder.EXTRA_PRIVACY_OPTIONS);
    // A non-empty given list is shown as it is, and nothing is fetched.
    if (given != null && !given.isEmpty()) {
      showOptions(given);
      return;
    }
    // Until the fetch answers, the only row is the current audience. For example, with Friends
    // selected there is one checked row, "Friends". With no current audience the list is empty.
    showOptions(selectedOption != null
        ? Lists.newArrayList(selectedOption) : new ArrayList<GraphQLPrivacyOption>());
    fetchOptions();
  }

  @Override
  public void onDestroyView() {
    // cancel(false) does not interrupt the fetch. A cancelled future still reaches onFailure,
    // which only clears this field.
    if (pendingFetch != null) {
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
    listView = null;
    adapter = null;
    super.onDestroyView();
  }

  private void fetchOptions() {
    pendingFetch = DefaultBlueServiceOperationFactory.getInstance(getInjector())
        .newInstance("fetch_privacy_options", new Bundle())
        .start();
    // The callback runs on the UI-thread executor, so it touches the fields and views on the same
    // thread as the lifecycle methods.
    Futures.addCallback(pendingFetch, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        pendingFetch = null;
        // A null result, or data of another type, leaves the rows as they are.
        Object data = result != null ? result.getResultData() : null;
        if (data instanceof PrivacyOptionsResult) {
          PrivacyOptionsResult privacyOptions = (PrivacyOptionsResult) data;
          // Basic options come first, then friend lists: the same order as the ids in
          // PrivacyOptionsResult.
          List<GraphQLPrivacyOption> fetched = Lists.newArrayList();
          fetched.addAll(privacyOptions.basicPrivacyOptions);
          fetched.addAll(privacyOptions.friendListPrivacyOptions);
          // An audience given in the arguments wins over the fetched selection.
          if (selectedOption == null) {
            selectedOption = privacyOptions.selectedPrivacyOption;
          }
          showOptions(fetched);
        }
      }

      @Override
      public void onFailure(Throwable throwable) {
        // The current audience stays the only one listed.
        pendingFetch = null;
      }
    }, ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(getInjector()));
  }

  /**
   * options is replaced even without a view. The rows are rebuilt only while the adapter and list
   * exist, so a fetch that ends after onDestroyView draws nothing.
   */
  private void showOptions(List<GraphQLPrivacyOption> newOptions) {
    options.clear();
    options.addAll(newOptions);
    if (adapter == null || listView == null) {
      return;
    }
    adapter.clear();
    // Stays -1 when no option matches, and then no row is checked. If several rows match, the last
    // one is checked.
    int selectedPosition = -1;
    for (int i = 0; i < options.size(); i++) {
      GraphQLPrivacyOption option = options.get(i);
      adapter.add(option.getName());
      if (selectedOption != null && isSameOption(option, selectedOption)) {
        selectedPosition = i;
      }
    }
    adapter.notifyDataSetChanged();
    if (selectedPosition >= 0) {
      listView.setItemChecked(selectedPosition, true);
    }
  }

  /**
   * Two options match when both their legacy Graph API privacy JSON and their names are equal; two
   * nulls count as equal.
   */
  private static boolean isSameOption(GraphQLPrivacyOption a, GraphQLPrivacyOption b) {
    return Objects.equal(a.getLegacyGraphApiPrivacyJson(), b.getLegacyGraphApiPrivacyJson())
        && Objects.equal(a.getName(), b.getName());
  }

  private void finishWith(GraphQLPrivacyOption option) {
    Activity activity = getActivity();
    // With no activity, as after detaching, the tap is ignored.
    if (activity == null) {
      return;
    }
    Bundle args = getArguments();
    // The story ids go back exactly as they were sent; they are null when the editor was opened
    // for an audience alone.
    Intent result = new Intent()
        .putExtra(EditPrivacyIntentBuilder.EXTRA_PRIVACY_OPTION, option)
        .putExtra(EditPrivacyIntentBuilder.EXTRA_STORY_ID,
            args.getString(EditPrivacyIntentBuilder.EXTRA_STORY_ID))
        .putExtra(EditPrivacyIntentBuilder.EXTRA_LEGACY_STORY_ID,
            args.getString(EditPrivacyIntentBuilder.EXTRA_LEGACY_STORY_ID));
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }
}
