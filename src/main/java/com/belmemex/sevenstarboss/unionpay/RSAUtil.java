/*
 * Verifies a payment result's signature. verify picks the key text by mode, decodes it from base64
 * into an X.509 RSA public key, and checks the base64 signature against the UTF-8 bytes of data.
 * The mode is compared exactly, so null or any unknown mode uses the production key.
 */
package com.belmemex.sevenstarboss.unionpay;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature UnionPay puts on a payment result (SHA1withRSA, base64) with UnionPay's public key for the
 * mode ("00" production, "01" test).
 */
public class RSAUtil {

    /** UnionPay's public keys (X.509, base64); placeholders until the merchant's keys are filled in. */
    public static final String PUBLIC_KEY_PRODUCTION = "YOUR_UNIONPAY_PUBLIC_KEY";
    public static final String PUBLIC_KEY_TEST = "YOUR_UNIONPAY_TEST_PUBLIC_KEY";

    /** @return true only when sign is a valid signature of data; false also when the key can't be used */
    public static boolean verify(String data, String sign, String mode) {
        if (data == null || sign == null) {
            return false;
        }
        try {
            String keyText = "01".equals(mode) ? PUBLIC_KEY_TEST : PUBLIC_KEY_PRODUCTION;
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(keyText, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(key);
            // data must be exactly the text that was signed; any changed character or a different
            // encoding makes verify return false.
            signature.update(data.getBytes("UTF-8"));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            // Every failure ends here as false: a key that doesn't decode, a malformed base64
            // signature, or a missing algorithm. Callers therefore can't tell a key problem from a
            // signature that doesn't match.
            return false;
        }
    }
}
