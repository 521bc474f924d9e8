package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralteno.ddc.bean.DiamondListBean

class DiamondAdapter(
    var diamonds: ArrayList<DiamondListBean> = ArrayList()
) :
    RecyclerView.Adapter<DiamondAdapter.DiamondViewHolder>() {


    override fun getItemCount(): Int {
        return diamonds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiamondViewHolder {
        val binding = ItemDiamondBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiamondViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiamondViewHolder, position: Int) {
        val binding = holder.binding
        // The position must be within diamonds, or this throws.
        val bean = diamonds[position]

        // 头像
        bean.userheads.let {
            ImageLoader.getInstance().load(it,binding.ivAvatar)
        }

        // 金额
        binding.tvDiaNum.text = bean.diaNum.toString()

        // 时间
        try {
            // createTime is parsed as a number and divided by 1000 before formatting, e.g. 1500000
            // becomes 1500. If it is not numeric, the error is printed and tvTime is cleared.
            binding.tvTime.text = TimeUtils.formatDateHourMinute((bean.createTime.toLong())/1000)+""
        }catch (e:Exception){
            e.printStackTrace()
            binding.tvTime.text = ""
        }

        // 内容
        binding.tvContent.text = bean.content.toString()

    }


    inner class DiamondViewHolder(val binding: ItemDiamondBinding) :
        RecyclerView.ViewHolder(binding.root)


}
