/*
 * Inflates the gift dialog layout, shows it through DialogUtils, then fills in the gift's price
 * and image from the given LoginBean. The dialog may be null, since showDialog's result is
 * nullable.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog

import com.ralteno.ddc.bean.LoginBean

class GiftDialog(act: Activity, giftBean: LoginBean) {

    val binding: DialogGiftBinding
    val dialog: AlertDialog?

    init {//创建自定义布局Dialog
        binding = DialogGiftBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showDialog(act, binding.root,true)
        binding.tvPrice.text = "${giftBean.price}钻石"
        ImageLoader.getInstance().load(
            giftBean.image,
            binding.ivLogo
        )
    }
}
