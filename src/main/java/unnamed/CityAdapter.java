package unnamed;

import java.util.List;

import net.ibhkfvu.cxlv.R;

/**
 * The city column of AdressListView: one city name per row, in the same row layout as the
 * province column.
 */
public class CityAdapter extends BaseRecyclerAdapter<String> {

    public CityAdapter(List<String> list) {
        super(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_adress_list_layout;
    }

    @Override
    public void convert(ViewHolder holder, int position, String cityName) {
        setTextSafe(holder.getView(R.id.tv_adress_name), cityName);
    }
}
