/*
 * Contract for a cache that is started with an Android Context and hands out the shared
 * UserManager.
 */
package com.ralmetec.core_data.cache

import android.content.Context

interface Cache {
    fun init(context: Context)
    fun userManager(): UserManager
}
