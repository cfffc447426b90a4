package com.tortetec.app.support.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

import librarys.http.request.BaseRequest;
import librarys.http.response.BaseResponse;

/**
 * A page whose views (needDoorViews) are covered by a door while some of its requests run: those
 * of a needDoorTaskId type and those sent by requestDataWithDoor. The door opens when such a
 * request fails, times out or succeeds; on the success of a controllRequest type it opens only
 * when the reply's code is not "1000", and the page opens it itself otherwise.
 */
public abstract class OptionalDoorFragment extends BaseFragment {

    protected Door door;

    public abstract ViewGroup[] needDoorViews();

    public abstract int[] needDoorTaskId();

    public abstract int[] controllRequest();

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        door = new Door(needDoorViews());
    }

    @Override
    protected void requestData(BaseRequest request) {
        if (contains(needDoorTaskId(), request.getReqType())) {
            door.close();
        }
        super.requestData(request);
    }

    protected void requestDataWithDoor(BaseRequest request) {
        door.close();
        super.requestData(request);
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> response) {
        if (!contains(controllRequest(), requestType) || !"1000".equals(response.getData().getCode())) {
            door.open();
        }
    }

    @Override
    public void onFailure(int requestType, BaseRequest request) {
        door.open();
    }

    @Override
    public void onTimeout(int requestType, BaseRequest request) {
        door.open();
    }

    private static boolean contains(int[] types, int type) {
        for (int t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Covers the views with a busy sign that stops their touches.
     */
    public static class Door {

        private final ArrayList<View> covers = new ArrayList<View>();

        Door(ViewGroup[] views) {
            for (ViewGroup view : views) {
                FrameLayout cover = new FrameLayout(view.getContext());
                cover.setClickable(true);
                cover.setBackgroundColor(0x33000000);
                cover.addView(new ProgressBar(view.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                cover.setVisibility(View.GONE);
                view.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                covers.add(cover);
            }
        }

        public void open() {
            for (View cover : covers) {
                cover.setVisibility(View.GONE);
            }
        }

        public void close() {
            for (View cover : covers) {
                cover.setVisibility(View.VISIBLE);
                cover.bringToFront();
            }
        }
    }
}
