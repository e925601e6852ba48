/*
 * Supplies the emoji button builder by handing DownloadableEmojiButtonBuilder to
 * ComposeModule.provideEmojiButtonBuilder. The static getInstance builds one shared builder lazily
 * inside the singleton scope and reuses it afterwards. The instance get path builds a fresh value
 * each time.
 */
package com.facebook.orca.compose;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.orca.emoji.DownloadableEmojiButtonBuilder;
import com.facebook.orca.emoji.EmojiAttachmentPopup$EmojiButtonBuilder;

import javax.annotation.Nullable;

public final class EmojiButtonBuilderMethodAutoProvider extends AbstractProvider<EmojiAttachmentPopup$EmojiButtonBuilder> {
    /**
     * Shared by all callers of getInstance; it is written only inside the class-level lock and
     * stays null until the first call with a non-null injector succeeds.
     */
    private static EmojiAttachmentPopup$EmojiButtonBuilder instance = null;

    @Override
    public EmojiAttachmentPopup$EmojiButtonBuilder get() {
        return computeEmojiButtonBuilder();
    }

    private static EmojiAttachmentPopup$EmojiButtonBuilder provideEmojiButtonBuilder(InjectorLike injector) {
        return ComposeModule.provideEmojiButtonBuilder(DownloadableEmojiButtonBuilder.getInstance(injector));
    }

    /**
     * Uses this provider as the injector and never reads or fills the cached static instance, so
     * each get() call asks the module for a new builder.
     */
    public EmojiAttachmentPopup$EmojiButtonBuilder computeEmojiButtonBuilder() {
        return ComposeModule.provideEmojiButtonBuilder(DownloadableEmojiButtonBuilder.getInstance((InjectorLike) this));
    }

    public static EmojiAttachmentPopup$EmojiButtonBuilder getInstance(@Nullable InjectorLike injector) {
        synchronized (EmojiButtonBuilderMethodAutoProvider.class) {
            // A null injector never triggers creation; it just returns whatever is cached,
            // possibly null.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // Scopes are entered outer first and exited in reverse in the finally blocks, so a
                // failure during creation still restores both; the exception propagates, instance
                // stays null, and a later call tries again.
                byte previousScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // The scope-aware injector is used so dependencies are resolved under the
                        // singleton scope entered above.
                        instance = provideEmojiButtonBuilder(injector.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
        }
        return instance;
    }
}
