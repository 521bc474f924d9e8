/*
 * View binding for a dialog layout with two text views. inflate builds the layout and passes its
 * root to bind, which finds both views by id and wraps them together with the root. A missing view
 * makes bind throw NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ibhkfvu.cxlv.R;

public final class DialogSmTypeBinding {
    public final LinearLayout rootView;
    public final TextView textView1;
    public final TextView textView2;

    public DialogSmTypeBinding(LinearLayout rootView, TextView textView1, TextView textView2) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static DialogSmTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static DialogSmTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind receives the
        // layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_sm_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static DialogSmTypeBinding bind(View rootView) {
        // id is overwritten before each lookup, so the error names whichever view failed: tv_1
        // found but tv_2 missing gives a message naming tv_2.
        int id = R.id.tv_1;
        TextView textView1 = (TextView)rootView.findViewById(id);
        if (textView1 != null) {
            id = R.id.tv_2;
            TextView textView2 = (TextView)rootView.findViewById(id);
            if (textView2 != null) {
                // The cast assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException.
                return new DialogSmTypeBinding((LinearLayout)rootView, textView1, textView2);
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
