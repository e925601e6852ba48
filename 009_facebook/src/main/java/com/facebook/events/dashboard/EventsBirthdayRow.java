/*
 * Shows one user's birthday as a tappable row with picture, name, date text and age, and lets the
 * viewer post to that user. The constructor injects dependencies, then reads the birthday reminder
 * experiment's textBox flag once to inflate either an inline text-box layout or a selfie-cam and
 * compose button layout. Every later step that touches those views branches on the same flag, so
 * only views from the inflated layout are used. bind stores user, isToday, referrer and fragment,
 * which all click handlers read, so it must run before any click. Each launch builds composer
 * target data for the user and logs through BirthdayReminderLogger with isToday and referrer.
 */
package com.facebook.events.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.events.dateformatter.EventsDashboardTimeFormatUtil;
import com.facebook.events.gating.BirthdayReminderExperiment;
import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel;
import com.facebook.events.logging.BirthdayReminderLogger;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$Builder;
import com.facebook.events.model.EventUser$EventUserType;
import com.facebook.events.permalink.EventPermalinkController;
import com.facebook.feed.feature.CelebrationsButtonActionExperiment;
import com.facebook.feed.quickcam.intent.QuickCamActivityIntent;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Strings;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;
import com.facebook.feed.feature.CelebrationsButtonActionExperiment$Config;
import com.facebook.events.gating.BirthdayReminderExperiment$Config;

/**
 * A simple row that can be used in a listview with a thumbnail,
 * a title, and subtext.
 */
public class EventsBirthdayRow extends ContentView {

  /**
   * Assigned by the static inject() from the context's FbInjector, not by an annotation processor.
   */
  @Inject EventsDashboardTimeFormatUtil timeFormatUtil;
  @Inject EventPermalinkController permalinkController;
  @Inject SecureContextHelper secureContextHelper;
  @Inject QuickExperimentController quickExperimentController;
  @Inject CelebrationsButtonActionExperiment celebrationsButtonActionExperiment;
  @Inject BirthdayReminderExperiment birthdayReminderExperiment;
  @Inject BirthdayReminderLogger birthdayReminderLogger;
  /**
   * Lazy, so the composer factory and launcher are only fetched when launchComposer runs.
   */
  @Inject Lazy<ComposerConfigurationFactory> composerConfigurationFactory;
  @Inject Lazy<ComposerLauncher> composerLauncher;

  /**
   * The two buttons are set only in button mode and inlineTextBox only in text-box mode; the
   * others stay null.
   */
  private ImageView selfiecamButton;
  private ImageView composeButton;
  private BetterTextView inlineTextBox;
  private FbFragment fragment;

  /**
   * Null until bind; the click handlers dereference it, so a click before bind throws
   * NullPointerException.
   */
  EventsGraphQLModels$EventUserWithBirthdayFragmentModel user;
  /**
   * True only when the calendar built in bind falls on today per DateUtils.isToday; false with no
   * birthdate.
   */
  boolean isToday;
  String referrer;
  /**
   * Fixed at construction, so a row never switches layout after it is built.
   */
  private boolean inlineTextBoxEnabled;

  public EventsBirthdayRow(Context context) {
    super(context);
    init();
  }

