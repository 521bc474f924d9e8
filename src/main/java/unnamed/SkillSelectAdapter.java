/*
 * Shows BaseBean items as toggleable round labels: a checked item gets a highlight fill and an
 * unchecked one a grey fill. A tap on a row flips the check flag stored in the bean itself, and
 * then the whole list is rebound.
 */
package unnamed;

import android.graphics.Color;

import com.flyco.roundview.RoundTextView;
import com.ralteno.ddc.bean.BaseBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class SkillSelectAdapter extends BaseRecyclerAdapter<BaseBean> {

    public SkillSelectAdapter(List<BaseBean> objects) {
        super(objects);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_selete_riji;
    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        setRoundText(holder.getView(R.id.tv_jineng_name), item.getTypeStr());
        RoundTextView roundTextView = (RoundTextView) holder.getView(R.id.tv_jineng_name);
        // The background is set in both branches because a recycled view keeps the previous item's
        // colour.
        if (item.isCheck()) {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFC61D"));
        } else {
            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#E3E5E6"));
        }
        // The bean is toggled directly, and notifyDataSetChanged redraws every row so the new
        // colour appears without tracking positions.
        holder.getView(R.id.rl_item_jineng).setOnClickListener(v -> {
            if (item.isCheck()) {
                item.setCheck(false);
            } else {
                item.setCheck(true);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
    }
}
