package com.tortetec.app.entrance;

import librarys.entity.member.Member;
import librarys.entity.member.MemberRole;
import librarys.http.OnRequestListener;
import librarys.http.RequestProxy;
import librarys.http.request.BaseRequest;
import librarys.http.request.MemberRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.MemberResponse;
import librarys.http.web.StoreAddress;
import librarys.support.callback.OnCompleteListener1;

/**
 * Follows the floating reply (request type 9): with code "1000" it asks for the member, and with
 * the member reply's "1000" it sets the member and the store address in PlatformManager and tells
 * the game. Any other code, a failure or a timeout ends the start there.
 */
class OnVerificationCompleteListener implements OnRequestListener {

    private final MemberRequest memberRequest;
    private final RequestProxy requestProxy;
    private final String serverCode;
    private final String roleId;
    private final OnCompleteListener1 listener;
    private final StoreAddress storeAddress;

    /**
     * @param platformControl the step that sent the floating request
     */
    OnVerificationCompleteListener(PlatformControlCompleteListener platformControl, MemberRequest memberRequest, RequestProxy requestProxy, String serverCode, String roleId, OnCompleteListener1 listener, StoreAddress storeAddress) {
        this.memberRequest = memberRequest;
        this.requestProxy = requestProxy;
        this.serverCode = serverCode;
        this.roleId = roleId;
        this.listener = listener;
        this.storeAddress = storeAddress;
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> response) {
        if (!"1000".equals(response.getData().getCode())) {
            return;
        }
        if (requestType == 9) {
            requestProxy.setRequestBean(memberRequest);
            requestProxy.execute(this);
        } else {
            MemberResponse.Data data = ((MemberResponse) response).getData();
            Member member = new Member(memberRequest.getUid(), memberRequest.getSign(), memberRequest.getTimestamp(), memberRequest.getGameCode(),
                    data.getAccountName(), data.getLevel(), data.getGold(), data.getGiftStatus(), new MemberRole(serverCode, roleId));
            PlatformManager.getInstance().setMember(member);
            PlatformManager.getInstance().setStoreAddress(storeAddress);
            listener.obeyed(member);
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest request) {
    }

    @Override
    public void onTimeout(int requestType, BaseRequest request) {
    }
}
