/*
 * Declares a public class with no fields or methods, so its instances hold no data.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class AfterMarketBean {
}
