package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.ralteno.ddc.bean.PayModelBean

import net.app.res.R

class PayModelAdapter(
    val items: ArrayList<PayModelBean> = ArrayList()
) : RecyclerView.Adapter<PayModelAdapter.PayModelHolder>() {

    /**
     * Index into items of the checked row. It starts at the first row and changes only through a
     * row click.
     */
    var selectedPosition = 0
        private set

    override fun getItemCount() = items.size

    inner class PayModelHolder(binding: PayModelItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(pos: Int, view: View) {
        selectedPosition = pos
        /**
         * Rebinds every row so the row checked before loses its check mark as the new one gains
         * it.
         */
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PayModelHolder, position: Int) {
        holder.itemView.run {
            // Only the last row hides its divider line.
            findViewById<View>(R.id.v_line).visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            findViewById<ImageFilterView>(R.id.iv_check).setImageResource(
                if (position == selectedPosition) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck
            )
            findViewById<TextView>(R.id.tv_name).text = items[position].name
            findViewById<TextView>(R.id.tv_desc).apply {
                // A null description is shown as empty text so a recycled row never keeps the text
                // of an earlier item.
                text = items[position].description ?: ""
            }
            // A non-empty icon string goes through IconResolver; a null or empty one falls back to
            // iconRes.
            val icon = items[position].icon
            ImageLoaders.with(findViewById<ImageFilterView>(R.id.iv_icon).context)
                    .load(if (icon.isNullOrEmpty()) items[position].iconRes else IconResolver.resolve(items[position].icon))
                    .into(findViewById<ImageFilterView>(R.id.iv_icon))
            setOnClickListener { onItemClick(position, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayModelHolder =
            PayModelHolder(
                    PayModelItemBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                    )
            )
}
