/*
 * Lists payment options as single-choice rows and draws a check icon on the row whose index equals
 * selectIndex. A row tap stores its position and redraws every row, so the old check clears and
 * the new one appears. Each row shows a name, a description and an icon, and every row but the
 * last shows a divider.
 */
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
    val list: ArrayList<PayModelBean> = ArrayList()
) : RecyclerView.Adapter<PayModelAdapter.PayModelHolder>() {

    /**
     * Index into list of the checked row. It starts at the first row and changes only through a
     * row click.
     */
    var selectIndex = 0
        private set

    override fun getItemCount() = list.size

    inner class PayModelHolder(binding: PayModelItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    private fun onItemClick(pos: Int, view: View) {
        selectIndex = pos
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PayModelHolder, position: Int) {
        holder.itemView.run {
            // With three items only position 2 hides v_line, so no divider follows the last row.
            findViewById<View>(R.id.v_line).visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
            findViewById<ImageFilterView>(R.id.iv_check).setImageResource(
                if (position == selectIndex) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck
            )
            findViewById<TextView>(R.id.tv_name).text = list[position].name
            findViewById<TextView>(R.id.tv_desc).apply {
                // A null description is shown as empty text, so a recycled row does not keep an
                // earlier row's text.
                text = list[position].description ?: ""
            }
            val icon = list[position].icon
            // A null or empty icon string falls back to the bundled iconRes; otherwise the string
            // goes through IconResolver and ImageLoader loads the result into the same view.
            if (icon.isNullOrEmpty()) findViewById<ImageFilterView>(R.id.iv_icon).setImageResource(list[position].iconRes)
            else ImageLoader.getInstance().load(IconResolver.resolve(icon), findViewById<ImageFilterView>(R.id.iv_icon))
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
