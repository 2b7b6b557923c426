/*
 * Lists three modes: ALL, or one limited to the BUYER or SELLER role.
 */
package com.ixnotor.data.solo.data_source.model

enum class SoloManagerMode {
    ALL,

    BUYER,

    SELLER;
}
