package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.filter.AbstractCustomFilter;
import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.listview.SectionedListAdapter;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Sectioned list of tokens for a typeahead. Each section shows its header and the tokens that
 * match the current query; a collapsed section shows a "view more" row instead of its tokens.
 * Call init before the list shows, since the matcher and view factory start null.
 */
public class TypeaheadAdapter extends SectionedListAdapter {

  /** The view types of the rows; their ordinals are the adapter's view type ids. */
  public enum RowType {
    HEADER,
    ITEM,
    SUBTITLED_ITEM,
    VIEW_MORE
  }

  /** Makes and binds the rows of the list. */
  public interface ViewFactory {
    View createItemView(ViewGroup parent);

    View createSubtitledItemView(ViewGroup parent);

    void bindItemView(View view, BaseToken token, boolean isPicked);

    void bindSubtitledItemView(View view, BaseToken token, boolean isPicked);

    View createHeaderView(ViewGroup parent);

    void bindHeaderView(View view, SectionedListSection section);

    View createViewMoreView(ViewGroup parent);

    void bindViewMoreView(View view, View.OnClickListener listener);
  }

  private final InputMethodManager inputMethodManager;
  private final TokenFilter tokenFilter;
  private BaseTokenMatcher tokenMatcher;
  private ViewFactory viewFactory;
  private List<SectionedListSection> sections = Collections.emptyList();
  /** The matching tokens of each section, at the same index as the section. */
  private List<List<BaseToken>> filteredItems = Collections.emptyList();
  private List<? extends BaseToken> selectedTokens = Collections.emptyList();
  @Nullable private CharSequence query;

  public static TypeaheadAdapter newInstance(InjectorLike injector) {
    return new TypeaheadAdapter(
        InputMethodManagerMethodAutoProvider.getInputMethodManager(injector),
        FbHandlerThreadFactory.getInstance(injector));
  }

  @Inject
  public TypeaheadAdapter(
      InputMethodManager inputMethodManager, FbHandlerThreadFactory handlerThreadFactory) {
    this.inputMethodManager = inputMethodManager;
    this.tokenFilter = new TokenFilter(handlerThreadFactory);
  }

  public void init(BaseTokenMatcher tokenMatcher, ViewFactory viewFactory) {
    this.tokenMatcher = tokenMatcher;
    this.viewFactory = viewFactory;
  }

  /** Replaces all sections; the current query is applied to them at once. */
  public void setSections(List<? extends SectionedListSection> sections) {
    this.sections = Lists.newArrayList(sections);
    this.filteredItems = match(this.sections, query);
    notifyDataSetChanged();
  }

  /** Replaces the section at this index, keeping the others. */
  public void setSection(int index, SectionedListSection section) {
    List<SectionedListSection> newSections = Lists.newArrayList(this.sections);
    newSections.set(index, section);
    setSections(newSections);
  }

  /** The section at this index as it was set, with all its tokens. */
  @Override
  public SectionedListSection getSection(int section) {
    return this.sections.get(section);
  }

  /** Tokens in this list show as picked. */
  public void setSelectedTokens(List<? extends BaseToken> selectedTokens) {
    this.selectedTokens = selectedTokens;
    notifyDataSetChanged();
  }

  /** Filters the rows by a query, off the UI thread; the list updates when it is done. */
  public CustomFilter getTokenFilter() {
    return this.tokenFilter;
  }

  @Override
  protected int getSectionCount() {
    return this.sections.size();
  }

