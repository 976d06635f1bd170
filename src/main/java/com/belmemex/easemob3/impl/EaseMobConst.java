/*
 * Builds and recognises EaseMob account names for buyers and sellers, each made of a fixed prefix
 * followed by an 11-digit phone number, and pulls the phone number back out. Building does no
 * checking, while the belong and separate methods require exactly 11 digits after the prefix.
 */
package com.belmemex.easemob3.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 环信消息常量表 */
public class EaseMobConst {

    /** 买家环信账号前缀 */
    public static final String BUYER_PREFIX = "stat";
    /** 卖家环信账号前缀 */
    public static final String SELLER_PREFIX = "cloud";

    /** 买家账号正则 */
    public static final String BUYER_RE = "^" + BUYER_PREFIX + "\\d{11}$";

    /** 卖家账号正则 */
    public static final String SELLER_RE = "^" + SELLER_PREFIX + "\\d{11}$";

    /** 拼接买家的环信账号,返回环信账号名称 */
    public static String buildBuyerEaseMobNameByPhone(String phoneNumber){
        return BUYER_PREFIX + phoneNumber;
    }

    /** 拼接卖家的环信账号,返回环信账号名称 */
    public static String buildSellerEaseMobNameByPhone(String phoneNumber){
        return SELLER_PREFIX + phoneNumber;
    }


    /**是否属于买家 */
    public static boolean belongBuyer(String text){
        // The prefix test rejects most names before the regex runs. matches needs the whole string
        // to fit, so "stat" followed by ten digits returns false.
        return text != null && text.startsWith(BUYER_PREFIX) && text.matches(BUYER_RE);
    }



    /**是否属于卖家 */
    public static boolean belongSeller(String text){
        return text != null && text.startsWith(SELLER_PREFIX) && text.matches(SELLER_RE);
    }


    /** 分离买家区域中的手机号 */
    public static String separateBuyer(String text){
        // Returns an empty string for null or non-matching input. The pattern is anchored at both
        // ends, so find only succeeds on a full match. For "stat12345678901" the prefix is cut
        // off, leaving "12345678901".
        if(text == null){return "";}
        Pattern pattern =  Pattern.compile(BUYER_RE);
        Matcher matcher = pattern.matcher(text);
        if(matcher.find()){
           text = matcher.group();
            text = text.substring(BUYER_PREFIX.length());
        }else{
            text = "";
        }
        return text;
    }


    /** 分离卖家区域中的手机号 */
    public static String separateSeller(String text){
        // Works like separateBuyer but with the seller prefix, so "cloud12345678901" gives
        // "12345678901".
        if(text == null){return "";}
        Pattern pattern =  Pattern.compile(SELLER_RE);
        Matcher matcher = pattern.matcher(text);
        if(matcher.find()){
            text = matcher.group();
            text = text.substring(SELLER_PREFIX.length());
        }else{
            text = "";
        }
        return text;
    }


}
