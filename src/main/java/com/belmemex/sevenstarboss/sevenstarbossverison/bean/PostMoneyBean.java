/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class PostMoneyBean {
}
