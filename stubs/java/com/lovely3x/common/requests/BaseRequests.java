/* Replacement of the com.lovely3x common library (not served): the request contract; HandlerRequestImpl implements it. */
package com.lovely3x.common.requests;

public interface BaseRequests {

    /** Why a verification code is asked for; getValue() is what goes to the server as "type". */
    enum VerifyCodeType {
        register("register"),
        forgotPassword("forgotPassword"),
        forgotpaymentpassword("forgotpaymentpassword");

        private final String value;

        VerifyCodeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
