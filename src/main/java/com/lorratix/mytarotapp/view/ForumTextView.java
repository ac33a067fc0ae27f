/*
 * A text view that draws its text in a font loaded from the app's assets, using a bold variant of
 * that font when the XML textStyle equals bold. Each constructor hands the attribute set to one
 * init step, which checks the styled attributes first and falls back to reading the raw attribute
 * set.
 */
package com.lorratix.mytarotapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ForumTextView extends AppCompatTextView {
    public ForumTextView(Context context, AttributeSet set) {
        super(context, set);
        init(set);
    }

    public ForumTextView(Context context) {
        super(context);
        init(null);
    }

    public ForumTextView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        init(set);
    }

    private void init(AttributeSet attrs) {
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/forum_regular.ttf");
        Typeface boldFont = Typeface.create(regularFont, Typeface.BOLD);

        boolean isBold = false;
        int[] attributes = new int[]{android.R.attr.textStyle};
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, attributes);
        if (typedArray.hasValue(0)) {
            int textStyle = typedArray.getInt(0, 0);
            // Only an exact match counts, so bold|italic (value 3) leaves the regular font.
            if (textStyle == Typeface.BOLD) isBold = true;
        } else if (attrs != null) {
            //check via attrs
            int textStyle = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "textStyle", 0);
            if (textStyle == Typeface.BOLD) isBold = true;
        }
        // Recycled before the typeface is set, so the array is not read after this point.
        typedArray.recycle();
        this.setTypeface(isBold ? boldFont : regularFont);
    }
}
