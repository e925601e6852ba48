/*
 * Puts emoji into text fields and replaces emoji in text with image spans. insertEmoji writes an
 * emoji's one or two code points over the current selection. findEmoji maps a string to an Emoji,
 * trying a code-point lookup before a text lookup. addSpans walks the text one code point at a
 * time with one code point of lookahead. Each pair passing EmojiCodePointFilter is looked up in
 * the Emojis table, and a match gets an EmojiSpan whose drawable is scaled to the font size.
 * Optionally, shortcode matches get spans too.
 */
package com.facebook.ui.emoji;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.widget.EditText;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.regex.Matcher;

import javax.inject.Inject;

/**
 * EmojiUtil 表情工具类，用于插入表情
 */
public class EmojiUtil {

  private static EmojiUtil createInstance(InjectorLike injector) {
    return new EmojiUtil(
        Emojis.getLazy(injector),
        EmojiCodePointFilter.getInstance(injector),
        ResourcesMethodAutoProvider.getResources(injector));
  }
  /**
   * Not cached: every call builds a new EmojiUtil.
   */
  public static EmojiUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * The Emojis table is obtained only on the first get(), so building this utility does not load
   * it.
   */
  private final Lazy<Emojis> emojis;

  private final EmojiCodePointFilter codePointFilter;
  private final Resources resources;

  @Inject
  EmojiUtil(Lazy<Emojis> emojis,
            EmojiCodePointFilter codePointFilter,
            Resources resources) {
    this.emojis = emojis;
    this.codePointFilter = codePointFilter;
    this.resources = resources;
  }

