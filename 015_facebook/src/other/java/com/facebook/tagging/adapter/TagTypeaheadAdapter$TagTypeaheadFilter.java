package com.facebook.tagging.adapter;

import com.facebook.inject.FbInjector;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;

import java.util.List;

public class TagTypeaheadAdapter$TagTypeaheadFilter extends BaseTagTypeaheadAdapter$BaseTagTypeaheadFilter {
  private TagTypeaheadDataSource dataSource;

  final TagTypeaheadAdapter adapter;

  /**
   * All five default to true and are passed, in this order, to every getSuggestions call; the
   * setters return this for chaining.
   */
  private boolean optionOne = true;
  private boolean optionTwo = true;
  private boolean optionThree = true;
  private boolean optionFour = true;
  private boolean optionFive = true;

  protected TagTypeaheadAdapter$TagTypeaheadFilter(TagTypeaheadAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  public TagTypeaheadAdapter$TagTypeaheadFilter setOptionOne (boolean optionOne) {
    this.optionOne = optionOne;
    return this;
  }

  public TagTypeaheadAdapter$TagTypeaheadFilter setOptionTwo (boolean optionTwo) {
    this. optionTwo = optionTwo;
    return this;
  }

  public TagTypeaheadAdapter$TagTypeaheadFilter setOptionThree (boolean optionThree) {
    this.optionThree = optionThree;
    return this;
  }

  public TagTypeaheadAdapter$TagTypeaheadFilter setOptionFour (boolean optionFour) {
    this.optionFour = optionFour;
    return this;
  }

  public TagTypeaheadAdapter$TagTypeaheadFilter setOptionFive (boolean optionFive) {
    this.optionFive = optionFive;
    return this;
  }

  /**
   * The next performFiltering call then resolves the default source from the injector again.
   */
  public void clearDataSource() {
    dataSource = null;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    // Resolve the default data source lazily from the adapter's context
    if (dataSource == null) {
      dataSource = (TagTypeaheadDataSource) FbInjector.get(adapter.getContext()).getInstance(TagTypeaheadDataSource.class);
    }

    // addAll below modifies this list in place, so getSuggestions must return a mutable list.
    List<TaggingProfile> taggingProfiles = (List<TaggingProfile>) dataSource.getSuggestions(constraint,
        optionOne, optionTwo, optionThree, optionFour, optionFive);
    // The adapter's source is queried with the same constraint and options, and its results go
    // through removeDuplicates together with the default source's results.
    if (adapter.dataSource != null) {
        taggingProfiles.addAll(adapter.dataSource.getSuggestions(constraint,
          optionOne, optionTwo, optionThree, optionFour, optionFive));
    }
    taggingProfiles = (List<TaggingProfile>)TaggingProfile.removeDuplicates(taggingProfiles);
    FilterResults results = new FilterResults();
    results.values = taggingProfiles;
    // Count is taken from the prepared list, so it matches values even if removeDuplicates changes
    // the number of entries.
    results.count = taggingProfiles.size();

    return results;
  }
}
