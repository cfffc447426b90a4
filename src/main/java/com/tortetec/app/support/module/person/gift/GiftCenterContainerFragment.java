/*
 * Gives BaseFragment the gift centre page's layout id, looked up from the resource name
 * epd_fragment_gift_center, and adds no behaviour in create.
 */
package com.tortetec.app.support.module.person.gift;

import android.os.Bundle;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.fragment.BaseFragment;

/**
 * The gift centre page.
 */
public class GiftCenterContainerFragment extends BaseFragment {

    @Override
    protected int LayoutId() {
        // The layout is named by a string, so renaming epd_fragment_gift_center needs this string
        // changed too.
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_gift_center");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
    }
}
