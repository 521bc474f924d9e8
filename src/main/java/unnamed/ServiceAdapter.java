/*
 * Lists service staff in rows inflated from item_service_list, with each BaseBean's avatar drawn
 * as a circle and its name shown. A tap starts the service chat with that row's id and name. The
 * constructor stores the list through setData.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseBean;
import com.ralteno.ddc.im.ui.IMServiceActivity;

import java.util.ArrayList;
import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * The customer-service staff (sysUser/getCus): avatar and name per row. A tap opens the service
 * chat with that staff member.
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceHolder> {
    public List<BaseBean> data;

    public ServiceAdapter(List<BaseBean> data) {
        setData(data);
    }

    public void setData(List<BaseBean> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        // setData does not notify the adapter, so a new list shows only after a refresh.
        data = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        BaseBean bean = data.get(position);
        ImageLoader.getInstance().loadCircleImage(bean.getHeadImage(), holder.ivHeader);
        holder.tvName.setText(bean.getSysUserName());
        // The lambda captures the bound bean, so a tap uses the id and name of the row as it was
        // last bound.
        holder.itemView.setOnClickListener(v ->
                IMServiceActivity.Companion.start(v.getContext(), bean.getId(), bean.getSysUserName()));
    }

    public static class ServiceHolder extends RecyclerView.ViewHolder {
        public final ImageView ivHeader;
        public final TextView tvName;

        public ServiceHolder(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
