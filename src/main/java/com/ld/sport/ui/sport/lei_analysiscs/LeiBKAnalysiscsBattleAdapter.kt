/*
 * Binds one past head-to-head match per row for the basketball layout. It follows the same steps
 * as LeiAnalysiscsBattleAdapter with three differences: scores are joined by ":", the full score
 * has no parentheses, and tv_hc is never filled. Team-name colors follow leadTeamId, and the full
 * score, rq and dx take colors from their type codes. rq is formatted into one value or a split
 * pair before its label is appended.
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

class LeiBKAnalysiscsBattleAdapter : BaseQuickAdapter<AnalysisBean.GuestBean, BaseViewHolder>(
    R.layout.item_lei_bk_analysiscs_battle
) {
    var leadTeamId: String = ""
    var type: String = ""
    override fun convert(holder: BaseViewHolder, item: AnalysisBean.GuestBean) {
        holder.setText(R.id.tv_time, item.match_time + "\n" + item.sclassName)
        holder.setText(R.id.tv_ht, "(" + item.home_half_score + ":" + item.guest_half_score + ")")
        // The full score reads e.g. "98:95", while the half-time score is wrapped, e.g. "(50:47)".
        holder.setText(R.id.tv_all, item.home_score + ":" + item.guest_score)
        holder.setText(R.id.tv_team_name_zhu, item.home_team)
        holder.setText(R.id.tv_team_name_ke, item.guest_team)
        // isZhu is true only when leadTeamId equals home_id; with the default empty id the guest
        // name takes the primary color.
        val isZhu = leadTeamId == item.home_id
        holder.setTextColor(R.id.tv_team_name_zhu, context.resources.getColor(if (isZhu) R.color.color_333333_ffffff else R.color.color_999999))
        holder.setTextColor(R.id.tv_team_name_ke, context.resources.getColor(if (isZhu) R.color.color_999999 else R.color.color_333333_ffffff))


        // winType "1" and "2" have their own colors; "0" and unknown codes both fall back to
        // #67AFEA.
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
            // An unknown rqType appends "-" without a line break, while 0, 1 and 2 add a newline
            // and their label.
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
            // With rq null the cell shows "-" in color_999999 rather than the type color.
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

        // dx is shown as the raw string plus a label from dxType; a null dx falls back to the grey
        // "-" below.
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
            holder.setText(R.id.tv_dx, "-")
            holder.setTextColor(R.id.tv_dx, context.resources.getColor(R.color.color_999999))
        }

    }
}
