/*
 * Binds one past head-to-head match per row: the time with league name, half-time and full-time
 * scores in parentheses, both team names, the handicap line (rq) and the over/under line (dx).
 * leadTeamId decides which team name gets the primary color, and type "FT" also writes jq into
 * tv_hc. The full score, rq and dx each take a color from their type code: "1" and "2" have their
 * own colors, and "0" or any other value share #67AFEA. A null rq or dx shows "-" in grey.
 */
package com.ld.sport.ui.sport.lei_analysiscs

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.http.bean.fb.AnalysisBean
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.removeZero
import kotlin.math.abs

class LeiAnalysiscsBattleAdapter : BaseQuickAdapter<AnalysisBean.GuestBean, BaseViewHolder>(
    R.layout.item_lei_analysiscs_battle
) {
    /**
     * Compared with each item's home_id: on a match the home name gets color_333333_ffffff and the
     * guest color_999999, otherwise the reverse, which also holds while this is still empty.
     */
    var leadTeamId: String = ""
    var type: String = ""
    override fun convert(holder: BaseViewHolder, item: AnalysisBean.GuestBean) {
        holder.setText(R.id.tv_time, item.match_time + "\n" + item.sclassName)
        holder.setText(R.id.tv_ht, "(" + item.home_half_score + "-" + item.guest_half_score + ")")
        holder.setText(R.id.tv_all, "(" + item.home_score + "-" + item.guest_score + ")")
        holder.setText(R.id.tv_team_name_zhu, item.home_team)
        holder.setText(R.id.tv_team_name_ke, item.guest_team)
        val isZhu = leadTeamId == item.home_id
        holder.setTextColor(R.id.tv_team_name_zhu, context.resources.getColor(if (isZhu) R.color.color_333333_ffffff else R.color.color_999999))
        holder.setTextColor(R.id.tv_team_name_ke, context.resources.getColor(if (isZhu) R.color.color_999999 else R.color.color_333333_ffffff))
        // For any other type, tv_hc is not written here and keeps whatever the layout or an
        // earlier bind left in it.
        if (type == "FT") {
            holder.setText(R.id.tv_hc, item.jq)
        }

        holder.setTextColor(
            R.id.tv_all, when (item.winType) {
                "0" -> {
                    Color.parseColor("#67AFEA")
                }
                "1" -> {
                    Color.parseColor("#EA606E")
                }
                "2" -> {
                    Color.parseColor("#75CF83")
                }
                else -> {
                    Color.parseColor("#67AFEA")
                }
            }
        )

        val rqColor = when (item.rqType) {
            "0" -> {
                Color.parseColor("#67AFEA")
            }
            "1" -> {
                Color.parseColor("#EA606E")
            }
            "2" -> {
                Color.parseColor("#75CF83")
            }
            else -> {
                Color.parseColor("#67AFEA")
            }
        }
        item.rq?.run {
            val db = this.toDouble()
            var hpStr =
                (if (db < 0) "-" else "") + if (db % 0.5 == 0.toDouble()) {
                    removeZero(abs(db).toString())
                } else removeZero((abs(db) - 0.25).toString()) + "/" + removeZero(
                    (abs(
                        db
                    ) + 0.25).toString()
                )
            // Codes 0, 1 and 2 add a line break and their label; an unknown rqType appends "-" on
            // the same line.
            hpStr = hpStr + when (item.rqType) {
                "0" -> {
                    "\n" + LanguageManager.getString(R.string.go1)
                }
                "1" -> {
                    "\n" + LanguageManager.getString(R.string.status_WON)
                }
                "2" -> {
                    "\n" + LanguageManager.getString(R.string.status_LOSS)
                }
                else -> {
                    "-"
                }
            }
            holder.setText(R.id.tv_rq, hpStr).setTextColor(R.id.tv_rq, rqColor)
        } ?: run {
            holder.setText(R.id.tv_rq, "-")
            holder.setTextColor(R.id.tv_rq, context.resources.getColor(R.color.color_999999))
        }

        val dxColor = when (item.dxType) {
            "0" -> {
                Color.parseColor("#67AFEA")
            }
            "1" -> {
                Color.parseColor("#EA606E")
            }
            "2" -> {
                Color.parseColor("#75CF83")
            }
            else -> {
                Color.parseColor("#67AFEA")
            }
        }

        // dx is shown as received, with no numeric parsing or split, then gets the same kind of
        // suffix as rq using the go1, large and small labels.
        item.dx?.run {
            val hpStr =
                this + when (item.dxType) {
                    "0" -> {
                        "\n" + LanguageManager.getString(R.string.go1)
                    }
                    "1" -> {
                        "\n" + LanguageManager.getString(R.string.large)
                    }
                    "2" -> {
                        "\n" + LanguageManager.getString(R.string.small)
                    }
                    else -> {
                        "-"
                    }
                }
            holder.setText(R.id.tv_dx, hpStr).setTextColor(R.id.tv_dx, dxColor)
        } ?: run {
            // A null dx falls back to the same grey "-" as a null rq.
            holder.setText(R.id.tv_dx, "-")
            holder.setTextColor(R.id.tv_dx, context.resources.getColor(R.color.color_999999))
        }

    }
}
