/*
 * Gson type token for List<String>, keeping the element type for deserialization.
 */
package com.ralmetec.xingdong.activity.detail

import com.google.gson.reflect.TypeToken

class SuccessTagListTypeToken : TypeToken<List<String>>()
