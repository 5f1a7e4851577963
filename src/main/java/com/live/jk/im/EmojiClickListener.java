/*
 * Edits an EditText from an emoji panel. A click inserts the emoji's filter text at the cursor and
 * re-renders the text; delete removes either a whole recognized bracketed face code or one
 * character before the cursor.
 */
package com.live.jk.im;

import android.text.Editable;
import android.widget.EditText;

import com.live.jk.baselibrary.tui.face.Emoji;
import com.live.jk.baselibrary.tui.face.FaceFragment;
import com.live.jk.baselibrary.tui.face.FaceManager;

public class EmojiClickListener implements FaceFragment.OnEmojiClickListener {

    private EditText editText;

    public EmojiClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onEmojiDelete() {
        int index = editText.getSelectionStart();
        boolean isDelete = false;
        Editable editable = editText.getText();
        // With the cursor at the start there is nothing before it to delete.
        if (index <= 0) {
            return;
        }
        // Example: in "hi[x]" with the cursor at 5, ']' is at 4. The scan from 3 stops at the
        // first '[' (index 2), and "[x]" goes whole only if FaceManager recognizes it; otherwise,
        // or with no '[' at all, one character goes.
        if (editable.charAt(index - 1) == ']') {
            for (int i = index - 2; i >= 0; i--) {
                // 查找表情起始字符 [
                if (editable.charAt(i) == '[') {
                    CharSequence charSequence = editable.subSequence(i, index);
                    // 判断是否为表情
                    if (FaceManager.isFaceChar(charSequence.toString())) {
                        isDelete = true;
                        editable.delete(i, index);
                        break;
                    } else {
                        break;
                    }
                }
            }
        }
        // 非表情,删除一个字符
        if (!isDelete) {
            editable.delete(index - 1, index);
        }
    }

    @Override
    public void onEmojiClick(Emoji emoji) {

        int index = editText.getSelectionStart();
        Editable editable = editText.getText();
        // The filter text goes in at the cursor, then the whole text is passed to FaceManager to
        // be re-rendered.
        editable.insert(index, emoji.getFilter());
        FaceManager.handlerEmojiText(editText, editable.toString(), true);
    }

    @Override
    public void onCustomFaceClick(int index, Emoji emoji) {

    }
}
