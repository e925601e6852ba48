/*
 * Shows a profile question's current answer, or its typeahead placeholder, as a checked row
 * without a thumbnail, and opens the profile info typeahead activity for it. Each constructor
 * pulls a SecureContextHelper and the hosting Activity from the injector tied to the view's
 * context. bindQuestion stores the question fragment that openTypeahead later reads, so
 * bindQuestion must run before openTypeahead.
 */
package com.facebook.identitygrowth.profilequestion.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ActivityMethodAutoProvider;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.contentview.CheckedContentView;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionOptionListData;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;
import com.facebook.identitygrowth.typeahead.fragment.ProfileInfoTypeaheadActivity;
import com.facebook.inject.FbInjector;

import javax.inject.Inject;

/**
 * A ContentView that displays the question.
 */
public class ProfileQuestionTypeaheadItem extends CheckedContentView {

  /**
   * The activity that starts the typeahead and so receives its result; set only through
   * injectDependencies.
   */
  private Activity activity;
  private SecureContextHelper secureContextHelper;
  /**
   * Set by bindQuestion; openTypeahead dereferences it, so calling openTypeahead before any bind
   * fails.
   */
  private ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment fragment;

  public ProfileQuestionTypeaheadItem(Context context) {
    this(context, null);
  }

  public ProfileQuestionTypeaheadItem(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.profileQuestionsTypeaheadItemStyle);
  }

  /**
   * Injection runs right after super so both helpers are present before any bind or open call.
   */
  public ProfileQuestionTypeaheadItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    injectMembers(ProfileQuestionTypeaheadItem.class, this);
    setShowThumbnail(false);
  }

  @Inject
  public final void injectDependencies(SecureContextHelper secureContextHelper, Activity activity) {
    this.secureContextHelper = secureContextHelper;
    this.activity = activity;
  }

  /**
   * The saved answer is shown only when both the option id and its text are non-null; an id
   * without text still falls back to the placeholder, in the muted Meta style instead of the
   * Content style.
   */
  public void bindQuestion(ProfileQuestionOptionListData questionData,
      ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment profileData) {
    fragment = profileData;

    final String questionOptionText = questionData.getSelectedOptionText();

    boolean hasSavedOption = questionData.getSelectedOptionId() != null && questionOptionText != null;

    if (hasSavedOption) {
      setTitleText(questionOptionText);
      setTitleTextAppearance(R.style.TextAppearance_FBUi_Content);
    } else {
      setTitleText(fragment.getTypeaheadPlaceholder());
      setTitleTextAppearance(R.style.TextAppearance_FBUi_Meta);
    }
  }

  public void openTypeahead() {
    Intent typeaheadIntent = new Intent(getContext(), ProfileInfoTypeaheadActivity.class);

    // The placeholder doubles as the typeahead's title bar text, and the section tells the
    // typeahead what to search.
    typeaheadIntent.putExtra(
        "typeahead_title_bar_text",
        fragment.getTypeaheadPlaceholder());
    typeaheadIntent.putExtra(
        "profile_section",
        fragment.getTypeaheadSection());

    // Started for a result through the injected activity, so that activity's onActivityResult gets
    // the pick under this request code.
    secureContextHelper.startActivityForResult(typeaheadIntent,
        1956,
          activity);
  }

  private static <T extends View> void injectMembers(Class<T> clazz, T view) {
    final Context context = view.getContext();

    injectMembersFromContext(clazz, view, context);
  }

  /**
   * The cast means this only works for ProfileQuestionTypeaheadItem instances, whatever class is
   * passed.
   */
  private static void injectMembersFromContext(Class<?> clazz, Object instance, Context context) {
    FbInjector fbInjector = FbInjector.get(context);
    ProfileQuestionTypeaheadItem item = (ProfileQuestionTypeaheadItem) instance;

    SecureContextHelper secureContextHelper = (SecureContextHelper)
        DefaultSecureContextHelper.getInstance(fbInjector);
    Activity activity = 
        ActivityMethodAutoProvider.getInstance(fbInjector);

    item.injectDependencies(secureContextHelper, activity);
  }
}
