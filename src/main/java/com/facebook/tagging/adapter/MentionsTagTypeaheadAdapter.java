package com.facebook.tagging.adapter;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.tagging.abtest.TaggingFeatureConfig;
import com.facebook.tagging.adapter.filters.MentionsTagTypeaheadFilter;
import com.facebook.tagging.data.GroupMembersTaggingTypeaheadDataSourceProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The suggestions of the mentions typeahead, from the mentions filter's sources. Pages are always
 * searched; a mention typed with '@' searches people too, and a long one (five characters or more)
 * groups as well. In a group, the group's members are searched too.
 */
public class MentionsTagTypeaheadAdapter extends MultiSourceTagTypeaheadAdapter {
  private final MentionsTagTypeaheadFilter mentionsFilter;
  private final GroupMembersTaggingTypeaheadDataSourceProvider groupMembersDataSourceProvider;
  private boolean includeDefaultResults = true;
  @Nullable private Long groupId;

  public static MentionsTagTypeaheadAdapter getInstance(InjectorLike injector) {
    return new MentionsTagTypeaheadAdapter(
        injector.getInstance(Context.class),
        MentionsTagTypeaheadFilter.createDefault(injector),
        injector.getInstance(TaggingFeatureConfig.class),
        injector.getOnDemandAssistedProviderForStaticDi(
            GroupMembersTaggingTypeaheadDataSourceProvider.class));
  }

  @Inject
  public MentionsTagTypeaheadAdapter(
      Context context,
      MentionsTagTypeaheadFilter filter,
      TaggingFeatureConfig config,
      GroupMembersTaggingTypeaheadDataSourceProvider groupMembersDataSourceProvider) {
    super(context, filter, config);
    this.mentionsFilter = filter;
    this.groupMembersDataSourceProvider = groupMembersDataSourceProvider;
  }

  /** Whether an empty query (a lone '@') shows the sources' default suggestions. */
  public MentionsTagTypeaheadAdapter setIncludeDefaultResults(boolean includeDefaultResults) {
    this.includeDefaultResults = includeDefaultResults;
    return this;
  }

  public MentionsTagTypeaheadAdapter setLongQuery(boolean longQuery) {
    mentionsFilter.setIncludeGroups(longQuery);
    return this;
  }

  public MentionsTagTypeaheadAdapter setAtMention(boolean atMention) {
    mentionsFilter.setIncludeUsers(atMention);
    return this;
  }

  /**
   * Searches the sources for {@code query}; {@code queryWithTrigger} is the query as typed, its
   * '@' included, which tells the asynchronous sources that it is a mention.
   */
  public void query(CharSequence query, String queryWithTrigger) {
    if (query.length() == 0 && !includeDefaultResults) {
      clearResults();
      clear();
      notifyDataSetChanged();
      return;
    }
    filterTags(query, queryWithTrigger);
  }

  /** Results still to come for the running query are dropped. */
  public void cancelQuery() {
    clearResults();
  }

  /** Drops the running query and the suggestions shown, and asks the sources afresh next time. */
  public void reset() {
    clearResults();
    clear();
    resetFilter();
    notifyDataSetChanged();
  }

  /** Adds the members of the group the text is written in as a source. */
  public void setGroupId(@Nullable Long groupId) {
    if (groupId == null || groupId.equals(this.groupId)) {
      return;
    }
    this.groupId = groupId;
    applyDataSource(groupMembersDataSourceProvider.create(groupId));
  }
}
