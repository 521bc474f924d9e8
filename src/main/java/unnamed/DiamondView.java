package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The diamond count in the recharge screen's balance header.
 */
public class DiamondView extends AppCompatTextView {

    public DiamondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDiamond(int diamond) {
        setText(String.valueOf(diamond));
    }
}
