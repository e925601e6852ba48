/*
 * Wraps a searchable contact picker adapter and forwards every ListAdapter, Filterable and
 * CustomFilterable call to it, with one side effect. The first getView call walks up from the
 * row's parent to the enclosing ListView and restyles it: no dividers, no fading edge, optional
 * side padding and selector, and the scroll listener. Padding and selector must therefore be set
 * before that first getView to take effect. Unregistering an observer clears the styled flag, so
 * the next getView restyles again.
 */
package com.facebook.orca.contacts.picker;

import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.contacts.picker.BaseSearchableContactPickerListAdapter;
import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.filter.CustomFilterable;

public class ContactPickerHackListAdapter implements Filterable, ListAdapter, CustomFilterable {

    /**
     * Source of every count, item, view, view type and filter answer; this class keeps no list
     * state of its own.
     */
    private final BaseSearchableContactPickerListAdapter delegate;

    /**
     * Horizontal padding in pixels for the ListView; zero or a negative value leaves the list's
     * padding as it is.
     */
    private int listPadding;
    private Drawable selector;
    /**
     * True once styling has been attempted, so later getView calls skip the walk up the parents.
     */
    private boolean stylingApplied;
    private AbsListView.OnScrollListener scrollListener;

    public ContactPickerHackListAdapter(BaseSearchableContactPickerListAdapter delegate,
            AbsListView.OnScrollListener scrollListener) {
        this.delegate = delegate;
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
        // Cleared so that if the adapter is attached to a list again, the next getView restyles
        // that list.
        stylingApplied = false;
    }

    @Override
    public int getCount() {
        return delegate.getCount();
    }

    @Override
    public Object getItem(int position) {
        return delegate.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Styling needs the ListView, which is only reachable here through the parent passed in,
        // so it waits until the first row is requested.
        if (!stylingApplied) {
            applyListViewStyle(parent);
            stylingApplied = true;
        }
        return delegate.getView(position, convertView, parent);
    }

    // Finds the enclosing ListView and applies divider, padding, selector and scroll listener to it.
    private void applyListViewStyle(ViewParent parent) {
        ListView listView = null;
        ViewParent node = parent;
        // Starts at the parent itself and climbs getParent until a ListView is found or the root
        // is passed; if none is found nothing is styled, yet getView still sets the flag.
        while (node != null) {
            if (node instanceof ListView) {
                listView = (ListView)node;
                break;
            } else {
                node = node.getParent();
            }
        }
        if (listView != null) {
            // Zero height plus a transparent drawable removes visible dividers between rows.
            listView.setDividerHeight(0);
            listView.setDivider(listView.getResources()
                    .getDrawable(R.drawable.transparent_drawable));
            listView.setVerticalFadingEdgeEnabled(false);

            // Example: with listPadding 16 the list gets 16 px left and right and 0 top and
            // bottom. With clipToPadding false, rows draw into that margin while scrolling, and
            // the scrollbar is drawn over it rather than inside it.
            if (listPadding > 0) {
                listView.setPadding(listPadding, 0, listPadding, 0);
                listView.setClipToPadding(false);
                listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            }
            if (selector != null) {
                listView.setSelector(selector);
                listView.setDrawSelectorOnTop(true);
            }

            // Replaces whatever scroll listener the list already had.
            if (scrollListener != null) {
                listView.setOnScrollListener(scrollListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Filter getFilter() {
        return delegate.getFilter();
    }

    @Override
    public CustomFilter getCustomFilter() {
        // The two filter accessors go through different delegate methods, getFilter and
        // createFilter.
        return delegate.createFilter();
    }

    /**
     * Only read when the list is styled, so call it before the first getView or after an observer
     * is unregistered.
     */
    public void setListPadding(int listPadding) {
        this.listPadding = listPadding;
    }

    public void setSelector(Drawable selector) {
        this.selector = selector;
    }

}
