/*
 * Hosts the life event type picker. It swaps a list of suggestions and categories and a
 * subcategory view for one chosen category in and out of one container. currentFragmentId records
 * which one is shown (1 for the list, 2 for a subcategory) and sets both the title bar buttons and
 * what back does. Back from a subcategory returns to the list; back from the list cancels and
 * finishes. Injection and a birthday fetch happen on create, while the title bar and the first
 * fragment are set up in onStart. Any result from a launched composer is passed back to this
 * activity's caller.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.composer.lifeevent.fetchbirthday.UserBirthdayFetcher;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public final class ComposerLifeEventTypeActivity extends FbFragmentActivity {

  @Inject ComposerConfigurationFactory composerConfigurationFactory;
  @Inject SecureContextHelper secureContextHelper;
  @Inject ComposerLauncher composerLauncher;
  @Inject UserBirthdayFetcher birthdayFetcher;
  /**
   * Stays -1 until showListFragment runs, and onBackPressed throws for -1.
   */
  private int currentFragmentId = -1;
  private ComposerLifeEventTypeListFragment listFragment;
  private ComposerLifeEventTypeSubcategoryFragment subcategoryFragment;
  private FbTitleBar titleBar;
  private ImmutableList backButtons;
  private ImmutableList cancelButtons;
  /**
   * Built with the activity so the same listener instances can be given to both fragments.
   */
  private final View.OnClickListener categoryClickListener = new ComposerLifeEventTypeActivity$1(this);
  private final View.OnClickListener eventClickListener = new ComposerLifeEventTypeActivity$2(this);
  private final FbTitleBar.OnToolbarButtonListener toolbarButtonListener =
      new ComposerLifeEventTypeActivity$3(this);

  /**
   * Static accessor that lets the listener classes in this package reach the private
   * showSubcategory.
   */
  static void access$100(ComposerLifeEventTypeActivity activity,
      ComposerLifeEventTypeSuggestionCategoryModel category) {
    activity.showSubcategory(category);
  }

  @Override
  public final void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    inject(this);
    // The fetch is only started here; its result is not read in this class.
    birthdayFetcher.fetch();
    setContentView(R.layout.composer_life_event_type_activity);
    listFragment = (ComposerLifeEventTypeListFragment) getSupportFragmentManager()
        .findFragmentById(R.id.life_event_composer_type_fragment);
    // Listeners are set only on a freshly created fragment.
    if (listFragment == null) {
      listFragment = new ComposerLifeEventTypeListFragment();
      listFragment.setClickListeners(categoryClickListener, eventClickListener);
    }
    subcategoryFragment = (ComposerLifeEventTypeSubcategoryFragment) getSupportFragmentManager()
        .findFragmentById(R.id.composer_life_event_type_list);
    if (subcategoryFragment == null) {
      subcategoryFragment = new ComposerLifeEventTypeSubcategoryFragment();
      subcategoryFragment.setEventClickListener(eventClickListener);
    }

    // Button ids 1 and 2 mirror the values of currentFragmentId, but the toolbar listener ignores
    // ids and always calls onBackPressed.
    cancelButtons = ImmutableList.of(
      TitleBarButtonSpec.newBuilder()
          .setId(1)
          .setText(getString(R.string.dialog_cancel))
          .setWidth(-2)
          .build());
    backButtons = ImmutableList.of(
      TitleBarButtonSpec.newBuilder()
          .setId(2)
          .setText(getString(R.string.generic_back))
          .setWidth(-2)
          .build());
  }

  @Override
  public final void onStart() {
    super.onStart();
    View titleBarStub = findViewById(R.id.titlebar_stub);
    // Without the stub, no title bar is set up and no fragment is shown.
    if (titleBarStub != null) {
      FbTitleBarUtil.inflate(titleBarStub);
      titleBar = (FbTitleBar) getView(R.id.titlebar);
      titleBar.setOnToolbarButtonListener(toolbarButtonListener);
      showListFragment();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // forward along any results given back from the composer
    setResult(resultCode, data);
    // Any request code and any result code, a cancel included, finish this activity.
    finish();
  }

  @Override
  public final void onBackPressed() {
    // Case 1 is the top-level list and case 2 a subcategory.
    switch (currentFragmentId) {
      case 1:
        // The list fragment hears about the cancel before the activity finishes with
        // RESULT_CANCELED.
        listFragment.onCancel();
        setResult(RESULT_CANCELED);
        finish();
        break;
      case 2:
        showListFragment();
        break;
      default:
        // Reached when back is pressed before onStart has shown a fragment.
        throw new IllegalStateException("Unrecognized Fragment ID");
    }
  }

  private void showListFragment() {
    titleBar.setTitle(R.string.composer_life_event_type_title);
    titleBar.setButtonSpecs(cancelButtons);
    // The transaction places the list fragment in the shared activity container.
    getSupportFragmentManager().beginTransaction()
        .b(R.id.life_event_type_activity_fragment, listFragment)
        .b();
    currentFragmentId = 1;
  }

  private void showSubcategory(ComposerLifeEventTypeSuggestionCategoryModel category) {
    String categoryName = category.getName();
    // A null category name falls back to a generic subcategory title.
    titleBar.setTitle(categoryName == null
        ? getString(R.string.composer_life_event_type_subcategory)
        : categoryName);
    titleBar.setButtonSpecs(backButtons);
    // The category is set before the fragment is placed in the container.
    subcategoryFragment.setCategory(category);
    getSupportFragmentManager().beginTransaction()
        .b(R.id.life_event_type_activity_fragment, subcategoryFragment)
        .b();
    currentFragmentId = 2;
  }

  private static <T extends Context> void inject(T context) {
    injectMembers(context, context);
  }

  /**
   * Each dependency is looked up from the injector tied to the context; the cast requires obj to
   * be this activity.
   */
  private static void injectMembers(Object obj, Context context) {
    FbInjector injector = FbInjector.get(context);
    ComposerLifeEventTypeActivity activity = (ComposerLifeEventTypeActivity) obj;
    activity.composerConfigurationFactory =
        (ComposerConfigurationFactory) ComposerConfigurationFactory.getInstance(injector);
    activity.secureContextHelper =
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector);
    activity.composerLauncher =
        (ComposerLauncher) ComposerLauncherImpl.getInstance(injector);
    activity.birthdayFetcher =
        (UserBirthdayFetcher) UserBirthdayFetcher.getInstance(injector);
  }
}
