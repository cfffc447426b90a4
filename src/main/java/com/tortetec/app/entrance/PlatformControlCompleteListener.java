/*
 * Collects values from three caller-supplied maps into a signed store address, a floating request
 * and a member request, then sends only the floating request. Every value is read by fixed key and
 * cast, so a missing key yields null and a non-String value throws ClassCastException. The member
 * request, the proxy and the remaining values are passed to OnVerificationCompleteListener, which
 * receives control when the floating request completes. obeyed is the single entry point and
 * builds everything anew on each call.
 */
package com.tortetec.app.entrance;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;

import java.util.HashMap;

import librarys.http.RequestProxy;
import librarys.http.request.FloatingRequest;
import librarys.http.request.MemberRequest;
import librarys.http.web.StoreAddress;
import librarys.security.DESCoder;
import librarys.support.callback.OnCompleteListener;
import librarys.support.callback.OnCompleteListener1;

/**
 * Builds the store, floating and member requests from the given maps and
 * starts the floating request.
 */
class PlatformControlCompleteListener implements OnCompleteListener {

    private final Context context;
    private final HashMap payMap;
    private final HashMap floatMap;
    private final HashMap userMap;

    PlatformControlCompleteListener(Context context, HashMap payMap, HashMap floatMap, HashMap userMap) {
        this.context = context;
        this.payMap = payMap;
        this.floatMap = floatMap;
        this.userMap = userMap;
    }

    @Override
    public void obeyed() {
        // The key comes from the value DESCoder.deCode returns for the named string resource, and
        // it is appended to the signed text below.
        String key = DESCoder.deCode(context, EfunResourceUtil.findStringByName(context, "epd_store_key"));
        String gameCode = (String) payMap.get("gameCode");
        String serverCode = (String) payMap.get("serverCode");
        String efunLevel = (String) payMap.get("efunLevel");
        String roleId = (String) payMap.get("roleId");
        String creditId = (String) payMap.get("creditId");
        String userId = (String) payMap.get("uid");
        String userName = (String) payMap.get("userName");
        String fromType = (String) payMap.get("fromType");
        String payFrom = (String) payMap.get("payFrom");
        String payType = (String) payMap.get("payType");
        String time = (String) payMap.get("time");
        String remark = (String) payMap.get("remark");
        String language = (String) payMap.get("language");
        String simOperator = (String) payMap.get("simOperator");
        String phoneNumber = (String) payMap.get("phoneNumber");
        String phoneModel = (String) payMap.get("phoneModel");
        StringBuilder builder = new StringBuilder();
        // The signature covers seven fields in this fixed order; reordering them or adding fields
        // changes the digest. A null field is appended as the text "null".
        builder.append(gameCode).append(serverCode).append(efunLevel).append(creditId).append(userId).append(payFrom).append(time);
        // The key goes after the concatenated fields, and the result is the MD5 digest from
        // EfunStringUtil with the true flag.
        String sign = EfunStringUtil.toMd5(builder.toString() + key, true);
        final StoreAddress storeAddress = new StoreAddress(gameCode, serverCode, efunLevel, roleId, creditId, userId, userName, fromType, payFrom, payType, time, sign, remark, language, simOperator, phoneNumber, phoneModel, "2.6.5");

        String floatGameCode = (String) floatMap.get("gameCode");
        String floatFlag = (String) floatMap.get("flag");
        String floatVersionCode = (String) floatMap.get("versionCode");
        String floatPlateformOnline = (String) floatMap.get("plateFormOnline");
        String floatPayFrom = (String) floatMap.get("payFrom");
        String floatRolelevel = (String) floatMap.get("efunLevel");
        String floatNetflag = (String) floatMap.get("netFlag");
        String floatIsNew = (String) floatMap.get("isNew");
        String floatUid = (String) floatMap.get("uid");
        String floatPackage = (String) floatMap.get("packageVersion");
        String floatLanguage = (String) floatMap.get("language");
        String floatSign = (String) floatMap.get("sign");
        String floatTimestamp = (String) floatMap.get("timestamp");
        // Unlike the store address, the floating request carries a ready-made sign and timestamp
        // straight from floatMap, with no signing here.
        final FloatingRequest floatingRequest = new FloatingRequest(floatGameCode, floatFlag, floatVersionCode, floatPlateformOnline, floatPayFrom, floatRolelevel, floatNetflag, floatIsNew, floatUid, floatPackage, floatLanguage, floatSign, floatTimestamp);


        String uidUserPlatform = (String) userMap.get("platform");
        String uidUserFromType = (String) userMap.get("fromType");
        String uidUserGameCode = (String) userMap.get("gameCode");
        String uidUserSign = (String) userMap.get("sign");
        String uidUserTimeStamp = (String) userMap.get("timestamp");
        String uidUserUid = (String) userMap.get("uid");
        String uidUserLanguage = (String) userMap.get("language");
        String uidUserServercode = (String) userMap.get("serverCode");
        String uidUserRoleId = (String) userMap.get("roleId");
        // The listener is stored in userMap under "listener" and must implement
        // OnCompleteListener1, or this cast throws.
        final OnCompleteListener1 uidUserListener = (OnCompleteListener1) userMap.get("listener");
        // One proxy is shared: it sends the floating request now and is handed on so the next step
        // can reuse it.
        final RequestProxy requestProxy = new RequestProxy(context);
        // The member request is built but not sent here; serverCode and roleId from userMap stay
        // outside it and travel separately to the next listener.
        final MemberRequest memberRequest = new MemberRequest(uidUserUid, uidUserPlatform, uidUserSign, uidUserTimeStamp, uidUserGameCode, uidUserFromType, "2.6.5", uidUserLanguage, "android");

        floatingRequest.setReqType(9);
        requestProxy.setRequestBean(floatingRequest);
        // Passing this listener, the member request, the proxy and the store address lets the
        // completion step chain the member call and store setup after the floating request
        // finishes.
        requestProxy.execute(new OnVerificationCompleteListener(this, memberRequest, requestProxy, uidUserServercode, uidUserRoleId, uidUserListener, storeAddress));
    }

}
