/*
 * Fills a banner carousel from a list of BannerBean items. Each page inflates item_banner_layout,
 * stretches it to match its parent, and loads the item's image URL into a GlideImageView, with a
 * placeholder shown until the image loads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.BaseArrayBean;
import com.sunfusheng.GlideImageView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class BannerImageAdapter extends BannerAdapter<BaseArrayBean.BannerBean, BannerImageAdapter.ImageViewHolder> {
    public Context context;

    public BannerImageAdapter(Context context, List<BaseArrayBean.BannerBean> datas) {
        super(datas);
        this.context=context;
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout parameters are not applied. The next
        // lines set match-parent sizes so each page fills the banner.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout,null);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        ImageViewHolder imageViewHolder = new ImageViewHolder(view);
        return imageViewHolder;
    }

    @Override
    public void onBindView(ImageViewHolder holder, BaseArrayBean.BannerBean data, int position, int size) {
        // The mipmap resource is shown as a placeholder while data.getImg() loads.
        holder.imageView.load(data.getImg(), R.mipmap.zhanweitu_fang);
    }

    /**
     * Looks up the image view once per holder, so binding only needs to load a new image.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public GlideImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.giv_banner_item);
        }
    }

    /**
     * Passes straight to BannerAdapter and adds no behavior.
     */
    @Override
    public void setOnBannerListener(OnBannerListener listener) {
        super.setOnBannerListener(listener);
    }
}
