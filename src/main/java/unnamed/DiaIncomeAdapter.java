/*
 * Binds each BaseBean to an item_diaincome_details row: the logged-in user's avatar, the content
 * text, the diaNum amount coloured by its sign, and the creation time.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.ralteno.ddc.bean.BaseBean;
import com.sunfusheng.GlideImageView;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class DiaIncomeAdapter extends BaseRecyclerAdapter<BaseBean> {


    public DiaIncomeAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);

    }

    @Override
    public void convert(BaseRecyclerAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {

        GlideImageView civ = holder.getView(R.id.civ_header);
        // The avatar comes from the logged-in user, not from the item, so every row shows the same
        // picture.
        civ.loadCircle(UserActionManager.getInstance().getLoginBean().getAppUser().getUserheads());
        setTextSafe(holder.getView(R.id.tv_details), item.getContent());

        // Zero falls into the else branch and gets the same colour as negative amounts.
        if ( item.getDiaNum() > 0) {
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#4CCADC"));
            setTextSafe(holder.getView(R.id.tv_money), "" + item.getDiaNum());
        }
        else { // outgo
            ((TextView) holder.getView(R.id.tv_money)).setTextColor(Color.parseColor("#E22B60"));
            setTextSafe(holder.getView(R.id.tv_money), "" + item.getDiaNum());
        }
        // createTime is a numeric string divided by 1000 before formatting, e.g. "5000" becomes 5;
        // null or non-numeric text makes Long.parseLong throw.
        setTextSafe(holder.getView(R.id.tv_time), "" + TimeUtils.formatDateHourMinute(Long.parseLong(item.getCreateTime())/1000));

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    @Override
    public int getLayoutId()  {
        return R.layout.item_diaincome_details;
    }
}
