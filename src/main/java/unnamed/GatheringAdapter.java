/*
 * Shows GatheringMessage rows in a RecyclerView, each with a round avatar, nick, content, a
 * formatted time and an unread dot. setData only swaps the backing list, so the caller must notify
 * the adapter afterwards. A row tap asks GatheringStore to mark that sender's message read. Only
 * when the store answers 1 does the adapter set the in-memory flag and redraw the row, and the
 * chat with the sender opens either way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.im.message.GatheringMessage;
import com.ralteno.ddc.ui.activity.rongyun.ChartActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.ibhkfvu.cxlv.R;

/**
 * The match messages (GatheringStore): one row per sender, unread ones marked. A tap marks the
 * sender's message read and opens the chat with the sender.
 */
public class GatheringAdapter extends RecyclerView.Adapter<GatheringAdapter.GatheringHolder> {
    /**
     * Public and possibly the caller's own list, so outside edits appear only after a notify call.
     */
    public List<GatheringMessage> data = new ArrayList<>();

    public void setData(List<GatheringMessage> messages) {
        // Null becomes an empty list, so getItemCount and binding never meet null. No notify
        // happens here.
        data = messages == null ? new ArrayList<>() : messages;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public GatheringHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GatheringHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_item_gathering, parent, false));
    }

    @Override
    public void onBindViewHolder(GatheringHolder holder, int position) {
        GatheringMessage message = data.get(position);
        ImageLoader.getInstance().loadCircleImage(message.sendIcon, holder.ivHeader);
        holder.tvNick.setText(message.sendNick);
        holder.tvContent.setText(message.content);
        holder.tvTime.setText(formatTime(message.sendTime));
        // Every isRead value other than 1, 0 included, shows the unread dot.
        holder.vUnread.setVisibility(message.isRead == 1 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Any answer other than 1 leaves the row marked unread, but the chat below still
            // opens.
            if (GatheringStore.Companion.getInstance().markReadBySender(message) == 1) {
                message.isRead = 1;
                // The position is read at click time because the one captured at bind may be stale
                // if rows moved since.
                notifyItemChanged(holder.getBindingAdapterPosition());
            }
            ChartActivity.startChat(v.getContext(), message.sendUserID, message.sendNick, "0", "");
        });
    }

    /** sendTime holds the sent time in milliseconds as text; other text is shown as it is. */
    public final String formatTime(String sendTime) {
        try {
            // A new formatter per call renders month-day hour:minute in the device time zone,
            // without the year.
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(sendTime)));
        } catch (NumberFormatException e) {
            // Long.parseLong throws NumberFormatException for null too, so null lands here and
            // shows as "". Text such as "yesterday" is shown unchanged.
            return sendTime == null ? "" : sendTime;
        }
    }

    public static class GatheringHolder extends RecyclerView.ViewHolder {
        public final ImageView ivHeader;
        public final TextView tvNick;
        public final TextView tvContent;
        public final TextView tvTime;
        public final View vUnread;

        public GatheringHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_user_header);
            tvNick = itemView.findViewById(R.id.tv_user_nick);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            vUnread = itemView.findViewById(R.id.v_unread);
        }
    }
}