  private void init() {
    // Must come first: the row click listener and the experiment lookup below both use injected
    // fields.
    inject(this);
    setThumbnailResource(R.color.event_dashboard_profile_placeholder_color);
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The profile is opened from the id alone, typed as USER.
        EventUser eventUser = new EventUser$Builder()
            .setType(EventUser$EventUserType.USER)
            .setId(user.getId())
            .build();
        birthdayReminderLogger.logRowClick(isToday, referrer);
        permalinkController.openUserProfile(getContext(), eventUser);
      }
    });

    inlineTextBoxEnabled = (quickExperimentController.getConfig(
          birthdayReminderExperiment)).textBox;

    if (inlineTextBoxEnabled) {
      initInlineTextBox();
    } else {
      initButtonLayout();
    }
  }

  private void initInlineTextBox() {
    // Inflated with attachToRoot false and then added with its own params, so the root keeps the
    // layout params from its XML.
    FrameLayout layout = (FrameLayout) LayoutInflater.from(getContext()).inflate(
        R.layout.events_dashboard_birthday_row_text_box, this, false);
    addView(layout, layout.getLayoutParams());

    // These lookups run after addView, so the ids are found in the layout just attached.
    inlineTextBox = getView(R.id.events_dashboard_birthday_inline_textbox);

    LinearLayout inlineTextBoxLayout = getView(R.id.events_dashboard_birthday_inline_textbox_layout);
    // The whole container launches the composer, not only the text view inside it.
    inlineTextBoxLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchComposer();
      }
    });
  }

  private void initButtonLayout() {
    LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
        R.layout.events_dashboard_birthday_row_buttons, this, false);
    addView(layout, layout.getLayoutParams());
    selfiecamButton = getView(R.id.events_dashboard_birthday_selfiecam_button);
    selfiecamButton.setOnClickListener(getSelfiecamClickListener());

    composeButton = getView(R.id.events_dashboard_birthday_compose_button);
    composeButton.setOnClickListener(getComposeClickListener());
  }

  private boolean isCelebrationsButtonEnabled() {
    // Below Ice Cream Sandwich the selfie button is never shown and no exposure is logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // Logs an exposure on every call, and setComposeViews calls this on every bind in button
      // mode.
      quickExperimentController.logExposure(celebrationsButtonActionExperiment);
      return (quickExperimentController
          .getConfig(celebrationsButtonActionExperiment)).hideOrShowSelfieButton;
    }
    return false;
  }

  /**
   * Resets the padding to its original value after setting the background resource.
   */
   public void setBackgroundResourceWhilePreservingPadding(int resource) {
       // Padding is read before the background changes because setting a background resource can
       // replace the padding with the drawable's own.
       int left = getPaddingLeft();
       int right = getPaddingRight();
       int top = getPaddingTop();
       int bottom = getPaddingBottom();
       this.setBackgroundResource(resource);
       this.setPadding(left, top, right, bottom);
   }

  public final void bind(EventsGraphQLModels$EventUserWithBirthdayFragmentModel user,
      FbFragment f, boolean showDayOfWeek, boolean isPosted, String referrer) {
    this.user = user;
    this.fragment = f;
    this.referrer = referrer;

    final String name = user.getName();
    StringBuilder contentDescription = new StringBuilder();
    // Starts the accessibility description with the name; setSubtitleAndMeta appends date and age.
    contentDescription.append(name);

    CommonGraphQLModels$DefaultImageFieldsModel profilePictureModel = user.getProfilePicture();
    String profilePicture = profilePictureModel == null ? null : profilePictureModel.getUri();
    setThumbnailUri(profilePicture == null ? null : Uri.parse(profilePicture));
    setTitleText(name);

    // One instant is shared by the calendar, relative day formatting and age, so they cannot
    // disagree across midnight.
    Date now = new Date();
    EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel birthdate = user.getBirthdate();
    // With no birthdate, isToday is false, the subtitle and meta text are empty and the compose
    // views follow from that.
    if (birthdate == null) {
      isToday = false;
      setSubtitleAndMeta("", "", contentDescription);
      setComposeViews(isPosted);
    } else {
      String ageString = "";
      TimeZone tz = TimeZone.getDefault();
      Calendar c = EventsDashboardTimeFormatUtil.createCalendar(now, tz,
          birthdate.getDay(), birthdate.getMonth());
      // Decides both the blue date style and whether the compose views show.
      isToday = DateUtils.isToday(c.getTimeInMillis());
      String dateText;
      // showDayOfWeek picks relative-day wording over a plain month and day.
      if (showDayOfWeek) {
        dateText = timeFormatUtil.formatRelativeDay(c.getTime(), now);
      } else {
        dateText = timeFormatUtil.formatMonthDay(c.getTime());
      }
      int year = birthdate.getYear();
      // A year of 0 or less is treated as unknown, leaving ageString empty.
      if (year > 0) {
        // Age is the calendar's year minus the birth year, so a calendar year 30 greater than the
        // birth year gives 30; the same number picks the plural form and fills it in.
        int age = c.get(Calendar.YEAR) - year;
        ageString = getResources()
            .getQuantityString(R.plurals.events_dashboard_birthday_friend_age, age, age);
      }

      setSubtitleAndMeta(dateText, ageString, contentDescription);

      setComposeViews(isPosted);
    }
    // Set last, after all text and visibility changes, with padding kept.
    setBackgroundResourceWhilePreservingPadding(R.drawable.tappable_white_background);
  }

  private void setSubtitleAndMeta(
      String dateText, String ageString, StringBuilder contentDescription) {

    // Button mode splits date into subtitle and age into meta text, styled blue today; text-box
    // mode sets no meta text and merges both into the subtitle.
    if (!inlineTextBoxEnabled) {
      setSubtitleText(dateText);
      setMetaText(ageString);

      if (isToday) {
        setSubtitleTextAppearance(R.style.EventBirthdayDateBlue);
      } else {
        setSubtitleTextAppearance(R.style.EventBirthdayDate);
      }
    } else {
      // With an empty age the format string is skipped, so no dangling separator is shown.
      if (!Strings.isNullOrEmpty(ageString)) {
        setSubtitleText(getResources().getString(R.string.events_dashboard_birthday_row_info,
                dateText, ageString));
      } else {
        setSubtitleText(dateText);
      }
    }
    // Both parts are appended even when empty, so with no birthdate the description is the name
    // plus two newlines.
    contentDescription.append("\n").append(dateText);
    contentDescription.append("\n").append(ageString);
    setContentDescription(contentDescription.toString());
  }

  private void setComposeViews(boolean isPosted) {
    if (!inlineTextBoxEnabled) {
      composeButton.setVisibility(
          user.getCanViewerPost() && isToday ? VISIBLE : GONE);
      selfiecamButton.setVisibility(
          isCelebrationsButtonEnabled() && isToday ? VISIBLE : GONE);
    } else {
      // Looked up on each call instead of cached in a field.
      BetterTextView postedView = getView(R.id.events_dashboard_birthday_inline_textbox_posted);
      // Once posted, the posted view replaces the text box whatever isToday or post permission
      // say.
      if (isPosted) {
        postedView.setVisibility(View.VISIBLE);
        postedView.setHint(getResources().getString(
                R.string.events_dashboard_birthday_row_textbox_posted,
                user.getFirstName()));
        inlineTextBox.setVisibility(View.GONE);
      } else {
        postedView.setVisibility(View.GONE);
        inlineTextBox.setHint(getResources().getString(
                R.string.events_dashboard_birthday_row_textbox_hint,
                user.getFirstName()));
        // Like the compose button, the text box needs post permission and a birthday today.
        inlineTextBox.setVisibility(
            user.getCanViewerPost() && isToday ? View.VISIBLE : View.GONE);
      }
    }
  }

  private View.OnClickListener getComposeClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        launchComposer();
      }
    };
  }

  /**
   * Requires a numeric user id, because parseLong throws otherwise. A missing profile picture
   * gives a null picture URL.
   */
  final void launchComposer() {
    // The target is locked to the birthday user, so the composer opens for posting to that user
    // only.
    ComposerConfiguration config =
        composerConfigurationFactory.get().newBuilder(ComposerSourceType.EVENT_DASHBOARD_CELEBRATIONS)
            .setDefaultOptions()
            .setInitialTargetData(new ComposerTargetData.Builder(
                Long.parseLong(user.getId()),
                TargetType.USER)
                .setTargetName(user.getName())
                .setTargetProfilePicUrl(
                    user.getProfilePicture() == null ? null : user.getProfilePicture().getUri())
                .build())
            .lockTargetData()
            .setReactionSurface(ReactionTriggerInputTriggerData.Surface.ANDROID_EVENTS_DASHBOARD_COMPOSER)
            .build();

    // The logger's return value becomes the referrer handed to the launcher.
    String logReferrer = birthdayReminderLogger.logComposerLaunch(isToday, referrer);
    // The fragment from bind is the host that receives the composer result under request code
    // 1756.
    composerLauncher.get().launchComposerForResult(logReferrer, config, 1756, fragment);
  }

  private View.OnClickListener getSelfiecamClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same id and profile picture handling as launchComposer(). This target also carries
        // the user's posted-item privacy scope.
        ComposerTargetData targetData = new ComposerTargetData.Builder(
                Long.parseLong(user.getId()),
                TargetType.USER)
            .setTargetName(user.getName())
            .setTargetProfilePicUrl(
                user.getProfilePicture() == null ? null : user.getProfilePicture().getUri())
            .setTargetPrivacy(user.getPostedItemPrivacyScope())
            .build();
        // The intent uses the clicked view's context while the start call uses the row's context.
        Intent selfieCamIntent = QuickCamActivityIntent.createIntent(v.getContext(), targetData);
        birthdayReminderLogger.logSelfieCamClick(isToday, referrer);
        secureContextHelper.startFacebookActivity(selfieCamIntent, getContext());
      }
    };
  }

  /**
   * Casts to EventsBirthdayRow, so it works only for this class, and fills every injected field
   * from the injector of the view's context.
   */
  private static <T extends View> void inject(T view) {
    Context context = view.getContext();
    EventsBirthdayRow instance = (EventsBirthdayRow) view;
    FbInjector injector = FbInjector.get(context);
    instance.timeFormatUtil =
        EventsDashboardTimeFormatUtil.getInstance(injector);
    instance.permalinkController = EventPermalinkController.getInstance(injector);
    instance.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
    instance.quickExperimentController =  QuickExperimentControllerImpl.getInstance(injector);
    instance.celebrationsButtonActionExperiment =
        CelebrationsButtonActionExperiment.getInstance(injector);
    instance.birthdayReminderExperiment =
        BirthdayReminderExperiment.getInstance(injector);
    instance.birthdayReminderLogger = BirthdayReminderLogger.getInstance(injector);
    instance.composerConfigurationFactory = ComposerConfigurationFactory.getLazy(injector);
    // The double cast adapts the launcher implementation's Lazy to the interface-typed field.
    instance.composerLauncher = (Lazy<ComposerLauncher>) (Lazy) ComposerLauncherImpl.getLazy(injector);
  }

}
