package com.facebook.feed.rows.sections.translation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The translation row under a story: a "See Translation" link until the translation is there, then
 * the translated message in its place.
 */
public class TranslationView extends CustomLinearLayout {
  private final TextView seeTranslationLink;
  private final TextView translatedMessage;

  public TranslationView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setContentView(R.layout.feed_translation_view);
    seeTranslationLink = getView(R.id.see_translation_link);
    translatedMessage = getView(R.id.translated_message);
  }

  public void setOnSeeTranslationClickListener(@Nullable View.OnClickListener listener) {
    seeTranslationLink.setOnClickListener(listener);
  }

  /**
   * Shows the link (again), e.g. before a fetch or after a failed one.
   */
  public void showSeeTranslation() {
    translatedMessage.setVisibility(View.GONE);
    seeTranslationLink.setVisibility(View.VISIBLE);
  }

  public void showTranslation(String translation) {
    translatedMessage.setText(translation);
    translatedMessage.setVisibility(View.VISIBLE);
    seeTranslationLink.setVisibility(View.GONE);
  }
}
