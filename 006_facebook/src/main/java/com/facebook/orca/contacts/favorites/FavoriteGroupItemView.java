/*
 * Shows one favorite group thread as a draggable row in the favorites drag-sort list. The
 * constructor inflates the shared favorites row layout, looks up the group name, description, tile
 * and delete views, and fetches the two view-data factories from the context's injector.
 * setGroupRow stores a FavoriteGroupRow and binds its thread, after which the delete button calls
 * that row's deleteGroup. getInnerRow gives the list the first child of this view.
 */
package com.facebook.orca.contacts.favorites;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.ui.name.ThreadNameView;
import com.facebook.orca.common.ui.widgets.FavoritesDragSortListView$DraggableRowView;
import com.facebook.orca.common.ui.widgets.text.MessengerThreadNameViewDataFactory;
import com.facebook.orca.photos.tiles.MessengerThreadTileViewDataFactory;
import com.facebook.orca.threadview.MessengerThreadNameViewData;
import com.facebook.widget.tiles.ThreadTileView;

public class FavoriteGroupItemView extends FavoritesDragSortListView$DraggableRowView {

  private ThreadNameView nameView;
  private ThreadNameView descriptionView;
  private ThreadTileView tileView;
  private View deleteButton;
  private MessengerThreadNameViewDataFactory nameViewDataFactory;
  private MessengerThreadTileViewDataFactory tileViewDataFactory;
  FavoriteGroupRow groupRow;

  public FavoriteGroupItemView(Context context) {
    super(context);
    initView(context);
  }

  /**
   * The factories are fetched once here, so bindRow can build tile and name data for each new row
   * without going back to the injector.
   */
  private void initView(Context context) {
    setContentView(R.layout.orca_favorites_list_row);

    nameView = getView(R.id.group_name);
    descriptionView = getView(R.id.group_description);
    tileView = getView(R.id.contact_group_tile_image);
    deleteButton = getView(R.id.delete_button);
    deleteButton.setClickable(true);

    FbInjector injector = FbInjector.get(context);
    nameViewDataFactory =
        MessengerThreadNameViewDataFactory.getInstance(injector);
    tileViewDataFactory =
        MessengerThreadTileViewDataFactory.getInstance(injector);
  }

  public FavoriteGroupRow getGroupRow() {
    return groupRow;
  }

  public void setGroupRow(FavoriteGroupRow groupRow) {
    this.groupRow = groupRow;
    bindRow();
  }

  /**
   * Runs on each setGroupRow, so a reused view replaces the tile, name data and listener left from
   * its previous thread.
   */
  private void bindRow() {
    ThreadSummary thread = groupRow.getThread();
    tileView.setThreadTileViewData(tileViewDataFactory.create(thread));

    // The same data object built from the thread is passed to both the name and the description
    // views; what each one displays is left to the view.
    MessengerThreadNameViewData nameViewData =
        nameViewDataFactory.createThreadNameViewData(thread);
    nameView.setData(nameViewData);
    descriptionView.setData(nameViewData);
    deleteButton.setOnClickListener(
        new DeleteButtonOnClickListener());

  }

  @Override
  public View getInnerRow() {
    return getChildAt(0); // if the top-most layout element changes,
    // then this needs to change
  }

  /**
   * As an inner class it reads the outer groupRow field when clicked, so it acts on whichever row
   * was set most recently, even though a new listener is made on every bind.
   */
  private class DeleteButtonOnClickListener implements OnClickListener {

    @Override
    public void onClick(View view) {
      groupRow.deleteGroup();
    }
  }
}
