/*
 * Builds the same four node providers as SportFBAdapter and takes each row's type from
 * SportFBAdapter.itemTypeOf, so both trees route every node class to the same provider. It also
 * stores the shared header strip and the previous list for the rows.
 */
package com.ld.sport.ui.sport.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ld.sport.R;
import com.ld.sport.ui.sport.adapter.provider.SportFTMatchNodeProvider;
import com.ld.sport.ui.sport.adapter.provider.SportLeagueMatchNodeProvider;
import com.ld.sport.ui.sport.adapter.provider.SportLeagueMatchPingPangNodeProvider;
import com.ld.sport.ui.sport.adapter.provider.SportTypeNodeProvider;
import com.ld.sport.ui.widget.PrantHorizontalScrollView;

import java.util.List;

/**
 * The sports tree of FBSportWopupwindow: the same rows as SportFBAdapter, plus the child clicks
 * the popup handles (sort switch, expand-all arrow, league header).
 */
public class SportFBPopAdapter extends BaseNodeAdapter {
    /**
     * The getter and setter pairs below give Kotlin code the same prantHorizontal and last_value
     * property names that SportFBAdapter declares.
     */
    private PrantHorizontalScrollView prantHorizontal;
    private List<BaseNode> last_value;

    public SportFBPopAdapter() {
        super();
        addNodeProvider(new SportTypeNodeProvider());
        addNodeProvider(new SportLeagueMatchNodeProvider());
        addNodeProvider(new SportLeagueMatchPingPangNodeProvider());
        addNodeProvider(new SportFTMatchNodeProvider());
        // Only views with these ids report to the adapter's child click listener; taps on other
        // views in a row are not delivered there.
        addChildClickViewIds(R.id.ll_time_or_match, R.id.iv_status_all, R.id.rootView);
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Delegating here keeps the two adapters' type ids from drifting apart when a league or
        // ball rule changes.
        return SportFBAdapter.itemTypeOf(data.get(position));
    }

    public PrantHorizontalScrollView getPrantHorizontal() {
        return prantHorizontal;
    }

    public void setPrantHorizontal(PrantHorizontalScrollView prantHorizontal) {
        this.prantHorizontal = prantHorizontal;
    }

    public List<BaseNode> getLast_value() {
        return last_value;
    }

    public void setLast_value(List<BaseNode> last_value) {
        this.last_value = last_value;
    }
}
