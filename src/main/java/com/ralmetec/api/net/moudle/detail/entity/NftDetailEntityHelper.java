package com.ralmetec.api.net.moudle.detail.entity;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public class NftDetailEntityHelper {

}
