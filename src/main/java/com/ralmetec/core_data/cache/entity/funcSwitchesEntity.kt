/*
 * Holds two feature flags, both off unless the caller passes true.
 */
package com.ralmetec.core_data.cache.entity

data class funcSwitchesEntity(val openNftBoxFunc:Boolean = false, val openTransferFunc:Boolean = false)
