/*
 * Places an EditTextRegular in a LinearLayout and draws it on a 300x200 bitmap, after which the
 * parent holds the error label as its second child. The tests check that setError sets the label's
 * text and visibility and the field's activated state, and that an error set before the first draw
 * shows once drawn, with only one label added.
 */
package com.lanridex.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** EditTextRegular's error label, placed after the field on its first draw. */
@RunWith(RobolectricTestRunner.class)
public class EditTextRegularTest {

    /**
     * Measuring and laying out the parent at exactly 300x200 gives the field a size before draw
     * runs.
     */
    private static void draw(LinearLayout parent, EditTextRegular field) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 200);
        field.draw(new Canvas(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void showsAndClearsErrorLabel() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        EditTextRegular field = new EditTextRegular(RuntimeEnvironment.getApplication());
        parent.addView(field);
        draw(parent, field);

        // The first draw added the label right after the field, so it sits at index 1.
        TextView label = (TextView) parent.getChildAt(1);
        assertEquals(View.GONE, label.getVisibility());

        field.setError("Required");
        assertEquals("Required", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        // The field is activated while an error shows.
        assertTrue(field.isActivated());

        // Passing null hides the label and clears the activated state.
        field.setError(null);
        assertEquals(View.GONE, label.getVisibility());
        assertFalse(field.isActivated());
    }

    @Test
    public void errorSetBeforeFirstDrawShowsOnceDrawn() {
        LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
        EditTextRegular field = new EditTextRegular(RuntimeEnvironment.getApplication());
        parent.addView(field);

        field.setError("Required");
        draw(parent, field);

        TextView label = (TextView) parent.getChildAt(1);
        assertEquals("Required", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        // The field plus a single label: setting the error early did not add a second label.
        assertEquals(2, parent.getChildCount());
    }
}
