/*
 * Feeds a sectioned list with privacy options. The first section is the audience options, which is
 * added even when empty; a second section of friend-list options appears only when it has items.
 * Section headers use view type 0 and option rows use view type 1. Each row is bound with whether
 * its option equals selectedOption, tagged with that option, and given the one click listener made
 * in setOnOptionSelectedListener.
 */
package com.facebook.privacy.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.listview.SectionedListAdapter;
import com.facebook.widget.listview.SectionedListSection;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class PrivacyOptionsAdapter extends SectionedListAdapter
{
  private final Context context;
  protected final LayoutInflater inflater;
  /**
   * Starts as an empty list, so every count is zero until options are set.
   */
  protected List<SectionedListSection<GraphQLPrivacyOption>> sections;
  PrivacyOptionsAdapter$OnOptionSelectedListener optionSelectedListener;
  /**
   * Compared by equals when rows are bound; once non-null, later calls to
   * setPrivacyOptionsWithSelection keep it.
   */
  GraphQLPrivacyOption selectedOption;
  /**
   * Null until setOnOptionSelectedListener runs, so rows bound before then get no listener of
   * their own.
   */
  private View.OnClickListener clickListener;

  public PrivacyOptionsAdapter(Context context, LayoutInflater inflater)
  {
    this.context = (Preconditions.checkNotNull(context));
    this.inflater = (Preconditions.checkNotNull(inflater));
    this.sections = ImmutableList.of();
  }

  public void setPrivacyOptions(PrivacyOptionsResult result)
  {
    setPrivacyOptionsWithSelection(result, null);
  }

  /**
   * result must be non-null. Both option lists are copied into immutable lists, so later changes
   * to result do not reach the adapter.
   */
  public void setPrivacyOptionsWithSelection(PrivacyOptionsResult result, GraphQLPrivacyOption option)
  {
    ImmutableList.Builder builder = ImmutableList.builder();
    builder.add(new ImmutableSectionedListSection(this.context.getString(R.string.privacy_options_section_audience), ImmutableList.copyOf(result.basicPrivacyOptions)));
    ImmutableSectionedListSection friendListSection = new ImmutableSectionedListSection(this.context.getString(R.string.privacy_options_section_friend_lists), ImmutableList.copyOf(result.friendListPrivacyOptions));
    if (!friendListSection.getItems().isEmpty())
      builder.add(friendListSection);
    this.sections = builder.build();
    // An already chosen option is kept across updates
    if (this.selectedOption == null)
    {
      // An explicit option takes priority over the selection carried in result; both apply only
      // while nothing is selected yet.
      if (option == null)
        option = result.selectedPrivacyOption;
      this.selectedOption = option;
    }
    notifyDataSetChanged();
  }

  public void setOnOptionSelectedListener(PrivacyOptionsAdapter$OnOptionSelectedListener listener)
  {
    this.optionSelectedListener = listener;
    // A new click listener is built on each call; rows bound earlier keep the listener they were
    // given until they are bound again.
    this.clickListener = new PrivacyOptionsAdapter$1(this);
  }

  public boolean hasNoSections()
  {
    return this.sections.isEmpty();
  }

  public Object getChild(int section, int position)
  {
    return this.sections.get(section).getItems().get(position);
  }

  public boolean isChildSelectable(int section, int position)
  {
    return true;
  }

  public int getSectionCount()
  {
    return this.sections.size();
  }

  @Override
  public int getViewTypeCount()
  {
    // Must match the two types returned below: 0 for headers and 1 for option rows.
    return 2;
  }

  public Object getSection(int section)
  {
    return this.sections.get(section);
  }

  public int getSectionHeaderViewType(int section)
  {
    return 0;
  }

  public int getChildViewType(int section, int position)
  {
    return 1;
  }

  public int getChildrenCount(int section)
  {
    return this.sections.get(section).getItems().size();
  }

  public View getChildView(int section, int position, boolean isLastChild, View convertView, ViewGroup parent)
  {
    // Recycled views of view type 1 all come from this method, so the cast to PrivacyOptionRowView
    // holds.
    if (convertView == null)
      convertView = new PrivacyOptionRowView(this.context);
    GraphQLPrivacyOption option = (GraphQLPrivacyOption)getChild(section, position);
    PrivacyOptionRowView rowView = (PrivacyOptionRowView)convertView;
    rowView.bind(option, option.equals(this.selectedOption));
    // The tag lets the row's option be read back from the clicked view.
    convertView.setTag(option);
    convertView.setOnClickListener(this.clickListener);
    return convertView;
  }

  public View getSectionHeaderView(int section, View convertView, ViewGroup parent)
  {
    if (convertView == null)
      convertView = this.inflater.inflate(R.layout.edit_privacy_section_header, null);
    // The cast holds for sections built by setPrivacyOptionsWithSelection, which only adds
    // ImmutableSectionedListSection instances.
    ImmutableSectionedListSection sectionData = (ImmutableSectionedListSection)getSection(section);
    ((TextView)convertView).setText(sectionData.getTitle());
    return convertView;
  }
}