  @Override
  protected View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    View view = convertView != null ? convertView : this.viewFactory.createHeaderView(parent);
    this.viewFactory.bindHeaderView(view, this.sections.get(section));
    return view;
  }

  @Override
  protected int getSectionHeaderViewType(int section) {
    return RowType.HEADER.ordinal();
  }

  @Override
  protected int getChildrenCount(int section) {
    if (isShowingViewMore(section)) {
      return 1;
    }
    return this.filteredItems.get(section).size();
  }

  @Override
  protected Object getChild(int section, int child) {
    if (isShowingViewMore(section)) {
      return this.sections.get(section);
    }
    return this.filteredItems.get(section).get(child);
  }

  @Override
  protected View getChildView(
      int section, int child, boolean isLastChild, View convertView, ViewGroup parent) {
    int viewType = getChildViewType(section, child);
    if (viewType == RowType.VIEW_MORE.ordinal()) {
      View view = convertView != null ? convertView : this.viewFactory.createViewMoreView(parent);
      final SectionedListSection collapsedSection = this.sections.get(section);
      this.viewFactory.bindViewMoreView(view, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
          collapsedSection.setCollapsed(false);
          notifyDataSetChanged();
        }
      });
      return view;
    }
    BaseToken token = this.filteredItems.get(section).get(child);
    boolean isPicked = this.selectedTokens.contains(token);
    if (viewType == RowType.SUBTITLED_ITEM.ordinal()) {
      View view = convertView != null ? convertView : this.viewFactory.createSubtitledItemView(parent);
      this.viewFactory.bindSubtitledItemView(view, token, isPicked);
      return view;
    }
    View view = convertView != null ? convertView : this.viewFactory.createItemView(parent);
    this.viewFactory.bindItemView(view, token, isPicked);
    return view;
  }

  @Override
  protected int getChildViewType(int section, int child) {
    if (isShowingViewMore(section)) {
      return RowType.VIEW_MORE.ordinal();
    }
    BaseToken token = this.filteredItems.get(section).get(child);
    return StringUtil.isEmpty(token.getSubtitle())
        ? RowType.ITEM.ordinal()
        : RowType.SUBTITLED_ITEM.ordinal();
  }

  @Override
  protected boolean isChildSelectable(int section, int child) {
    if (isShowingViewMore(section)) {
      return true;
    }
    return this.filteredItems.get(section).get(child).isEnabled();
  }

  @Override
  public int getViewTypeCount() {
    return RowType.values().length;
  }

  private boolean isShowingViewMore(int section) {
    return this.sections.get(section).isCollapsed() && !this.filteredItems.get(section).isEmpty();
  }

  /**
   * The tokens of each section that match the query; with no query, all of them.
   */
  private synchronized List<List<BaseToken>> match(List<SectionedListSection> sectionsToMatch,
      @Nullable CharSequence constraint) {
    List<List<BaseToken>> result = Lists.newArrayListWithCapacity(sectionsToMatch.size());
    boolean matchAll = StringUtil.isEmpty(constraint) || this.tokenMatcher == null;
    if (!matchAll) {
      this.tokenMatcher.setQuery(constraint.toString());
    }
    for (SectionedListSection section : sectionsToMatch) {
      List<BaseToken> matches = Lists.newArrayList();
      for (Object item : section.getItems()) {
        BaseToken token = (BaseToken) item;
        if (matchAll || this.tokenMatcher.matches(token)) {
          matches.add(token);
        }
      }
      result.add(matches);
    }
    return result;
  }

  private class TokenFilter extends AbstractCustomFilter {
    TokenFilter(FbHandlerThreadFactory handlerThreadFactory) {
      super(handlerThreadFactory);
    }

    @Override
    protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
      // The sections are matched as they were when the pass started.
      List<SectionedListSection> sectionsToMatch = ImmutableList.copyOf(sections);
      CustomFilter.FilterResults results = new CustomFilter.FilterResults();
      results.values = new Object[] {sectionsToMatch, match(sectionsToMatch, constraint)};
      results.count = sectionsToMatch.size();
      return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(
        @Nullable CharSequence constraint, CustomFilter.FilterResults results) {
      query = constraint;
      Object[] values = (Object[]) results.values;
      // Sections replaced while the pass ran are matched again here, so rows never belong to a
      // stale section list.
      if (values[0].equals(sections)) {
        filteredItems = (List<List<BaseToken>>) values[1];
      } else {
        filteredItems = match(sections, constraint);
      }
      notifyDataSetChanged();
    }
  }
}
