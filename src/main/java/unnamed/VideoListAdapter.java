/*
 * Binds UserVideosBean items to item_video_list rows: a coloured review-state label, the upload
 * day, a thumbnail loaded from the video URL, and a delete button. mode decides whether the delete
 * button, time and state views are shown. A delete tap is passed to OnDeleteListener with the
 * row's position.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ralteno.ddc.bean.UserVideosBean;

import java.util.List;

import net.ibhkfvu.cxlv.R;

public class VideoListAdapter extends BaseRecyclerAdapter<UserVideosBean> {


    //    1（默认）正常模式；2 隐藏删除按钮、上传时间和视频状态
    public int mode=1;
    /**
     * Optional; while it is null, delete taps are ignored.
     */
    public OnDeleteListener listener;

    public VideoListAdapter(List<UserVideosBean> data) {
        super(data);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);

    }

    @Override
    public void convert(BaseRecyclerAdapter<UserVideosBean>.ViewHolder holder, final int position, UserVideosBean item) {

        // Only states 0, 1 and 2 set text and colour; any other value leaves the label as it was
        // last bound.
        switch (item.getVideoState()) {
            case 0:
                setTextSafe(holder.getView(R.id.tv_video_stata),  "视频状态：审核中");
                ((TextView) holder.getView(R.id.tv_video_stata)).setTextColor(Color.parseColor("#FF8C00"));
                break;
            case 1:
                setTextSafe(holder.getView(R.id.tv_video_stata),  "视频状态：正常");
                ((TextView) holder.getView(R.id.tv_video_stata)).setTextColor(Color.parseColor("#008000"));

                break;
            case 2:
                setTextSafe(holder.getView(R.id.tv_video_stata),  "视频状态：未通过");
                ((TextView) holder.getView(R.id.tv_video_stata)).setTextColor(Color.parseColor("#FF0000"));

                break;
        }
        // In mode 2 the three views are hidden but still filled below; nothing in convert makes
        // them visible again.
        if (mode==2) {
            setVisibility2(holder.getView(R.id.iv_video_delete), View.GONE);
            setVisibility2(holder.getView(R.id.tv_video_time), View.GONE);
            setVisibility2(holder.getView(R.id.tv_video_stata), View.GONE);
        }
        // createTime is parsed as a number and divided by 1000 before formatting, e.g. "5000"
        // gives 5; non-numeric text makes parseLong throw.
        setTextSafe(holder.getView(R.id.tv_video_time), "上传时间：" + TimeUtils.formatDay(Long.parseLong(item.getCreateTime()) / 1000));
        // The thumbnail is loaded from the video URL with a fixed query suffix appended.
        loadImageWithPlaceholder(holder.getView(R.id.iv_video_icon), item.getVideo() + "?vframe/jpg/offset/1");
        
        // A new listener is set on every bind and reports the position captured at bind time, not
        // one read at click time.
        holder.getView(R.id.iv_video_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (listener!=null) {
                    listener.onDelete(position);
                }
            }
        });

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }
    /**
     * Affects rows bound after the call; rows already on screen keep their look until they are
     * bound again.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_video_list;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
