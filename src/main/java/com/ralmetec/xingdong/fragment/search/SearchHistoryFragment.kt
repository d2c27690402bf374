/*
 * Shows up to ten recent search keywords as tappable labels and lets the user clear them. History
 * comes from DataCache. lazyLoad hides the history section when the history is null or empty;
 * otherwise it inflates one label view per keyword into a LabelView. A tapped label goes to the
 * host through OnKeyWordClickListener, and the clear button empties the cache and re-reads it to
 * set visibility.
 */
package com.ralmetec.xingdong.fragment.search

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ralmetec.core_base.base.BaseFragment
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.view.LabelView
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.xingdong.R

class SearchHistoryFragment : BaseFragment(), View.OnClickListener {

    /**
     * This stays null unless the host implements OnKeyWordClickListener.
     */
    private var mKeyWordClickListener: OnKeyWordClickListener? = null
    private lateinit var mHistoryLabelView: LabelView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnKeyWordClickListener) {
            mKeyWordClickListener = context
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clear_tv -> {
                DataCache.instance.clearSearchHistory()
                // After clearing, the history is read again and visibility is set from what
                // remains, using the same rule as lazyLoad.
                val searchHistory = DataCache.instance.getSearchHistory()
                if (searchHistory == null || searchHistory.isEmpty()) {
                    findViewById<View>(R.id.history_layout).visibility = View.GONE
                    findViewById<View>(R.id.hot_label_view_history).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.history_layout).visibility = View.VISIBLE
                    findViewById<View>(R.id.hot_label_view_history).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.module_search_fragment_history)

        findViewById<AppCompatImageView>(R.id.clear_tv).setOnClickListener(this)

        // Kept for lazyLoad, which adds the inflated label views to it.
        mHistoryLabelView = findViewById(R.id.hot_label_view_history)

    }

    override fun lazyLoad() {
        super.lazyLoad()
        val searchHistory = DataCache.instance.getSearchHistory()
        if (searchHistory == null || searchHistory.isEmpty()) {
            findViewById<View>(R.id.history_layout).visibility = View.GONE
            findViewById<View>(R.id.hot_label_view_history).visibility = View.GONE
        } else {
            findViewById<View>(R.id.history_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.hot_label_view_history).visibility = View.VISIBLE
            val list = ArrayList<View>()
            val labelList =
                if (searchHistory.size > 10) searchHistory.subList(0, 10) else searchHistory
            for (label in labelList) {
                // Each view is inflated without a parent, and LabelView receives the views through
                // addLabels.
                val view = layoutInflater.inflate(R.layout.module_search_hot_item, null)
                val labelTv = view.findViewById<AppCompatTextView>(R.id.label_tv)
                labelTv.text = label
                // A tap forwards this keyword to the host, if one is attached.
                labelTv.setOnClickListener {
                    mKeyWordClickListener?.onKeyWordClick(label)
                }
                list.add(view)
            }
            mHistoryLabelView.addLabels(list)
        }
    }
}
