/*
 * Read-only standings row filled by deserialization, with every figure reached through getters.
 * The only setter is for color, so callers can change it after loading. The three blocks of eight
 * int fields repeat the same figures, in the same order, for overall, home and away.
 */
package com.ld.sport.http.bean.fb;

/**
 * A row of a standings table: the team, its promotion zone (and that zone's colour), and its figures
 * overall, at home and away: position, matches played, won, drawn, lost, goals for and against,
 * points.
 */
public class PointDetailsData {
    private int team_id;
    private String name;
    /**
     * Integer rather than int, so it can be null when a row has no zone, and unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer promotion_id;
    /**
     * The only field with a setter, so it can be filled or replaced after loading, independently
     * of promotion_id.
     */
    private String color;

    /**
     * Overall figures. The int fields stay 0 when a value is absent rather than becoming null, so
     * a real 0 cannot be told apart from a missing one.
     */
    private int position;
    private int total;
    private int won;
    private int draw;
    private int loss;
    private int goals;
    private int goals_against;
    private int points;

    /**
     * Home-only counterparts of the eight overall figures, in the same order.
     */
    private int home_position;
    private int home_total;
    private int home_won;
    private int home_draw;
    private int home_loss;
    private int home_goals;
    private int home_goals_against;
    private int home_points;

    /**
     * Away-only counterparts in the same order; for example, getAway_points() pairs with
     * getPoints() and getHome_points().
     */
    private int away_position;
    private int away_total;
    private int away_won;
    private int away_draw;
    private int away_loss;
    private int away_goals;
    private int away_goals_against;
    private int away_points;

    public int getTeam_id() {
        return team_id;
    }

    public String getName() {
        return name;
    }

    public Integer getPromotion_id() {
        return promotion_id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public int getTotal() {
        return total;
    }

    public int getWon() {
        return won;
    }

    public int getDraw() {
        return draw;
    }

    public int getLoss() {
        return loss;
    }

    public int getGoals() {
        return goals;
    }

    public int getGoals_against() {
        return goals_against;
    }

    public int getPoints() {
        return points;
    }

    public int getHome_position() {
        return home_position;
    }

    public int getHome_total() {
        return home_total;
    }

    public int getHome_won() {
        return home_won;
    }

    public int getHome_draw() {
        return home_draw;
    }

    public int getHome_loss() {
        return home_loss;
    }

    public int getHome_goals() {
        return home_goals;
    }

    public int getHome_goals_against() {
        return home_goals_against;
    }

    public int getHome_points() {
        return home_points;
    }

    public int getAway_position() {
        return away_position;
    }

    public int getAway_total() {
        return away_total;
    }

    public int getAway_won() {
        return away_won;
    }

    public int getAway_draw() {
        return away_draw;
    }

    public int getAway_loss() {
        return away_loss;
    }

    public int getAway_goals() {
        return away_goals;
    }

    public int getAway_goals_against() {
        return away_goals_against;
    }

    public int getAway_points() {
        return away_points;
    }
}
