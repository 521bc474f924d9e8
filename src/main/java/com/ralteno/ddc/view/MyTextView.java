/*
 * LinearLayout holder that returns the current text of its public textView as a String.
 */
package com.ralteno.ddc.view;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTextView extends LinearLayout{
	public TextView textView;
	public String getTextStr(){
		return textView.getText().toString();
	}

	protected MyTextView() {
		super(null);
	}
}
