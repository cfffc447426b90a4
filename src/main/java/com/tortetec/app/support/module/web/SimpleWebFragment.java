package com.tortetec.app.support.module.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.fragment.BaseFragment;

/**
 * A web page of the platform: the title KEY_STRING_TITLE over the page at KEY_STRING_URL, with
 * JavaScript on and its links kept inside.
 */
public class SimpleWebFragment extends BaseFragment {

    @Override
    protected int LayoutId() {
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_web");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        TextView title = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "web_title"));
        title.setText(getArguments().getString("KEY_STRING_TITLE"));
        WebView webView = (WebView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "web_view"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("KEY_STRING_URL"));
    }
}
