/*
 * Wraps an integer login status that its only constructor requires.
 */
package com.ralmetec.xingdong

class LoginSuccessEvent {
    var loginStatus = 0

    constructor(loginStatus: Int) {
        this.loginStatus = loginStatus
    }
}
