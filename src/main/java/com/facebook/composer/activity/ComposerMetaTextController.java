package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.ComposerDataProviders$ModelDataProvider;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.Composition;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.metatext.MetaTextBuilder$ParamsBuilder;
import com.facebook.composer.metatext.MetaTextBuilder$TagClickListener;
import com.facebook.composer.metatext.MetaTextBuilderDelegate;
import com.facebook.ipc.model.FacebookProfile;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The composer's meta text: who the post is with (the first tagged person's name and the count of
 * the others), what the user is doing (the minutiae) and where (the place checked in at), each part
 * tappable to change it. Built by the meta text builder whenever the composer's data changes and
 * handed to the listener.
 */
class ComposerMetaTextController implements ComposerEventHandler {
  private final ComposerDataProviders$ModelDataProvider modelProvider;
  private final MetaTextBuilderDelegate metaTextBuilder;
  private final ComposerMetaTextController$Listener listener;

  ComposerMetaTextController(ComposerDataProviders$ModelDataProvider modelProvider,
      MetaTextBuilderDelegate metaTextBuilder, ComposerMetaTextController$Listener listener) {
    this.modelProvider = modelProvider;
    this.metaTextBuilder = metaTextBuilder;
    this.listener = listener;
  }

  @Override
  public void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator originator) {
    if (event == ComposerEvent.ON_FIRST_DRAW || event == ComposerEvent.ON_DATASET_CHANGE) {
      Composition composition = modelProvider.getModel().composition;
      List<FacebookProfile> tagged = composition.getTaggedProfiles();
      // The separator makes the builder colour the tags and make them tappable.
      SpannableStringBuilder text = metaTextBuilder.build(new MetaTextBuilder$ParamsBuilder()
          .setPrimaryName(tagged.isEmpty() ? null : tagged.get(0).mDisplayName)
          .setTaggedCount(tagged.size())
          .setPlace(composition.getTaggedPlace())
          .setMinutiaeObject(composition.getMinutiaeObject())
          .setPrefixSeparator(true)
          .setTagClickListener(new MetaTextBuilder$TagClickListener() {
            @Override
            public void onIconClicked() {
              listener.onMinutiaeClicked();
            }

            @Override
            public void onPeopleClicked() {
              listener.onTaggedPeopleClicked();
            }

            @Override
            public void onPlaceClicked() {
              listener.onPlaceClicked();
            }

            @Override
            public void onObjectClicked() {
              listener.onMinutiaeClicked();
            }
          })
          .build());
      listener.onMetaTextChanged(text, text.length() > 0);
    }
  }
}
