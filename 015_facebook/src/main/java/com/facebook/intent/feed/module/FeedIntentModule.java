/*
 * Wires the feed intent builder into the injector. It installs the URI handling, composer IPC,
 * feed IPC and photo gating modules, and requires an error reporter and a
 * FragmentChromeActivity-annotated component name to be bound elsewhere. It then binds the
 * concrete builder through its generated provider and makes that builder the default
 * IFeedIntentBuilder.
 */
package com.facebook.intent.feed.module;

import android.content.ComponentName;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.intent.feed.DefaultFeedIntentBuilder;
import com.facebook.intent.feed.DefaultFeedIntentBuilderAutoProvider;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerIpcIntentModule;
import com.facebook.ipc.feed.FeedIpcModule;
import com.facebook.photos.gating.PhotosGatingModule;

public class FeedIntentModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    installModule(UriHandlerModule.class);
    installModule(ComposerIpcIntentModule.class);
    installModule(FeedIpcModule.class);
    installModule(PhotosGatingModule.class);

    requireBinding(FbErrorReporter.class);

    requireBindingWithAnnotation(ComponentName.class, FragmentChromeActivity.class);
    // The concrete builder is obtained from its generated provider, which supplies its
    // dependencies from the injector.
    bind(DefaultFeedIntentBuilder.class).toProvider(
        new DefaultFeedIntentBuilderAutoProvider());

    bindDefault(IFeedIntentBuilder.class).to(DefaultFeedIntentBuilder.class);
  }
}
