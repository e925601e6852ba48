/*
 * Backs a grid of sticker tags. setTags swaps the list and tells the grid to redraw. Each cell,
 * new or recycled, is a StickerTagItemView bound to its tag, with a click handler that reports the
 * tag to the listener.
 */
package com.facebook.stickers.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.stickers.model.StickerTag;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class StickerTagGridViewAdapter extends BaseAdapter {
  private Context context;
  private ImmutableList<StickerTag> tags;
  StickerTagGridViewAdapter$Listener listener;

  public StickerTagGridViewAdapter(Context context) {
    this.context = context;
  }

  public void setListener(StickerTagGridViewAdapter$Listener listener) {
    this.listener = listener;
  }

  public void setTags(ImmutableList<StickerTag> tags) {
    this.tags = tags;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // setTags must run before the grid asks for a count, since tags starts out null.
    return tags.size();
  }

  @Override
  public Object getItem(int i) {
    return tags.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    return bindView(view, viewGroup, getItem(i));
  }

  private View bindView(@Nullable View view, ViewGroup viewGroup, Object item) {
    StickerTagItemView tagItem;
    if (view == null) {
      tagItem = new StickerTagItemView(context);
    } else {
      // A recycled view is cast, so the grid must only hand back views made by this adapter.
      tagItem = (StickerTagItemView) view;
    }

    final StickerTag tag = (StickerTag) item;
    tagItem.setStickerTag(tag);
    tagItem.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // setListener must have run before any tag is clicked; the listener is read at click time.
        listener.onTagClicked(tag);
      }
    });
    return tagItem;
  }
}
