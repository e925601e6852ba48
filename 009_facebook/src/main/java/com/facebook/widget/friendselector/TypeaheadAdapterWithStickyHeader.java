/*
 * Adds sticky-header support to the typeahead list adapter. getSectionAndRow turns a flat list
 * index into a section and a row, and a row of -1 marks the section header. The header height is
 * measured once, from the first header view built, and reused for every index, so getHeaderHeight
 * returns 0 until getHeaderView has run. All headers share one id and one background colour, read
 * at construction.
 */
package com.facebook.widget.friendselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.StickyHeader;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

import javax.inject.Inject;

public class TypeaheadAdapterWithStickyHeader extends TypeaheadAdapter
    implements StickyHeader.StickyHeaderAdapter {

  private int measuredHeaderHeight = 0;
  private final int backgroundColor;

  private static TypeaheadAdapterWithStickyHeader fromInjector(InjectorLike $injector) {
    return new TypeaheadAdapterWithStickyHeader(
        InputMethodManagerMethodAutoProvider.getInputMethodManager($injector),
        FbHandlerThreadFactory.getInstance($injector),
        $injector.getInstance(Context.class));
  }

  @Inject
  public TypeaheadAdapterWithStickyHeader(InputMethodManager inputMethodManager,
      FbHandlerThreadFactory fbHandlerThreadFactory, Context context) {
    super(inputMethodManager, fbHandlerThreadFactory);
    this.backgroundColor = context.getResources().getColor(R.color.typeahead_header_background);
  }

  public static TypeaheadAdapterWithStickyHeader getInstance(InjectorLike $injector) {
    return fromInjector($injector);
  }

  @Override
  public View getHeaderView(int index, View convertView, ViewGroup parent) {
    final int[] sectionAndRow = getSectionAndRow(index);
    View headerRow = getSectionHeaderView(sectionAndRow[0], convertView, parent);
    // Only the first header is measured, on the assumption that every header has the same height.
    if (measuredHeaderHeight == 0) {
      measuredHeaderHeight = measureHeight(headerRow);
    }
    return headerRow;
  }

  @Override
  public int getHeaderId(int index) {
    // Every index returns the same id, so all headers count as one kind.
    return RowType.HEADER.ordinal();
  }

  @Override
  public int getHeaderHeight(int index) {
    return measuredHeaderHeight;
  }

  @Override
  public int getHeaderBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public boolean isPinnedHeader(int index) {
    int[] sectionAndRow = getSectionAndRow(index);
    // A row index of -1 marks the section header itself
    return sectionAndRow[1] == -1;
  }

  /**
   * UNSPECIFIED specs give the header's natural content height, whatever size the parent has.
   */
  private static int measureHeight(View view) {
    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
        AbsListView.LayoutParams.WRAP_CONTENT));
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return view.getMeasuredHeight();
  }

}
