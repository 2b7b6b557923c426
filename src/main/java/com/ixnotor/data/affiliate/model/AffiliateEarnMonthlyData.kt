package com.ixnotor.data.affiliate.model

import org.joda.time.DateTime

/**
 * hasMore tells whether further items exist beyond this list.
 */
data class AffiliateEarnMonthlyData(val hasMore: Boolean, val items: List<Earning>) {
    /**
     * index sits in the body, so equals, hashCode and copy ignore it; copies restart at 0.
     */
    data class Earning(
        val date: DateTime?,
        /**
         * Количество заказов
         */
        val ordersCount: Int,
        /**
         * Количество кликов
         */
        val solosClicks: Int,
        /**
         * Сумма за трафик
         */
        val ordersSum: String?,
        /**
         * Количество выплат
         */
        val paymentsCnt: Int,
        /**
         * Сумма выплаты
         */
        val paymentsSum: String?,
        /**
         * Сумма вывода
         */
        val earn: String?,
    ) {
        /**
         * Индекс элемента, задаётся в runtime
         */
        var index: Int = 0
    }
}
