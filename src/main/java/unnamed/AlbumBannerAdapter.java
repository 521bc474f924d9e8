/*
 * Shows a list of Albums as banner pages. onCreateHolder inflates one page layout, sizes it to
 * fill the banner and wraps it in a BannerViewHolder, which looks up the image view once.
 * onBindView then loads each album's photo into that view, with a placeholder image resource. The
 * banner base class receives the list from the constructor and decides when each holder is created
 * and bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.Albums;
import com.sunfusheng.GlideImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import net.app.main.R;

public class AlbumBannerAdapter extends BannerAdapter<Albums, AlbumBannerAdapter.BannerViewHolder> {
    public Context context;

    public AlbumBannerAdapter(Context context, List<Albums> data) {
        super(data);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root layout params, so the next line
        // sets match-parent params explicitly to make each page fill the banner.
        View view = LayoutInflater.from(context).inflate(R.layout.other_info_item_banner_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BannerViewHolder holder = new BannerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, Albums data, int position, int size) {
        holder.imageView.load(data.getPhoto(),R.mipmap.zhanweitu_fang);
    }

    @Override
    public void setOnBannerListener(OnBannerListener OnBannerListener) {
        super.setOnBannerListener(OnBannerListener);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public GlideImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so each bind only loads a new image.
            imageView = (GlideImageView) view.findViewById(R.id.giv_banner_item);
        }
    }

}
