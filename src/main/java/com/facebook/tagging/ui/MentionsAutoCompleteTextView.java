package com.facebook.tagging.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import com.facebook.inject.FbInjector;
import com.facebook.tagging.data.GroupMembersTaggingTypeaheadDataSourceProvider;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.tagging.model.MentionSpan;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;
import com.facebook.widget.text.SoftKeyboardStateAwareEditTextInterface;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

/**
 * A text field that suggests people, pages and groups to mention while the user types a name
 * after "@", and turns a picked suggestion into a mention of that profile. The text goes out
 * with each mention encoded ({@link #getEncodedText()}).
 */
public class MentionsAutoCompleteTextView extends AutoCompleteTextView
    implements SoftKeyboardStateAwareEditTextInterface {
  private static final char MENTION_TRIGGER = '@';

  /** Where the suggestions come from: the ones the owner adds and the group's members. */
  private final List<TagTypeaheadDataSource> dataSources =
      new CopyOnWriteArrayList<TagTypeaheadDataSource>();
  @Nullable private TagTypeaheadDataSource groupMembersDataSource;
  @Nullable private OnSoftKeyboardStateChangeListener softKeyboardListener;
  private final ArrayAdapter<TaggingProfile> suggestionsAdapter;
  @Nullable private TaggingProfile pickedProfile;

  public MentionsAutoCompleteTextView(Context context) {
    this(context, null);
  }

  public MentionsAutoCompleteTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    suggestionsAdapter = new SuggestionsAdapter(context);
    setAdapter(suggestionsAdapter);
    setThreshold(1);
  }

  /** Suggests the profiles of this source too (e.g. the people in a comment thread). */
  public void setExtraDataSource(TagTypeaheadDataSource dataSource) {
    if (dataSource != null && !dataSources.contains(dataSource)) {
      dataSources.add(dataSource);
    }
  }

  /** Suggests the members of this group too; null for none. */
  public void setGroupId(@Nullable Long groupId) {
    if (groupMembersDataSource != null) {
      dataSources.remove(groupMembersDataSource);
      groupMembersDataSource = null;
    }
    if (groupId != null) {
      groupMembersDataSource = FbInjector.get(getContext())
          .getOnDemandAssistedProviderForStaticDi(
              GroupMembersTaggingTypeaheadDataSourceProvider.class)
          .create(groupId);
      dataSources.add(groupMembersDataSource);
    }
  }

  @Override
  public void setOnSoftKeyboardVisibleListener(
      @Nullable OnSoftKeyboardStateChangeListener listener) {
    this.softKeyboardListener = listener;
  }

  /** The text the user wrote. */
  public CharSequence getUserText() {
    return getText();
  }

  /** The text with each mention written as "@[id:name]", as posts and comments carry it. */
  public String getEncodedText() {
    return MentionsUtils.toMarkup(getText());
  }

  @Override
  public boolean enoughToFilter() {
    return findMentionStart() >= 0;
  }

  @Override
  protected void performFiltering(CharSequence text, int keyCode) {
    int mentionStart = findMentionStart();
    if (mentionStart < 0) {
      dismissDropDown();
      return;
    }
    // Only the name typed after the "@" is looked up.
    super.performFiltering(
        getText().subSequence(mentionStart + 1, getSelectionEnd()), keyCode);
  }

  @Override
  protected CharSequence convertSelectionToString(Object selectedItem) {
    pickedProfile = (TaggingProfile) selectedItem;
    return pickedProfile.getName().getDisplayName();
  }

  @Override
  protected void replaceText(CharSequence text) {
    // replaceText only gets the name; the picked profile is the one last converted to that name.
    int mentionStart = findMentionStart();
    TaggingProfile profile = pickedProfile != null
        && pickedProfile.getName().getDisplayName().contentEquals(text)
        ? pickedProfile : findSuggestion(text);
    if (mentionStart < 0 || profile == null) {
      return;
    }
    clearComposingText();
    Editable editable = getText();
    String name = profile.getName().getDisplayName();
    editable.replace(mentionStart, getSelectionEnd(), name + " ");
    MentionSpan mention = new MentionSpan(profile);
    mention.attachSpans(editable, mentionStart);
    editable.setSpan(
        mention, mentionStart, mentionStart + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    setSelection(mentionStart + name.length() + 1);
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    if (softKeyboardListener == null) {
      return;
    }
    // The keyboard comes up with the focus and goes away with it.
    if (focused) {
      softKeyboardListener.onSoftKeyboardShown(this);
    } else {
      softKeyboardListener.onSoftKeyboardHidden(this);
    }
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_UP
        && softKeyboardListener != null) {
      softKeyboardListener.onSoftKeyboardHidden(this);
    }
    return super.onKeyPreIme(keyCode, event);
  }

  /**
   * Where the "@" of the mention being typed is: the last one before the cursor with no space
   * after it, or -1 when the cursor is not in a mention.
   */
  private int findMentionStart() {
    Editable text = getText();
    int cursor = getSelectionEnd();
    if (text == null || cursor <= 0 || cursor != getSelectionStart()) {
      return -1;
    }
    for (int i = cursor - 1; i >= 0; i--) {
      char c = text.charAt(i);
      if (c == MENTION_TRIGGER) {
        // A mention starts a word: at the start or after a space.
        boolean startsWord = i == 0 || Character.isWhitespace(text.charAt(i - 1));
        boolean insideMention = text.getSpans(i, i + 1, MentionSpan.class).length > 0;
        return startsWord && !insideMention ? i : -1;
      }
      if (Character.isWhitespace(c)) {
        return -1;
      }
    }
    return -1;
  }

  @Nullable
  private TaggingProfile findSuggestion(CharSequence name) {
    for (int i = 0; i < suggestionsAdapter.getCount(); i++) {
      TaggingProfile profile = suggestionsAdapter.getItem(i);
      if (profile.getName().getDisplayName().contentEquals(name)) {
        return profile;
      }
    }
    return null;
  }

  /** The suggestions of every data source for the name typed, people first as sources give. */
  private class SuggestionsAdapter extends ArrayAdapter<TaggingProfile> {
    private final Filter filter = new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        List<TaggingProfile> results = Lists.newArrayList();
        if (constraint != null) {
          for (TagTypeaheadDataSource source : dataSources) {
            results.addAll(source.getResults(
                constraint,
                /* includeSelf */ false,
                /* includeUsers */ true,
                /* includePages */ true,
                /* includeGroups */ true,
                /* includeOthers */ false));
          }
        }
        List<TaggingProfile> unique = TaggingProfile.removeDuplicates(results);
        FilterResults filterResults = new FilterResults();
        filterResults.values = unique;
        filterResults.count = unique.size();
        return filterResults;
      }

      @Override
      @SuppressWarnings("unchecked")
      protected void publishResults(CharSequence constraint, FilterResults filterResults) {
        clear();
        if (filterResults.values != null) {
          addAll((List<TaggingProfile>) filterResults.values);
        }
        notifyDataSetChanged();
      }

      @Override
      public CharSequence convertResultToString(Object resultValue) {
        return ((TaggingProfile) resultValue).getName().getDisplayName();
      }
    };

    SuggestionsAdapter(Context context) {
      super(context, android.R.layout.simple_dropdown_item_1line);
    }

    @Override
    public Filter getFilter() {
      return filter;
    }
  }
}
