package com.facebook.ui.emoji;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.emoji.annotation.IsNewEmojiEnabled;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The emoji table: the code points (one, or two) of each emoji the app draws, the emoji text
 * (":)") that stands for some of them, and the image of each, from the classic or the new set.
 */
public class Emojis {
  private static final String THUMBS_UP = new String(Character.toChars(0x1F44D));

  /** The emoji that a message of the emoji sticker reads as in a snippet. */
  public static final String STICKER_EMOJI = THUMBS_UP;

  /** The snippet that is the emoji alone, shown with its sender's name. */
  public static final String SNIPPET_EMOJI = THUMBS_UP;

  /**
   * Emoji text standing alone between spaces or at either end of the text; group 1 is the text.
   */
  public static final Pattern emojiTextPattern =
      Pattern.compile("(?:^|(?<=\\s))(:\\)|:-\\)|:\\(|:-\\(|:D|:-D|;\\)|;-\\)|:P|:-P|:p|<3)(?=\\s|$)");

  private static volatile Emojis instance;

  /** Code points (first << 32 | second) to the classic and new image of each emoji. */
  private static final Map<Long, int[]> IMAGES = ImmutableMap.<Long, int[]>builder()
      .put(key(0x1F44D, 0), new int[] {R.drawable.emoji_1f44d, R.drawable.emoji_new_1f44d})
      .put(key(0x1F60A, 0), new int[] {R.drawable.emoji_1f60a, R.drawable.emoji_new_1f60a})
      .put(key(0x1F61E, 0), new int[] {R.drawable.emoji_1f61e, R.drawable.emoji_new_1f61e})
      .put(key(0x1F603, 0), new int[] {R.drawable.emoji_1f603, R.drawable.emoji_new_1f603})
      .put(key(0x1F609, 0), new int[] {R.drawable.emoji_1f609, R.drawable.emoji_new_1f609})
      .put(key(0x1F61B, 0), new int[] {R.drawable.emoji_1f61b, R.drawable.emoji_new_1f61b})
      .put(key(0x2764, 0), new int[] {R.drawable.emoji_2764, R.drawable.emoji_new_2764})
      .build();

  /** Emoji text to the code point of the emoji it stands for. */
  private static final Map<String, Integer> TEXT = ImmutableMap.<String, Integer>builder()
      .put(":)", 0x1F60A)
      .put(":-)", 0x1F60A)
      .put(":(", 0x1F61E)
      .put(":-(", 0x1F61E)
      .put(":D", 0x1F603)
      .put(":-D", 0x1F603)
      .put(";)", 0x1F609)
      .put(";-)", 0x1F609)
      .put(":P", 0x1F61B)
      .put(":-P", 0x1F61B)
      .put(":p", 0x1F61B)
      .put("<3", 0x2764)
      .build();

  private final EmojiCodePointFilter codePointFilter;
  private final Provider<Boolean> newEmojiEnabled;

  @Inject
  public Emojis(
      EmojiCodePointFilter codePointFilter,
      @IsNewEmojiEnabled Provider<Boolean> newEmojiEnabled) {
    this.codePointFilter = codePointFilter;
    this.newEmojiEnabled = newEmojiEnabled;
  }

  /**
   * The one table of the app. With a null injector, the table made before (or null if none).
   */
  @Nullable
  public static Emojis getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      synchronized (Emojis.class) {
        if (instance == null) {
          instance = new Emojis(
              injector.getInstance(EmojiCodePointFilter.class),
              injector.getProviderWithAnnotation(Boolean.class, IsNewEmojiEnabled.class));
        }
      }
    }
    return instance;
  }

  /**
   * The emoji that starts with these code points: the two-code-point one if there is one, else
   * the one of the first code point alone; null if neither is in the table.
   */
  @Nullable
  public Emoji getEmoji(int firstCodePoint, int secondCodePoint) {
    if (!codePointFilter.isEmojiCandidate(firstCodePoint, secondCodePoint)) {
      return null;
    }
    if (secondCodePoint != 0) {
      Emoji pair = lookUp(firstCodePoint, secondCodePoint);
      if (pair != null) {
        return pair;
      }
    }
    return lookUp(firstCodePoint, 0);
  }

  /**
   * The emoji of an emoji text such as ":)", or null.
   */
  @Nullable
  public Emoji getEmoji(String emojiText) {
    Integer codePoint = TEXT.get(emojiText);
    return codePoint != null ? lookUp(codePoint, 0) : null;
  }

  @Nullable
  private Emoji lookUp(int firstCodePoint, int secondCodePoint) {
    int[] images = IMAGES.get(key(firstCodePoint, secondCodePoint));
    if (images == null) {
      return null;
    }
    Boolean useNew = newEmojiEnabled.get();
    int resourceId = useNew != null && useNew ? images[1] : images[0];
    return new Emoji(resourceId, firstCodePoint, secondCodePoint);
  }

  private static long key(int firstCodePoint, int secondCodePoint) {
    return ((long) firstCodePoint << 32) | (secondCodePoint & 0xFFFFFFFFL);
  }
}
