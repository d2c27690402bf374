package com.ralmetec.api.net.moudle.Login.entity

/**
 * The captcha dialog's result, parsed by fastjson: a plain class with one constructor.
 */
class JiyanResultEntity {
    var geetest_challenge: String = ""
    var geetest_seccode: String = ""
    var geetest_validate: String = ""
}
