/*
 * Pairs a Fragment with its title and an integer payStatus.
 */
package com.ralmetec.api.net.moudle.my.entity

import androidx.fragment.app.Fragment

data class TabInfo(val fragment: Fragment, val title: String,val payStatus: Int)
