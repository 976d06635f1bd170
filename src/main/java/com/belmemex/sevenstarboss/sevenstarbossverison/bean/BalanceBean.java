/*
 * Declares an empty public class with no fields or methods, so it holds no state.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class BalanceBean{
}