  /**
   * 插入Emoji表情。
   * 根据当前光标位置，将emoji转为Unicode编码，通过EditableText.replace插入输入框，
   * 无需搜索。
   * @param editText 文本框
   * @param emoji emoji表情
   */
  public void insertEmoji(EditText editText, Emoji emoji) {
    // A backward selection has start after end, so min and max order the bounds. With no selection
    // both are equal, and replace simply inserts at the cursor.
    int selectionStart = editText.getSelectionStart();
    int selectionEnd = editText.getSelectionEnd();
    
    // A capacity of 4 fits two code points, each taking up to two chars.
    StringBuilder insertString = new StringBuilder(4);
    //将emoji转为一个或多个(例如 emoji.getSecondCodePoint()不为0) Unicode编码
    insertString.append(Character.toChars(emoji.getFirstCodePoint()));
    // A second code point of 0 marks a single-code-point emoji.
    if (emoji.getSecondCodePoint() != 0) {
      insertString.append(Character.toChars(emoji.getSecondCodePoint()));
    }
    editText.getEditableText().replace(
        Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), insertString);
  }

  /**
   * 添加Emoji图片资源Span，
   * 将CharSequence串spannable中的Emoji的codepoint值转为对应的本地图片。
   * @param spannable 文本串
   * @param fontSize 文字字号
   */
  public void addEmojiSpans(Spannable spannable, int fontSize) {
    // A length of -1 tells addSpans to scan to the end of the text.
    addSpans(spannable, fontSize, 0, -1, true);
  }

  /**
   * 添加CharSequence串中的[offset, offset + len)内的Emoji图片资源。无需遍历整个串。
   * 将CharSequence串spannable中的Emoji的codepoint值转为对应的本地图片。
   * @param spannable 文本串
   * @param fontSize 文字字号
   */
  public void addEmojiSpansInRange(Spannable spannable, int fontSize, int offset, int len) {
    addSpans(spannable, fontSize, offset, len, false);
  }

  /**
   * 获取 text 对应的 Emoji。
   * @param text emoji的Unicode编码
   * @return 对应的表情，可能为 null
   */
  public Emoji findEmoji(String text) {
    // Null or empty text yields null.
    if (StringUtil.isEmpty(text)) {
      return null;
    }
    int codePoint1 = Character.codePointAt(text, 0); //获取0位置处的UTF-16码元的代码点
    int codePoint1Size = Character.charCount(codePoint1); //代码点的代码单元数量，无论是一个代码单元还是两个代码单元
    int codePoint2 = 0;
    int codePoint2Size = 0;
    // The second code point is read only if chars remain after the first. For a one-char text,
    // codePoint2 stays 0 and the sizes sum to 1.
    if (codePoint1Size < text.length()) {
      codePoint2 = Character.codePointAt(text, codePoint1Size);
      codePoint2Size = Character.charCount(codePoint2);
    }
    //text 恰好由这一个或两个代码点组成，且通过过滤器
    if (codePoint1Size + codePoint2Size == text.length() &&
        codePointFilter.isPossibleEmoji(codePoint1, codePoint2)) {
      Emoji output = emojis.get().findByCodePoints(codePoint1, codePoint2);
      if (output != null) { //如果有返回值
        // A result whose second code point differs from codePoint2 is rejected and falls through
        // to the text lookup.
        if (output.getSecondCodePoint() == codePoint2) { //而且其第2个代码点与codePoint2相同
          return output;
        }
      }
    }
    //否则按整个文本查找
    return emojis.get().findByText(text);
  }

  /**
   * 以遍历代码点的方式，为找到的Emoji设置对应的图片Span；
   * includeShortCodes 为 true 时，再为匹配到的文本设置图片Span（最多40个匹配）。
   * @param spannable 文本串
   * @param fontSize
   * @param offset
   * @param length 为 -1 时处理到串尾
   * @param includeShortCodes
   */
  private void addSpans(
      Spannable spannable,
      int fontSize,
      int offset,
      int length,
      boolean includeShortCodes) {
    int end;
    if (length == -1) {
      end = spannable.length();
    } else {
      // The end is not clamped, so offset plus length must stay within the text.
      end = offset + length;
    }
    int nextOffset = offset;
    // d holds the code point at nextOffset, or 0 when the range is empty.
    int d = offset < end ? Character.codePointAt(spannable, offset) : 0;
    while (nextOffset < end) {
      int candidateLength = Character.charCount(d);
      int d2;
      // The lookahead is bounded by the whole text, not by end, so a pair may extend past the
      // requested range. With offset 0 and length 1 on "ab", d2 is 'b'.
      if (nextOffset + candidateLength < spannable.length()) {
        d2 = Character.codePointAt(spannable, nextOffset + candidateLength);
      } else {
        d2 = 0;
      }
      //判断 d, d2的范围
      if (codePointFilter.isPossibleEmoji(d, d2)) {
        Emoji curEmoji = emojis.get().findByCodePoints(d, d2);
        if (curEmoji !=  null) {
          //两个代码点的Emoji：Span覆盖两个代码点，并读取其后的代码点
          if (curEmoji.getSecondCodePoint() != 0) {
            candidateLength = Character.charCount(curEmoji.getFirstCodePoint())
                + Character.charCount(curEmoji.getSecondCodePoint());
            if (nextOffset + candidateLength < spannable.length()) {
              d2 = Character.codePointAt(spannable, nextOffset + candidateLength);
            }
          }
          spannable.setSpan(
              createSpan(curEmoji, fontSize),
              nextOffset,
              nextOffset + candidateLength,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      // Advancing by charCount steps over surrogate pairs whole: a code point above U+FFFF moves
      // two chars.
      nextOffset += candidateLength;
      // The lookahead becomes the next current code point, so each position is decoded only once.
      d = d2;
    }
    //若可以包含ShortCodes
    if (includeShortCodes) {
      int numSpansAdded = 0;
      Matcher matcher = Emojis.SHORTCODE_PATTERN.matcher(spannable);
      // The counter rises for every match, even those with no emoji, so at most 40 matches are
      // examined, not 40 spans added.
      while (matcher.find() && numSpansAdded < 40) {
        Emoji emojiShortcode = emojis.get().findByText(matcher.group(1));
        if (emojiShortcode != null) {
          // The span covers only capture group 1 of the match.
          spannable.setSpan(
              createSpan(emojiShortcode, fontSize),
              matcher.start(1),
              matcher.end(1),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        numSpansAdded++;
      }
    }
  }

  /**
   * 根据 Emoji 的本地图片资源创建 EmojiSpan，并按字号相对 16dp 缩放图片。
   * @param emoji
   * @param fontSize
   * @return 用于显示 Emoji 的 EmojiSpan
   */
  private EmojiSpan createSpan(Emoji emoji, int fontSize) {
    // The resource must be a bitmap drawable, or this cast throws.
    BitmapDrawable drawable = (BitmapDrawable) resources.getDrawable(emoji.getResourceId());
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();

    // 16dp in pixels is the reference size the font size is compared against.
    int baseSize = SizeUtil.dpToPx(resources, 16.0F);

    // Multiplying before dividing keeps integer precision. For example, a 64-pixel image at
    // fontSize 24, where 16dp is 32 pixels, gets 64*24/32 = 48 pixels.
    drawable.setBounds(0, 0, width * fontSize / baseSize, height * fontSize / baseSize);

    return new EmojiSpan(drawable);
  }
}
