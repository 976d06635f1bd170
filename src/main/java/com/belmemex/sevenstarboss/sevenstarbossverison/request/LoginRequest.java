/*
 * Groups the account requests used around sign-in: bank and user verification codes, code
 * checking, registration, password reset, and setting or changing the payment password. Each
 * method passes an action path, the caller's what tag and alternating key/value pairs to
 * processWithJSON, which adds the token and packs them as JSON. The result callbacks only log on
 * success. The exception is JugdeVerifyCode, which replaces res.obj with a VerifyCodeBean parsed
 * from the data node, so the receiver gets a typed object.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;
import android.util.Log;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.VerifyCodeBean;
import com.lovely3x.common.requests.BaseRequests;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;

public class LoginRequest extends BaseRequest {


    public LoginRequest(Handler mHandler) {
        super(mHandler);
    }

    public void sendVerifyBankCode(String phone, int what) {
        // Only the phone is sent, and the response is logged and left unchanged on res.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "发送验证码------------->" + result);
                }
            }
        }, "/bankcontroller/realnameCode.do", what, "phone", phone);
    }

    //发送验证码
    public void sendVerifyCode(String phone, BaseRequests.VerifyCodeType type, int what) {
        // Uses the same endpoint as JugdeVerifyCode; the tag value "hq" here, versus "yz" there,
        // is what tells sending a code apart from checking one.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "发送验证码------------->" + result);
                }
            }
        }, "/usercontroller/getphonecode.do", what, "phone", phone, "type", type.getValue(), "tag", "hq");
    }

    //验证码验证
    public void JugdeVerifyCode(String phone, BaseRequests.VerifyCodeType type, String code, int what) {
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    // Overwrites the raw body in res.obj. A missing data node throws inside
                    // onResult, whose signature allows exceptions.
                    res.obj = result.getJSONObject("data").createObject(VerifyCodeBean.class);
                    ALog.e("BaseRequest", "获取phonecode--------->" + result);
                }
            }
        }, "/usercontroller/getphonecode.do", what, "phone", phone, "type", type.getValue(), "code", code, "tag", "yz");
    }


    //注册新用户
    public void RegisterNewUser(String phone, String password, String phonecode, String invitation, int what) {
        // The password, code and invitation are sent as given, unlike Lander.login, which sends an
        // MD5 of the password.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "注册成功--------------->" + result);
                }
            }
        }, "/usercontroller/register.do", what, "phone", phone, "password", password, "phonecode", phonecode, "invitation", invitation);
    }

    //忘记密码
    public void ForgotPassword(String phone, String password, String phonecode, int what) {
        // The new password is sent under the key newpwd, not password.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "忘记登录密码------------>" + result);
                }
            }
        }, "/usercontroller/forgetpwd.do", what, "newpwd", password, "phone", phone, "phonecode", phonecode);
    }

    //设置支付密码
    public void SetPaymentPassword(String phone, String password, String phonecode, int what) {
        // Uses a .action path, unlike the .do paths above, and logs the whole Response rather than
        // the JSON result.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    Log.e("BaseRequest", "设置支付密码-------------》" + res);
                }
            }
        }, "/usercontroller/setpaypwd.action", what, "phone", phone, "paypwd", password, "phonecode", phonecode);
    }

    //修改支付密码
    public void ModifyPaymentPassword(String phone, String password, String phonecode, int what) {
        // Sends the same parameter set as SetPaymentPassword but to updatepaypwd.action, and uses
        // the same log text.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    Log.e("BaseRequest", "设置支付密码-------------》" + res);
                }
            }
        }, "/usercontroller/updatepaypwd.action", what, "phone", phone, "paypwd", password, "phonecode", phonecode);
    }
}
