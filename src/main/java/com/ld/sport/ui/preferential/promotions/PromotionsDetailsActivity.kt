package com.ld.sport.ui.preferential.promotions

import com.ld.sport.R

/**
 * Details of one promotion, by the "id" extra (a banner id or a route URL); BasePromotionsActivity
 * loads and shows it.
 */
class PromotionsDetailsActivity : BasePromotionsActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_promotions_details
    }
}
