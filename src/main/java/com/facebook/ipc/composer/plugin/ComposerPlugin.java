package com.facebook.ipc.composer.plugin;

/**
 * A plugin that changes how the composer behaves for one kind of post. The composer asks it for
 * the getters of what it decides, e.g. the title.
 */
public interface ComposerPlugin {
  /** Gives the composer's title, or null to keep the composer's own title. */
  ComposerPlugin$Getter<String> getTitleGetter();
}
