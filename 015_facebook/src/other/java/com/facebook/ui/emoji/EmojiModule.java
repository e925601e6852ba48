/*
 * Wires up the emoji classes. Emojis and the code-point filter are singletons, EmojiUtil has no
 * scope so its provider builds one per lookup, and the IsNewEmojiEnabled flag is bound to false by
 * default.
 */
package com.facebook.ui.emoji;

import com.facebook.common.android.AndroidModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.ui.emoji.annotation.IsNewEmojiEnabled;

public class EmojiModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(AndroidModule.class);
    bindDefault(Boolean.class).annotatedWith(IsNewEmojiEnabled.class).toInstance(false);
    bind(EmojiUtil.class).toProvider(new EmojiUtilAutoProvider());
    bind(Emojis.class).toProvider(new EmojisAutoProvider()).asSingleton();
    bind(EmojiCodePointFilter.class).toProvider(new EmojiCodePointFilterAutoProvider()).asSingleton();
  }
}
