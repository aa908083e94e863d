/*
 * Fills a standings row in convert from one of three sets of figures on the item, picked by sign.
 * setTeamId, switchShowing and setBallId only store values that the next bind reads, so a change
 * shows once rows are bound again, for example after the caller refreshes the list. Colours come
 * from the item's colour text and one fixed highlight.
 */
package com.ld.sport.ui.sport.analysiscs;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.sport.R;
import com.ld.sport.http.bean.fb.PointDetailsData;

import java.util.List;
import java.util.Objects;

/**
 * One standings row: the overall, home or away figures by sign ("showAll", "showHomeTeam",
 * "showAwayTeam"), the row's promotion-zone colour, and the two teams of the match highlighted.
 * Football ("FT") rows also show draws and goals.
 */
public class PointListAdapter extends BaseQuickAdapter<PointDetailsData, BaseViewHolder> {
    /**
     * Any value other than the home and away signs, null included, falls through to the overall
     * figures.
     */
    private String sign = "showAll";
    private String ballId = "FT";
    /**
     * Both ids are 0 until setTeamId is called, so until then only a row whose team id is 0 gets
     * the highlight.
     */
    private int homeTeamId, awayTeamId;

    public PointListAdapter(int layoutResId, @Nullable List<PointDetailsData> data) {
        super(layoutResId, data);
    }

    public void setTeamId(int homeTeamId, int awayTeamId) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
    }

    /**
     * Stores the sign only and redraws nothing; rows already on screen keep their old figures
     * until they are bound again.
     */
    public void switchShowing(String sign) {
        this.sign = sign;
    }

    public void setBallId(String ballId) {
        this.ballId = ballId;
    }

    @Override
    protected void convert(BaseViewHolder holder, PointDetailsData item) {
        int position, total, won, draw, loss, goals, goalsAgainst, points;
        // Objects.equals tolerates a null sign, which then selects the overall branch rather than
        // throwing.
        if (Objects.equals(sign, "showHomeTeam")) {
            position = item.getHome_position();
            total = item.getHome_total();
            won = item.getHome_won();
            draw = item.getHome_draw();
            loss = item.getHome_loss();
            goals = item.getHome_goals();
            goalsAgainst = item.getHome_goals_against();
            points = item.getHome_points();
        } else if (Objects.equals(sign, "showAwayTeam")) {
            position = item.getAway_position();
            total = item.getAway_total();
            won = item.getAway_won();
            draw = item.getAway_draw();
            loss = item.getAway_loss();
            goals = item.getAway_goals();
            goalsAgainst = item.getAway_goals_against();
            points = item.getAway_points();
        } else {
            position = item.getPosition();
            total = item.getTotal();
            won = item.getWon();
            draw = item.getDraw();
            loss = item.getLoss();
            goals = item.getGoals();
            goalsAgainst = item.getGoals_against();
            points = item.getPoints();
        }
        holder.setText(R.id.tv_rank, String.valueOf(position));
        holder.setText(R.id.tv_team_name, item.getName());
        holder.setText(R.id.tv_played, String.valueOf(total));
        holder.setText(R.id.tv_win, String.valueOf(won));
        holder.setText(R.id.tv_lose, String.valueOf(loss));
        holder.setText(R.id.tv_points, String.valueOf(points));
        // Only football rows write draws and goals. Goals are shown as "for:against", so 25 scored
        // and 12 conceded gives "25:12".
        if (Objects.equals(ballId, "FT")) {
            holder.setText(R.id.tv_draw, String.valueOf(draw));
            holder.setText(R.id.tv_goal, goals + ":" + goalsAgainst);
        }
        // The zone colour marks the row's left edge; a row outside every zone has none.
        holder.setBackgroundColor(R.id.view_color, TextUtils.isEmpty(item.getColor()) ? Color.TRANSPARENT : Color.parseColor(item.getColor()));
        // Non-match rows are set back to transparent on purpose: holders are reused, and a reused
        // row would otherwise keep a highlight from its earlier binding.
        boolean isMatchTeam = item.getTeam_id() == homeTeamId || item.getTeam_id() == awayTeamId;
        holder.setBackgroundColor(R.id.ll_root, isMatchTeam ? Color.parseColor("#fef6e5") : Color.TRANSPARENT);
    }
}
