/*
 * Shows quick-reply texts as styled TextViews built in code, with no layout file, and reports a
 * tapped reply's text to the listener set through setOnItemClickListener. getData returns the live
 * list itself, so callers change the rows by editing it, and the change shows once the adapter is
 * notified.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.QuickMsgBean;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * The chat's row of quick replies; a tap hands the reply's text to the listener.
 */
public class QuickMsgAdapter extends RecyclerView.Adapter<QuickMsgAdapter.QuickMsgHolder> {
    public final List<QuickMsgBean> data = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public List<QuickMsgBean> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public QuickMsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.tv_quick_msg);
        // 8 dp converted to px is the horizontal padding; half of it is the vertical padding and
        // each margin.
        int padding = DensityUtils.dp2px(parent.getContext(), 8);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setBackgroundResource(R.drawable.shape_input_bg);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        textView.setLayoutParams(params);
        return new QuickMsgHolder(textView);
    }

    @Override
    public void onBindViewHolder(QuickMsgHolder holder, int position) {
        // The content is captured when the row is bound, so a tap reports the text shown at bind
        // time.
        String content = data.get(position).getContent();
        holder.textView.setText(content);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still gets taps; with
            // none set, a tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(content);
            }
        });
    }

    public static class QuickMsgHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public QuickMsgHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String s);
    }
}
