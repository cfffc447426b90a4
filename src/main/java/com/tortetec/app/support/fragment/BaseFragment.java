package com.tortetec.app.support.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.app.entrance.PlatformManager;

import librarys.entity.member.Member;
import librarys.http.OnRequestListener;
import librarys.http.RequestProxy;
import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * A page of the platform: its layout is LayoutId(), which create() sets up; requests that it
 * sends come back to its onSuccess, onFailure and onTimeout.
 */
public abstract class BaseFragment extends Fragment implements OnRequestListener {

    protected abstract int LayoutId();

    protected abstract void create(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutId(), container, false);
        create(view, savedInstanceState);
        return view;
    }

    protected Member getMember() {
        return PlatformManager.getInstance().getMember();
    }

    /**
     * The launching intent's string extra of that key.
     */
    protected String getParam(String key) {
        return getActivity().getIntent().getStringExtra(key);
    }

    protected void requestData(BaseRequest request) {
        RequestProxy proxy = new RequestProxy(getActivity());
        proxy.setRequestBean(request);
        proxy.execute(this);
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> response) {
    }

    @Override
    public void onFailure(int requestType, BaseRequest request) {
    }

    @Override
    public void onTimeout(int requestType, BaseRequest request) {
    }
}
