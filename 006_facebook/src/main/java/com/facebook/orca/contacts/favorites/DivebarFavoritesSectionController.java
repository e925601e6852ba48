package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.facebook.R;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerSectionSplitterRow;
import com.facebook.contacts.picker.ContactPickerUserRow;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.divebar.DivebarController;
import com.facebook.divebar.DivebarControllerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.contacts.divebar.SectionFragmentDrawerController;
import com.facebook.orca.contacts.picker.ContactPickerActionableSectionHeaderView;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Builds the favorites and top-friends rows for the divebar and opens or reopens the
 * edit-favorites drawer fragment.
 */
public class DivebarFavoritesSectionController {

  private static final Class<?> TAG = DivebarFavoritesSectionController.class;

  private final SectionFragmentDrawerController drawerController =
      new SectionFragmentDrawerController();
  private final DivebarController divebarController;

  @SuppressWarnings({ "unchecked", "deprecation" })
  public static DivebarFavoritesSectionController getInstance(
      InjectorLike injector) {
    return new DivebarFavoritesSectionController(
        injector.getInstance(Context.class),
        DefaultSecureContextHelper.getInstance(injector),
        DivebarControllerMethodAutoProvider.getController(injector)
    );
  }

  @Inject
  public DivebarFavoritesSectionController(
      Context context,
      SecureContextHelper secureContextHelper,
      DivebarController divebarController) {
    this.divebarController = divebarController;
  }

  private FavoritesSectionHeaderRow createHeaderRow() {
    return new FavoritesSectionHeaderRow(new ContactPickerActionableSectionHeaderView.Listener() {
      @Override
      public void onActionButtonClick() {
        FragmentTransaction fragmentTransaction =
            drawerController.beginTransaction();
        // This tag must match the one passed to findFragment in reopenEditFavoritesIfPresent, or
        // reopening will not find the fragment.
        fragmentTransaction.add(
            R.id.divebar_drawer_fragment_frame_layout,
            new DivebarEditFavoritesFragment(),
            "editFavorites");
        fragmentTransaction.addToBackStack("editFavoritesFragment");
        drawerController.commitTransaction();
      }
    });
  }

  public final void attachToFragment(Fragment fragment) {
    drawerController.setFragment(fragment);
  }

  /**
   * No-op unless the edit-favorites fragment is still attached under its tag.
   */
  final void reopenEditFavorites() {
    reopenEditFavoritesIfPresent();
  }

  /**
   * contacts may be null, but topFriends must not be. addedUserKeys is mutated: every favorite key
   * is added, and top friends whose keys are already present are skipped.
   */
  public final void addRows(
      ImmutableList.Builder<ContactPickerRow> rows,
      DivebarFavoritesSectionController$RowCreator rowCreator,
      List<User> contacts,
      List<User> topFriends,
      Set<UserKey> addedUserKeys) {
    boolean hasFavorites = contacts != null && !contacts.isEmpty();
    boolean hasTopFriends = !topFriends.isEmpty();

    // If we have any favorites or top friends, add the header at the top.
    if (hasFavorites || hasTopFriends) {
      rows.add(createHeaderRow());

      if (contacts != null) {
        // Put in our faves.
        for (User contact : contacts) {
          rows.add(rowCreator.createRow(contact, ContactPickerUserRow.ContactRowSectionType.FAVORITES));
          // Favorites are added even if their key is already in addedUserKeys. Only top friends
          // are de-duplicated.
          addedUserKeys.add(contact.getUserKey());
        }
      }
    }

    if (hasFavorites && hasTopFriends) {
      // Add a horizontal divider line in between the two sections.
      rows.add(new ContactPickerSectionSplitterRow());
    }

    // Add top friends.  Cap it at 15.
    for (User topFriend : topFriends.subList(0, Math.min(15, topFriends.size()))) {
      if (!addedUserKeys.contains(topFriend.getUserKey())) {
        rows.add(rowCreator.createRow(topFriend, ContactPickerUserRow.ContactRowSectionType.TOP_FRIENDS));
        addedUserKeys.add(topFriend.getUserKey());
      }
    }
  }

  /**
   * If the edit divebar drawer is present, show unsaved changes dialog (if applicable) and reopen
   * it; otherwise, no-op.
   */
  private void reopenEditFavoritesIfPresent() {
    DivebarEditFavoritesFragment fragment =
        (DivebarEditFavoritesFragment) drawerController.findFragment(
            "editFavorites");
    if (fragment != null) {
      registerAnimationListener(fragment);
    }
  }

  /**
   * Add a listener on the drawer to show "unsaved changes" dialog.
   */
  private void registerAnimationListener(final DivebarEditFavoritesFragment fragment) {
    // Fires when each drawer move ends but acts only when the fragment is still added and the
    // drawer has just OPENED. Each call replaces the divebar's animation listener.
    divebarController.setDivebarAnimationListener(new DivebarController.DivebarAnimationListener() {
      @Override
      public void onAnimationStarted(DivebarController.DivebarState uiDivebarState) {
      }

      @Override
      public void onAnimationFinished(DivebarController.DivebarState uiDivebarState) {
        if (fragment.isAdded() &&
            uiDivebarState.equals(DivebarController.DivebarState.OPENED)) {
          // If unsaved changes, show dialog
          if (fragment.hasUnsavedChanges()) {
            showUnsavedChangesDialog(fragment);
          } else {
            // Immediately reopen
            fragment.reopen();
          }
        }
      }
    });
  }

  /**
   * Show dialog about unsaved changes and either reopen drawer or reset changes depending
   * on what the user chooses.
   */
  private void showUnsavedChangesDialog(final DivebarEditFavoritesFragment fragment) {
    new FbAlertDialogBuilder(fragment.getContext())
        .setMessage(R.string.divebar_favorites_unsaved_changes_message)
        .setPositiveButton(R.string.divebar_favorites_unsaved_changes_positive,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Immediately reopen the edit drawer
                fragment.reopen();
              }
        }).setNegativeButton(R.string.divebar_favorites_unsaved_changes_negative,
            new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                // Changes are reset before reopen, so the drawer reopens with them discarded.
                fragment.reset();
                // Immediately reopen the edit drawer
                fragment.reopen();
              }
        }).show();
  }
}
