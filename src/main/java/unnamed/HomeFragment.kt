/*
 * Home screen fragment that pushes its top bar below the status bar, opens user search from a
 * button, and shows three child list fragments in a tabbed ViewPager. onCreateView must create the
 * binding before initView runs, because initView builds the child fragments and adapter through
 * it. setUserVisibleHint refreshes the three children each time the page becomes visible, but only
 * after initView has created them.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.luck.picture.lib.tools.ScreenUtils
import com.ralteno.ddc.ui.activity.user.UserSeachActivity
import com.ralteno.ddc.ui.fragment.HomeFriendsRecommendFragment
import com.ralteno.ddc.ui.fragment.HomeZXListFragment

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * The page type is stored in the arguments under "pageType"; this always returns a new
         * fragment despite the nullable return type.
         */
        fun newInstance(pageType: Int): HomeFragment? {
            val args = Bundle()
            args.putInt("pageType", pageType)
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentHomeBinding? = null

    private var recommendFragment: HomeFriendsRecommendFragment? = null
    private var likeFragment: HomeZXListFragment? = null
    private var newUserFragment: HomeZXListFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later access uses binding!!, so reading a view before this runs throws.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    //顶部留出状态栏高度
    override fun initView() {
        super.initView()
        // The top bar's top margin is replaced with the status bar height, and the params are
        // assigned back so the view takes the change.
        var height: Int = ScreenUtils.getStatusBarHeight(requireContext())
        var  layoutParams = binding!!.topBar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.topMargin = height
        binding!!.topBar.layoutParams = layoutParams
        (binding!!.viewPager.layoutParams as CoordinatorLayout.LayoutParams).topMargin += height
        binding!!.searchButton.setOnClickListener {
            UserSeachActivity.start(activity)
        }
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        var fragments: MutableList<Fragment?> = ArrayList<Fragment?>()
        var titles: MutableList<String?> = ArrayList<String?>()
        titles.add("推荐")
        titles.add("喜欢")
        titles.add("新人")
        // The arguments 0, 1 and 2 match each fragment's tab position.
        recommendFragment = HomeFriendsRecommendFragment.newInstance(0)
        likeFragment = HomeZXListFragment.newInstance(1)
        newUserFragment = HomeZXListFragment.newInstance(2)
        fragments.add(recommendFragment!!)
        fragments.add(likeFragment!!)
        fragments.add(newUserFragment!!)

        binding!!.viewPager.adapter = TabFragmentAdapter(
            childFragmentManager,
            fragments,
            titles
        )
        // With the limit equal to the page count (3), every page stays alive instead of being
        // rebuilt when the user swipes away.
        binding!!.viewPager.offscreenPageLimit=fragments.size
        binding!!.tabLayout.setViewPager(binding!!.viewPager)
        // The pager opens on the second tab, not the first.
        binding!!.viewPager.setCurrentItem(1)
    }

    /**
     * 监听页面显示/隐藏切换
     * @param isVisibleToUser
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            // The check skips refreshing until initView has created all three children, because
            // the hint can arrive before the view exists.
            if (recommendFragment != null&&likeFragment!=null&&newUserFragment!=null) {
                recommendFragment!!.refresh()
                likeFragment!!.refresh()
                newUserFragment!!.refresh()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
