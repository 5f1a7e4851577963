/*
 * Holds the known faces keyed by their bracketed text, and turns text into styled text where each
 * known face is covered by a span that draws its emoji. The stored characters stay the bracketed
 * names, so those are what is sent and edited, while FaceFragment lists the same faces for
 * picking.
 */
package com.live.jk.baselibrary.tui.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Faces travel in text as "[name]"; on screen each known one is drawn as its Unicode emoji.
 */
public class FaceManager {

    /**
     * NAMES and CODES are paired by index and must stay the same length; each has 27 entries.
     */
    private static final String[] NAMES = {"微笑", "大笑", "笑哭", "可爱", "色", "亲亲", "调皮", "酷", "思考", "害羞",
            "流泪", "难过", "生气", "发怒", "惊讶", "睡觉", "晕", "点赞", "鼓掌", "握手", "OK", "再见", "爱心", "心碎",
            "玫瑰", "礼物", "庆祝"};
    private static final int[] CODES = {0x1F642, 0x1F604, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F914,
            0x1F633, 0x1F62D, 0x1F622, 0x1F620, 0x1F621, 0x1F62E, 0x1F634, 0x1F635, 0x1F44D, 0x1F44F, 0x1F91D, 0x1F44C,
            0x1F44B, 0x2764, 0x1F494, 0x1F339, 0x1F381, 0x1F389};
    /**
     * Insertion order is kept, so getEmojiList returns the faces in NAMES order.
     */
    private static final Map<String, Emoji> FACES = new LinkedHashMap<>();
    /**
     * Matches a bracket pair enclosing one or more non-bracket characters, so in "[[微笑]" only
     * "[微笑]" matches; unknown names also match and are then skipped.
     */
    private static final Pattern FACE = Pattern.compile("\\[[^\\[\\]]+]");

    static {
        for (int i = 0; i < NAMES.length; i++) {
            String filter = "[" + NAMES[i] + "]";
            FACES.put(filter, new Emoji(filter, new String(Character.toChars(CODES[i]))));
        }
    }

    static List<Emoji> getEmojiList() {
        return new ArrayList<>(FACES.values());
    }

    public static boolean isFaceChar(String text) {
        return FACES.containsKey(text);
    }

    /**
     * Shows text with its faces drawn; typing keeps the cursor of an input where it was.
     */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        Matcher matcher = FACE.matcher(builder);
        while (matcher.find()) {
            Emoji emoji = FACES.get(matcher.group());
            if (emoji != null) {
                // The span covers the whole "[name]", so getText still returns the bracketed name
                // while the emoji is drawn in its place.
                builder.setSpan(new EmojiSpan(emoji.unicode), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Read before setText, which moves the cursor; -1 means there is no cursor and skips
        // restoring, and the value is clamped to the new length.
        int selection = view.getSelectionStart();
        view.setText(builder);
        if (typing && view instanceof EditText && selection >= 0) {
            ((EditText) view).setSelection(Math.min(selection, builder.length()));
        }
    }

    private static class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Copies the paint's font metrics so the emoji keeps the text's line height; the width
            // is the emoji's measured width, rounded up.
            if (fm != null) paint.getFontMetricsInt(fm);
            return (int) Math.ceil(paint.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
