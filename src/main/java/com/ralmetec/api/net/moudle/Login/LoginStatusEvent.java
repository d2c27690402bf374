package com.ralmetec.api.net.moudle.Login;

/**
 * Declares no fields or methods; instances carry only their type.
 */
public class LoginStatusEvent {
}
