/*
 * Replays a deferred checkbox change from GiftCheckListener after the RecyclerView has left its
 * layout pass. It applies the same single-choice update to the beans and to the adapter's
 * selectedPosition. The adapter, bean and position come from the captured listener, and checked is
 * the value seen at the time of the tap.
 */
package unnamed;

public class GiftCheckRunnable
    implements Runnable
{
    public final boolean checked;
    public final GiftCheckListener listener;

    public GiftCheckRunnable(GiftCheckListener listener, boolean checked)
    {
        this.listener = listener;
        this.checked = checked;
    }

    @Override
    public void run()
    {
        if (checked) {
            //取消上次选中的item
            //adapter中的selectedPosition为最后一次选中的值
            if (GiftAdapter.getSelectedPosition(listener.adapter) != -1 && GiftAdapter.getSelectedPosition(listener.adapter) != listener.position) {

                listener.adapter.data.get(GiftAdapter.getSelectedPosition(listener.adapter)).setCheck(false);
            }
            //更新当前选中的selectedPosition(adapter中的)
            GiftAdapter.setSelectedPosition(listener.adapter, listener.position);

            listener.bean.setCheck(true);
            listener.adapter.notifyDataSetChanged();
        } else {
            listener.bean.setCheck(false);
            listener.adapter.notifyDataSetChanged();
        }
    }
}
