package com.facebook.ui.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.EditText;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Emoji in a message are drawn as images: code point emoji anywhere, emoji text such as ":)" only
 * where it stands alone, and a scan of a range looks at code points only. A text that is one
 * emoji is recognised as that emoji, and the picker inserts an emoji at the cursor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmojiUtilTest {
  private static final String THUMBS_UP = new String(Character.toChars(0x1F44D));

  private EmojiUtil emojiUtil;

  @Before
  public void setUp() {
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(EmojiModule.class));
    emojiUtil = EmojiUtil.getInstance(injector);
  }

  private static int[][] spans(Spannable text) {
    EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiSpan.class);
    int[][] ranges = new int[spans.length][];
    for (int i = 0; i < spans.length; i++) {
      ranges[i] = new int[] {text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])};
    }
    Arrays.sort(ranges, (a, b) -> a[0] - b[0]);
    return ranges;
  }

  @Test
  public void emojiOfAMessageBecomeImages() {
    // "Hi <thumbs up> ok :) no:)": the last ":)" is part of a word.
    Spannable message = new SpannableString("Hi " + THUMBS_UP + " ok :) no:)");

    emojiUtil.addEmojiSpans(message, 16);

    int[][] ranges = spans(message);
    assertEquals(2, ranges.length);
    assertEquals(3, ranges[0][0]);
    assertEquals(5, ranges[0][1]);
    assertEquals(9, ranges[1][0]);
    assertEquals(11, ranges[1][1]);
  }

  @Test
  public void rangeScanSkipsEmojiTextAndWholeTextsAreRecognised() {
    Spannable message = new SpannableString(THUMBS_UP + " :) " + THUMBS_UP);
    emojiUtil.addEmojiSpans(message, 16, 0, 2);
    int[][] ranges = spans(message);
    assertEquals(1, ranges.length);
    assertEquals(0, ranges[0][0]);
    assertEquals(2, ranges[0][1]);

    assertEquals(0x1F44D, emojiUtil.findEmoji(THUMBS_UP).getFirstCodePoint());
    assertEquals(R.drawable.emoji_1f61e, emojiUtil.findEmoji(":-(").getResourceId());
    assertNull(emojiUtil.findEmoji(THUMBS_UP + "!"));
    assertNull(emojiUtil.findEmoji("ok"));
    assertNull(emojiUtil.findEmoji(""));

    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.setText("ab");
    editText.setSelection(1);
    emojiUtil.insertEmoji(editText, emojiUtil.findEmoji(THUMBS_UP));
    assertEquals("a" + THUMBS_UP + "b", editText.getText().toString());
  }

  @Test
  public void anEmojiReplacesTextSelectedBackwards() {
    EditText editText = new EditText(RuntimeEnvironment.getApplication());
    editText.setText("abcd");
    editText.setSelection(3, 1);
    emojiUtil.insertEmoji(editText, emojiUtil.findEmoji(THUMBS_UP));
    assertEquals("a" + THUMBS_UP + "d", editText.getText().toString());
  }
}
