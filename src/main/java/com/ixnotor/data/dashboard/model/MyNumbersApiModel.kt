package com.ixnotor.data.dashboard.model

/**
 * Api Model
 */
data class MyNumbersApiModel(
    // Потраченная сумма
    val amountSpent: String?,

    // Заработанная сумма
    val amountEarned: String?,

    // Количество лайков
    val countForumLikes: Int,

    // Количество созданных постов на форуме
    val countForumPosts: Int,

    // Количество полученных наград/статусов.
    val countAwards: Int,

    // Находится ли пользователь в зале славы.
    val isHof: Boolean,

    // Prime Account
    val isPrime: Boolean,

    // Время принятия заказа в работу, в секундах
    val acceptInSec: Int,

    // То же самое, но по другим пользователям
    val acceptInSecIxnotor: Int,

    // процент продаж у данного пользователя
    val salesPercent: Int,

    // процент продаж у других пользователей
    val salesPercentIxnotor: Int,

    // процент повторных заказов у данного пользователя
    val repeatOrdersRate: Int,

    // процент повторных заказов у других пользователей
    val repeatOrdersRateIxnotor: Int,

    // процент отфильтрованных площадок
    val filteredPercent: Float,

    // время доставки площадок
    val deliveryTime: Float
)
