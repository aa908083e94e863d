/*
 * Renders one row per preferential task, picking the title, counter text, progress bar and action
 * button from the adapter-wide type and the row's own status. Four private fields (type,
 * depositCnt, finishAmount, depositToday) are shared by every row and set from outside through the
 * setters. convert reads them on each bind. convert first formats the row's amount and tints both
 * progress bars with Constants.overallColor. It then branches on type ("1" to "5") and, inside
 * each type, on item.status: "1"/"2" show the universal_toReceive button, "3" shows
 * universal_isReceived, and "4" shows a share or go-to button. The init block registers tv_commit
 * for child clicks, so the host's child-click listener receives button taps.
 */
package com.ld.sport.ui.preferential

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.os.Build
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.sport.R
import com.ld.sport.config.Constants
import com.ld.sport.http.Beans
import com.ld.sport.ui.language.LanguageManager
import com.ld.sport.ui.utils.removeSpacesInsideBraces
import com.ld.sport.ui.utils.removeZero
import com.ld.sport.ui.utils.zeroToDouble
import skin.support.content.res.SkinCompatResources

/**
 * Binds Beans.PreparentJobBean rows into R.layout.item_preferential_job. The state below is per
 * adapter, not per row, so changing any field changes how every row renders on its next bind.
 */
class PreferentialJobAdapter : BaseQuickAdapter<Beans.PreparentJobBean, BaseViewHolder>(R.layout.item_preferential_job) {
    /**
     * Selects which branch of convert runs for all rows; it defaults to "1". Any value other than
     * "1" to "5" falls into the empty else branch, and title, counter and button keep whatever the
     * layout inflated.
     */
    private var type = "1"
    /**
     * Counter used only by type "1" rows whose registerId is not "6". It is shown as the numerator
     * against memberMax and also drives the progress bar.
     */
    private var depositCnt = 0
    private var finishAmount = ""
    private var depositToday = "" //每日存款金额
    /**
     * Called by BaseQuickAdapter for each bound row. Every path sets visibility, progress, texts
     * and colours explicitly for the branch it takes.
     */
    override fun convert(holder: BaseViewHolder, item: Beans.PreparentJobBean) {
        // Keeps RecyclerView from putting this holder back in the recycle pool. The mutated
        // drawables and the per-status visibility set below are therefore not handed to a row with
        // a different status.
        holder.setIsRecyclable(false)
        //取小数
        val format = Constants.getShowDecimalFormat(Constants.getToFixed())
        // Overwrites the bean's amount with formatted text, so later readers of item.amount see
        // the formatted string, not the raw value. Text that does not parse as a BigDecimal is
        // formatted as 0.
        item.amount = format.format(item.amount.toBigDecimalOrNull()?.toDouble()?:0)

        val progressBarToday = holder.getView<ProgressBar>(R.id.progressBar_today)
        // The progress drawable is expected to be a layer list whose android.R.id.progress layer
        // is a ScaleDrawable wrapping a GradientDrawable. The non-null cast to ScaleDrawable
        // throws if that layer is missing or of another type. mutate() gives this bar its own
        // drawable state, so the colour change is not shared with other bars built from the same
        // resource.
        val drawableToday = progressBarToday.progressDrawable as? LayerDrawable
        val scaleDrawableToday =
            drawableToday?.findDrawableByLayerId(android.R.id.progress)?.mutate() as ScaleDrawable

        // Paints the fill of the "today" bar with the theme colour at full opacity.
        val shapeToday = scaleDrawableToday.drawable as GradientDrawable
        shapeToday.setColor(Color.parseColor(Constants.overallColor))
        // Assigns the drawable back to the bar. On Lollipop and newer the whole layer list is set;
        // on older versions only the scale layer is set, which drops the background layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBarToday.progressDrawable = drawableToday
        } else {
            progressBarToday.progressDrawable = scaleDrawableToday
        }

        // The "over" bar goes through the same steps as the "today" bar, but is tinted with a
        // translucent version of the theme colour.
        val progressBarOver = holder.getView<ProgressBar>(R.id.progressBar_over)
        val drawableOver = progressBarOver.progressDrawable as? LayerDrawable
        val scaleDrawableOver =
            drawableOver?.findDrawableByLayerId(android.R.id.progress)?.mutate() as ScaleDrawable

