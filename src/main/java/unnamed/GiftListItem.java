/*
 * List item that shows one gift's image, name and price in an item_chat_gift row and outlines it
 * when its id matches the id the GiftSelector currently reports as selected. The constructor
 * stores the gift and selector and builds the image options; createViewHolder looks up the three
 * views once, and bindViewHolder fills them on each bind.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import net.app.client.R;

/**
 * 礼物列表项
 *
 */
public class GiftListItem extends AbstractListItem<GiftListItem.GiftViewHolder> {
    /**
     * 礼物数据
     */
    public GiftInfo gift;
    public GiftSelector user;

    /**
     * 图片渐显效果
     */
    public DisplayImageOptions imageOptions;

    @Override
    public void bindViewHolder(ListItemAdapter<ListItem> onItemClickListener, GiftViewHolder viewHolder, int position, List<Object> payloads) {
        // When gift is null nothing is set, so the holder keeps whatever it showed before; when
        // gift is set, user must be non-null.
        if (gift != null) {
            viewHolder.nameText.setTextColor(Color.WHITE);
            viewHolder.priceText.setTextColor(Color.WHITE);
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .displayImage(gift.image, viewHolder.giftImage, imageOptions);
            viewHolder.nameText.setText(gift.name);
            viewHolder.priceText.setText(gift.price + "");
            String selectgift = user.getSelectedGiftId();
            // Example: selected id "7" and gift id "7" gives the selected shape; any other pair
            // gives 0, which removes the background so a rebound holder drops an old highlight.
            // TextUtils.equals also treats two null ids as equal.
            viewHolder.giftImage.setBackgroundResource(TextUtils.equals(selectgift, gift.id) ? R.drawable.shape_bg_gift_selected : 0);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Always false, even for the same instance, so equals-based comparisons treat every item
        // as distinct.
        return false;
    }

    @Override
    public GiftViewHolder createViewHolder(View view, ListItemAdapter<ListItem> onItemClickListener) {
        return new GiftViewHolder(view, onItemClickListener);
    }

    /**
     * Each item builds its own options: the add_pic_icon mipmap is shown while loading, then the
     * image fades in over 300 ms.
     */
    public GiftListItem(GiftInfo gift, GiftSelector user) {
        // 配置渐显动画
        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.add_pic_icon)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        this.gift = gift;
        this.user = user;
    }

    public GiftInfo getGift() {
        return gift;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_gift;
    }

    /**
     * 礼物ViewHolder
     */
    public class GiftViewHolder extends ListItemViewHolder {
        /**
         * 礼物图片
         */
        public ImageView giftImage;
        /**
         * 礼物名称
         */
        public TextView nameText;
        /**
         * 礼物价格
         */
        public TextView priceText;

        public GiftViewHolder(View itemView, ListItemAdapter onItemClickListener) {
            super(itemView, onItemClickListener);
            giftImage = (ImageView) itemView.findViewById(R.id.iv_gift_img);
            nameText = (TextView) itemView.findViewById(R.id.tv_gift_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_gift_price);
        }
    }
}
