/*
 * Lists purchasable diamond packages, each row showing the diamond count, the bonus count and the
 * price, with at most one row highlighted as selected. convert fills a row and installs a click
 * handler that first reports the item to the registered OnGiftClickListener. It then stores the
 * row's position in selectedPosition and redraws every row, so only that position gets the
 * selected colors and background. setNewData swaps the whole list and redraws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.app.client.R;

public class GiftChartAdapter extends BaseRecyclerAdapter<BaseBean> {

    /**
     * Position of the highlighted row; -1 matches no row, so every row starts unselected.
     */
    public int selectedPosition = -1;

    public GiftChartAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diamond_data_chart_recyclerview;
    }

    @Override
    public void convert(ViewHolder holder, final int position, final BaseBean item) {

        setTextSafe(holder.getView(R.id.tv_gift_name), String.format("%s钻石", item.getDiamondNum()));
        setTextSafe(holder.getView(R.id.tv_gift_num), String.format("+%s钻石", item.getGiveNum()));
        // The price is shown divided by 100, with a 元 suffix.
        setTextSafe(holder.getView(R.id.tv_gift_price), item.getPrice()/100 + "元");

        // Only row layouts that contain tv_tip get the tip. It is shown just for the item whose id
        // equals "17" and hidden otherwise, so a recycled row never keeps a visible tip.
        if(holder.getItemView().findViewById(R.id.tv_tip)!=null){
            if(TextUtils.equals(item.getId(),"17")){
                holder.getItemView().findViewById(R.id.tv_tip).setVisibility(View.VISIBLE);
            }else{
                holder.getItemView().findViewById(R.id.tv_tip).setVisibility(View.GONE);
            }
        }

        // Both branches set the colors and background because rows are recycled; setting only the
        // selected state would leave old highlights on reused rows.
        if(selectedPosition==position){
            ((TextView)holder.getView(R.id.tv_gift_name)).setTextColor(context.getResources().getColor(R.color.white));
            ((TextView)holder.getView(R.id.tv_gift_price)).setTextColor(context.getResources().getColor(R.color.white));
            holder.getView(R.id.ll_price).setBackgroundResource(R.drawable.recharge_item_bg_select);
        }else{
            ((TextView)holder.getView(R.id.tv_gift_name)).setTextColor(context.getResources().getColor(R.color.color_FF333333));
            ((TextView)holder.getView(R.id.tv_gift_price)).setTextColor(context.getResources().getColor(R.color.color_FF333333));
            holder.getView(R.id.ll_price).setBackgroundResource(R.drawable.recharge_item_bg);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGiftClickListener!=null){
                    onGiftClickListener.onGiftClick(item);
                }

                selectedPosition = position;
                // Rebinding every row clears the previous highlight and applies the new one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Replaces the list reference and redraws; selectedPosition is kept as it is.
     */
    public void setNewData(List<BaseBean> baseBeans){
        this.data = baseBeans;
        notifyDataSetChanged();
    }

    public OnGiftClickListener onGiftClickListener;

    public interface OnGiftClickListener{
        void onGiftClick(BaseBean item);
    }

    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener){
        this.onGiftClickListener = onGiftClickListener;
    }
}
