package com.facebook.composer.activity;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;

import javax.annotation.Nullable;

/**
 * The composer's meta text: what the user is doing (the minutiae) and where (the place checked
 * in at), each part tappable to change it. Made again whenever the composer's data changes and
 * handed to the listener.
 */
class ComposerMetaTextController implements ComposerEventHandler {
  private final ComposerDataProviders$ModelDataProvider modelProvider;
  private final Resources resources;
  private final ComposerMetaTextController$Listener listener;

  ComposerMetaTextController(ComposerDataProviders$ModelDataProvider modelProvider,
      Resources resources, ComposerMetaTextController$Listener listener) {
    this.modelProvider = modelProvider;
    this.resources = resources;
    this.listener = listener;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    if (event == ComposerEvent.ON_FIRST_DRAW || event == ComposerEvent.ON_DATASET_CHANGE) {
      Composition composition = modelProvider.getModel().composition;
      SpannableStringBuilder text = new SpannableStringBuilder();
      MinutiaeObject minutiae = composition.getMinutiaeObject();
      if (minutiae != null) {
        append(text, resources.getString(R.string.composer_meta_text_minutiae,
            minutiae.verb.getPresentParticiple(), minutiae.object.getDisplayName()), true);
      }
      FacebookPlace place = composition.getTaggedPlace();
      if (place != null) {
        if (text.length() > 0) {
          text.append(' ');
        }
        append(text, resources.getString(R.string.status_tagged_at, place.mName), false);
      }
      listener.onMetaTextChanged(text, text.length() > 0);
    }
  }

  private void append(SpannableStringBuilder text, String part, final boolean minutiae) {
    int start = text.length();
    text.append(part);
    text.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (minutiae) {
          listener.onMinutiaeClicked();
        } else {
          listener.onPlaceClicked();
        }
      }
    }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
