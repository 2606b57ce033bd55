/*
 * Builds TextViewRegular and TextViewBold and checks the required mark. With required set, the
 * text gains " *" and a red ForegroundColorSpan over that suffix, and clearing it restores the
 * plain text; a view built in code can be made required too.
 */
package com.lanridex.common;

import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The required mark of a text view with app:required_label. */
@RunWith(RobolectricTestRunner.class)
public class LanriDexTextViewTest {

    @Test
    public void requiredLabelAddsRedMarkAndUnsettingItRemovesIt() {
        // This attribute set stands for XML with the text "Name" and required_label set to true.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Name")
                .addAttribute(R.attr.required_label, "true")
                .build();
        TextViewRegular view = new TextViewRegular(RuntimeEnvironment.getApplication(), attrs);

        Spanned text = (Spanned) view.getText();
        assertEquals("Name *", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.red), spans[0].getForegroundColor());
        // For "Name *" the span runs from 4 to 6, covering only the space and the star.
        assertEquals("Name".length(), text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));

        view.setRequired(false);
        assertEquals("Name", view.getText().toString());
    }

    @Test
    public void viewBuiltInCodeCanBeMadeRequired() {
        TextViewBold view = new TextViewBold(RuntimeEnvironment.getApplication());
        view.setRequired(true);
        // The view has no text yet, so the mark alone remains.
        assertEquals(" *", view.getText().toString());
    }
}
