// Stand-in for hani.momanii.supernova_emoji_library.Helper.EmojiconEditText (the SuperNova emoji
// library), which no registry here serves. Written for this app from its callers; not the real
// library. An edit text: Android draws emoji in text itself, so nothing more is needed.
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
