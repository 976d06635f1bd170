/*
 * Data holder for the one-field reply to a phone code request. phonecode stays null until set, and
 * toString prints it in full.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

/**
 * Reply of getphonecode.do: the phone code the server sent.
 */
public class VerifyCodeBean {
    private String phonecode;//验证码

    public VerifyCodeBean() {
    }

    public String getPhonecode() {
        return phonecode;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    @Override
    public String toString() {
        return "VerifyCodeBean{" +
                "phonecode=" + phonecode +
                '}';
    }
}
