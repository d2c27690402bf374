/*
 * Field-less class whose instances serve only as a marker object.
 */
package com.ralmetec.xingdong.service;

public class PostSuccessEvent {
}
