/*
 * Text view that can switch among four Avenir weights by a NibsTypeface int and can mark itself as
 * required. It captures its initial text once in init. When required, it shows that text through
 * the general_format_required string, with the added part colored red. The weight subclasses call
 * setTypeface(int) after this constructor chain has finished.
 */
package com.lanridex.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.lanridex.common.utils.FontHelper;

public class LanriDexTextView extends AppCompatTextView{

	private boolean mRequired;
	/**
	 * This is set only once, in init. If setText is called later, the text is not updated here, so
	 * toggling required afterwards brings back the initial text.
	 */
	private String mOriginalText;

	public LanriDexTextView(Context context){
		super(context);
		init(context, null);
	}

	public LanriDexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public LanriDexTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * This overloads TextView.setTypeface(Typeface) with an int. Any value that is not LIGHT,
	 * MEDIUM or BOLD falls through to Book.
	 */
	@CommonConstants.NibsTypeface
	public void setTypeface(int type){
		switch (type){
			case CommonConstants.NibsTypeface.LIGHT:
				setTypeface(FontHelper.setAvenirLight(getContext()));
				break;
			case CommonConstants.NibsTypeface.MEDIUM:
				setTypeface(FontHelper.setAvenirMedium(getContext()));
				break;
			case CommonConstants.NibsTypeface.BOLD:
				setTypeface(FontHelper.setAvenirBold(getContext()));
				break;
			case CommonConstants.NibsTypeface.REGULAR:
			default:
				setTypeface(FontHelper.setAvenirBook(getContext()));
				break;
		}
	}

	public void setRequired(boolean required) {
		mRequired = required;
		if(mRequired) {
			showRequiredLabel();
		} else {
			hideRequiredLabel();
		}
	}

	private void init(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.LanriDexTextView, 0, 0);
		// This must run before setRequired, because showRequiredLabel replaces the displayed text
		// and the plain text would be lost.
		mOriginalText = getText().toString();
		// With no attrs, as in the one-argument constructor, this reads the default false, so the
		// text stays plain.
		setRequired(a.getBoolean(R.styleable.LanriDexTextView_required_label, false));
		a.recycle();
	}

	private void showRequiredLabel() {
		SpannableStringBuilder builder = new SpannableStringBuilder(getResources()
				.getString(R.string.general_format_required, mOriginalText));
		// Red spans from index mOriginalText.length() to the end. For example, original text
		// "Name" (4 chars) formatted into a 6-char string colors chars 4 and 5.
		builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)), mOriginalText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		super.setText(builder);
	}

	private void hideRequiredLabel() {
		// This restores the text captured at init, not whatever text was showing before.
		setText(mOriginalText);
	}
}
