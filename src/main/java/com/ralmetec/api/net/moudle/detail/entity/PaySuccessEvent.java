package com.ralmetec.api.net.moudle.detail.entity;

/**
 * Declares no fields or methods; instances carry only their type.
 */
public class PaySuccessEvent {

}
