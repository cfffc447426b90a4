/*
 * Gives BaseFragment the layout id found under the resource name epd_fragment_collection, and adds
 * no behaviour in create.
 */
package com.tortetec.app.support.module.person.info;

import android.os.Bundle;
import android.view.View;

import com.talnora.core.tools.EfunResourceUtil;
import com.tortetec.app.support.fragment.BaseFragment;

/**
 * The page of the member's personal data.
 */
public class CollectionFragment extends BaseFragment {

    @Override
    protected int LayoutId() {
        // The layout is named by a string, so renaming epd_fragment_collection needs this string
        // changed too.
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_collection");
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
    }
}
