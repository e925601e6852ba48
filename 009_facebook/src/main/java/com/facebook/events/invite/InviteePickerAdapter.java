/*
 * Builds the sectioned list behind the invitee picker. A map of invitee tokens is grouped by each
 * token's section label into list sections, and an optional suggestions section is placed in front
 * of them. setInviteeTokens and setSuggestedIds each store their input, rebuild or prepend
 * sections through the inherited setSections, and then refresh the list. Either may be called
 * first, because rebuildSections re-applies the suggestions once tokens exist. The same adapter
 * answers sticky-header queries: it reuses the section header view and caches a header height
 * measured once.
 */
package com.facebook.events.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.listview.StickyHeader;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class InviteePickerAdapter extends TypeaheadAdapter
  implements StickyHeader.StickyHeaderAdapter
{
  /**
   * Tokens grouped by section label. Keys keep first-seen order, so sections appear in the order
   * their labels first occur among the token map's values.
   */
  private ImmutableMultimap<String, EventInviteeToken> tokensBySection;
  /**
   * Null until setInviteeTokens is called; while it is null, neither labeled sections nor
   * suggestions are built.
   */
  private ImmutableMap<String, EventInviteeToken> inviteeTokens = null;
  /**
   * Ids in the order the suggestions section lists them. Ids without a matching token are dropped.
   */
  private List<String> suggestedIds;
  private Context context;
  /**
   * Holds only the labeled sections, without suggestions, so addSuggestionsSection can prepend
   * suggestions again on a later call without doubling them.
   */
  private List<SectionedListSection<EventInviteeToken>> sections;
  /**
   * Zero means not measured yet. The first header view built sets it, and every position then
   * reports that one height.
   */
  private int headerHeight = 0;
  private final int headerBackgroundColor;

  private static InviteePickerAdapter createInstance(InjectorLike injector)
  {
    return new InviteePickerAdapter(InputMethodManagerMethodAutoProvider.getInputMethodManager(injector), FbHandlerThreadFactory.getInstance(injector), injector.getInstance(Context.class));
  }

  /**
   * Each call builds a new adapter; nothing is cached.
   */
  public static InviteePickerAdapter getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public InviteePickerAdapter(InputMethodManager inputMethodManager, FbHandlerThreadFactory handlerThreadFactory, Context context)
  {
    super(inputMethodManager, handlerThreadFactory);
    this.context = context;
    // The color is resolved once here, so getHeaderBackgroundColor does no resource lookup per
    // call.
    this.headerBackgroundColor = context.getResources().getColor(R.color.event_invitee_picker_header_background);
  }

  public final View getHeaderView(int position, View convertView, ViewGroup parent)
  {
    // getSectionAndRow maps the flat position to {section, row}. Index 0 picks the section, so any
    // row inside a section yields that section's header view.
    View headerView = getSectionHeaderView(getSectionAndRow(position)[0], convertView, parent);
    if (this.headerHeight == 0)
      this.headerHeight = measureHeight(headerView);
    return headerView;
  }

  public final int getHeaderId(int position)
  {
    // Every position gets the same id, the header row type's ordinal.
    return TypeaheadAdapter.RowType.HEADER.ordinal();
  }

  public final int getHeaderHeight(int position)
  {
    // The position is ignored. Before any header view has been built, this returns 0.
    return this.headerHeight;
  }

  public final int getHeaderBackgroundColor()
  {
    return this.headerBackgroundColor;
  }

  // Section header rows carry no item index.
  public final boolean isPinnedHeader(int position)
  {
    return (getSectionAndRow(position)[1] == -1);
  }

  /**
   * Replacing the tokens rebuilds every section and then re-adds suggestions from the last ids
   * given.
   */
  public final void setInviteeTokens(ImmutableMap<String, EventInviteeToken> inviteeTokens)
  {
    this.inviteeTokens = inviteeTokens;
    rebuildSections();
    notifyDataSetChanged();
  }

  public final void setSuggestedIds(List<String> suggestedIds)
  {
    this.suggestedIds = suggestedIds;
    // If no tokens have arrived yet, this does nothing beyond storing the ids; rebuildSections
    // applies them later.
    addSuggestionsSection();
    notifyDataSetChanged();
  }

  private void rebuildSections()
  {
    if (this.inviteeTokens != null)
    {
      // Sections are rebuilt from scratch on each call. A null label is filed under the empty
      // string: tokens labeled "Friends", null, "Friends" become a "Friends" section with two
      // tokens, followed by a "" section with one.
      ImmutableMultimap.Builder builder = new ImmutableMultimap.Builder();
      context.getString(R.string.already_invited_text);
      Iterator iterator = this.inviteeTokens.values().iterator();
      while (iterator.hasNext())
      {
        EventInviteeToken token = (EventInviteeToken)iterator.next();
        token.getIdentifier().getId().toString();
        String sectionLabel;
        if (token.getSectionLabel() != null)
          sectionLabel = token.getSectionLabel();
        else
          sectionLabel = "";
        builder.put(sectionLabel, token);
      }
      this.tokensBySection = builder.build();
      this.sections = Lists.newArrayList();
      Iterator labelIterator = this.tokensBySection.keySet().iterator();
      while (labelIterator.hasNext())
      {
        String label = (String)labelIterator.next();
        // The cast depends on the built multimap being list-backed, so each label's group is an
        // ImmutableList in insertion order.
        ImmutableList sectionTokens = (ImmutableList)this.tokensBySection.get(label);
        this.sections.add(new ImmutableSectionedListSection(label.toString(), sectionTokens));
      }
      // Labeled sections are installed first. addSuggestionsSection then replaces them with the
      // same list plus suggestions in front, when there are any.
      setSections(this.sections);
      addSuggestionsSection();
    }
  }

  private void addSuggestionsSection()
  {
    // Skipped when tokens are missing or no ids were given, which leaves only the labeled
    // sections.
    if ((this.inviteeTokens != null) && (this.suggestedIds != null) && (!this.suggestedIds.isEmpty()))
    {
      ImmutableMap.Builder builder = new ImmutableMap.Builder();
      Iterator iterator = this.suggestedIds.iterator();
      while (iterator.hasNext())
      {
        String id = (String)iterator.next();
        // An id with no token is left out. For example, ids [a, x, b] with no token for x give a
        // suggestions section of a then b, and those two tokens also stay in their labeled
        // sections.
        if (this.inviteeTokens.get(id) != null)
          builder.put(id, this.inviteeTokens.get(id));
      }
      // Building throws if an id repeats in suggestedIds, because ImmutableMap.Builder rejects
      // duplicate keys.
      ImmutableMap suggestedTokens = builder.build();
      // ImmutableMap keeps insertion order, so the suggested tokens follow the suggestedIds order.
      ImmutableSectionedListSection suggestionsSection = new ImmutableSectionedListSection(context.getResources().getString(R.string.event_suggestions_text), ImmutableList.copyOf(suggestedTokens.values()));
      List allSections = Lists.newArrayList();
      allSections.add(suggestionsSection);
      allSections.addAll(this.sections);
      setSections(allSections);
    }
  }

  // Measures the header without constraints to learn its height.
  private static int measureHeight(View view)
  {
    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // The result is the view's natural content height, independent of the list's actual size.
    return view.getMeasuredHeight();
  }
}
