/*
 * Shows a shared album's privacy options as a list and returns the user's pick to the hosting
 * activity. On creation it injects a PrivacyMapping and reads candidate options from the
 * "input_album" argument, keeping only those the mapping supports. It reads the current choice
 * from "selected_album_privacy". onCreateView hands these to a SharedAlbumPrivacyOptionAdapter,
 * and a selection sets RESULT_OK with an Intent and finishes the activity. onFragmentCreate must
 * run before onCreateView, since the adapter needs the mapping and the filtered list.
 */
package com.facebook.photos.photoset.ui.permalink.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.listview.BetterListView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditSharedAlbumPrivacyFragment extends FbFragment {
  private PrivacyMapping privacyMapping;
  private ImmutableList<GraphQLPrivacyOption> privacyOptions;
  private GraphQLPrivacyOption selectedPrivacy;
  private SharedAlbumPrivacyOptionAdapter adapter;
  private BetterListView listView;

  /**
   * Arguments are stored as given; they must hold the "input_album" list, which onFragmentCreate
   * iterates without a null check.
   */
  public static Fragment newInstance(Bundle args) {
    Fragment fragment = new EditSharedAlbumPrivacyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  private void setPrivacyMapping(PrivacyMapping privacyMapping) {
    this.privacyMapping = privacyMapping;
  }

  @Override
  public final void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection must come before the filter loop, which calls privacyMapping.
    injectMe(this);
    ArrayList<GraphQLPrivacyOption> albumPrivacyOptions = getArguments().getParcelableArrayList("input_album");
    List<GraphQLPrivacyOption> sharedAlbumOptions = Lists.newArrayList();
    // Input order is kept; for example options with icon names everyone, an unknown name, and
    // friends yield a two-item list, because the unknown name has no album label.
    for (GraphQLPrivacyOption option : albumPrivacyOptions) {
      if (privacyMapping.isSupportedOption(option)) {
        sharedAlbumOptions.add(option);
      }
    }
    privacyOptions = ImmutableList.copyOf(sharedAlbumOptions);
    // Null when the extra is absent, in which case the adapter receives null as the selection.
    selectedPrivacy = getArguments().getParcelable("selected_album_privacy");
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.edit_privacy_fragment, null);
    listView = (BetterListView) contentView.findViewById(R.id.list_view);
    adapter = new SharedAlbumPrivacyOptionAdapter(getContext(), privacyOptions, privacyMapping);
    adapter.setSelectedPrivacy(selectedPrivacy);
    adapter.setOnOptionSelectedListener(new SharedAlbumPrivacyOptionAdapter$OnOptionSelectedListener() {
      @Override
      public final void onOptionSelected(GraphQLPrivacyOption option, boolean extraRowSelected) {
        Intent result = new Intent();
        // When the extra row is chosen the Intent carries no "privacy_option" extra, so the caller
        // gets RESULT_OK with nothing under that key and must tell that apart from a normal pick.
        if (!extraRowSelected) {
          result.putExtra("privacy_option", option);
        }
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
      }
    });
    listView.setAdapter(adapter);
    return contentView;
  }

  /**
   * Resolves the component's Context and delegates to the two-argument overload, which looks up
   * the FbInjector for that Context.
   */
  private static <T extends InjectableComponentWithContext> void injectMe(T component) {
    Context context = component.getContext();
    injectMe(component, context);
  }

  private static void injectMe(Object fragment, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast holds because the only caller, onFragmentCreate, passes this fragment.
    EditSharedAlbumPrivacyFragment self = (EditSharedAlbumPrivacyFragment) fragment;
    // getInstance5 returns the process-wide PrivacyMapping, creating it on the first call that has
    // an injector.
    self.setPrivacyMapping(PrivacyMapping.getInstance5(injector));
  }
}
