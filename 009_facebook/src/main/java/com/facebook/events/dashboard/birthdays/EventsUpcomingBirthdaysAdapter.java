/*
 * Feeds the events dashboard's sectioned list of upcoming birthdays, which has sticky headers.
 * Callers pass pages of birthday models to updateBirthdays. It sorts each birthday into a titled
 * section by date, appending to the last section when the title matches, then swaps in the rebuilt
 * section list. While hasMore is true, the last section gets one extra row, a shared sentinel
 * object drawn as a loading view. The list headers and the pinned sticky header both read the
 * section title the same way, and the header height is measured once from the first header built.
 */
package com.facebook.events.dashboard.birthdays;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.events.dashboard.EventsBirthdayRow;
import com.facebook.events.dashboard.EventsDashboardStickySectionHeaderView;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel;
import com.facebook.events.permalink.guestlist.EventGuestlistLoadingRowView;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.SectionedListAdapter;
import com.facebook.widget.listview.StickyHeader;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Used to display upcoming birthdays in the Events Dashboard,
 */
public class EventsUpcomingBirthdaysAdapter extends SectionedListAdapter
    implements StickyHeader.StickyHeaderAdapter {
  // Stands for the trailing loading row while more birthdays may follow.
  private static final Object loadingSentinel = new Object();
  private final Context themedContext;
  private FbFragment fragment;
  private String refTag;
  private List<EventsUpcomingBirthdaysAdapter$Section> sections;
  /**
   * Measured from the first header view built; until then it is 0, so getHeaderHeight reports 0.
   */
  private int headerHeight;
  /**
   * Set once any birthday has been added and never cleared.
   */
  private boolean hasBirthdays;
  private boolean hasMore = true;
  /**
   * Keyed by user id; a row counts as flagged when its id maps to any long other than -1.
   */
  private Bundle birthdayFlags;
  private final EventsDashboardTimeFormatUtil timeFormatUtil;

  private static EventsUpcomingBirthdaysAdapter createFromInjector(InjectorLike inj) {
    return new EventsUpcomingBirthdaysAdapter(
        inj.getInstance(Context.class),
        EventsDashboardTimeFormatUtil.getInstance(inj));
  }

  public static EventsUpcomingBirthdaysAdapter getInstance(InjectorLike inj) {
    return createFromInjector(inj);
  }

  @Inject
  public EventsUpcomingBirthdaysAdapter(
      Context context, EventsDashboardTimeFormatUtil timeFormatUtil) {
    this.themedContext = new ContextThemeWrapper(context, R.style.Theme_Events_Caspian);
    this.timeFormatUtil = timeFormatUtil;
    this.sections = Lists.newArrayList();
    birthdayFlags = new Bundle();
  }

  public final void setFragment(FbFragment fragment) {
    this.fragment = fragment;
  }

  public final void setBirthdayFlags(Bundle birthdayFlags) {
    this.birthdayFlags = birthdayFlags;
  }

  public final void setRefTag(String refTag) {
    this.refTag = refTag;
  }

  /**
   * True once birthdays have arrived, or once a load reports nothing more to fetch, so a finished
   * but empty load still returns true.
   */
  public final boolean hasRows() {
    return hasBirthdays || !hasMore;
  }

  /**
   * Birthdays are added before hasMore changes, then the list is refreshed once; passing hasMore
   * false drops the trailing loading row.
   */
  public final void updateBirthdays(
      @Nonnull List<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> birthdays, boolean hasMore) {
    addBirthdays(birthdays);
    this.hasMore = hasMore;
    notifyDataSetChanged();
  }

  public final Bundle getBirthdayFlags() {
    return this.birthdayFlags;
  }

  /**
   * Redraws so the affected row rebinds with its flag; storing -1 reads back as not flagged.
   */
  public final void putFlag(final String flagKey, final long flagValue) {
    birthdayFlags.putLong(flagKey, flagValue);
    notifyDataSetChanged();
  }

  @Override
  public int getViewTypeCount() {
    // One type per enum constant, matching the ordinals returned by the header and child view type
    // methods.
    return EventsUpcomingBirthdaysAdapter$ViewTypes.values().length;
  }

  @Override
  protected final int getSectionCount() {
    return sections.size();
  }

  @Override
  protected final int getSectionHeaderViewType(int section) {
    return EventsUpcomingBirthdaysAdapter$ViewTypes.HEADER.ordinal();
  }

  @Override
  protected final View getSectionHeaderView(int section, View v, ViewGroup parent) {
    EventsDashboardStickySectionHeaderView view = (EventsDashboardStickySectionHeaderView) v;
    if (view == null) {
      view = inflate(
          R.layout.events_dashboard_sticky_section_header_view,
          parent);
    }

    // The title comes from the Section at that index, looked up through getSection.
    view.setTitle(((EventsUpcomingBirthdaysAdapter$Section) getSection(section)).title);
    // Only the first header is measured; every later header reports that same height.
    if (headerHeight == 0) {
      headerHeight = measureHeight(view);
    }
    return view;
  }

  /**
   * Inflates against the parent for layout params but does not attach; the cast is unchecked, so a
   * layout whose root is not T fails at the caller.
   */
  private <T extends View> T inflate(int layoutId, ViewGroup root) {
    LayoutInflater inflater = LayoutInflater.from(themedContext);
    return (T) inflater.inflate(layoutId, root, false);
  }

  @Override
  protected final int getChildrenCount(int section) {
    // The last section gets one extra row while more pages may come. For example, 3 birthdays with
    // hasMore gives 4 rows, and row 3 is the loading sentinel.
    return hasMore && (section == sections.size() - 1)
        ? sections.get(section).birthdays.size() + 1
        : sections.get(section).birthdays.size();
  }

  @Override
  protected final Object getSection(int section) {
    return sections.get(section);
  }

  @Override
  protected final Object getChild(int section, int row) {
    // Returns the sentinel only for the index just past the last section's birthdays while hasMore
    // holds; any other index reads the birthday list directly.
    return hasMore && (section == sections.size() - 1) && row == sections.get(section).birthdays.size() ? loadingSentinel : sections.get(section).birthdays.get(row);
  }

  @Override
  protected final View getChildView(int section, int row, boolean separator, View v, ViewGroup parent) {
    // Calendar.MONTH is 0-based; adding 1 gives 1 for January to 12 for December, the scale
    // compared with the birthdate month below.
    int currentTimeMonth = new GregorianCalendar(TimeZone.getDefault()).get(Calendar.MONTH) + 1;
    View view;


    // Recycled views can be cast safely by kind because getChildViewType gives loading and
    // birthday rows different types.
    if (getChild(section, row) == loadingSentinel) {
      view = getLoadingView(v);
    } else {
      EventsBirthdayRow row_view;
      if (v != null) {
        row_view = (EventsBirthdayRow) v;
        view = row_view;
      } else {
        row_view = new EventsBirthdayRow(themedContext);
        view = row_view;
      }
      EventsGraphQLModels$EventUserWithBirthdayFragmentModel birthdayModel =
          (EventsGraphQLModels$EventUserWithBirthdayFragmentModel) getChild(section, row);
      // Only months are compared, not days. For example, in May every May birthday counts as past.
      boolean past = (birthdayModel.getBirthdate().getMonth() <= currentTimeMonth);
      row_view.bind(birthdayModel, fragment, past, isFlagged(birthdayModel.getId()), refTag);
    }

    return view;
  }

  private boolean isFlagged(String id) {
    return birthdayFlags.getLong(id, -1) != -1;
  }

  @Override
  protected final int getChildViewType(int section, int row) {
    return getChild(section, row) == loadingSentinel ? EventsUpcomingBirthdaysAdapter$ViewTypes.LOADING.ordinal() : EventsUpcomingBirthdaysAdapter$ViewTypes.BIRTHDAY.ordinal();
  }

  @Override
  protected final boolean isChildSelectable(int section, int row) {
    return true;
  }

  /**
   * A new loading row gets a white background; a recycled one is returned as it is.
   */
  private EventGuestlistLoadingRowView getLoadingView(View v) {
    EventGuestlistLoadingRowView view;
    if (v != null) {
      view = (EventGuestlistLoadingRowView) v;
    } else {
      view = new EventGuestlistLoadingRowView(themedContext);
      view.setBackgroundResource(R.color.fbui_white);
    }
    return view;
  }

  @Override
  public final View getHeaderView(int position, View convertView, ViewGroup parent) {
    // Takes the section index from getSectionAndRow, so the sticky header shows the title of the
    // section that contains the position.
    return getSectionHeaderView(getSectionAndRow(position)[0], convertView, parent);
  }

  @Override
  public final int getHeaderId(int position) {
    // All headers share one id.
    return EventsUpcomingBirthdaysAdapter$ViewTypes.HEADER.ordinal();
  }

  @Override
  public final int getHeaderHeight(int position) {
    return headerHeight;
  }

  @Override
  public final int getHeaderBackgroundColor() {
    return themedContext.getResources().getColor(R.color.fbui_white);
  }

  @Override
  public final boolean isPinnedHeader(int position) {
    if (position >= 0 && position < getCount()) {
      // A row index of -1 marks a section header position; positions outside the adapter are never
      // pinned.
      return getSectionAndRow(position)[1] == -1;
    } else {
      return false;
    }
  }

  /**
   * Measures with unspecified width and height so the header reports its natural height before it
   * is attached to a list.
   */
  private static int measureHeight(View view) {
    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    view.measure(widthSpec, heightSpec);
    return view.getMeasuredHeight();
  }

  /**
   * Builds on a copy of the sections, so the list in use is unchanged until the final assignment.
   */
  private void addBirthdays(@Nonnull List<EventsGraphQLModels$EventUserWithBirthdayFragmentModel> birthdays) {
    List<EventsUpcomingBirthdaysAdapter$Section> newSections = copySections();
    Date now = new Date();
    EventsUpcomingBirthdaysAdapter$Section currentSection = newSections.isEmpty() ? null : newSections.get(newSections.size() - 1);
    for (EventsGraphQLModels$EventUserWithBirthdayFragmentModel birthday : birthdays) {
      EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel birthdate = birthday.getBirthdate();
      // Turns the birthdate's day and month into a date relative to now; that date's time picks
      // the calendar bucket below.
      Date bDay = EventsDashboardTimeFormatUtil.createAdvancedCalendar(
          now,
          TimeZone.getDefault(),
          birthdate.getDay(),
          birthdate.getMonth())
              .getTime();
      final String sectionTitle;
      switch (timeFormatUtil.getCalendarBucket(bDay.getTime(), now.getTime())) {
        case YESTERDAY:
        case PAST:
          sectionTitle = themedContext.getString(R.string.events_dashboard_birthdays_recent_header);
          break;
        case TODAY:
          sectionTitle = themedContext.getString(R.string.events_dashboard_birthdays_today_header);
          break;
        case TOMORROW:
        case THIS_WEEK:
          sectionTitle = themedContext.getString(R.string.events_dashboard_birthdays_this_week_header);
          break;
        case NEXT_WEEK:
        case FUTURE:
          // Later dates in the current month share one header; dates in other months are titled by
          // the month's standalone name.
          if (EventsDashboardTimeFormatUtil.isSameMonth(now, bDay)) {
            sectionTitle = themedContext.getString(R.string.events_dashboard_birthdays_this_month_header);
          } else {
            sectionTitle = timeFormatUtil.formatStandaloneMonth(bDay);
          }
          break;
        default:
          // Unmatched buckets get an empty title, which is grouped like any other title.
          sectionTitle = "";
          break;
      }
      // Only the last section is compared. For example, titles Today, This week, Today yield three
      // sections, two of them titled Today.
      if (currentSection == null || !currentSection.title.equals(sectionTitle)) {
        currentSection = new EventsUpcomingBirthdaysAdapter$Section(sectionTitle);
        newSections.add(currentSection);
      }
      currentSection.birthdays.add(birthday);
      if (!hasBirthdays) {
        hasBirthdays = true;
      }
    }
    sections = newSections;
  }

  /**
   * Copies each Section so addBirthdays can append to the last one without changing the list the
   * adapter is showing.
   */
  private List<EventsUpcomingBirthdaysAdapter$Section> copySections() {
    List<EventsUpcomingBirthdaysAdapter$Section> copy = Lists.newArrayListWithExpectedSize(sections.size());
    for (EventsUpcomingBirthdaysAdapter$Section section : sections) {
      copy.add(new EventsUpcomingBirthdaysAdapter$Section(section));
    }
    return copy;
  }
}
