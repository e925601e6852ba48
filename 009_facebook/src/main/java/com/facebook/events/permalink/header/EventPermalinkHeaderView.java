/*
 * Renders the header of an event permalink: the event title, the cover photo and a subtitle that
 * names the hosts or artists together with category and privacy labels. bindEvent stores the event
 * and model, binds the cover photo and its text overlay, and then calls updateTexts, which also
 * runs again on each configuration change. updateTexts measures text against the screen width
 * minus the text paddings. It shrinks the title when it would wrap, and it falls back from a
 * single separated subtitle line to an ellipsized, line-broken form. The subtitle's clickable span
 * reads headerStyle, hostedByUsers, artists and event when tapped, so it acts on the values from
 * the latest updateTexts.
 */
package com.facebook.events.permalink.header;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.common.util.StyledStringBuilder;
import com.facebook.device.ScreenUtil;
import com.facebook.events.graphql.EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel;
import com.facebook.events.graphql.EventsGraphQLModels$FetchEventPermalinkFragmentModel;
import com.facebook.events.model.Event;
import com.facebook.events.model.EventArtist;
import com.facebook.events.model.EventUser;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.events.permalink.EventTextUtil;
import com.facebook.events.protocol.EventGraphQLModelHelper;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class EventPermalinkHeaderView extends CustomFrameLayout {

  /**
   * Filled by injectMe during construction. The click span uses it to open a profile, a user list,
   * an artist or an artist list.
   */
  @Inject
  EventPermalinkController controller;
  /**
   * Supplies the screen width that updateTexts uses as the base for every fit check.
   */
  @Inject
  ScreenUtil screenUtil;

  private FbTextView nameTextView;
  /**
   * Pixel size read from the inflated layout. updateTexts resets to it before measuring, so a
   * shrink from an earlier pass does not carry over.
   */
  private float defaultTitleTextSize;
  private FbTextView subtitleTextView;
  private EventPermalinkCoverPhotoView coverPhotoView;
  /**
   * Null when bindEvent got no model; updateTexts then hides the subtitle.
   */
  private EventsGraphQLModels$FetchEventPermalinkFragmentModel permalinkModel;
  /**
   * These three fields are set by updateTexts and read later by the click span's onClick, when the
   * user taps.
   */
  EventHeaderStyle headerStyle;
  ImmutableList<EventUser> hostedByUsers;
  ImmutableList<EventArtist> artists;

  Event event;

  public EventPermalinkHeaderView(Context context) {
    super(context);
    initViews();
  }

  public EventPermalinkHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public EventPermalinkHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * Every constructor calls this. Injection runs first so controller and screenUtil are set.
   * LinkMovementMethod lets ClickableSpans in the subtitle receive taps, and the transparent
   * highlight hides the pressed-text color.
   */
  private void initViews() {
    injectMe(this, getContext());

    setContentView(R.layout.event_permalink_header);
    nameTextView = (FbTextView) getView(R.id.event_name);
    defaultTitleTextSize = nameTextView.getTextSize();
    coverPhotoView = (EventPermalinkCoverPhotoView) getView(R.id.event_cover_photo_view);
    subtitleTextView = (FbTextView) getView(R.id.event_subtitle);

    subtitleTextView.setMovementMethod(LinkMovementMethod.getInstance());
    subtitleTextView.setHighlightColor(Color.TRANSPARENT);
  }

  /**
   * The fields and overlay are set before updateTexts, because updateTexts reads permalinkModel. A
   * null model clears the cover photo but leaves the overlay background as it was.
   */
  public final void bindEvent(Event event, EventsGraphQLModels$FetchEventPermalinkFragmentModel model) {
    this.event = event;

    if (model != null) {
      permalinkModel = model;
      EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto = permalinkModel.getCoverPhoto();
      coverPhotoView.bind(event, coverPhoto);
      if (coverPhoto == null) {
        // With no cover photo, the title shadow is removed as well as the vignette.
        nameTextView.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        // Remove the vignette background if there's no cover photo.
        setBackgroundKeepPadding(getView(R.id.events_coverphoto_text_overlay), 0);
      } else {
        setBackgroundKeepPadding(getView(R.id.events_coverphoto_text_overlay),
                R.drawable.event_coverphoto_vignette_bg);
      }
    } else {
      permalinkModel = null;
      coverPhotoView.bind(null, null);
    }

    updateTexts();
  }

  /**
   * A null view is ignored. Passing 0 as bgResId removes the background. The padding is read
   * before the change and written back after it.
   */
  private static void setBackgroundKeepPadding(View view, int bgResId) {
    if (view != null) {
      // setBackgroundResource resets the padding, so preserve it
      int paddingLeft = view.getPaddingLeft();
      int paddingTop = view.getPaddingTop();
      int paddingRight = view.getPaddingRight();
      int paddingBottom = view.getPaddingBottom();

      view.setBackgroundResource(bgResId);

      view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
  }

  private void updateTexts() {
    // The width does not depend on this view's measured size, so it is known before layout. For
    // example, a 1080 px screen with 48 px padding on each side gives 984 px.
    int width = screenUtil.getScreenWidth()
        - getResources().getDimensionPixelSize(R.dimen.event_permalink_header_text_left_padding)
        - getResources().getDimensionPixelSize(R.dimen.event_permalink_header_text_right_padding);
    SpannableStringBuilder nameString = new SpannableStringBuilder(event.getTitle());
    // Reset first, so the fit test always measures at the default size.
    nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleTextSize);
    // If the title wraps at the default size, the two-line size is used instead; the text may
    // still wrap at that size.
    if (!fitsOnOneLine(nameTextView.getPaint(), width, nameString)) {
      nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(
              R.dimen.event_permalink_two_lines_title_text_size));
    }
    nameTextView.setText(event.getTitle());

    if (permalinkModel == null) {
      subtitleTextView.setVisibility(GONE);
    } else {
      headerStyle = getHeaderStyle(permalinkModel);
      SpannableStringBuilder subtitleSpan = null;
      String privacyLine = getPrivacyLabel(permalinkModel);
      if (headerStyle == EventHeaderStyle.HOSTED_BY) {
        hostedByUsers = EventGraphQLModelHelper.getEventHosts(permalinkModel);
        // The first attempt puts the unbounded host text and the privacy label on one line, joined
        // by the dot separator.
        subtitleSpan = joinWithSeparator(
                buildHostedBy(hostedByUsers),
                privacyLine);
        if (subtitleSpan != null
                && !fitsOnOneLine(subtitleTextView.getPaint(), width, subtitleSpan)) {
          // Fallback: the host text is ellipsized to the width, then a line break, then the
          // privacy label.
          subtitleSpan = joinWithLineBreak(buildHostedByText(hostedByUsers, width), privacyLine);
        }
      } else if (headerStyle == EventHeaderStyle.CATEGORY) {
        // getHeaderStyle chose CATEGORY only when the category info and its label were non-null,
        // so the label normally joins the artists and the privacy label here.
        artists = EventGraphQLModelHelper.getLineUpArtists(permalinkModel);
        Spannable artistSpan = buildArtists(artists);
        EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel info = permalinkModel.getEventCategoryInfo();
        String categoryLabel = info != null
                ? info.getLabel()
                : null;
        subtitleSpan = joinWithSeparator(
                artistSpan,
                categoryLabel,
                privacyLine);
        if (subtitleSpan != null
                && !fitsOnOneLine(subtitleTextView.getPaint(), width, subtitleSpan)) {
          // Same fallback as for hosts: the ellipsized artist text goes on its own line, and the
          // label and privacy follow on the next line, joined by the separator.
          subtitleSpan = joinWithLineBreak(
                  buildArtistsText(artists, width),
                  categoryLabel,
                  privacyLine);
        }
      }

      // An empty result, such as no hosts and no privacy label, hides the subtitle instead of
      // showing a blank line.
      if (subtitleSpan != null && subtitleSpan.length() > 0) {
        subtitleTextView.setVisibility(VISIBLE);
        subtitleTextView.setText(subtitleSpan);
      } else {
        subtitleTextView.setVisibility(GONE);
      }
    }
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The screen width can change, for example on rotation, so every fit decision is made again.
    updateTexts();
  }

  private static boolean fitsOnOneLine(
          TextPaint paint,
          int availableWidth,
          @Nonnull SpannableStringBuilder span) {
    // Lays the text out at the given width with a spacing multiplier of 1 and no extra spacing. An
    // empty span gives one line, so it counts as fitting.
    StaticLayout layout =
            new StaticLayout(span, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, false);
    return layout.getLineCount() < 2;
  }

  /**
   * Returns CATEGORY only when the model has category info with a non-null label; in every other
   * case it returns HOSTED_BY.
   */
  private static EventHeaderStyle getHeaderStyle(EventsGraphQLModels$FetchEventPermalinkFragmentModel model) {
    EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel info = model.getEventCategoryInfo();
    if (info != null && info.getLabel() != null) {
      return EventHeaderStyle.CATEGORY;
    }
    return EventHeaderStyle.HOSTED_BY;
  }

  private Spannable buildAttendeeCountText(int size) {
    // size is the number of hosts or artists. Only the first one is named, so 0 or 1 gives no
    // count. A size of 2 uses the singular string, and 3 or more uses the plural with size - 1;
    // for example, 4 gives 3.
    if (size < 2) {
      return null;
    }

    String users;
    if (size > 2) {
      users = getResources().getString(R.string.events_permalink_subtitle_and_others,
              Integer.valueOf(size - 1));
    } else {
      users = getResources().getString(R.string.events_permalink_subtitle_and_other);
    }

    // The leading space separates the count from the name, and only the count words are styled.
    return EventTextUtil.styleSubstring(" " + users, users);
  }

  /**
   * Builds a label describing the privacy of the event, or null if none applies.
   */
  private String getPrivacyLabel(EventsGraphQLModels$FetchEventPermalinkFragmentModel model) {
    String privacyLabel;
    // Precedence: a parent group wins, then a privacy lock decided by privacy type, then
    // visibility. A locked event of any other type gets no label, even if it has a visibility.
    if (model.getParentGroup() != null) {
      privacyLabel = getResources().getString(R.string.events_permalink_event_for_privacy_label,
              model.getParentGroup().getName());
    } else if (model.getIsPrivacyLocked()) {
      if (model.getEventPrivacyType() == GraphQLEventPrivacyType.PRIVATE_TYPE) {
        privacyLabel = getResources().getString(R.string.events_privacy_private);
      } else if (model.getEventPrivacyType() == GraphQLEventPrivacyType.PUBLIC_TYPE) {
        privacyLabel = getResources().getString(R.string.events_privacy_public);
      } else {
        privacyLabel = null;
      }
    } else if (model.getEventVisibility() == null) {
      privacyLabel = null;
    } else {
      switch (model.getEventVisibility()) {
      // PAGE and USER_PUBLIC both show as public. INVITE_ONLY depends on whether guests may invite
      // friends. Any other value gives no label.
      case PAGE:
      case USER_PUBLIC:
        privacyLabel = getResources().getString(R.string.events_privacy_public);
        break;
      case INVITE_ONLY:
        if (model.getCanGuestsInviteFriends()) {
          privacyLabel = getResources().getString(R.string.events_privacy_guests_and_friends);
        } else {
          privacyLabel = getResources().getString(R.string.events_privacy_invite_only);
        }
        break;
      case FRIENDS_OF_GUESTS:
        privacyLabel = getResources().getString(R.string.events_privacy_open_invite);
        break;
      case FRIENDS_OF_FRIENDS:
        privacyLabel = getResources().getString(R.string.privacy_friends_of_friends);
        break;
      default:
        privacyLabel = null;
        break;
      }
    }
    return privacyLabel;
  }

  private Spannable buildHostedBy(ImmutableList<EventUser> hostedByUsers) {
    // Unbounded width means no ellipsizing. This builds the single-line attempt, and the caller
    // then checks whether it wraps.
    return buildHostedByText(hostedByUsers, Integer.MAX_VALUE);
  }

  private Spannable buildHostedByText(ImmutableList<EventUser> hostedByUsers, int width) {
    // Returns null when there are no hosts or the first host's name is empty, so join drops it.
    if (hostedByUsers == null || hostedByUsers.isEmpty()) {
      return null;
    }

    String firstName = hostedByUsers.get(0).getName();
    if (StringUtil.isEmpty((CharSequence) firstName)) {
      return null;
    }

    TextPaint paint = subtitleTextView.getPaint();
    String text = getResources().getString(R.string.events_permalink_hosted_by, "{name}");
    // The first host's name replaces the token in the localized string and is set in bold.
    Spannable outSpan = new StyledStringBuilder(getResources())
        .append(text).replaceToken("{name}", firstName, new StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        .build();
    Spannable attendeeCount = buildAttendeeCountText(hostedByUsers.size());

    // Ellipsize the name part so the attendee count still fits.
    float privacyWidth = attendeeCount == null
        ? 0f
        : paint.measureText(attendeeCount, 0, attendeeCount.length());
    boolean contentFits = paint.measureText(outSpan, 0, outSpan.length()) + privacyWidth
        < width;
    if (!contentFits) {
      SpannableStringBuilder newSpan = new SpannableStringBuilder(TextUtils.ellipsize(
          outSpan, paint, width - privacyWidth, TextUtils.TruncateAt.END, true, null));
      outSpan = newSpan;
    }

    // A single clickable span covers the name and the count together, so a tap on either runs the
    // same onClick.
    StyledStringBuilder builder = new StyledStringBuilder(getResources())
        .pushSpan(createClickableSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append(outSpan);
    if (attendeeCount != null) {
      builder.append(attendeeCount);
    }
    outSpan = builder
        .popSpan()
        .build();

    return outSpan;
  }

  private ClickableSpan createClickableSpan() {
    // The action is chosen at tap time from headerStyle. One host or artist opens that person's
    // page, and more than one opens a list for the event's id.
    return new ClickableSpan() {
        @Override
        public void onClick(View view) {
          Context context = getContext();
          if (headerStyle == EventHeaderStyle.HOSTED_BY) {
            if (hostedByUsers.size() == 1) {
              EventUser user = hostedByUsers.get(0);
              controller.openUserProfile(context, user);
            } else {
              controller.openUserList(context, event.getId(), hostedByUsers);
            }
          } else if (headerStyle == EventHeaderStyle.CATEGORY) {
            if (artists.size() == 1) {
              EventArtist artist = artists.get(0);
              controller.openArtist(context, artist);
            } else {
              controller.openArtistList(context, event.getId(), artists);
            }
          }
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
          // No highlight background; draw the link text bold.
          textPaint.bgColor = Color.TRANSPARENT;
          // Fake bold draws the whole link bold, including the count, which has no StyleSpan of
          // its own.
          textPaint.setFakeBoldText(true);
        }
      };
  }

  private Spannable buildArtists(ImmutableList<EventArtist> artists) {
    // Unbounded width, for the single-line attempt, as in buildHostedBy.
    return buildArtistsText(artists, Integer.MAX_VALUE);
  }

  /**
   * Mirrors buildHostedByText but uses the event-with string and the lineup artists; the same null
   * rules and the same ellipsis math apply.
   */
  private Spannable buildArtistsText(ImmutableList<EventArtist> artists, int width) {
    if (artists == null || artists.isEmpty()) {
      return null;
    }

    String firstName = artists.get(0).getName();
    if (StringUtil.isEmpty((CharSequence) firstName)) {
      return null;
    }

    TextPaint paint = subtitleTextView.getPaint();
    String text = getResources().getString(R.string.events_permalink_event_with, "{name}");
    Spannable outSpan = new StyledStringBuilder(getResources())
        .append(text).replaceToken("{name}", firstName, new StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        .build();
    Spannable attendeeCount = buildAttendeeCountText(artists.size());

    // Ellipsize the name part so the attendee count still fits.
    float privacyWidth = attendeeCount == null
        ? 0f
        : paint.measureText(attendeeCount, 0, attendeeCount.length());
    boolean contentFits = paint.measureText(outSpan, 0, outSpan.length()) + privacyWidth
        < width;
    if (!contentFits) {
      SpannableStringBuilder newSpan = new SpannableStringBuilder(TextUtils.ellipsize(
          outSpan, paint, width - privacyWidth, TextUtils.TruncateAt.END, true, null));
      outSpan = newSpan;
    }

    StyledStringBuilder builder = new StyledStringBuilder(getResources())
        .pushSpan(createClickableSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append(outSpan);
    if (attendeeCount != null) {
      builder.append(attendeeCount);
    }
    outSpan = builder
        .popSpan()
        .build();

    return outSpan;
  }

  private SpannableStringBuilder getSeparatorSpannable() {
    // A dot operator (U+22C5) with no spaces around it, placed between subtitle pieces.
    return new SpannableStringBuilder("\u22c5");
  }

  private SpannableStringBuilder joinWithSeparator(
      CharSequence initialArg,
      CharSequence... otherArgs) {
    return join(false, initialArg, otherArgs);
  }

  private SpannableStringBuilder joinWithLineBreak(
      CharSequence initialArg,
      CharSequence... otherArgs) {
    return join(true, initialArg, otherArgs);
  }

  /**
   * Null pieces are skipped. Without a line break, the separator goes between each pair of
   * appended pieces: join(false, "A", null, "B") gives "A⋅B". With a line break, initialArg ends
   * with a newline and no separator comes before the next piece: join(true, "A", "B", "C") gives
   * "A\nB⋅C". join(true, null, "B") gives "B". An empty initialArg still counts as added, so
   * join(false, "", "B") gives "⋅B".
   */
  private SpannableStringBuilder join(
      boolean lineBreak,
      CharSequence initialArg,
      CharSequence... otherArgs) {
    SpannableStringBuilder separator = getSeparatorSpannable();
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    boolean added = false;
    if (initialArg != null) {
      ssb.append(initialArg);
      if (lineBreak) {
        ssb.append("\n");
      } else {
        added = true;
      }
    }

    for (CharSequence str : otherArgs) {
      if (str == null) {
        continue;
      }
      if (added) {
        ssb.append(separator);
      }
      ssb.append(str);
      added = true;
    }

    return ssb;
  }

  private static void injectMe(Object o, Context context) {
    // Takes both singletons from the context's injector and assigns them directly. The cast
    // requires o to be this view.
    FbInjector injector = FbInjector.get(context);
    EventPermalinkHeaderView view = (EventPermalinkHeaderView) o;
    view.controller = (EventPermalinkController) EventPermalinkController.getInstance(injector);
    view.screenUtil = (ScreenUtil) ScreenUtil.getInstance(injector);
  }

  /**
   * Selects which subtitle form updateTexts builds and which action a tap on the subtitle link
   * takes.
   */
  protected enum EventHeaderStyle {
    HOSTED_BY,
    CATEGORY
  }
}