        val shapeOver = scaleDrawableOver.drawable as GradientDrawable
        // Inserts an alpha byte after the '#'. For example, "#CB222F" becomes "#55CB222F", which
        // is the same colour at 0x55/0xFF (about a third) opacity. This works only for a six-digit
        // #RRGGBB value; an eight-digit colour would become ten digits and parseColor would throw.
        shapeOver.setColor(Color.parseColor(Constants.overallColor.replace("#","#55")))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBarOver.progressDrawable = drawableOver
        } else {
            progressBarOver.progressDrawable = scaleDrawableOver
        }
        // All types except "5" set tv_jb to a label string and tv_title to a template with
        // bracketed placeholders. The template is passed through removeSpacesInsideBraces before
        // the placeholders are replaced.
        when (type) {
            "1" -> {
                // A registerId of "6" takes its counter from the bean's own used/people fields
                // instead of the shared depositCnt, and uses the tip1_first template, which only
                // has an [amount] slot.
                if (item.registerId=="6"){
                    holder.setText(R.id.tv_jb, LanguageManager.getString(R.string.universal_invite))
                    holder.setText(R.id.tv_title,
                        removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip1_first))
                            .replace(
                                "[amount]",
                                removeZero(item.amount)
                            )
                    )

                    // Shows the raw strings, so "3" and "10" display as "3/10" without decimal
                    // formatting.
                    holder.setText(R.id.tv_sign, "${item.used}/${item.people}")
                    // Status "1"/"2" and "3" both show the "over" bar and differ only in button
                    // text and background. Status "4" swaps to the "today" bar with an outlined
                    // share button. Any other status leaves the bars and button as inflated.
                    when (item.status) {
                        "1", "2" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            progressBarOver.max = item.people.toDouble().toInt()
                            progressBarOver.progress = item.used.toDouble().toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_toReceive)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                            // The counter turns white once used reaches people, for example 10/10,
                            // and stays grey at 9/10.
                            if (item.used.toDouble() >= item.people.toDouble()) {
                                holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                            } else {
                                holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                            }
                        }
                        "3" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            progressBarOver.max = item.people.toDouble().toInt()
                            // Same bar setup as the receivable case; only the button differs
                            // below.
                            progressBarOver.progress =item.used.toDouble()
                                .toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_isReceived)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            // The bg_f5f5f5_13 background paired with universal_isReceived marks
                            // the reward as already taken.
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "4" -> {
                            // For status "4" the visible bar switches: "today" is shown, "over" is
                            // hidden.
                            holder.setGone(R.id.progressBar_today, false)
                            holder.setGone(R.id.progressBar_over, true)
                            progressBarToday.max = item.people.toDouble().toInt()
                            progressBarToday.progress = item.used.toDouble()
                                .toInt()
                            // The button text is casino_share here; the other types use
                            // universal_goTo for status "4".
                            holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.casino_share))
                            holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                            // The outline background is paired with theme-coloured text, not
                            // white, so the button reads as a secondary action.
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                        }
                        else -> {}
                    }

                }else{
                    holder.setText(R.id.tv_jb, LanguageManager.getString(R.string.universal_invite))
                    // The template gets three values: [memberMin], [memberMax] and [amount].
                    // memberMin and memberMax are inserted as raw strings.
                    holder.setText(R.id.tv_title,
                        removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip1))
                            .replace(
                                "[memberMin]",
                                item.memberMin
                            )
                            .replace(
                                "[memberMax]",
                                item.memberMax
                            )
                            .replace(
                                "[amount]",
                                removeZero(item.amount)
                            )
                    )

                    // Shows the shared depositCnt against memberMax, so all such rows show the
                    // same numerator.
                    holder.setText(R.id.tv_sign, "${depositCnt}/${item.memberMax}")
                    when (item.status) {
                        "1", "2" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // memberMax is parsed as a double and truncated. For example, "5"
                            // gives max 5, and depositCnt 3 fills three fifths of the bar.
                            progressBarOver.max = item.memberMax.toDouble().toInt()
                            progressBarOver.progress = depositCnt
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_toReceive)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                            // depositCnt is compared with the truncated integer, so a memberMax of
                            // "5.5" counts as reached at 5.
                            if (depositCnt >= item.memberMax.toDouble().toInt()) {
                                holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                            } else {
                                holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                            }
                        }
                        "3" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // Mirrors the receivable branch with the received button style.
                            progressBarOver.max = item.memberMax.toDouble().toInt()
                            progressBarOver.progress = depositCnt
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_isReceived)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "4" -> {
                            holder.setGone(R.id.progressBar_today, false)
                            holder.setGone(R.id.progressBar_over, true)
                            // Status "4" draws the same ratio on the "today" bar instead.
                            progressBarToday.max = item.memberMax.toDouble().toInt()
                            progressBarToday.progress = depositCnt
                            holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.casino_share))
                            holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                        }
                        else -> {}
                    }
                }

            }
            "2" -> {
                // Type "2" has no numeric progress. The counter and bar are fixed at 1/1 for
                // statuses "1" to "3" and 0/1 for status "4".
                holder.setText(R.id.tv_jb, LanguageManager.getString(R.string.universal_news))
                holder.setText(R.id.tv_title,
                    removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip2))
                        .replace(
                            "[taskName]",
                            item.taskName
                        )
                        .replace(
                            "[amount]",
                            removeZero(item.amount)
                        )
                )

                when (item.status) {
                    "1", "2" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // Both the value and the limit are 1, so the bar is drawn full.
                        progressBarOver.progress = 1
                        progressBarOver.max = 1
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_toReceive)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                        // The counter is always white here, since the task counts as complete.
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        holder.setText(R.id.tv_sign, "1/1")
                    }
                    "3" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // Same full 1/1 bar as the receivable case.
                        progressBarOver.max = 1
                        progressBarOver.progress = 1
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_isReceived)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        holder.setText(R.id.tv_sign, "1/1")
                    }
                    "4" -> {
                        holder.setGone(R.id.progressBar_today, false)
                        holder.setGone(R.id.progressBar_over, true)
                        // Progress 0 of 1 leaves the "today" bar empty.
                        progressBarToday.progress = 0
                        progressBarToday.max = 1
                        // Status "4" uses universal_goTo as the button text for this type.
                        holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.universal_goTo))
                        holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                        // Unlike the other types, tv_sign is written inside each status branch. An
                        // unlisted status leaves it unchanged.
                        holder.setText(R.id.tv_sign, "0/1")
                    }
                    else -> {}
                }

            }
            "3" -> {
                // Type "3" splits on isCharge. Charge rows measure the shared depositToday against
                // depositAmount; other rows measure finishAmount against validAmount.
                holder.setText(R.id.tv_jb, LanguageManager.getString(R.string.universal_daily))
                // isCharge also chooses the template: tip5 has a [depositAmount] slot, tip3 has a
                // [validAmount] slot.
                if (item.isCharge) {
                    holder.setText(R.id.tv_title,
                        removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip5))
                            .replace(
                                "[depositAmount]",
                                removeZero(format.format(item.depositAmount?.zeroToDouble()))
                            )
                            .replace(
                                "[amount]",
                                removeZero(item.amount)
                            )
                    )

                    // Both sides go through the same decimal format and removeZero. Unlike the
                    // receivable branches of types "1" and "2", the counter colour here depends
                    // only on status, not on whether the target was reached.
                    holder.setText(
                        R.id.tv_sign,
                        "${removeZero(format.format(depositToday.toDouble()))}/" +
                                removeZero(format.format(item.depositAmount?.zeroToDouble()))
                    )
                    when (item.status) {
                        "1", "2" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // Amounts are truncated to whole units for the bar. For example, a
                            // target of 100.9 gives max 100, and a depositToday of "40.5" gives
                            // progress 40.
                            progressBarOver.max = item.depositAmount.zeroToDouble().toInt()
                            progressBarOver.progress = depositToday.toDouble().toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_toReceive)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "3" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // Same bar values as the receivable branch; only the button style
                            // changes.
                            progressBarOver.max = item.depositAmount.zeroToDouble().toInt()
                            progressBarOver.progress = depositToday.toDouble().toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_isReceived)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "4" -> {
                            holder.setGone(R.id.progressBar_today, false)
                            holder.setGone(R.id.progressBar_over, true)
                            // Status "4" shows the same truncated ratio on the "today" bar.
                            progressBarToday.max = item.depositAmount.zeroToDouble().toInt()
                            progressBarToday.progress = depositToday.toDouble().toInt()
                            holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.universal_goTo))
                            holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                        }
                        else -> {}
                    }
                } else {
                    holder.setText(R.id.tv_title,
                        removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip3))
                            .replace(
                                "[validAmount]",
                                removeZero(format.format(item.validAmount.toDouble()))
                            )
                            .replace(
                                "[amount]",
                                removeZero(item.amount)
                            )
                    )

                    // The counter reads finishAmount/validAmount. finishAmount is the same shared
                    // value also used by types "4" and "5".
                    holder.setText(
                        R.id.tv_sign,
                        "${removeZero(format.format(finishAmount.toDouble()))}/" +
                                removeZero(format.format(item.validAmount.toDouble()))
                    )
                    when (item.status) {
                        "1", "2" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // The bar limit and value are both truncated to Int. Amounts beyond
                            // Int range would saturate rather than wrap when converted.
                            progressBarOver.max = item.validAmount.toDouble().toInt()
                            progressBarOver.progress = finishAmount.toDouble().toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_toReceive)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "3" -> {
                            holder.setGone(R.id.progressBar_today, true)
                            holder.setGone(R.id.progressBar_over, false)
                            // Received state: the bar still reflects the current ratio.
                            progressBarOver.max = item.validAmount.toDouble().toInt()
                            progressBarOver.progress = finishAmount.toDouble().toInt()
                            holder.setText(
                                R.id.tv_commit,
                                LanguageManager.getString(R.string.universal_isReceived)
                            )
                            holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                        }
                        "4" -> {
                            holder.setGone(R.id.progressBar_today, false)
                            holder.setGone(R.id.progressBar_over, true)
                            // Status "4" moves the same ratio onto the "today" bar.
                            progressBarToday.max = item.validAmount.toDouble().toInt()
                            progressBarToday.progress = finishAmount.toDouble().toInt()
                            holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.universal_goTo))
                            holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                            holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                            holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                        }
                        else -> {}
                    }
                }
            }
            "4" -> {
                // Type "4" compares the shared finishAmount with the row's recharge target and
                // fills [recharge] and [amount] in the tip4 template.
                holder.setText(R.id.tv_jb, LanguageManager.getString(R.string.universal_weekly))
                holder.setText(R.id.tv_title,
                    removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_task_tip4))
                        .replace(
                            "[recharge]",
                            removeZero(format.format(item.recharge.toDouble()))
                        )
                        .replace(
                            "[amount]",
                            removeZero(item.amount)
                        )
                )

                // Example: with finishAmount "250" and recharge "1000", the counter shows the two
                // formatted values with removeZero applied, and the bar fills a quarter.
                holder.setText(
                    R.id.tv_sign,
                    "${removeZero(format.format(finishAmount.toDouble()))}/" +
                            removeZero(format.format(item.recharge.toDouble()))
                )
                when (item.status) {
                    "1", "2" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // recharge must parse as a number. Its truncated value becomes the bar
                        // limit.
                        progressBarOver.max = item.recharge.toDouble().toInt()
                        progressBarOver.progress = finishAmount.toDouble().toInt()
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_toReceive)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                    }
                    "3" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // Received branch; the bar keeps the same values.
                        progressBarOver.max = item.recharge.toDouble().toInt()
                        progressBarOver.progress = finishAmount.toDouble().toInt()
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_isReceived)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                    }
                    "4" -> {
                        holder.setGone(R.id.progressBar_today, false)
                        holder.setGone(R.id.progressBar_over, true)
                        // Status "4" places the recharge ratio on the "today" bar.
                        progressBarToday.max = item.recharge.toDouble().toInt()
                        progressBarToday.progress = finishAmount.toDouble().toInt()
                        holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.universal_goTo))
                        holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                    }
                    else -> {}
                }

            }
            "5" -> {
                // Type "5" hides the tv_jb label entirely. Its template uses {validAmount} and
                // {amount} tokens in braces instead of square brackets, so the string resource
                // must use that token style.
                holder.setGone(R.id.tv_jb, true)
                holder.setText(R.id.tv_title,
                    removeSpacesInsideBraces(LanguageManager.getString(R.string.universal_trick_tip1))
                        .replace(
                            "{validAmount}",
                            removeZero(format.format(item.validAmount.toDouble()))
                        )
                        .replace(
                            "{amount}",
                            removeZero(item.amount)
                        )
                )
                // Same finishAmount/validAmount counter as the non-charge daily branch, parsed and
                // formatted the same way.
                holder.setText(
                    R.id.tv_sign,
                    "${removeZero(format.format(finishAmount.toDouble()))}/" +
                            removeZero(format.format(item.validAmount.toDouble()))
                )

                when (item.status) {
                    "1", "2" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // Bar limit from the truncated validAmount, value from the truncated
                        // shared finishAmount.
                        progressBarOver.max = item.validAmount.toDouble().toInt()
                        progressBarOver.progress = finishAmount.toDouble().toInt()
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_toReceive)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                    }
                    "3" -> {
                        holder.setGone(R.id.progressBar_today, true)
                        holder.setGone(R.id.progressBar_over, false)
                        // Received branch, with the same bar values.
                        progressBarOver.max = item.validAmount.toDouble().toInt()
                        progressBarOver.progress = finishAmount.toDouble().toInt()
                        holder.setText(
                            R.id.tv_commit,
                            LanguageManager.getString(R.string.universal_isReceived)
                        )
                        holder.setTextColor(R.id.tv_commit, SkinCompatResources.getColor(context, R.color.white))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_f5f5f5_13)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.white))
                    }
                    "4" -> {
                        holder.setGone(R.id.progressBar_today, false)
                        holder.setGone(R.id.progressBar_over, true)
                        // Status "4" shows the ratio on the "today" bar with a go-to button.
                        progressBarToday.max = item.validAmount.toDouble().toInt()
                        progressBarToday.progress = finishAmount.toDouble().toInt()
                        holder.setText(R.id.tv_commit, LanguageManager.getString(R.string.universal_goTo))
                        holder.setTextColor(R.id.tv_commit, Color.parseColor(Constants.overallColor))
                        holder.setBackgroundResource(R.id.tv_commit, R.drawable.bg_cb222f_12_stork)
                        holder.setTextColor(R.id.tv_sign, SkinCompatResources.getColor(context, R.color.color_999999))
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the branch selector convert uses for every row.
     */
    fun getType(): String {
        return type
    }

    /**
     * Only stores the value. Rows already on screen keep their old layout until they are bound
     * again, so the caller has to trigger a refresh after changing it.
     */
    fun setType(type: String) {
        this.type = type
    }

    fun getDepositCnt(): Int {
        return depositCnt
    }

    /**
     * Stores the counter shared by type "1" rows that are not registerId "6". It takes effect at
     * the next bind.
     */
    fun setDepositCnt(depositCnt: Int) {
        this.depositCnt = depositCnt
    }

    fun getFinishAmount(): String {
        return finishAmount
    }

    fun setFinishAmount(finishAmount: String) {
        this.finishAmount = finishAmount
    }

    fun getDepositToday(): String {
        return depositToday
    }

    fun setDepositToday(depositToday: String) {
        this.depositToday = depositToday
    }

    /**
     * Registers tv_commit as a clickable child. Taps on the button are then reported to the
     * adapter's child-click listener rather than its item-click listener.
     */
    init {
        addChildClickViewIds(R.id.tv_commit)
    }
}
