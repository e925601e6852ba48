/*
 * Backs the list of share destinations: setItems stores an immutable list of DestinationModel and
 * asks for a refresh, createView builds a DestinationItemView, and bindView fills it and attaches
 * a click handler. A click runs the item's action, either saving through the shared SaveHelper or
 * copying its link to the clipboard. It then sets a result on the owning Activity and finishes it.
 * Only one view type exists, so every position maps to DESTINATION_ITEM.
 */
package com.facebook.platform.targetpicker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class DestinationItemAdapter extends FbBaseAdapter {
    Activity activity;
    SaveHelper saveHelper;
    /**
     * Null until setItems is first called; getCount treats that as an empty list.
     */
    private ImmutableList<DestinationModel> items;

    public enum ViewType {
        DESTINATION_ITEM
    }

    @Inject
    public DestinationItemAdapter(Activity activity, SaveHelper saveHelper) {
        this.activity = activity;
        this.saveHelper = saveHelper;
    }

    public final void setItems(ImmutableList<DestinationModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final View createView(int type, ViewGroup parent) {
        // The type index is a ViewType ordinal; an index beyond its values would throw
        // ArrayIndexOutOfBoundsException before the switch.
        switch (ViewType.values()[type]) {
            case DESTINATION_ITEM:
                return new DestinationItemView(parent.getContext());
            default:
                return new View(parent.getContext());
        }
    }

    @Override
    public final void bindView(Object item, View view, int type, ViewGroup parent) {
        switch (ViewType.values()[type]) {
            case DESTINATION_ITEM:
                DestinationItemView destinationItemView = (DestinationItemView) view;
                // Declared final so the listener below can capture it; each rebind replaces the
                // previous listener on a recycled view.
                final DestinationModel model = (DestinationModel) item;
                destinationItemView.bind(model);
                destinationItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // POST items take neither branch; COPY also needs a non-null link, since
                        // the clipboard write uses it directly.
                        if (model.getAction() == DestinationModel.Action.SAVE) {
                            DestinationItemAdapter.this.saveHelper.save(model);
                        } else if (model.getAction() == DestinationModel.Action.COPY && model.getLink() != null) {
                            copyToClipboard(model.getLink());
                        }
                        // The result code depends only on whether the item has a link: the POST
                        // item, built without one, reports RESULT_OK, while COPY and SAVE items
                        // built with the shared URL report RESULT_CANCELED.
                        if (model.getLink() == null) {
                            DestinationItemAdapter.this.activity.setResult(Activity.RESULT_OK);
                        } else {
                            DestinationItemAdapter.this.activity.setResult(Activity.RESULT_CANCELED);
                        }
                        DestinationItemAdapter.this.activity.finish();
                    }
                });
                return;
            default:
                return;
        }
    }

    private void copyToClipboard(String link) {
        // Before API 11 only the android.text clipboard is available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            copyWithLegacyClipboard(link);
        } else {
            copyWithClipboardManager(link);
        }
    }

    private void copyWithLegacyClipboard(String link) {
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setText(link);
    }

    /**
     * The android.content ClipboardManager needs API 11; the clip's label and its text are both
     * the link.
     */
    @TargetApi(11)
    private void copyWithClipboardManager(String link) {
        ((android.content.ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(link, link));
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one view type.
        return ViewType.DESTINATION_ITEM.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return ViewType.values().length;
    }
}
