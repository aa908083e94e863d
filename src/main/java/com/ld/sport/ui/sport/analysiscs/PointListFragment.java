/*
 * Shows league ranking tables for one season and ball type, with a legend of promotion zones, and
 * reloads them every 10 seconds. onViewCreated reads the arguments set by newInstance, wires the
 * two adapters, does a first load and starts the timer. initData fetches the ranking, copies
 * promotion colors onto matching rows, and refills the shared lists in place so the adapters keep
 * seeing the same objects. The three filter buttons set `type`, and each reload reads it so the
 * chosen ordering is applied again. switchData re-sorts every table and passes the chosen view on
 * to PointListOutSideAdapter, which passes it to each table's inner list.
 */
package com.ld.sport.ui.sport.analysiscs;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ld.sport.R;
import com.ld.sport.http.SP9GSportLoader;
import com.ld.sport.http.bean.fb.PointDataWrapperBean;
import com.ld.sport.http.bean.fb.PointDetailsData;
import com.ld.sport.http.bean.fb.PointTablesDataBean;
import com.ld.sport.http.bean.fb.PromotionDataBean;
import com.ld.sport.http.core.ErrorHandleSubscriber;
import com.ld.sport.http.core.RxErrorHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class PointListFragment extends Fragment implements View.OnClickListener {

    /**
     * Filter buttons for all, home and away. The selected one gets white text on bg_cb222f_12, and
     * the other two get color_333333 text on ffffff_10_bg.
     */
    private TextView tv_all, tv_home_team, tv_away_team;

    /**
     * Read from the arguments and passed to the outer adapter, which hands them to every inner
     * PointListAdapter it builds.
     */
    private int homeTeam_id, awayTeam_id;

    //  积分赛事id
    private String seasonId;

    /**
     * recyclerView lists the tables. recyclerView2 sits inside the footer view and lists the
     * promotion legend.
     */
    private RecyclerView recyclerView, recyclerView2;
    /**
     * Shown together with tv_no_data whenever there is no season, no table or a failed request.
     */
    private LottieAnimationView emptyView;
    private TextView tv_no_data;

    private List<PointDetailsData> pointTablesDataBeans = new ArrayList<>();

    /**
     * Backing list of pointListAdapter2. It is cleared and refilled rather than replaced, because
     * the adapter holds this same list object.
     */
    private List<PromotionDataBean> promotionList = new ArrayList<>();

    /**
     * Backing list of pointListOutSideAdapter, kept as one object for the same reason. switchData
     * sorts the rows inside it in place.
     */
    private List<PointTablesDataBean> pointTablesDataBeanList = new ArrayList<>();

    private PointListOutSideAdapter pointListOutSideAdapter;

    private PointListAdapter2 pointListAdapter2;

    /**
     * This Handler is static, so every instance of this fragment shares it. Each instance therefore
     * removes only its own runnable, so that destroying one leaves the others refreshing.
     */
    private static Handler handler = new Handler();

    // Reloads the ranking every 10 seconds
    private Runnable runnable = new Runnable() {
        // Each run reloads and then posts itself again, so the chain lasts until removeCallbacks
        // is called with this runnable.
        @Override
        public void run() {
            initData();
            handler.postDelayed(this, 10 * 1000);
        }
    };

    private String ballId;

    /**
     * The "type" argument is the ball id. "FT" selects the football layouts, and any other value
     * selects the alternative layouts.
     */
    public static PointListFragment newInstance(String seasonId, String id, String type, String homeName, String gusteName, String d_homeName, String d_gusteName,String homeUrl,String gusteUrl, int homeTeam_Id, int awayTeam_Id) {
        PointListFragment pointListFragment = new PointListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("seasonId", seasonId);
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("homeName", homeName);
        bundle.putString("gusteName", gusteName);
        bundle.putString("d_homeName", d_homeName);
        bundle.putString("d_gusteName", d_gusteName);
        bundle.putString("homeUrl", homeUrl);
        bundle.putString("gusteUrl", gusteUrl);
        bundle.putInt("homeTeam_Id", homeTeam_Id);
        bundle.putInt("awayTeam_Id", awayTeam_Id);
        pointListFragment.setArguments(bundle);
        return pointListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_point_list_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops this instance's refresh chain, so later runs do not touch the views of a destroyed
        // fragment.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        seasonId = getArguments().getString("seasonId");
        homeTeam_id = getArguments().getInt("homeTeam_Id");
        awayTeam_id = getArguments().getInt("awayTeam_Id");
        ballId = getArguments().getString("type");
        tv_all = view.findViewById(R.id.tv_all);
        emptyView = view.findViewById(R.id.empty_view);
        tv_no_data = view.findViewById(R.id.f_text_no_data);
        tv_home_team = view.findViewById(R.id.tv_home_team);
        tv_away_team = view.findViewById(R.id.tv_away_team);
        recyclerView = view.findViewById(R.id.rv_point_list);

        // Inflated without a parent and added below as the outer adapter's footer, so the legend
        // scrolls under the last table.
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.layout_point_list_view2, null);
        recyclerView2 = view2.findViewById(R.id.dataList);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The outer list is given the same list object that initData later refills.
        pointListOutSideAdapter = new PointListOutSideAdapter(Objects.equals(ballId, "FT") ? R.layout.layout_point_list_outside_adapter : R.layout.layout_point_bk_list_outside_adapter, pointTablesDataBeanList, getActivity());
        pointListOutSideAdapter.addFooterView(view2);
        // Must be set before any bind, because convert hands these ids to each inner adapter it
        // creates.
        pointListOutSideAdapter.setTeamId(homeTeam_id, awayTeam_id);
        pointListAdapter2 = new PointListAdapter2(R.layout.layout_point_list_adapter2, promotionList);
        recyclerView.setAdapter(pointListOutSideAdapter);
        recyclerView2.setAdapter(pointListAdapter2);

        initListener();
        initData();

        // The first load already ran just above, so the timer fires 10 seconds later rather than
        // at once. A view created again (back stack, pager) replaces the chain already pending.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 10 * 1000);
    }

    private void initData() {
        // With an empty or null seasonId no request is made. The empty state is shown, the list
        // and filters are hidden, and each timer tick takes this branch again.
        if (TextUtils.isEmpty(seasonId)) {
            centerView();
            emptyView.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.VISIBLE);
            emptyView.playAnimation();
            recyclerView.setVisibility(View.GONE);
            tv_all.setVisibility(View.GONE);
            tv_home_team.setVisibility(View.GONE);
            tv_away_team.setVisibility(View.GONE);
            return;
        }
        SP9GSportLoader.getInstance().getRanking(seasonId, ballId).subscribe(new ErrorHandleSubscriber<PointDataWrapperBean>(RxErrorHandler.newInstance(getActivity())) {

            @Override
            public void onNext(PointDataWrapperBean response) {
                // A list is shown only when the tables list is non-null and non-empty. A null
                // response, null tables or empty tables all fall through to the empty state.
                if (response != null && response.getTables() != null && !response.getTables().isEmpty()) {

                    emptyView.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.GONE);
                    emptyView.cancelAnimation();
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_all.setVisibility(View.VISIBLE);
                    tv_home_team.setVisibility(View.VISIBLE);
                    tv_away_team.setVisibility(View.VISIBLE);
                    List<PromotionDataBean> promotions = response.getPromotions();
                    List<PointTablesDataBean> tables = response.getTables();
                    // When the response carries no promotions, the legend is emptied and the rows
                    // get no color.
                    promotionList.clear();
                    // Notifying right after the clear makes the legend drop old entries even when
                    // the new response has no promotions.
                    pointListAdapter2.notifyDataSetChanged();
                    if (promotions != null && !promotions.isEmpty()) {
                        promotionList.addAll(promotions);
                        pointListAdapter2.notifyDataSetChanged();
                        // Give each row the color of its promotion zone
                        for (int i = 0; i < tables.size(); i++) {
                            for (int j = 0; j < tables.get(i).getRows().size(); j++) {
                                for (int k = 0; k < promotions.size(); k++) {
                                    if (Objects.equals(tables.get(i).getRows().get(j).getPromotion_id(), promotions.get(k).getId())) {
                                        promotions.get(k).setColor(TextUtils.isEmpty(promotions.get(k).getColor()) ? "#000000" : promotions.get(k).getColor());
                                        tables.get(i).getRows().get(j).setColor(promotions.get(k).getColor());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!pointTablesDataBeanList.isEmpty()) {
                        pointTablesDataBeanList.clear();
                    }
                    // The fresh tables replace the old ones in place. Rows arrive in server order
                    // until a filter re-sorts them.
                    pointTablesDataBeanList.addAll(tables);
                    // Set before notifying, because convert reads ballId to pick the stage-name
                    // source and the inner row layout.
                    pointListOutSideAdapter.setBallId(ballId);
                    // Reapplies the last filter to the freshly loaded rows. For 2 or 3, switchData
                    // sorts the rows and notifies. For 1 the rows stay in server order and are
                    // only redrawn.
                    if (type == 2) {
                        switchData("showHomeTeam");
                    } else if (type == 3) {
                        switchData("showAwayTeam");
                    } else {
                        pointListOutSideAdapter.notifyDataSetChanged();
                    }


                } else {
                    centerView();
                    emptyView.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.VISIBLE);
                    emptyView.playAnimation();
                    recyclerView.setVisibility(View.GONE);
                    tv_all.setVisibility(View.GONE);
                    tv_home_team.setVisibility(View.GONE);
                    tv_away_team.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The RxErrorHandler-based subscriber handles the error first, and then the view
                // switches to the empty state.
                super.onError(t);
                centerView();
                emptyView.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.VISIBLE);
                emptyView.playAnimation();
                recyclerView.setVisibility(View.GONE);
                tv_all.setVisibility(View.GONE);
                tv_home_team.setVisibility(View.GONE);
                tv_away_team.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void centerView() {
    }

    private void initListener() {
        tv_all.setOnClickListener(this);
        tv_home_team.setOnClickListener(this);
        tv_away_team.setOnClickListener(this);
    }

    /**
     * Current filter: 1 is all, 2 is home and 3 is away. It starts at 1 and survives reloads
     * because onNext reads it.
     */
    private int type = 1;

    @Override
    public void onClick(View v) {
        // Each case records the filter, highlights the tapped button, resets the other two and
        // re-sorts. Tapping the filter that is already active sorts again with no other effect.
        switch (v.getId()) {
            case R.id.tv_all:
                type = 1;
                tv_all.setTextColor(Color.WHITE);
                tv_home_team.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_away_team.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_all.setBackgroundResource(R.drawable.bg_cb222f_12);
                tv_home_team.setBackgroundResource(R.drawable.ffffff_10_bg);
                tv_away_team.setBackgroundResource(R.drawable.ffffff_10_bg);
                switchData("showAll");
                break;
            case R.id.tv_home_team:
                type = 2;
                tv_all.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_home_team.setTextColor(Color.WHITE);
                tv_away_team.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_home_team.setBackgroundResource(R.drawable.bg_cb222f_12);
                tv_all.setBackgroundResource(R.drawable.ffffff_10_bg);
                tv_away_team.setBackgroundResource(R.drawable.ffffff_10_bg);
                switchData("showHomeTeam");
                break;
            case R.id.tv_away_team:
                type = 3;
                tv_all.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_home_team.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_333333, null));
                tv_away_team.setTextColor(Color.WHITE);
                tv_away_team.setBackgroundResource(R.drawable.bg_cb222f_12);
                tv_all.setBackgroundResource(R.drawable.ffffff_10_bg);
                tv_home_team.setBackgroundResource(R.drawable.ffffff_10_bg);
                switchData("showAwayTeam");
                break;
        }
    }

    /**
     * Sorts every table's rows in place, in ascending order of away_position for "showAwayTeam",
     * home_position for "showHomeTeam", and position for any other sign. For example, home
     * positions 3, 1, 2 come out as 1, 2, 3.
     */
    private void switchData(String sign) {
        for (int i = 0; i < pointTablesDataBeanList.size(); i++) {
            Collections.sort(pointTablesDataBeanList.get(i).getRows(), new Comparator<PointDetailsData>() {
                @Override
                public int compare(PointDetailsData o1, PointDetailsData o2) {
                    if (Objects.equals(sign, "showAwayTeam")) {
                        return o1.getAway_position() - o2.getAway_position();
                    } else if (Objects.equals(sign, "showHomeTeam")) {
                        return o1.getHome_position() - o2.getHome_position();
                    } else {
                        return o1.getPosition() - o2.getPosition();
                    }

                }

            });
        }
        // The sign is stored on the outer adapter and reaches each inner PointListAdapter through
        // switchShowing when its table is bound again by the notify below.
        pointListOutSideAdapter.switchShowing(sign);
        pointListOutSideAdapter.notifyDataSetChanged();
    }

}
