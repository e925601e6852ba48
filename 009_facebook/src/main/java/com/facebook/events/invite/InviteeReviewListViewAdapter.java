/*
 * Adapts sections of invitee tokens for the review list. The inherited sectioned adapter asks for
 * section and child counts, headers and children. Each section header is a blank view, and each
 * child is a subtitled invitee row, shown as picked when it is in the list given to
 * setSelectedTokens. setSections replaces the sections and refreshes, while setSelectedTokens only
 * stores its list, so it should be called before the next redraw or followed by a refresh.
 */
package com.facebook.events.invite;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.listview.SectionedListAdapter;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InviteeReviewListViewAdapter extends SectionedListAdapter
{
  private List<EventInviteeToken> selectedTokens = Collections.emptyList();
  private List<SectionedListSection<EventInviteeToken>> sections = Collections.emptyList();
  /**
   * Created directly rather than injected, so rows always come from InviteePickerRowViewFactory.
   */
  private TypeaheadAdapter.ViewFactory viewFactory = new InviteePickerRowViewFactory();

  private static InviteeReviewListViewAdapter createInstance()
  {
    return new InviteeReviewListViewAdapter();
  }

  public static InviteeReviewListViewAdapter getInstance()
  {
    return createInstance();
  }

  @Inject
  public InviteeReviewListViewAdapter()
  {
  }

  protected final int getSectionCount()
  {
    return this.sections.size();
  }

  protected final View getSectionHeaderView(int section, View convertView, ViewGroup parent)
  {
    // A new empty View is made on every call and convertView is ignored, so headers display
    // nothing.
    return new View(parent.getContext());
  }

  protected final int getSectionHeaderViewType(int section)
  {
    return InviteeReviewListViewAdapter$RowType.HEADER.ordinal();
  }

  protected final Object getSection(int section)
  {
    return this.sections.get(section);
  }

  protected final int getChildrenCount(int section)
  {
    return ((SectionedListSection)this.sections.get(section)).getItems().size();
  }

  @Override
  protected final Object getChild(int section, int item)
  {
    // An index at or past the section's size yields null instead of throwing.
    if (item < ((SectionedListSection)this.sections.get(section)).getItems().size())
      return ((SectionedListSection)this.sections.get(section)).getItems().get(item);
    return null;
  }

  protected final boolean isChildSelectable(int section, int item)
  {
    return true;
  }

  protected final int getChildViewType(int section, int item)
  {
    return InviteeReviewListViewAdapter$RowType.SUBTITLED_ITEM.ordinal();
  }

  public final View getChildView(int section, int item, boolean isLastInSection, View convertView, ViewGroup parent)
  {
    // A recycled row is rebound; a new one is created only when none is offered.
    if (convertView == null)
      convertView = this.viewFactory.createSubtitledItemView(parent);
    BaseToken token = (BaseToken)getChild(section, item);
    if (token != null)
    {
      // contains compares with equals, so a token counts as picked when an equal token is in the
      // selected list.
      boolean isSelected = this.selectedTokens.contains(token);
      this.viewFactory.bindSubtitledItemView(convertView, token, isSelected);
    }
    return convertView;
  }

  @Override
  public int getViewTypeCount()
  {
    // Two view types, one per RowType constant.
    return InviteeReviewListViewAdapter$RowType.values().length;
  }

  public final void setSelectedTokens(List<EventInviteeToken> selectedTokens)
  {
    // The list is kept by reference, so later changes to it show at the next redraw. No refresh is
    // triggered here.
    this.selectedTokens = selectedTokens;
  }

  public final void setSections(List<SectionedListSection<EventInviteeToken>> sections)
  {
    this.sections = sections;
    notifyDataSetChanged();
  }
}
