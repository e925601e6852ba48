/*
 * Shows a group thread that can be added to favorites. The constructor inflates the add-favorite
 * group layout, looks up the name, description, tile and add-button views, and fetches the thread
 * name and tile view-data factories from the context's injector. setGroupRow stores an
 * AddFavoriteGroupRow and binds its thread into those views, after which the add button calls that
 * row's addGroup.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tiles.ThreadTileView;

public class AddFavoriteGroupItemView extends CustomViewGroup {
  private final ThreadNameView nameView;
  private final ThreadNameView descriptionView;
  private final ThreadTileView tileView;
  private final View addButton;
  private final MessengerThreadNameViewDataFactory nameViewDataFactory;
  private final MessengerThreadTileViewDataFactory tileViewDataFactory;
  AddFavoriteGroupRow groupRow;

  public AddFavoriteGroupItemView(Context context) {
    super(context, null, 0);
    setContentView(R.layout.orca_add_favorite_group_row);
    nameView = getView(R.id.group_name);
    descriptionView = getView(R.id.group_description);
    tileView = getView(R.id.contact_group_tile_image);
    addButton = getView(R.id.add_button);

    FbInjector injector = FbInjector.get(context);
    nameViewDataFactory =
        MessengerThreadNameViewDataFactory.getInstance(injector);
    tileViewDataFactory =
        MessengerThreadTileViewDataFactory.getInstance(injector);
  }

  /**
   * Returns the row last passed to setGroupRow, or null before the first call.
   */
  public AddFavoriteGroupRow getContactRow() {
    return groupRow;
  }

  public void setGroupRow(AddFavoriteGroupRow groupRow) {
    this.groupRow = groupRow;
    bindRow();
  }

  /**
   * Runs on each setGroupRow. Both name views get one data object built from the thread by the
   * factory's create, and the tile gets its own data from the tile factory.
   */
  private void bindRow() {
    ThreadSummary thread = groupRow.getThread();
    tileView.setThreadTileViewData(tileViewDataFactory.create(thread));

    MessengerThreadNameViewData nameViewData =
        nameViewDataFactory.create(thread);
    nameView.setData(nameViewData);
    descriptionView.setData(nameViewData);
    addButton.setOnClickListener(
        new AddFavoriteGroupOnClickListener());

  }

  /**
   * As an inner class it reads the outer groupRow field when clicked, so it adds the row most
   * recently bound, even though a new listener is made on every bind.
   */
  private class AddFavoriteGroupOnClickListener implements OnClickListener {

    @Override
    public void onClick(View view) {
      groupRow.addGroup();
    }
  }
}
