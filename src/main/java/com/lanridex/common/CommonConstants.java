/*
 * Holds the int constants that select one of four font weights, marked with IntDef so lint flags
 * other values passed where a NibsTypeface is expected.
 */
package com.lanridex.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonConstants {

	/**
	 * Declare Font type as constant ( 'Light', 'Regular', 'Medium', 'Bold')
	 */
	@IntDef({NibsTypeface.LIGHT, NibsTypeface.MEDIUM, NibsTypeface.REGULAR, NibsTypeface.BOLD})
	@Retention(RetentionPolicy.SOURCE)
	public @interface NibsTypeface {
		// These numbers only serve as switch labels in LanriDexTextView.setTypeface. They are not
		// ordered by weight: MEDIUM is 3, while REGULAR is 2.
		int LIGHT = 1;
		int REGULAR = 2;
		int MEDIUM = 3;
		int BOLD = 4;
	}
}
