/*
 * Turns a picture-selector result Intent into a list that holds at most one local file path, using
 * getPath to pick the best path of the first selected item.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * 选择图片返回结果公共类
 *
 */
object ImagePickerHelper {
    /**
     * 获取选中的第一张图片的路径集合
     *
     * @param data Intent
     */
    fun getSelectedPaths(data: Intent?): ArrayList<String> {
        val selectPaths = ArrayList<String>()
        // A null Intent, an empty selection or an empty resolved path all give an empty list
        // rather than null.
        data ?: return selectPaths

        //图片选择
        val selectList = PictureSelector.obtainMultipleResult(data)
        val path = getPath(selectList.firstOrNull() ?: return selectPaths)
        if (!TextUtils.isEmpty(path)) {
            selectPaths.add(path)
        }
        return selectPaths
    }

    fun getPath(data:LocalMedia):String{
         // The first non-empty value wins, in the order compressPath, androidQToPath, realPath.
         // For example, with no compressed copy but a set androidQToPath, androidQToPath is
         // returned. path is the last resort and is returned even if empty.
         return  if (!data.compressPath.isNullOrEmpty()){
             data.compressPath
         } else if (!data.androidQToPath.isNullOrEmpty()){
             data.androidQToPath
         } else if (!data.realPath.isNullOrEmpty()){
             data.realPath
         } else{
             data.path
         }
    }
}
