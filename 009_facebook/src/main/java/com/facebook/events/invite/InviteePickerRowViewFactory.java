/*
 * Supplies and binds the row views for the invitee typeahead lists. Plain and subtitled items both
 * use InviteePickerRow and are bound through its bind method with the token and its picked state.
 * Headers use InviteePickerHeaderRow bound to a section, and the view-more row is inflated from a
 * layout and given a click listener. Each bind method casts the view it receives, so it must get a
 * view made by the matching create method.
 */
package com.facebook.events.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.InviteePickerHeaderRow;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

import javax.inject.Inject;

public class InviteePickerRowViewFactory
  implements TypeaheadAdapter.ViewFactory
{
  private static InviteePickerRowViewFactory createInstance()
  {
    return new InviteePickerRowViewFactory();
  }

  @Inject
  public InviteePickerRowViewFactory()
  {
  }

  /**
   * Returns a new factory on each call.
   */
  public static InviteePickerRowViewFactory getInstance()
  {
    return createInstance();
  }

  @Override
  public final View createItemView(ViewGroup parent)
  {
    return new InviteePickerRow(parent.getContext());
  }

  @Override
  public final View createSubtitledItemView(ViewGroup parent)
  {
    return new InviteePickerRow(parent.getContext());
  }

  /**
   * The view must be an InviteePickerRow from createItemView or createSubtitledItemView, or the
   * cast throws ClassCastException.
   */
  @Override
  public final void bindItemView(View view, BaseToken token, boolean isPicked)
  {
    ((InviteePickerRow)view).bind(token, isPicked);
  }

  @Override
  public final void bindSubtitledItemView(View view, BaseToken token, boolean isPicked)
  {
    ((InviteePickerRow)view).bind(token, isPicked);
  }

  public final View createViewMoreView(ViewGroup parent)
  {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the view to it.
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.typeahead_view_more_row_text, parent, false);
  }

  public final View createHeaderView(ViewGroup parent)
  {
    return new InviteePickerHeaderRow(parent.getContext());
  }

  public final void bindHeaderView(View view, SectionedListSection section)
  {
    InviteePickerHeaderRow headerRow = (InviteePickerHeaderRow)view;
    // A view not made by createHeaderView fails this cast.
    headerRow.bindSection(section);
  }

  public final void bindViewMoreView(View view, View.OnClickListener listener)
  {
    view.setOnClickListener(listener);
  }

  public final TriState getDefaultTriState()
  {
    return TriState.UNSET;
  }
}
