/*
 * Shows a list of article types in a dialog and reports the one tapped. The constructor inflates
 * the layout, gets the dialog from DialogUtils.showBottomDialog and attaches a vertical list to an
 * inner adapter that reads the outer articles list. A row tap passes that entry to listener, if
 * one is set, and dismisses the dialog; the close view only dismisses it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralteno.ddc.bean.ArticleTypeBean

class ArticleTypeDialog(act: Activity) {

    interface OnArticleSelectedListener {
        fun onArticleSelected(article: ArticleTypeBean)
    }

    val activity: Activity
    private val binding: ArticleDialogBinding
    val dialog: Dialog
    /**
     * Assigning a new list replaces the backing list and redraws every row, while edits made
     * inside the current list stay unseen until the adapter is notified.
     */
    var articles = ArrayList<ArticleTypeBean>()
        set(list) {
            field = list
            adapter.notifyDataSetChanged()
        }

    private val adapter: ArticleTypeDialog.ArticleAdapter

    var listener: OnArticleSelectedListener? = null

    inner class ArticleHolder(val binding: ArticleTypeBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class ArticleAdapter : RecyclerView.Adapter<ArticleTypeDialog.ArticleHolder>() {

        private fun onItemClick(pos: Int, view: View) {
            listener?.onArticleSelected(articles[pos])
            dialog.dismiss()
        }

        override fun getItemCount() = articles.size

        override fun onBindViewHolder(holder: ArticleTypeDialog.ArticleHolder, position: Int) {
            holder.binding.rootView.setOnClickListener { onItemClick(position, it) }
            holder.binding.titleView.text = articles[position].articleType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTypeDialog.ArticleHolder =
            ArticleHolder(
                ArticleTypeBinding.inflate(
                    LayoutInflater.from(activity), parent, false
                )
            )
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    init {
        activity = act
        binding = ArticleDialogBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showBottomDialog(binding.root)
        binding.closeView.setOnClickListener { onCloseClick(it) }
        adapter = ArticleAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualifier is needed because inside apply a bare adapter names the RecyclerView's
            // own property, so this assigns the dialog's adapter to that property.
            adapter = this@ArticleTypeDialog.adapter
        }
    }
}
