/*
 * Binds GiftInfo items into a four-column grid, whose layout manager the constructor puts on
 * giftRecycler. setData replaces the list and redraws it. A tap stores the gift's id in
 * selectedGiftId and redraws every row, so the old highlight clears and the new one shows. It then
 * tells the optional OnGiftClickListener. Whether the selection is drawn at all is fixed by
 * highlightSelected at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.app.client.R;

/**
 * The gift grid of the chat's gift panel (item_chat_gift, four to a row). A tap selects the gift
 * and reports it to the panel.
 */
public class GiftPageAdapter extends RecyclerView.Adapter<GiftPageAdapter.GiftHolder> {
    public final Context context;
    public final RecyclerView pageRecycler;
    public final RecyclerView giftRecycler;
    /** When true the selected gift is drawn with the selected background. */
    public final boolean highlightSelected;
    public List<GiftInfo> gifts = new ArrayList<>();
    public Activity activity;
    /**
     * Set only by a tap in onBindViewHolder's click listener, and compared by TextUtils.equals
     * when rows are bound.
     */
    public String selectedGiftId;
    public OnGiftClickListener giftClickListener;

    public GiftPageAdapter(Context context, RecyclerView pageRecycler, RecyclerView giftRecycler, boolean highlightSelected) {
        this.context = context;
        this.pageRecycler = pageRecycler;
        this.giftRecycler = giftRecycler;
        this.highlightSelected = highlightSelected;
        // Only the layout manager is set here. The caller still has to attach this adapter to
        // giftRecycler.
        giftRecycler.setLayoutManager(new GridLayoutManager(context, 4));
    }

    public void setData(List<GiftInfo> gifts, Activity activity) {
        // The given list is kept as it is, not copied, and null becomes an empty list so
        // getItemCount never fails.
        this.gifts = gifts == null ? new ArrayList<>() : gifts;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        giftClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        GiftInfo gift = gifts.get(position);
        // The Activity passed to setData is preferred, and the constructor's context is used until
        // one is set.
        ImageLoader.getInstance().load(activity != null ? activity : context, holder.giftImage, gift.image);
        holder.nameText.setText(gift.name);
        // Appending "" turns price into text for setText, so a null price shows as "null".
        holder.priceText.setText(gift.price + "");
        // 0 clears the background, so a recycled view does not keep another item's highlight.
        holder.giftImage.setBackgroundResource(highlightSelected && TextUtils.equals(selectedGiftId, gift.id) ? R.drawable.shape_bg_gift_selected : 0);
        holder.itemView.setOnClickListener(v -> {
            selectedGiftId = gift.id;
            // The whole list is redrawn because the previously selected row's position is not
            // kept, and it must lose its highlight.
            notifyDataSetChanged();
            // The listener is optional, and the selection still changes without one.
            if (giftClickListener != null) {
                giftClickListener.onGiftClick(gift);
            }
        });
    }

    public static class GiftHolder extends RecyclerView.ViewHolder {
        public final ImageView giftImage;
        public final TextView nameText;
        public final TextView priceText;

        public GiftHolder(View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.iv_gift_img);
            nameText = itemView.findViewById(R.id.tv_gift_name);
            priceText = itemView.findViewById(R.id.tv_gift_price);
        }
    }

    public interface OnGiftClickListener {
        void onGiftClick(GiftInfo gift);
    }
}
