/*
 * Declares an empty class whose instances carry no fields or behaviour.
 */
package com.ralmetec.api.net.moudle.shop.entity;

public class UpdateStatusEvent {
}
