/*
 * LinearLayout that wraps a checkbox inflated from usertype_textview and labeled with the text
 * passed to the constructor; setCheck, getIsCheck and getTextStr all read or write that checkbox.
 */
package com.ralteno.ddc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import net.ibhkfvu.cxlv.R;

public class UserTypeTextView extends LinearLayout {
    private Context context;
    private CheckBox checkBox;
    private String text;

    public UserTypeTextView(Context context, String txt) {
        super(context);
        this.text = txt;
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with a null root, so the layout root's layout_ attributes are dropped, and
        // addView gives it default LinearLayout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.usertype_textview, null);
        checkBox = (CheckBox) view.findViewById(R.id.cb_user_type);
        checkBox.setText(text);
        addView(view);
    }


    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public void setCheck(Boolean isCheck) {
        checkBox.setChecked(isCheck);
    }

    public Boolean getIsCheck() {
        return checkBox.isChecked();
    }

    public String getTextStr() {
        return checkBox.getText().toString();
    }


}
