/*
 * Hosts the suggest-edits list for one profile. On create it fills the controller and adapter
 * fields from the injector and reads the profile id from the fragment arguments. onCreateView
 * inflates the layout with a themed inflater and attaches the adapter to the list, and
 * onViewCreated then starts loading, so the adapter is already attached when results arrive. Each
 * resume sets the host's title bar text and back button.
 */
package com.facebook.crowdsourcing.suggestedits.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.crowdsourcing.suggestedits.controller.SuggestEditsController;
import com.facebook.crowdsourcing.suggestedits.list.SuggestEditsListAdapter;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.titlebar.HasTitleBar;

import javax.inject.Inject;

/**
 * Fragment that holds Suggest Edits and display them dynamically
 */
public class SuggestEditsFragment extends FbFragment {

  @Inject SuggestEditsController controller;
  @Inject SuggestEditsListAdapter listAdapter;
  private BetterListView listView;
  private String profileId;


  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // Injection has to come first, because onCreateView attaches listAdapter to the list and
    // onViewCreated passes controller and listAdapter on.
    inject(SuggestEditsFragment.class, this);
    readProfileId();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState)
  {
    // A cloned inflater applies the theme to this layout only and leaves the caller's inflater
    // unchanged.
    LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(),
        R.style.Theme_Facebook_Caspian));
    View view = themedInflater.inflate(R.layout.suggest_edits_fragment, container, false);
    listView = (BetterListView) findView(view, R.id.suggest_edits_list);
    listView.setAdapter(listAdapter);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts only once the view exists; the controller fills the same adapter instance the
    // list is already showing.
    controller.loadSuggestEdits(profileId, listAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the title and back button are set again whenever the fragment
    // returns to the foreground.
    updateTitleBar();
  }

  private void readProfileId() {
    Bundle parsedUriBundle = getArguments();
    // The arguments are the intent extras copied in by SuggestEditsFragmentFactory; if the key is
    // missing, profileId is null.
    profileId = parsedUriBundle.getString("com.facebook.katana.profile.id");
  }

  private void updateTitleBar() {
    HasTitleBar hasTitleBar = getHostInterface(HasTitleBar.class);
    // Hosts that do not provide a title bar are skipped.
    if (hasTitleBar != null) {
      hasTitleBar.setTitleRes(R.string.suggest_edits_fragment_title);
      hasTitleBar.setHasBackButton(true);
    }
  }

  private static <T extends InjectableComponentWithContext> void inject(Class<T> clazz, T component) {
    injectFields(clazz, component, component.getContext());
  }

  private static void injectFields(Class clazz, Object thizz, Context context) {
    SuggestEditsFragment instance = (SuggestEditsFragment) thizz;
    FbInjector injector = FbInjector.get(context);
    instance.controller = SuggestEditsController.getInstance(injector);
    instance.listAdapter = SuggestEditsListAdapter.getInstance(injector);
  }

}
