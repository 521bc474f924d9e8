/*
 * Binds each BaseBean gift record to one row of item_sendgift_layout, filling the gift icon, gift
 * name, a recipient sentence, price and time. The RecyclerView passed in is kept in a public
 * field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class GiftRecordAdapter extends BaseRecyclerAdapter<BaseBean> {

    public RecyclerView recyclerView;

    public GiftRecordAdapter(List<BaseBean> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean data) {
        loadImageWithContext(holder.getView(R.id.iv_gift_icon), data.getGiftImage());

        setTextSafe(holder.getView(R.id.tv_send_gift_name), data.getGiftName());
        // The recipient's nick is inserted between the fixed sentence's quote marks; a null nick
        // shows as the text null.
        setTextSafe(holder.getView(R.id.tv_send_name), "您送给“" + data.getNick() + "”的礼物");
        // Appending an empty string turns the price, whatever its type, into its text form.
        setTextSafe(holder.getView(R.id.tv_send_gift_price), data.getPrice() + "");
        // createTime must be a numeric string: it is parsed as a long and divided by 1000 before
        // formatting, e.g. "5000" becomes 5, while null or non-numeric text throws
        // NumberFormatException.
        setTextSafe(holder.getView(R.id.tv_send_gift_time), TimeUtils.formatDateHourMinute(Long.parseLong(data.getCreateTime()) / 1000) + "");
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sendgift_layout;
    }
}
