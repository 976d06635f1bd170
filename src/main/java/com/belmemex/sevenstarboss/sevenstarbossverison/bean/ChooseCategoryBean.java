/*
 * Declares a public class with no members beyond the implicit default constructor.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class ChooseCategoryBean {
}
