/*
 * Binds each bean of a recycler list to an address row: it shows the bean's province, colours the
 * row by its action code and passes clicks to the listener set on the base adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class AddressListAdapter extends BaseRecyclerAdapter<BaseBean> {


    public AddressListAdapter(List<BaseBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adress_list_layout;
    }


    @Override
    public void convert(final BaseRecyclerAdapter<BaseBean>.ViewHolder holder, final int position, BaseBean bean) {
        setTextSafe(holder.getView(R.id.tv_adress_name),  bean.getProvince());
        // Both branches set a colour because rows are recycled. Without the white reset, a reused
        // row would keep the highlight of an earlier bean.
        if(bean.getAction() == 6){// highlight items whose action is 6
            holder.getView(R.id.tv_adress_name).setBackgroundColor(Color.parseColor("#FF9461"));
        }else{
            holder.getView(R.id.tv_adress_name).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The listener reports the position captured when this row was bound, not a position
        // looked up at click time.
        holder.getView(R.id.tv_adress_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
