/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class GoodManagerGoodsBean {
}
