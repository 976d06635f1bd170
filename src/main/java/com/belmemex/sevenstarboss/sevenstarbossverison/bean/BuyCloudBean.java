/*
 * Declares an empty public class whose instances carry no fields or behaviour.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class BuyCloudBean {
}
