/*
 * Picks a padding helper once, when the class loads, by SDK level. From API 17, start and end
 * padding come from the View's own getters, which follow layout direction. Below that they fall
 * back to left and right padding. The static methods delegate to the chosen IMPL.
 */
package com.ralteno.ddc.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class Compat {
	public static PaddingCompat IMPL;

	static {
		if (Build.VERSION.SDK_INT >= 17) {
			IMPL = new Api17Impl();
		} else {
			IMPL = new BaseImpl();
		}
	}

	public interface PaddingCompat {
		int getPaddingEnd(View view);

		int getPaddingStart(View view);
	}

	public static int getPaddingStart(View view) {
		return IMPL.getPaddingStart(view);
	}

	public static int getPaddingEnd(View view) {
		return IMPL.getPaddingEnd(view);
	}

	public static class Api17Impl extends BaseImpl {
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		@Override
		public int getPaddingEnd(View view) {
			return view.getPaddingEnd();
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
		@Override
		public int getPaddingStart(View view) {
			return view.getPaddingStart();
		}
	}

	public static class BaseImpl implements PaddingCompat {
		@Override
		public int getPaddingEnd(View view) {
			return view.getPaddingRight();
		}

		@Override
		public int getPaddingStart(View view) {
			return view.getPaddingLeft();
		}
	}
}
