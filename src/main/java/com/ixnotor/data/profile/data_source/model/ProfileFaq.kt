/*
 * Holds a nullable list of FAQ entries, each with optional question, optional answer and an index,
 * plus three integer limits.
 */
package com.ixnotor.data.profile.data_source.model

data class ProfileFaq(
    val items: List<Faq>?,
    val maxQuestionLength: Int,
    val maxAnswerLength: Int,
    val maxSize: Int
) {
    data class Faq(
        val question: String?,
        val answer: String?,
        val index: Int
    )
}
