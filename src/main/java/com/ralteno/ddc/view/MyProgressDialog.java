/*
 * Builds a loading dialog: it inflates the progress layout, starts the custom_progress_dialog
 * animation on the image and sets the message. The dialog_view RelativeLayout becomes content
 * filling the window. Dismissing the returned dialog cancels the animation.
 */
package com.ralteno.ddc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ibhkfvu.cxlv.R;

public class MyProgressDialog {
	public static Dialog create(Context context,String msg) {
		View v= LayoutInflater.from(context).inflate(R.layout.view_progress_dialog,null);
		RelativeLayout main_view = (RelativeLayout) v.findViewById(R.id.dialog_view);
		ImageView imageView = (ImageView) v.findViewById(R.id.ivProgress);
		TextView text=(TextView)v.findViewById(R.id.tvProgress);
		final Animation as = AnimationUtils.loadAnimation(context, R.anim.custom_progress_dialog);
		imageView.startAnimation(as);
		text.setText(msg);
		Dialog dialog = new Dialog(context, R.style.loading_dialog);
		// Back presses cannot close it, so the caller must dismiss it.
		dialog.setCancelable(false);
		dialog.setContentView(main_view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				as.cancel();
			}
		});
		return dialog;
	}
}
