/*
 * Shows a contact that can be added to favorites. The constructor injects the partial-account
 * provider, inflates the add-favorite row layout and looks up the name, tile and add-button views.
 * setContactRow stores an AddFavoriteContactRow and binds its user, choosing the tile badge from
 * the user's Messenger status and the account type. The add button then calls that row's
 * addContact.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.auth.annotations.IsPartialAccount;
import com.facebook.auth.module.Boolean_IsPartialAccountMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.User;
import com.facebook.user.tiles.UserTileView;
import com.facebook.user.tiles.UserTileViewParams;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tiles.TileBadge;

import javax.inject.Inject;
import javax.inject.Provider;

public class AddFavoriteContactItemView extends CustomViewGroup {

  @Inject
  @IsPartialAccount
  Provider<Boolean> partialAccountProvider;

  private final TextView nameView;
  private final UserTileView tileView;
  private final View addButton;

  AddFavoriteContactRow contactRow;

  public AddFavoriteContactItemView(Context context) {
    super(context, null, 0);
    // Must come before any bind, because getBadge reads partialAccountProvider. The views are
    // final and are looked up only once, here.
    injectView(this);
    setContentView(R.layout.orca_add_favorite_row);

    nameView = getView(R.id.contact_name);
    tileView = getView(R.id.contact_user_tile_image);
    addButton = getView(R.id.add_button);
  }

  /**
   * A Messenger user gets MESSENGER whatever the account type. Any other user gets NONE on a
   * partial account and FACEBOOK otherwise; for example, a non-Messenger contact on a full account
   * shows FACEBOOK.
   */
  private TileBadge getBadge() {
    boolean partialAccount = partialAccountProvider.get();

    return contactRow.getUser().isMessengerUser()
        ? TileBadge.MESSENGER
        : partialAccount ? TileBadge.NONE : TileBadge.FACEBOOK;
  }

  public void setContactRow(AddFavoriteContactRow contactRow) {
    this.contactRow = contactRow;
    bindRow();
  }

  private void bindRow() {
    User contact = contactRow.getUser();

    tileView.setParams(UserTileViewParams.forUser(contact, getBadge()));

    nameView.setText(contact.getDisplayName());
    // The listener reads the contactRow field when it is clicked, so after a rebind it adds the
    // newly set row rather than the one bound earlier.
    addButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        contactRow.addContact();
      }
    });
  }

  private static <T extends View> void injectView(T view) {
    injectFields(view, view.getContext());
  }

  /**
   * The cast is unconditional, so this works only for an AddFavoriteContactItemView. The provider
   * comes from the injector bound to the view's context.
   */
  private static void injectFields(Object _this, Context context) {
    FbInjector inj = FbInjector.get(context);
    AddFavoriteContactItemView ___this = (AddFavoriteContactItemView) _this;

    ___this.partialAccountProvider = Boolean_IsPartialAccountMethodAutoProvider.getProvider(inj);
  }
}
