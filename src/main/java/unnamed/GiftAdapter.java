/*
 * Binds gift beans into item_mygift_layout rows and keeps a single-choice checkbox selection
 * across the list. convert fills the icon, name, price and VIP label from each bean, shows the
 * checkbox only when pageType is 0, and installs a fresh GiftCheckListener on every bind. That
 * listener and its deferred GiftCheckRunnable read and write selectedPosition and the RecyclerView
 * through the static accessors here. The checked flag lives on each bean, so each row is rebuilt
 * from bean state whenever it is bound.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.app.main.R;

public class GiftAdapter
    extends BaseRecyclerAdapter<BaseBean>
{
    public RecyclerView recyclerView;
    /**
     * Index of the last checked item, or -1 while nothing has been checked; unchecking an item
     * does not reset it.
     */
    public int selectedPosition = -1;
    /**
     * 0 for the user's own gifts, where gifts are checked for exchange; the gift mall sets its tab
     * (1 all, 3 VIP), where a gift is tapped and has no checkbox.
     */
    public int pageType;

    public GiftAdapter(List<BaseBean> list, RecyclerView recyclerView)
    {
        super(list);
        this.recyclerView = recyclerView;
    }

    public void setPageType(int pageType)
    {
        this.pageType = pageType;
    }

    public static RecyclerView getRecyclerView(GiftAdapter adapter)
    {
        return adapter.recyclerView;
    }

    public static int setSelectedPosition(GiftAdapter adapter, int position)
    {
        adapter.selectedPosition = position;
        return position;
    }

    public static int getSelectedPosition(GiftAdapter adapter)
    {
        return adapter.selectedPosition;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        super.setOnItemClickListener(listener);
    }

    @Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    @Override
    public void convert(ViewHolder helper, final int position, final BaseBean item)
    {
        loadImageWithActivity(helper.getView(R.id.iv_gift_icon), item.getImage());
        setTextSafe(helper.getView(R.id.tv_gift_name), item.getName());
        setTextSafe(helper.getView(R.id.tv_gift_price), "" + item.getPrice());
        setVisibility2(helper.getView(R.id.cb_select), pageType == 0 ? View.VISIBLE : View.GONE);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_select);
        // The old listener is cleared first because this view may be recycled from another row.
        // Calling setChecked with that listener still attached would fire it for the previous bean
        // and position.
        checkBox.setOnCheckedChangeListener(null);
        if (item.isCheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // State 1 shows the tv_vip_gift label and any other value hides it, so a recycled row
        // never keeps a stale label.
        if (item.getState() == 1) {
            setVisibility2(helper.getView(R.id.tv_vip_gift), View.VISIBLE);
        } else {
            setVisibility2(helper.getView(R.id.tv_vip_gift), View.GONE);
        }

        // Attached only after the checked state is applied, so the setChecked calls above do not
        // trigger it.
        checkBox.setOnCheckedChangeListener(new GiftCheckListener(this, item, position));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.item_mygift_layout;
    }
}
