package com.ralmetec.api.net.moudle.my.entity;

/**
 * Declares no fields or methods; instances carry only their type.
 */
public class WxShareEvent {
}
