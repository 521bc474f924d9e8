package com.ralteno.ddc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The chat partner's card that the chat screen can hand to its conversation fragment.
 */
public class UserChatCardView extends LinearLayout {

    public UserChatCardView(Context context) {
        super(context);
    }

    public UserChatCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
