/*
 * CustomDialog subclass whose onCreate only defers to the parent class.
 */
package com.ralteno.ddc.view;

import android.os.Bundle;

import unnamed.CustomDialog;

public class MyTdialog extends CustomDialog {

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
	}
	
}
