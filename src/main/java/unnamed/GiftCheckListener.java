/*
 * Reacts to a gift row's checkbox by keeping one bean checked at a time across the adapter's data,
 * then refreshing the whole list. While the RecyclerView is computing a layout, the same change is
 * handed to a GiftCheckRunnable posted to the view. RecyclerView rejects adapter notifications
 * during layout, so the update has to wait until the layout pass finishes.
 */
package unnamed;

import android.widget.CompoundButton;

import com.ralteno.ddc.bean.BaseBean;

public class GiftCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
    public final GiftAdapter adapter;
    public final BaseBean bean;
    public final int position;

    public GiftCheckListener(GiftAdapter adapter, BaseBean item, int position)
    {
        this.adapter = adapter;
        bean = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, final boolean checked)
    {
        CommonUtils.log("onclick" + "==>" + bean.isCheck());
        if (GiftAdapter.getRecyclerView(adapter).isComputingLayout()) {
            GiftAdapter.getRecyclerView(adapter).post(new GiftCheckRunnable(this, checked));
            return;
        }
        if (checked) {
            //取消上次选中的item
            //adapter中的selectedPosition为最后一次选中的值
            if (GiftAdapter.getSelectedPosition(adapter) != -1 && GiftAdapter.getSelectedPosition(adapter) != position && GiftAdapter.getSelectedPosition(adapter) < adapter.data.size()) {
                adapter.data.get(GiftAdapter.getSelectedPosition(adapter)).setCheck(false);
            }
            //更新当前选中的selectedPosition(adapter中的)
            GiftAdapter.setSelectedPosition(adapter, position);

            bean.setCheck(true);
            adapter.notifyDataSetChanged();
        } else {
            bean.setCheck(false);
            adapter.notifyDataSetChanged();
        }
    }

}
