/*
 * Lists the invitee tokens that match a search query. setTokens supplies the full list, and the
 * typeahead filter narrows it into filteredTokens. Count, items, ids and enabled state are all
 * read from filteredTokens. Rows are built and bound through the view factory, with the picked
 * state taken from the invite list controller. initialize must run before any row is created or
 * any non-empty query is filtered, since it provides the matcher, factory and controller.
 */
package com.facebook.events.invite;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.filter.CustomFilterable;
import com.facebook.widget.listview.FbBaseAdapter;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class InviteePickerSearchModeAdapter extends FbBaseAdapter
  implements CustomFilterable
{
  @Nonnull
  List<EventInviteeToken> allTokens = Collections.emptyList();
  /**
   * What the list shows. It changes only when the filter publishes results, so setTokens alone
   * does not alter the visible rows.
   */
  @Nonnull
  List<EventInviteeToken> filteredTokens = Collections.emptyList();
  /**
   * Package-private so the filter can set its query on it. Null until initialize is called.
   */
  BaseTokenMatcher tokenMatcher;
  private final InviteePickerSearchModeAdapter$TypeaheadFilter typeaheadFilter;
  private TypeaheadAdapter.ViewFactory viewFactory;
  private InviteListController inviteListController;

  private static InviteePickerSearchModeAdapter createInstance(InjectorLike injector)
  {
    return new InviteePickerSearchModeAdapter(FbHandlerThreadFactory.getInstance(injector));
  }

  public static InviteePickerSearchModeAdapter getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public InviteePickerSearchModeAdapter(FbHandlerThreadFactory handlerThreadFactory)
  {
    // The filter keeps a reference back to this adapter and reads and writes its token lists.
    this.typeaheadFilter = new InviteePickerSearchModeAdapter$TypeaheadFilter(this, handlerThreadFactory);
  }

  public final void initialize(BaseTokenMatcher tokenMatcher, TypeaheadAdapter.ViewFactory viewFactory, InviteListController inviteListController)
  {
    this.tokenMatcher = tokenMatcher;
    this.viewFactory = viewFactory;
    this.inviteListController = inviteListController;
  }

  public final void setTokens(@Nonnull List<EventInviteeToken> tokens)
  {
    // Neither filteredTokens nor the list is refreshed here. Running the filter afterwards, for
    // example with an empty query, makes the new tokens visible.
    this.allTokens = tokens;
  }

  @Override
  public int getCount()
  {
    return this.filteredTokens.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.filteredTokens.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The token id string is parsed as a long, so a non-numeric id throws NumberFormatException.
    return Long.parseLong(this.filteredTokens.get(position).getIdentifier().getId());
  }

  @Override
  public final View createView(int viewType, ViewGroup parent)
  {
    return this.viewFactory.createItemView(parent);
  }

  @Override
  public final void bindView(Object item, View view, int viewType, ViewGroup parent)
  {
    EventInviteeToken token = (EventInviteeToken)item;
    // The picked state is read from the controller at bind time, so a later change shows only
    // after the list is refreshed.
    this.viewFactory.bindItemView(view, token, this.inviteListController.isSelected(token));
  }

  public final CustomFilter getCustomFilter()
  {
    return this.typeaheadFilter;
  }

  @Override
  public final boolean isEnabled(int position)
  {
    // Rows for disabled tokens report themselves as disabled to the list.
    return this.filteredTokens.get(position).isEnabled();
  }
}
