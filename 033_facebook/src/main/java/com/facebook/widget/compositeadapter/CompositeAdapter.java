package com.facebook.widget.compositeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.base.Preconditions;

/**
 * This class is an implementation of an Adapter. It gets data from a data source represented by
 * a Model, gets views from a renderer represented by a Renderer and handles item events from a
 * controller represented by a Controller.
 */
public class CompositeAdapter<ITEM_ACTION_TYPES extends Enum> extends FbBaseAdapter {

  final Context context;
  private final CompositeAdapter$Model model;
  private final CompositeAdapter$Renderer renderer;
  final CompositeAdapter$Controller<ITEM_ACTION_TYPES> controller;

  /**
   * The three listeners are shared by every view this adapter creates. They find their item
   * through the view's data tag, not through a position.
   */
  private final View.OnClickListener clickListener = new CompositeAdapter$1(this);

  private final View.OnLongClickListener longClickListener = new CompositeAdapter$2(this);

  private final CompositeAdapter$ItemListener<ITEM_ACTION_TYPES> itemListener = new CompositeAdapter$3(this);

  public CompositeAdapter(Context context,
      CompositeAdapter$Model model,
      CompositeAdapter$Renderer renderer,
      CompositeAdapter$Controller<ITEM_ACTION_TYPES> controller) {
    // All four collaborators are required, so a null argument fails here rather than on first use.
    this.context = Preconditions.checkNotNull(context);
    this.model = Preconditions.checkNotNull(model);
    this.renderer = Preconditions.checkNotNull(renderer);
    this.controller = Preconditions.checkNotNull(controller);
  }

  @Override
  public View createView(int position, ViewGroup parent) {
    // Create view at position from renderer.
    View view = renderer.createView(position, parent);

    // Listeners are attached only when the view is created, according to the controller's answer
    // for that position.
    if (controller.isItemClickable(position)) {
      view.setOnClickListener(clickListener);
    }

    if (controller.isItemLongClickable(position)) {
      view.setOnLongClickListener(longClickListener);
    }

    // If the view is an item view, give it the item listener.
    if (view instanceof CompositeAdapter$ItemView) {
      CompositeAdapter$ItemView itemView = (CompositeAdapter$ItemView) view;
      itemView.setItemListener(itemListener);
    }

    return view;
  }

  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent) {
    // Renderer binds the view at give position with the item at given position.
    renderer.bindView(item, view, position, parent);
    // Set the data of the view to data item at the given position.
    if (controller.isItemClickable(position) ||
        controller.isItemLongClickable(position) ||
        (view instanceof CompositeAdapter$ItemView)) {
      // Click, long-click and item listeners read the item from this tag. A clickable view that
      // was never tagged fails the non-null check in its listener.
      view.setTag(R.id.adapter_tag_item_data, item);
    }
  }

  @Override
  public int getCount() {
    return model.getCount();
  }

  @Override
  public Object getItem(int position) {
    return model.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are plain positions and change when items move, which is why hasStableIds returns false.
    return position;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public int getItemViewType(int position) {
    return model.getItemViewType(position);
  }

  @Override
  public int getViewTypeCount() {
    return model.getViewTypeCount();
  }
}
