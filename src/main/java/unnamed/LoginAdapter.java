/*
 * Shows a list of LoginItem entries in a RecyclerView with item_login rows. onCreateViewHolder
 * inflates a row, and onBindViewHolder hands the item at each position to LoginViewHolder.bind.
 * bind sets the row height from the position, then fills in the avatar, the age and city text and
 * the tag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralteno.ddc.bean.LoginItem;

import java.util.List;

import net.client.app.R;

public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.LoginViewHolder> {

    /**
     * Public and read on every count and bind; after changing it, the adapter has to be notified
     * before RecyclerView shows the change.
     */
    public List<LoginItem> items;

    public LoginAdapter(List<LoginItem> items) {
        this.items = items;
    }

    @Override
    public LoginViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login, parent, false);
        return new LoginViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LoginViewHolder holder, int position) {
        LoginItem item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LoginViewHolder extends RecyclerView.ViewHolder {
        public LoginViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(LoginItem item, int position) {
            // rl_root is resolved from a different R class than the other ids in this row.
            LinearLayout linearLayout = itemView.findViewById(io.rong.callkit.R.id.rl_root);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // Item heights cycle through five values to give a staggered look.
            switch (position % 5) {
                // Position 7 gives 7 % 5 = 2, so height 880; heights are in pixels, as
                // LayoutParams.height is.
                case 0:
                    layoutParams.height = 500;
                    break;
                case 1:
                    layoutParams.height = 750;
                    break;
                case 2:
                    layoutParams.height = 880;
                    break;
                case 3:
                    layoutParams.height = 360;
                    break;
                case 4:
                    layoutParams.height = 660;
                    break;
                default:
                    layoutParams.height = 300;
                    break;
            }
            // Reassigning the params makes the view lay out again with the new height.
            linearLayout.setLayoutParams(layoutParams);

            ImageView avatarImageView = itemView.findViewById(R.id.iv_avatar);
            // getAvatar is used as a drawable resource id.
            avatarImageView.setImageResource(item.getAvatar());

            TextView ageCityTextView = itemView.findViewById(R.id.tv_age_city);
            TextView tagTextView = itemView.findViewById(R.id.tv_tag);

            // With no city only the age is shown; otherwise the city is appended after the age.
            if (TextUtils.isEmpty(item.getCity())) {
                ageCityTextView.setText(String.format("·%s岁 ", item.getAge()));
            } else {
                ageCityTextView.setText(String.format("·%s岁 %s ", item.getAge(), item.getCity()));
            }

            tagTextView.setText(item.getTag());
        }
    }

}
